/*
 * Robolectric tests of the order-management screens: the list opened from home, details with its
 * bottom actions and remark links, search, the call and clear icons, the purchased-project picker,
 * registering appointments, the appointment car and time pickers, and remark details. Orders are
 * seeded into the fake backend under marketingSheet/getMarketingSheetList, with their items in
 * detailList. Screens are opened with string extras built from key/value pairs. Pickers are
 * checked by the result code they set and the extra they return, not by the screen that receives
 * them.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.evaluateManage.EvaluateReplyActivity;
import com.evsavel.partshelper.activitys.operate.OperateTest;
import com.evsavel.partshelper.activitys.operate.vip.CardSaleTest;
import com.evsavel.partshelper.bean.AppointmentVehicleBean;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.evsavel.partshelper.bean.PurchasedProjectBean;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.evsavel.partshelper.fragments.orderManage.OrderAllFragment;
import com.evsavel.partshelper.qwj.ui.operate.OperateUiTest;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {

    private static void tap(View view) {
        // Moves the Robolectric clock on one second before the click, so back-to-back taps are a
        // second apart, then idles so the click's work finishes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View list) {
        // Reads the adapter's data rather than its views, so rows that aren't laid out count too.
        // The cast is unchecked, so a wrong element type only fails when an element is used.
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /**
     * A view holder exists only for a laid-out position; for any other position the lookup gives
     * null and the click throws. That is why the car test scrolls before tapping.
     */
    private static void tapRow(Activity a, int position) {
        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    private static JsonObject object(String... fields) {
        JsonObject o = new JsonObject();
        // Arguments are read as key, value pairs: object("a", "1", "b", "2") gives
        // {"a":"1","b":"2"}. An odd count throws on the last key.
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        return o;
    }

    /** An order a customer placed (server data), with its items. */
    static String order(String phone, String sheetState, JsonObject... items) throws Exception {
        // sheetCode comes from the phone, so phone "13600001111" gives "SC13600001111".
        JsonObject o = object("customerPhone", phone, "sheetState", sheetState, "typeName", "精洗", "sheetCode", "SC" + phone, "type", "2");
        JsonArray list = new JsonArray();
        for (JsonObject item : items) list.add(item);
        o.add("detailList", list);
        // Returns the id the backend assigned to the stored order.
        return AppHost.backend().seed("marketingSheet/getMarketingSheetList", o).get("id").getAsString();
    }

    private static Bundle extras(String... pairs) {
        Bundle b = new Bundle();
        // The same pairing as object, but every value is stored as a string extra.
        for (int i = 0; i < pairs.length; i += 2) b.putString(pairs[i], pairs[i + 1]);
        return b;
    }

    @Test
    public void orderManageOpensFromTheHomeListingTheOrders() throws Exception {
        AppHost.signIn("F001");
        // nanoTime modulo 100000000 adds up to eight digits to "158", which keeps this phone apart
        // from earlier runs. Leading zeros are dropped, so the number can be shorter.
        String phone = "158" + System.nanoTime() % 100000000;
        order(phone, "1");
        MainActivity main = AppHost.open(MainActivity.class, null);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        tap(home.findViewById(R.id.layout_order_manage));
        OrderManageActivity a = (OrderManageActivity) AppHost.start(shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.texts(a.findViewById(R.id.tabLayout)).containsAll(java.util.Arrays.asList("全部", "待付款", "待预约", "已完成", "已取消")));
        View all = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderAllFragment).findFirst().get().getView();
        List<OrderManageBean.ItemsBean> orders = rows(all.findViewById(R.id.recyclerView));
        // The order just seeded must be the first row of the 全部 list.
        assertEquals(phone, orders.get(0).getCustomerPhone());
        // The title bar's third child, index 2, is tapped as the entry to search.
        tap(((MyTitleBar) a.findViewById(R.id.titleBar)).getChildAt(2));
        assertEquals(OrderManageSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderManageDetailsShowsTheOrderAndTheActionsOfTheSelectedItem() throws Exception {
        AppHost.signIn();
        String toConfirm = "d-" + UUID.randomUUID();
        String toReply = "d-" + UUID.randomUUID();
        // Two items: 洗车 in state "5" and 打蜡 in state "8".
        String id = order("13600001111", "5", object("id", toConfirm, "state", "5", "name", "洗车"),
                object("id", toReply, "state", "8", "name", "打蜡"));
        OrderManageDetailsActivity a = AppHost.open(OrderManageDetailsActivity.class, extras("id", id));
        // Opened without checkedDetailsId, the screen must show 待确认 together with the 不接单 / 确认预约
        // pair.
        assertEquals("待确认", text(a, R.id.tv_details_pay_state));
        assertEquals("13600001111", text(a, R.id.tv_details_customer_phone));
        assertEquals("不接单", text(a, R.id.tv_bottom_type02_left));
        assertEquals("确认预约", text(a, R.id.tv_bottom_type02_right));
        // With the state-8 item selected, the single bottom button must be shown. It opens remark
        // details with that item's id.
        OrderManageDetailsActivity b = AppHost.open(OrderManageDetailsActivity.class, extras("id", id, "checkedDetailsId", toReply));
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_details_bottom_type01).getVisibility());
        tap(b.findViewById(R.id.tv_details_bottom_type01));
        Intent remark = shadowOf(b).getNextStartedActivity();
        assertEquals(RemarkDetailsActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals(toReply, remark.getStringExtra("detailsId"));
    }

    @Test
    public void remarkLinkOfARowOpensThatRowsRemarks() throws Exception {
        AppHost.signIn();
        String first = "d-" + UUID.randomUUID();
        String second = "d-" + UUID.randomUUID();
        String id = order("13600003333", "9", object("id", first, "state", "9", "name", "洗车RM"),
                object("id", second, "state", "9", "name", "打蜡RM"));
        OrderManageDetailsActivity a = AppHost.open(OrderManageDetailsActivity.class, extras("id", id));
        // The link inside the 打蜡RM row must pass that row's id, not the first row's.
        tap(OperateUiTest.rowWith(a.findViewById(R.id.recyclerView), "打蜡RM").findViewById(R.id.tv_item_appointment_customer_remark));
        Intent remark = shadowOf(a).getNextStartedActivity();
        assertEquals(RemarkDetailsActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals(second, remark.getStringExtra("detailsId"));
    }

    @Test
    public void orderManageSearchFindsOrdersByTheTypedWord() throws Exception {
        AppHost.signIn();
        String phone = "157" + System.nanoTime() % 100000000;
        order(phone, "2");
        // A second order with another phone, so the search must narrow the list to exactly one.
        order("150" + System.nanoTime() % 100000000, "2");
        OrderManageSearchActivity a = AppHost.open(OrderManageSearchActivity.class, null);
        EditText box = a.findViewById(R.id.et_content);
        box.setText(phone);
        // IME_NULL triggers the box's editor action as if enter had been pressed.
        box.onEditorAction(EditorInfo.IME_NULL);
        AppHost.idle();
        List<OrderManageBean.ItemsBean> found = rows(a.findViewById(R.id.recyclerView));
        assertEquals(1, found.size());
        assertEquals(phone, found.get(0).getCustomerPhone());
    }

    @Test
    public void detailsCallAndSearchClearShowTheirPicturesDialTheCustomerAndEmptyTheBox() throws Exception {
        AppHost.signIn();
        OrderManageDetailsActivity a = AppHost.open(OrderManageDetailsActivity.class, extras("id", order("13600002222", "5")));
        ImageView call = a.findViewById(R.id.img_details_call);
        assertEquals(a.getDrawable(R.drawable.icon_phone).getConstantState(), call.getDrawable().getConstantState());
        tap(call);
        // The dial intent is recorded on the application's shadow, and its data is the tel: URI of
        // the order's phone.
        assertEquals("tel:13600002222", shadowOf(a.getApplication()).getNextStartedActivity().getDataString());
        OrderManageSearchActivity search = AppHost.open(OrderManageSearchActivity.class, null);
        ImageView clear = search.findViewById(R.id.img_clear);
        assertEquals(search.getDrawable(R.drawable.icon_close).getConstantState(), clear.getDrawable().getConstantState());
        EditText box = search.findViewById(R.id.et_content);
        box.setText("136");
        // Tapping clear must empty the typed "136".
        tap(clear);
        assertEquals("", box.getText().toString());
    }

    @Test
    public void purchasedProjectReturnsThePickedItemWithCode800() throws Exception {
        AppHost.signIn();
        String sheet = "s-" + UUID.randomUUID();
        AppHost.backend().seed("marketingSheet/getHavePurchaseItemList", object("sheetId", sheet, "Name", "四轮定位"));
        PurchasedProjectActivity a = AppHost.open(PurchasedProjectActivity.class, extras("sheetId", sheet));
        List<PurchasedProjectBean> items = rows(a.findViewById(R.id.recyclerView));
        assertEquals("四轮定位", items.get(0).getName());
        tapRow(a, 0);
        // The picker must finish with result code 800 and return the tapped item's name under
        // projectName.
        assertEquals(800, shadowOf(a).getResultCode());
        assertEquals("四轮定位", shadowOf(a).getResultIntent().getStringExtra("projectName"));
    }

    @Test
    public void registerAppointmentAsksForEachChoiceAndPicksTheCustomersCar() throws Exception {
        AppHost.signIn();
        // Creates staff 技师R9 with role 施工人员, so the technician picker can offer that name.
        CardSaleTest.staff("技师R9", "施工人员");
        String customer = "c-" + UUID.randomUUID();
        AppHost.backend().seed("marketingSheet/getOrderCarList", object("customerId", customer, "plateNumber", "浙A9R901"));
        String[] lines = {"d-" + UUID.randomUUID(), "d-" + UUID.randomUUID()};
        String id = order("13600009090", "2", object("id", lines[0], "state", "2", "name", "洗车R9"), object("id", lines[1], "state", "2", "name", "打蜡R9"));
        // Seeds the same order id again with customerId, so the register screen can ask the car
        // picker for this customer.
        AppHost.backend().seed("marketingSheet/getMarketingSheetList", object("id", id, "customerId", customer));
        String[] times = new String[2];
        // The loop registers both items. The first is saved with the right button and the second
        // with the left, and the final states expected for them differ (待服务 vs 待确认).
        for (int i = 0; i < 2; i++) {
            OrderManageDetailsActivity details = AppHost.open(OrderManageDetailsActivity.class, extras("id", id, "checkedDetailsId", lines[i]));
            tap(details.findViewById(R.id.tv_bottom_type03_left));
            RegisterAppointmentActivity a = (RegisterAppointmentActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
            tap(a.findViewById(R.id.tv_register_bottom_right));
            // Saving with nothing chosen must first prompt for the technician.
            assertEquals("请选择服务技师", ShadowToast.getTextOfLatestToast());
            tap(a.findViewById(R.id.tv_register_technician));
            OperateTest.pick("技师R9");
            tap(a.findViewById(R.id.tv_register_time));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Picks row 1, the second entry, of the left date list in the time popup.
            tap(OperateUiTest.row(popup.findViewById(R.id.recyclerView_left), 1).findViewById(R.id.layout_item_popup_time_left));
            // Picks the first slot marked 可预约 for that date.
            tap(OperateUiTest.rowWith(popup.findViewById(R.id.recyclerView), "可预约").findViewById(R.id.layout_item_popup_time));
            tap(popup.findViewById(R.id.tv_popup_time_ok));
            // The chosen time is kept to find it later in that item's details row.
            times[i] = text(a, R.id.tv_register_time);
            tap(a.findViewById(R.id.tv_register_vehicle));
            Intent cars = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(customer, cars.getStringExtra("customerId"));
            Activity picker = AppHost.start(cars);
            tapRow(picker, 0);
            shadowOf(a).receiveResult(cars, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // Item 0 is saved with the right button and item 1 with the left, which the final
            // check reads as 待服务 and 待确认.
            tap(a.findViewById(i == 0 ? R.id.tv_register_bottom_right : R.id.tv_register_bottom_left));
            assertTrue(a.isFinishing());
        }
        RecyclerView shown = AppHost.open(OrderManageDetailsActivity.class, extras("id", id)).findViewById(R.id.recyclerView);
        String[][] read = {{"洗车R9", "待服务"}, {"打蜡R9", "待确认"}};
        for (int i = 0; i < 2; i++) {
            List<String> row = AppHost.texts(OperateUiTest.rowWith(shown, read[i][0]));
            // Each row must hold its state, the technician and the plate, and must contain the
            // time chosen for it.
            assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList(read[i][1], "技师R9", "浙A9R901")) && row.toString().contains(times[i]));
        }
    }

    @Test
    public void appointmentCarAddsACarForTheCustomerAndReturnsItWithCode803() throws Exception {
        AppHost.signIn();
        String customer = "c-" + UUID.randomUUID();
        AppointmentCarActivity a = AppHost.open(AppointmentCarActivity.class, extras("customerId", customer));
        List<AppointmentVehicleBean> cars = rows(a.findViewById(R.id.recyclerView));
        // The list always ends with the 添加车辆 entry, even for a customer with no cars.
        assertEquals("添加车辆", cars.get(cars.size() - 1).getPlateNumber());
        ((RecyclerView) a.findViewById(R.id.recyclerView)).scrollToPosition(cars.size() - 1);
        AppHost.idle();
        // The list was scrolled first so that a view holder exists for the last position.
        tapRow(a, cars.size() - 1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_message)).setText("浙a12345");
        // The plate is typed in lower case and is expected back upper-cased, as "浙A12345".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        cars = rows(a.findViewById(R.id.recyclerView));
        // The new car must come first in the list.
        assertEquals("浙A12345", cars.get(0).getPlateNumber());
        ((RecyclerView) a.findViewById(R.id.recyclerView)).scrollToPosition(0);
        AppHost.idle();
        tapRow(a, 0);
        // Tapping the car must finish the screen with result code 803 and return its plate under
        // vehicleNumber.
        assertEquals(803, shadowOf(a).getResultCode());
        assertEquals("浙A12345", shadowOf(a).getResultIntent().getStringExtra("vehicleNumber"));
    }

    @Test
    public void appointmentTimeOffersHalfHoursInsideTheShopHours() throws Exception {
        AppHost.signIn();
        // Shop hours 08:40 to 17:10. The expected slots run from 09:00, the first half hour after
        // 08:40, to 17:30, the first half hour after 17:10.
        AppHost.backend().seed("marketingShopInfo/marketingShopInfo", object("shopName", "时段店", "startTime", "08:40", "endTime", "17:10"));
        AppointmentTimeActivity a = AppHost.open(AppointmentTimeActivity.class, null);
        // Finishing without a chosen slot must prompt for an appointment time.
        tap(a.findViewById(R.id.tv_appointment_bottom_finish));
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        List<String> slots = rows(a.findViewById(R.id.recyclerView_time));
        assertEquals("09:00", slots.get(0));
        assertEquals("17:30", slots.get(slots.size() - 1));
        RecyclerView times = a.findViewById(R.id.recyclerView_time);
        // The row's checkbox is clicked directly, not the row itself.
        times.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_item_appointment_time).performClick();
        AppHost.idle();
        tap(a.findViewById(R.id.tv_appointment_bottom_finish));
        assertEquals(802, shadowOf(a).getResultCode());
        // The result must be the shown date, a space and the slot, finished with result code 802.
        assertEquals(text(a, R.id.tv_appointment_date) + " 09:00", shadowOf(a).getResultIntent().getStringExtra("appointmentTime"));
    }

    @Test
    public void remarkDetailsShowsTheEvaluationAndOffersAReplyWhileUnanswered() throws Exception {
        AppHost.signIn();
        // A score in state "8", which the test name treats as not yet answered, so the reply link
        // is expected.
        String id = AppHost.backend().seed("score/getScoreList", object("state", "8", "customerName", "孙七", "scoreContent", "很满意")).get("id").getAsString();
        RemarkDetailsActivity a = AppHost.open(RemarkDetailsActivity.class, extras("detailsId", id));
        assertEquals("孙七", text(a, R.id.tv_customer_name));
        assertEquals("很满意", text(a, R.id.tv_customer_reply));
        tap(a.findViewById(R.id.tv_toReply));
        Intent reply = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluateReplyActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen must get the same detailsId.
        assertEquals(id, reply.getStringExtra("detailsId"));
    }
}
