/*
 * Follows one reservation from creation to an arrived visit through the app's screens. It seeds
 * the time slots and two priced projects, registers the car, and passes the stored car record's id
 * with a car bean into the add screen. The chosen slot and projects are saved, and the details
 * screen, reached through the next started intent, is checked and confirmed. Its order button
 * leads to the repair order screen filled with both projects, and saving that order puts the
 * reservation on the list's 已到店 tab.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReservationRoundTripTest {

    @Test
    public void aReservationOfTwoProjectsShowsItsTimeAmountAndProjectsAndIsTheOnlyKindListed() throws Exception {
        AppHost.signIn("L003");
        AppHost.backend().seed("marketingOrderSheet/getNewOrderTimes", JsonParser.parseString(
                "{'date':'2030-02-03','dateName':'周日','timeList':[{'time':'09:00','type':0},{'time':'14:00','type':0}]}").getAsJsonObject());
        AppHost.backend().seed("marketingOrderSheet/marketingSelectOrderSheetPage", json("itemId", "XM-RR1", "ItemName", "保养RR", "Price", "88", "wxId", "W1"));
        AppHost.backend().seed("marketingOrderSheet/marketingSelectOrderSheetPage", json("itemId", "XM-RR2", "ItemName", "洗车RR", "Price", "30", "wxId", "W2"));
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", "约R17601");
        form.put("carTypeID", "1");
        // The car is added through the app's request first, so that record can look up its stored
        // id for the add screen's id extra.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(form).blockingFirst();
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("约R17601");
        car.setMobilePhone("13900017601");
        Bundle extras = extras("id", record("carInfoMarketing", "plateNumber", "约R17601").get("id").getAsString());
        extras.putSerializable("bean", car);
        Activity add = AppHost.open(OperateReservationAddOrderActivity.class, extras);
        click(add.findViewById(R.id.layout_date));
        Dialog dates = ShadowDialog.getLatestDialog();
        // Row 1 is the second seeded slot, 14:00, which the details later show with seconds
        // appended.
        click(row((RecyclerView) dates.findViewById(R.id.list), 1).findViewById(R.id.layout_item_popup_time));
        click(dates.findViewById(R.id.txt_affrim));
        click(add.findViewById(R.id.txt_add_project));
        Activity pick = AppHost.start(next(add));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "保养RR"));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "洗车RR"));
        click(pick.findViewById(R.id.tv_count_save));
        click(add.findViewById(R.id.layout_order_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity details = AppHost.start(next(add));
        String info = shown(laidOut((RecyclerView) details.findViewById(R.id.list_order_basic_info)));
        // The message argument prints the whole info text on failure; the code must be YY followed
        // by twelve digits.
        assertTrue(info, info.contains("2030-02-03 14:00:00") && info.matches(".*YY\\d{12}.*"));
        String projects = shown(laidOut((RecyclerView) details.findViewById(R.id.list)));
        assertTrue(projects, projects.contains("保养RR") && projects.contains("洗车RR"));
        // The total is the sum of both seeded prices, 88 + 30 = 118, shown with a ¥ sign and no
        // decimals.
        assertEquals("¥118", ((android.widget.TextView) details.findViewById(R.id.txt_money)).getText().toString());
        click(details.findViewById(R.id.txt_order_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affrim));
        assertTrue(AppHost.waitFor(() -> "预约中".equals(ReservationTest.text(details, R.id.txt_order_state)), 5000));
        click(details.findViewById(R.id.txt_order));
        Activity order = AppHost.start(next(details));
        assertEquals(OperateRepairAddOrderActivity.class, order.getClass());
        String lines = shown(laidOut((RecyclerView) order.findViewById(R.id.recyclerView_project)));
        // Each project line shows the name, the price to two decimals, the whole price, then 1 and
        // 0, and 保养RR must come before 洗车RR.
        assertTrue(lines, lines.matches(".*保养RR, 88.00, 88, 1, 0,.*洗车RR, 30.00, 30, 1, 0,.*"));
        click(order.findViewById(R.id.layout_order_right));
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保存成功"));
        Activity list = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75224", "L003");
        RecyclerView rows = laidOut((RecyclerView) list.findViewById(R.id.list));
        // The row's order-number label has spaces padded between its characters, so the pattern
        // keeps that exact spacing.
        assertTrue(shown(rowWith(rows, "约R17601")).matches(".*单       号：YY\\d{12}.*"));
        // Every item in the list adapter's data, serialized with Gson, must carry a non-empty
        // PlateNumber field.
        for (Object reservation : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) assertTrue(new Gson().toJson(reservation).matches(".*\"PlateNumber\":\"[^\"]+\".*"));
        // the order saved, the reservation has arrived: the 已到店 tab lists it
        list.findViewById(R.id.view_store).performClick();
        // Rows reload after the tab switch, so the test polls until the arrived row with this
        // plate appears.
        assertTrue(AppHost.waitFor(() -> shown(laidOut(rows)).matches(".*已到店, 约R17601.*"), 5000));
    }
}
