/*
 * Drives the purchase (采购) screens under Robolectric, from picking a supplier and goods to saving,
 * editing, settling and filtering orders. Helpers set data up through the app's own API service,
 * each waiting on blockingFirst so the data exists before a screen opens. saveOrder returns the
 * new order's id, and order(id) reads the backend's purchaseMarketing record back so a test can
 * check what a screen sent. When one screen starts another for a result, the test keeps the
 * started intent and passes the result back with receiveResult. Dialog and popup helpers read the
 * latest dialog or popup, so they must run right after the tap that opens it.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pull;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapTitleRight;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static com.evsavel.partshelper.activitys.operate.vip.CardSaleTest.staff;
import static com.evsavel.partshelper.activitys.operate.vip.CardSaleTest.wheel;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProcureTest {

    /**
     * Casts the view to TextView, so the id must name a TextView on that screen; the text is
     * returned as a plain String for assertEquals.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The contact name is built from the supplier name, so each supplier gets its own contact;
     * blockingFirst returns only after the response, so the supplier is listed once a picker
     * opens.
     */
    static void addSupplier(String name) {
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", name);
        form.put("contactor", "联系人" + name);
        RetrofitUtil.getInstance().getApiService().addSuppliers(form).blockingFirst();
    }

    /**
     * The sale price is always "80"; tests set their own purchase prices on the order lines, so
     * this value never reaches a total they check.
     */
    static void addGoods(String name, String code) {
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", name);
        form.put("goodsCode", code);
        form.put("salePrice", "80");
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
    }

    /** Opens the order screen the way the supplier picker does, for the named supplier. */
    static OperateProcureAddOrderActivity orderFor(String supplier) {
        // The picker starts the order screen on a row tap, so the next started intent is taken
        // from its shadow and started; the cast assumes that screen is the add-order activity.
        OperateProcureSelectSupplierActivity suppliers = AppHost.open(OperateProcureSelectSupplierActivity.class, null);
        tapText(suppliers.findViewById(R.id.recyclerView), supplier);
        return (OperateProcureAddOrderActivity) AppHost.start(shadowOf(suppliers).getNextStartedActivity());
    }

    /** Saves a purchase order with the given goods lines through the app's own request and returns its id. */
    static String saveOrder(String supplier, String buyer, String... lines) {
        // The supplier id is "S-" plus the name, which is how the settle test's seeded prepaid
        // record (supplierID "S-供应商G5庚") ties to its order.
        Map<String, Object> form = new HashMap<>();
        form.put("supplierId", "S-" + supplier);
        form.put("supplierName", supplier);
        form.put("buyName", buyer);
        form.put("purchaseTime", "2024-05-01 10:00:00");
        // The lines are joined by Arrays.toString: one line "{...}" becomes "[{...}]", and no
        // lines gives "[]", an order with no goods.
        form.put("purchaseDetail", Arrays.toString(lines));
        // The response's data is taken as the new order's id, and the details, edit and settle
        // screens are opened with it.
        return RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(form).blockingFirst().getData().toString();
    }

    static JsonObject order(String id) throws Exception {
        // Scans the stored purchaseMarketing records for the matching id; get() throws
        // NoSuchElementException if no record has it, failing the test.
        return AppHost.backend().records("purchaseMarketing").stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().get();
    }

    /** Types the value into the open amount dialog and confirms it. */
    public static void amount(String value) {
        // Always the latest dialog, so this must run right after the tap that opens the amount
        // dialog, or it types into an older one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_message)).setText(value);
        tap(dialog.findViewById(R.id.tv_dialog_ok));
    }

    @Test
    public void anOrderKeepsTheTypedPricesAndShowsTheLinesTotalOnItsDetailsAndTheList() throws Exception {
        AppHost.signIn("C0003");
        addSupplier("供应商P24");
        addGoods("刹车盘P24", "SCP-P24");
        addGoods("火花塞P24", "HHS-P24");
        AppHost.backend().seed("purchaseMarketing/listUsersByRole", json("name", "采购员P24"));
        // The order screen is opened through the supplier picker, so it starts with that supplier
        // already set.
        OperateProcureAddOrderActivity order = orderFor("供应商P24");
        tap(order.findViewById(R.id.tv_procure_order_choose_goods));
        // The goods picker is started for a result; its intent is kept so the result can be handed
        // back to the order screen at the receiveResult call below.
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        OperateProcureSelectGoodsActivity goods = (OperateProcureSelectGoodsActivity) AppHost.start(choose);
        for (String name : new String[]{"刹车盘P24", "火花塞P24"}) tapIn(goods.findViewById(R.id.recyclerView), name, R.id.img_add);
        tap(goods.findViewById(R.id.tv_count_save));
        // Robolectric does not deliver results between activities on its own, so the picker's
        // result code and intent are passed to the order screen by hand.
        shadowOf(order).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        RecyclerView lines = order.findViewById(R.id.recyclerView_goods);
        // Each row is {goods name, price, count}; for every goods line the price field and then
        // the count field open the amount dialog in turn.
        String[][] typed = {{"刹车盘P24", "38.50", "4"}, {"火花塞P24", "150", "1"}};
        for (String[] t : typed) {
            tapIn(lines, t[0], R.id.item_et_procure_order_goods_price);
            amount(t[1]);
            tapIn(lines, t[0], R.id.item_et_procure_order_goods_count);
            amount(t[2]);
        }
        tap(order.findViewById(R.id.tv_procure_order_name));
        // The buyer list loads after the tap, so the looper is idled before a buyer is picked from
        // the wheel.
        AppHost.idle();
        pick("采购员P24");
        tap(order.findViewById(R.id.tv_order_save));
        AppHost.idle();
        // Saving shows a confirm dialog, and its yes button is what starts the details screen
        // taken next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity details = AppHost.start(shadowOf(order).getNextStartedActivity());
        // The total is 38.50 × 4 = 154.00 plus 150 × 1 = 150.00, which gives 304.00.
        assertEquals("¥304.00", text(details, R.id.tv_procure_order_details_receivable_total));
        // The order number shown is "CG" followed by twelve digits.
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).toString().matches(".*单号, CG\\d{12},.*"));
        assertTrue(shown(rowWith(details.findViewById(R.id.recyclerView_goods), "刹车盘P24")).contains("采购单价: 38.50"));
        // The price typed as "150" is shown with two decimals, as "150.00".
        assertTrue(shown(rowWith(details.findViewById(R.id.recyclerView_goods), "火花塞P24")).contains("采购单价: 150.00"));
        assertFalse(AppHost.texts(details.getWindow().getDecorView()).contains("[暂未添加商品]"));
        OperatePurchaseOrderManageActivity manage = AppHost.open(OperatePurchaseOrderManageActivity.class, null);
        // The list row for the supplier shows both the order number and the same 304.00 total as
        // the details.
        assertTrue(shown(rowWith(manage.findViewById(R.id.recyclerView), "供应商P24")).matches(".*CG\\d{12}.*¥304.00.*"));
    }

    @Test
    public void aPickedSupplierStartsAnOrderForIt() throws Exception {
        AppHost.signIn();
        addSupplier("供应商G5丙");
        OperateProcureAddOrderActivity order = orderFor("供应商G5丙");
        assertEquals("供应商G5丙", text(order, R.id.tv_operate_supplier_name));
    }

    @Test
    public void goodsGivenACountGoBackToTheOrder() throws Exception {
        AppHost.signIn();
        addGoods("刹车盘G5", "SCP-G5");
        OperateProcureSelectGoodsActivity goods = AppHost.open(OperateProcureSelectGoodsActivity.class, null);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        tapText(list, "刹车盘G5");
        // The loop taps the add button of each visible row whose text holds the goods name, so one
        // matching row gives a count of "1".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains("刹车盘G5"))) tap(list.getChildAt(i).findViewById(R.id.img_add));
        }
        tap(goods.findViewById(R.id.tv_count_save));
        // The picker reports its goods with result code 300 and puts the list under the extra
        // "goods_data".
        assertEquals(300, shadowOf(goods).getResultCode());
        List<?> picked = (List<?>) shadowOf(goods).getResultIntent().getSerializableExtra("goods_data");
        assertEquals("刹车盘G5", ((OperateProcureSelectGoodsBean.ItemsBean) picked.get(0)).getGoodsName());
        assertEquals("1", ((OperateProcureSelectGoodsBean.ItemsBean) picked.get(0)).getCount());
    }

    @Test
    public void anOrderNeedsABuyerAndOnceSavedOpensItsDetails() throws Exception {
        AppHost.signIn();
        addSupplier("供应商G5丁");
        AppHost.backend().seed("purchaseMarketing/listUsersByRole", json("name", "采购员G5"));
        OperateProcureAddOrderActivity order = orderFor("供应商G5丁");
        // Saving with no buyer chosen is refused with a toast, and nothing is saved; a buyer is
        // picked only after this check.
        tap(order.findViewById(R.id.tv_order_save));
        assertEquals("请选择采购人", toast());
        tap(order.findViewById(R.id.tv_procure_order_name));
        AppHost.idle();
        pick("采购员G5");
        tap(order.findViewById(R.id.tv_order_save));
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        // The dialog that appears after saving must show "保存成功" before its yes button opens the
        // details.
        assertTrue(AppHost.texts(saved.getWindow().getDecorView()).contains("保存成功"));
        tap(saved.findViewById(R.id.yes));
        Intent details = shadowOf(order).getNextStartedActivity();
        assertEquals(OperateProcureAddOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The order id handed to the details screen is looked up in the backend, and its stored
        // buyName must be the buyer picked on the wheel.
        assertEquals("采购员G5", order(details.getStringExtra("orderId")).get("buyName").getAsString());
    }

    @Test
    public void aSavedOrderShowsItsSupplierAndStateAndOffersTheEdit() throws Exception {
        AppHost.signIn("C0003");
        String id = saveOrder("供应商G5戊", "采购员G5");
        Bundle extras = new Bundle();
        extras.putString("orderId", id);
        // The details screen needs the id under the extra "orderId", the same key the list and the
        // save flow pass.
        OperateProcureAddOrderDetailsActivity details = AppHost.open(OperateProcureAddOrderDetailsActivity.class, extras);
        assertEquals("供应商G5戊", text(details, R.id.item_tv_operate_supplier_name));
        // A freshly saved order with nothing stocked in or paid reads 已保存-未结算.
        assertEquals("已保存-未结算", text(details, R.id.tv_procure_order_details_state));
        tap(details.findViewById(R.id.tv_function_sale_update));
        Intent update = shadowOf(details).getNextStartedActivity();
        assertEquals(OperateProcureUpdateOrderActivity.class.getName(), update.getComponent().getClassName());
        // The edit button passes the same order id on to the update screen.
        assertEquals(id, update.getStringExtra("orderId"));
    }

    @Test
    public void pullingAnOrdersDetailsReloadsThem() throws Exception {
        AppHost.signIn();
        String id = saveOrder("供应商P50", "采购员P50");
        Bundle extras = new Bundle();
        extras.putString("orderId", id);
        OperateProcureAddOrderDetailsActivity details = AppHost.open(OperateProcureAddOrderDetailsActivity.class, extras);
        assertEquals("供应商P50", text(details, R.id.item_tv_operate_supplier_name));
        // The backend is given a changed supplier name only after the screen first loaded, so the
        // new name can appear only if the pull asks for the order again.
        AppHost.backend().seed("purchaseMarketing/getPurchaseById", json("id", id, "supplierName", "供应商P50改"));
        pull(details.findViewById(R.id.tv_procure_order_details_state));
        assertEquals("供应商P50改", text(details, R.id.item_tv_operate_supplier_name));
    }

    @Test
    public void theEditSavesTheOrderUnderItsId() throws Exception {
        AppHost.signIn();
        // One line with count 2 at 38.50.
        String id = saveOrder("供应商G5己", "采购员G5", "{'goodsName':'刹车盘G5','count':'2','costPriceX':'38.50'}");
        Bundle extras = new Bundle();
        extras.putString("orderId", id);
        OperateProcureUpdateOrderActivity update = AppHost.open(OperateProcureUpdateOrderActivity.class, extras);
        assertEquals("供应商G5己", text(update, R.id.tv_operate_supplier_name));
        assertEquals("38.50", ((TextView) rowWith(update.findViewById(R.id.recyclerView_goods), "刹车盘G5").findViewById(R.id.item_et_procure_order_goods_price)).getText().toString());
        // The amount shown is 2 × 38.50 = 77.00.
        assertEquals("77.00", text(update, R.id.tv_order_amount));
        ((TextView) update.findViewById(R.id.et_procure_order_remark)).setText("加急G5");
        tap(update.findViewById(R.id.tv_order_save));
        // The save finishes the screen once the request returns; the test waits up to 5000 ms for
        // that.
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertEquals("修改成功", toast());
        // The remark typed on the screen is stored as the order's comment.
        assertEquals("加急G5", order(id).get("comment").getAsString());
        // The line's price is read back from the stored order's first purchaseDetail entry under
        // costPrice.
        assertEquals("38.50", order(id).getAsJsonArray("purchaseDetail").get(0).getAsJsonObject().get("costPrice").getAsString());
    }

    /** Opens the details of the stocked-in order and its 结算 screen. */
    static OperateProcureOrderSettleActivity settle(String id) {
        Bundle extras = new Bundle();
        extras.putString("orderId", id);
        OperateProcureAddOrderDetailsActivity details = AppHost.open(OperateProcureAddOrderDetailsActivity.class, extras);
        assertEquals("全部入库-未结算", text(details, R.id.tv_procure_order_details_state));
        tap(details.findViewById(R.id.tv_function_sale_settle));
        return (OperateProcureOrderSettleActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aSettleDiscountIsRefusedUnlessNothingIsLeftToPayAndASettleLeavesTheRestToPay() throws Exception {
        AppHost.signIn("C0006");
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金"));
        String id = saveOrder("供应商G5庚", "采购员G5", "{'goodsName':'刹车盘G5','count':'2','costPriceX':'100'}");
        String part = saveOrder("供应商G5壬", "采购员G5", "{'goodsName':'火花塞G5','count':'4','costPriceX':'50'}");
        // Both orders are set to inventoryState "1" and checkoutState "0", which the details show
        // as 全部入库-未结算, the state settle() asserts.
        for (String o : new String[]{id, part}) AppHost.backend().seed("purchaseMarketing/getPurchaseById", json("id", o, "inventoryState", "1", "checkoutState", "0"));
        // A prepaid record of 120 is tied to the first order's supplier id, so the deposit picker
        // offers it for that order.
        AppHost.backend().seed("purchaseMarketing/querySupplierPayListInfoMarketing", json("supplierID", "S-供应商G5庚", "code", "YF-G5", "money", "120", "state", "1"));
        OperateProcureOrderSettleActivity settle = settle(id);
        // The first order's remaining payable is its one line, 2 × 100 = 200.00.
        assertEquals("剩余应付：¥200.00", text(settle, R.id.tv_operate_unPay_amount));
        ((TextView) settle.findViewById(R.id.tv_operate_procure_discount_amount)).setText("50");
        tap(settle.findViewById(R.id.layout_deposit));
        // The deposit picker is started for a result; the same intent is reused at the end of the
        // test to open the picker again.
        Intent pick = shadowOf(settle).getNextStartedActivityForResult().intent;
        Activity prepaid = AppHost.start(pick);
        tap(rowWith(prepaid.findViewById(R.id.list), "YF-G5").findViewById(R.id.txt_used));
        shadowOf(settle).receiveResult(pick, shadowOf(prepaid).getResultCode(), shadowOf(prepaid).getResultIntent());
        tap(settle.findViewById(R.id.tv_order_save));
        // With the discount applied, save is refused, and the toast says the remainder must be 0
        // before settling.
        assertEquals("使用了结清优惠，剩余金额必须为0才允许结算", toast());
        ((CheckBox) settle.findViewById(R.id.view_count)).setChecked(true);
        // The settle time shown now is kept, to be found later in the order's other-info rows on
        // its details.
        String settledAt = text(settle, R.id.tv_operate_procure_settle_time);
        tap(settle.findViewById(R.id.tv_order_save));
        assertTrue(AppHost.waitFor(settle::isFinishing, 5000));
        assertEquals("结算成功", toast());
        // The second order is 4 × 50 = 200.00 and is paid 80 in cash, leaving part of it unpaid.
        settle = settle(part);
        String paidAt = text(settle, R.id.tv_operate_procure_settle_time);
        tap(settle.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        // Confirming the pay-method dialog adds the 现金 row whose amount field is filled next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((TextView) rowWith(settle.findViewById(R.id.recyclerView_pay_method), "现金").findViewById(R.id.et_pay_money)).setText("80");
        tap(settle.findViewById(R.id.tv_order_save));
        assertTrue(AppHost.waitFor(settle::isFinishing, 5000));
        // Each row is {order id, state, cumulative, paid, unpaid, settle time}; for the second
        // order 200 − 80 leaves 120.00 unpaid.
        String[][] reopened = {{id, "全部入库-已结算", "¥80.00", "¥120.00", "¥0.00", settledAt}, {part, "全部入库-结算中", "¥0.00", "¥80.00", "¥120.00", paidAt}};
        for (String[] r : reopened) {
            Bundle extras = new Bundle();
            extras.putString("orderId", r[0]);
            OperateProcureAddOrderDetailsActivity details = AppHost.open(OperateProcureAddOrderDetailsActivity.class, extras);
            assertEquals(r[1], text(details, R.id.tv_procure_order_details_state));
            assertEquals(r[2], text(details, R.id.tv_procure_order_details_cumulative_total));
            assertEquals(r[3], text(details, R.id.tv_procure_order_details_pay_total));
            assertEquals(r[4], text(details, R.id.tv_procure_order_details_unPay_total));
            // The bottom action bar is visible only for the part-paid order, and hidden for the
            // one fully settled.
            assertEquals(r[0].equals(part), details.findViewById(R.id.layout_bottom_function_sale).getVisibility() == View.VISIBLE);
            assertTrue(shown(details.findViewById(R.id.recyclerView_other_info)).contains(r[5]));
        }
        prepaid = AppHost.start(pick);
        // Opening the deposit picker again shows YF-G5 at 0.00, since all of its 120 went into the
        // first order.
        assertTrue(AppHost.texts(rowWith(prepaid.findViewById(R.id.list), "YF-G5")).contains("0.00"));
    }

    /** Sets the open filter popup of a purchase or return list to the state and the settle box named ("" none) alone, and confirms. */
    public static void sift(String state, String settle) {
        // The latest popup window is used, so this must follow the tap that opened the filter.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // txt_cancel is tapped before choosing, so the chosen state and box stand alone, as the
        // helper is meant to set them.
        tap(popup.findViewById(R.id.txt_cancel));
        // An empty state taps no state in the list.
        if (!state.isEmpty()) tapText(popup.findViewById(R.id.list), state);
        for (int box : new int[]{R.id.view_check1, R.id.view_check2, R.id.view_check3}) {
            // Boxes are matched by their shown text, and only the box whose text equals settle is
            // tapped.
            if (((CheckBox) popup.findViewById(box)).getText().toString().equals(settle)) tap(popup.findViewById(box));
        }
        tap(popup.findViewById(R.id.txt_ok));
        AppHost.idle();
    }

    @Test
    public void theFilterListsANewOrderAsSavedAndUnsettledAndOneStockedInAndSettledAsSuch() throws Exception {
        AppHost.signIn("C0005", "C0006");
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金"));
        saveOrder("供应商F8甲", "采购员F8", "{'goodsName':'刹车盘F8','count':'2','costPriceX':'50'}");
        // This order is 2 × 50 = 100.00; it is later paid 100 in cash, which settles it in full.
        String done = saveOrder("供应商F8乙", "采购员F8", "{'goodsName':'火花塞F8','count':'2','costPriceX':'50'}");
        Bundle extras = new Bundle();
        extras.putString("orderId", done);
        OperateProcureAddOrderDetailsActivity details = AppHost.open(OperateProcureAddOrderDetailsActivity.class, extras);
        tap(details.findViewById(R.id.tv_function_sale_examine));
        // The examine step starts another screen, and tapping its bottom bar brings the order to
        // 全部入库-未结算, which settle() then asserts.
        tap(AppHost.start(shadowOf(details).getNextStartedActivity()).findViewById(R.id.layout_bottom));
        AppHost.idle();
        OperateProcureOrderSettleActivity settle = settle(done);
        tap(settle.findViewById(R.id.layout_pay_method_btn));
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((TextView) rowWith(settle.findViewById(R.id.recyclerView_pay_method), "现金").findViewById(R.id.et_pay_money)).setText("100");
        tap(settle.findViewById(R.id.tv_order_save));
        assertTrue(AppHost.waitFor(settle::isFinishing, 5000));
        // 全部入库 and 已结算 list the order stocked in and settled; 已保存 with 未结算 the new one
        OperatePurchaseOrderManageActivity manage = AppHost.open(OperatePurchaseOrderManageActivity.class, null);
        // Each row is {state, settle box, supplier that must be listed, supplier that must not}.
        String[][] filters = {{"全部入库", "", "供应商F8乙", "供应商F8甲"}, {"", "已结算", "供应商F8乙", "供应商F8甲"}, {"已保存", "未结算", "供应商F8甲", "供应商F8乙"}};
        for (String[] f : filters) {
            // The title's right button opens the filter popup that sift reads.
            tapTitleRight(manage);
            sift(f[0], f[1]);
            String listed = rows(manage.findViewById(R.id.recyclerView)).toString();
            assertTrue(listed, listed.contains(f[2]) && !listed.contains(f[3]));
        }
    }

    @Test
    public void theOrderListOpensAnOrdersDetails() throws Exception {
        AppHost.signIn();
        String id = saveOrder("供应商G5辛", "采购员G5");
        OperatePurchaseOrderManageActivity manage = AppHost.open(OperatePurchaseOrderManageActivity.class, null);
        tapText(manage.findViewById(R.id.recyclerView), "供应商G5辛");
        Intent details = shadowOf(manage).getNextStartedActivity();
        // Tapping a list row opens the details with that order's id under "orderId".
        assertEquals(id, details.getStringExtra("orderId"));
    }

    @Test
    public void aFreshShopsOrderIsBoughtByAStaffMemberOfItsOwnIntoItsWarehouses() throws Exception {
        AppHost.signIn("C0003");
        addSupplier("供应商K27");
        addGoods("刹车片K27", "SCP-K27");
        addGoods("刹车盘K27", "SCD-K27");
        // Two staff members are added, one with the role 施工人员 and one with no role.
        staff("采购甲K27", "施工人员");
        staff("采购乙K27", "");
        OperateProcureAddOrderActivity order = orderFor("供应商K27");
        tap(order.findViewById(R.id.tv_procure_order_choose_goods));
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity goods = AppHost.start(choose);
        // The picker is searched for "K27" so that both goods rows are loaded before they are
        // tapped.
        search(goods, "K27");
        tapIn(goods.findViewById(R.id.recyclerView), "刹车片K27", R.id.img_add);
        tapIn(goods.findViewById(R.id.recyclerView), "刹车盘K27", R.id.img_add);
        tap(goods.findViewById(R.id.tv_count_save));
        shadowOf(order).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        RecyclerView lines = order.findViewById(R.id.recyclerView_goods);
        tap(rowWith(lines, "刹车盘K27").findViewById(R.id.item_layout_procure_order_goods_warehouse));
        AppHost.idle();
        // A shop signed in this way offers three warehouses in this order on a goods line's
        // warehouse wheel.
        assertEquals(Arrays.asList("主仓库", "配件仓", "油品仓"), wheel());
        pick("油品仓");
        tap(order.findViewById(R.id.tv_procure_order_name));
        AppHost.idle();
        List<String> buyers = wheel();
        // The buyer wheel must contain the signed-in user and list 采购甲K27 before 采购乙K27; the list
        // itself is the failure message.
        assertTrue(buyers.toString(), buyers.contains(ShareUtils.getUserName()) && buyers.indexOf("采购甲K27") < buyers.indexOf("采购乙K27"));
        pick("采购乙K27");
        tap(order.findViewById(R.id.tv_order_save));
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity details = AppHost.start(shadowOf(order).getNextStartedActivity());
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).contains("采购乙K27"));
        String bought = shown(rowWith(details.findViewById(R.id.recyclerView_goods), "刹车盘K27"));
        // The details show the warehouse picked for that line.
        assertTrue(bought, bought.contains("仓库: 油品仓"));
    }
}
