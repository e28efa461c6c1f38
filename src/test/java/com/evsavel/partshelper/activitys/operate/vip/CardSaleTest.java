/*
 * Sells a stored-value card through CardMoneyBuyActivity and a times card through
 * OperateVipMeteringTransactActivity, each reached by searching a car list for the owner and
 * tapping the plate. Tests seed packages, salesmen and pay methods into the backend. Package
 * choice goes through a list started for result, and the test feeds that result back with
 * receiveResult. sellAndConfirm picks the salesman and pay method from wheel dialogs and confirms,
 * and done polls for the success dialog. The checks then read the car's details, the sheet opened
 * from that dialog's yes button, or the request the backend received.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectCardMoneyActivity;
import com.evsavel.partshelper.qwj.ui.operate.OperateUiTest;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static com.evsavel.partshelper.activitys.operate.vip.VipTest.fromCarList;
import static com.evsavel.partshelper.activitys.operate.vip.VipTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selling a stored-value card and a times card to a car's owner, from the card screens' car lists. */
@RunWith(RobolectricTestRunner.class)
public class CardSaleTest {

    /** A salesman and a pay method of the shop (server data), picked on the sale screen, which is then confirmed. */
    static void sellAndConfirm(android.app.Activity buy, String salesman, String payMethod) {
        // Each tap opens a wheel dialog, and AppHost.idle runs pending work so the dialog exists
        // before pick looks for the row by its text.
        tap(buy.findViewById(R.id.tv_repair_sale_name));
        AppHost.idle();
        pick(salesman);
        tap(buy.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        pick(payMethod);
        // Confirm comes only after both choices, because the sale screen refuses to confirm
        // without a salesman, as VipTest shows.
        tap(buy.findViewById(R.id.layout_bottom_confirm));
        AppHost.idle();
    }

    /** A staff member added in 员工管理, the way its add screen sends one (system roles joined by commas). */
    public static String staff(String name, String roles) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("name", name);
        form.put("phone", "13900002727");
        form.put("typeOfWork", "维修技师");
        form.put("roleName", roles);
        // Every staff member gets the same phone and work type; only the name and the comma-joined
        // roles differ between calls.
        RetrofitUtil.getInstance().getApiService().addUsers(form).blockingFirst();
        // reduce keeps the last matching record, so the newest id is returned when this name has
        // been added more than once on the shared backend. If there is no match at all, get throws
        // NoSuchElementException.
        return AppHost.backend().records("users").stream().filter(r -> r.has("name") && name.equals(r.get("name").getAsString()))
                .reduce((a, b) -> b).get().get("id").getAsString();
    }

    /** The rows of the wheel the screen has just shown, as it shows them. */
    public static List<String> wheel() {
        // Reads only the most recently shown dialog, so it has to be called right after the tap
        // that opens the wheel and an idle.
        WheelView w = ShadowDialog.getLatestDialog().findViewById(R.id.wheelView);
        List<String> out = new ArrayList<>();
        // String.valueOf turns each item into the text that matching by name needs.
        for (int i = 0; i < w.getAdapter().getItemsCount(); i++) out.add(String.valueOf(w.getAdapter().getItem(i)));
        return out;
    }

    static boolean done() {
        // A null latest dialog, one that has closed, or one without the success text all count as
        // not done, which keeps waitFor polling until the timeout.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains("办理成功");
    }

    /** What the details of the car with the plate show (its owner's cards among them). */
    static String carDetails(String plate) throws Exception {
        // The car id is looked up by plate, and the returned string joins every text in the
        // details window for contains checks.
        String car = OperateUiTest.idOf("carInfoMarketing", "plateNumber", plate);
        return AppHost.texts(AppHost.open(OperateCarDetailsActivity.class, OperateUiTest.extras("id", car)).getWindow().getDecorView()).toString();
    }

    @Test
    public void aStoredValueCardSoldToTheOwnerSaysDone() throws Exception {
        AppHost.signIn("B016");
        // Two owners whose names share a prefix, so searching for the first can also bring up the
        // second; the check below proves only the tapped car reaches the sale screen.
        addCar("沪V18001", "车主V18储", "");
        addCar("沪V18002", "车主V18储乙", "");
        // A package charging 500 with a gift of 50 for an amount of 550; the car details later
        // list that name with 550.
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackMoneyList",
                json("packName", "充500送50V18", "packNameSelect", "充500送50V18", "chargeMoney", "500", "giftMoney", "50", "amountMoney", "550", "isChange", "true"));
        AppHost.backend().seed("workOrderMarketing/querySaleUsers", json("name", "销售V18", "id", "U-V18"));
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金V18"));
        CardMoneyBuyActivity buy = (CardMoneyBuyActivity) fromCarList(AppHost.open(CardMoneyBuySelectCarListActivity.class, type(4)), "车主V18储", "沪V18001");
        ((EditText) buy.findViewById(R.id.et_add_card_number)).setText("VIP-V18-1");
        choosePackage(buy, "充500送50V18");
        String cars = AppHost.texts(buy.getWindow().getDecorView()).toString();
        // Passing the screen texts as the message shows what was on screen if the assertion fails.
        assertTrue(cars, cars.contains("沪V18001") && !cars.contains("沪V18002"));
        sellAndConfirm(buy, "销售V18", "现金V18");
        // The latest toast is the failure message, so a timeout reports any error the sale showed.
        assertTrue(String.valueOf(toast()), AppHost.waitFor(CardSaleTest::done, 5000));
        assertTrue(carDetails("沪V18001").contains("充500送50V18, ¥ 550, 连锁共享"));
    }

    @Test
    public void aTimesCardSoldToTheOwnerSaysDone() throws Exception {
        AppHost.signIn("B019");
        addCar("沪V18003", "车主V18计", "");
        addCar("沪V18004", "车主V18计乙", "");
        // applyShopId ties the package to the shop seeded on the next line, whose name then
        // appears in the car details.
        String pack = AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackageList", json("packName", "洗车十次卡V18", "packMoney", "400.00", "packPrice", "300.00", "applyShopId", "SHOP-V18")).get("id").getAsString();
        AppHost.backend().seed("unionTransferSheeApi/queryOutUnionTransferSheetShopList", json("id", "SHOP-V18", "shopName", "分店V18"));
        // what the package holds (server data): the sale sends it, and is not sent for a package that holds nothing
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackageTimesDetailList", json("packId", pack, "flowName", "洗车V18", "flowQty", "10", "flowType", "0"));
        // This item has an expiry date while the one above has none; the sheet shows the date for
        // this one and a no-expiry label for the other.
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackageTimesDetailList", json("packId", pack, "flowName", "打蜡V18", "flowQty", "2", "flowType", "0", "expireDate", "2031-06-30 00:00:00"));
        AppHost.backend().seed("workOrderMarketing/querySaleUsers", json("name", "销售V18计", "id", "U-V18-2"));
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "微信V18"));
        OperateVipMeteringTransactActivity buy = (OperateVipMeteringTransactActivity) fromCarList(AppHost.open(OperateVipMeteringActivity.class, type(5)), "车主V18计", "沪V18003");
        tap(buy.findViewById(R.id.tv_add_card_time));
        // The package list is started for result, so its intent is kept to start it by hand and to
        // route the result back.
        Intent choose = shadowOf(buy).getNextStartedActivityForResult().intent;
        OperateVipCardTimeListActivity packs = (OperateVipCardTimeListActivity) AppHost.start(choose);
        tapText(packs.findViewById(R.id.recyclerView), "洗车十次卡V18");
        // 521 is the result code the times-card list sets, which VipTest asserts.
        shadowOf(buy).receiveResult(choose, 521, shadowOf(packs).getResultIntent());
        ((EditText) buy.findViewById(R.id.et_add_card_number)).setText("VIP-V18-2");
        sellAndConfirm(buy, "销售V18计", "微信V18");
        assertTrue(String.valueOf(toast()), AppHost.waitFor(CardSaleTest::done, 5000));
        // The yes button on the success dialog starts the sale sheet, which is read as the next
        // started activity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        String sheet = AppHost.texts(AppHost.start(shadowOf(buy).getNextStartedActivity()).getWindow().getDecorView()).toString();
        // Besides both items, the sheet must show a code of JK followed by twelve digits.
        assertTrue(sheet, sheet.contains("打蜡V18, 2, 2031-06-30") && sheet.contains("洗车V18, 10, 永久") && sheet.matches(".*JK\\d{12}.*"));
        assertTrue(carDetails("沪V18003").contains("洗车十次卡V18, 分店V18"));
    }

    @Test
    public void aFreshShopSellsItsPackageByTheAccountOrAStaffMemberOfItsOwn() throws Exception {
        AppHost.signIn("B016");
        addCar("沪K27001", "车主K27储", "");
        staff("销售甲K27", "服务顾问");
        // Two staff with different role strings; only the second's id is kept, to match against
        // the saved sale.
        String seller = staff("销售乙K27", "施工人员");
        CardMoneyBuyActivity buy = (CardMoneyBuyActivity) fromCarList(AppHost.open(CardMoneyBuySelectCarListActivity.class, type(4)), "车主K27储", "沪K27001");
        ((EditText) buy.findViewById(R.id.et_add_card_number)).setText("VIP-K27-1");
        choosePackage(buy, "充1000送100");
        tap(buy.findViewById(R.id.tv_repair_sale_name));
        AppHost.idle();
        // Lists the wheel rows of the salesman dialog the tap just opened.
        List<String> sellers = wheel();
        // the account, then the staff in the order they joined (after what other tests of this backend left)
        int account = sellers.indexOf(ShareUtils.getUserName());
        // indexOf gives -1 for a missing name, so the chain fails if any of the three is absent or
        // out of order.
        assertTrue(sellers.toString(), account >= 0 && account < sellers.indexOf("销售甲K27") && sellers.indexOf("销售甲K27") < sellers.indexOf("销售乙K27"));
        pick("销售乙K27");
        assertEquals("销售乙K27", VipTest.text(buy, R.id.tv_repair_sale_name));
        tap(buy.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        pick("现金");
        tap(buy.findViewById(R.id.layout_bottom_confirm));
        assertTrue(String.valueOf(toast()), AppHost.waitFor(CardSaleTest::done, 5000));
        // Requests to that path from earlier tests on the same backend may come first, so the last
        // one is taken as this sale's.
        List<com.google.gson.JsonObject> sales = AppHost.backend().sent("cardTimesAndCardMoneyBuy/saveCardPrePaidBuy");
        assertEquals(seller, sales.get(sales.size() - 1).get("saleManID").getAsString());
        // The validity shown on the sale screen is read before the dialog is closed, then must be
        // non-empty and appear on the sheet.
        String valid = VipTest.text(buy, R.id.tv_repair_time);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        String sheet = AppHost.texts(AppHost.start(shadowOf(buy).getNextStartedActivity()).getWindow().getDecorView()).toString();
        assertTrue(sheet, !valid.isEmpty() && sheet.contains("有效期：" + valid));
    }

    @Test
    public void aPasswordTickedBeforeThePackageIsChosenIsSentWithTheSale() throws Exception {
        AppHost.signIn("B016");
        addCar("沪K27002", "车主K27密", "");
        // The car list is driven by hand instead of through fromCarList because the sale screen
        // needs an ActivityController here, so its lifecycle can be stepped.
        Activity list = AppHost.open(CardMoneyBuySelectCarListActivity.class, type(4));
        ((EditText) list.findViewById(R.id.et_input)).setText("车主K27密");
        AppHost.idle();
        tapText(list.findViewById(R.id.recyclerView), "沪K27002");
        // setup runs create, start and resume, and the controller is kept for the pause and
        // restart below.
        ActivityController<CardMoneyBuyActivity> controller = Robolectric.buildActivity(CardMoneyBuyActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        AppHost.idle();
        CardMoneyBuyActivity buy = controller.get();
        ((EditText) buy.findViewById(R.id.et_add_card_number)).setText("VIP-K27-2");
        // The password box is ticked and both password fields are filled before any package is
        // chosen.
        tap(buy.findViewById(R.id.checkbox));
        ((EditText) buy.findViewById(R.id.et_password)).setText("654321");
        ((EditText) buy.findViewById(R.id.et_password_01)).setText("654321");
        // the package list covers the sale screen, which comes back to the front with the choice
        controller.pause().stop();
        choosePackage(buy, "充1000送100");
        // Bringing the screen back to the front is the step whose effect on the typed password is
        // tested; the sent request below must still carry it.
        controller.restart().start().resume();
        AppHost.idle();
        // The signed-in account's own name is offered as a salesman, as the previous test shows.
        sellAndConfirm(buy, ShareUtils.getUserName(), "现金");
        assertTrue(String.valueOf(toast()), AppHost.waitFor(CardSaleTest::done, 5000));
        List<com.google.gson.JsonObject> sales = AppHost.backend().sent("cardTimesAndCardMoneyBuy/saveCardPrePaidBuy");
        assertEquals("654321", sales.get(sales.size() - 1).get("password").getAsString());
    }

    /** Chooses the stored-value package of that name from the card sale's package list. */
    private static void choosePackage(CardMoneyBuyActivity buy, String name) {
        tap(buy.findViewById(R.id.tv_add_cardmoney_package));
        Intent choose = shadowOf(buy).getNextStartedActivityForResult().intent;
        OperateSelectCardMoneyActivity packs = (OperateSelectCardMoneyActivity) AppHost.start(choose);
        tapText(packs.findViewById(R.id.recyclerView), name);
        // Whatever result code the package list set is passed through unchanged, unlike the times
        // card, whose code is given as 521.
        shadowOf(buy).receiveResult(choose, shadowOf(packs).getResultCode(), shadowOf(packs).getResultIntent());
    }
}
