/*
 * Robolectric test that writes off one seeded registration from its detail screen. It then opens a
 * fresh detail screen for the same id and checks that the registration reads written off and
 * arrived, with the confirm button hidden. A second registration is seeded in the same state and
 * must stay untouched. Registrations come from CollectorTest.register, and the two helpers here
 * open the detail activity by id and read a TextView's text.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.evsavel.partshelper.qwj.ui.marketing.collector.CollectorTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Writing off a registration from its details marks it written off and arrived. */
@RunWith(RobolectricTestRunner.class)
public class CollectorActionsTest {

    /**
     * Opens CollectorDetailActivity for one registration, passing its id under the "id" extra, as
     * CollectorTest does.
     */
    static Activity details(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return AppHost.open(CollectorDetailActivity.class, b);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aWrittenOffRegistrationShowsWrittenOffAndArrived() throws Exception {
        AppHost.signIn("R004", "S001", "S002");
        String id = register("13900001801", "报名顾客K18");
        String other = register("13900001802", "报名顾客K18乙");
        Activity detail = details(id);
        assertEquals("未核销", text(detail, R.id.txt_collector));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        detail.findViewById(R.id.txt_affirm).performClick();
        // The detail screen finishes itself once the write-off completes; waitFor polls for up to
        // 5000 ms, and the assert fails if it times out.
        assertTrue(AppHost.waitFor(detail::isFinishing, 5000));
        // A new instance loads the registration again, so the texts below reflect stored state and
        // not the old screen's views.
        Activity again = details(id);
        assertEquals("已核销", text(again, R.id.txt_collector));
        assertEquals("已到店", text(again, R.id.txt_store));
        assertEquals(View.GONE, again.findViewById(R.id.txt_affirm).getVisibility());
        // The second registration must still read not written off, which shows the write-off
        // changed only the chosen id.
        assertEquals("未核销", text(details(other), R.id.txt_collector));
    }
}
