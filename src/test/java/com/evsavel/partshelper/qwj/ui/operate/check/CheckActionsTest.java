package com.evsavel.partshelper.qwj.ui.operate.check;

import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.check.CheckTest.choose;
import static com.evsavel.partshelper.qwj.ui.operate.check.CheckTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Finishing a check sheet moves it on to construction. */
@RunWith(RobolectricTestRunner.class)
public class CheckActionsTest {

    static String state(OperateCheckDetailActivity screen) {
        return ((TextView) screen.findViewById(R.id.txt_state)).getText().toString();
    }

    @Test
    public void aFinishedCheckWaitsForConstruction() throws Exception {
        AppHost.signIn();
        String id = sheet("检C1801", "0");
        String other = sheet("检C1802", "0");
        OperateCheckDetailActivity screen = AppHost.open(OperateCheckDetailActivity.class, extras("id", id));
        assertEquals("待检测", state(screen));
        click(screen.findViewById(R.id.txt_click2));
        choose(ShadowDialog.getLatestDialog(), 0);
        assertEquals("检测完成", toast());
        assertTrue(AppHost.waitFor(() -> "待施工".equals(state(screen)), 5000));
        assertEquals("确认施工", ((TextView) screen.findViewById(R.id.txt_click2)).getText().toString());
        assertEquals("待检测", state(AppHost.open(OperateCheckDetailActivity.class, extras("id", other))));
    }
}
