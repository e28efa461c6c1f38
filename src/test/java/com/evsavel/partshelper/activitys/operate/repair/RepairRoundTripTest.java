/*
 * Drives a repair order under Robolectric from the add screen through its details and edit
 * screens, and checks that one project line and one goods line survive a save and then a second
 * save from the edit. addThrough is the shared step. It opens a picker from the order's list
 * button, runs the caller's taps in it, and feeds the picker's result back to the order as if the
 * picker had returned. assertLines reads the lists and totals on the details screen. The test
 * calls it after the first save, and again on a newly started details screen after the edit.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairRoundTripTest {

    /** Taps the order's button with the label, runs the picker it opens with the given steps and hands its result back. */
    public static void addThrough(Activity order, String button, java.util.function.Consumer<Activity> pick) {
        // The button is found by its label inside list_button, so the text must match what the
        // order screen shows, such as 选择项目 or 选择商品.
        tapText(order.findViewById(R.id.list_button), button);
        // The recorded intent is reused below so that receiveResult answers this very request.
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.start(choose);
        pick.accept(picker);
        // Returns whatever result code and intent the picker set during pick, so the caller's
        // steps must include the picker's save tap for anything to be added.
        shadowOf(order).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aRepairOrderWithAProjectAndAPartShowsBothLinesAndTheTotalOnItsDetails() throws Exception {
        AppHost.signIn("A001", "A002", "A003", "A012", "A015");
        // One project at 300 for one work hour gives the ¥ 300.00 project total checked in
        // assertLines.
        AppHost.backend().seed("workOrderMarketing/listProjectPage", json("itemName", "换刹车片RT", "unitPrice", "300", "workHours", "1"));
        java.util.Map<String, Object> goods = new java.util.HashMap<>();
        goods.put("goodsName", "机油RT");
        goods.put("goodsCode", "JY-RT-1");
        goods.put("salePrice", "60");
        // blockingFirst waits for the app's own request to finish, so the goods exist before the
        // picker searches for them.
        com.evsavel.partshelper.httputils.RetrofitUtil.getInstance().getApiService().addLocalGoods(goods).blockingFirst();
        OperateRepairOrderCarListBean car = RepairTest.car("沪R17001");
        Bundle extras = RepairTest.with("bean", car);
        extras.putString("id", car.getCarID());
        OperateRepairAddOrderActivity add = AppHost.open(OperateRepairAddOrderActivity.class, extras);
        addThrough(add, "选择项目", p -> {
            tapText(p.findViewById(R.id.recyclerView), "换刹车片RT");
            tap(p.findViewById(R.id.tv_count_save));
        });
        addThrough(add, "选择商品", p -> {
            search(p, "机油RT");
            tapIn(p.findViewById(R.id.recyclerView), "机油RT", R.id.img_add);
            tap(p.findViewById(R.id.tv_count_save));
        });
        tap(add.findViewById(R.id.layout_order_right));
        // Lets the save request and its reply run, so the confirmation dialog exists before it is
        // read.
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        tap(saved.findViewById(R.id.yes));
        Activity details = AppHost.start(shadowOf(add).getNextStartedActivity());
        assertLines(details);
        // the edit loads the same lines and saves them back unchanged
        tap(details.findViewById(R.id.tv_function_update));
        Activity update = AppHost.start(shadowOf(details).getNextStartedActivity());
        assertTrue(rows(update.findViewById(R.id.recyclerView_goods)).stream().anyMatch(t -> t.contains("机油RT")));
        tap(update.findViewById(R.id.layout_order_right));
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        // A copy of the details intent starts a new details screen, which loads the order again
        // after the edit has saved it.
        assertLines(AppHost.start(new Intent(details.getIntent())));
    }

    static void assertLines(Activity details) {
        assertTrue(rows(details.findViewById(R.id.recyclerView_project)).contains("换刹车片RT"));
        assertTrue(rows(details.findViewById(R.id.recyclerView_goods)).stream().anyMatch(t -> t.contains("JY-RT-1 机油RT")));
        // Project 300 plus goods 60 gives a receivable of 360.00, shown without the currency sign
        // that the two line totals carry.
        assertEquals("¥ 300.00", RepairTest.text(details, R.id.tv_repair_order_details_project_total));
        assertEquals("¥ 60.00", RepairTest.text(details, R.id.tv_repair_order_details_goods_total));
        assertEquals("360.00", RepairTest.text(details, R.id.tv_repair_order_details_receivable_total));
        // The order number is WX followed by twelve digits and may appear anywhere among the
        // screen's texts.
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).toString().matches(".*单号, WX\\d{12},.*"));
    }
}
