/*
 * Checks entry to both card-sale screens and their required fields, the two sale sheets and the
 * card car list. text, type and fromCarList are shared with CardSaleTest: fromCarList searches a
 * car list for an owner, taps the plate and launches the activity the list recorded. The
 * validation tests press confirm again after each field is filled, proving the order of the
 * checks: card number, then package, then salesman.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectCardMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pull;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * The cast means the id has to belong to a TextView or a subclass such as EditText.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Builds the "type" extra the car lists are opened with; the tests pass 4 for the stored-value
     * list and 5 for the times-card list.
     */
    static Bundle type(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        return b;
    }

    /** Searches the car list for the owner and opens the screen it starts on a tap of the car with the plate. */
    static Activity fromCarList(Activity list, String owner, String plate) {
        ((EditText) list.findViewById(R.id.et_input)).setText(owner);
        // idle lets the typed search finish, so the plate's row exists before tapping it.
        AppHost.idle();
        tapText(list.findViewById(R.id.recyclerView), plate);
        // The tap only records an intent, so the next screen is started from it explicitly.
        return AppHost.start(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aStoredValuePackagePickedForTheCarsOwnerFillsTheAmountsAndASalesmanIsRequired() throws Exception {
        AppHost.signIn("B016");
        addCar("沪G56001", "车主G5储", "");
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackMoneyList",
                json("packName", "充500送50G5", "packNameSelect", "充500送50G5", "chargeMoney", "500", "giftMoney", "50", "amountMoney", "550", "isChange", "true"));
        CardMoneyBuySelectCarListActivity cars = AppHost.open(CardMoneyBuySelectCarListActivity.class, type(4));
        CardMoneyBuyActivity buy = (CardMoneyBuyActivity) fromCarList(cars, "车主G5储", "沪G56001");
        assertEquals("车主G5储", text(buy, R.id.tv_repair_customer_name));
        tap(buy.findViewById(R.id.layout_wechat));
        Dialog bind = ShadowDialog.getLatestDialog();
        ImageView close = bind.findViewById(R.id.img_close);
        // Comparing constant states checks that the close button shows the icon_close drawable,
        // not merely that it has some image.
        assertEquals(buy.getDrawable(R.drawable.icon_close).getConstantState(), close.getDrawable().getConstantState());
        tap(close);
        assertFalse(bind.isShowing());
        // Nothing is filled yet, so the first check to fail is the card number.
        tap(buy.findViewById(R.id.layout_bottom_confirm));
        assertEquals("请输入会员卡号", toast());
        ((EditText) buy.findViewById(R.id.et_add_card_number)).setText("VIP-G5-1");
        tap(buy.findViewById(R.id.layout_bottom_confirm));
        assertEquals("请选择储值套餐", toast());
        tap(buy.findViewById(R.id.tv_add_cardmoney_package));
        Intent choose = shadowOf(buy).getNextStartedActivityForResult().intent;
        OperateSelectCardMoneyActivity packs = (OperateSelectCardMoneyActivity) AppHost.start(choose);
        tapText(packs.findViewById(R.id.recyclerView), "充500送50G5");
        // The chosen package fills the charge and gift fields with its 500 and 50.
        shadowOf(buy).receiveResult(choose, shadowOf(packs).getResultCode(), shadowOf(packs).getResultIntent());
        assertEquals("500", text(buy, R.id.et_charge_money));
        assertEquals("50", text(buy, R.id.et_gift_money));
        tap(buy.findViewById(R.id.layout_bottom_confirm));
        assertEquals("请选择销售人员", toast());
    }

    @Test
    public void aTimesPackagePickedForTheCarsOwnerSetsThePriceAndASalesmanIsRequired() throws Exception {
        AppHost.signIn("B019");
        addCar("沪G56002", "车主G5计", "");
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackageList", json("packName", "洗车十次卡G5", "packMoney", "400", "packPrice", "300"));
        OperateVipMeteringActivity cars = AppHost.open(OperateVipMeteringActivity.class, type(5));
        OperateVipMeteringTransactActivity buy = (OperateVipMeteringTransactActivity) fromCarList(cars, "车主G5计", "沪G56002");
        assertEquals("车主G5计", text(buy, R.id.tv_repair_customer_name));
        tap(buy.findViewById(R.id.tv_add_card_time));
        Intent choose = shadowOf(buy).getNextStartedActivityForResult().intent;
        OperateVipCardTimeListActivity packs = (OperateVipCardTimeListActivity) AppHost.start(choose);
        tapText(packs.findViewById(R.id.recyclerView), "洗车十次卡G5");
        // The times-card list returns with result code 521 rather than a standard one.
        assertEquals(521, shadowOf(packs).getResultCode());
        shadowOf(buy).receiveResult(choose, 521, shadowOf(packs).getResultIntent());
        // The price field takes packPrice (300), not packMoney (400).
        assertEquals("300", text(buy, R.id.et_practical_money));
        ((EditText) buy.findViewById(R.id.et_add_card_number)).setText("VIP-G5-2");
        tap(buy.findViewById(R.id.layout_bottom_confirm));
        assertEquals("请选择销售人员", toast());
    }

    @Test
    public void aStoredValueSaleShowsItsSheet() throws Exception {
        AppHost.signIn();
        String id = AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryCardMoneyDetail",
                json("customerName", "车主G5单", "packName", "充1000G5", "code", "CZ-G5-1")).get("id").getAsString();
        Bundle extras = new Bundle();
        // The stored-value sheet takes its id under "sheetID"; the times-card sheet below uses
        // "sheetId".
        extras.putString("sheetID", id);
        CardMoneyDetailActivity sheet = AppHost.open(CardMoneyDetailActivity.class, extras);
        assertEquals("车主G5单", text(sheet, R.id.tv_customer_name));
        assertEquals("CZ-G5-1", text(sheet, R.id.tv_bill_code));
        // Seeding again with the same id changes the customer name; after pull the new name must
        // show, proving the sheet reloads from the backend.
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryCardMoneyDetail", json("id", id, "customerName", "车主G5改"));
        pull(sheet.findViewById(R.id.tv_customer_name));
        assertEquals("车主G5改", text(sheet, R.id.tv_customer_name));
    }

    @Test
    public void aTimesCardSaleShowsItsSheet() throws Exception {
        AppHost.signIn();
        String id = AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryCardTimesDetail",
                json("customerName", "车主G5次", "packName", "洗车卡G5", "code", "JC-G5-1")).get("id").getAsString();
        Bundle extras = new Bundle();
        extras.putString("sheetId", id);
        OperateVipCardTimeTransactCompleteActivity sheet = AppHost.open(OperateVipCardTimeTransactCompleteActivity.class, extras);
        assertEquals("车主G5次", text(sheet, R.id.tv_customer_name));
        assertEquals("JC-G5-1", text(sheet, R.id.tv_bill_code));
    }

    @Test
    public void theCardCarListFindsCarsByWhatIsTyped() throws Exception {
        AppHost.signIn();
        addCar("沪G56005", "车主G5列", "");
        // The vip list is opened without extras, unlike the two card car lists, which get a type.
        vip list = AppHost.open(vip.class, null);
        ((EditText) list.findViewById(R.id.et_input)).setText("沪G56005");
        AppHost.idle();
        // rows yields each row's text, so any row containing the typed plate passes.
        assertTrue(rows(list.findViewById(R.id.recyclerView)).stream().anyMatch(t -> t.contains("沪G56005")));
    }
}
