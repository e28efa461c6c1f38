/*
 * Robolectric tests of the work-orders screen. They check that a repair order saved through the
 * API is listed on the repair tab and opens its details, and that the tab titles differ in colour
 * from the view behind them. They also check that the back view sits above the tabs and closes the
 * screen, and that state tags filter the repair list with only the last-picked tag shown as
 * chosen. The last test checks that opening with mFlag 4 sends summaryState "996" on the first
 * list request. The repair fragment is found by type among the activity's fragments, and list
 * contents are awaited with AppHost.waitFor because they load asynchronously.
 */
package com.evsavel.partshelper.activitys.operate.work_orders;

import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.ImageView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.fragments.operate.OperateWorkOrderRepairFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.repair.RepairTest.order;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkOrdersTest {

    @Test
    public void aSavedRepairOrderIsListedOnTheRepairTabAndOpensItsDetails() throws Exception {
        AppHost.signIn("A001");
        String id = order("沪G57001").getId();
        OperateWorkOrdersActivity orders = AppHost.open(OperateWorkOrdersActivity.class, null);
        // The fragment is found by type, not by position, so tab order doesn't matter. get()
        // throws if no repair fragment was added.
        Fragment repair = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OperateWorkOrderRepairFragment).findFirst().get();
        RecyclerView list = repair.getView().findViewById(R.id.recyclerView);
        // The result of the wait isn't asserted here; the row lookup below fails if the list never
        // fills.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        // The row must not show the literal "[客户姓名]", so the customer field has to be filled from
        // the order.
        assertFalse(shown(rowWith(list, "沪G57001")).contains("[客户姓名]"));
        tapText(list, "沪G57001");
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void theTabTitlesStandOutFromTheScreenBehindThem() throws Exception {
        AppHost.signIn("A001");
        OperateWorkOrdersActivity orders = AppHost.open(OperateWorkOrdersActivity.class, null);
        // The cast expects the tab bar's parent to have a plain ColorDrawable background. Its
        // colour is what each title must differ from.
        int behind = ((ColorDrawable) ((View) orders.tabLayout.getParent()).getBackground()).getColor();
        // Checks the first three tabs, indices 0 to 2.
        for (int i = 0; i < 3; i++) {
            // The title text is the assertion message, so a failure names the tab.
            assertNotEquals(orders.tabLayout.getTitleView(i).getText().toString(), behind, orders.tabLayout.getTitleView(i).getCurrentTextColor());
        }
    }

    @Test
    public void backOnTheTitleRowClosesTheScreen() throws Exception {
        AppHost.signIn("A001");
        OperateWorkOrdersActivity orders = AppHost.open(OperateWorkOrdersActivity.class, null);
        View back = orders.findViewById(R.id.layout_customer_manage_back);
        // The title bar's own left layout is hidden, so the screen's separate back view is the one
        // to tap.
        assertEquals(View.GONE, orders.titleBar.getLeftLayout().getVisibility());
        int[] backAt = new int[2], tabsAt = new int[2];
        back.getLocationOnScreen(backAt);
        orders.tabLayout.getLocationOnScreen(tabsAt);
        // Index 1 of a screen location is y. The back view's bottom edge must not fall below the
        // top of the tabs.
        assertTrue(backAt[1] + back.getHeight() <= tabsAt[1]);
        // Constant states are compared because getDrawable returns a new instance on each call,
        // while instances of the same resource share their state.
        assertEquals(orders.getDrawable(R.drawable.icon_refresh).getConstantState(), ((ImageView) orders.findViewById(R.id.img_refresh)).getDrawable().getConstantState());
        tap(back);
        assertTrue(orders.isFinishing());
    }

    @Test
    public void theLastPickedStateTagAloneReadsAsChosenAndTheListShowsItsOrders() throws Exception {
        AppHost.signIn("A001");
        String[] plates = {"沪G53201", "沪G53202", "沪G53211", "沪G53212"};
        // Plates 53201 and 53202 get sheetState 0, and 53211 and 53212 get 1. The waits below
        // expect 施工中 to list the 1s and 待施工 to list the 0s.
        for (int i = 0; i < plates.length; i++) {
            Map<String, Object> form = new HashMap<>();
            form.put("plateNumber", plates[i]);
            form.put("customerName", "车主" + plates[i]);
            form.put("sheetType", 1);
            form.put("sheetState", i < 2 ? 0 : 1);
            RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(form).blockingFirst();
        }
        OperateWorkOrdersActivity orders = AppHost.open(OperateWorkOrdersActivity.class, null);
        Fragment repair = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OperateWorkOrderRepairFragment).findFirst().get();
        TagFlowLayout tags = repair.getView().findViewById(R.id.layout_flow);
        RecyclerView list = repair.getView().findViewById(R.id.recyclerView);
        // each list, the first (全部) too, is waited on until its end reads 没有更多数据, so that no load-more of the last pick is still on its way
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() == 8 && rows(list).toString().contains("沪G53201") && rows(list).contains("没有更多数据"), 5000));
        tap(childWith(tags, "施工中"));
        // After 施工中 is picked, the list must show 53211 and no longer show 53201.
        assertTrue(AppHost.waitFor(() -> rows(list).toString().contains("沪G53211") && !rows(list).toString().contains("沪G53201") && rows(list).contains("没有更多数据"), 5000));
        View waiting = childWith(tags, "待施工");
        tap(waiting);
        // The prefix "沪G5321" rules out both 53211 and 53212 in one check.
        assertTrue(AppHost.waitFor(() -> rows(list).toString().contains("沪G53202") && rows(list).toString().contains("沪G53201") && !rows(list).toString().contains("沪G5321") && rows(list).contains("没有更多数据"), 5000));
        int app = orders.getColor(R.color.app);
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            // Each tag must read as checked exactly when it is the 待施工 tag, the last one tapped;
            // its shown text is the message.
            assertEquals(shown(tag), tag == waiting, ((Checkable) tag).isChecked());
            // The tag's first child is its TextView. Only the picked tag may have the app colour.
            assertEquals(shown(tag), tag == waiting, ((TextView) ((ViewGroup) tag).getChildAt(0)).getCurrentTextColor() == app);
        }
    }

    @Test
    public void openedOnTheFourthStateTagTheFirstListAsksForThatTagsOrders() throws Exception {
        AppHost.signIn("A001");
        Bundle extras = new Bundle();
        // mFlag 4 opens the screen on the fourth state tag, as the test name says.
        extras.putInt("mFlag", 4);
        AppHost.open(OperateWorkOrdersActivity.class, extras);
        String path = "workOrderMarketing/listMaintenanceorderMarketingPage";
        BackendServer server = AppHost.backend();
        // Waits until at least one request has gone to the list path, then only the first is read.
        // So the very first load must already carry the tag's value.
        assertTrue(AppHost.waitFor(() -> !server.sent(path).isEmpty(), 5000));
        assertEquals("996", server.sent(path).get(0).get("summaryState").getAsString());
    }
}
