/*
 * Checks the remind centre's maintenance count against cars saved through the add-car request,
 * each with a next care date. The backend keeps cars between tests, so a baseline is read after
 * the first car and later counts are compared with it. Two more cars must raise the count by two.
 * Marking one of them reminded in the maintenance list must lower it by one, while the other car
 * stays listed.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.content.Intent;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remind centre's counts, counted from the cars kept with a due date and not reminded yet. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRemindCountsTest {

    /** A car saved through the add-car screen's request, with its next maintenance date. */
    static void car(String plate) {
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("carTypeID", "1");
        form.put("nextCareDate", "2030-06-01");
        // blockingFirst waits for the first response, so the car is stored before the caller reads
        // any count.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(form).blockingFirst();
    }

    /** The 保养 count the remind centre shows (0 when hidden; the backend keeps the cars of earlier tests, so counts are compared). */
    static int careCount() {
        CustomerRemindActivity centre = AppHost.open(CustomerRemindActivity.class, null);
        // A hidden count reads as 0. Otherwise the text is parsed as an integer, so a label like
        // the 99+ seen in CustomerTest would throw NumberFormatException here.
        return centre.careCountTxt.getVisibility() == View.VISIBLE ? Integer.parseInt(centre.careCountTxt.getText().toString()) : 0;
    }

    @Test
    public void maintenanceCountHoldsTheCarsDueAndDropsOnceOneIsReminded() throws Exception {
        AppHost.signIn("H001", "H002", "H003", "H004");
        car("沪R18000");
        // The baseline is read after one car exists, so later counts are relative to it. With a
        // baseline of 5, the two cars added next should make it 7.
        int before = careCount();
        car("沪R18001");
        car("沪R18002");
        assertEquals(before + 2, careCount());
        CustomerRemindActivity centre = AppHost.open(CustomerRemindActivity.class, null);
        click(centre.careLayout);
        Intent next = shadowOf(centre).getNextStartedActivity();
        CareRemindActivity list = (CareRemindActivity) AppHost.start(next);
        // Switches the list to cars not reminded yet; idle lets that reload finish before rows are
        // searched.
        list.unremindView.performClick();
        AppHost.idle();
        View row = rowWith(list.list, "沪R18001");
        click(row.findViewById(R.id.layout_remind));
        // Confirming the dialog sends the remind. The row leaves the list only once that request
        // is done, hence the wait of up to 5000 ms below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(AppHost.waitFor(() -> !shown(list.list).contains("沪R18001"), 5000));
        assertTrue(shown(list.list).contains("沪R18002"));
        // One of the two new cars is now reminded, so the count sits one above the baseline.
        assertEquals(before + 1, careCount());
    }
}
