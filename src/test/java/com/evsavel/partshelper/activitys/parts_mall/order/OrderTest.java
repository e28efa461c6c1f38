/*
 * Robolectric tests for the mall order screens: receiving addresses, the confirm-order screen that
 * splits goods between a warehouse list (top, from "intell-stock") and a mall list (bottom, from
 * "split-order"), the finish screen, comments, actions on order details, the order list, search
 * and supplier screens, and one-key warehousing. Before each test the shop signs in with five
 * codes. Each test seeds data into AppHost.backend() or posts it through the RetrofitUtil API,
 * then checks screen text and records it finds by values made unique with System.nanoTime(). The
 * static helpers are package-visible and MallOrderSubmitTest reuses them.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.WarehouseTest;
import com.evsavel.partshelper.activitys.shop.ShopAddressActivity;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.fragments.parts_mall.MallOrderCountsTest;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnCommentOrderFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.OperateUiTest;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void signIn() throws Exception {
        AppHost.signIn("A001", "A002", "B001", "B010", "D001");
    }

    /**
     * pairs alternate key, value, and every value is stored as a JSON string; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key. Callers read "id" from the object seed
     * returns.
     */
    static JsonObject seed(String path, String... pairs) throws Exception {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return AppHost.backend().seed(path, o);
    }

    /**
     * Returns the first record in the module whose key holds value as a string, or null if none
     * does; getAsString throws on a value that is a JSON object.
     */
    static JsonObject record(String module, String key, String value) throws Exception {
        for (JsonObject r : AppHost.backend().records(module)) {
            if (r.has(key) && r.get(key).getAsString().equals(value)) return r;
        }
        return null;
    }

    /**
     * Resets the last-click time before clicking, so the tap registers even if another was just
     * made.
     */
    static void tap(View view) {
        NoDoubleClickUtils.initLastClickTime();
        view.performClick();
    }

    /**
     * Returns the result of the wait rather than failing, so callers assertTrue it; the whole
     * window's text is searched, 5000 being the limit.
     */
    static boolean shows(Activity activity, String text) {
        return AppHost.waitFor(() -> AppHost.texts(activity.getWindow().getDecorView()).toString().contains(text), 5000);
    }

    static boolean dialogShows(String text) {
        // The null check comes first because no dialog may have been shown yet.
        return AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text), 5000);
    }

    /**
     * The wait's result is ignored; only laid-out children are then searched, and the first
     * containing the text is returned. If none does, the AssertionError names the text and lists
     * what the list holds.
     */
    static View row(RecyclerView list, String text) {
        AppHost.waitFor(() -> AppHost.texts(list).toString().contains(text), 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + AppHost.texts(list));
    }

    /**
     * Counts the adapter's data, rows not laid out included; the cast throws ClassCastException if
     * the adapter is not a BaseQuickAdapter.
     */
    static int count(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Every address is saved with isDefault "1", and the returned data is taken as its id. The
     * details screen shows its fields as "name, 13900000011, 广东省 深圳市 南山区科技园1号".
     */
    static String addAddress(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobilePhone", "13900000011");
        map.put("address", "广东省 深圳市 南山区");
        map.put("dAddress", "科技园1号");
        map.put("isDefault", "1");
        return String.valueOf(RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoodsAdd(map).blockingFirst().getData());
    }

    @Test
    public void addressListReturnsTheTappedAddressOrOpensItsEdit() throws Exception {
        String name = "收货人" + System.nanoTime();
        addAddress(name);
        MineReceivingGoodsAddressActivity list = AppHost.open(MineReceivingGoodsAddressActivity.class, null);
        row(list.recyclerView, name).findViewById(R.id.layout_receiving_goods_address_update).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(MineReceivingGoodsAddressUpdateActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the row's whole address bean as a Serializable under "addressBean".
        assertEquals(name, ((PartsMallReceivingGoodsBean.ItemsBean) edit.getSerializableExtra("addressBean")).getName());
        // The row is looked up again, since only a view laid out at this moment can be clicked.
        row(list.recyclerView, name).findViewById(R.id.tv_receiving_goods_address_details).performClick();
        // 0x104 is the result code the list must set when an address is picked from it.
        assertEquals(0x104, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());

        Bundle lookOnly = new Bundle();
        lookOnly.putInt("actionType", 1);
        MineReceivingGoodsAddressActivity look = AppHost.open(MineReceivingGoodsAddressActivity.class, lookOnly);
        row(look.recyclerView, name).findViewById(R.id.tv_receiving_goods_address_details).performClick();
        assertTrue(!look.isFinishing());
    }

    @Test
    public void addressAddChecksTheFormTakesTheRegionAndSaves() throws Exception {
        // An earlier default address lets the test show that saving a new default leaves only the
        // new one marked.
        String earlier = "默认收货人" + System.nanoTime();
        addAddress(earlier);
        MineReceivingGoodsAddressAddActivity add = AppHost.open(MineReceivingGoodsAddressAddActivity.class, null);
        String name = "新收货人" + System.nanoTime();
        add.etReceivingGoodsAddressName.setText(name);
        add.etReceivingGoodsAddressPhone.setText("13900000012");
        // With a name and a phone but no region chosen, saving must give the prompt for the
        // address.
        tap(add.layoutReceivingGoodsAddressSave);
        assertEquals("请输入收货人地址", ShadowToast.getTextOfLatestToast());
        tap(add.tvReceivingGoodsAddressRegion);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(ShopAddressActivity.class.getName(), pick.getComponent().getClassName());
        // Stands in for the picker's reply: the address text, lat and lng, and for each of
        // province, city and area a code such as "cityCode" and a name such as "city".
        Intent region = new Intent().putExtra("address", "广东省深圳市").putExtra("lat", 22.5).putExtra("lng", 113.9);
        for (String key : new String[]{"province", "city", "area"}) region.putExtra(key, key + "Code").putExtra(key + "Name", key);
        // Robolectric delivers the reply against the picker intent with result code 0x66.
        shadowOf(add).receiveResult(pick, 0x66, region);
        add.etReceivingGoodsAddressDetails.setText("科技园2号");
        add.switchReceivingGoodsAddressDef.setChecked(true);
        tap(add.layoutReceivingGoodsAddressSave);
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        JsonObject saved = record("mUserAddressController", "name", name);
        // The saved address is the picker's "address" text, and cityCode is the code from its
        // "city" extra.
        assertEquals("广东省深圳市", saved.get("address").getAsString());
        assertEquals("cityCode", saved.get("cityCode").getAsString());
        // saved as the default, it is the one address the list marks 默认
        MineReceivingGoodsAddressActivity list = AppHost.open(MineReceivingGoodsAddressActivity.class, null);
        assertEquals(View.VISIBLE, row(list.recyclerView, name).findViewById(R.id.img_receiving_goods_address_def).getVisibility());
        // The earlier default loses its mark once the new default is saved.
        assertEquals(View.GONE, row(list.recyclerView, earlier).findViewById(R.id.img_receiving_goods_address_def).getVisibility());
    }

    @Test
    public void addressUpdateSavesTheEditAndDeletes() throws Exception {
        String name = "旧收货人" + System.nanoTime();
        String id = addAddress(name);
        // The bean is fetched through the API because the update screen takes it whole. The loop
        // keeps the last item whose id matches, and if none matches, item stays null.
        PartsMallReceivingGoodsBean bean = RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoods(new HashMap<>()).blockingFirst().getData();
        PartsMallReceivingGoodsBean.ItemsBean item = null;
        for (PartsMallReceivingGoodsBean.ItemsBean i : bean.getItems()) if (id.equals(i.getId())) item = i;
        Bundle extras = new Bundle();
        extras.putSerializable("addressBean", (Serializable) item);
        MineReceivingGoodsAddressUpdateActivity update = AppHost.open(MineReceivingGoodsAddressUpdateActivity.class, extras);
        // The screen fills its fields from the bean, so the detailed address is the one addAddress
        // saved.
        assertEquals("科技园1号", update.etReceivingGoodsAddressDetails.getText().toString());
        update.etReceivingGoodsAddressName.setText("改" + name);
        tap(update.layoutReceivingGoodsAddressSave);
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertEquals("改" + name, record("mUserAddressController", "id", id).get("name").getAsString());

        // Reopened with the same extras, the bean still holds the old name, but its id points at
        // the same record, which is all the delete needs.
        MineReceivingGoodsAddressUpdateActivity again = AppHost.open(MineReceivingGoodsAddressUpdateActivity.class, extras);
        ((View) again.titleBar.getRightImage().getParent()).performClick();
        assertTrue(AppHost.waitFor(again::isFinishing, 5000));
        // record returns null once the address is gone from the records.
        assertNull(record("mUserAddressController", "id", id));
    }

    @Test
    public void confirmOrderTotalsTheSplitGoodsAndSubmitsToPayment() throws Exception {
        addAddress("确认收货人" + System.nanoTime());
        String name = "刹车片" + System.nanoTime();
        String part = "P" + System.nanoTime();
        // The part is seeded as a mall split-order line, count 2 at price 50, so it must show in
        // the bottom list.
        seed("intell/app-store/split-order", "parts_id", part, "nameCn", name, "count", "2", "price", "50");
        ShoppingCartSubmitBean goods = new ShoppingCartSubmitBean();
        goods.setParts_id(part);
        goods.setCount("2");
        List<ShoppingCartSubmitBean> list = new ArrayList<>();
        list.add(goods);
        Bundle extras = new Bundle();
        extras.putSerializable("goodsPaymentList", (Serializable) list);
        extras.putString("orderType", "cartIn");
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> confirm.layoutAddressTitle.getVisibility() == View.VISIBLE, 5000));
        row(confirm.recyclerViewBottom, name);
        // The kinds label must count the rows of both lists together.
        int kinds = confirm.recyclerViewTop.getAdapter().getItemCount() + confirm.recyclerViewBottom.getAdapter().getItemCount();
        assertTrue(confirm.tvConfirmOrderGoodsTypeCount.getText().toString().startsWith("共选商品" + kinds + "种"));
        String remark = "备注" + System.nanoTime();
        confirm.etConfirmOrderRemark.setText(remark);
        tap(confirm.tvConfirmOrderSubmit);
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        // The saved order's first shopPartsList entry must be the submitted part.
        assertEquals(part, record("intell", "sales_remark", remark).getAsJsonArray("shopPartsList").get(0).getAsJsonObject().get("parts_id").getAsString());
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // With every item coming from the mall list, the payment intent carries warehouseId "0".
        assertEquals("0", pay.getStringExtra("warehouseId"));
    }

    @Test
    public void goodsTheWarehouseHoldsGoFromItAndAnUntickedSectionIsNotSubmitted() throws Exception {
        addAddress("两单收货人" + System.nanoTime());
        String held = "P" + System.nanoTime(), notHeld = "Q" + System.nanoTime();
        // notHeld exists only as a split-order line, so it must land in the mall list.
        seed("intell/app-store/split-order", "parts_id", notHeld, "nameCn", "雨刮片" + notHeld, "count", "1", "price", "45");
        // held is in stock, 5 units, so its 2 must come from the warehouse list.
        seed("intell/intell-stock", "parts_id", held, "name_cn", "机油滤芯" + held, "count", "5");
        List<ShoppingCartSubmitBean> list = new ArrayList<>();
        for (String[] g : new String[][]{{held, "2"}, {notHeld, "1"}}) {
            ShoppingCartSubmitBean goods = new ShoppingCartSubmitBean();
            goods.setParts_id(g[0]);
            goods.setCount(g[1]);
            list.add(goods);
        }
        Bundle extras = new Bundle();
        extras.putSerializable("goodsPaymentList", (Serializable) list);
        extras.putString("orderType", "cartIn");
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        row(confirm.recyclerViewTop, "机油滤芯" + held);
        row(confirm.recyclerViewBottom, "雨刮片" + notHeld);
        // count reads adapter data, so each list must hold exactly one item, not just show one.
        assertEquals(1, count(confirm.recyclerViewTop));
        assertEquals(1, count(confirm.recyclerViewBottom));
        // The tap on the warehouse section's title must keep that section out of the submission,
        // as the checks on the saved order require.
        tap(confirm.layoutPartsMallWarehouseTitle);
        String remark = "只要商城" + System.nanoTime();
        confirm.etConfirmOrderRemark.setText(remark);
        tap(confirm.tvConfirmOrderSubmit);
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        JsonObject order = record("intell", "sales_remark", remark);
        assertEquals(1, order.getAsJsonArray("shopPartsList").size());
        assertEquals(notHeld, order.getAsJsonArray("shopPartsList").get(0).getAsJsonObject().get("parts_id").getAsString());
        // Searches the whole order's JSON text, so held may appear under no field at all.
        assertTrue(!order.toString().contains(held));
    }

    @Test
    public void confirmFinishShowsTheWarehouseOrderAndOpensIt() throws Exception {
        // label returns text such as "待出库4"; substring(3) drops the three-character prefix, giving
        // 4, and parseInt throws if the rest is not a number.
        int waiting = Integer.parseInt(MallOrderCountsTest.label(R.id.tv_sales_order_unOutWarehouse).substring(3));
        List<ShoppingCartSubmitBean> list = new ArrayList<>();
        // Each row holds id, name, count and price. Both parts are seeded in stock with 5 units,
        // so both must go to the warehouse list: 1 + 2 = 3 units in 2 kinds, worth 1 x 30 + 2 x
        // 12.50 = 55.00.
        for (String[] g : new String[][]{{"P" + System.nanoTime(), "机滤F7", "1", "30"}, {"Q" + System.nanoTime(), "空滤F7", "2", "12.50"}}) {
            seed("intell/intell-stock", "parts_id", g[0], "name_cn", g[1], "count", "5");
            ShoppingCartSubmitBean goods = new ShoppingCartSubmitBean();
            goods.setParts_id(g[0]);
            goods.setCount(g[2]);
            // The price is set on the bean because the stock seed carries none; the ¥55.00 on the
            // details screen comes from these.
            goods.setPrice(g[3]);
            list.add(goods);
        }
        Bundle extras = new Bundle();
        extras.putSerializable("goodsPaymentList", (Serializable) list);
        extras.putString("orderType", "cartIn");
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        row(confirm.recyclerViewTop, "空滤F7");
        String remark = "智能仓" + System.nanoTime();
        confirm.etConfirmOrderRemark.setText(remark);
        tap(confirm.tvConfirmOrderSubmit);
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        String id = record("intell", "sales_remark", remark).get("id").getAsString();
        // AppHost.start launches the intent the confirm screen started; the cast expects the
        // finish screen.
        PartsMallConfirmOrderFinishActivity finish = (PartsMallConfirmOrderFinishActivity) AppHost.start(shadowOf(confirm).getNextStartedActivity());
        assertTrue(AppHost.waitFor(() -> "共2商品 总数量3".equals(finish.tvOrderDetailsTypeCount.getText().toString()), 5000));
        assertTrue(AppHost.texts(row(finish.recyclerView, "机滤F7")).contains("x1"));
        // With no mall goods in the order, the mall button must be hidden.
        assertEquals(View.GONE, finish.tvConfirmOrderMall.getVisibility());
        tap(finish.tvConfirmOrderFinishWarehouse);
        Intent next = shadowOf(finish).getNextStartedActivity();
        assertEquals(PartsMallSalesOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The warehouse button must open the sales-order details with the id of the order just
        // saved.
        assertEquals(id, next.getStringExtra("id"));
        // the warehouse order is a sales order waiting to go out, with the goods ordered
        PartsMallSalesOrderDetailsActivity details = (PartsMallSalesOrderDetailsActivity) AppHost.start(next);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(details.getWindow().getDecorView()).contains("共选商品2种 总数量3"), 5000));
        assertEquals("¥55.00", ((TextView) details.findViewById(R.id.tv_sales_order_details_order_goods_amount)).getText().toString());
        assertTrue(AppHost.texts(OperateUiTest.rowWith(details.findViewById(R.id.recyclerView), "空滤F7")).contains("x2"));
        // WarehouseTest.tab returns the text of the row holding "空滤F7", which must repeat the
        // kinds, the total and the count of 2.
        String row = WarehouseTest.tab(1, 0, "空滤F7");
        assertTrue(row, row.contains("共选商品 2种 总数量 3") && row.contains("x2"));
        // The waiting count must rise by exactly one, from waiting to waiting + 1.
        assertEquals("待出库" + (waiting + 1), MallOrderCountsTest.label(R.id.tv_sales_order_unOutWarehouse));
    }

    @Test
    public void commentNeedsBothRatingsAndIsSent() throws Exception {
        String sn = "SN" + System.nanoTime();
        // Two finished orders, status "5", share a unique prefix: A is commented on, and B stays
        // to be commented on and gives the lists a row to wait for.
        String order = seed("mOrderApi/orderList", "status", "5", "order_sn", sn + "A").get("id").getAsString();
        seed("mOrderApi/orderList", "status", "5", "order_sn", sn + "B");
        Bundle extras = new Bundle();
        extras.putString("id", order);
        PartsMallOrderCommentActivity comment = AppHost.open(PartsMallOrderCommentActivity.class, extras);
        // Only the business rating is set, so submitting must ask for the service rating.
        comment.ratingBarBusiness.setRating(4);
        tap(comment.tvOrderCommentSubmit);
        assertEquals("请填写服务态度评星数", ShadowToast.getTextOfLatestToast());
        comment.ratingBarService.setRating(5);
        String text = "很好" + System.nanoTime();
        comment.etOrderComment.setText(text);
        tap(comment.tvOrderCommentSubmit);
        assertTrue(AppHost.waitFor(comment::isFinishing, 5000));
        // The business rating of 4 is saved under distribution_service on the comment found by its
        // unique text.
        assertEquals("4", record("mOrderApi", "content", text).get("distribution_service").getAsString());
        // reopened, the order commented on has left 待评价 and reads 已完成 without 评价; the other is still to comment on
        assertTrue(!AppHost.texts(OperateUiTest.laidOut(orders(5, PartMallAllUnCommentOrderFragment.class, sn + "B"))).toString().contains(sn + "A"));
        RecyclerView all = orders(0, PartMallAllOrderFragment.class, sn + "B");
        View done = OperateUiTest.rowWith(all, sn + "A");
        assertTrue(AppHost.texts(done).contains("已完成"));
        assertEquals(View.GONE, done.findViewById(R.id.tv_order_details_comment).getVisibility());
        // B, not commented on, still shows its comment control.
        assertEquals(View.VISIBLE, OperateUiTest.rowWith(all, sn + "B").findViewById(R.id.tv_order_details_comment).getVisibility());
    }

    /** The list of the mall order screen's page, opened at the tab, once it shows the text. */
    static RecyclerView orders(int tab, Class<?> page, String shown) {
        Bundle extras = new Bundle();
        extras.putInt("orderType", 0);
        extras.putInt("orderIndex", tab);
        PartsMallOrderMainActivity main = AppHost.open(PartsMallOrderMainActivity.class, extras);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) return (RecyclerView) row(f.getView().findViewById(R.id.recyclerView), shown).getParent();
        }
        throw new AssertionError(page);
    }

    @Test
    public void commentDetailsListsTheComments() {
        String text = "一般" + System.nanoTime();
        Map<String, Object> map = new HashMap<>();
        map.put("content", text);
        // blockingFirst waits for the comment to post before the details screen opens.
        map.put("all_evaluate", 2);
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderComment(map).blockingFirst();
        PartsMallOrderCommentDetailsActivity details = AppHost.open(PartsMallOrderCommentDetailsActivity.class, null);
        row(details.recyclerView, text);
    }

    @Test
    public void orderDetailsShowsAnUnpaidOrderAndGoesToPayment() throws Exception {
        String sn = "SN" + System.nanoTime();
        // An unpaid order, status "1", totalling "88.00"; with return_type "1" it must offer the
        // cancel-freeze control checked next.
        String id = seed("mOrderApi/orderList", "status", "1", "order_sn", sn, "total_amount", "88.00", "return_type", "1").get("id").getAsString();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putInt("orderType", 0);
        PartsMallOrderDetailsActivity frozen = AppHost.open(PartsMallOrderDetailsActivity.class, extras);
        assertTrue(shows(frozen, sn));
        assertEquals(View.VISIBLE, frozen.tvOrderDetailsCanc.getVisibility());
        tap(frozen.tvOrderDetailsCanc);
        // OperateUiTest.toast gives the latest toast text, which must confirm the freeze was
        // cancelled.
        assertTrue(AppHost.waitFor(() -> "已为您取消冻结额度".equals(OperateUiTest.toast()), 5000));
        // reopened, the credit is no longer frozen: no 取消冻结
        PartsMallOrderDetailsActivity details = AppHost.open(PartsMallOrderDetailsActivity.class, extras);
        assertTrue(shows(details, sn));
        assertEquals(View.GONE, details.tvOrderDetailsCanc.getVisibility());
        assertEquals(View.VISIBLE, details.tvOrderDetailsPay.getVisibility());
        tap(details.tvOrderDetailsPay);
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The money extra must be the order's total_amount text unchanged, "88.00".
        assertEquals("88.00", pay.getStringExtra("money"));
    }

    @Test
    public void signingAShippedOrderCompletesIt() throws Exception {
        String sn = "SN" + System.nanoTime();
        JsonObject o = new JsonObject();
        o.addProperty("status", "3");
        o.addProperty("order_sn", sn);
        // isExist is a JSON boolean, which OrderTest.seed cannot make since it stores only
        // strings.
        o.addProperty("isExist", true);
        Bundle extras = new Bundle();
        extras.putString("id", AppHost.backend().seed("mOrderApi/orderList", o).get("id").getAsString());
        extras.putInt("orderType", 0);
        PartsMallOrderDetailsActivity details = AppHost.open(PartsMallOrderDetailsActivity.class, extras);
        assertTrue(shows(details, "确认签收"));
        tap(details.tvOrderDetailsSign);
        // signed, the order is done and can be commented on
        assertTrue(shows(details, "已完成"));
        assertEquals(View.VISIBLE, details.tvOrderDetailsComment.getVisibility());
    }

    @Test
    public void orderMainOpensAtTheGivenTabAndSearchesItsOrderType() throws Exception {
        String sn = "SN" + System.nanoTime();
        seed("mOrderApi/orderList", "status", "2", "order_sn", sn);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 0);
        extras.putInt("orderIndex", 3);
        PartsMallOrderMainActivity main = AppHost.open(PartsMallOrderMainActivity.class, extras);
        // orderIndex 3 must put the ViewPager on page 3.
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(shows(main, sn));
        ((View) main.titleBar.getRightImage().getParent()).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(PartsMallOrderSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen must get orderType 0 from the main screen; the default of -1 marks an
        // absent extra.
        assertEquals(0, search.getIntExtra("orderType", -1));
    }

    @Test
    public void oneKeyWarehouseListsTheOrdersGoodsAndStoresThem() throws Exception {
        String sn = "SN" + System.nanoTime();
        // A purchase of 3 units at a cost of 12.5 must total 3 x 12.5 = ¥ 37.50, and it is found
        // by supplierCode equal to the order code passed in.
        seed("mallGoodsController/queryGoodsByErpCode", "supplierCode", sn, "goodsName", "机油滤芯", "count", "3", "costPriceX", "12.5", "storageName", "主仓");
        Bundle extras = new Bundle();
        extras.putString("orderCode", sn);
        PartsMallOrderOneKeyWarehouseActivity store = AppHost.open(PartsMallOrderOneKeyWarehouseActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> "总数量 3".equals(store.tvCountTotal.getText().toString()), 5000));
        assertEquals("¥ 37.50", store.tvCountAmount.getText().toString());
        tap(store.tvCountSave);
        assertTrue(dialogShows("入库成功"));
        // The stored purchase, found by erpPurchaseCode equal to the order code, must list the
        // goods.
        assertTrue(record("mallGoodsController", "erpPurchaseCode", sn).get("purchaseDetail").toString().contains("机油滤芯"));
    }

    @Test
    public void oneKeyWarehouseNamesTheLinkedGoodsByItsCode() throws Exception {
        String sn = "SN" + System.nanoTime();
        seed("mallGoodsController/queryGoodsByErpCode", "supplierCode", sn, "goodsName", "刹车片", "goodsCode", "GC" + sn, "spec", "12V", "count", "1");
        Bundle extras = new Bundle();
        extras.putString("orderCode", sn);
        PartsMallOrderOneKeyWarehouseActivity store = AppHost.open(PartsMallOrderOneKeyWarehouseActivity.class, extras);
        // The goods must be named as goodsName, a space and goodsCode.
        assertTrue(shows(store, "刹车片 GC" + sn));
    }

    @Test
    public void orderSearchFindsTheOrderByItsNumber() throws Exception {
        String sn = "SN" + System.nanoTime();
        seed("mOrderApi/orderList", "status", "5", "order_sn", sn);
        // "other" + sn contains sn, so searching sn must find 2 orders and searching "other" + sn
        // only 1.
        seed("mOrderApi/orderList", "status", "5", "order_sn", "other" + sn);
        // an order that the search leaves out, so the whole list on opening differs from its answer
        seed("mOrderApi/orderList", "status", "5", "order_sn", "SM" + System.nanoTime());
        PartsMallOrderSearchActivity search = AppHost.open(PartsMallOrderSearchActivity.class, null);
        search.etPartsMallInput.setText(sn);
        search.etPartsMallInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // count reads the adapter's data, so rows not laid out count too.
        assertTrue(AppHost.waitFor(() -> count(search.recyclerView) == 2, 5000));
        search.etPartsMallInput.setText("other" + sn);
        search.etPartsMallInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> count(search.recyclerView) == 1, 5000));
    }

    @Test
    public void supplierOrderMainShowsFourTabsAndSearchesSupplierOrders() throws Exception {
        String sn = "SN" + System.nanoTime();
        seed("mOrderApi/orderList", "status", "0", "order_sn", sn);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 1);
        extras.putInt("orderIndex", 1);
        PartsMallSupplierOrderMainActivity main = AppHost.open(PartsMallSupplierOrderMainActivity.class, extras);
        // The supplier screen must hold 4 pages.
        assertEquals(4, main.viewPager.getAdapter().getCount());
        assertTrue(AppHost.texts(main.titleBar).contains("对接店订单"));
        assertTrue(shows(main, sn));
        ((View) main.titleBar.getRightImage().getParent()).performClick();
        // The supplier screen must pass orderType 1 on to the search it opens.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("orderType", -1));
    }
}
