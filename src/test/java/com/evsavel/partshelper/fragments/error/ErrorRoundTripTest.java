/*
 * Robolectric tests that check how the signed-in user's error-correction list screen sorts reports
 * between its two pager tabs: tab 0 holds ErrorCorrectionReplyFragment and tab 1 holds
 * ErrorCorrectionUnReplyFragment. The first test puts reports straight into the backend with
 * ErrorListTest.seed. The second sends them from ErrorRecoveryActivity the way a user would, then
 * reads back the submit time the backend stored. Both tests then open MineErrorCorrectionActivity,
 * switch tabs with ErrorListTest.tab and poll with AppHost.waitFor. They check that a row is
 * absent only after the expected row has shown up, so a list that has not loaded yet cannot pass.
 */
package com.evsavel.partshelper.fragments.error;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.activitys.data_specialist.error.MineErrorCorrectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ErrorRoundTripTest {

    /**
     * Seeds a "VIN解析纠错" report with this submit time and type; the submit time is the text the
     * tests later find the row by. The first test shows type "1" landing in the replied tab and
     * type "2" in the not-replied tab.
     */
    static void report(String submitTime, String type) throws Exception {
        ErrorListTest.seed(submitTime, "VIN解析纠错", type);
    }

    @Test
    public void eachTabListsOnlyTheReportsOfItsType() throws Exception {
        AppHost.signIn();
        // The two reports get different submit times, so each row can be found on its own.
        report("2021-03-04 05:06:07", "1");
        report("2021-04-05 06:07:08", "2");
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        RecyclerView replied = ErrorListTest.tab(screen, 0, ErrorCorrectionReplyFragment.class);
        // The code waits until the type-1 row appears before checking that the type-2 row is
        // missing, so an unloaded list cannot pass the null check.
        assertTrue(AppHost.waitFor(() -> ErrorListTest.row(replied, "2021-03-04 05:06:07") != null, 8000));
        assertNull(ErrorListTest.row(replied, "2021-04-05 06:07:08"));
        RecyclerView open = ErrorListTest.tab(screen, 1, ErrorCorrectionUnReplyFragment.class);
        assertTrue(AppHost.waitFor(() -> ErrorListTest.row(open, "2021-04-05 06:07:08") != null, 8000));
        assertNull(ErrorListTest.row(open, "2021-03-04 05:06:07"));
    }

    /** Sends a correction of the type from the correction screen, with the screen's extras; returns its submit time. */
    static String correct(String type, String comment, String... extras) throws Exception {
        // The bundle carries the errorType extra plus the screen-specific extras that the activity
        // reads on open.
        Bundle b = new Bundle();
        b.putString("errorType", type);
        // The extras are read as key/value pairs. For example,
        // "categoryName","保养","goodsName","机滤R26","carmodelGroupId","part-r26" runs with i = 0, 2,
        // 4 and puts three strings. An odd count throws on extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) b.putString(extras[i], extras[i + 1]);
        ErrorRecoveryActivity screen = AppHost.open(ErrorRecoveryActivity.class, b);
        ((EditText) screen.findViewById(R.id.et_explain_content)).setText(comment);
        // Moves the Robolectric clock on by a second before each submit, so back-to-back
        // corrections are not sent at the same clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_submit).performClick();
        // The activity finishing within 5 seconds is taken as the sign that the submit went
        // through; otherwise the test fails here.
        assertTrue(AppHost.waitFor(screen::isFinishing, 5000));
        // Finds the stored errorCorrection record by its comment text, so each call needs a unique
        // comment. get() throws NoSuchElementException if no record matches. The returned
        // submitTime is the text the list rows show.
        return AppHost.backend().records("errorCorrection").stream().filter(r -> r.has("comment") && r.get("comment").getAsString().equals(comment))
                .findFirst().get().get("submitTime").getAsString();
    }

    /** Whether a row of the list shows all the texts. */
    static boolean lists(RecyclerView list, String... texts) {
        // texts needs at least one element; an empty array throws when indexing texts[0].
        ErrorListTest.row(list, texts[0]);
        // Only the children currently attached to the RecyclerView are checked. A row passes when
        // its texts contain every given text, for example the submit time and "VIN解析纠错".
        for (int i = 0; i < list.getChildCount(); i++) if (AppHost.texts(list.getChildAt(i)).containsAll(java.util.Arrays.asList(texts))) return true;
        return false;
    }

    @Test
    public void correctionsSentFromTheCorrectionScreenWaitInTheNotRepliedTab() throws Exception {
        AppHost.signIn();
        String vin = correct("VIN解析纠错", "解析错R26", "vin", "LSVAM4187G3000026");
        // Each correction has its own comment ("解析错R26", "价格错R26") because correct() looks up its
        // record by comment.
        String goods = correct("商品详情纠错", "价格错R26", "categoryName", "保养", "goodsName", "机滤R26", "carmodelGroupId", "part-r26");
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        RecyclerView open = ErrorListTest.tab(screen, 1, ErrorCorrectionUnReplyFragment.class);
        assertTrue(AppHost.waitFor(() -> lists(open, vin, "VIN解析纠错") && lists(open, goods, "商品详情纠错"), 8000));
        RecyclerView replied = ErrorListTest.tab(screen, 0, ErrorCorrectionReplyFragment.class);
        // The replied tab is checked once the not-replied tab has shown both rows; neither
        // correction may appear there.
        assertTrue(!lists(replied, vin, "VIN解析纠错") && !lists(replied, goods, "商品详情纠错"));
    }
}
