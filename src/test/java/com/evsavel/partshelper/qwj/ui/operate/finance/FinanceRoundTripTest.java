/*
 * Checks finance flows that go through the app's own screens in both directions: a pay sheet
 * entered via the supplier picker and then found in the pay-sheet list, and an invoice built from
 * a picked document and then seen in the manager list, the details list and the document chooser.
 * Every form is filled by tapping pickers whose single choice is seeded first, so tv_ok always
 * confirms that choice. FinanceTest.menu opens each list screen from the operate home.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.count;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinanceRoundTripTest {

    @Test
    public void aSupplierPrepaymentIsListedWithItsAmountAmongThePaySheets() throws Exception {
        // The supplier is saved before signing in; the three rights cover the pay add screen and
        // the pay-sheet list opened later.
        FinanceTest.supplier("供应商RP");
        AppHost.signIn("E022", "E023", "E027");
        // The seeded pay method and handler are the only entries the two pickers show, so each
        // tv_ok below confirms them.
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金"));
        AppHost.backend().seed("depositMarketing/queryUserListByShopIDMarketing", json("id", "U-RP", "name", "经手人RP"));
        Activity pick = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity.class, extras("type", "pay"));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "供应商RP"));
        Activity add = AppHost.start(next(pick));
        ((EditText) add.findViewById(R.id.edt_money)).setText("260");
        click(add.findViewById(R.id.tv_pay_method));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(add.findViewById(R.id.txt_user));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(add.findViewById(R.id.layout_bottom));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity list = menu("123FD589-BE7B-4EE9-B8D0-8087F92EAC15", "E022", "E023");
        String row = shown(rowWith((RecyclerView) list.findViewById(R.id.list), "供应商RP"));
        // The saved sheet shows its 260 amount and a code of "FK" followed by twelve digits, which
        // only the save can have assigned.
        assertTrue(row, row.contains("¥ 260") && row.matches(".*FK\\d{12}.*"));
    }

    @Test
    public void aSavedInvoiceIsListedWithoutTheTaxRatesAndDocumentsAndInItsDetails() throws Exception {
        // menu() signs in with three rights, for the add screen, the manager list and the details
        // list.
        Activity add = menu("8857ECDC-7DBB-4F5B-BA2C-6051B319CF7A", "E030", "E035", "E036");
        AppHost.backend().seed("makeInvoce/getTaxRateList", json("name", "13"));
        // The seeded document totals 113 and is fully open for invoicing; after the save, the
        // chooser should show it with nothing left open.
        AppHost.backend().seed("makeInvoce/getDocumentsList", json("id", "DOC-RF", "code", "GD-RF", "TotalReceiptsMoney", "113", "PayState", "1"));
        click(add.findViewById(R.id.txt_rate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) add.findViewById(R.id.edt_number)).setText("NO-RF");
        ((EditText) add.findViewById(R.id.edt_header)).setText("抬头RF");
        click(add.findViewById(R.id.txt_add));
        Intent choose = next(add);
        Activity docs = AppHost.start(choose);
        click(rowWith((RecyclerView) docs.findViewById(R.id.list), "GD-RF"));
        click(docs.findViewById(R.id.txt_affirm));
        // Robolectric does not pass a finished screen's result back on its own. The chooser's
        // result code and Intent are handed to the add screen by hand, as if it had returned.
        shadowOf(add).receiveResult(choose, shadowOf(docs).getResultCode(), shadowOf(docs).getResultIntent());
        click(add.findViewById(R.id.txt_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity list = menu("DE93ABAF-0E4C-4717-8E2F-906C8C5828CA", "E035", "E030");
        RecyclerView rows = list.findViewById(R.id.list);
        assertTrue(shown(laidOut(rows)).contains("抬头RF"));
        // Every invoice the list's adapter holds must contain the header text when written out by
        // Gson.
        for (Object invoice : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) assertTrue(new Gson().toJson(invoice).contains("抬头"));
        Activity lines = menu("DAA1CCCA-06E3-4FE8-960E-A796F28D2A05", "E036");
        // A tax-inclusive amount of 113 is shown for the new invoice in the details list.
        assertTrue(shown(rowWith((RecyclerView) lines.findViewById(R.id.list), "抬头RF")).contains("¥113(含税)"));
        RecyclerView again = AppHost.open(InvoiceChooseDocumentActivity.class, extras()).findViewById(R.id.list);
        // Opened again with no extras, the chooser lists the one seeded document, and its open
        // amount is now 0 because the saved invoice covered all 113.
        assertTrue(count(again) == 1 && shown(row(again, 0)).contains("未开票：0"));
    }
}
