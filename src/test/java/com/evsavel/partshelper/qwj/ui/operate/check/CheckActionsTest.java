/*
 * Follows one check sheet from section entry to construction. Two sections of a sheet are saved:
 * 外观 with 磨损, and the body with 紧急处理. The detail then finishes the check and moves to
 * construction, where a single ticked section is confirmed. A second sheet made alongside stays
 * 待检测, which shows that finishing acts only on its own sheet.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.check.CheckTest.choose;
import static com.evsavel.partshelper.qwj.ui.operate.check.CheckTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Finishing a check sheet moves it on to construction. */
@RunWith(RobolectricTestRunner.class)
public class CheckActionsTest {

    static String state(OperateCheckDetailActivity screen) {
        // Reads the state text the detail screen shows, such as 待检测 or 待施工.
        return ((TextView) screen.findViewById(R.id.txt_state)).getText().toString();
    }

    @Test
    public void aFinishedCheckWaitsForConstruction() throws Exception {
        AppHost.signIn();
        String id = sheet("检C1801", "0");
        String other = sheet("检C1802", "0");
        OperateCheckSectionDetailActivity section = AppHost.open(OperateCheckSectionDetailActivity.class,
                extras("sheetID", id, "carID", "CAR-检C1801", "sheetSectionID", "S0", "sheetSectionName", "外观"));
        // Marks the first 外观 item as 磨损 and saves it, which leaves 指示灯 as the one section never
        // saved.
        click(childWith((ViewGroup) row((RecyclerView) section.findViewById(R.id.list), 0).findViewById(R.id.layout_flow), "磨损"));
        click(section.findViewById(R.id.txt_save));
        OperateCheckSectionCarDetailActivity body = AppHost.open(OperateCheckSectionCarDetailActivity.class,
                extras("sheetID", id, "carID", "CAR-检C1801", "sheetSectionID", "S1", "sheetSectionName", "车身"));
        click(childWith((ViewGroup) body.findViewById(R.id.layout_flow), "紧急处理"));
        click(body.findViewById(R.id.txt_save));
        OperateCheckDetailActivity screen = AppHost.open(OperateCheckDetailActivity.class, extras("id", id));
        assertEquals("待检测", state(screen));
        click(screen.findViewById(R.id.txt_click2));
        // Entry 0 of the dialog finishes the check while this same screen keeps being read below.
        choose(ShadowDialog.getLatestDialog(), 0);
        assertEquals("检测完成", toast());
        // The state changes after the finish request completes, so it is polled for up to five
        // seconds.
        assertTrue(AppHost.waitFor(() -> "待施工".equals(state(screen)), 5000));
        assertEquals("确认施工", ((TextView) screen.findViewById(R.id.txt_click2)).getText().toString());
        // (轮胎 is the server's own detail of the sheet, urgent)
        String counts = "";
        for (int count : new int[]{R.id.txt_details_urgent, R.id.txt_details_intimate, R.id.txt_details_fine, R.id.txt_details_unChecked}) counts += ((TextView) screen.findViewById(count)).getText() + " ";
        // Urgent 2 is the body's 紧急处理 plus the server's 轮胎, closely watched 1 is 磨损, good is 0,
        // and unchecked 1 is 指示灯, which was never saved.
        assertEquals("2 1 0 1 ", counts);
        String listed = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
        assertTrue(listed, listed.contains("外观") && listed.contains("轮胎花纹:磨损  密切关注") && listed.contains("车身"));
        click(screen.findViewById(R.id.txt_click2));
        OperateCheckConstructActivity construct = (OperateCheckConstructActivity) AppHost.start(CheckTest.next(screen));
        // Ticks only 外观 of the three sections, so the confirmation counts one to build and two
        // left over.
        click(rowWith((RecyclerView) construct.findViewById(R.id.list), "外观").findViewById(R.id.view_check));
        click(construct.findViewById(R.id.txt_click2));
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本次将施工1个项目，遗留2个项目"));
        // The second sheet was never touched and still reads 待检测.
        assertEquals("待检测", state(AppHost.open(OperateCheckDetailActivity.class, extras("id", other))));
    }
}
