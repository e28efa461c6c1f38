/*
 * Checks the insurance bill screens: the list's search, filter and refresh, the add screen's
 * validation and totals, and the details screen's actions. bill saves a bill through the app's API
 * client with default fields that extra key/value pairs can override, and returns the id the list
 * and details tests look for. record, from FinanceTest, reads what the backend stored, so the
 * tests can compare it with what the screens sent. amount enters a value the way a user does,
 * through the dialog that opens on the field.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Insurance bills: the list, a new bill for a car and a bill's details. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    /** A bill saved through the app's own request, in the state the server gives it; returns its id. */
    static String bill(String plate, String state, String... more) throws Exception {
        // Runs before any request; several tests call bill as their first step, before any
        // sign-in.
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("insuranceCompanyName", "保险公司" + plate);
        form.put("realMoneyTotal", "1150.00");
        form.put("isInsurance", true);
        // The caller picks the state; every test here passes "1", which the details test sees as
        // 已保存.
        form.put("sheetState", state);
        // the add screen saves no bill without these dates
        form.put("insuredDate", "2030-01-01");
        form.put("effectiveDate", "2030-01-02");
        form.put("dueDate", "2031-01-01");
        // more is read in pairs, key then value, after the defaults, so a pair with a default's
        // key replaces it; an odd count throws ArrayIndexOutOfBoundsException at more[i + 1].
        for (int i = 0; i < more.length; i += 2) form.put(more[i], more[i + 1]);
        return RetrofitUtil.getInstance().getApiService().insuranceAdd(form).blockingFirst().getData().getId();
    }

    /** Types the amount into the row's field through the app's amount dialog. */
    static void amount(View row, int field, String value) throws Exception {
        // The click opens the amount dialog for that field, so the latest dialog is that one; OK
        // applies the typed value to the row.
        click(row.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_message)).setText(value);
        click(dialog.findViewById(R.id.tv_dialog_ok));
    }

    @Test
    public void billListFindsABillByPlateAndOpensItsDetails() throws Exception {
        String id = bill("保B101", "1");
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75221", "O006");
        search(screen, R.id.edt_input, "保B101");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "保B101"));
        // The intent is only inspected, not started: its target class and the sheetId extra.
        Intent open = next(screen);
        assertEquals(OperateInsuranceOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("sheetId"));
    }

    @Test
    public void billRowShowsItsPolicyDatesAndTheInsured() throws Exception {
        bill("保B107", "1", "beInsuredName", "被保人B107", "beInsuredPhone", "13900000107");
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75221", "O006");
        search(screen, R.id.edt_input, "保B107");
        String row = shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "保B107"));
        // 2030-01-02 and 2031-01-01 are the effective and due dates bill sets by default; the
        // insured date 2030-01-01 is not expected in the row.
        assertTrue(row, row.contains("保险生效/到期日：2030-01-02至2031-01-01") && row.contains("被保人：被保人B107 13900000107"));
    }

    @Test
    public void newBillChecksItsPartsTotalsTheCompulsoryRowsAndSaves() throws Exception {
        AppHost.signIn();
        // A single seeded salesperson, so the dialog's OK confirms this one, and its ID U-B102 is
        // what the saved bill holds as salesName.
        AppHost.backend().seed("insuranceOrderApi/servicePersonList", json("name", "销售B102", "ID", "U-B102"));
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("保B102");
        car.setCustomerName("车主B102");
        car.setMobilePhone("13900000102");
        Bundle extras = extras("id", "CAR-B102");
        extras.putSerializable("bean", car);
        Activity screen = AppHost.open(OperateInsuranceAddOrderActivity.class, extras);
        // An empty save stops at the insurer; once insurer, salesperson, compulsory check and
        // number are set, the next save stops at the missing compulsory amounts, so the checks are
        // asserted in that order.
        click(screen.findViewById(R.id.layout_order_right));
        assertEquals("请选择保险公司", toast());
        click(screen.findViewById(R.id.txt_insurance_company));
        Intent insurer = next(screen);
        // The insurer picker's answer is delivered directly for the intent it was started with,
        // result code 100, insurer under "item".
        shadowOf(screen).receiveResult(insurer, 100, new Intent().putExtra("item", new Gson().fromJson(json("id", "IC-1", "name", "保险公司B102"), OperateInsurerBean.class)));
        click(screen.findViewById(R.id.txt_insurance_sales));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        if (!((android.widget.CheckBox) screen.findViewById(R.id.view_compulsory_check)).isChecked()) click(screen.findViewById(R.id.layout_compulsory_check));
        ((EditText) screen.findViewById(R.id.txt_insurance_sn)).setText("JQ-B102");
        click(screen.findViewById(R.id.layout_order_right));
        assertEquals("请输入交强险相关金额", toast());
        RecyclerView rows = screen.findViewById(R.id.list_compulsory);
        amount(row(rows, 0), R.id.edt_receive, "1000");
        amount(row(rows, 0), R.id.edt_preference, "150");
        // (1000 − 150) / 1000 gives 85.00 percent, shown once both fields of the line are set.
        assertEquals("85.00", ((EditText) row(rows, 0).findViewById(R.id.edt_discount)).getText().toString());
        amount(row(rows, 1), R.id.edt_receive, "300");
        amount(row(rows, 1), R.id.edt_preference, "0");
        assertEquals("1150.00", ((TextView) screen.findViewById(R.id.tv_order_amount)).getText().toString());
        click(screen.findViewById(R.id.layout_order_right));
        // The record is read before the confirm dialog is answered, so the bill is already stored
        // when save is clicked; answering yes only leads on to details.
        JsonObject saved = record("insuranceOrderApi", "plateNumber", "保B102");
        assertEquals("U-B102", saved.get("salesName").getAsString());
        assertEquals("1000.00", saved.get("insuranceMoneyTotal").getAsString());
        assertEquals("150.00", saved.get("insuranceDiscount").getAsString());
        assertEquals("1150.00", saved.get("realMoneyTotal").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The details intent opened after yes carries the stored bill's id as sheetId.
        assertEquals(saved.get("id").getAsString(), next(screen).getStringExtra("sheetId"));
    }

    @Test
    public void savedBillDetailsOfferItsActionsAndDeleteTheBill() throws Exception {
        String id = bill("保B103", "1");
        AppHost.signIn("O003", "O004");
        Activity screen = AppHost.open(OperateInsuranceOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("已保存", ((TextView) screen.findViewById(R.id.txt_order_state)).getText().toString());
        assertEquals("保B103", ((TextView) screen.findViewById(R.id.txt_order_car_number)).getText().toString());
        // With O003 and O004 the audit button is gone, while InsuranceActionsTest's sign-in with
        // O005 and O007 expects it visible.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_order_examine).getVisibility());
        // the policy's arrow shows the up arrow and folds its insurance lines
        View policy = rowWith((RecyclerView) screen.findViewById(R.id.list_insurance), "交强险");
        ImageView arrow = policy.findViewById(R.id.img_open);
        // Drawables loaded separately are different objects, so equal constant states are what
        // show both come from the same resource.
        assertEquals(screen.getDrawable(R.mipmap.icon_arrow_grayup).getConstantState(), arrow.getDrawable().getConstantState());
        click(arrow);
        assertEquals(View.GONE, policy.findViewById(R.id.list).getVisibility());
        click(arrow);
        assertEquals(View.VISIBLE, policy.findViewById(R.id.list).getVisibility());
        click(screen.findViewById(R.id.txt_order_update));
        // Update is checked only through the intent it starts, which carries the same sheetId.
        assertEquals(id, next(screen).getStringExtra("sheetId"));
        click(screen.findViewById(R.id.txt_order_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("删除成功", toast());
        // record returns null once the delete has removed the bill from the backend.
        assertTrue(record("insuranceOrderApi", "plateNumber", "保B103") == null);
    }

    @Test
    public void billFilterByTheInsuredNameShowsOnlyTheirBills() throws Exception {
        bill("保B104", "1", "beInsuredName", "被保人F104");
        bill("保B105", "1", "beInsuredName", "被保人F105");
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75221", "O006");
        click(right(screen, R.id.view_title));
        // The filter opens as the application's latest popup window, not a dialog.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.edt_user)).setText("被保人F105");
        click(filter.findViewById(R.id.txt_ok));
        String rows = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
        // The two bills differ only in insured name, so the filter is what keeps 保B104 out.
        assertTrue(rows.contains("保B105") && !rows.contains("保B104"));
    }

    @Test
    public void comingBackFromABillRefreshesItsRow() throws Exception {
        String id = bill("保B106", "1");
        AppHost.signIn();
        ActivityController<InsuranceBillManageActivity> controller = Robolectric.buildActivity(InsuranceBillManageActivity.class).setup();
        Activity screen = controller.get();
        search(screen, R.id.edt_input, "保B106");
        // The click fires the details intent, which is never started; the bill is then changed
        // behind the list through insuranceUpdate, with only id and customerName.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "保B106"));
        Map<String, Object> form = new HashMap<>();
        form.put("id", id);
        form.put("customerName", "车主改B106");
        RetrofitUtil.getInstance().getApiService().insuranceUpdate(form).blockingFirst();
        // This lifecycle run is what returning from details does to the list; idle lets the reload
        // finish.
        controller.pause().stop().restart().start().resume();
        AppHost.idle();
        // Row 0 is read because the search leaves only the bill with this plate.
        assertTrue(shown(row((RecyclerView) screen.findViewById(R.id.list), 0)).contains("客户：车主改B106"));
    }
}
