package com.evsavel.partshelper.activitys.orderManage;

import android.os.Bundle;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

/** Confirming the appointment of an order's item moves that item on, in the same order. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageActionsTest {

    static JsonObject item(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("state", "5");
        o.addProperty("name", name);
        return o;
    }

    static String text(OrderManageDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(android.view.View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        AppHost.idle();
    }

    @Test
    public void confirmingAnItemsAppointmentLeavesItToServeInTheSameOrder() throws Exception {
        AppHost.signIn();
        String first = "d-" + UUID.randomUUID();
        String second = "d-" + UUID.randomUUID();
        JsonObject order = new JsonObject();
        order.addProperty("customerPhone", "13600001818");
        order.addProperty("sheetState", "5");
        order.addProperty("typeName", "精洗");
        order.addProperty("sheetCode", "SC-O18");
        order.addProperty("type", "2");
        JsonArray items = new JsonArray();
        items.add(item(first, "洗车O18"));
        items.add(item(second, "打蜡O18"));
        order.add("detailList", items);
        String id = AppHost.backend().seed("marketingSheet/getMarketingSheetList", order).get("id").getAsString();
        int kept = AppHost.backend().records("marketingSheet").size();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putString("checkedDetailsId", first);
        OrderManageDetailsActivity a = AppHost.open(OrderManageDetailsActivity.class, extras);
        assertEquals("确认预约", text(a, R.id.tv_bottom_type02_right));
        tap(a.findViewById(R.id.tv_bottom_type02_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertEquals("扫码确认", text(a, R.id.tv_bottom_type02_right));
        assertEquals(kept, AppHost.backend().records("marketingSheet").size());
        extras.putString("checkedDetailsId", second);
        assertEquals("确认预约", text(AppHost.open(OrderManageDetailsActivity.class, extras), R.id.tv_bottom_type02_right));
    }
}
