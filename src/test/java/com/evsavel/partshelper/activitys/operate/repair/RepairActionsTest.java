/*
 * Tests a repair order's finish, quality check and settle actions, and the buttons a shop's
 * settings show, through the order details screen under Robolectric. Orders come from RepairTest
 * helpers, or from finished, which saves and completes an order through the app's API service.
 * Each test opens details with the order bean passed under "data" and reads state and other-info
 * rows. Where a tap makes a request, the test waits up to 5000 ms for the state change or the next
 * started activity, and reopens details to read the stored result. A second order in several tests
 * must stay untouched, which shows the action touched only its own order.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.fragments.operate.OperateWorkOrderRepairFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.activitys.operate.repair.RepairTest.order;
import static com.evsavel.partshelper.activitys.operate.repair.RepairTest.text;
import static com.evsavel.partshelper.activitys.operate.repair.RepairTest.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair order's actions: finishing, checking (质检) and settling it, and the buttons its shop settings show. */
@RunWith(RobolectricTestRunner.class)
public class RepairActionsTest {

    /** The value the order details show in the "other info" row of the key, trimmed. */
    static String info(OperateRepairOrderDetailsActivity details, String key) {
        // The other-info rows are found by their key text and their value is returned; if no row
        // has the key, an AssertionError names the key and the listed texts.
        RecyclerView list = details.findViewById(R.id.recyclerView_other_info);
        // Measuring and laying the list out at 480 × 4000 makes the RecyclerView bind its rows;
        // without this it can have no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (key.equals(((TextView) row.findViewById(R.id.item_tv_other_info_key)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.item_tv_other_info_value)).getText().toString().trim();
            }
        }
        throw new AssertionError(key + " not in " + AppHost.texts(list));
    }

    static OperateRepairOrderDetailsActivity details(OperateWorkOrderRepairListBean.ItemsBean order) {
        // The order bean goes to the details screen under the extra "data", which is how the
        // details know which order to load.
        return AppHost.open(OperateRepairOrderDetailsActivity.class, with("data", order));
    }

    @Test
    public void finishingAnOrderShowsItFinishedWithItsFinishTimeAndOffersTheSettlement() throws Exception {
        AppHost.signIn("A006", "A008");
        OperateWorkOrderRepairListBean.ItemsBean first = order("沪R18001");
        // The second order is a control, and it must still read 待施工 at the end.
        OperateWorkOrderRepairListBean.ItemsBean second = order("沪R18002");
        OperateRepairOrderDetailsActivity details = details(first);
        assertEquals("待施工", text(details, R.id.tv_repair_order_details_state));
        // Before finishing, both the finish time and the settle time rows are empty.
        assertEquals("", info(details, "完工时间"));
        assertEquals("", info(details, "结算时间"));
        tap(details.findViewById(R.id.tv_function_finish));
        // Finishing asks for confirmation first, and the request runs only after txt_affirm is
        // tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        assertTrue(AppHost.waitFor(() -> "已完工".equals(text(details, R.id.tv_repair_order_details_state)), 5000));
        assertFalse(info(details, "完工时间").isEmpty());
        assertEquals("", info(details, "结算时间"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_function_settle).getVisibility());
        tap(details.findViewById(R.id.tv_function_settle));
        // The settle button starts the settlement screen only after a wait, so the test polls
        // peekNextStartedActivity before it takes that intent.
        assertTrue(AppHost.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, 5000));
        assertEquals(OperateOrderSettlementActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals("待施工", text(details(second), R.id.tv_repair_order_details_state));
    }

    @Test
    public void aFinishedOrderWhoseProjectsAllPassTheirCheckReadsCheckedAndKeepsEachCheck() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A006", "A007", "A012", "A015");
        // The order carries two projects, and each must pass its check before the order reads 已质检.
        android.app.Activity details = RepairTest.projectOrder("沪Q17201", "换刹车片Q17", "换机油Q17");
        tap(details.findViewById(R.id.tv_function_finish));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        assertTrue(AppHost.waitFor(() -> "已完工".equals(text(details, R.id.tv_repair_order_details_state)), 5000));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_function_testing).getVisibility());
        tap(details.findViewById(R.id.tv_function_testing));
        android.app.Activity quality = AppHost.start(shadowOf(details).getNextStartedActivity());
        for (String project : new String[]{"换刹车片Q17", "换机油Q17"}) {
            tapIn(quality.findViewById(R.id.list), project, R.id.txt_quality);
            // Each project's quality button opens a popup; the signed-in user is picked as
            // inspector, qualified is chosen, and the popup is confirmed.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            tap(popup.findViewById(R.id.tv_popup_inspection_name));
            AppHost.idle();
            pick(ShareUtils.getUserName());
            tap(popup.findViewById(R.id.rb_popup_inspection_qualified));
            tap(popup.findViewById(R.id.tv_popup_inspection_ok));
            AppHost.idle();
        }
        tap(details.findViewById(R.id.tv_function_testing));
        // The quality screen is opened a second time, so that each project's stored check is read
        // back rather than what was just tapped.
        RecyclerView again = AppHost.start(shadowOf(details).getNextStartedActivity()).findViewById(R.id.list);
        for (String project : new String[]{"换刹车片Q17", "换机油Q17"}) {
            assertTrue(shown(rowWith(again, project)), shown(rowWith(again, project)).contains("质检人/时间：" + ShareUtils.getUserName() + "/"));
            assertTrue(shown(rowWith(again, project)), shown(rowWith(again, project)).contains(", 合格"));
        }
        // The details are started again from a copy of their own intent, so the state is read
        // afresh after the checks.
        assertEquals("已质检", text(AppHost.start(new android.content.Intent(details.getIntent())), R.id.tv_repair_order_details_state));
    }

    @Test
    public void settlingAFinishedOrderShowsItSettledWithItsSettleTime() throws Exception {
        AppHost.signIn("A008");
        OperateWorkOrderRepairListBean.ItemsBean first = order("沪R18003");
        OperateWorkOrderRepairListBean.ItemsBean second = order("沪R18004");
        Map<String, Object> finish = new HashMap<>();
        finish.put("sheetID", first.getId());
        finish.put("wxNotice", "0");
        finish.put("smsNotice", "0");
        // The order is finished directly through the API, with both notice flags "0", so the test
        // starts from a finished order without using the finish button.
        RetrofitUtil.getInstance().getApiService().operateOrderComplate(finish).blockingFirst();
        OperateRepairOrderDetailsActivity finished = details(first);
        tap(finished.findViewById(R.id.tv_function_settle));
        assertTrue(AppHost.waitFor(() -> shadowOf(finished).peekNextStartedActivity() != null, 5000));
        OperateOrderSettlementActivity settle = (OperateOrderSettlementActivity) AppHost.start(shadowOf(finished).getNextStartedActivity());
        tap(settle.findViewById(R.id.tv_bottom_save));
        assertTrue(AppHost.waitFor(() -> shadowOf(settle).peekNextStartedActivity() != null, 5000));
        // A successful settle starts the settle-success screen.
        assertEquals(OperateOrderSettleSucActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        OperateRepairOrderDetailsActivity details = details(first);
        assertEquals("已结算", text(details, R.id.tv_repair_order_details_state));
        // After settling, the details read 已结算 and show a non-empty settle time.
        assertFalse(info(details, "结算时间").isEmpty());
        OperateRepairOrderDetailsActivity other = details(second);
        assertEquals("待施工", text(other, R.id.tv_repair_order_details_state));
        assertEquals("", info(other, "结算时间"));
    }

    /** A repair order of one project at the price, saved and finished through the app's own requests. */
    static OperateWorkOrderRepairListBean.ItemsBean finished(String plate, String price) {
        Map<String, Object> form = new HashMap<>();
        form.put("carID", "C-" + plate);
        form.put("customerID", "CU-" + plate);
        form.put("plateNumber", plate);
        form.put("sheetType", 1);
        form.put("amountMoney", price);
        // With price "120", the one item has saleQty 1 and sale, amount and real money all 120.
        form.put("BillItemDetail", "[{\"itemName\":\"保养" + plate + "\",\"salePrice\":\"" + price + "\",\"saleQty\":\"1\",\"amountMoney\":\"" + price + "\",\"realMoney\":\"" + price + "\"}]");
        OperateWorkOrderRepairListBean.ItemsBean order = new OperateWorkOrderRepairListBean.ItemsBean();
        // The new order's id comes from the save response, and the bean gets only id, plate and
        // sheet type, which is all that opening its details needs here.
        order.setId(RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(form).blockingFirst().getData().getId());
        order.setPlateNumber(plate);
        order.setSheetType(1);
        Map<String, Object> finish = new HashMap<>();
        finish.put("sheetID", order.getId());
        // Only the sheet id is sent to finish the order, with no notice flags.
        RetrofitUtil.getInstance().getApiService().operateOrderComplate(finish).blockingFirst();
        return order;
    }

    @Test
    public void aSettledOrderShowsWhatItReceivedOnTheOrderListAndOffersNoCouponOfANewShop() throws Exception {
        AppHost.signIn("A001", "A008");
        OperateWorkOrderRepairListBean.ItemsBean first = finished("沪R18007", "120");
        finished("沪R18008", "80");
        // Coupons are set up for the customers of both orders, keyed by "CU-" plus the plate.
        AppHost.backend().seed("workOrderMarketing/queryCouponCustomerDetailList", json("customerID", "CU-沪R18007", "actName", "客户券R18", "actMoney", "20"));
        AppHost.backend().seed("workOrderMarketing/queryCouponCustomerDetailList", json("customerID", "CU-沪R18008", "actName", "客户券R18乙", "actMoney", "30"));
        OperateRepairOrderDetailsActivity details = details(first);
        tap(details.findViewById(R.id.tv_function_settle));
        assertTrue(AppHost.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, 5000));
        OperateOrderSettlementActivity settle = (OperateOrderSettlementActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
        assertEquals("¥120", text(settle, R.id.txt_total));
        // Only one coupon is counted as usable, though two were set up for two different
        // customers.
        assertEquals("1张可用", text(settle, R.id.txt_coupon_count));
        tap(settle.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(settle.findViewById(R.id.tv_bottom_save));
        assertTrue(AppHost.waitFor(() -> shadowOf(settle).peekNextStartedActivity() != null, 5000));
        assertEquals(OperateOrderSettleSucActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        OperateWorkOrdersActivity orders = AppHost.open(OperateWorkOrdersActivity.class, null);
        // The order list lives in the repair fragment inside the work-orders screen, so the
        // fragment is found by type and its list read.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OperateWorkOrderRepairFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        // The list loads after the screen opens, so the test waits until the second plate shows on
        // a laid-out list.
        assertTrue(AppHost.waitFor(() -> shown(laidOut(list)).contains("沪R18008"), 5000));
        assertTrue(shown(rowWith(list, "沪R18007")).contains("¥ 120"));
        // The settled order shows its 120 received, and the order that was only finished shows 0.
        assertTrue(shown(rowWith(list, "沪R18008")).contains("¥ 0"));
    }

    /** Opens the settlement of the finished order from its details. */
    static OperateOrderSettlementActivity settle(OperateWorkOrderRepairListBean.ItemsBean order) {
        OperateRepairOrderDetailsActivity details = details(order);
        tap(details.findViewById(R.id.tv_function_settle));
        assertTrue(AppHost.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, 5000));
        return (OperateOrderSettlementActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aCouponGivenAtSettlingIsOfferedAtTheCustomersNextSettlement() throws Exception {
        AppHost.signIn("A001", "A008");
        OperateWorkOrderRepairListBean.ItemsBean first = finished("沪R18009", "100");
        // Both orders use the same plate, so they share the customer "CU-沪R18009", and a coupon
        // given to one applies to the other.
        OperateWorkOrderRepairListBean.ItemsBean next = finished("沪R18009", "60");
        AppHost.backend().seed("workOrderMarketing/queryCouponListForGive", json("actName", "赠券R18", "actMoney", "15", "couContent", "满100可用"));
        OperateOrderSettlementActivity settle = settle(first);
        // No coupon is usable before any has been given.
        assertEquals("0张可用", text(settle, R.id.txt_coupon_count));
        tap(settle.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(settle.findViewById(R.id.tv_bottom_save));
        // Saving shows a dialog offering coupons to give, and the test waits for its txt_give
        // button before tapping it.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_give) != null, 5000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_give));
        assertTrue(AppHost.waitFor(() -> shadowOf(settle).peekNextStartedActivity() != null, 5000));
        assertEquals(OperateOrderSettleSucActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        OperateOrderSettlementActivity again = settle(next);
        // The next settlement for the same customer now counts the coupon given at the first.
        assertEquals("1张可用", text(again, R.id.txt_coupon_count));
        tap(again.findViewById(R.id.layout_coupon));
        android.content.Intent pick = shadowOf(again).getNextStartedActivity();
        android.app.Activity coupons = AppHost.start(pick);
        String picker = AppHost.texts(coupons.getWindow().getDecorView()).toString();
        assertTrue(picker, picker.contains("赠券R18") && picker.contains("使用说明：满100可用"));
        // the coupon used at this settlement is offered no more, the one given at it is
        tapText(coupons.findViewById(R.id.list), "赠券R18");
        tap(coupons.findViewById(R.id.txt_affirm));
        shadowOf(again).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // Choosing the given 15 coupon shows as -¥15 on the settlement.
        assertEquals("-¥15", text(again, R.id.txt_coupon_count));
        tap(again.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(again.findViewById(R.id.tv_bottom_save));
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_give) != null, 5000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_give));
        assertTrue(AppHost.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, 5000));
        assertEquals(OperateOrderSettleSucActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A third order for the same plate again shows exactly one usable coupon.
        assertEquals("1张可用", text(settle(finished("沪R18009", "50")), R.id.txt_coupon_count));
    }

    @Test
    public void aNewShopsDispatchAndPickingSwitchesShowTheirButtonsOnAnOrder() throws Exception {
        AppHost.signIn("A005", "D007");
        // A first order is created before the order whose buttons are checked.
        order("沪R18005");
        OperateRepairOrderDetailsActivity details = details(order("沪R18006"));
        assertEquals("待施工", text(details, R.id.tv_repair_order_details_state));
        // the screen loads the shop's settings and the details side by side: once the settings are in, a pull-down
        // shows the buttons they allow
        backend.BackendServer server = AppHost.backend();
        assertTrue(AppHost.waitFor(() -> !server.sent("workOrderMarketing/queryShopSetting").isEmpty(), 5000));
        AppHost.idle();
        details.refreshLayout.callFresh();
        assertTrue(AppHost.waitFor(() -> details.findViewById(R.id.tv_function_worker).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_function_picking).getVisibility());
    }
}
