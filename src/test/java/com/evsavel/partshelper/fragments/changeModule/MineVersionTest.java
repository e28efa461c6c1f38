/*
 * Signs in, opens ChangeModuleActivity, and taps its third tab, index 2 among the children of
 * commonTabLayout's first child, after a one-second clock step. It then checks that txt_version
 * reads V1.0.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.ChangeModuleActivity;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineVersionTest {

    @Test
    public void mineTabShowsTheAppsVersion() throws Exception {
        AppHost.signIn();
        ChangeModuleActivity a = AppHost.open(ChangeModuleActivity.class, null);
        View mine = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        mine.performClick();
        // Idling lets the tab's fragment attach, so txt_version can be found from the activity.
        AppHost.idle();
        assertEquals("V1.0", ((TextView) a.findViewById(R.id.txt_version)).getText().toString());
    }
}
