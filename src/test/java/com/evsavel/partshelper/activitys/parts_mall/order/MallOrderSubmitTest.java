/*
 * Tests that submitting from PartsMallConfirmOrderActivity leads to payment for the order just
 * created. The first test orders two seeded mall parts with a unique remark and finds the saved
 * order in the "intell" records by that remark. It then checks that the payment intent carries the
 * order's id, that the unpaid tab of the order list shows its number and totals, that the
 * supplier-order list does not, and that the details screen shows address, number and amount. The
 * second test seeds a reorder through "again-view" and checks the amount passed to payment. The
 * seed, lookup and tap helpers come from OrderTest.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnPaidOrderFragment;
import com.evsavel.partshelper.qwj.ui.operate.OperateUiTest;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.addAddress;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.record;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.row;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.seed;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.shows;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting a mall order from the confirm screen goes on to paying that order, which 我的订单 and its details show, and 对接店订单 does not. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderSubmitTest {

    @Test
    public void aSubmittedMallOrderGoesToPaymentUnderItsNewOrderId() throws Exception {
        // Signs in with the same five codes OrderTest uses.
        AppHost.signIn("A001", "A002", "B001", "B010", "D001");
        // The confirm screen needs an address: the test waits for its address title to show, and
        // the details screen must show this one.
        addAddress("收货人M18");
        List<ShoppingCartSubmitBean> goods = new ArrayList<>();
        // Each row holds parts_id, name and price. With a count of 1 each, the order is 2 items in
        // 2 kinds totalling 40 + 60 = 100, the numbers the order list and details are checked for.
        String[][] parts = {{"PM18-1", "刹车片M18", "40"}, {"PM18-2", "机滤M18", "60"}};
        for (String[] p : parts) {
            seed("intell/app-store/split-order", "parts_id", p[0], "nameCn", p[1], "count", "1", "price", p[2]);
            ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
            bean.setParts_id(p[0]);
            bean.setCount("1");
            goods.add(bean);
        }
        Bundle extras = new Bundle();
        // The cast is needed because putSerializable takes a Serializable and List is not one; the
        // ArrayList behind it is.
        extras.putSerializable("goodsPaymentList", (Serializable) goods);
        extras.putString("orderType", "cartIn");
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        // The address title becoming visible is the sign that the screen has loaded.
        assertTrue(AppHost.waitFor(() -> confirm.layoutAddressTitle.getVisibility() == View.VISIBLE, 5000));
        // The confirm screen must list the seeded split-order parts in its bottom list.
        row(confirm.recyclerViewBottom, "机滤M18");
        // The unique remark is the key used to find the saved order among the "intell" records.
        String remark = "备注M18-" + System.nanoTime();
        confirm.etConfirmOrderRemark.setText(remark);
        tap(confirm.tvConfirmOrderSubmit);
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        String order = record("intell", "sales_remark", remark).get("id").getAsString();
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The payment intent's "id" extra must be the id of the order saved with this remark.
        assertEquals(order, pay.getStringExtra("id"));
        // The order number is read from the saved record, since the submit assigns it.
        String sn = record("intell", "sales_remark", remark).get("order_sn").getAsString();
        Bundle unpaid = new Bundle();
        // orderIndex 1 must open the order list on its unpaid page, where the order is looked for.
        unpaid.putInt("orderIndex", 1);
        PartsMallOrderMainActivity orders = AppHost.open(PartsMallOrderMainActivity.class, unpaid);
        // The order number must be "SO" followed by 12 digits; sn is the failure message.
        assertTrue(sn, sn.matches("SO\\d{12}") && shows(orders, sn));
        // Takes the first fragment that is an unpaid-order page; get() throws
        // NoSuchElementException if there is none.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PartMallAllUnPaidOrderFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        String row = AppHost.texts(row(list, sn)).toString();
        // AppHost.texts joins the row's texts with ", ". The count is 1 + 1 = 2, the amount
        // ¥100.00 is 40 + 60, and the first item is 刹车片M18 at ¥ 40.00 x1, in 2 kinds.
        assertTrue(row, row.contains("总数量2  总金额, ¥100.00,  刹车片M18, | , ¥ 40.00, x1") && row.contains("共2种"));
        // the shop's own order stays out of 对接店订单, which lists the order a shop placed with it
        String theirs = "SN" + System.nanoTime();
        // An unpaid order with order_type "1" gives the supplier list a row to wait for, so its
        // absence check runs on a loaded list.
        seed("mOrderApi/orderList", "status", "1", "order_sn", theirs, "order_type", "1");
        Bundle supplier = new Bundle();
        // orderType 1 with orderIndex 2 must open the supplier-order screen on its unpaid page,
        // which the filter below finds.
        supplier.putInt("orderType", 1);
        supplier.putInt("orderIndex", 2);
        PartsMallSupplierOrderMainActivity busin = AppHost.open(PartsMallSupplierOrderMainActivity.class, supplier);
        RecyclerView unpaidOfTheirs = busin.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PartMallAllUnPaidOrderFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        // Waits until the seeded order shows, so the list has loaded before the shop's own order
        // number is looked for.
        row(unpaidOfTheirs, theirs);
        assertTrue(!AppHost.texts(OperateUiTest.laidOut(unpaidOfTheirs)).toString().contains(sn));
        Bundle one = new Bundle();
        one.putString("id", order);
        PartsMallOrderDetailsActivity details = AppHost.open(PartsMallOrderDetailsActivity.class, one);
        // The address line joins the name, the phone, the address and the detailed address that
        // addAddress saved.
        assertTrue(shows(details, "收货人M18, 13900000011, 广东省 深圳市 南山区科技园1号") && shows(details, sn) && shows(details, "下单 100.00"));
    }

    @Test
    public void aReorderGoesToPaymentWithItsAmount() throws Exception {
        AppHost.signIn("A001", "A002", "B001", "B010", "D001");
        addAddress("收货人R73");
        // The nanoTime suffix keeps the reorder's id unique among seeded records.
        String order = "R73-" + System.nanoTime();
        JsonObject part = new JsonObject();
        part.addProperty("parts_id", "PR73");
        part.addProperty("parts_name", "刹车片R73");
        // The count "2.00" and the price "30" must give 2 x 30 = 60 at payment.
        part.addProperty("final_count", "2.00");
        part.addProperty("sales_price", "30");
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject again = new JsonObject();
        again.addProperty("id", order);
        again.add("partslist", parts);
        // The object is built by hand because partslist is an array, which OrderTest.seed, taking
        // only string pairs, cannot express.
        AppHost.backend().seed("intell/app-store/again-view", again);
        Bundle extras = new Bundle();
        // No goodsPaymentList is passed, so the parts on screen can come only from the seeded
        // reorder under this orderId.
        extras.putString("orderType", "againIn");
        extras.putString("orderId", order);
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> confirm.layoutAddressTitle.getVisibility() == View.VISIBLE, 5000));
        tap(confirm.tvConfirmOrderSubmit);
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        // 2 x 30 reaches the payment screen, not 0
        assertEquals("60.0", shadowOf(confirm).getNextStartedActivity().getStringExtra("money"));
    }
}
