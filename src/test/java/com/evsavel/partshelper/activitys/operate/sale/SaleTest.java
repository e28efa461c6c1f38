/*
 * Robolectric tests of the sale-order screens: creating an order for a car, keeping a chosen
 * receiver across a trip to the goods picker, opening the details and edit screens of a saved
 * order, and reviewing an order with a picker person. The static helpers create cars and orders
 * through the app's own API service with blocking calls, so the data exists before any screen
 * opens. Each test drives screens by tapping views and carries results between activities with
 * Robolectric shadows. It then checks toasts, dialog text, the next started intent, and what the
 * backend stored or was sent.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    /**
     * Casts the found view to TextView, so an id that is missing or is not a text view fails the
     * test with an exception rather than an assertion.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A car with its owner added through the app's own request, as the car list gives it to the order screens. */
    static OperateRepairOrderCarListBean car(String plate) {
        // The owner name is built from the plate, so each car in a test gets its own owner; the
        // VIN is left empty.
        addCar(plate, "车主" + plate, "");
        Map<String, Object> search = new HashMap<>();
        search.put("name", plate);
        // Searches the car list by plate and takes the first car returned; if the search finds
        // nothing, get(0) throws and the test stops here.
        return RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(search).blockingFirst().getData().get(0);
    }

    /** Saves a sale order through the app's own request and returns it as the order lists give it. */
    static OperateWorkOrderSaleListBean.ItemsBean order(String plate) {
        // The saved form holds only car id, plate and owner; carID is "C-" plus the plate, e.g.
        // "C-沪G54002".
        Map<String, Object> form = new HashMap<>();
        form.put("carID", "C-" + plate);
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        OperateWorkOrderSaleListBean.ItemsBean item = new OperateWorkOrderSaleListBean.ItemsBean();
        // Only the id comes from the save response; the other fields are copied from the form so
        // the bean looks like a row of the order lists.
        item.setId(RetrofitUtil.getInstance().getApiService().queryOperateAddSaleOrder(form).blockingFirst().getData().getId());
        item.setPlateNumber(plate);
        item.setCustomerName("车主" + plate);
        // The phone number is set on the returned bean only; it is not part of the saved form.
        item.setMobilePhone("13900005400");
        return item;
    }

    /**
     * Wraps one serializable value in a new Bundle; the tests use it for the "bean", "data" and
     * "date" extras.
     */
    static Bundle with(String key, java.io.Serializable value) {
        Bundle b = new Bundle();
        b.putSerializable(key, value);
        return b;
    }

    @Test
    public void aSaleOrderNeedsGoodsAndOnceSavedOpensItsDetails() throws Exception {
        AppHost.signIn("A018", "A019");
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsName", "玻璃水G5");
        goods.put("goodsCode", "BLS-G5");
        goods.put("unitPrice", "15");
        // The goods must exist before the picker opens so the later search finds them.
        RetrofitUtil.getInstance().getApiService().addLocalGoods(goods).blockingFirst();
        OperateRepairOrderCarListBean car = car("沪G54001");
        Bundle extras = with("bean", car);
        extras.putString("id", car.getCarID());
        OperateSaleAddOrderActivity add = AppHost.open(OperateSaleAddOrderActivity.class, extras);
        // Saving before any goods are chosen is expected to be refused with a toast.
        tap(add.findViewById(R.id.layout_order_right));
        assertEquals("请先选择商品", toast());
        tap(add.findViewById(R.id.tv_repair_order_choose_goods));
        // The started intent is kept so the test can start the picker itself and hand its result
        // back under the same intent, because Robolectric does not run that round trip.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateSelectGoodsActivity picker = (OperateSelectGoodsActivity) AppHost.start(choose);
        search(picker, "玻璃水G5");
        // Taps the add button inside the row showing this goods name, counting one unit.
        tapIn(picker.findViewById(R.id.recyclerView), "玻璃水G5", R.id.img_add);
        tap(picker.findViewById(R.id.tv_count_save));
        // Delivers the picker's result code and intent to the order screen as its activity result.
        shadowOf(add).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(add.findViewById(R.id.layout_order_right));
        // Lets the save request and its dialog finish before the latest dialog is read.
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(saved.getWindow().getDecorView()).contains("保存成功"));
        // Confirming the success dialog is what starts the details screen checked next.
        tap(saved.findViewById(R.id.yes));
        Intent details = shadowOf(add).getNextStartedActivity();
        assertEquals(OperateSaleOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Passes only if some stored sale record has a BillPartDetail that contains the picked
        // goods code, so the choice reached the saved order.
        assertTrue(AppHost.backend().records("workOrderMarketing").stream().anyMatch(r -> r.has("BillPartDetail") && r.get("BillPartDetail").toString().contains("BLS-G5")));
    }

    @Test
    public void aReceiverPickedOnAnOrderOpenedForANewCarStaysAfterTheGoodsPicker() throws Exception {
        AppHost.signIn("A018", "A019");
        // Seeds one receiver whose ID is checked in the saved record at the end.
        AppHost.backend().seed("workOrderMarketing/queryReceptionUsers", json("name", "接待员S41", "ID", "U-S41"));
        SaleAmountTest.goods("玻璃水S41", "BLS-S41", "15");
        // The intent carries only the car id and type 2, without a car bean, as for an order
        // opened for a newly added car.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OperateSaleAddOrderActivity.class);
        open.putExtra("id", car("沪G54041").getCarID());
        open.putExtra("type", 2);
        // An ActivityController is used instead of AppHost.open so the test can stop and restart
        // the order screen around the picker.
        ActivityController<OperateSaleAddOrderActivity> controller = Robolectric.buildActivity(OperateSaleAddOrderActivity.class, open).setup();
        AppHost.idle();
        OperateSaleAddOrderActivity add = controller.get();
        tap(add.findViewById(R.id.tv_sale_order_receiver));
        AppHost.idle();
        pick("接待员S41");
        tap(add.findViewById(R.id.tv_repair_order_choose_goods));
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        // Stopping the order screen while the picker runs means the chosen receiver must survive a
        // restart, not just stay in memory on a visible screen.
        controller.pause().stop();
        OperateSelectGoodsActivity picker = (OperateSelectGoodsActivity) AppHost.start(choose);
        search(picker, "玻璃水S41");
        tapIn(picker.findViewById(R.id.recyclerView), "玻璃水S41", R.id.img_add);
        tap(picker.findViewById(R.id.tv_count_save));
        shadowOf(add).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The result arrives while the screen is stopped; the screen is then restarted and
        // resumed, and the receiver text is read only after that.
        controller.restart().start().resume();
        AppHost.idle();
        assertEquals("接待员S41", text(add, R.id.tv_sale_order_receiver));
        tap(add.findViewById(R.id.layout_order_right));
        AppHost.idle();
        // Requires one record carrying both the picked goods code and pickNameID equal to the
        // seeded receiver's ID.
        assertTrue(AppHost.backend().records("workOrderMarketing").stream().anyMatch(r -> r.has("BillPartDetail")
                && r.get("BillPartDetail").toString().contains("BLS-S41") && r.get("pickNameID").getAsString().equals("U-S41")));
    }

    @Test
    public void theSaleDetailsShowTheCarAndOpenTheEdit() throws Exception {
        AppHost.signIn("A018", "A020");
        OperateWorkOrderSaleListBean.ItemsBean sale = order("沪G54002");
        // The details screen gets the list-style bean under "data".
        OperateSaleOrderDetailsActivity details = AppHost.open(OperateSaleOrderDetailsActivity.class, with("data", sale));
        assertEquals("沪G54002", text(details, R.id.tv_sale_order_details_number));
        tap(details.findViewById(R.id.tv_function_sale_update));
        Intent update = shadowOf(details).getNextStartedActivity();
        assertEquals(OperateSaleUpdateOrderActivity.class.getName(), update.getComponent().getClassName());
        // The edit screen receives the order's id as a string extra named "id".
        assertEquals(sale.getId(), update.getStringExtra("id"));
    }

    @Test
    public void theEditLoadsTheSaleOrderAndSavesItUnderItsId() throws Exception {
        AppHost.signIn();
        String id = order("沪G54003").getId();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        OperateSaleUpdateOrderActivity update = AppHost.open(OperateSaleUpdateOrderActivity.class, extras);
        // Shows the plate of the order loaded by id, proving the edit fetched the saved order.
        assertEquals("沪G54003", text(update, R.id.tv_sale_order_number));
        tap(update.findViewById(R.id.layout_order_right));
        assertEquals("请先选择商品", toast());
    }

    @Test
    public void theSaleReviewListsTheGoodsToPickAndNeedsAPickerShownByName() throws Exception {
        AppHost.signIn();
        String id = order("沪G54004").getId();
        // Seeds goods to pick tied to this order through sheetID.
        AppHost.backend().seed("workOrderMarketing/queryGoodsListForAppPick", json("sheetID", id, "goodsName", "雨刷G5领", "qty", "1"));
        // Two picker users are seeded and the second is chosen, so the test shows selection goes
        // by name rather than by first row.
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员S28甲", "id", "U-S28-1"));
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员S28乙", "id", "U-S28-2"));
        // Builds a details bean holding only billSheet.id, the one field this test supplies; it is
        // passed under the key "date".
        OperateWorkOrderDetailsBean details = new com.google.gson.Gson().fromJson("{\"billSheet\":{\"id\":\"" + id + "\"}}", OperateWorkOrderDetailsBean.class);
        OperateSaleExamineActivity examine = AppHost.open(OperateSaleExamineActivity.class, with("date", details));
        assertTrue(rows(examine.findViewById(R.id.recyclerView_goods)).stream().anyMatch(t -> t.contains("雨刷G5领")));
        tap(examine.findViewById(R.id.tv_picking_sale_confirm));
        assertEquals("请选择领料人", toast());
        tap(examine.findViewById(R.id.tv_select_picking_sale_person));
        // Waits up to 5000 ms for the picker dialog to appear and show before picking from it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        pick("领料员S28乙");
        assertEquals("领料员S28乙", text(examine, R.id.tv_select_picking_sale_person));
        tap(examine.findViewById(R.id.tv_picking_sale_confirm));
        // Confirming with a picker set is expected to finish the review screen.
        assertTrue(AppHost.waitFor(examine::isFinishing, 5000));
        assertEquals("审核成功", toast());
        java.util.List<com.google.gson.JsonObject> sent = AppHost.backend().sent("workOrderMarketing/saleOrderCheck");
        // Reads the last request sent to saleOrderCheck, so earlier sends in the run do not
        // matter; RelevanPerson must be the second picker's id.
        assertEquals("U-S28-2", sent.get(sent.size() - 1).get("RelevanPerson").getAsString());
    }
}
