/*
 * Tests the invoice and supplier-prepayment screens, and holds the finance group's shared helpers.
 * tap() signs in, seeds one work-menu entry with a given id, opens the operate home and clicks
 * that entry; menu() then opens the screen it started. next(), right() and record() read the
 * started Intent, the title bar button and the backend's stored records. invoice() and supplier()
 * save data through the app's own Retrofit requests. Tests seed server rows, drive taps and check
 * toasts, shown text and what was saved.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.bean.operate.SuppliersPayDetailObject;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices and supplier prepayments; also the group's helper that opens a screen from the operate home's work menu. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /** Signs in with the rights, taps the work-menu entry of that id on the operate home and opens what it starts. */
    public static Activity menu(String id, String... rights) throws Exception {
        // Returns the newly opened screen, not the home; tests that need the home itself call
        // tap().
        Activity home = tap(id, rights);
        return AppHost.start(shadowOf(home).getNextStartedActivity());
    }

    /** Signs in with the rights, opens the operate home and taps the work-menu entry of that id; returns the home. */
    public static Activity tap(String id, String... rights) throws Exception {
        // Sign-in comes first so the home and the screen it opens both see these rights.
        AppHost.signIn(rights);
        // The seeded application entry is what puts a cell with this appFunctionID into the home
        // grid.
        AppHost.backend().seed("application/getMyApplicationList", json("name", "应用" + id, "appFunctionID", id));
        Activity home = AppHost.open(OperateMainActivity.class, null);
        GridView grid = home.findViewById(R.id.grid_view);
        // The grid fills once the application list loads. Waiting until it has more than one cell
        // ensures the seeded entry is there before the search.
        AppHost.waitFor(() -> grid.getAdapter().getCount() > 1, 5000);
        // Every cell except the last is checked. The first one whose appFunctionID matches is
        // clicked, and idle runs the start it triggers.
        for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
            if (id.equals(((OperateMyWorkApplyBean) grid.getAdapter().getItem(i)).getAppFunctionID())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                AppHost.idle();
                return home;
            }
        }
        // Reached when no checked cell has the id, so a missing menu entry fails the test here
        // rather than later with a null screen.
        throw new AssertionError("no menu entry " + id);
    }

    /** The title bar's right-hand button. */
    public static View right(Activity screen, int titleBar) {
        // The click listener sits on the image's parent, so the parent is returned for click() to
        // tap.
        return (View) ((MyTitleBar) screen.findViewById(titleBar)).getRightImage().getParent();
    }

    /** The newest record of the module whose field holds the value. */
    public static JsonObject record(String module, String field, String value) throws Exception {
        JsonObject found = null;
        // Each match overwrites found, so the last matching record in the order records() gives is
        // returned; null when none matches.
        for (JsonObject r : AppHost.backend().records(module)) if (r.has(field) && r.get(field).getAsString().equals(value)) found = r;
        return found;
    }

    /**
     * Takes one Intent off the screen's record of started activities, or null when none is left.
     */
    public static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** An invoice saved through the app's own request, with the state the server gives it. */
    static String invoice(String header, String state) throws Exception {
        // Calls AppHost.backend() before sending; its return value is not used.
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("taxHeader", header);
        form.put("taxCode", "NO-" + header);
        form.put("rType", "1");
        form.put("taxRate", "13");
        form.put("amountMoney", "113");
        // The state goes in with the form: "1" is shown as saved and "2" as audited.
        form.put("sheetState", state);
        return RetrofitUtil.getInstance().getApiService().invoiceOrderAdd(form).blockingFirst().getData().getId();
    }

    @Test
    public void invoiceManagerListsTheSavedInvoicesAndOpensOneOnATap() throws Exception {
        // A saved invoice, so the manager list shows it under its header.
        String id = invoice("抬头M1", "1");
        Activity screen = menu("DE93ABAF-0E4C-4717-8E2F-906C8C5828CA", "E035", "E030");
        assertEquals(InvoiceManagerActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.list);
        click(rowWith(list, "抬头M1"));
        Intent open = next(screen);
        assertEquals(InvoiceOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("sheetId"));
        // The title bar's right button opens the add screen.
        click(right(screen, R.id.view_title));
        assertEquals(InvoiceAddOrderActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void invoiceDetailsListFromTheConfirmEntryShowsTheServersDetailRows() throws Exception {
        AppHost.signIn();
        // SheetState "2" on the seeded detail row is shown as the audited mark.
        AppHost.backend().seed("makeInvoce/getTheDetailList", json("Code1", "KP-D1", "TaxHeader", "抬头D1", "SheetState", "2"));
        Activity screen = menu("DAA1CCCA-06E3-4FE8-960E-A796F28D2A05", "E036");
        assertTrue(shown(screen.findViewById(R.id.view_title)).contains("开票明细"));
        String row = shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "KP-D1"));
        assertTrue(row.contains("抬头D1") && row.contains("(已审核)"));
    }

    @Test
    public void addInvoiceChecksItsFieldsSplitsTheTaxOfThePickedDocumentsAndSaves() throws Exception {
        // Signs in with only the add right and opens the add screen from the menu.
        Activity screen = menu("8857ECDC-7DBB-4F5B-BA2C-6051B319CF7A", "E030");
        assertEquals(InvoiceAddOrderActivity.class, screen.getClass());
        // The checks run in a fixed order: tax rate first, then documents. The number and header
        // are filled before the second check, so only the documents check can fail there.
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请选择税率", toast());
        AppHost.backend().seed("makeInvoce/getTaxRateList", json("name", "13"));
        click(screen.findViewById(R.id.txt_rate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) screen.findViewById(R.id.edt_number)).setText("NO-A1");
        ((EditText) screen.findViewById(R.id.edt_header)).setText("抬头A1");
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请选择单据", toast());
        click(screen.findViewById(R.id.txt_add));
        Intent choose = next(screen);
        InvoiceDocumentItemObject doc = new InvoiceDocumentItemObject();
        doc.setAmountMoney("113");
        doc.setId("DOC-A1");
        ArrayList<InvoiceDocumentItemObject> picked = new ArrayList<>();
        picked.add(doc);
        // The chooser's answer is given directly with result code 24 and one document of 113 under
        // "data", as InvoiceChooseDocumentActivity returns it.
        shadowOf(screen).receiveResult(choose, 24, new Intent().putExtra("data", picked));
        // At a 13% rate, 113 splits into 113 / 1.13 = 100.00 without tax and 13.00 of tax, both
        // with two decimals.
        assertEquals("开票(不含税):100.00", ((TextView) screen.findViewById(R.id.txt_money1)).getText().toString());
        assertEquals("税额:13.00", ((TextView) screen.findViewById(R.id.txt_money2)).getText().toString());
        click(screen.findViewById(R.id.txt_save));
        // The saved record is read from the backend before the dialog is dismissed, so the tax
        // rate and the 100.00 untaxed amount are checked as stored.
        JsonObject saved = record("makeInvoce", "taxHeader", "抬头A1");
        assertEquals("13", saved.get("taxRate").getAsString());
        assertEquals("100.00", saved.get("rMoney").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.yes));
        // Confirming the done dialog opens the details of the invoice just saved, by its id.
        assertEquals(saved.get("id").getAsString(), next(screen).getStringExtra("sheetId"));
    }

    @Test
    public void chooseDocumentRefusesOneAlreadyOnTheInvoiceAndReturnsTheChecked() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("makeInvoce/getDocumentsList", json("id", "DOC-C1", "code", "GD-C1", "TotalReceiptsMoney", "50", "PayState", "1"));
        // DOC-C2 totals 100 with 20 already invoiced, so 100 - 20 = 80 is still open.
        AppHost.backend().seed("makeInvoce/getDocumentsList", json("id", "DOC-C2", "code", "GD-C2", "TotalReceiptsMoney", "100", "sumRMoney", "20", "PayState", "1"));
        InvoiceDocumentItemObject had = new InvoiceDocumentItemObject();
        had.setId("DOC-C1");
        ArrayList<InvoiceDocumentItemObject> data = new ArrayList<>();
        data.add(had);
        Bundle extras = new Bundle();
        extras.putSerializable("data", data);
        // Passing DOC-C1 as already on the invoice makes tapping its row a refusal.
        Activity screen = AppHost.open(InvoiceChooseDocumentActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.list);
        click(rowWith(list, "GD-C1"));
        assertEquals("该单据已存在，无法再次添加", toast());
        // Confirming with no row checked shows a toast instead of returning.
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请选择单据", toast());
        assertTrue(shown(rowWith(list, "GD-C2")).contains("未开票：80"));
        click(rowWith(list, "GD-C2"));
        click(screen.findViewById(R.id.txt_affirm));
        // The result, with code 24, holds only the checked document. Its amount is the open 80,
        // not the 100 total, and its id comes back as bizID.
        assertEquals(24, shadowOf(screen).getResultCode());
        ArrayList<InvoiceDocumentItemObject> back = (ArrayList<InvoiceDocumentItemObject>) shadowOf(screen).getResultIntent().getSerializableExtra("data");
        assertEquals(1, back.size());
        assertEquals("80", back.get(0).getAmountMoney());
        assertEquals("DOC-C2", back.get(0).getBizID());
    }

    @Test
    public void invoiceDetailsShowTheSavedStateAndDeleteTheInvoice() throws Exception {
        String id = invoice("抬头O1", "1");
        // These rights allow delete; with them and a saved state the change button is hidden.
        AppHost.signIn("E032", "E033");
        Activity screen = AppHost.open(InvoiceOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("已保存", ((TextView) screen.findViewById(R.id.txt_state)).getText().toString());
        // laidOut makes the info list lay out its rows so their text can be read.
        assertTrue(shown(laidOut((RecyclerView) screen.findViewById(R.id.list_info))).contains("抬头O1"));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_change).getVisibility());
        click(screen.findViewById(R.id.txt_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(screen.isFinishing());
        // After deletion, no stored invoice keeps this id.
        for (JsonObject r : AppHost.backend().records("makeInvoce")) assertTrue(!r.get("id").getAsString().equals(id));
    }

    @Test
    public void anAuditedInvoiceShowsTheAuditAndOffersTheUndo() throws Exception {
        // State "2", read with the undo right, shows the audit block and the undo button, and
        // hides the save bar.
        String id = invoice("抬头O2", "2");
        AppHost.signIn("E034");
        Activity screen = AppHost.open(InvoiceOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("已审核", ((TextView) screen.findViewById(R.id.txt_state)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_verify).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_undo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_bottom_save).getVisibility());
    }

    /** A supplier saved through the app's own request. */
    public static void supplier(String name) throws Exception {
        // Like invoice(), it calls AppHost.backend() and does not sign in; callers sign in when
        // they need to.
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", name);
        form.put("contactor", "联系人" + name);
        form.put("mobilePhone", "13911112222");
        RetrofitUtil.getInstance().getApiService().addSuppliers(form).blockingFirst();
    }

    @Test
    public void supplierPayListOpensASheetAndGoesThroughTheSupplierPickToTheAddScreen() throws Exception {
        supplier("供应商P1");
        // The list row is seeded directly, so the test needs no real pay sheet; the search narrows
        // the list to its code.
        AppHost.backend().seed("supplierPayMarketing/listSupplierPayMarketingPage", json("Code", "YF-P1", "SupplierName", "供应商P1", "Money", "100"));
        Activity screen = menu("123FD589-BE7B-4EE9-B8D0-8087F92EAC15", "E022", "E023");
        RecyclerView list = screen.findViewById(R.id.list);
        search(screen, R.id.edt_input, "YF-P1");
        click(rowWith(list, "YF-P1"));
        assertEquals(SuppliersPayDetailsActivity.class.getName(), next(screen).getComponent().getClassName());
        // The title's right button goes through the supplier picker, passing type "pay". Picking a
        // supplier then opens the pay add screen with that supplier's name filled in.
        click(right(screen, R.id.view_title));
        Activity pick = AppHost.start(next(screen));
        assertEquals("pay", pick.getIntent().getStringExtra("type"));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "供应商P1"));
        Activity add = AppHost.start(next(pick));
        assertEquals(SuppliersPayAddActivity.class, add.getClass());
        assertEquals("供应商P1", ((TextView) add.findViewById(R.id.txt_suppliers)).getText().toString());
    }

    @Test
    public void supplierAdvanceBalancesListTheServersRowsBySupplierName() throws Exception {
        AppHost.signIn();
        // The advance list shows the server's grouped rows as given, so the seeded 300 appears
        // under the searched name.
        AppHost.backend().seed("supplierPayMarketing/listSupplierPayGroupMarketingPage", json("SupplierName", "供应商V1", "Money", "300"));
        Activity screen = menu("29BDF63B-230A-4885-8BDC-6917C2622D01", "E027");
        assertEquals(SuppliersAdvanceActivity.class, screen.getClass());
        search(screen, R.id.edt_input, "供应商V1");
        assertTrue(shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "供应商V1")).contains("300"));
    }

    @Test
    public void payAddSubmitsOnlyWhenThePayRowsMakeUpTheAdvance() throws Exception {
        supplier("供应商A2");
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金"));
        AppHost.backend().seed("depositMarketing/queryUserListByShopIDMarketing", json("id", "U-A2", "name", "经手人A2"));
        // Opened directly with type "pay", the picker leads to the pay add screen just as the menu
        // route does.
        Activity pick = AppHost.open(com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity.class, extras("type", "pay"));
        click(rowWith((RecyclerView) pick.findViewById(R.id.recyclerView), "供应商A2"));
        Activity screen = AppHost.start(next(pick));
        // The pay-method picker refuses to open until an advance amount is entered.
        click(screen.findViewById(R.id.tv_pay_method));
        assertEquals("请输入预付金额", toast());
        ((EditText) screen.findViewById(R.id.edt_money)).setText("100");
        click(screen.findViewById(R.id.tv_pay_method));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // A pay row of 100 now exists, but saving still needs a handler.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请选择经手人", toast());
        click(screen.findViewById(R.id.txt_user));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) screen.findViewById(R.id.edt_money)).setText("120");
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("合计金额不等于预付金额", toast());
        ((EditText) screen.findViewById(R.id.edt_money)).setText("100");
        click(screen.findViewById(R.id.layout_bottom));
        // Setting the amount back to 100 lets the save go through, with the picked handler's id
        // and the cash pay row.
        JsonObject saved = record("supplierPayMarketing", "supplierName", "供应商A2");
        assertEquals("U-A2", saved.get("saleManID").getAsString());
        assertEquals("现金", saved.getAsJsonArray("payTypeDetail").get(0).getAsJsonObject().get("payMethod").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(SuppliersPayDetailsActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void payDetailsOfferARefundOnlyWithABalance() throws Exception {
        AppHost.signIn("E024");
        // seed returns the stored row, whose "id" serves as the sheetId. A zero balance makes the
        // refund button show a toast instead.
        JsonObject empty = AppHost.backend().seed("supplierPayMarketing/supplierPayDetailMarketing", json("SupplierName", "供应商R0", "Money", "0", "TotalMoney", "0"));
        Activity screen = AppHost.open(SuppliersPayDetailsActivity.class, extras("sheetId", empty.get("id").getAsString()));
        assertEquals("供应商R0", ((TextView) screen.findViewById(R.id.txt_suppliers)).getText().toString());
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("供应商预付订单账户余额不足，无法退款", toast());
        JsonObject paid = AppHost.backend().seed("supplierPayMarketing/supplierPayDetailMarketing", json("SupplierName", "供应商R1", "Money", "150", "TotalMoney", "150"));
        screen = AppHost.open(SuppliersPayDetailsActivity.class, extras("sheetId", paid.get("id").getAsString()));
        click(screen.findViewById(R.id.layout_bottom));
        // With a 150 balance, yes on the dialog starts the refund screen carrying the details
        // object under "data".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent refund = next(screen);
        assertEquals(SuppliersPayReturnActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("供应商R1", ((SuppliersPayDetailObject) refund.getSerializableExtra("data")).getSupplierName());
    }

    @Test
    public void refundIsCappedAtTheBalanceAndNeedsAPayMethod() throws Exception {
        AppHost.signIn();
        Bundle extras = new Bundle();
        // The details object is built from JSON with Gson, the same type the details screen
        // passes.
        extras.putSerializable("data", new Gson().fromJson(json("ID", "YF-R2", "SupplierName", "供应商R2", "Money", "150", "TotalMoney", "150"), SuppliersPayDetailObject.class));
        Activity refund = AppHost.open(SuppliersPayReturnActivity.class, extras);
        assertEquals("150", ((TextView) refund.findViewById(R.id.txt_pay)).getText().toString());
        EditText money = refund.findViewById(R.id.edt_money);
        // Typing above the 150 balance shows a toast and resets the field to the balance, written
        // as a double, so it reads "150.0".
        money.setText("200");
        assertEquals("退款金额不可大于预付余额", toast());
        assertEquals("150.0", money.getText().toString());
        // A valid amount alone is not enough; a settlement method must be picked before the refund
        // submits and the screen finishes.
        click(refund.findViewById(R.id.layout_bottom));
        assertEquals("请选择结算方式", toast());
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "转账"));
        click(refund.findViewById(R.id.txt_payment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(refund.findViewById(R.id.layout_bottom));
        assertTrue(refund.isFinishing());
    }
}
