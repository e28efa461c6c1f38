/*
 * A single end-to-end test. It picks two seeded regular projects on the add screen, saves,
 * confirms the dialog, and then actually starts the details screen that the add screen launches.
 * On that screen it checks both project rows, their summed price, an empty goods list with a zero
 * total, and an order number made of XC and twelve digits. Up to the save, the flow follows
 * WashCarTest's one-project test and reuses the same shared helpers.
 */
package com.evsavel.partshelper.activitys.operate.wash_car;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WashRoundTripTest {

    @Test
    public void aWashOrderOfTwoProjectsShowsBothAndTheirTotalAndNoGoodsOnItsDetails() throws Exception {
        AppHost.signIn("A028", "A029", "A030");
        // Two seeds go under the same path. Their prices, 30 and 60, give the expected project
        // total: 30 + 60 = 90, shown as "¥ 90.00".
        AppHost.backend().seed("workOrderMarketing/queryDefaultProjectList", json("itemName", "精洗RW", "unitPrice", "30", "workHours", "1"));
        AppHost.backend().seed("workOrderMarketing/queryDefaultProjectList", json("itemName", "打蜡RW", "unitPrice", "60", "workHours", "1"));
        addCar("沪R17301", "车主沪R17301", "");
        Map<String, Object> search = new HashMap<>();
        search.put("name", "沪R17301");
        OperateRepairOrderCarListBean car = RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(search).blockingFirst().getData().get(0);
        Bundle extras = new Bundle();
        extras.putSerializable("bean", car);
        extras.putString("id", car.getCarID());
        OperateWashCarAddOrderActivity add = AppHost.open(OperateWashCarAddOrderActivity.class, extras);
        tap(add.findViewById(R.id.tv_repair_order_always_project));
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker is held as a plain Activity because only its views and its result are used.
        Activity projects = AppHost.start(choose);
        tapText(projects.findViewById(R.id.recyclerView), "精洗RW");
        // Both rows are tapped before saving, so the picker returns both projects to the add
        // screen.
        tapText(projects.findViewById(R.id.recyclerView), "打蜡RW");
        tap(projects.findViewById(R.id.tv_count_save));
        shadowOf(add).receiveResult(choose, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        tap(add.findViewById(R.id.layout_order_right));
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        tap(saved.findViewById(R.id.yes));
        // Unlike the one-project test, the started details intent is launched here so that its
        // lists can be read.
        Activity details = AppHost.start(shadowOf(add).getNextStartedActivity());
        // The rows are joined into one string to search for both names, and that string is also
        // the assertion message, so a failure shows what the list held.
        String lines = rows(details.findViewById(R.id.recyclerView_project)).toString();
        assertTrue(lines, lines.contains("精洗RW") && lines.contains("打蜡RW"));
        assertEquals("¥ 90.00", WashCarTest.text(details, R.id.tv_wash_car_order_details_project_total));
        // "[]" is the string form of an empty row list, so any goods row fails this check.
        assertEquals("[]", rows(details.findViewById(R.id.recyclerView_goods)).toString());
        assertEquals("¥ 0.00", WashCarTest.text(details, R.id.tv_wash_car_order_details_goods_total));
        // The window's texts are joined by List.toString with ", " between them. The pattern
        // therefore needs 单号 followed by a separate text of exactly twelve digits after XC, closed
        // by the next comma.
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).toString().matches(".*单号, XC\\d{12},.*"));
    }
}
