/*
 * Saves insurance bills straight through the app's API client, then checks how two screens show
 * them: the list screen that menu opens, and the details screen opened by a bill's id. bill builds
 * the fields the add screen would send and returns the id the server gives the bill. The audit
 * test passes that id to the details screen as the sheetId extra. It then reopens a second bill to
 * check that the audit left that bill's state alone.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Insurance bills as the add screen saves them: listed as saved with their dates, then audited. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceActionsTest {

    /** A bill saved with the fields the add screen sends (dates as its pickers give them, no state); returns its id. */
    static String bill(String plate, String insured) {
        Map<String, Object> form = new HashMap<>();
        form.put("billDate", "2026-03-01 09:30:00");
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("insuranceCompanyName", "保险公司" + plate);
        form.put("insuredDate", insured);
        form.put("effectiveDate", insured);
        form.put("dueDate", "2027-03-01");
        form.put("realMoneyTotal", "1150.00");
        form.put("isInsurance", true);
        // blockingFirst waits for the first value of the RxJava observable, so the id is ready
        // before the caller goes on; if getData() returns null the chained getId() throws a
        // NullPointerException.
        return RetrofitUtil.getInstance().getApiService().insuranceAdd(form).blockingFirst().getData().getId();
    }

    @Test
    public void newBillsAreListedAsSavedWithTheirInsuredDates() throws Exception {
        AppHost.signIn();
        bill("保I1801", "2026-03-01");
        bill("保I1802", "2026-04-02");
        // Rows are later found by plate, not by position, so bills that other tests have saved do
        // not change which row is read.
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75221", "O006");
        RecyclerView list = screen.findViewById(R.id.list);
        String first = shown(rowWith(list, "保I1801"));
        assertTrue(first, first.contains("投保日期：2026-03-01"));
        assertTrue(first, first.contains("已保存"));
        String second = shown(rowWith(list, "保I1802"));
        assertTrue(second, second.contains("投保日期：2026-04-02"));
    }

    @Test
    public void aSavedBillIsAuditedFromItsDetails() throws Exception {
        AppHost.signIn();
        String id = bill("保I1803", "2026-05-03");
        String other = bill("保I1804", "2026-05-04");
        // Signs in again with another set of codes before details open; here the audit button is
        // expected visible, while InsuranceTest's sign-in with O003 and O004 expects it gone.
        AppHost.signIn("O005", "O007");
        Activity screen = AppHost.open(OperateInsuranceOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("已保存", ((TextView) screen.findViewById(R.id.txt_order_state)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_order_examine).getVisibility());
        click(screen.findViewById(R.id.txt_order_examine));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("审核成功", toast());
        // The state label is polled for up to 5000 ms rather than read once, so a label that
        // updates after the toast still passes.
        assertTrue(AppHost.waitFor(() -> "已审核".equals(((TextView) screen.findViewById(R.id.txt_order_state)).getText().toString()), 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_revoke).getVisibility());
        // The second bill was saved in the same state, so finding it still 已保存 after the audit
        // shows the audit changed only the bill whose id was opened.
        Activity saved = AppHost.open(OperateInsuranceOrderDetailsActivity.class, extras("sheetId", other));
        assertEquals("已保存", ((TextView) saved.findViewById(R.id.txt_order_state)).getText().toString());
    }
}
