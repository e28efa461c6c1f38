/*
 * Checks the parts-mall sales order list: which row action opens which screen, and that the
 * pending tab asks for a second page. The tap helper seeds an order with a unique buyer, opens
 * PartsMallSalesOrderActivity at a tab and finds that tab's RecyclerView. It then waits for the
 * buyer's row, clicks the given view in it and returns the next intent started. The pagination
 * test seeds 25 pending orders and forces a tall layout until the adapter holds them all.
 */
package com.evsavel.partshelper.fragments.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderUpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalesOrderListTest {

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
    }

    /** Seeds a sales order with the status, opens the sales order screen at the tab and taps the view in its row. */
    private Intent tap(int tab, String status, Class<? extends Fragment> page, int viewId, String id) throws Exception {
        // The nanoTime suffix keeps this buyer name unique among orders that other tests seed in
        // the same backend, so only this order's row matches.
        String buyer = "买家" + System.nanoTime();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", status);
        o.addProperty("buy_name", buyer);
        AppHost.backend().seed("intell/app-store/sales-list", o);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 1);
        // orderType 1 and orderIndex choose the sales list and the tab it opens on.
        extras.putInt("orderIndex", tab);
        PartsMallSalesOrderActivity screen = AppHost.open(PartsMallSalesOrderActivity.class, extras);
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Compares the exact class rather than using instanceof, so a subclass of page is not
            // picked.
            if (f.getClass() == page) list = f.getView().findViewById(R.id.recyclerView);
        }
        // Copied into an effectively final local so that the lambda below can capture it.
        RecyclerView rows = list;
        assertTrue(AppHost.waitFor(() -> AppHost.texts(rows).contains(buyer), 5000));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Clicks the view in every row showing the buyer; the unique name means this is
            // normally one row.
            if (AppHost.texts(row).contains(buyer)) row.findViewById(viewId).performClick();
        }
        // Returns and consumes the first activity the click started, or null if none was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void pendingOrdersOpenTheirEdit() throws Exception {
        String id = "S" + System.nanoTime();
        // Tab 0 with status "1" shows the order in the not-yet-shipped fragment, whose tv_update
        // opens the edit screen.
        Intent edit = tap(0, "1", PartsMallSalesOrderUnOutWarehouseFragment.class, R.id.tv_update, id);
        assertEquals(PartsMallSalesOrderUpdateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("id"));
        // The default of 0 means a missing orderType extra fails this check rather than passing.
        assertEquals(1, edit.getIntExtra("orderType", 0));
    }

    @Test
    public void finishedOrdersOpenTheirDetails() throws Exception {
        String id = "S" + System.nanoTime();
        // Tab 1 with status "2" lists the order under the shipped-finished fragment, where tapping
        // the row's top layout opens its details.
        Intent details = tap(1, "2", PartsMallSalesOrderOutWarehouseFinishFragment.class, R.id.layout_top, id);
        assertEquals(PartsMallSalesOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("id"));
    }

    @Test
    public void pendingOrdersLoadTheSecondPage() throws Exception {
        String buyer = "翻页买家" + System.nanoTime();
        // Seeds 25 pending orders, each with its own id and buyer suffix so that no two rows
        // collide.
        for (int i = 0; i < 25; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "P" + System.nanoTime());
            o.addProperty("status", "1");
            o.addProperty("buy_name", buyer + i);
            AppHost.backend().seed("intell/app-store/sales-list", o);
        }
        Bundle extras = new Bundle();
        extras.putInt("orderType", 1);
        extras.putInt("orderIndex", 0);
        PartsMallSalesOrderActivity screen = AppHost.open(PartsMallSalesOrderActivity.class, extras);
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PartsMallSalesOrderUnOutWarehouseFragment) list = f.getView().findViewById(R.id.recyclerView);
        }
        RecyclerView rows = list;
        // the list is laid out tall enough to show its end, which asks for the next page
        assertTrue(AppHost.waitFor(() -> {
            // Layout is redone on every poll because new items arrive after the first page and
            // need to be laid out before the end of the list becomes visible again.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 100000);
            // All 25 items present means the second page was appended.
            return rows.getAdapter().getItemCount() >= 25;
        }, 8000));
        // get(1) is the second request sent to the list endpoint, which must ask for page "2".
        assertEquals("2", AppHost.backend().sent("intell/app-store/sales-list").get(1).get("page").getAsString());
    }
}
