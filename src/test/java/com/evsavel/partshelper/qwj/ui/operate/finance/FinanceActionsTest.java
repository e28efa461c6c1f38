/*
 * Checks two finance flows against AppHost's backend. A supplier's prepaid balance is the sum of
 * its pay sheets and drops by a refund. Auditing one invoice leaves a second one saved. pay()
 * saves a pay sheet through the app's own request, and the finance group's FinanceTest helpers
 * open screens from the operate home menu. menu() signs in again on every call, so the second
 * advance list is loaded fresh after the refund.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.supplier;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A supplier's prepaid balance made by its pay sheets, and an invoice audited from its details. */
@RunWith(RobolectricTestRunner.class)
public class FinanceActionsTest {

    /** A pay sheet saved with what the pay add screen sends for the supplier; returns its id. */
    static String pay(String supplier, String supplierId, String money, String comment) throws Exception {
        // The form copies the fields the pay add screen sends. The single pay row has the same
        // amount as the sheet, so recvedMoney, totalMoney and the row sum all agree.
        Map<String, Object> form = new HashMap<>();
        form.put("saleManID", "U-F18");
        form.put("saleName", "经手人F18");
        form.put("recvedMoney", money);
        form.put("totalMoney", money);
        form.put("payeeName", "付款人F18");
        form.put("orderTime", "2026-06-01");
        form.put("payeeTime", "2026-06-01");
        form.put("comment", comment);
        form.put("supplierID", supplierId);
        form.put("supplierName", supplier);
        form.put("payTypeDetail", "[{\"payMoney\":\"" + money + "\",\"payMethod\":\"现金\"}]");
        RetrofitUtil.getInstance().getApiService().suppliersPayAdd(form).blockingFirst();
        // The sheet is looked up by its comment, so each call needs a comment no other sheet uses.
        return idOf("supplierPayMarketing", "comment", comment);
    }

    @Test
    public void aSuppliersPaySheetsMakeItsPrepaidBalanceWhichCanBeRefunded() throws Exception {
        // supplier() does not sign in; the first menu() call does that before any screen opens.
        supplier("供应商F18");
        String supplierId = idOf("supplierMarketing", "supplierName", "供应商F18");
        // Two sheets of 200 and 88.50 should make the advance row show 288.50. The first sheet is
        // kept to open its details for the refund.
        String sheet = pay("供应商F18", supplierId, "200", "预付F18-1");
        pay("供应商F18", supplierId, "88.50", "预付F18-2");
        Activity advance = menu("29BDF63B-230A-4885-8BDC-6917C2622D01", "E027", "E024");
        search(advance, R.id.edt_input, "供应商F18");
        String row = shown(rowWith((RecyclerView) advance.findViewById(R.id.list), "供应商F18"));
        assertTrue(row, row.contains("¥ 288.50"));
        Activity details = AppHost.open(SuppliersPayDetailsActivity.class, extras("sheetId", sheet));
        // With a positive balance, tapping the bottom bar asks for confirmation instead of
        // refusing, and yes starts the refund screen with the sheet data as extras.
        click(details.findViewById(R.id.layout_bottom));
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否确认退款"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The refund screen is opened from the extras the details screen recorded, so it works on
        // that same sheet.
        Activity refund = AppHost.open(SuppliersPayReturnActivity.class, next(details).getExtras());
        ((EditText) refund.findViewById(R.id.edt_money)).setText("50");
        // The pay-method picker loads its choices from this seeded entry, and tv_ok confirms the
        // one shown.
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "转账"));
        click(refund.findViewById(R.id.txt_payment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(refund.findViewById(R.id.layout_bottom));
        // Refunding 50 from 288.50 leaves 238.50, and reopening the list through menu() loads that
        // new total.
        advance = menu("29BDF63B-230A-4885-8BDC-6917C2622D01", "E027", "E024");
        search(advance, R.id.edt_input, "供应商F18");
        row = shown(rowWith((RecyclerView) advance.findViewById(R.id.list), "供应商F18"));
        assertTrue(row, row.contains("¥ 238.50"));
    }

    @Test
    public void aNewInvoiceIsSavedAndAuditedFromItsDetails() throws Exception {
        AppHost.signIn();
        // Two invoices are made so the test can show that auditing one leaves the other unchanged.
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            Map<String, Object> form = new HashMap<>();
            form.put("operatorName", "开票员F18");
            form.put("rTime", "2026-06-02");
            form.put("rType", "1");
            form.put("taxRate", "13");
            form.put("taxCode", "NO-F18-" + i);
            form.put("taxHeader", "抬头F18-" + i);
            form.put("amountMoney", "113");
            // The add response carries the new id, so no lookup by header is needed.
            ids[i] = RetrofitUtil.getInstance().getApiService().invoiceOrderAdd(form).blockingFirst().getData().getId();
        }
        // Signing in again swaps in the right the audit button needs for the screens opened after
        // this point.
        AppHost.signIn("E033");
        Activity screen = AppHost.open(InvoiceOrderDetailsActivity.class, extras("sheetId", ids[0]));
        assertEquals("已保存", ((TextView) screen.findViewById(R.id.txt_state)).getText().toString());
        click(screen.findViewById(R.id.txt_audit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The state text changes only after the audit request comes back, so the test polls with a
        // limit of 5000 instead of reading it once.
        assertTrue(AppHost.waitFor(() -> "已审核".equals(((TextView) screen.findViewById(R.id.txt_state)).getText().toString()), 5000));
        Activity other = AppHost.open(InvoiceOrderDetailsActivity.class, extras("sheetId", ids[1]));
        assertEquals("已保存", ((TextView) other.findViewById(R.id.txt_state)).getText().toString());
    }
}
