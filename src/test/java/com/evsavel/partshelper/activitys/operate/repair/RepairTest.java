/*
 * Exercises the repair order screens under Robolectric: adding, viewing, editing, printing,
 * settling, dispatching and picking goods. Data is created through the app's own request service
 * or seeded into AppHost.backend(). Screens are then opened with the extras they read and driven
 * by taps. The asserts check shown text, toasts, started intents, or the records and requests the
 * backend kept. The static helpers car, order, projectOrder, orderOf, pickingOf and addGoods build
 * that data, and RepairRoundTripTest uses several of them. Each call adds new records, so every
 * test uses plates of its own to tell its rows apart.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.procure.ProcureTest;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.scan.ScanTest;
import com.evsavel.partshelper.activitys.operate.vip.CardSaleTest;
import com.evsavel.partshelper.bean.OperateOrderCardMoneyBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static com.evsavel.partshelper.activitys.operate.vip.CardSaleTest.staff;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * Reads a view's current text; a cast error follows if the id is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A car with its owner added through the app's own request, as the car list gives it to the order screens. */
    static OperateRepairOrderCarListBean car(String plate) {
        // The car is added first and then found by its plate, and the first match of the search is
        // returned, so a plate must not be reused across tests.
        ScanTest.addCar(plate, "车主" + plate, "");
        Map<String, Object> search = new HashMap<>();
        search.put("name", plate);
        return RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(search).blockingFirst().getData().get(0);
    }

    /** Saves a repair order through the app's own request and returns it as the order lists give it. */
    public static OperateWorkOrderRepairListBean.ItemsBean order(String plate) {
        // With no real car, the order uses the made-up car id C- plus the plate; call order(plate,
        // carID) to tie it to a car made by car.
        return order(plate, "C-" + plate);
    }

    static OperateWorkOrderRepairListBean.ItemsBean order(String plate, String carID) {
        // Only these fields are sent. sheetType 1 is also set on the returned item, so screens
        // reading the item see the same sheet type as the backend.
        Map<String, Object> form = new HashMap<>();
        form.put("carID", carID);
        form.put("customerID", "CU-" + plate);
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("sheetType", 1);
        // Only the id comes from the add request's reply. The rest of the item is filled locally,
        // so it carries just the id, car id, plate and sheet type.
        String id = RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(form).blockingFirst().getData().getId();
        OperateWorkOrderRepairListBean.ItemsBean item = new OperateWorkOrderRepairListBean.ItemsBean();
        item.setId(id);
        item.setCarID(carID);
        item.setPlateNumber(plate);
        item.setSheetType(1);
        return item;
    }

    static Bundle with(String key, java.io.Serializable value) {
        Bundle b = new Bundle();
        b.putSerializable(key, value);
        return b;
    }

    @Test
    public void aRepairOrderStartsWithTheManagerAsReceiverAndOnceSavedOpensItsDetails() throws Exception {
        AppHost.signIn("A001", "A002");
        AppHost.backend().seed("workOrderMarketing/queryReceptionUsers", json("name", "接待员G5", "ID", "U-G5-1"));
        Bundle extras = with("bean", car("沪G53001"));
        // The id extra repeats the car id of the bean passed under bean.
        extras.putString("id", ((OperateRepairOrderCarListBean) extras.getSerializable("bean")).getCarID());
        OperateRepairAddOrderActivity add = AppHost.open(OperateRepairAddOrderActivity.class, extras);
        // A new order's receiver starts as the signed-in user's name.
        assertEquals(ShareUtils.getUserName(), text(add, R.id.tv_repair_order_receiver));
        tap(add.findViewById(R.id.tv_repair_order_receiver));
        // Lets the receiver list request finish, so the picker holds the seeded 接待员G5.
        AppHost.idle();
        pick("接待员G5");
        tap(add.findViewById(R.id.layout_order_right));
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        // Saving shows a dialog whose texts include 保存成功.
        assertTrue(AppHost.texts(saved.getWindow().getDecorView()).contains("保存成功"));
        tap(saved.findViewById(R.id.yes));
        Intent details = shadowOf(add).getNextStartedActivity();
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the saved order under data. The backend record with that id
        // must hold the picked receiver's ID as pickNameID.
        String id = ((OperateWorkOrderRepairListBean.ItemsBean) details.getSerializableExtra("data")).getId();
        assertTrue(AppHost.backend().records("workOrderMarketing").stream().anyMatch(r -> r.get("id").getAsString().equals(id)
                && r.get("pickNameID").getAsString().equals("U-G5-1")));
    }

    @Test
    public void theOrderDetailsShowTheCarAndStateAndOpenTheEdit() throws Exception {
        AppHost.signIn("A001", "A003");
        // order gives a freshly added order, which the details screen shows as 待施工.
        OperateRepairOrderDetailsActivity details = AppHost.open(OperateRepairOrderDetailsActivity.class, with("data", order("沪G53002")));
        assertEquals("沪G53002", text(details, R.id.tv_repair_order_details_number));
        assertEquals("待施工", text(details, R.id.tv_repair_order_details_state));
        tap(details.findViewById(R.id.tv_function_update));
        Intent update = shadowOf(details).getNextStartedActivity();
        assertEquals(OperateRepairUpdateOrderActivity.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void theInfoCompletedOnAnOrderIsItsCarsAndShowsOnTheCarDetails() throws Exception {
        AppHost.signIn("A001", "A003");
        // Two cars with different mileages, so a value left over from the first round cannot pass
        // for the second.
        for (String[] c : new String[][]{{"沪G53031", "5000"}, {"沪G53032", "7500"}}) {
            // Here the order is tied to the real car made by car, unlike order(plate) alone.
            OperateRepairOrderDetailsActivity details = AppHost.open(OperateRepairOrderDetailsActivity.class, with("data", order(c[0], car(c[0]).getCarID())));
            tap(details.findViewById(R.id.tv_repair_order_perfect_info));
            // The completion form is a popup window, read as the application's latest popup.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((TextView) popup.findViewById(R.id.et_next_midle)).setText(c[1]);
            tap(popup.findViewById(R.id.tv_popup_ok));
            AppHost.idle();
            tap(details.findViewById(R.id.layout_repair_order_details_car_info));
            // For 5000 the last maintenance line reads 5000km | 暂无.
            assertEquals(c[1] + "km | 暂无", text(AppHost.start(shadowOf(details).getNextStartedActivity()), R.id.tv_car_details_last_maintain));
        }
    }

    @Test
    public void eachPrintOfAnOrderShowsItsCountOnTheSlip() throws Exception {
        AppHost.signIn("A001", "A003");
        // The printer service keeps all text printed so far. Each slip is therefore cut out from
        // the length the text had before the tap.
        com.sunmi.peripheral.printer.SunmiPrinterService printer = com.sunmi.peripheral.printer.InnerPrinterManager.getInstance().getService();
        for (String plate : new String[]{"沪G53033", "沪G53034"}) {
            OperateRepairOrderDetailsActivity details = AppHost.open(OperateRepairOrderDetailsActivity.class, with("data", order(plate)));
            // Each order is printed twice, and a second order follows, to show that the count
            // belongs to the order rather than running on across orders.
            for (int n = 1; n <= 2; n++) {
                int from = printer.getPrintedText().length();
                tap(details.findViewById(R.id.txt_print));
                AppHost.idle();
                String slip = printer.getPrintedText().substring(from);
                // The print count stands on a line of its own: \n1\n on the first slip and \n2\n
                // on the second.
                assertTrue(slip, slip.contains(plate) && slip.contains("\n" + n + "\n"));
            }
        }
    }

    @Test
    public void theEditLoadsTheOrderAndSavesItUnderItsId() throws Exception {
        AppHost.signIn("A001");
        AppHost.backend().seed("workOrderMarketing/queryReceptionUsers", json("name", "接待员G5乙", "ID", "U-G5-2"));
        String id = order("沪G53003").getId();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        // The edit screen is given only the order id and loads the rest itself.
        OperateRepairUpdateOrderActivity update = AppHost.open(OperateRepairUpdateOrderActivity.class, extras);
        tap(update.findViewById(R.id.tv_repair_order_receiver));
        AppHost.idle();
        pick("接待员G5乙");
        tap(update.findViewById(R.id.layout_order_right));
        // The edit closes once saved. The record under the same id must then hold the new
        // receiver, which shows the edit updated the order rather than adding one.
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertTrue(AppHost.backend().records("workOrderMarketing").stream().anyMatch(r -> r.get("id").getAsString().equals(id)
                && r.get("pickNameID").getAsString().equals("U-G5-2")));
    }

    @Test
    public void theSettlementShowsTheOrdersAmountAndItsCardDepositAndUnitRowsDeleteOnTheirPicture() throws Exception {
        AppHost.signIn();
        OperateWorkOrderRepairListBean.ItemsBean order = order("沪G53004");
        // The checkout setting is matched to the order by sheetID and gives 360 as the amount due.
        AppHost.backend().seed("workOrderMarketing/queryCheckOutSetting", json("sheetID", order.getId(), "amountMoney", "360", "isOpenAllInPay", "0", "customerID", "CU-G53004"));
        // Two stored-value cards and two deposits of the same customer, named 甲 and 乙 so the order
        // of the lists can be checked.
        for (String n : new String[]{"甲", "乙"}) {
            AppHost.backend().seed("workOrderMarketing/listCardMoneyPageApp",
                    json("customerID", "CU-G53004", "ID", "K-G53004" + n, "PackName", "储值卡G53004" + n, "Money", "100", "state", "1", "isPassword", "否"));
            AppHost.backend().seed("workOrderMarketing/queryDepositBuyDetail", json("customerID", "CU-G53004", "carID", order.getCarID(), "code", "DJ-G53004" + n, "money", "50", "canUse", "1"));
        }
        Bundle extras = with("data", order);
        extras.putString("sheetId", order.getId());
        extras.putInt("type", 1);
        OperateOrderSettlementActivity settle = AppHost.open(OperateOrderSettlementActivity.class, extras);
        assertEquals("¥360", text(settle, R.id.txt_total));
        assertTrue(AppHost.texts(settle.getWindow().getDecorView()).contains("[抹零]"));
        String[] picks = {"储值卡G53004甲", "储值卡G53004乙", "DJ-G53004甲", "DJ-G53004乙"};
        for (int i = 0; i < picks.length; i++) {
            // The first two rounds pick a card through layout_card_pre_btn, and the last two pick
            // a deposit through layout_deposit.
            tap(settle.findViewById(i < 2 ? R.id.layout_card_pre_btn : R.id.layout_deposit));
            Intent choose = shadowOf(settle).getNextStartedActivityForResult().intent;
            Activity picker = AppHost.start(choose);
            // Each round taps txt_used in the row named by picks[i], then hands the picker's
            // result back to the settlement.
            tapIn(picker.findViewById(R.id.list), picks[i], R.id.txt_used);
            shadowOf(settle).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            if (i < 2) {
                // After each card, a credit unit row is added by choosing position 1 in the
                // dialog's list, so two unit rows exist at the end.
                tap(settle.findViewById(R.id.txt_credit));
                ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
            }
        }
        // cards list in the order picked, deposits the latest first; both unit rows read alike
        int[][] lists = {{R.id.recyclerView_card_pre, R.id.img_delete}, {R.id.list_deposit, R.id.img_delete}, {R.id.list_credit_unit, R.id.img_credit_unit}};
        // What row 0 must still show after the first row of each list is deleted.
        String[] left = {"储值卡G53004乙", "DJ-G53004甲", "可用额度"};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView rows = settle.findViewById(lists[i][0]);
            ImageView delete = row(rows, 0).findViewById(lists[i][1]);
            // Every list's delete control must show the icon_delete picture, compared by its
            // constant state.
            assertEquals(settle.getDrawable(R.mipmap.icon_delete).getConstantState(), delete.getDrawable().getConstantState());
            tap(delete);
            // Each list held two rows, so one is left after the tap.
            assertEquals(1, rows.getAdapter().getItemCount());
            assertTrue(shown(row(rows, 0)).contains(left[i]));
        }
    }

    @Test
    public void theSettledOrderScreenOpensTheSaleDetailsOfASaleSheet() throws Exception {
        AppHost.signIn("A018");
        OperateWorkOrderSaleListBean.ItemsBean sale = new OperateWorkOrderSaleListBean.ItemsBean();
        sale.setId("S-G5-1");
        // With a sale sheet under dataSale, the detail button must open the sale details screen.
        OperateOrderSettleSucActivity done = AppHost.open(OperateOrderSettleSucActivity.class, with("dataSale", sale));
        tap(done.findViewById(R.id.btn_detail));
        assertEquals(OperateSaleOrderDetailsActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettledOrderScreenNamesItsTwoPictureButtonsAndGoesHome() throws Exception {
        AppHost.signIn("A001");
        OperateOrderSettleSucActivity done = AppHost.open(OperateOrderSettleSucActivity.class, with("data", order("沪R50401")));
        for (int id : new int[]{R.id.btn_detail, R.id.btn_home}) {
            ImageView button = done.findViewById(id);
            // Each button must show a picture, not a plain colour.
            assertFalse(button.getDrawable() instanceof ColorDrawable);
            ViewGroup row = (ViewGroup) button.getParent();
            // The label is the view that comes right after the button in the same parent.
            TextView word = (TextView) row.getChildAt(row.indexOfChild(button) + 1);
            assertEquals(id == R.id.btn_detail ? "查看详情" : "返回首页", word.getText().toString());
        }
        tap(done.findViewById(R.id.btn_home));
        assertEquals(OperateMainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedValueCardsOfTheOrderGoBackPicked() throws Exception {
        AppHost.signIn();
        // One card on sheet SH-G5-5 with 500 left on it.
        AppHost.backend().seed("workOrderMarketing/queryCardMoneyPreList", json("sheetID", "SH-G5-5", "packName", "储值卡G5", "remainderMoney", "500"));
        Bundle extras = new Bundle();
        extras.putString("sheetId", "SH-G5-5");
        // No cards are picked yet, so the screen is given an empty list.
        extras.putSerializable("cardMoneyBeans", new ArrayList<OperateOrderCardMoneyBean>());
        OperateRepairOrderSelectCardActivity cards = AppHost.open(OperateRepairOrderSelectCardActivity.class, extras);
        tapText(cards.findViewById(R.id.recyclerView), "储值卡G5");
        tap(cards.findViewById(R.id.layout_bottom_confirm));
        assertEquals(521, shadowOf(cards).getResultCode());
    }

    @Test
    public void aServicePackageMustBePickedFromTheListedOnes() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/listServicePackPage", json("packName", "小保养套餐G5", "packCode", "TC-G5"));
        // The package screen is opened with no extras.
        OperateRepairOrderServicePackageActivity packs = AppHost.open(OperateRepairOrderServicePackageActivity.class, null);
        assertTrue(rows(packs.findViewById(R.id.recyclerView)).contains("TC-G5 小保养套餐G5"));
        // Confirming with nothing picked only shows the toast 请选择服务套餐.
        tap(packs.findViewById(R.id.tv_ok));
        assertEquals("请选择服务套餐", toast());
    }

    @Test
    public void unsettledOrdersOfTheCustomerAreListedAndOpenTheirDetails() throws Exception {
        AppHost.signIn("A001", "A002");
        // two customers' repair orders saved and not settled; the next order of the first asks and lists its own
        Bundle mine = with("bean", car("沪G53009"));
        Bundle other = with("bean", car("沪G53019"));
        for (Bundle b : new Bundle[]{mine, other}) {
            // Each bundle gets its car's id under id. The first bundle is reused below for the
            // same customer's next order.
            b.putString("id", ((OperateRepairOrderCarListBean) b.getSerializable("bean")).getCarID());
            // Only the save tap is made, so both orders are saved with no lines and left
            // unsettled.
            tap(AppHost.open(OperateRepairAddOrderActivity.class, b).findViewById(R.id.layout_order_right));
            AppHost.idle();
        }
        OperateRepairAddOrderActivity again = AppHost.open(OperateRepairAddOrderActivity.class, mine);
        // The dialog is polled for rather than read at once.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前客户存在未结算维修单"), 5000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity list = AppHost.start(shadowOf(again).getNextStartedActivity());
        String shown = rows(list.findViewById(R.id.list)).toString();
        // The list must show the state, the plate and an order number of 沪G53009 in that order,
        // and nothing of the other customer's 沪G53019.
        assertTrue(shown, shown.matches(".*待施工.*沪G53009.*WX\\d{12}.*") && !shown.contains("沪G53019"));
        tapText(list.findViewById(R.id.list), "沪G53009");
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpkeepPlanOfTheCarAtItsMileageIsShownAsATable() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryPlan", json("item", "机油G5计划", "interval", "每5000公里"));
        // The car bean goes under ACTION_FORM_KEY, which is also added as the intent's category
        // below.
        Bundle extras = with(UpKeepExcelActivity.ACTION_FORM_KEY, car("沪G53010"));
        extras.putString(UpKeepExcelActivity.ACTION_MIDLE, "15000");
        extras.putString(UpKeepExcelActivity.ACTION_LEVEL, "LY-G5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpKeepExcelActivity.class);
        intent.addCategory(UpKeepExcelActivity.ACTION_FORM_KEY);
        intent.putExtras(extras);
        UpKeepExcelActivity excel = (UpKeepExcelActivity) AppHost.start(intent);
        // The first fragment must be the upkeep plan fragment. Its text is polled for because it
        // may arrive after the screen opens.
        Fragment plan = excel.getSupportFragmentManager().getFragments().get(0);
        assertTrue(plan instanceof UpKeepExtraFragment);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(plan.getView()).stream().anyMatch(t -> t.contains("机油G5计划")), 5000));
    }
    /**
     * Builds an explicit intent to the screen carrying one category, for the screens these tests
     * start by category.
     */
    static Intent categorized(Class<?> screen, String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.addCategory(category);
        return intent;
    }

    @Test
    public void theRepairSettlementShowsTheAmountDue() throws Exception {
        AppHost.signIn();
        OperateWorkOrderRepairListBean.ItemsBean order = order("沪G53011");
        // An amount of 420 shows as ¥420 on the checkout money, and as 420.00 both in txt_discount
        // and from getOrderMoney.
        AppHost.backend().seed("workOrderMarketing/queryCheckOutSetting", json("sheetID", order.getId(), "amountMoney", "420", "isOpenAllInPay", "0"));
        Bundle extras = with("data", order);
        extras.putString("sheetId", order.getId());
        extras.putInt("type", 1);
        OperateRepairOrderSettlementActivity settle = AppHost.open(OperateRepairOrderSettlementActivity.class, extras);
        assertEquals("¥420", text(settle, R.id.tv_order_checkout_money));
        assertEquals("420.00", text(settle, R.id.txt_discount));
        assertEquals("420.00", settle.getOrderMoney());
    }

    /** Opens the settlement at 420.00 earning a point a yuan, and returns the coupons of 100.00 chosen. */
    static Activity settledWithCoupons(Class<? extends Activity> type, String plate) throws Exception {
        AppHost.signIn();
        OperateWorkOrderRepairListBean.ItemsBean order = order(plate);
        // With integralAddScale 1, the 420.00 due earns 420 points, as the assert below checks.
        AppHost.backend().seed("workOrderMarketing/queryCheckOutSetting", json("sheetID", order.getId(), "amountMoney", "420.00", "isOpenAllInPay", "0", "integralAddScale", "1"));
        Bundle extras = with("data", order);
        extras.putString("sheetId", order.getId());
        extras.putInt("type", 1);
        Activity settle = AppHost.open(type, extras);
        assertEquals("420", text(settle, R.id.et_the_integral));
        // The coupon result is built by hand: a total of 100.00 and one coupon id, Q- plus the
        // plate.
        Intent chosen = new Intent().putExtra("total", "100.00").putStringArrayListExtra("checkIds", new ArrayList<>(Arrays.asList("Q-" + plate)));
        // The result goes straight to onActivityResult with request 9 and result 4, so no coupon
        // screen is opened; both settlement classes are handled.
        if (settle instanceof OperateRepairOrderSettlementActivity) ((OperateRepairOrderSettlementActivity) settle).onActivityResult(9, 4, chosen);
        else ((OperateOrderSettlementActivity) settle).onActivityResult(9, 4, chosen);
        return settle;
    }

    @Test
    public void chosenCouponsLowerThePointsTheRepairSettlementEarns() throws Exception {
        // 420.00 less the 100.00 of coupons leaves 320.00, which earns 320 points at one point a
        // yuan.
        assertEquals("320", text(settledWithCoupons(OperateRepairOrderSettlementActivity.class, "沪G53013"), R.id.et_the_integral));
    }

    @Test
    public void chosenCouponsLowerThePointsTheOrderSettlementEarns() throws Exception {
        // The same check, run on the general order settlement screen.
        assertEquals("320", text(settledWithCoupons(OperateOrderSettlementActivity.class, "沪G53014"), R.id.et_the_integral));
    }

    @Test
    public void personalCreditIsRefusedOnceTheCustomersCreditDeadlineHasPassed() throws Exception {
        AppHost.signIn();
        OperateWorkOrderRepairListBean.ItemsBean order = order("沪G53040");
        // The checkout setting allows 1000 of credit, but its deadline has already passed.
        AppHost.backend().seed("workOrderMarketing/queryCheckOutSetting", json("sheetID", order.getId(), "amountMoney", "420", "isOpenAllInPay", "0",
                "stayInTime", "2020-01-01 00:00:00", "creditMoney", "1000"));
        Bundle extras = with("data", order);
        extras.putString("sheetId", order.getId());
        extras.putInt("type", 1);
        OperateRepairOrderSettlementActivity settle = AppHost.open(OperateRepairOrderSettlementActivity.class, extras);
        ((TextView) settle.findViewById(R.id.edt_credit_person)).setText("100");
        // Setting the text is enough to trigger the check: the toast is shown and the field is
        // emptied.
        assertEquals("记账已截止，无法记账", toast());
        assertEquals("", text(settle, R.id.edt_credit_person));
    }

    @Test
    public void theOrdersWorkItemsAreListedForDispatchAndNeedAWorker() throws Exception {
        AppHost.signIn();
        OperateWorkOrderRepairListBean.ItemsBean order = order("沪G53012");
        // The single work item has an empty workerID, so no worker is assigned to it yet.
        AppHost.backend().seed("workOrderMarketing/queryDispatchedWorkerList", json("sheetID", order.getId(), "itemName", "更换刹车片G5", "workerID", ""));
        // Started with the detail category, with the order id under sheetId.
        Intent intent = categorized(DispatchTaskActivity.class, DispatchTaskActivity.ACTION_DETAIL_VALUE);
        intent.putExtra("sheetId", order.getId());
        DispatchTaskActivity dispatch = (DispatchTaskActivity) AppHost.start(intent);
        assertTrue(rows(dispatch.findViewById(R.id.rv_dispatch_list)).stream().anyMatch(t -> t.contains("更换刹车片G5")));
        tap(dispatch.findViewById(R.id.tv_dispatch_task_confirm));
        // Confirming while a worker is missing only shows the toast 请先选择施工人.
        assertEquals("请先选择施工人", toast());
    }

    @Test
    public void aDispatchedOrderShowsEachProjectsWorkerWhenItsDispatchIsOpenedAgain() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A005", "A012", "A015");
        // One work group, 机修组, with two workers, so each project can be given a different worker.
        AppHost.backend().seed("workOrderMarketing/queryWorkGroups", JsonParser.parseString(
                "{'list':[{'name':'机修组','sub':[{'id':'W-D1','name':'李师傅D'},{'id':'W-D2','name':'王师傅D'}]}]}").getAsJsonObject());
        // Two projects at 100 for one hour each, on a new car, saved, with the details screen
        // open.
        Activity details = projectOrder("沪D17101", "换刹车片D17", "换机油D17");
        tap(details.findViewById(R.id.tv_function_worker));
        Activity dispatch = AppHost.start(shadowOf(details).getNextStartedActivity());
        RecyclerView rows = dispatch.findViewById(R.id.rv_dispatch_list);
        for (String[] pair : new String[][]{{"换刹车片D17", "李师傅D"}, {"换机油D17", "王师傅D"}}) {
            // Each project row opens a popup of workers; the named worker's row is tapped, then
            // the popup's OK.
            tapIn(rows, pair[0], R.id.tv_select_people);
            ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            tap(rowWith(popup.findViewById(R.id.recyclerView_popup_right), pair[1]).findViewById(R.id.item_layout_operate_builder_right));
            tap(popup.findViewById(R.id.tv_popup_ok));
        }
        tap(dispatch.findViewById(R.id.tv_dispatch_task_confirm));
        // Confirming closes the dispatch screen.
        assertTrue(AppHost.waitFor(dispatch::isFinishing, 5000));
        tap(details.findViewById(R.id.tv_function_worker));
        // The dispatch is opened again from the same details screen, and each project row must
        // show its own worker.
        RecyclerView again = AppHost.start(shadowOf(details).getNextStartedActivity()).findViewById(R.id.rv_dispatch_list);
        assertTrue(shown(rowWith(again, "换刹车片D17")), shown(rowWith(again, "换刹车片D17")).contains("李师傅D"));
        assertTrue(shown(rowWith(again, "换机油D17")), shown(rowWith(again, "换机油D17")).contains("王师傅D"));
        // A freshly loaded details screen names the workers in the project lines as 施工人： followed
        // by the name.
        List<String> lines = rows(AppHost.start(new Intent(details.getIntent())).findViewById(R.id.recyclerView_project));
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("施工人：李师傅D", "施工人：王师傅D")));
    }

    /** A new car's repair order of the projects (each at 100 for an hour), saved, with its details open. */
    public static Activity projectOrder(String plate, String... projects) throws Exception {
        // Every project is seeded for the project picker before the order screen is opened.
        for (String p : projects) AppHost.backend().seed("workOrderMarketing/listProjectPage", json("itemName", p, "unitPrice", "100", "workHours", "1"));
        OperateRepairOrderCarListBean car = car(plate);
        Bundle extras = with("bean", car);
        extras.putString("id", car.getCarID());
        OperateRepairAddOrderActivity add = AppHost.open(OperateRepairAddOrderActivity.class, extras);
        RepairRoundTripTest.addThrough(add, "选择项目", p -> {
            // Projects are picked in the given order by tapping their names, and tv_count_save
            // hands them back.
            for (String name : projects) tapText(p.findViewById(R.id.recyclerView), name);
            tap(p.findViewById(R.id.tv_count_save));
        });
        tap(add.findViewById(R.id.layout_order_right));
        AppHost.idle();
        // Answers the save dialog, which starts the details screen that is returned.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        return AppHost.start(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void goodsOfTheOrderArePickedOnlyWithAPickerShownByName() throws Exception {
        AppHost.signIn();
        OperateWorkOrderRepairListBean.ItemsBean order = order("沪G53013");
        // One goods line with a quantity of 1 on the order, and two pickers to choose from.
        AppHost.backend().seed("workOrderMarketing/queryGoodsListForAppPick", json("sheetID", order.getId(), "goodsName", "机油G5领", "qty", "1"));
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员R28甲", "id", "U-R28-1"));
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员R28乙", "id", "U-R28-2"));
        // Only the bill sheet id is filled, and that is all of the order the picking screen is
        // given.
        OperateWorkOrderDetailsBean details = new com.google.gson.Gson().fromJson(
                "{\"billSheet\":{\"id\":\"" + order.getId() + "\"}}", OperateWorkOrderDetailsBean.class);
        Intent intent = categorized(PickingActivity.class, PickingActivity.ACTION_PICKING_VALUE);
        intent.putExtra(PickingActivity.ACTION_PICKING_VALUE, details);
        PickingActivity picking = (PickingActivity) AppHost.start(intent);
        assertTrue(rows(picking.findViewById(R.id.recyclerView_goods)).stream().anyMatch(t -> t.contains("机油G5领")));
        tap(picking.findViewById(R.id.tv_picking_confirm));
        // Confirming before a picker is chosen only shows the toast 请选择领料人.
        assertEquals("请选择领料人", toast());
        tap(picking.findViewById(R.id.select_picking_person));
        // The picker dialog is polled for until it is showing.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        pick("领料员R28乙");
        // The chosen name fills select_picking_person.
        assertEquals("领料员R28乙", ((TextView) picking.findViewById(R.id.select_picking_person)).getText().toString());
        tap(picking.findViewById(R.id.tv_picking_confirm));
        assertTrue(AppHost.waitFor(picking::isFinishing, 5000));
        assertEquals("领料成功", toast());
    }

    @Test
    public void aFreshShopsOrderGoodsArePickedByAStaffMemberOfItsOwnFromItsWarehouses() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A012", "A015");
        // Both goods get a stock of 10 through addGoods, and the two staff members join in the
        // order given.
        addGoods("机油K27", "机滤K27");
        staff("领料甲K27", "施工人员");
        String picker = staff("领料乙K27", "服务顾问");
        PickingActivity picking = pickingOf(orderOf("沪K27101", "K27", "机油K27", "机滤K27"));
        RecyclerView goods = picking.findViewById(R.id.recyclerView_goods);
        assertTrue(rows(goods).toString(), rowWith(goods, "机油K27") != null && rowWith(goods, "机滤K27") != null);
        tap(picking.findViewById(R.id.select_picking_person));
        AppHost.idle();
        // the account and the staff in the order they joined (the wheel's rows are the people themselves)
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelView);
        List<String> people = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) people.add(((PickingPersonBean) wheel.getAdapter().getItem(i)).getName());
        // The wheel holds the signed-in account and both staff members, with the one added first
        // listed first.
        assertTrue(people.toString(), people.contains(ShareUtils.getUserName()) && people.indexOf("领料甲K27") < people.indexOf("领料乙K27"));
        // pick matches a wheel item by its string form, so the bean is turned into text with
        // String.valueOf.
        pick(String.valueOf(wheel.getAdapter().getItem(people.indexOf("领料乙K27"))));
        // Tapping a goods row's builder opens the warehouse wheel for that line.
        tap(rowWith(goods, "机滤K27").findViewById(R.id.item_layout_repair_order_goods_builder));
        AppHost.idle();
        // CardSaleTest.wheel reads the open wheel, which lists three warehouses in this order.
        assertEquals(Arrays.asList("主仓库", "配件仓", "油品仓"), CardSaleTest.wheel());
        pick("配件仓");
        AppHost.idle();
        assertTrue(shown(rowWith(goods, "机滤K27")), shown(rowWith(goods, "机滤K27")).contains("配件仓"));
        tap(picking.findViewById(R.id.tv_picking_confirm));
        assertEquals("领料成功", toast());
        assertTrue(picking.isFinishing());
        List<JsonObject> sent = AppHost.backend().sent("workOrderMarketing/pickGoods");
        // The last pickGoods request sent must name the chosen staff member by the value staff
        // returned for 领料乙K27.
        assertEquals(picker, sent.get(sent.size() - 1).get("RelevanPerson").getAsString());
    }

    @Test
    public void aPickCountRaisedWithPlusStopsAtWhatIsLeftToPick() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A012", "A015");
        addGoods("机滤L27");
        // 机滤L27 is tapped twice in the goods picker, so the order line holds 2.
        PickingActivity picking = pickingOf(orderOf("沪L27101", "L27", "机滤L27", "机滤L27"));
        RecyclerView goods = picking.findViewById(R.id.recyclerView_goods);
        tap(rowWith(goods, "机滤L27").findViewById(R.id.et_picking_result));
        // Types 1.5 as the pick count through the amount entry.
        ProcureTest.amount("1.5");
        AppHost.idle();
        tap(rowWith(goods, "机滤L27").findViewById(R.id.tv_add));
        // 1.5 plus one would be 2.5, but the count stops at the 2 left to pick, shown as 2.00.
        assertEquals("2.00", ((TextView) rowWith(goods, "机滤L27").findViewById(R.id.et_picking_result)).getText().toString());
    }

    @Test
    public void aSurchargeRemarkKeepsWhatIsTypedAfterADot() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A012", "A015");
        OperateRepairOrderCarListBean car = car("沪M27101");
        Bundle extras = with("bean", car);
        extras.putString("id", car.getCarID());
        OperateRepairAddOrderActivity add = AppHost.open(OperateRepairAddOrderActivity.class, extras);
        // Opens a popup of surcharge types. 拖车费 is picked and confirmed, which adds a row with a
        // remark field.
        tap(add.tvRepairOrderAddSurcharge);
        AppHost.idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(popup.findViewById(R.id.recyclerView), "拖车费");
        tap(popup.findViewById(R.id.tv_popup_ok));
        AppHost.idle();
        TextView remark = rowWith(add.recyclerViewSurcharge, "拖车费").findViewById(R.id.item_et_repair_order_surcharge_remark);
        // The remark contains a dot followed by more text and must read back unchanged.
        remark.setText("拖至4S店.含过路费");
        assertEquals("拖至4S店.含过路费", remark.getText().toString());
    }

    @Test
    public void aFreshShopsOrderGoodsArePickedFromItsDetailsThenShowAllPickedAndGoBackToStockWhenReturned() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A012", "A015", "D007", "D003", "D004");
        addGoods("机油P27", "机滤P27");
        staff("领料员P27", "施工人员");
        // Tapping 机滤P27 twice gives 2 of it and 1 of 机油P27. orderOf taps save, and the dialog is
        // answered below.
        OperateRepairAddOrderActivity add = orderOf("沪P27101", "P27", "机油P27", "机滤P27", "机滤P27");
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity details = AppHost.start(shadowOf(add).getNextStartedActivity());
        // Lets the details screen's 领料 request finish before the started sheet is read.
        tap(details.findViewById(R.id.tv_function_picking));
        AppHost.idle();
        // the picking sheet: each line's quantity and what is picked of it (none yet)
        Activity sheet = AppHost.start(shadowOf(details).getNextStartedActivity());
        RecyclerView parts = sheet.findViewById(R.id.list_goods);
        assertTrue(shown(rowWith(parts, "机油P27")), shown(rowWith(parts, "机油P27")).endsWith(", 1, 0, 选中]"));
        assertTrue(shown(rowWith(parts, "机滤P27")), shown(rowWith(parts, "机滤P27")).endsWith(", 2, 0, 选中]"));
        tap(sheet.findViewById(R.id.txt_pick));
        // txt_pick opens the picking screen for the sheet's lines.
        Activity picking = AppHost.start(shadowOf(sheet).getNextStartedActivity());
        RecyclerView goods = picking.findViewById(R.id.list);
        // The 10 is the start stock that addGoods gave; the quantity is 2 with none picked yet.
        assertTrue(shown(rowWith(goods, "机滤P27")), shown(rowWith(goods, "机滤P27")).contains("2, 0, 10, 2"));
        assertTrue(shown(rowWith(goods, "机油P27")), shown(rowWith(goods, "机油P27")).contains("1, 0, 10, 1"));
        tap(picking.findViewById(R.id.txt_person));
        AppHost.idle();
        pick("领料员P27");
        // 机滤P27 is switched to 配件仓 through its row's warehouse wheel.
        tapIn(goods, "机滤P27", R.id.txt_warehouse);
        AppHost.idle();
        pick("配件仓");
        AppHost.idle();
        assertTrue(shown(rowWith(goods, "机滤P27")).contains("配件仓"));
        tap(picking.findViewById(R.id.layout_bottom));
        // Picking all lines shows 领料成功 and closes the screen.
        assertEquals("领料成功", toast());
        assertTrue(picking.isFinishing());
        tap(details.findViewById(R.id.tv_function_picking));
        // With every line picked, 领料 on the details screen only shows the toast 您已全部领料完成.
        assertEquals("您已全部领料完成", toast());
        // 退料 of the picked 机滤: its line is to pick again, and its stock is back at 10
        sheet = AppHost.start(new Intent(sheet.getIntent()));
        // Selecting the 机滤P27 row before txt_return sends only that line to the return screen.
        tap(rowWith(sheet.findViewById(R.id.list_goods), "机滤P27"));
        tap(sheet.findViewById(R.id.txt_return));
        Activity back = AppHost.start(shadowOf(sheet).getNextStartedActivity());
        // The return screen lists that one line with its 2 picked.
        assertEquals("[ 机滤P27 机滤P27  , 2, [删除], 退料数量]", rows(back.findViewById(R.id.list)).toString());
        tap(back.findViewById(R.id.txt_person));
        AppHost.idle();
        pick("领料员P27");
        tap(back.findViewById(R.id.layout_bottom));
        assertEquals("退料入库成功", toast());
        // After the return, 机滤P27 is back to 0 picked of 2, while 机油P27 stays at 1 picked of 1.
        tap(details.findViewById(R.id.tv_function_picking));
        AppHost.idle();
        sheet = AppHost.start(shadowOf(details).getNextStartedActivity());
        parts = sheet.findViewById(R.id.list_goods);
        assertTrue(shown(rowWith(parts, "机滤P27")), shown(rowWith(parts, "机滤P27")).endsWith(", 2, 0, 选中]"));
        assertTrue(shown(rowWith(parts, "机油P27")), shown(rowWith(parts, "机油P27")).endsWith(", 1, 1, 选中]"));
        tap(sheet.findViewById(R.id.txt_pick));
        goods = AppHost.start(shadowOf(sheet).getNextStartedActivity()).findViewById(R.id.list);
        // The 2 returned are back in stock, so 机滤P27 shows its stock of 10 again.
        assertTrue(shown(rowWith(goods, "机滤P27")), shown(rowWith(goods, "机滤P27")).contains("2, 0, 10, 2"));
    }

    /** Goods of the shop, each at 50 with a start stock of 10. */
    private static void addGoods(String... names) {
        // Each name serves as both name and code, so a search by the name finds the good.
        for (String g : names) {
            Map<String, Object> goods = new HashMap<>();
            goods.put("goodsName", g);
            goods.put("goodsCode", g);
            goods.put("unitPrice", "50");
            goods.put("qty", "10");
            RetrofitUtil.getInstance().getApiService().addLocalGoods(goods).blockingFirst();
        }
    }

    /** The picking sheet of a repair order just saved, opened as its details screen's 领料 opens it. */
    private static PickingActivity pickingOf(OperateRepairAddOrderActivity add) {
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The saved order's id is read from the data extra of the details intent that the save
        // dialog starts.
        String sheet = ((OperateWorkOrderRepairListBean.ItemsBean) shadowOf(add).getNextStartedActivity().getSerializableExtra("data")).getId();
        Intent intent = categorized(PickingActivity.class, PickingActivity.ACTION_PICKING_VALUE);
        // The picking screen gets an order details bean holding only the bill sheet id, as in the
        // plain picking test.
        intent.putExtra(PickingActivity.ACTION_PICKING_VALUE, new Gson().fromJson("{'billSheet':{'id':'" + sheet + "'}}", OperateWorkOrderDetailsBean.class));
        return (PickingActivity) AppHost.start(intent);
    }

    /** A new car's repair order being added, its goods found by the search and added one tap a name, then saved. */
    private static OperateRepairAddOrderActivity orderOf(String plate, String search, String... taps) throws Exception {
        OperateRepairOrderCarListBean car = car(plate);
        Bundle extras = with("bean", car);
        extras.putString("id", car.getCarID());
        OperateRepairAddOrderActivity add = AppHost.open(OperateRepairAddOrderActivity.class, extras);
        RepairRoundTripTest.addThrough(add, "选择商品", p -> {
            search(p, search);
            // Each tap adds one of the named good, so a name given twice gives a quantity of 2.
            for (String name : taps) tapIn(p.findViewById(R.id.recyclerView), name, R.id.img_add);
            tap(p.findViewById(R.id.tv_count_save));
        });
        // Taps save but leaves the save dialog for the caller to answer.
        tap(add.findViewById(R.id.layout_order_right));
        return add;
    }
}
