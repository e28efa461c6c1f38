/*
 * Checks the reservation list's 待确认 and 预约中 tab counts and rows against the test backend.
 * Reservations from earlier tests stay saved, so each test first reads the counts through counts.
 * It then saves reservations through the app's own requests, reopens the list through menu, and
 * compares the new counts with the old ones plus the expected change. All plates here share the
 * 约C2010 prefix, so one substring check covers them all on the 已到店 tab.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.reservation.ReservationTest.reservation;
import static com.evsavel.partshelper.qwj.ui.operate.reservation.ReservationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reservation list's tab counts, counted from the reservations saved and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ReservationCountsTest {

    /** The counts the 待确认 and 预约中 tabs show (the backend keeps the reservations of earlier tests, so counts are compared). */
    static int[] counts(Activity list) {
        // Waits until the pending label ends in a parenthesised number, meaning the counts have
        // loaded; the result is not checked. Stripping every non-digit then turns a label such as
        // 待确认(7) into 7.
        AppHost.waitFor(() -> text(list, R.id.view_pending).matches(".*\\(\\d+\\)"), 5000);
        return new int[]{Integer.parseInt(text(list, R.id.view_pending).replaceAll("\\D", "")), Integer.parseInt(text(list, R.id.view_ing).replaceAll("\\D", ""))};
    }

    @Test
    public void aConfirmedReservationCountsAndListsAsBookedAndTheOtherAsToConfirm() throws Exception {
        int[] before = counts(menu("0F0D5213-B864-47E9-8EA3-01BCB9E75224", "L003"));
        reservation("约C20101");
        Map<String, Object> confirm = new HashMap<>();
        confirm.put("id", reservation("约C20102"));
        confirm.put("billDate", "2030-02-03 14:00");
        confirm.put("confirmComment", "");
        // Only the second reservation is confirmed, by its id with a date and an empty comment;
        // the first stays unconfirmed.
        RetrofitUtil.getInstance().getApiService().reservationConfirm(confirm).blockingFirst();
        Activity list = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75224", "L003");
        int[] after = counts(list);
        // Both counts are joined into one string so a failure shows them together; with before {4,
        // 2} the expected text is 5,3.
        assertEquals("待确认 +1, 预约中 +1", before[0] + 1 + "," + (before[1] + 1), after[0] + "," + after[1]);
        list.findViewById(R.id.view_ing).performClick();
        RecyclerView rows = list.findViewById(R.id.list);
        // Rows reload after the tab switch, so the test waits until the unconfirmed plate is gone
        // before checking that the confirmed one is listed.
        assertTrue(AppHost.waitFor(() -> !shown(laidOut(rows)).contains("约C20101"), 5000));
        assertTrue(shown(laidOut(rows)).contains("约C20102"));
    }
    /** A reservation of the project, saved through the app's own request. */
    static void booked(String plate, String project) {
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("startTime", "2030-02-04");
        form.put("times", "10:00");
        // detailList is sent as a JSON array string holding one item, whose itemId is built from
        // the plate (e.g. XM-约C20103) and whose ItemName is the project.
        form.put("detailList", "[{\"itemId\":\"XM-" + plate + "\",\"ItemName\":\"" + project + "\"}]");
        RetrofitUtil.getInstance().getApiService().reservationAdd(form).blockingFirst();
    }

    @Test
    public void onlyReservationsCountAndEachTabListsItsOwnWithTheirProjects() throws Exception {
        int[] before = counts(menu("0F0D5213-B864-47E9-8EA3-01BCB9E75224", "L003"));
        // Only 保养C3 is seeded as a selectable project, yet the 洗车C4 row still shows its project,
        // so the row text comes from the saved detailList.
        AppHost.backend().seed("marketingOrderSheet/marketingSelectOrderSheetPage", json("itemId", "XM-C3", "ItemName", "保养C3", "Price", "88"));
        booked("约C20103", "保养C3");
        booked("约C20104", "洗车C4");
        Activity list = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75224", "L003");
        int[] after = counts(list);
        assertEquals(before[0] + 2, after[0]);
        assertEquals(before[1], after[1]);
        RecyclerView rows = list.findViewById(R.id.list);
        assertTrue(shown(rowWith(rows, "约C20103")).contains("预约项目：保养C3"));
        assertTrue(shown(rowWith(rows, "约C20104")).contains("预约项目：洗车C4"));
        assertEquals("已到店", text(list, R.id.view_store));
        list.findViewById(R.id.view_store).performClick();
        // 约C2010 is a prefix of every plate these tests save, so the 已到店 tab must list none of
        // them.
        assertTrue(AppHost.waitFor(() -> !shown(laidOut(rows)).contains("约C2010"), 5000));
    }
}
