/*
 * Checks that, with the backend's workshop setting switched on through a system property, tapping
 * the construction entry on the operate home starts the new construction list, whose first text is
 * 施工单. The property is set before signing in. It is cleared in a finally block and followed by a
 * fresh sign-in, so the setting does not outlive the test even when an assertion fails.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.NewConstructListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A workshop account (a setting of the backend, as its permissions are) gets the workshop's construction list. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopAccountTest {

    @Test
    public void aWorkshopAccountOpensTheWorkshopConstructionListFromTheHome() throws Exception {
        System.setProperty("backend.workshop", "true");
        try {
            AppHost.signIn();
            OperateMainActivity main = AppHost.open(OperateMainActivity.class, null);
            // Moves the emulated clock on a second before the click, as MallTabsTest.tap does, so
            // the click is not made at the same clock time as the screen's opening.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            main.findViewById(R.id.layout_construct).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(NewConstructListActivity.class.getName(), next.getComponent().getClassName());
            // The started screen is run, and the first text found in its window must be 施工单.
            assertEquals("施工单", AppHost.texts(AppHost.start(next).getWindow().getDecorView()).get(0));
        } finally {
            // The property is cleared before signing in again, so the session left for later tests
            // is made without the workshop setting.
            System.clearProperty("backend.workshop");
            AppHost.signIn();
        }
    }
}
