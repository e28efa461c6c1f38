/*
 * One test seeds an order with two items in state "5" and handles each item on the details screen.
 * For the first item it confirms the appointment and then writes off its code by typing it into a
 * dialog. For the second it confirms and then feeds a scan result back with receiveResult. Finally
 * it reopens the details to read both rows. The helpers build an item's JSON, read a TextView's
 * text, and tap with a one-second clock advance before the click and an idle after it.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming the appointment of an order's item moves that item on, in the same order, and its code written off leaves it 待评论. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageActionsTest {

    static JsonObject item(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        // Every item is seeded in state "5", for which the assertions expect the right button to
        // read 确认预约.
        o.addProperty("state", "5");
        o.addProperty("name", name);
        return o;
    }

    static String text(OrderManageDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(android.view.View v) {
        // Advances the Robolectric clock by one second before each click, so consecutive taps are
        // always at least a second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        // Runs queued work so that dialogs and requests started by the click are finished before
        // the next step.
        AppHost.idle();
    }

    @Test
    public void confirmingAnItemsAppointmentLeavesItToServeInTheSameOrderAndItsCodeWrittenOffToComment() throws Exception {
        AppHost.signIn();
        String first = "d-" + UUID.randomUUID();
        String second = "d-" + UUID.randomUUID();
        JsonObject order = new JsonObject();
        order.addProperty("customerPhone", "13600001818");
        order.addProperty("sheetState", "5");
        order.addProperty("typeName", "精洗");
        order.addProperty("sheetCode", "SC-O18");
        order.addProperty("type", "2");
        order.addProperty("workerName", "技师O18");
        JsonArray items = new JsonArray();
        items.add(item(first, "洗车O18"));
        items.add(item(second, "打蜡O18"));
        order.add("detailList", items);
        // seed returns the stored record, and its id is what the details screen loads.
        String id = AppHost.backend().seed("marketingSheet/getMarketingSheetList", order).get("id").getAsString();
        // The record count is kept to show that confirming changes the order in place instead of
        // adding a record.
        int kept = AppHost.backend().records("marketingSheet").size();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        // checkedDetailsId picks which item's actions the bottom bar offers.
        extras.putString("checkedDetailsId", first);
        OrderManageDetailsActivity a = AppHost.open(OrderManageDetailsActivity.class, extras);
        assertEquals("确认预约", text(a, R.id.tv_bottom_type02_right));
        tap(a.findViewById(R.id.tv_bottom_type02_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // After confirming, the right button changes to 扫码确认 for the same item.
        assertEquals("扫码确认", text(a, R.id.tv_bottom_type02_right));
        assertEquals(kept, AppHost.backend().records("marketingSheet").size());
        // The left button opens a dialog in which the code is typed by hand.
        tap(a.findViewById(R.id.tv_bottom_type02_left));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_message)).setText("qm-o18");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // The same bundle is reused with the second item's id for the next screen.
        extras.putString("checkedDetailsId", second);
        OrderManageDetailsActivity b = AppHost.open(OrderManageDetailsActivity.class, extras);
        assertEquals("确认预约", text(b, R.id.tv_bottom_type02_right));
        tap(b.findViewById(R.id.tv_bottom_type02_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // The right button now starts the scanner for result; its result is faked with
        // codedContent "qm-o19".
        tap(b.findViewById(R.id.tv_bottom_type02_right));
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "qm-o19"));
        AppHost.idle();
        // A fresh details screen is opened so its rows reflect what the backend now holds.
        RecyclerView lines = AppHost.open(OrderManageDetailsActivity.class, extras).findViewById(R.id.recyclerView);
        for (String name : new String[]{"洗车O18", "打蜡O18"}) {
            String row = shown(rowWith(lines, name));
            // The joined row text must contain 待评论, then the worker's name, then a timestamp
            // shaped like 2000-01-01 00:00:00, in that order.
            assertTrue(row, row.matches(".*待评论.*技师O18.*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"));
        }
    }
}
