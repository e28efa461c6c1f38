/*
 * Checks that the operate home's badges and the repair page's tag row count the orders made with
 * RepairTest.order and finished through finish(). Each test makes one order, reads baseline
 * counts, then adds one waiting order and one finished order and asserts only the differences, so
 * orders left by other tests do not matter. The home expects [1, 1, 2, 1] for 待施工, 已完工, 今日进厂 and
 * 未结算. The repair page expects +1 on 待施工, 已完工 and 未结算 and 0 on every other tag, 全部 included.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.repair.RepairTest.order;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The counts the operate home and the work-order tabs show, counted from the orders saved and finished. */
@RunWith(RobolectricTestRunner.class)
public class OperateCountsTest {

    /** Finishes the repair order as the finish dialog does. */
    static void finish(String id) {
        Map<String, Object> finish = new HashMap<>();
        finish.put("sheetID", id);
        finish.put("wxNotice", "0");
        finish.put("smsNotice", "0");
        // blockingFirst waits until the finish is stored, so counts read afterwards include it.
        RetrofitUtil.getInstance().getApiService().operateOrderComplate(finish).blockingFirst();
    }

    /** The number a badge of the screen shows, 0 when it is hidden (the backend keeps the orders of earlier tests, so counts are compared). */
    static int badge(android.app.Activity screen, int id) {
        TextView badge = screen.findViewById(id);
        // A hidden badge counts as 0. A visible one must hold a plain integer, so a text such as
        // "99+" would make parseInt throw.
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    static int[] home() {
        // The home is reopened on each call, so the badges show counts after the latest orders;
        // the array order matches the labels in the assertion message below.
        OperateMainActivity main = AppHost.open(OperateMainActivity.class, null);
        return new int[]{badge(main, R.id.tv_tag_waitingConstruction), badge(main, R.id.tv_tag_finish),
                badge(main, R.id.tv_enterFactory), badge(main, R.id.tv_inFactory)};
    }

    @Test
    public void homeCountsTheOrdersInTodayAndTheWaitingAndFinishedOnes() throws Exception {
        AppHost.signIn("A046");
        OperateMainActivity.isShowIndex = 0;
        order("沪C20000");
        int[] before = home();
        order("沪C20001");
        // order returns the saved order, whose id is then finished. So 沪C20001 stays waiting,
        // 沪C20002 is finished, and both count as entered today, giving the +2.
        finish(order("沪C20002").getId());
        int[] after = home();
        // The message labels the four differences in the same order home() returns them.
        assertEquals("待施工, 已完工, 今日进厂, 未结算", "[1, 1, 2, 1]", java.util.Arrays.toString(new int[]{after[0] - before[0],
                after[1] - before[1], after[2] - before[2], after[3] - before[3]}));
    }

    /** The repair tab's tags, each with the count it shows. */
    static Map<String, Integer> tabs(ViewGroup tabs) {
        // LinkedHashMap keeps the tags in on-screen order, so toString can be compared with one
        // fixed string.
        Map<String, Integer> out = new java.util.LinkedHashMap<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Strips square brackets, then the label becomes the map key and the number in
            // brackets its count. For example, "未审核(7)" gives 未审核=7 and "全部" gives 全部=0. A text
            // such as "未结算(99+)" does not match \d+, so parseInt gets the whole text and throws.
            String tab = shown(tabs.getChildAt(i)).replaceAll("[\\[\\]]", "");
            out.put(tab.replaceAll("\\(.*", ""), tab.contains("(") ? Integer.parseInt(tab.replaceAll(".*\\((\\d+)\\)", "$1")) : 0);
        }
        return out;
    }

    static View repairPage() {
        // Opens a new work-order screen on each call and returns the view of pager page 0.
        return OperateFragmentsTest.page(AppHost.open(OperateWorkOrdersActivity.class, null), 0);
    }

    @Test
    public void repairTabsCountTheWaitingAndFinishedOrdersAndTheFinishedTabListsOnlyThose() throws Exception {
        AppHost.signIn("A046");
        order("沪C20005");
        Map<String, Integer> before = tabs(repairPage().findViewById(R.id.layout_flow));
        order("沪C20003");
        finish(order("沪C20004").getId());
        View repair = repairPage();
        ViewGroup tabs = repair.findViewById(R.id.layout_flow);
        Map<String, Integer> after = tabs(tabs);
        // Only tags present in the baseline are turned into differences; a tag missing from the
        // second read makes after.get return null and throw.
        for (String tab : before.keySet()) after.put(tab, after.get(tab) - before.get(tab));
        assertEquals("{全部=0, 待施工=1, 施工中=0, 已完工=1, 已质检=0, 质检不合格=0, 未结算=1, 已结算=0}", after.toString());
        click(childWith(tabs, "已完工"));
        RecyclerView list = OperateFragmentsTest.list(repair);
        // Waits for the waiting order 沪C20003 to leave the 已完工 list before checking that the
        // finished 沪C20004 is in it.
        assertTrue(AppHost.waitFor(() -> !shown(laidOut(list)).contains("沪C20003"), 5000));
        assertTrue(shown(laidOut(list)).contains("沪C20004"));
    }
}
