package com.evsavel.partshelper.fragments.error;

import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.activitys.data_specialist.error.MineErrorCorrectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ErrorRoundTripTest {

    static void report(String submitTime, String type) throws Exception {
        ErrorListTest.seed(submitTime, "VIN解析纠错", type);
    }

    @Test
    public void eachTabListsOnlyTheReportsOfItsType() throws Exception {
        AppHost.signIn();
        report("2021-03-04 05:06:07", "1");
        report("2021-04-05 06:07:08", "2");
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        RecyclerView replied = ErrorListTest.tab(screen, 0, ErrorCorrectionReplyFragment.class);
        assertTrue(AppHost.waitFor(() -> ErrorListTest.row(replied, "2021-03-04 05:06:07") != null, 8000));
        assertNull(ErrorListTest.row(replied, "2021-04-05 06:07:08"));
        RecyclerView open = ErrorListTest.tab(screen, 1, ErrorCorrectionUnReplyFragment.class);
        assertTrue(AppHost.waitFor(() -> ErrorListTest.row(open, "2021-04-05 06:07:08") != null, 8000));
        assertNull(ErrorListTest.row(open, "2021-03-04 05:06:07"));
    }
}
