/*
 * Robolectric tests that drive the wash-order screens: adding an order with a chosen regular
 * project, the order's details screen, and its edit screen. Each test checks what a screen shows,
 * which screen it starts next and what the fake backend stored. The helper `text` reads a view's
 * shown string. The helper `order` saves an order straight through the app's API service, so the
 * details and edit tests start from a stored order without going through the add screen. Each test
 * calls AppHost.signIn before it touches the backend or opens a screen.
 */
package com.evsavel.partshelper.activitys.operate.wash_car;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectAlwaysProjectActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WashCarTest {

    /**
     * The cast is unchecked, so the id must name a TextView (or a subclass) on this screen. An id
     * that isn't on the screen gives null and a NullPointerException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Saves a wash order through the app's own request and returns it as the order lists give it. */
    static OperateWorkOrderWashCarListBean.ItemsBean order(String plate) {
        Map<String, Object> form = new HashMap<>();
        // carID is built from the plate, so plate "沪G55002" gives carID "C-沪G55002" and each
        // test's order stays apart from the others.
        form.put("carID", "C-" + plate);
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("pickName", "接待员G5");
        form.put("pickNameID", "U-G5-5");
        OperateWorkOrderWashCarListBean.ItemsBean item = new OperateWorkOrderWashCarListBean.ItemsBean();
        // blockingFirst waits for the request's first emission, so the id the backend assigned is
        // on the bean before the helper returns.
        item.setId(RetrofitUtil.getInstance().getApiService().queryOperateAddWashCarOrder(form).blockingFirst().getData().getId());
        // Only the plate, customer name and phone are filled in besides the id; the details test
        // reads the plate back from this bean.
        item.setPlateNumber(plate);
        item.setCustomerName("车主" + plate);
        item.setMobilePhone("13900005500");
        return item;
    }

    @Test
    public void aWashOrderWithARegularProjectIsSavedAndOpensItsDetails() throws Exception {
        AppHost.signIn("A028", "A029");
        // Seeds one regular project into the list the picker screen loads. Its name is unique to
        // this test, so tapText finds exactly that row.
        AppHost.backend().seed("workOrderMarketing/queryDefaultProjectList", json("itemName", "普洗G5", "unitPrice", "30", "workHours", "1", "discountNumber", "0", "discountPrice", "0"));
        addCar("沪G55001", "车主沪G55001", "");
        Map<String, Object> search = new HashMap<>();
        search.put("name", "沪G55001");
        // Looks the car up by plate through the app's own search and takes the first match, so the
        // bean carries the backend's carID.
        OperateRepairOrderCarListBean car = RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(search).blockingFirst().getData().get(0);
        Bundle extras = new Bundle();
        extras.putSerializable("bean", car);
        extras.putString("id", car.getCarID());
        OperateWashCarAddOrderActivity add = AppHost.open(OperateWashCarAddOrderActivity.class, extras);
        tap(add.findViewById(R.id.tv_repair_order_always_project));
        // Robolectric only records an activity started for result, so the intent is captured and
        // started by hand. The same intent is used again with receiveResult.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateSelectAlwaysProjectActivity projects = (OperateSelectAlwaysProjectActivity) AppHost.start(choose);
        tapText(projects.findViewById(R.id.recyclerView), "普洗G5");
        tap(projects.findViewById(R.id.tv_count_save));
        // Hands the picker's result code and intent back to the add screen, as if the picker had
        // finished on a device.
        shadowOf(add).receiveResult(choose, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        tap(add.findViewById(R.id.layout_order_right));
        // Lets the save request complete so the confirmation dialog exists before it is read.
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(saved.getWindow().getDecorView()).contains("保存成功"));
        tap(saved.findViewById(R.id.yes));
        Intent details = shadowOf(add).getNextStartedActivity();
        assertEquals(OperateWashCarOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The stored record must carry both the picked project's name and this car's id, which
        // ties the saved order to the picked project and the car.
        assertTrue(AppHost.backend().records("workOrderMarketing").stream().anyMatch(r -> r.toString().contains("普洗G5") && r.toString().contains(car.getCarID())));
    }

    @Test
    public void theWashDetailsShowTheCarAndOpenTheEditOfTheOrder() throws Exception {
        AppHost.signIn("A028", "A030");
        // The order is created through the API, so this test only exercises the details and edit
        // hand-off.
        OperateWorkOrderWashCarListBean.ItemsBean order = order("沪G55002");
        Bundle extras = new Bundle();
        extras.putSerializable("data", order);
        OperateWashCarOrderDetailsActivity details = AppHost.open(OperateWashCarOrderDetailsActivity.class, extras);
        assertEquals("沪G55002", text(details, R.id.tv_wash_car_order_details_number));
        tap(details.findViewById(R.id.tv_function_update));
        Intent update = shadowOf(details).getNextStartedActivity();
        assertEquals(OperateWashCarUpdateOrderActivity.class.getName(), update.getComponent().getClassName());
        // The details screen must pass the order's id to the edit screen under "id".
        assertEquals(order.getId(), update.getStringExtra("id"));
    }

    @Test
    public void theWashEditLoadsTheOrderAndSavesItUnderItsId() throws Exception {
        AppHost.signIn();
        String id = order("沪G55003").getId();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        OperateWashCarUpdateOrderActivity update = AppHost.open(OperateWashCarUpdateOrderActivity.class, extras);
        assertEquals("沪G55003", text(update, R.id.tv_repair_order_number));
        assertEquals("接待员G5", text(update, R.id.tv_repair_order_receiver));
        tap(update.findViewById(R.id.layout_order_right));
        // Polls for up to 5000 ms; the screen finishing is the sign that its save round trip has
        // ended.
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        // Exactly one record with this id means the edit updated the stored order rather than
        // adding a second one.
        assertEquals(1, AppHost.backend().records("workOrderMarketing").stream().filter(r -> r.get("id").getAsString().equals(id)).count());
    }
}
