/*
 * Covers making a reservation and reading it back: the add screen's checks for a time and a
 * project, the project picker, opening a saved reservation from the list, and cancelling one from
 * its details. The static helpers text and reservation are shared with the other reservation
 * tests. reservation saves directly through the app's Retrofit service, so tests that need an
 * existing sheet skip the add screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reservations: a new one for a car, its project pick, the list and a reservation's details. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A reservation saved through the app's own request; returns its id. */
    static String reservation(String plate) throws Exception {
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("mobilePhone", "13900000000");
        // The code is built from the plate, e.g. YY-约A103, so reservations with different plates
        // get different codes.
        form.put("code", "YY-" + plate);
        // Blocks on the first emission of the request and returns the id from its data.
        return RetrofitUtil.getInstance().getApiService().reservationAdd(form).blockingFirst().getData().getId();
    }

    @Test
    public void newReservationWantsATimeAndProjectsThenSaves() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("marketingOrderSheet/getNewOrderTimes", JsonParser.parseString(
                "{'date':'2030-01-02','dateName':'周三','timeList':[{'time':'09:00','type':0},{'time':'10:00','type':0}]}").getAsJsonObject());
        AppHost.backend().seed("marketingOrderSheet/marketingSelectOrderSheetPage", json("itemId", "XM-R1", "ItemName", "保养R1", "Price", "88", "wxId", "W1"));
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("约A101");
        car.setMobilePhone("13900000101");
        Bundle extras = extras("id", "CAR-R1");
        extras.putSerializable("bean", car);
        Activity screen = AppHost.open(OperateReservationAddOrderActivity.class, extras);
        // Saving before a time is picked is refused with a toast. A missing project is refused the
        // same way further down, and with neither chosen the time message comes first.
        click(screen.findViewById(R.id.layout_order_right));
        assertEquals("请选择预约时间", toast());
        click(screen.findViewById(R.id.layout_date));
        ImageView close = ShadowDialog.getLatestDialog().findViewById(R.id.img_close);
        // The date dialog's close icon is compared by drawable constant state, and closing must
        // then hide the dialog.
        assertEquals(screen.getDrawable(R.drawable.icon_close).getConstantState(), close.getDrawable().getConstantState());
        click(close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(screen.findViewById(R.id.layout_date));
        Dialog dates = ShadowDialog.getLatestDialog();
        // Row 1 is the second seeded slot, so the date field reads the seeded date plus 10:00.
        click(row((RecyclerView) dates.findViewById(R.id.list), 1).findViewById(R.id.layout_item_popup_time));
        click(dates.findViewById(R.id.txt_affrim));
        assertEquals("2030-01-02 10:00", text(screen, R.id.txt_date));
        click(screen.findViewById(R.id.layout_order_right));
        assertEquals("请选择预约项目", toast());
        click(screen.findViewById(R.id.txt_add_project));
        Activity pick = AppHost.start(next(screen));
        assertEquals(OperateSelectProjectActivity.class, pick.getClass());
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "保养R1"));
        click(pick.findViewById(R.id.tv_count_save));
        // The money field shows the picked project's price with two decimals.
        assertEquals("88.00", text(screen, R.id.txt_money));
        click(screen.findViewById(R.id.layout_order_right));
        // The sheet is already stored once save is clicked, before the confirm dialog's yes;
        // startTime and times are kept as separate fields.
        JsonObject saved = record("marketingOrderSheet", "plateNumber", "约A101");
        assertEquals("2030-01-02", saved.get("startTime").getAsString());
        assertEquals("10:00", saved.get("times").getAsString());
        assertEquals("XM-R1", saved.getAsJsonArray("detailList").get(0).getAsJsonObject().get("itemId").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Answering yes starts the details screen with the saved sheet's id as sheetId.
        assertEquals(saved.get("id").getAsString(), next(screen).getStringExtra("sheetId"));
    }

    @Test
    public void projectPickAsksForAProjectBeforeShowingTheChosen() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("marketingOrderSheet/marketingSelectOrderSheetPage", json("itemId", "XM-R2", "ItemName", "洗车R2", "Price", "30", "wxId", "W2"));
        Activity pick = AppHost.open(OperateSelectProjectActivity.class, new Bundle());
        // Pressing the left count button with nothing chosen gives a toast.
        click(pick.findViewById(R.id.layout_count_left));
        assertEquals("请选择项目", toast());
        search(pick, R.id.et_input, "洗车R2");
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "洗车R2"));
        // One click on a row counts one chosen project.
        assertEquals("1", text(pick, R.id.tv_count_amount));
    }

    @Test
    public void reservationListOpensTheSavedReservation() throws Exception {
        String id = reservation("约A103");
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75224", "L003");
        search(screen, R.id.edt_input, "约A103");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "约A103"));
        Intent open = next(screen);
        // Only the next intent is inspected; the details screen itself is not started here.
        assertEquals(OperateReservationOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("sheetId"));
    }

    @Test
    public void pendingReservationIsConfirmableAndCancelsOnRequest() throws Exception {
        String id = reservation("约A104");
        AppHost.signIn();
        Activity screen = AppHost.open(OperateReservationOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("待确认", text(screen, R.id.txt_order_state));
        assertEquals("确认", text(screen, R.id.txt_order_other));
        assertEquals("约A104", text(screen, R.id.txt_order_car_number));
        // The saved phone 13900000000 is shown with its middle four digits masked.
        assertEquals("139****0000", text(screen, R.id.txt_order_customer_phone));
        click(screen.findViewById(R.id.txt_order_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("取消成功", toast());
        // Cancelling stores sheetState 3 for the sheet and finishes the details screen.
        assertEquals("3", record("marketingOrderSheet", "plateNumber", "约A104").get("sheetState").getAsString());
        assertTrue(screen.isFinishing());
    }
}
