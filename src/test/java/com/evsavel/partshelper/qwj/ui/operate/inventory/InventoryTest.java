/*
 * Covers stock-take bills from the new-bill screen through the goods pick, the list and its state
 * filter, to the details screen and its audit. It also covers the transfer order list and its
 * filter dialog. Data comes either as canned responses seeded per endpoint on the backend, or as
 * bills and goods saved through the app's API client, whose stored form record reads back. The
 * amounts checked are count minus stock quantity times cost price, summed over the lines, and an
 * audited bill sets each good's stock to its count. text reads a TextView's text and is shared
 * with the other inventory tests.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.form.FormTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock-take bills (new, goods pick, list, detail) and transfer orders. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    static String text(Activity screen, int id) {
        // The view must be a TextView or the cast throws; an id with no view gives a
        // NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void transferSiftOrderTakerPicksAPersonAndKeepsTheWarehouse() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("unionTransferSheeApi/queryOutUnionTransferSheetStorageList", json("storageName", "调出仓I12", "id", "CK-I12"));
        Activity screen = AppHost.open(TransferOrderListActivity.class, null);
        com.evsavel.partshelper.bean.SiftObject sift = new com.evsavel.partshelper.bean.SiftObject();
        sift.setWarehouse("主仓I11");
        sift.setWarehouseId("CK-I11");
        // The dialog is built straight on the list screen with a SiftObject already holding a
        // warehouse; the test then finds it as the application's latest popup window.
        new com.evsavel.partshelper.qwj.dialog.TransferUnionSiftDialog(screen, screen, sift, null);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_user));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The seeded storage list holds a different warehouse, so this fails if picking a person
        // replaced sift's warehouse with that one.
        assertEquals("主仓I11 CK-I11", sift.getWarehouse() + " " + sift.getWarehouseId());
    }

    @Test
    public void newStockTakeCountsThePickedGoodsPricesTheGainAndSaves() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("stockTakeSheetApi/storageList", json("storageName", "主仓I1", "id", "CK-I1"));
        AppHost.backend().seed("stockTakeControllerMarketing/listGoods", json("ID", "GI-1", "GoodsName", "滤芯I1", "Qty", "1", "CostPrice", "10"));
        // The batch price answers for GI-1 with cost 10, the same as the goods' CostPrice.
        AppHost.backend().seed("workOrderMarketing/getBatchPrice", json("goodsId", "GI-1", "batchCostPrice", "10", "lossPrice", "30"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75217", "D009");
        assertEquals(InventoryBillActivity.class, screen.getClass());
        assertEquals("主仓I1", text(screen, R.id.txt_warehouse));
        click(screen.findViewById(R.id.txt_add_goods));
        Activity pick = AppHost.start(next(screen));
        View goods = rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "滤芯I1");
        // Three clicks give a count of 3 against a stock of 1: a difference of 2, times cost 10,
        // is ¥ 20.00 on the row and as the bill total.
        for (int i = 0; i < 3; i++) click(goods.findViewById(R.id.img_add));
        click(pick.findViewById(R.id.tv_count_save));
        // Saving the pick finishes the pick screen and hands the goods back to the bill.
        assertTrue(pick.isFinishing());
        String row = shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "滤芯I1"));
        assertTrue(row.contains("盘差数量：2") && row.contains("¥ 20.00"));
        assertEquals("¥ 20.00", text(screen, R.id.txt_money));
        click(screen.findViewById(R.id.txt_save));
        JsonObject saved = record("stockTakeControllerMarketing", "storageID", "CK-I1");
        // detailList carries each picked good with its GoodsID.
        assertEquals("GI-1", saved.getAsJsonArray("detailList").get(0).getAsJsonObject().get("GoodsID").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(saved.get("id").getAsString(), next(screen).getStringExtra("id"));
    }

    @Test
    public void stockTakeMinusStopsAtACountOfZero() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("stockTakeSheetApi/storageList", json("storageName", "主仓I6", "id", "CK-I6"));
        AppHost.backend().seed("stockTakeControllerMarketing/listGoods", json("ID", "GI-6", "GoodsName", "滤芯I6", "Qty", "1", "CostPrice", "10"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75217", "D009");
        click(screen.findViewById(R.id.txt_add_goods));
        Activity pick = AppHost.start(next(screen));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "滤芯I6").findViewById(R.id.img_add));
        click(pick.findViewById(R.id.tv_count_save));
        // txt_count opens the count dialog; 0 is entered so the minus click below starts at zero.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "滤芯I6").findViewById(R.id.txt_count));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_message)).setText("0");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        View row = rowWith((RecyclerView) screen.findViewById(R.id.list), "滤芯I6");
        click(row.findViewById(R.id.txt_minus));
        // Minus at 0 leaves 0, not -1.
        assertEquals("0", ((TextView) row.findViewById(R.id.txt_count)).getText().toString());
    }

    @Test
    public void goodsPickCountsAPopupChangeMadeAfterASearchReloadedTheList() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("stockTakeSheetApi/storageList", json("storageName", "主仓I9", "id", "CK-I9"));
        AppHost.backend().seed("stockTakeControllerMarketing/listGoods", json("ID", "GI-9", "GoodsName", "滤芯I9", "Qty", "1", "CostPrice", "10"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75217", "D009");
        click(screen.findViewById(R.id.txt_add_goods));
        Activity pick = AppHost.start(next(screen));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "滤芯I9").findViewById(R.id.img_add));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "滤芯I9").findViewById(R.id.img_add));
        // The two earlier clicks happen before the search reloads the list, so the count has to
        // survive that reload.
        search(pick, R.id.et_input, "滤芯I9");
        // the 已选商品 popup raises the count from 2 to 3: the bottom total and the bill follow it
        click(pick.findViewById(R.id.layout_count_left));
        RecyclerView chosen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        click(rowWith(chosen, "滤芯I9").findViewById(R.id.img_popup_add));
        assertEquals("3", text(pick, R.id.tv_count_amount));
        click(pick.findViewById(R.id.tv_count_save));
        // Count 3 against stock 1 gives 盘差数量 2.
        assertTrue(shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "滤芯I9")).contains("盘差数量：2"));
    }

    @Test
    public void goodsPickRefusesGoodsAlreadyOnTheBillAndNeedsACount() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("stockTakeControllerMarketing/listGoods", json("ID", "GI-2", "GoodsName", "刹车片I2", "Qty", "5"));
        ArrayList<InventoryGoodObject> had = new ArrayList<>();
        // Goods already on the bill arrive as a Serializable list under "data", here holding only
        // an ID.
        had.add(new Gson().fromJson(json("ID", "GI-2"), InventoryGoodObject.class));
        Bundle extras = extras("warehouseId", "CK-I2");
        extras.putSerializable("data", had);
        Activity pick = AppHost.open(InventoryBillSelectGoodsActivity.class, extras);
        click(pick.findViewById(R.id.layout_count_left));
        // Opening the chosen-goods popup with nothing picked is refused with a toast.
        assertEquals("请选择商品", toast());
        search(pick, R.id.et_input, "刹车片I2");
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "刹车片I2").findViewById(R.id.img_add));
        // GI-2 is already in data, so its plus button is refused.
        assertEquals("不允许再次添加此商品", toast());
    }

    @Test
    public void stockTakeListOpensTheSavedBill() throws Exception {
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("code", "PD-I3");
        form.put("storageID", "CK-I3");
        // Saved with only code and storageID; record then gives the id the backend assigned, which
        // the list row must pass on as the "id" extra.
        RetrofitUtil.getInstance().getApiService().saveStockSheet(form).blockingFirst();
        String id = record("stockTakeControllerMarketing", "code", "PD-I3").get("id").getAsString();
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75218", "D014");
        search(screen, R.id.edt_input, "PD-I3");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "PD-I3"));
        Intent open = next(screen);
        assertEquals(InventoryBillDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));
    }

    @Test
    public void stockTakeListShowsItsFilterButtonWhichOpensTheFilters() throws Exception {
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75218", "D014");
        ImageView filter = ((MyTitleBar) screen.findViewById(R.id.view_title)).getRightImage();
        // isShown is true only when the view and all its ancestors are visible, so the filter
        // button is really on screen.
        assertTrue(filter.isShown() && filter.getDrawable() != null);
        click((View) filter.getParent());
        // texts gathers the popup's texts; 已审核 is one of its state choices.
        assertTrue(AppHost.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("已审核"));
    }

    @Test
    public void theStateFilterListsANewBillUnderUnauditedAndAnAuditedOneUnderAudited() throws Exception {
        AppHost.signIn();
        for (String note : new String[]{"盘点F7甲", "盘点F7乙"}) {
            // Map.of is immutable, so it is copied into a HashMap; detailList goes as a JSON
            // string, each bill counting 2 against a stock of 1.
            RetrofitUtil.getInstance().getApiService().saveStockSheet(new HashMap<>(Map.of("storageID", "CK-F7", "comment", note,
                    "detailList", "[{'GoodsID':'GI-F7','GoodsName':'机滤F7','Qty':'1','count':'2','CostPrice':'10'}]"))).blockingFirst();
        }
        // 甲 is opened and audited; 乙 stays new.
        Activity detail = AppHost.open(InventoryBillDetailActivity.class, extras("id", record("stockTakeControllerMarketing", "comment", "盘点F7甲").get("id").getAsString()));
        click(detail.findViewById(R.id.txt_click2));
        // The audit asks in a popup window whose yes confirms it.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes));
        // The audited label is compared with a trailing space, unlike 未审核 in the unaudited detail
        // test.
        assertEquals("已审核 ", text(detail, R.id.txt_state));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75218", "D014");
        // 已审核 lists the audited bill, 未审核 the new one
        int[] radios = {R.id.view_check, R.id.view_uncheck};
        String[] notes = {"盘点F7甲", "盘点F7乙"};
        // Pass 0 uses the 已审核 radio and expects 甲 only, pass 1 the 未审核 radio and expects 乙 only;
        // notes[1 - i] is the other bill, and the filter popup is reopened on each pass.
        for (int i = 0; i < radios.length; i++) {
            click((View) ((MyTitleBar) screen.findViewById(R.id.view_title)).getRightImage().getParent());
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(popup.findViewById(R.id.txt_cancel));
            popup.findViewById(radios[i]).performClick();
            click(popup.findViewById(R.id.txt_ok));
            // The list is laid out before its rows are read, after txt_ok applies the chosen
            // state.
            String listed = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
            assertTrue(listed, listed.contains(notes[i]) && !listed.contains(notes[1 - i]));
        }
    }

    @Test
    public void unauditedBillDetailShowsTheNetAmountAndOffersEditAndAudit() throws Exception {
        AppHost.signIn();
        // seed returns the stored response with an id, which then opens the detail screen;
        // inventoryState '0' is expected to show as 未审核.
        JsonObject sheet = AppHost.backend().seed("stockTakeSheetApi/stockTakeSheetDetail", JsonParser.parseString("{'code':'PD-I4','inventoryState':'0',"
                + "'profitMoney':'120.50','shortMoney':'30.25','storageName':'主仓I4','transferDetail':[{'GoodsID':'GI-4','GoodsName':'雨刮I4','pcCount':'5','Qty':'2'}]}").getAsJsonObject());
        Activity screen = AppHost.open(InventoryBillDetailActivity.class, extras("id", sheet.get("id").getAsString()));
        assertEquals("未审核", text(screen, R.id.txt_state));
        // Net amount is profit minus shortfall: 120.50 − 30.25 = 90.25.
        assertEquals("¥ 90.25", text(screen, R.id.txt_money));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_click).getVisibility());
        click(screen.findViewById(R.id.txt_click2));
        // The question is only checked, not answered, so the bill stays unaudited and edit can
        // still open.
        assertEquals("审核后本单将无法修改，是否继续？", ((TextView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title)).getText().toString());
        click(screen.findViewById(R.id.txt_click1));
        Activity edit = AppHost.start(next(screen));
        // The edit screen opens with the bill's warehouse taken from the detail.
        assertEquals("主仓I4", text(edit, R.id.txt_warehouse));
        assertEquals("¥ 5.00", text(edit, R.id.txt_money));
    }

    @Test
    public void transferOrdersListOutgoingAndIncomingSheetsOnTheirTabs() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("unionTransferSheeApi/listUnionTransferSheetPage", json("code", "DB-OUT5", "isAudit", "1", "shopName", "分店I5"));
        // Each tab loads its own endpoint: isAudit "1" is expected as 已出库 on the outgoing tab,
        // isInventory "1" as 已入库 on the incoming tab.
        AppHost.backend().seed("unionTransferSheeApi/listInUnionTransferSheetAppPage", json("code", "DB-IN5", "isInventory", "1"));
        Activity screen = menu("BA3A1F24-EB02-4F7D-8C0E-0E62B1E1255C", "D055");
        // Page 0 is the outgoing tab and page 1 the incoming tab; rows are laid out before being
        // searched.
        View out = page(screen, 0);
        String row = shown(rowWith(laidOut((RecyclerView) out.findViewById(R.id.list)), "DB-OUT5"));
        assertTrue(row.contains("已出库") && row.contains("调入门店：分店I5"));
        View in = page(screen, 1);
        assertTrue(shown(rowWith(laidOut((RecyclerView) in.findViewById(R.id.list)), "DB-IN5")).contains("已入库"));
    }

    @Test
    public void anAuditedStockTakePricesItsGainsAndLossesAndSetsTheStockToTheCount() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("stockTakeSheetApi/storageList", json("storageName", "主仓T1", "id", "CK-T1"));
        // Each entry is name, stock, cost price, sale price.
        String[][] goods = {{"机滤T1", "2", "20", "35"}, {"空滤T1", "4", "15", "28"}};
        // addLocalGoods stores real goods in the backend, so the audit below can change their
        // stock and the procurement pick can read it.
        for (String[] g : goods) RetrofitUtil.getInstance().getApiService().addLocalGoods(new HashMap<>(Map.of("goodsName", g[0], "qty", g[1], "costPrice", g[2], "salePrice", g[3]))).blockingFirst();
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75217", "D009");
        click(screen.findViewById(R.id.txt_add_goods));
        Activity pick = AppHost.start(next(screen));
        search(pick, R.id.et_input, "T1");
        // The pick row shows the sale price ¥28.00, not the cost 15.
        assertTrue(shown(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "空滤T1")).contains("¥28.00"));
        for (int i = 0; i < 3; i++) click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "机滤T1").findViewById(R.id.img_add));
        for (int i = 0; i < 2; i++) click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "空滤T1").findViewById(R.id.img_add));
        click(pick.findViewById(R.id.tv_count_save));
        // 机滤T1 counts 3 against 2: gain 1 × 20 = 20; 空滤T1 counts 2 against 4: loss 2 × 15 = 30; 20
        // − 30 = ¥ -10.00.
        assertEquals("¥ -10.00", text(screen, R.id.txt_money));
        click(screen.findViewById(R.id.txt_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity detail = AppHost.start(next(screen));
        assertEquals("¥ -10.00", text(detail, R.id.txt_money));
        click(detail.findViewById(R.id.txt_click2));
        click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes));
        assertEquals("已审核 ", text(detail, R.id.txt_state));
        Activity list = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75218", "D014");
        String row = shown(rowWith((RecyclerView) list.findViewById(R.id.list), "主仓T1"));
        // The list splits the same figures into 盘盈金额 20.00 and 盘亏金额 30.00 rather than the net.
        assertTrue(row, row.contains("审核人：13800000000") && row.contains("盘盈金额：20.00") && row.contains("盘亏金额：30.00"));
        Activity stock = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity.class, null);
        // After the audit each good's stock equals its count, 3 and 2, as the procurement goods
        // pick reads it.
        assertTrue(shown(rowWith((RecyclerView) stock.findViewById(R.id.recyclerView), "机滤T1")).contains("库存 3"));
        assertTrue(shown(rowWith((RecyclerView) stock.findViewById(R.id.recyclerView), "空滤T1")).contains("库存 2"));
    }
}
