/*
 * Robolectric test that goes from the home fragment's collector tile to the collector home screen
 * and taps the search button with the phone field left empty. It expects a prompt toast and no new
 * activity.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.support.v4.app.Fragment;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectorPromptTest {

    @Test
    public void aSearchWithoutAPhoneAsksForThePhone() throws Exception {
        AppHost.signIn("R004");
        MainActivity main = AppHost.open(MainActivity.class, null);
        // Only the HomeFragment among the main activity's fragments holds the collector tile; the
        // intent that tap starts is then launched as CollectorHomeActivity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) tap(f.getView().findViewById(R.id.layout_collector));
        }
        CollectorHomeActivity home = (CollectorHomeActivity) AppHost.start(shadowOf(main).getNextStartedActivity());
        tap(home.findViewById(R.id.txt_enquire));
        assertEquals("请输入手机号", toast());
        // No next started activity means the empty search stopped before opening the result list.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
