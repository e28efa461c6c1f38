/*
 * Robolectric tests for the goods screens: the list and details, filtering by enabled state and
 * stock, adding goods with validation, the urgent goods form and its use from a repair order,
 * picking a cloud goods, and a fresh shop adding goods by brand and warehouse. Each test signs in
 * and seeds data through the backend's seed call or the real API service. It then drives views by
 * setting text and tapping, and hands started screens' results back by hand with receiveResult.
 * Assertions check what the screens show, and often the records the backend holds. The type and
 * text helpers are also used by GoodsCatalogTest.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.scan.ScanTest;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.activitys.operate.vip.CardSaleTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Sets the text straight on the view, with no keystrokes. It also works on EditText fields,
     * since EditText is a TextView.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads back what a view shows. It fails with a ClassCastException if the id is not a
     * TextView, and with a NullPointerException if the screen has no such view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Seeds a goods category under a top category and returns the top one's id. */
    static void seedCategory(String top, String child) throws Exception {
        // The seed reply's id for the top category becomes the child's parentID, which places the
        // child under that top category. For example, seedCategory("保养类G5", "空气滤芯G5") links those
        // two.
        String parent = AppHost.backend().seed("goodsMarketing/queryCategorysOneList", json("name", top)).get("id").getAsString();
        AppHost.backend().seed("goodsMarketing/queryCategorysChildList", json("parentID", parent, "name", child));
    }

    @Test
    public void goodsOfTheShopAreListedAndOpenTheirDetails() throws Exception {
        AppHost.signIn();
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", "机油滤芯G5");
        form.put("goodsCode", "JY-G5-01");
        form.put("brand", "曼牌G5");
        // The goods are created through the API service before the screen opens, so the list can
        // only show them by loading them from the backend.
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
        OperateGoodsManageActivity manage = AppHost.open(OperateGoodsManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        tapText(list, "机油滤芯G5");
        // The tap only records the details intent. Starting it gives the details screen, which
        // must show the tapped goods' name and code.
        OperateGoodsManageDetailsActivity details = (OperateGoodsManageDetailsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        assertEquals("机油滤芯G5", text(details, R.id.tv_goods_details_name));
        assertEquals("JY-G5-01", text(details, R.id.tv_goods_details_code));
    }

    @Test
    public void aReturnAfterAScanStillReloadsTheList() throws Exception {
        AppHost.signIn("F002");
        addLocal("空滤R8", "KL-R8");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A controller is used instead of AppHost.open so the test can step the screen through its
        // lifecycle by hand.
        ActivityController<OperateGoodsManageActivity> controller = Robolectric.buildActivity(OperateGoodsManageActivity.class).setup();
        AppHost.idle();
        OperateGoodsManageActivity manage = controller.get();
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        tap(manage.findViewById(R.id.layout_customer_manage_scan));
        Intent scan = shadowOf(manage).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        // coming back, the screen restarts before its result is delivered (targetSdk above 29)
        controller.restart().start();
        // A scanned code comes back in the codedContent extra; here it is the code of the goods
        // added above.
        shadowOf(manage).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "KL-R8"));
        controller.resume();
        AppHost.idle();
        // The add screen is started but never run. The manage screen is stopped while 火花塞R8 is
        // added straight through the API.
        tap(manage.findViewById(R.id.layout_customer_manage_add));
        controller.pause().stop();
        addLocal("火花塞R8", "HHS-R8");
        controller.restart().start().resume();
        AppHost.idle();
        // 火花塞R8 did not exist when the list last loaded, so only a reload on this second return
        // can show it. The row texts are printed if the check fails.
        assertTrue(rows(list).toString(), rows(list).toString().contains("火花塞R8"));
    }

    /**
     * Creates goods through the API with only a name and a code, and blocks until the reply
     * arrives.
     */
    private static void addLocal(String name, String code) {
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", name);
        form.put("goodsCode", code);
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
    }

    @Test
    public void goodsAddedWithACategoryPickedFromItsScreenAreSaved() throws Exception {
        AppHost.signIn("F002");
        // The seeded child is the entry that the type screen's right-hand list must offer.
        seedCategory("保养类G5", "空气滤芯G5");
        OperateGoodsManageActivity manage = AppHost.open(OperateGoodsManageActivity.class, null);
        tap(manage.findViewById(R.id.layout_customer_manage_add));
        OperateAddGoodsActivity add = (OperateAddGoodsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        type(add, R.id.et_add_goods_name, "空滤G5");
        type(add, R.id.et_add_goods_code, "KL-G5-02");
        type(add, R.id.et_add_goods_brand, "博世G5");
        ((TextView) add.findViewById(R.id.tv_add_goods_unit)).setText("个");
        tap(add.findViewById(R.id.tv_add_goods_type));
        Intent pickType = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateGoodsTypeActivity types = (OperateGoodsTypeActivity) AppHost.start(pickType);
        tapText(types.findViewById(R.id.recyclerViewRight), "空气滤芯G5");
        // Tapping a child category closes the type screen at once. Its result is then handed back
        // to the add screen by hand.
        assertTrue(types.isFinishing());
        shadowOf(add).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("空气滤芯G5", text(add, R.id.tv_add_goods_type));
        ((TextView) add.findViewById(R.id.tv_add_goods_business_type)).setText("保养");
        type(add, R.id.et_add_goods_start_stock, "5");
        type(add, R.id.et_add_goods_cost, "30");
        type(add, R.id.et_tax_rate, "13");
        ((TextView) add.findViewById(R.id.tv_add_goods_warehouse)).setText("主仓库");
        tap(add.findViewById(R.id.tv_aad_goods_ok));
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        assertEquals("保存成功", toast());
        // The backend must hold a goods record with the typed code and the cost price exactly as
        // typed, 30.
        assertTrue(AppHost.backend().records("goodsMarketing").stream().anyMatch(g -> g.has("goodsCode")
                && g.get("goodsCode").getAsString().equals("KL-G5-02") && g.get("costPrice").getAsString().equals("30")));
    }

    /** Adds goods on the add screen with a start stock and a cost price, its category picked from its screen, as a user would. */
    public static void addOnScreen(String name, String stock, String cost) throws Exception {
        // The category names come from the goods name, so each call seeds its own categories. For
        // 机滤E1, the top is 保养类机滤E1, the child is 滤芯机滤E1, and the code is BM-机滤E1.
        seedCategory("保养类" + name, "滤芯" + name);
        // The add screen is opened directly, so callers sign in first, as both tests below do.
        OperateAddGoodsActivity add = AppHost.open(OperateAddGoodsActivity.class, null);
        type(add, R.id.et_add_goods_name, name);
        type(add, R.id.et_add_goods_code, "BM-" + name);
        type(add, R.id.et_add_goods_brand, "博世");
        tap(add.findViewById(R.id.tv_add_goods_type));
        Intent pickType = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateGoodsTypeActivity types = (OperateGoodsTypeActivity) AppHost.start(pickType);
        tapText(types.findViewById(R.id.recyclerViewRight), "滤芯" + name);
        shadowOf(add).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Unit, business type and warehouse all get the same text 主, without their pickers; only
        // the stock and the cost differ per call.
        for (int id : new int[]{R.id.tv_add_goods_unit, R.id.tv_add_goods_business_type, R.id.tv_add_goods_warehouse}) type(add, id, "主");
        type(add, R.id.et_add_goods_start_stock, stock);
        type(add, R.id.et_add_goods_cost, cost);
        type(add, R.id.et_tax_rate, "13");
        tap(add.findViewById(R.id.tv_aad_goods_ok));
        // Returns only once the save has finished the add screen, so list screens opened later see
        // the new goods.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
    }

    @Test
    public void newGoodsAreListedAsEnabledAndUnderTheStockTheyHold() throws Exception {
        AppHost.signIn();
        // 机滤E1 starts with stock 6 and 空滤E1 with stock 0, which is what the stock filters below
        // split on.
        addOnScreen("机滤E1", "6", "20");
        addOnScreen("空滤E1", "0", "15");
        OperateGoodsManageActivity manage = AppHost.open(OperateGoodsManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // 启用 (the default) and 启用 again list both, 禁用 neither; 有库存 lists the goods in stock, 无库存 the other
        Object[][] filters = {{null, "", "机滤E1,空滤E1", ""}, {R.id.layout_operate_goods_enable, "禁用", "", "机滤E1,空滤E1"},
                {R.id.layout_operate_goods_enable, "启用", "机滤E1,空滤E1", ""}, {R.id.layout_stock, "有库存", "机滤E1", "空滤E1"}, {R.id.layout_stock, "无库存", "空滤E1", "机滤E1"}};
        for (Object[] f : filters) {
            // The filters are applied in order on the same screen, so the stock rows run with 启用
            // already picked again.
            if (f[0] != null) {
                tap(manage.findViewById((Integer) f[0]));
                // The filter choices appear in a popup, which is reached through the application's
                // latest popup window.
                tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), (String) f[1]);
                AppHost.idle();
            }
            String shown = rows(list).toString();
            for (String g : ((String) f[2]).split(",")) assertTrue(f[1] + ": " + shown, shown.contains(g));
            // An empty must-not list splits into one empty string, and the isEmpty check lets it
            // pass.
            for (String g : ((String) f[3]).split(",")) assertTrue(f[1] + ": " + shown, g.isEmpty() || !shown.contains(g));
        }
    }

    @Test
    public void theStartStockShowsOnTheGoodsDetailsAndInThePurchasePicker() throws Exception {
        AppHost.signIn();
        addOnScreen("机滤S1", "10", "20");
        addOnScreen("空滤S1", "4", "15");
        OperateGoodsManageActivity manage = AppHost.open(OperateGoodsManageActivity.class, null);
        tapText(manage.findViewById(R.id.recyclerView), "机滤S1");
        Activity details = AppHost.start(shadowOf(manage).getNextStartedActivity());
        // The start stock of 10 entered on the add screen must show as 库存 10 on the details
        // screen.
        assertEquals("库存 10", text(details, R.id.tv_goods_details_stock));
        // The purchase picker is opened on its own and must show each goods' start stock in its
        // row: 10 and 4.
        Activity pick = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity.class, null);
        assertTrue(shown(rowWith(pick.findViewById(R.id.recyclerView), "机滤S1")).contains("库存 10"));
        assertTrue(shown(rowWith(pick.findViewById(R.id.recyclerView), "空滤S1")).contains("库存 4"));
    }

    @Test
    public void theAddGoodsFormAsksForTheNameFirstAndKeepsTheLowerStockLimitBelowTheUpper() throws Exception {
        AppHost.signIn();
        OperateAddGoodsActivity add = AppHost.open(OperateAddGoodsActivity.class, null);
        // With every field empty, the name is the first thing the form asks for.
        tap(add.findViewById(R.id.tv_aad_goods_ok));
        assertEquals("请输入商品名称", toast());
        type(add, R.id.et_add_goods_name, "刹车片G5");
        type(add, R.id.et_add_goods_code, "SC-G5-03");
        type(add, R.id.et_add_goods_brand, "博世G5");
        ((TextView) add.findViewById(R.id.tv_add_goods_unit)).setText("套");
        ((TextView) add.findViewById(R.id.tv_add_goods_type)).setText("制动");
        ((TextView) add.findViewById(R.id.tv_add_goods_business_type)).setText("维修");
        type(add, R.id.et_add_goods_start_stock, "1");
        type(add, R.id.et_add_goods_cost, "100");
        type(add, R.id.et_tax_rate, "13");
        ((TextView) add.findViewById(R.id.tv_add_goods_warehouse)).setText("主仓库");
        // A lower limit of 20 above an upper limit of 10, with every other field filled, must be
        // stopped by its own toast.
        type(add, R.id.et_add_goods_lower, "20");
        type(add, R.id.et_add_goods_upper, "10");
        tap(add.findViewById(R.id.tv_aad_goods_ok));
        assertEquals("库存下限不能大于上限", toast());
        // The rejected goods must not reach the backend.
        assertTrue(AppHost.backend().records("goodsMarketing").stream().noneMatch(g -> g.has("goodsCode") && g.get("goodsCode").getAsString().equals("SC-G5-03")));
    }

    @Test
    public void urgentGoodsWorkOutTheirPurchaseAmountAndGoBackAsAPickedGoods() throws Exception {
        AppHost.signIn();
        Bundle extras = new Bundle();
        // levelID and carTypeId reach the urgent screen as extras, and levelID is later checked on
        // the sent record.
        extras.putString("levelID", "L-G5");
        extras.putString("carTypeId", "T-G5");
        OperateGoodsUrgentActivity urgent = AppHost.open(OperateGoodsUrgentActivity.class, extras);
        urgent(urgent, "火花塞G5", "HHS-G5", "60");
        // The purchase amount comes from the count and price that urgent fills in: 4 × 25 =
        // 100.00. The sale price of 60 plays no part.
        assertEquals("100.00", text(urgent, R.id.et_goods_urgent_purchase_amount));
        tap(urgent.findViewById(R.id.tv_goods_urgent_ok));
        assertTrue(AppHost.waitFor(urgent::isFinishing, 5000));
        // The screen returns result code 300, with the picked goods as a serializable list under
        // goods_data. Its first item must be the goods just entered.
        assertEquals(300, shadowOf(urgent).getResultCode());
        List<?> picked = (List<?>) shadowOf(urgent).getResultIntent().getSerializableExtra("goods_data");
        assertEquals("火花塞G5", ((OperateSelectGoodsBean.ItemsBean) picked.get(0)).getGoodsName());
        // The backend also records the urgent goods, with its purchase money and the levelID that
        // was passed in.
        JsonObject sent = AppHost.backend().records("workOrderMarketing").stream().filter(r -> r.has("goodsCode") && r.get("goodsCode").getAsString().equals("HHS-G5")).findFirst().get();
        assertEquals("100.00", sent.get("purchaseMoney").getAsString());
        assertEquals("L-G5", sent.get("levelID").getAsString());
        // A car is added and then looked up by plate, so that its record can open a repair order
        // through the bean extra.
        ScanTest.addCar("沪G50005", "车主G5", "");
        Map<String, Object> plate = new HashMap<>();
        plate.put("name", "沪G50005");
        Bundle order = new Bundle();
        order.putSerializable("bean", RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(plate).blockingFirst().getData().get(0));
        Activity repair = AppHost.open(OperateRepairAddOrderActivity.class, order);
        // Each pass adds one urgent goods to the repair order. The form is started from the
        // order's recorded intent, filled and saved, and its result is handed back.
        for (String[] g : new String[][]{{"刹车片G5", "SCP-G5", "60"}, {"雨刮G5", "YG-G5", "35"}}) {
            tap(repair.findViewById(R.id.tv_goods_urgent));
            Intent asked = shadowOf(repair).getNextStartedActivity();
            Activity form = AppHost.start(asked);
            urgent(form, g[0], g[1], g[2]);
            tap(form.findViewById(R.id.tv_goods_urgent_ok));
            assertTrue(AppHost.waitFor(form::isFinishing, 5000));
            shadowOf(repair).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
            AppHost.idle();
            // The row shows the sale price as a decimal, so an entered 60 reads 60.0.
            assertEquals(g[2] + ".0", ((TextView) rowWith(repair.findViewById(R.id.recyclerView_goods), g[0]).findViewById(R.id.item_et_repair_order_goods_price)).getText().toString());
        }
        // 380.00 matches (60 + 35) × 4, the two sale prices times the count of 4 that urgent
        // enters on each form.
        assertEquals("380.00", text(repair, R.id.tv_order_amount));
    }

    /** Fills the urgent goods form (急件) with the goods at its sale price, in 个, bought 4 at 25 from 供应商G5乙. */
    static void urgent(Activity urgent, String name, String code, String price) {
        // Name, code, sale price and the purchase fields are typed. Unit, category and supplier
        // are set on their views directly instead of being picked.
        type(urgent, R.id.et_goods_urgent_name, name);
        type(urgent, R.id.et_goods_urgent_code, code);
        ((TextView) urgent.findViewById(R.id.et_add_goods_unit)).setText("个");
        ((TextView) urgent.findViewById(R.id.et_add_goods_type)).setText("点火");
        type(urgent, R.id.et_goods_urgent_price, price);
        ((TextView) urgent.findViewById(R.id.et_add_goods_supplier)).setText("供应商G5乙");
        // The purchase price of 25 and count of 4 give the purchase amount of 100.00 that the
        // urgent test checks.
        type(urgent, R.id.et_goods_urgent_purchase_price, "25");
        type(urgent, R.id.et_goods_urgent_purchase_count, "4");
    }

    @Test
    public void aCloudGoodsNotYetDownloadedGoesBackToTheAddForm() throws Exception {
        AppHost.signIn();
        // The seeded cloud goods carries partsCode and measurementUnit, which are the fields the
        // result is checked against.
        AppHost.backend().seed("goodsMarketing/queryCloudGoodsList", json("name", "雨刮片G5", "brand", "法雷奥G5", "partsCode", "YG-G5", "measurementUnit", "副"));
        OperateSelectCloudGoodsActivity cloud = AppHost.open(OperateSelectCloudGoodsActivity.class, null);
        type(cloud, R.id.et_input, "雨刮片G5");
        ((EditText) cloud.findViewById(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        // Rows show the brand, then the name, joined by a space.
        tapText(cloud.findViewById(R.id.recyclerView), "法雷奥G5 雨刮片G5");
        assertTrue(AppHost.waitFor(cloud::isFinishing, 5000));
        // The chosen goods comes back with result code 1, with its partsCode as goodCode and its
        // measurementUnit as unit.
        assertEquals(1, shadowOf(cloud).getResultCode());
        assertEquals("YG-G5", shadowOf(cloud).getResultIntent().getStringExtra("goodCode"));
        assertEquals("副", shadowOf(cloud).getResultIntent().getStringExtra("unit"));
    }

    @Test
    public void aFreshShopAddsGoodsOfItsBrandsIntoItsWarehouses() throws Exception {
        AppHost.signIn("F002");
        OperateGoodsManageActivity manage = AppHost.open(OperateGoodsManageActivity.class, null);
        // Each row holds the name, code, brand, warehouse, and the storageID expected for that
        // warehouse.
        String[][] goods = {{"机滤K27", "JL-K27", "曼牌", "主仓库", "CK1"}, {"火花塞K27", "HHS-K27", "博世", "配件仓", "CK2"}};
        for (String[] g : goods) {
            tap(manage.findViewById(R.id.layout_customer_manage_add));
            OperateAddGoodsActivity add = (OperateAddGoodsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
            // the shop's default warehouse is there from the start
            assertEquals("主仓库", text(add, R.id.tv_add_goods_warehouse));
            type(add, R.id.et_add_goods_name, g[0]);
            type(add, R.id.et_add_goods_code, g[1]);
            // The brand field opens a brand picker screen rather than taking typed text, and its
            // result is handed back by hand.
            tap(add.findViewById(R.id.et_add_goods_brand));
            Intent pickBrand = shadowOf(add).getNextStartedActivityForResult().intent;
            Activity brands = AppHost.start(pickBrand);
            tapText(brands.findViewById(R.id.recyclerView), g[2]);
            shadowOf(add).receiveResult(pickBrand, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
            assertEquals(g[2], text(add, R.id.et_add_goods_brand));
            // The default warehouse needs no pick. Any other is chosen from the wheel, which must
            // list the shop's three warehouses in this order.
            if (!g[3].equals("主仓库")) {
                tap(add.findViewById(R.id.tv_add_goods_warehouse));
                AppHost.idle();
                assertEquals(Arrays.asList("主仓库", "配件仓", "油品仓"), wheel());
                pick(g[3]);
                assertEquals(g[3], text(add, R.id.tv_add_goods_warehouse));
            }
            ((TextView) add.findViewById(R.id.tv_add_goods_unit)).setText("个");
            tap(add.findViewById(R.id.tv_add_goods_type));
            Intent pickType = shadowOf(add).getNextStartedActivityForResult().intent;
            Activity types = AppHost.start(pickType);
            // The category is picked as top 保养件 on the left, then, after pending work runs, its
            // child 机油滤清器 on the right.
            tapIn(types.findViewById(R.id.recyclerViewLeft), "保养件", R.id.item_layout_operate_goods_type_left);
            AppHost.idle();
            tapText(types.findViewById(R.id.recyclerViewRight), "机油滤清器");
            shadowOf(add).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
            ((TextView) add.findViewById(R.id.tv_add_goods_business_type)).setText("常规保养");
            type(add, R.id.et_add_goods_start_stock, "3");
            type(add, R.id.et_add_goods_cost, "20");
            type(add, R.id.et_tax_rate, "13");
            tap(add.findViewById(R.id.tv_aad_goods_ok));
            // If the screen does not finish, the last toast becomes the failure message.
            assertTrue(toast(), AppHost.waitFor(add::isFinishing, 5000));
            // The saved record's storageID must be the one paired with the chosen warehouse: CK1
            // for 主仓库 and CK2 for 配件仓.
            assertEquals(g[4], AppHost.backend().records("goodsMarketing").stream().filter(r -> r.has("goodsCode") && r.get("goodsCode").getAsString().equals(g[1]))
                    .findFirst().get().get("storageID").getAsString());
        }
        for (String[] g : goods) {
            // The manage screen is reopened for each goods, so each check starts from a freshly
            // loaded list.
            manage = AppHost.open(OperateGoodsManageActivity.class, null);
            // A list row shows the brand and the name joined by a space, for example 曼牌 机滤K27.
            assertTrue(shown(rowWith(manage.findViewById(R.id.recyclerView), g[0])).contains(g[2] + " " + g[0]));
            tapText(manage.findViewById(R.id.recyclerView), g[0]);
            Activity details = AppHost.start(shadowOf(manage).getNextStartedActivity());
            assertEquals(g[2], text(details, R.id.tv_goods_details_brand));
        }
    }
}
