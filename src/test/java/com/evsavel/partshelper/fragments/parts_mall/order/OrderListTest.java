/*
 * Checks each tab of the parts mall order screen by seeding one order, tapping a control in its
 * row and reading what follows. tapInTab seeds an order with a status and a unique number, opens
 * the screen on a tab, waits for the row, clicks the given view and returns the Intent the click
 * started. It leaves the opened screen, the backend id and the number in the fields that the tests
 * then assert on, so it has to run before those fields are read. The tabs 0 to 6 are paired with
 * the statuses "4", "1", "0", "2", "3", "5" and "6". The last two tests check that the part-kind
 * count survives a rebind and that a result code from the details screen refreshes the unsent tab.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderCommentActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * The order screen opened by tapInTab or by the test itself; later checks read its dialogs,
     * window and started activities.
     */
    private PartsMallOrderMainActivity main;
    /**
     * The id the backend assigned to the seeded order, which most target screens expect as their
     * id extra.
     */
    private String id;
    /**
     * The unique order number used to find the order's row among any others.
     */
    private String sn;

    @Before
    public void signIn() throws Exception {
        AppHost.signIn("A001", "B001", "B010");
    }

    /** Seeds a mall order with the status, opens the order screen at the tab and taps the view of the order's row. */
    private Intent tapInTab(int tab, String status, Class<? extends Fragment> page, int viewId) throws Exception {
        // nanoTime gives a number that no earlier row shares, so the text checks below match only
        // this order.
        sn = "SN" + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("status", status);
        order.addProperty("order_sn", sn);
        order.addProperty("total_amount", "66.00");
        // seed returns the stored record, and the id the backend assigned is kept for the
        // assertions.
        id = AppHost.backend().seed("mOrderApi/orderList", order).get("id").getAsString();
        Bundle extras = new Bundle();
        // orderIndex chooses the tab the screen opens on; orderType is 0 in every test here.
        extras.putInt("orderType", 0);
        extras.putInt("orderIndex", tab);
        main = AppHost.open(PartsMallOrderMainActivity.class, extras);
        RecyclerView list = null;
        // The fragment is matched by exact class; if none matches, list stays null and the wait
        // below fails with an exception.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) list = f.getView().findViewById(R.id.recyclerView);
        }
        // Copied into an effectively final local so the lambda can capture it.
        RecyclerView rows = list;
        assertTrue(AppHost.waitFor(() -> AppHost.texts(rows).contains(sn), 5000));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicks the view in every row showing the number, which with a unique number is the
            // one seeded row.
            if (AppHost.texts(rows.getChildAt(i)).contains(sn)) rows.getChildAt(i).findViewById(viewId).performClick();
        }
        // Idling lets the click's dialog or activity start settle; getNextStartedActivity gives
        // null when the click only opened a dialog, as in the delete test.
        AppHost.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void allOrdersDeletesACancelledOrder() throws Exception {
        tapInTab(0, "4", PartMallAllOrderFragment.class, R.id.tv_order_details_del);
        // The delete click shows a confirmation dialog, and its yes button carries out the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        AppHost.idle();
        // After deletion no record under mOrderApi keeps the id, and the number no longer shows
        // anywhere in the screen's window.
        for (JsonObject r : AppHost.backend().records("mOrderApi")) assertTrue(!r.get("id").getAsString().equals(id));
        assertTrue(!AppHost.texts(main.getWindow().getDecorView()).contains(sn));
    }

    @Test
    public void unpaidOrdersGoToPayment() throws Exception {
        Intent pay = tapInTab(1, "1", PartMallAllUnPaidOrderFragment.class, R.id.tv_order_details_pay);
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("id"));
        assertEquals("66.00", pay.getStringExtra("money"));
    }

    @Test
    public void unconfirmedOrdersOpenTheirDetails() throws Exception {
        Intent details = tapInTab(2, "0", PartMallAllUnConfirmOrderFragment.class, R.id.layout_goods_more);
        assertEquals(PartsMallOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("id"));
    }

    @Test
    public void unsentOrdersOpenTheirDetails() throws Exception {
        Intent details = tapInTab(3, "2", PartMallAllUnSendGoodsOrderFragment.class, R.id.layout_goods_more);
        assertEquals(PartsMallOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("id"));
    }

    @Test
    public void untakenOrdersAreSignedAndStoredByTheirNumber() throws Exception {
        Intent store = tapInTab(4, "3", PartMallAllUnTakeGoodsOrderFragment.class, R.id.tv_order_details_sign);
        assertEquals(PartsMallOrderOneKeyWarehouseActivity.class.getName(), store.getComponent().getClassName());
        // The warehouse screen receives the order number as orderCode rather than the backend id.
        assertEquals(sn, store.getStringExtra("orderCode"));
    }

    @Test
    public void uncommentedOrdersOpenTheCommentForm() throws Exception {
        Intent comment = tapInTab(5, "5", PartMallAllUnCommentOrderFragment.class, R.id.tv_order_details_comment);
        assertEquals(PartsMallOrderCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(id, comment.getStringExtra("id"));
    }

    @Test
    public void finishedOrdersAreOrderedAgain() throws Exception {
        Intent again = tapInTab(6, "6", PartMallAllFinishOrderFragment.class, R.id.tv_order_details_again);
        assertEquals(PartsMallConfirmOrderActivity.class.getName(), again.getComponent().getClassName());
        // A repeat order reaches the confirm screen with orderType againIn and the old id as
        // orderId.
        assertEquals("againIn", again.getStringExtra("orderType"));
        assertEquals(id, again.getStringExtra("orderId"));
    }

    @Test
    public void anOrderKeepsItsKindCountWhenItsRowIsBoundAgain() throws Exception {
        sn = "SN" + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("status", "6");
        order.addProperty("order_sn", sn);
        JsonArray parts = new JsonArray();
        // Six parts, named 件0 to 件5, so the row should count six kinds.
        for (int i = 0; i < 6; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("parts_name", "件" + i);
            parts.add(part);
        }
        order.add("partslist", parts);
        AppHost.backend().seed("mOrderApi/orderList", order);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 0);
        extras.putInt("orderIndex", 0);
        main = AppHost.open(PartsMallOrderMainActivity.class, extras);
        RecyclerView rows = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == PartMallAllOrderFragment.class) rows = f.getView().findViewById(R.id.recyclerView);
        }
        RecyclerView list = rows;
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains(sn), 5000));
        // Forces every row to bind a second time; the row must still read 共6种 for the six seeded
        // parts.
        list.getAdapter().notifyDataSetChanged();
        AppHost.idle();
        assertTrue(AppHost.texts(list).contains("共6种"));
    }

    @Test
    public void anOrderShippedInItsDetailsLeavesTheUnsentOrders() throws Exception {
        tapInTab(3, "2", PartMallAllUnSendGoodsOrderFragment.class, R.id.layout_goods_more);
        JsonObject shipped = new JsonObject();
        shipped.addProperty("id", id);
        shipped.addProperty("status", "3");
        // Seeding the same id with status 3 makes the backend hold the order as shipped before the
        // unsent tab asks for its list again.
        AppHost.backend().seed("mOrderApi/orderList", shipped);
        Fragment unsent = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PartMallAllUnSendGoodsOrderFragment).findFirst().get();
        // the details screen answers 100 once the order is shipped
        unsent.onActivityResult(0, 100, null);
        // Waits up to 5000 ms for the unsent list, read again after the result, to drop the
        // number.
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(unsent.getView().findViewById(R.id.recyclerView)).contains(sn), 5000));
    }
}
