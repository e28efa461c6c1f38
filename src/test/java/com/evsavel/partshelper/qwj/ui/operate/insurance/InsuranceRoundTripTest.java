/*
 * Drives insurance bills end to end through the screens. saved fills the add screen for a car,
 * picks the insurer and salesperson, fills the two compulsory lines and confirms, then starts the
 * details screen that the save opens. From those details the tests go on to the edit screen and to
 * delete. They also use the bill list, built with a Robolectric ActivityController so it can be
 * taken through a pause-and-return cycle. Amounts are four strings, received then preference for
 * each line, and the tests check the net amounts and discount rates the screens derive from them.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsuranceRoundTripTest {

    /** Saves a new compulsory bill for the car from the add screen, with the shop's salesperson and the two lines' amounts; returns its details. */
    static Activity saved(String plate, String salesman, String... amounts) throws Exception {
        AppHost.signIn("O003", "O004", "O006");
        // One salesperson is seeded, with ID "U-" plus the plate, so the salesperson dialog below
        // has exactly this person to confirm.
        AppHost.backend().seed("insuranceOrderApi/servicePersonList", json("name", salesman, "ID", "U-" + plate));
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber(plate);
        car.setCustomerName("王先生");
        car.setMobilePhone("13900017501");
        Bundle extras = extras("id", "CAR-" + plate);
        // The car reaches the add screen as a Serializable extra under "bean", beside its id.
        extras.putSerializable("bean", car);
        Activity add = AppHost.open(OperateInsuranceAddOrderActivity.class, extras);
        click(add.findViewById(R.id.txt_insurance_company));
        // The insurer picker is not run; its answer is delivered directly for the intent it was
        // started with, result code 100 and the insurer, parsed from JSON into OperateInsurerBean,
        // under "item".
        shadowOf(add).receiveResult(next(add), 100, new Intent().putExtra("item", new Gson().fromJson(json("id", "IC-" + plate, "name", "保险公司" + plate), OperateInsurerBean.class)));
        click(add.findViewById(R.id.txt_insurance_sales));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The box is clicked only when unchecked, so it ends checked whatever its starting state;
        // an unconditional click could turn it off.
        if (!((android.widget.CheckBox) add.findViewById(R.id.view_compulsory_check)).isChecked()) click(add.findViewById(R.id.layout_compulsory_check));
        ((android.widget.EditText) add.findViewById(R.id.txt_insurance_sn)).setText("JQ-" + plate);
        RecyclerView rows = add.findViewById(R.id.list_compulsory);
        for (int i = 0; i < 4; i++) InsuranceTest.amount(row(rows, i / 2), i % 2 == 0 ? R.id.edt_receive : R.id.edt_preference, amounts[i]);
        click(add.findViewById(R.id.layout_order_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // After the confirm, the intent the add screen fired is started and returned, so callers
        // get the details screen.
        return AppHost.start(next(add));
    }

    @Test
    public void aNewBillIsFoundByItsPlateShowsItsRowsInTheEditAndLeavesTheListWhenDeleted() throws Exception {
        Activity details = saved("保R17501", "销售R175", "1000", "150", "300", "0");
        click(details.findViewById(R.id.txt_order_update));
        Activity edit = AppHost.start(next(details));
        String lines = shown(laidOut((RecyclerView) edit.findViewById(R.id.list_compulsory)));
        // With amounts 1000, 150, 300 and 0 the first line shows both amounts and its net ¥850.00
        // (1000 − 150), the second shows 300.00, 0.00.
        assertTrue(lines, lines.contains("1000.00, 150.00") && lines.contains("¥850.00") && lines.contains("300.00, 0.00"));
        // This second bill stays in the backend through the delete, so its absence from the
        // refreshed list shows the list still keeps out what the 保R17501 search does not match.
        InsuranceTest.bill("保R17502", "1");
        ActivityController<InsuranceBillManageActivity> controller = Robolectric.buildActivity(InsuranceBillManageActivity.class).setup();
        Activity list = controller.get();
        search(list, R.id.edt_input, "保R17501");
        assertTrue(shown(laidOut((RecyclerView) list.findViewById(R.id.list))).contains("客户：王先生"));
        click(rowWith((RecyclerView) list.findViewById(R.id.list), "保R17501"));
        Activity opened = AppHost.start(next(list));
        click(opened.findViewById(R.id.txt_order_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Takes the list through pause, stop, restart, start and resume, as coming back from
        // another screen does; idle then lets the reload finish before the rows are read.
        controller.pause().stop().restart().start().resume();
        AppHost.idle();
        String left = shown(laidOut((RecyclerView) list.findViewById(R.id.list)));
        assertTrue(left, !left.contains("保R17501") && !left.contains("保R17502"));
    }

    @Test
    public void aNewBillHasItsNumberItsSalespersonAndEachLinesDiscountRateAndAnEditKeepsThem() throws Exception {
        Activity details = saved("保N2601", "销售N26", "1000", "150", "300", "30");
        String shown = shown(details.getWindow().getDecorView());
        // String.matches must match the whole text, hence the leading and trailing .*; the number
        // must be BX followed by exactly 12 digits, and the pattern expects ", " between each
        // label and its value.
        assertTrue(shown, shown.matches(".*单号, BX\\d{12}, .*") && shown.contains("销售人员, 销售N26"));
        // 85.00 is (1000 − 150) / 1000 and 90.00 is (300 − 30) / 300, both as percentages.
        assertTrue(shown, shown.contains("折扣%：85.00") && shown.contains("折扣%：90.00"));
        click(details.findViewById(R.id.txt_order_update));
        Activity edit = AppHost.start(next(details));
        // The saved bill holds the person's ID (InsuranceTest checks salesName is U-B102 there),
        // yet the edit screen shows the name.
        assertEquals("销售N26", ((TextView) edit.findViewById(R.id.txt_insurance_sales)).getText().toString());
        click(edit.findViewById(R.id.layout_order_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Success after the unchanged edit comes as a dialog, not a toast, so the text is read
        // from the latest dialog's window.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新成功"));
        ActivityController<InsuranceBillManageActivity> controller = Robolectric.buildActivity(InsuranceBillManageActivity.class).setup();
        search(controller.get(), R.id.edt_input, "保N2601");
        String row = shown(laidOut((RecyclerView) controller.get().findViewById(R.id.list)));
        // The list row carries the salesperson and number again, with a full-width colon rather
        // than the details screen's ", ".
        assertTrue(row, row.contains("销售人员：销售N26") && row.matches(".*单号：BX\\d{12}.*"));
    }
}
