/*
 * Covers supplier setup, smart and quick purchase, stock-in and purchase returns. Each test opens
 * a screen under Robolectric, taps its views, and checks toasts, shown text, started intents and
 * what the backend recorded. Data is put in place either through the app's Retrofit service, so it
 * is stored the way the app stores it, or by seeding backend responses. Activity results between
 * screens are delivered by hand with receiveResult. The static helpers returnFor and goods are
 * also used by PurchaseReturnActionsTest.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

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
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.evsavel.partshelper.activitys.operate.procure.ProcureTest;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.scan.ScanTest;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.field;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.right;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.supplier;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Suppliers (add, cloud pick), smart and quick purchase, stock-in and purchase returns. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Reads a view's text by id. The id must name a TextView on that screen or the cast fails.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The supplier pick in return mode, as the purchase-return menu entry opens it, after tapping the supplier. */
    static Activity returnFor(String supplier) throws Exception {
        // The supplier is set up before the pick list opens, so that rowWith finds a row with that
        // name. The menu entry must land on the supplier pick, and the assertion stops the test
        // early if it does not.
        supplier(supplier);
        Activity pick = menu("49A753D3-11DB-4917-B9B0-25ADD2B0BE55", "C012");
        assertEquals(OperateProcureSelectSupplierActivity.class, pick.getClass());
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), supplier));
        // The screen started from the tapped supplier row is the return add screen that callers
        // drive.
        return AppHost.start(next(pick));
    }

    @Test
    public void addSupplierWantsANameTakesACloudSupplierAndSaves() throws Exception {
        AppHost.signIn();
        Activity pick = AppHost.open(OperateProcureSelectSupplierActivity.class, extras("type", "return"));
        click(right(pick, R.id.title_bar));
        Activity screen = AppHost.start(next(pick));
        assertEquals(AddSuppliersActivity.class, screen.getClass());
        // Affirm with an empty name stops at the name toast before anything is sent.
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请输入供应商名称", toast());
        click(screen.findViewById(R.id.txt_choose));
        Intent cloud = next(screen);
        assertEquals(ChooseCloudSupplersActivity.class.getName(), cloud.getComponent().getClassName());
        // A cloud supplier item is built from JSON and sent back with result code 7 under data.
        // This is the pairing the cloud pick itself sets, as the next test checks.
        Object item = new Gson().fromJson("{'Items':[{'id':'YG-S1','name':'云供应商S1','province':'110000','city':'110100','district':'110101','province_name':'北京'}]}",
                com.evsavel.partshelper.bean.operate.CloudSupplierObject.class).getItems().get(0);
        shadowOf(screen).receiveResult(cloud, 7, new Intent().putExtra("data", (java.io.Serializable) item));
        // The returned cloud supplier fills the name field.
        assertEquals("云供应商S1", ((EditText) screen.findViewById(R.id.edt_name)).getText().toString());
        click(screen.findViewById(R.id.txt_affirm));
        JsonObject saved = record("supplierMarketing", "supplierName", "云供应商S1");
        // The saved supplier keeps the cloud id as erpSupplierID. Its area is the district code
        // 110101, not the province or city code.
        assertEquals("YG-S1", saved.get("erpSupplierID").getAsString());
        assertEquals("110101", saved.get("area").getAsString());
        assertEquals("新增成功", toast());
        // A successful save toasts and finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cloudSupplierPickListsTheAreasSuppliersAndReturnsTheTappedOne() throws Exception {
        AppHost.signIn();
        // A single seeded cloud supplier with a contact mobile, so the test can check that the
        // whole item comes back.
        AppHost.backend().seed("supplierMarketing/erpSupplierCloudApp", json("name", "云供应商C2", "contact_mobile", "13900000002"));
        Activity screen = AppHost.open(ChooseCloudSupplersActivity.class, null);
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "云供应商C2"));
        // Tapping a row finishes with result code 7 and puts the tapped item under data.
        assertEquals(7, shadowOf(screen).getResultCode());
        com.evsavel.partshelper.bean.operate.CloudSupplierObject.CloudSuppliersItemObject back =
                (com.evsavel.partshelper.bean.operate.CloudSupplierObject.CloudSuppliersItemObject) shadowOf(screen).getResultIntent().getSerializableExtra("data");
        assertEquals("13900000002", back.getContact_mobile());
    }

    @Test
    public void smartPurchaseTotalsTheProposedGoodsAndWantsMallGoodsOnly() throws Exception {
        AppHost.signIn();
        // Only GZ-1 carries a mallId and a CloudID. Affirm is refused while GZ-2 is still listed.
        AppHost.backend().seed("mallGoodsController/queryMallPurchaseGoodsList", json("ID", "GZ-1", "GoodsName", "机油Z1", "price", "30", "count", "2", "mallId", "M-1", "CloudID", "Y-1"));
        AppHost.backend().seed("mallGoodsController/queryMallPurchaseGoodsList", json("ID", "GZ-2", "GoodsName", "滤芯Z2", "price", "12", "count", "1"));
        // The screen takes the wanted ids as a serialized list of ShoppingCartSubmitBean under
        // goodIds.
        ShoppingCartSubmitBean wanted = new ShoppingCartSubmitBean();
        wanted.setId("GZ-1");
        ArrayList<ShoppingCartSubmitBean> ids = new ArrayList<>();
        ids.add(wanted);
        Bundle extras = new Bundle();
        extras.putSerializable("goodIds", ids);
        Activity screen = AppHost.open(IntellectPurchaseGoodsActivity.class, extras);
        assertTrue(shown(screen.getWindow().getDecorView()).contains("合计金额 ¥42"));
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("存在未关联ERPID或云商品信息的商品，请先删除该商品", toast());
        // Deleting 滤芯Z2 leaves one kind, with 机油Z1's seeded count of 2.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "滤芯Z2").findViewById(R.id.item_tv_repair_order_goods_del));
        assertTrue(shown(screen.getWindow().getDecorView()).contains("共选商品1种，总数量   2"));
        View oil = rowWith((RecyclerView) screen.findViewById(R.id.list), "机油Z1");
        ImageView minus = oil.findViewById(R.id.img_minus), plus = oil.findViewById(R.id.img_add);
        // The icons are compared by constant state, because drawables loaded twice are different
        // objects that share it.
        assertEquals(screen.getDrawable(R.drawable.icon_list_del).getConstantState(), minus.getDrawable().getConstantState());
        assertEquals(screen.getDrawable(R.mipmap.icon_list_add).getConstantState(), plus.getDrawable().getConstantState());
        // Minus takes the count from 2 to 1, and two plus taps take it to 3.
        click(minus);
        assertTrue(shown(screen.getWindow().getDecorView()).contains("共选商品1种，总数量   1"));
        click(plus);
        click(plus);
        assertTrue(shown(screen.getWindow().getDecorView()).contains("共选商品1种，总数量   3"));
        click(screen.findViewById(R.id.txt_affirm));
        Intent order = next(screen);
        assertEquals(PartsMallConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // Only the kept goods' id goes on to order confirmation, as the goodsList string.
        assertEquals("GZ-1", order.getStringExtra("goodsList"));
    }

    @Test
    public void purchaseReturnTakesGoodsFromAPurchaseOrderTotalsAndSaves() throws Exception {
        Activity screen = returnFor("供应商R3");
        assertEquals("供应商R3", text(screen, R.id.txt_supplier));
        // Saving before any goods are taken stops at a toast.
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请选择商品", toast());
        click(screen.findViewById(R.id.txt_choose_order));
        Intent choose = next(screen);
        // The order chooser is told the supplier under the supplier extra.
        assertEquals("供应商R3", choose.getStringExtra("supplier"));
        List<OperateProcureSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{'id':'GR-3','goodsName':'轮胎R3','count':'2','purchasePrice':'12.345','lastPurchasePrice':'12.345'}", OperateProcureSelectGoodsBean.ItemsBean.class));
        // Result code 400 with a list under data is what the order chooser returns when confirmed,
        // as purchaseOrderPickChecksAWholeOrderAndReturnsItsGoods checks.
        shadowOf(screen).receiveResult(choose, 400, new Intent().putExtra("data", (java.io.Serializable) goods));
        // The total is 2 × 12.345 = 24.69, shown with two decimals.
        assertEquals("¥24.69", text(screen, R.id.txt_money));
        field(screen, "供应商单号").setText("GYS-R3");
        click(screen.findViewById(R.id.txt_save));
        JsonObject saved = record("purchaseMarketing", "supplierName", "供应商R3");
        // The saved line keeps the picked goods' id, and the 供应商单号 field goes out as supplierCode.
        assertEquals("GR-3", saved.getAsJsonArray("purchaseDetail").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("GYS-R3", saved.get("supplierCode").getAsString());
        // Confirming the dialog shown after saving starts the return details screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(OperatePurchaseReturnOrderDetailsActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void purchaseReturnMinusLeavesALineCountedAtZeroAtZero() throws Exception {
        Activity screen = returnFor("供应商R0");
        click(screen.findViewById(R.id.txt_choose_order));
        Intent choose = next(screen);
        List<OperateProcureSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{'id':'GR-0','goodsName':'轮胎R0','count':'1','purchasePrice':'10','lastPurchasePrice':'10'}", OperateProcureSelectGoodsBean.ItemsBean.class));
        shadowOf(screen).receiveResult(choose, 400, new Intent().putExtra("data", (java.io.Serializable) goods));
        RecyclerView list = screen.findViewById(R.id.list);
        // the count typed down to 0, then minus tapped: the line stays at 0 and so does the total
        click(rowWith(list, "轮胎R0").findViewById(R.id.txt_count));
        ProcureTest.amount("0");
        // Minus at zero must not go negative: the line count and the money total both stay at
        // zero.
        click(rowWith(list, "轮胎R0").findViewById(R.id.txt_minus));
        assertEquals("0", ((TextView) rowWith(list, "轮胎R0").findViewById(R.id.txt_count)).getText().toString());
        assertEquals("¥0.00", text(screen, R.id.txt_money));
    }

    @Test
    public void purchaseOrderPickChecksAWholeOrderAndReturnsItsGoods() throws Exception {
        AppHost.signIn();
        // a purchase as the purchase order screen saves it: each line's typed price as "costPriceX", its count as "count"
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", "供应商C4");
        form.put("purchaseDetail", "[{'goodsID':'GC-4','goodsName':'火花塞C4','costPriceX':'8.50','count':'4','storageID':'CK-4'}]");
        // Saved through the same add request as the purchase order screen, so the chooser sees a
        // real purchase.
        RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(form).blockingFirst();
        Activity screen = AppHost.open(OperatePurchaseReturnChooseActivity.class, extras("supplier", "CG-C4"));
        // Confirming with nothing checked stops at a toast.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请先选择商品", toast());
        // The goods line shows costPriceX as 单价 as stored, 8.50 with its trailing zero. It also
        // shows count 4 and 0 returned.
        assertTrue(shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "火花塞C4")).contains("单价：8.50, 数量：4, 已退：0"));
        // the order's arrow shows the up arrow and folds its goods
        View order = rowWith((RecyclerView) screen.findViewById(R.id.list), "供应商C4");
        ImageView arrow = order.findViewById(R.id.img_show);
        assertEquals(screen.getDrawable(R.mipmap.icon_arrow_grayup).getConstantState(), arrow.getDrawable().getConstantState());
        // The first tap hides the order's goods list, and the second shows it again.
        click(arrow);
        assertEquals(View.GONE, order.findViewById(R.id.list).getVisibility());
        click(arrow);
        assertEquals(View.VISIBLE, order.findViewById(R.id.list).getVisibility());
        // Checking the order row selects all its goods at once.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "供应商C4").findViewById(R.id.view_check));
        click(screen.findViewById(R.id.layout_bottom));
        // The chooser finishes with code 400 and the goods under data, the pair the return add
        // screen reads.
        assertEquals(400, shadowOf(screen).getResultCode());
        OperateProcureSelectGoodsBean.ItemsBean back = ((List<OperateProcureSelectGoodsBean.ItemsBean>) shadowOf(screen).getResultIntent().getSerializableExtra("data")).get(0);
        assertEquals("GC-4", back.getId());
        // A whole-order pick sends each line back with count 1, not the purchased 4. The goodsID
        // becomes the bean id and costPriceX becomes lastPurchasePrice.
        assertEquals("1", back.getCount());
        assertEquals("8.50", back.getLastPurchasePrice());
    }

    @Test
    public void purchaseReturnListOpensTheSavedReturn() throws Exception {
        // Only the backend is set up here; the return is added through the API and the list is
        // opened from its menu entry.
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("purchaseCode", "TH-M5");
        form.put("supplierName", "供应商M5");
        RetrofitUtil.getInstance().getApiService().operateProcureReturnAdd(form).blockingFirst();
        String id = record("purchaseMarketing", "purchaseCode", "TH-M5").get("id").getAsString();
        Activity screen = menu("087E8928-B7B5-4A42-A6D0-72A7B9E3E375", "C019");
        // Searching by the return code leaves its row to tap. The details intent must carry the id
        // the backend stored as sheetId.
        search(screen, R.id.edt_input, "TH-M5");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "TH-M5"));
        assertEquals(id, next(screen).getStringExtra("sheetId"));
    }

    /**
     * Seeds a return for the details request and returns the id field of what seed gives back.
     * Supplier and goods names are built from the code, so TH-D6 yields 供应商TH-D6 and 轮胎TH-D6.
     * amountMoney 500 and stayInMoney 120.50 are the figures the settle test subtracts. States
     * "0","0" show as 已保存-未结算 and "1","0" as 全部出库-未结算 in the tests below.
     */
    static String returnSheet(String code, String inventory, String checkout) throws Exception {
        return AppHost.backend().seed("purchaseMarketing/getPurchaseById", JsonParser.parseString("{'purchaseCode':'" + code + "','supplierName':'供应商" + code
                + "','inventoryState':'" + inventory + "','checkoutState':'" + checkout + "','amountMoney':'500','stayInMoney':'120.50','buyName':'退货人',"
                + "'detailList':[{'goodsName':'轮胎" + code + "','count':'2'}]}").getAsJsonObject()).get("id").getAsString();
    }

    @Test
    public void returnDetailsOfferEditAndStockOutWhenSavedAndSettleWhenOut() throws Exception {
        String saved = returnSheet("TH-D6", "0", "0");
        AppHost.signIn("C013", "C015", "C016");
        Activity screen = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", saved));
        assertEquals("已保存-未结算", text(screen, R.id.txt_state));
        // A saved return hides settle, and edit opens the editor with the sheet id as orderId.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_settle).getVisibility());
        click(screen.findViewById(R.id.txt_write));
        assertEquals(saved, next(screen).getStringExtra("orderId"));
        // Stock-out is confirmed through a dialog and reports success by toast.
        click(screen.findViewById(R.id.txt_inventory));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("审核出库成功", toast());
        // A return already out hides edit and offers settle instead. Settle passes the whole
        // details bean under data.
        screen = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", returnSheet("TH-D7", "1", "0")));
        assertEquals("全部出库-未结算", text(screen, R.id.txt_state));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_write).getVisibility());
        click(screen.findViewById(R.id.txt_settle));
        Intent settle = next(screen);
        assertEquals(OperatePurchaseReturnSettleActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("TH-D7", ((OperateProcureOrderDetailsBean) settle.getSerializableExtra("data")).getPurchaseSheet().getPurchaseCode());
    }

    @Test
    public void returnDetailsArrowsShowTheArrowAndFoldTheirSections() throws Exception {
        AppHost.signIn();
        Activity screen = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", returnSheet("TH-D8", "0", "0")));
        // Each pair is an arrow and the section it folds: cost info, goods list and other info.
        int[][] folds = {{R.id.img_order_cost_show, R.id.layout_order_cost_info}, {R.id.img_goods_show, R.id.list_goods}, {R.id.img_other_info_show, R.id.list_other_info}};
        for (int[] fold : folds) {
            ImageView arrow = screen.findViewById(fold[0]);
            // Every arrow starts as the up arrow; one tap hides its section and a second shows it.
            assertEquals(screen.getDrawable(R.mipmap.icon_arrow_grayup).getConstantState(), arrow.getDrawable().getConstantState());
            click(arrow);
            assertEquals(View.GONE, screen.findViewById(fold[1]).getVisibility());
            click(arrow);
            assertEquals(View.VISIBLE, screen.findViewById(fold[1]).getVisibility());
        }
    }

    @Test
    public void returnSettleOffersTheUnsettledRestCapsItAndNeedsAPayMethod() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金"));
        // The bean is fetched through the details request for a seeded sheet that is out and
        // unsettled, then passed to the settle screen under data.
        OperateProcureOrderDetailsBean detail = RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderDetails(idOf(returnSheet("TH-S8", "1", "0"))).blockingFirst().getData();
        Bundle extras = new Bundle();
        extras.putSerializable("data", detail);
        Activity screen = AppHost.open(OperatePurchaseReturnSettleActivity.class, extras);
        EditText money = screen.findViewById(R.id.edt_money);
        // The refund offered is amountMoney minus stayInMoney: 500 − 120.50 = 379.50.
        assertEquals("379.50", money.getText().toString());
        // Typing more than the unsettled rest caps it back to the rest. The capped text is written
        // as 379.5, without the trailing zero.
        money.setText("400");
        assertEquals("379.5", money.getText().toString());
        // Settling without a refund method stops at a toast. The seeded 现金 entry is then taken
        // with the dialog's OK.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请选择退款方式", toast());
        click(screen.findViewById(R.id.txt_payment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("结算成功", toast());
        assertTrue(screen.isFinishing());
    }

    /**
     * Wraps a sheet id as the single-entry query map that the details request takes.
     */
    static Map<String, Object> idOf(String id) {
        Map<String, Object> q = new HashMap<>();
        q.put("id", id);
        return q;
    }

    @Test
    public void quickPurchaseNeedsASupplierAndSendsTheGoodsWithTheirWarehouse() throws Exception {
        AppHost.signIn("A056");
        // Both goods start with no stock. Two suppliers exist, so the record must show the one
        // actually picked.
        goods("机油Q9", "0");
        goods("机滤Q9", "0");
        supplier("供应商Q8");
        supplier("供应商Q9");
        // A car is added, read back through the car-list request by plate, and handed with its car
        // id to the repair order screen.
        ScanTest.addCar("沪Q90001", "车主Q9", "");
        Map<String, Object> plate = new HashMap<>();
        plate.put("name", "沪Q90001");
        OperateRepairOrderCarListBean car = RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(plate).blockingFirst().getData().get(0);
        Bundle order = new Bundle();
        order.putSerializable("bean", car);
        order.putString("id", car.getCarID());
        Activity repair = AppHost.open(OperateRepairAddOrderActivity.class, order);
        // The path runs from the repair order to the urgent screen, the goods chooser and then the
        // quick purchase screen.
        click(repair.findViewById(R.id.tv_goods_urgent));
        Activity urgent = AppHost.start(next(repair));
        click(urgent.findViewById(R.id.tv_goods_urgent_select));
        Activity chooser = AppHost.start(next(urgent));
        search(chooser, R.id.et_input, "Q9");
        RecyclerView goods = chooser.findViewById(R.id.recyclerView);
        // Oil is added twice and the filter once, giving counts 2 and 1.
        click(rowWith(goods, "机油Q9").findViewById(R.id.img_add));
        click(rowWith(goods, "机油Q9").findViewById(R.id.img_add));
        click(rowWith(goods, "机滤Q9").findViewById(R.id.img_add));
        click(chooser.findViewById(R.id.tv_count_save));
        Activity screen = AppHost.start(next(chooser));
        RecyclerView lines = screen.findViewById(R.id.list);
        assertEquals("机油Q9", ((TextView) row(lines, 0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("机滤Q9", ((TextView) row(lines, 1).findViewById(R.id.txt_title)).getText().toString());
        ((EditText) rowWith(lines, "机油Q9").findViewById(R.id.edt_price)).setText("40");
        ((EditText) rowWith(lines, "机滤Q9").findViewById(R.id.edt_price)).setText("25");
        // Line totals are price × count with two decimals: 40 × 2 = 80.00 and 25 × 1 = 25.00.
        // Together they sum to 105.00.
        assertEquals("80.00", ((TextView) rowWith(lines, "机油Q9").findViewById(R.id.edt_total)).getText().toString());
        assertEquals("25.00", ((TextView) rowWith(lines, "机滤Q9").findViewById(R.id.edt_total)).getText().toString());
        assertEquals("合计金额：¥105.00", text(screen, R.id.txt_total));
        // 采购数量 counts lines, which gives 2, not the 3 units.
        assertEquals("采购数量：2", text(screen, R.id.txt_count));
        // Affirm checks warehouses first, naming the first line without one, and only then checks
        // the supplier.
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请选择机油Q9的仓库", toast());
        click(rowWith(lines, "机油Q9").findViewById(R.id.txt_warehouse));
        pick("油品仓");
        click(rowWith(lines, "机滤Q9").findViewById(R.id.txt_warehouse));
        pick("配件仓");
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请选择供应商", toast());
        click(screen.findViewById(R.id.txt_suppliers));
        Intent supplierPick = next(screen);
        Activity suppliers = AppHost.start(supplierPick);
        click(rowWith((RecyclerView) suppliers.findViewById(R.id.recyclerView), "供应商Q9"));
        // The supplier pick's result is handed back by hand, as with the other choosers.
        shadowOf(screen).receiveResult(supplierPick, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
        click(screen.findViewById(R.id.txt_affirm));
        // The sent purchase is found by the picked supplier's id, read from its supplier record.
        JsonObject sent = record("workOrderMarketing", "supplierID", record("supplierMarketing", "supplierName", "供应商Q9").get("id").getAsString());
        Map<String, String> sentLines = new HashMap<>();
        for (JsonElement e : sent.getAsJsonArray("purchaseDetail")) {
            JsonObject line = e.getAsJsonObject();
            // an unwritten discount rate is the full price: nothing is taken off
            assertEquals("0.00", line.get("discountPrice").getAsString());
            // Each line is flattened to "warehouse price x count = money", so one string compares
            // all four fields.
            sentLines.put(line.get("GoodsName").getAsString(), line.get("storageId").getAsString() + " " + line.get("PurchasePrice").getAsString()
                    + " x " + line.get("PurchaseQty").getAsString() + " = " + line.get("PurchaseMoney").getAsString());
        }
        // The picked 油品仓 went out as CK3 and 配件仓 as CK2. Prices go out as typed and money with two
        // decimals.
        assertEquals("CK3 40 x 2 = 80.00", sentLines.get("机油Q9"));
        assertEquals("CK2 25 x 1 = 25.00", sentLines.get("机滤Q9"));
        assertTrue(screen.isFinishing());
        // the order being opened takes the purchased goods as its lines
        rowWith((RecyclerView) repair.findViewById(R.id.recyclerView_goods), "机油Q9");
        rowWith((RecyclerView) repair.findViewById(R.id.recyclerView_goods), "机滤Q9");
    }

    @Test
    public void stockInListsTheOrdersGoodsAndSendsThePicking() throws Exception {
        AppHost.signIn();
        // Seeded only for CG-L10, so CG-NONE opens with no lines.
        AppHost.backend().seed("purchaseMarketing/queryPurchaseDetailForPick", json("sheetID", "CG-L10", "GoodsName", "刹车盘L10", "PurchaseQty", "4"));
        Activity empty = AppHost.open(OperatePurchaseLaidUpActivity.class, extras("sheetId", "CG-NONE"));
        // Confirming with no lines stops at a toast.
        click(empty.findViewById(R.id.layout_bottom));
        assertEquals("请先选择入库商品", toast());
        Activity screen = AppHost.open(OperatePurchaseLaidUpActivity.class, extras("sheetId", "CG-L10"));
        assertTrue(shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "刹车盘L10")).contains("4"));
        click(screen.findViewById(R.id.layout_bottom));
        // With lines present, confirming sends the picking and finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /** Goods saved through the app's own add request with a start stock; returns its id. */
    static String goods(String name, String stock) throws Exception {
        // The id is read back from goodsMarketing by name, so each test uses goods names that no
        // other test data shares.
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", name);
        form.put("qty", stock);
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
        return record("goodsMarketing", "goodsName", name).get("id").getAsString();
    }

    @Test
    public void stockInFromTheOrderRaisesTheStockAndLeavesTheOrderPartlyIn() throws Exception {
        AppHost.signIn("C0005");
        // The disc starts at stock 2 and the plug at 5, and four of each are bought.
        String disc = goods("刹车盘K1", "2"), plug = goods("火花塞K1", "5");
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", "供应商K1");
        form.put("purchaseDetail", "[{'id':'" + disc + "','goodsName':'刹车盘K1','count':'4','costPriceX':'38.50'},"
                + "{'id':'" + plug + "','goodsName':'火花塞K1','count':'4','costPriceX':'12'}]");
        // The add response's data is the new purchase's id, which the order details take as
        // orderId.
        String order = RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(form).blockingFirst().getData().toString();
        Activity details = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureAddOrderDetailsActivity.class, extras("orderId", order));
        click(details.findViewById(R.id.tv_function_sale_examine));
        Activity in = AppHost.start(next(details));
        RecyclerView list = in.findViewById(R.id.list);
        View line = rowWith(list, "刹车盘K1");
        // Both the ordered count and the count to take in start at 4.
        assertEquals("4", ((TextView) line.findViewById(R.id.txt_count1)).getText().toString());
        assertEquals("4", ((TextView) line.findViewById(R.id.edt_count)).getText().toString());
        click(line.findViewById(R.id.edt_count));
        // Only 3 of the 4 discs go in, which leaves the order partly in.
        com.evsavel.partshelper.activitys.operate.procure.ProcureTest.amount("3");
        click(in.findViewById(R.id.layout_bottom));
        assertTrue(in.isFinishing());
        details = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureAddOrderDetailsActivity.class, extras("orderId", order));
        assertEquals("部分入库-未结算", text(details, R.id.tv_procure_order_details_state));
        assertTrue(shown(rowWith((RecyclerView) details.findViewById(R.id.recyclerView_goods), "刹车盘K1")).contains("入库数量: 3"));
        Activity pick = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity.class, null);
        // Stock after stock-in is 2 + 3 = 5 for the disc and 5 + 4 = 9 for the plug, whose full 4
        // went in.
        assertTrue(shown(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "刹车盘K1")).contains("库存 5"));
        assertTrue(shown(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "火花塞K1")).contains("库存 9"));
    }

    @Test
    public void aSavedReturnTotalsItsLinesAndGoingOutLowersTheStock() throws Exception {
        Activity screen = returnFor("供应商RT1");
        // The tyre starts at stock 10 and the wiper at 5.
        String tyre = goods("轮胎RT1", "10"), wiper = goods("雨刮RT1", "5");
        List<OperateProcureSelectGoodsBean.ItemsBean> picked = new ArrayList<>();
        picked.add(new Gson().fromJson("{'id':'" + tyre + "','goodsName':'轮胎RT1','count':'2','purchasePrice':'36.25','lastPurchasePrice':'36.25'}", OperateProcureSelectGoodsBean.ItemsBean.class));
        picked.add(new Gson().fromJson("{'id':'" + wiper + "','goodsName':'雨刮RT1','count':'1','purchasePrice':'100','lastPurchasePrice':'100'}", OperateProcureSelectGoodsBean.ItemsBean.class));
        click(screen.findViewById(R.id.txt_choose_order));
        // The picked goods are handed back with code 400, as the order chooser would return them.
        shadowOf(screen).receiveResult(next(screen), 400, new Intent().putExtra("data", (java.io.Serializable) picked));
        click(screen.findViewById(R.id.txt_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        String id = next(screen).getStringExtra("sheetId");
        AppHost.signIn("C013", "C015", "C016");
        Activity details = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", id));
        // The total is 2 × 36.25 + 1 × 100 = 72.50 + 100 = 172.50, and it is shown in both total
        // fields.
        assertEquals("¥172.50", text(details, R.id.txt_order_receiver_total));
        assertEquals("¥172.50", text(details, R.id.txt_order_total));
        click(details.findViewById(R.id.txt_inventory));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("审核出库成功", toast());
        Activity list = menu("087E8928-B7B5-4A42-A6D0-72A7B9E3E375", "C019");
        assertTrue(shown(rowWith((RecyclerView) list.findViewById(R.id.list), "供应商RT1")).contains("¥172.50"));
        Activity pick = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity.class, null);
        // Stock-out lowers stock by the returned counts: 10 − 2 = 8 and 5 − 1 = 4.
        assertTrue(shown(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "轮胎RT1")).contains("库存 8"));
        assertTrue(shown(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "雨刮RT1")).contains("库存 4"));
    }
}
