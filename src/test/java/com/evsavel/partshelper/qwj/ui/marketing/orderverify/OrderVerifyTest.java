/*
 * Drives the marketing write-off flow on Robolectric: a code is looked up from the collector home
 * screen, a worker is picked in a popup on the detail screen, and the write-off is confirmed. Each
 * test signs in first. It then seeds the backend's paths with the records a screen will load,
 * before opening that screen. Screens are opened through AppHost, and each activity they start is
 * read back from Robolectric's shadows and started in turn, so a test follows the path a user's
 * taps would take. The record list is read again after the write-off, to show that the result
 * lands there and that the code can no longer be looked up.
 */
package com.evsavel.partshelper.qwj.ui.marketing.orderverify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.ui.marketing.collector.CollectorResultActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.toast;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderVerifyTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("S001", "S002");
    }

    /** Opens a verification record from the record list, as the list does. */
    private Activity fromRecords(String code) throws Exception {
        // The seeded SheetCode is what the list row shows and what the tap below finds the row by,
        // so both must use the same "SO-" prefix and code.
        AppHost.backend().seed("marketingSheet/listSheetDetailMarketingPage",
                json("QrCode", code, "CustomerName", "核销顾客" + code, "Name", "核销项目", "SheetCode", "SO-" + code));
        Activity records = AppHost.open(OrderVerifyRecoedActivity.class, null);
        tap(row(records, "SO-" + code));
        // getNextStartedActivity takes the intent off the shadow's queue; its isVerify extra must
        // be true for a record opened from this list.
        Intent open = shadowOf(records).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("isVerify", false));
        return AppHost.start(open);
    }

    @Test
    public void theRecordsListVerificationsAndOpenOneAsVerified() throws Exception {
        Activity detail = fromRecords("R101");
        // For code "R101" the detail must show the seeded sheet code "SO-R101" and the 已核销 status.
        assertEquals("SO-R101", ((TextView) detail.findViewById(R.id.txt_ordersn)).getText().toString());
        assertEquals("已核销", ((TextView) detail.findViewById(R.id.txt_status)).getText().toString());
    }

    /** What the 核销记录 list shows. */
    private static List<String> records() {
        // Opens a fresh record list on each call, so the texts reflect whatever the backend holds
        // at that moment.
        return AppHost.texts(AppHost.open(OrderVerifyRecoedActivity.class, null).findViewById(R.id.list));
    }

    @Test
    public void anUnverifiedCodeNeedsAWorkerAndThenIsVerified() throws Exception {
        // One work group holding a single worker, the only row the popup's right-hand list will
        // offer.
        AppHost.backend().seed("workOrderMarketing/queryWorkGroups", JsonParser.parseString(
                "{\"list\":[{\"name\":\"机修组\",\"sub\":[{\"id\":\"w7\",\"name\":\"李师傅\"}]}]}").getAsJsonObject());
        AppHost.backend().seed("marketingSheet/querySheetDetailByCodeMarketing", json("qrCode", "QR202", "name", "待核销项目", "sheetCode", "SO-202"));
        android.os.Bundle b = new android.os.Bundle();
        b.putString("type", "order");
        Activity home = AppHost.open(com.evsavel.partshelper.qwj.ui.marketing.collector.CollectorHomeActivity.class, b);
        ((android.widget.EditText) home.findViewById(R.id.edt_tel)).setText("QR202");
        tap(home.findViewById(R.id.txt_enquire));
        // The lookup answers asynchronously, so the test waits up to five seconds;
        // peekNextStartedActivity leaves the intent queued for the next line to take.
        AppHost.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity detail = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("未核销", ((TextView) detail.findViewById(R.id.txt_status)).getText().toString());
        // Before confirming, the code is not yet among the write-off records.
        assertFalse(records().contains("QR202"));
        // Confirming with no worker chosen is refused with a toast, and the detail stays open.
        tap(detail.findViewById(R.id.txt_affirm));
        assertEquals("请选择施工人员", toast());
        tap(detail.findViewById(R.id.txt_construction));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the worker's row inside the popup's right-hand list; the detail's field is checked
        // only after tv_popup_ok is tapped.
        tap(row(popup.findViewById(R.id.recyclerView_popup_right), "李师傅").findViewById(R.id.item_layout_operate_builder_right));
        tap(popup.findViewById(R.id.tv_popup_ok));
        assertEquals("李师傅", ((TextView) detail.findViewById(R.id.txt_construction)).getText().toString());
        tap(detail.findViewById(R.id.txt_affirm));
        // The confirm request completes asynchronously, so isFinishing is polled; a successful
        // write-off finishes the detail and starts the result screen.
        assertTrue(AppHost.waitFor(detail::isFinishing, 5000));
        assertEquals(CollectorResultActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // the used code is a write-off record by its worker and the account, and a lookup no longer finds it
        List<String> rows = records();
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("QR202", "SO-202", "李师傅")));
        // Expects a row with the account's number, three spaces, then a timestamp with a
        // four-digit year and two-digit month, day, hour, minute and second.
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.matches("13800000000   \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
        ((android.widget.EditText) home.findViewById(R.id.edt_tel)).setText("QR202");
        tap(home.findViewById(R.id.txt_enquire));
        // Looking the same code up again must now end in the not-found toast, so a code is written
        // off once.
        assertTrue(AppHost.waitFor(() -> "未查询到该券码".equals(toast()), 5000));
    }
}
