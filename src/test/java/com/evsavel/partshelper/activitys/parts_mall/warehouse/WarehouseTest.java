/*
 * Drives the parts-mall warehouse screens under Robolectric against the fake backend that AppHost
 * exposes. Each test follows the same steps: seed orders or stock into the backend, open a screen
 * with an extras Bundle, and tap views. It then checks shown text, toasts, dialogs, started
 * intents or the records the backend keeps. order and orderOf build order JSON, part seeds
 * warehouse stock, stock reads a part's stock back through the stock inquiry screen, and tab reads
 * one tab of the order list. Names and ids carry System.nanoTime or a per-test suffix, which keeps
 * each test's rows distinct from the other records the backend holds.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.fragments.warehouse.PartsMallSalesOrderOutWarehouseFinishFragment;
import com.evsavel.partshelper.fragments.warehouse.PartsMallSalesOrderUnOutWarehouseFragment;
import com.evsavel.partshelper.qwj.ui.znc.StockInquireActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities on the JVM, so each open call creates a real activity whose
 * views the tests can read and click.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, because the order, search and warehouse screens all call the
        // backend as a signed-in user.
        AppHost.signIn();
        // Resets the shared last-click time that tap also resets before every click.
        NoDoubleClickUtils.initLastClickTime();
    }

    /** A sales (path "sales-list") or return ("return-list") order held by the server, with one goods line of 2 at 50. */
    static JsonObject order(String path, String status, String buyer) throws Exception {
        JsonObject line = new JsonObject();
        // The nanoTime suffix gives each seeded line and part its own id, even when one test seeds
        // several orders.
        line.addProperty("id", "L" + System.nanoTime());
        line.addProperty("parts_id", "P" + System.nanoTime());
        line.addProperty("parts_name", "火花塞");
        for (String key : new String[]{"sales_count", "final_count", "return_count", "retrogressive_num"}) line.addProperty(key, "2");
        // Overrides the "2" the loop wrote. A "return-list" order keeps return_count 2, while a
        // "sales-list" order gets 0.
        line.addProperty("return_count", key0(path));
        line.addProperty("sales_price", "50");
        JsonArray detail = new JsonArray();
        detail.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("order_sn", "XS" + System.nanoTime());
        o.addProperty("buy_name", buyer);
        o.addProperty("kind", "1");
        o.addProperty("buy_count", "2");
        o.addProperty("total_amount", "100.00");
        o.add("detail", detail);
        return AppHost.backend().seed("intell/app-store/" + path, o);
    }

    /**
     * Example: "return-list" gives "2" and "sales-list" gives "0". Only the prefix "return" is
     * checked.
     */
    private static String key0(String path) {
        return path.startsWith("return") ? "2" : "0";
    }

    /**
     * Builds the extras the detail, warehouse and update screens read. In these tests orderType is
     * 1 for sales orders and 2 for return orders.
     */
    static Bundle extras(String id, int orderType) {
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putInt("orderType", orderType);
        return b;
    }

    static void tap(View view) {
        // Clears the last-click time first, so a second tap soon after the first one still reaches
        // the click listener.
        NoDoubleClickUtils.initLastClickTime();
        view.performClick();
    }

    static boolean shows(Activity activity, String text) {
        // Polls for up to 5000 ms. The text list is joined by toString, so any shown string
        // containing the text counts as a match.
        return AppHost.waitFor(() -> AppHost.texts(activity.getWindow().getDecorView()).toString().contains(text), 5000);
    }

    @Test
    public void salesOrderScreenListsPendingOrdersOfItsTypeAndSearches() throws Exception {
        String buyer = "买家" + System.nanoTime();
        order("return-list", "1", buyer);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 2);
        PartsMallSalesOrderActivity screen = AppHost.open(PartsMallSalesOrderActivity.class, extras);
        assertTrue(shows(screen, "待入库"));
        assertTrue(shows(screen, buyer));
        ((View) screen.titleBar.getRightImage().getParent()).performClick();
        // The click goes to the parent of the title bar's right image, and the screen it starts
        // must keep orderType 2.
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("orderType", 0));
    }

    @Test
    public void detailsShowsAPendingSalesOrderAndGoesOutOfTheWarehouse() throws Exception {
        JsonObject o = order("sales-list", "1", "买家" + System.nanoTime());
        PartsMallSalesOrderDetailsActivity details = AppHost.open(PartsMallSalesOrderDetailsActivity.class, extras(o.get("id").getAsString(), 1));
        assertTrue(AppHost.waitFor(() -> "待出库".equals(details.tvSalesOrderDetailsOrderState.getText().toString()), 5000));
        assertEquals(o.get("order_sn").getAsString(), details.tvSalesOrderDetailsOrderCode.getText().toString());
        assertEquals("共选商品1种 总数量2", details.tvSalesOrderDetailsOrderGoodsTypeCount.getText().toString());
        tap(details.tvInWarehouse);
        Intent out = shadowOf(details).getNextStartedActivity();
        assertEquals(PartsMallSalesOrderOutOrInWarehouseActivity.class.getName(), out.getComponent().getClassName());
        assertEquals(o.get("id").getAsString(), out.getStringExtra("id"));
    }

    @Test
    public void outOfWarehouseNeedsTheFullCountWhenScanningAndConfirms() throws Exception {
        String id = order("sales-list", "1", "买家" + System.nanoTime()).get("id").getAsString();
        Bundle scan = extras(id, 1);
        scan.putBoolean("isScan", true);
        PartsMallSalesOrderOutOrInWarehouseActivity scanning = AppHost.open(PartsMallSalesOrderOutOrInWarehouseActivity.class, scan);
        assertTrue(shows(scanning, "总数量 2"));
        tap(scanning.tvSalesOutWarehousePay);
        assertEquals("出库数量与实际数量不一致,无法出库", ShadowToast.getTextOfLatestToast());

        PartsMallSalesOrderOutOrInWarehouseActivity out = AppHost.open(PartsMallSalesOrderOutOrInWarehouseActivity.class, extras(id, 1));
        assertTrue(shows(out, "已选数量: 2"));
        tap(out.tvSalesOutWarehousePay);
        // The dialog is shown after the backend replies, so the test polls for it instead of
        // checking once.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("出库成功"), 5000));
    }

    @Test
    public void aScannedRowTakesATypedCountBelowItsSalesCount() throws Exception {
        String id = order("sales-list", "1", "买家" + System.nanoTime()).get("id").getAsString();
        Bundle scan = extras(id, 1);
        scan.putBoolean("isScan", true);
        PartsMallSalesOrderOutOrInWarehouseActivity scanning = AppHost.open(PartsMallSalesOrderOutOrInWarehouseActivity.class, scan);
        assertTrue(shows(scanning, "已选数量: 0"));
        // The count view of the first row opens the dialog whose edit field and OK button the next
        // lines use.
        tap(scanning.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_out_warehouse_goods_count));
        android.app.Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_dialog_message)).setText("1");
        tap(amount.findViewById(R.id.tv_dialog_ok));
        // 1 of the 2 sold is kept as typed, not raised to 2
        assertTrue(shows(scanning, "已选数量: 1"));
    }

    @Test
    public void returnGoodsNeedsAChoiceAndHandsTheCheckedGoodsToTheConfirmScreen() throws Exception {
        String id = order("sales-list", "2", "买家" + System.nanoTime()).get("id").getAsString();
        PartsMallSalesOrderReturnGoodsActivity pick = AppHost.open(PartsMallSalesOrderReturnGoodsActivity.class, extras(id, 1));
        assertTrue(AppHost.waitFor(() -> pick.recyclerView.getChildCount() == 1, 5000));
        tap(pick.tvSalesSelectGoodsOk);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        pick.recyclerView.getChildAt(0).findViewById(R.id.layout_check_goods).performClick();
        // Checking the single line selects its 2 units at 50, so the screen shows 1 kind, a total
        // of 2 and ¥100.00.
        assertEquals("共选商品1种 总数量2", pick.tvSalesSelectGoodsTypeCount.getText().toString());
        assertEquals("¥100.00", pick.tvSalesSelectGoodsAmount.getText().toString());
        tap(pick.tvSalesSelectGoodsOk);
        Intent confirm = shadowOf(pick).getNextStartedActivity();
        assertEquals(PartsMallSalesOrderReturnGoodsConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The checked goods travel to the confirm screen as a JSON string in "goodsData", so the
        // part name appears inside it.
        assertTrue(confirm.getStringExtra("goodsData").contains("火花塞"));
    }

    @Test
    public void returnConfirmTotalsTheChosenGoods() throws Exception {
        JsonObject o = order("sales-list", "2", "买家" + System.nanoTime());
        PartsMallSalesOrderWarehouseDetailsBean bean = new Gson().fromJson(o, PartsMallSalesOrderWarehouseDetailsBean.class);
        List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> goods = new ArrayList<>(bean.getDetail());
        // Returning 1 of the 2 units gives 1 × 50, which the screen must show as a total of 1 and
        // ¥50.00.
        goods.get(0).setInputQry(1);
        Bundle extras = new Bundle();
        extras.putString("mId", bean.getId());
        extras.putInt("orderType", 1);
        extras.putSerializable("warehouseDetailsData", bean);
        extras.putString("goodsData", new Gson().toJson(goods));
        PartsMallSalesOrderReturnGoodsConfirmActivity confirm = AppHost.open(PartsMallSalesOrderReturnGoodsConfirmActivity.class, extras);
        assertEquals(bean.getOrder_sn(), confirm.tvSalesOrderReturnGoodsConfirmCode.getText().toString());
        assertEquals("共选商品1种 总数量1", confirm.tvSalesOrderUpdateTypeCount.getText().toString());
        assertEquals("¥50.00", confirm.tvSalesOrderUpdateAmount.getText().toString());
        tap(confirm.tvSalesOrderUpdatePay);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("退货成功"), 5000));
    }

    @Test
    public void searchFindsSalesOrdersByNumber() throws Exception {
        String buyer = "买家" + System.nanoTime();
        JsonObject o = order("sales-list", "1", buyer);
        order("sales-list", "1", "别的" + buyer);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 1);
        PartsMallSalesOrderSearchActivity search = AppHost.open(PartsMallSalesOrderSearchActivity.class, extras);
        search.etPartsMallInput.setText(o.get("order_sn").getAsString());
        search.etPartsMallInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.recyclerView).toString().contains(buyer)
                && !AppHost.texts(search.recyclerView).toString().contains("别的"), 5000));
    }

    @Test
    public void searchLoadsTheSecondPageOnPullingUp() throws Exception {
        for (int i = 0; i < 21; i++) order("sales-list", "1", "买家" + i);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 1);
        PartsMallSalesOrderSearchActivity search = AppHost.open(PartsMallSalesOrderSearchActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> search.recyclerView.getAdapter().getItemCount() == 20, 5000));
        // Scrolls to the last loaded row and idles, so the list sits at its end before the drag.
        search.recyclerView.scrollToPosition(19);
        AppHost.idle();
        // drag a finger up from the bottom of the list and let go, as a user pulls up to load more
        int[] at = new int[2];
        search.springView.getLocationInWindow(at);
        // The drag starts one pixel above the bottom edge of springView, at its horizontal centre,
        // and reaches 400 dp in pixels. With a density of 1 that is 400 px.
        float x = at[0] + search.springView.getWidth() / 2f, y = at[1] + search.springView.getHeight() - 1, far = 400 * search.getResources().getDisplayMetrics().density;
        int[] steps = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        // The y positions are start, a quarter of the way, the full distance, and the release
        // point. With far = 400 this gives y, y−100, y−400, y−400.
        float[] ys = {y, y - far / 4, y - far, y - far};
        // Each event shares down time 0 and is stamped 20 ms after the previous one. Sending the
        // events to the decor view lets springView's own touch handling see the gesture.
        for (int i = 0; i < steps.length; i++) search.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 20, steps[i], x, ys[i], 0));
        assertTrue(AppHost.waitFor(() -> search.recyclerView.getAdapter().getItemCount() == 21, 5000));
    }

    @Test
    public void updateTotalsTheOrderAndSavesItsGoods() throws Exception {
        String id = order("sales-list", "1", "买家" + System.nanoTime()).get("id").getAsString();
        PartsMallSalesOrderUpdateActivity update = AppHost.open(PartsMallSalesOrderUpdateActivity.class, extras(id, 1));
        assertTrue(AppHost.waitFor(() -> "共选商品1种 总数量2".equals(update.tvSalesOrderUpdateTypeCount.getText().toString()), 5000));
        assertEquals("￥100.00", update.tvSalesOrderUpdateAmount.getText().toString());
        tap(update.tvSalesOrderUpdatePay);
        AppHost.idle();
        // After saving, any "intell" record with this id must list the goods line with its count
        // of 2.
        for (JsonObject r : AppHost.backend().records("intell")) {
            if (r.has("id") && r.get("id").getAsString().equals(id)) assertEquals("2", r.getAsJsonArray("intellPartsList").get(0).getAsJsonObject().get("count").getAsString());
        }
    }

    /** A part the smart warehouse holds (the server's data), its id "P-" and its name. */
    public static void part(String name, String count) throws Exception {
        JsonObject good = new JsonObject();
        good.addProperty("parts_id", "P-" + name);
        good.addProperty("name_cn", name);
        good.addProperty("count", count);
        AppHost.backend().seed("intell/app-store/intell-stock", good);
    }

    /** An order held by the server (path "sales-list" or "purchase-list") with a line of each part and count at 50. */
    public static JsonObject orderOf(String path, String status, String buyer, String... partCounts) throws Exception {
        JsonArray detail = new JsonArray();
        int count = 0;
        for (int i = 0; i < partCounts.length; i += 2) {
            count += Integer.parseInt(partCounts[i + 1]);
            JsonObject line = new JsonObject();
            line.addProperty("id", "L" + System.nanoTime());
            line.addProperty("parts_id", "P-" + partCounts[i]);
            line.addProperty("parts_name", partCounts[i]);
            line.addProperty("parts_brand_name", "博世");
            for (String key : new String[]{"sales_count", "final_count", "buy_count"}) line.addProperty(key, partCounts[i + 1]);
            line.addProperty("return_count", "0");
            line.addProperty("sales_price", "50");
            detail.add(line);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("buy_name", buyer);
        o.addProperty("created_name", buyer);
        o.addProperty("kind", String.valueOf(detail.size()));
        o.addProperty("buy_count", String.valueOf(count));
        o.add("detail", detail);
        return AppHost.backend().seed("intell/app-store/" + path, o);
    }

    /** The warehouse stock the stock inquiry shows for the part. */
    public static String stock(String name) {
        StockInquireActivity inquire = AppHost.open(StockInquireActivity.class, null);
        EditText kw = inquire.findViewById(R.id.edt_input_type);
        kw.setText(name);
        kw.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = inquire.findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && AppHost.texts(rowWith(list, name)) != null, 5000));
        return AppHost.texts(rowWith(list, name).findViewById(R.id.txt_goods_stock)).get(0);
    }

    /** What the order screen's tab (0 waiting, 1 done) of the order type lists, once it shows the text. */
    public static String tab(int orderType, int index, String text) {
        Bundle extras = new Bundle();
        extras.putInt("orderType", orderType);
        extras.putInt("orderIndex", index);
        PartsMallSalesOrderActivity screen = AppHost.open(PartsMallSalesOrderActivity.class, extras);
        // Index 0 reads the waiting tab and any other index reads the finished tab.
        Class<?> page = index == 0 ? PartsMallSalesOrderUnOutWarehouseFragment.class : PartsMallSalesOrderOutWarehouseFinishFragment.class;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() != page) continue;
            RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
            AppHost.waitFor(() -> AppHost.texts(rows).toString().contains(text), 5000);
            return AppHost.texts(rows).toString();
        }
        return "";
    }

    static void done(Activity screen, String said) {
        // Polls for up to 5000 ms until the latest dialog shows the given text.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(said), 5000));
    }

    @Test
    public void aSalesOrderGoneOutIsDoneAndLowersTheWarehouseStock() throws Exception {
        part("机油W1", "10");
        part("滤芯W1", "6");
        String id = orderOf("sales-list", "1", "买家W1", "机油W1", "2", "滤芯W1", "3").get("id").getAsString();
        // A second pending order keeps the waiting tab non-empty. The absence check on the next
        // lines waits for 候补W1, so it runs on a loaded list.
        orderOf("sales-list", "1", "候补W1", "机油W1", "1");
        PartsMallSalesOrderOutOrInWarehouseActivity out = AppHost.open(PartsMallSalesOrderOutOrInWarehouseActivity.class, extras(id, 1));
        assertTrue(shows(out, "已选数量: 5"));
        tap(out.tvSalesOutWarehousePay);
        done(out, "出库成功");
        assertTrue(tab(1, 1, "买家W1").contains("买家W1"));
        assertFalse(tab(1, 0, "候补W1").contains("买家W1"));
        assertEquals("8", stock("机油W1"));
        assertEquals("3", stock("滤芯W1"));
    }

    @Test
    public void anEditedSalesOrderListsItsNewCounts() throws Exception {
        String id = orderOf("sales-list", "1", "买家W2", "机油W2", "2", "滤芯W2", "3").get("id").getAsString();
        PartsMallSalesOrderUpdateActivity update = AppHost.open(PartsMallSalesOrderUpdateActivity.class, extras(id, 1));
        assertTrue(AppHost.waitFor(() -> update.recyclerView.getAdapter().getItemCount() == 2, 5000));
        tap(rowWith(update.recyclerView, "滤芯W2").findViewById(R.id.tv_warehouse_sales_goods_count));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_message)).setText("1");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertEquals("共选商品2种 总数量3", update.tvSalesOrderUpdateTypeCount.getText().toString());
        tap(update.tvSalesOrderUpdatePay);
        AppHost.idle();
        String row = tab(1, 0, "买家W2");
        assertTrue(row, row.contains("共选商品 2种 总数量 3") && row.contains("x1"));
    }

    /** A mall order of the smart warehouse's goods (it holds 5 of each, brand 博世), made on the confirm order screen: each part's name and count. */
    static String mallOrder(String... partCounts) throws Exception {
        AppHost.signIn("D001");
        List<ShoppingCartSubmitBean> goods = new ArrayList<>();
        for (int i = 0; i < partCounts.length; i += 2) {
            JsonObject held = new JsonObject();
            held.addProperty("parts_id", "P-" + partCounts[i]);
            held.addProperty("name_cn", partCounts[i]);
            held.addProperty("brand_name", "博世");
            held.addProperty("count", "5");
            AppHost.backend().seed("intell/app-store/intell-stock", held);
            ShoppingCartSubmitBean line = new ShoppingCartSubmitBean();
            line.setParts_id("P-" + partCounts[i]);
            line.setCount(partCounts[i + 1]);
            line.setPrice("50");
            goods.add(line);
        }
        Bundle extras = new Bundle();
        // The Bundle needs a Serializable, so the ArrayList is cast to pass it as one.
        extras.putSerializable("goodsPaymentList", (Serializable) goods);
        extras.putString("orderType", "cartIn");
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        assertTrue(shows(confirm, partCounts[0]));
        tap(confirm.findViewById(R.id.tv_confirm_order_submit));
        // The confirm screen finishes after the order is submitted, so the test waits for that
        // before reading the backend.
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        for (JsonObject r : AppHost.backend().records("intell")) if (r.has("intellPartsList")) return r.get("id").getAsString();
        return null;
    }

    @Test
    public void aSalesReturnWaitsOnItsOwnTabWithItsGoodsAndComingInRaisesTheStock() throws Exception {
        String order = mallOrder("机油W3", "2", "滤芯W3", "1");
        PartsMallSalesOrderOutOrInWarehouseActivity out = AppHost.open(PartsMallSalesOrderOutOrInWarehouseActivity.class, extras(order, 1));
        assertTrue(shows(out, "已选数量: 3"));
        tap(out.tvSalesOutWarehousePay);
        done(out, "出库成功");
        PartsMallSalesOrderDetailsActivity details = AppHost.open(PartsMallSalesOrderDetailsActivity.class, extras(order, 1));
        assertTrue(shows(details, "已完成"));
        tap(details.tvReturnGoods);
        PartsMallSalesOrderReturnGoodsActivity pick = (PartsMallSalesOrderReturnGoodsActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
        assertTrue(AppHost.waitFor(() -> pick.recyclerView.getAdapter().getItemCount() == 2, 5000));
        // Check-all selects both lines, so the return carries all 2 + 1 = 3 units.
        tap(pick.cbSalesSelectGoodsAll);
        tap(pick.tvSalesSelectGoodsOk);
        PartsMallSalesOrderReturnGoodsConfirmActivity confirm = (PartsMallSalesOrderReturnGoodsConfirmActivity) AppHost.start(shadowOf(pick).getNextStartedActivity());
        tap(confirm.tvSalesOrderUpdatePay);
        done(confirm, "退货成功");
        String waiting = tab(2, 0, "机油W3");
        assertTrue(waiting, waiting.contains("博世 机油W3") && waiting.contains("博世 滤芯W3") && waiting.contains("共选商品 2种 总数量 3"));
        assertFalse(tab(2, 1, "机油W3").contains("机油W3"));
        String id = null;
        // Finds the return order created for the sales order through its sales_id. If several
        // match, the last one wins.
        for (JsonObject r : AppHost.backend().records("intell")) if (r.has("sales_id") && r.get("sales_id").getAsString().equals(order)) id = r.get("id").getAsString();
        // orderType 2 opens the same screen in warehouse-in mode, which must not show the 订单出库
        // text.
        PartsMallSalesOrderOutOrInWarehouseActivity in = AppHost.open(PartsMallSalesOrderOutOrInWarehouseActivity.class, extras(id, 2));
        assertTrue(shows(in, "已选数量: 3"));
        assertFalse(AppHost.texts(in.getWindow().getDecorView()).contains("订单出库"));
        tap(in.tvSalesOutWarehousePay);
        done(in, "入库成功");
        assertTrue(tab(2, 1, "机油W3").contains("机油W3"));
        assertEquals("5", stock("机油W3"));
        assertEquals("5", stock("滤芯W3"));
    }
}
