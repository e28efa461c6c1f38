package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsuranceRoundTripTest {

    @Test
    public void aNewBillIsFoundByItsPlateShowsItsRowsInTheEditAndLeavesTheListWhenDeleted() throws Exception {
        AppHost.signIn("O003", "O004", "O006");
        AppHost.backend().seed("insuranceOrderApi/servicePersonList", json("name", "销售R175", "ID", "U-R175"));
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("保R17501");
        car.setCustomerName("王先生");
        car.setMobilePhone("13900017501");
        Bundle extras = extras("id", "CAR-R175");
        extras.putSerializable("bean", car);
        Activity add = AppHost.open(OperateInsuranceAddOrderActivity.class, extras);
        click(add.findViewById(R.id.txt_insurance_company));
        shadowOf(add).receiveResult(next(add), 100, new Intent().putExtra("item", new Gson().fromJson(json("id", "IC-R175", "name", "保险公司R175"), OperateInsurerBean.class)));
        click(add.findViewById(R.id.txt_insurance_sales));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        if (!((android.widget.CheckBox) add.findViewById(R.id.view_compulsory_check)).isChecked()) click(add.findViewById(R.id.layout_compulsory_check));
        ((android.widget.EditText) add.findViewById(R.id.txt_insurance_sn)).setText("JQ-R175");
        RecyclerView rows = add.findViewById(R.id.list_compulsory);
        InsuranceTest.amount(row(rows, 0), R.id.edt_receive, "1000");
        InsuranceTest.amount(row(rows, 0), R.id.edt_preference, "150");
        InsuranceTest.amount(row(rows, 1), R.id.edt_receive, "300");
        InsuranceTest.amount(row(rows, 1), R.id.edt_preference, "0");
        click(add.findViewById(R.id.layout_order_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity details = AppHost.start(next(add));
        click(details.findViewById(R.id.txt_order_update));
        Activity edit = AppHost.start(next(details));
        String lines = shown(laidOut((RecyclerView) edit.findViewById(R.id.list_compulsory)));
        assertTrue(lines, lines.contains("1000.00, 150.00") && lines.contains("¥850.00") && lines.contains("300.00, 0.00"));
        InsuranceTest.bill("保R17502", "1");
        ActivityController<InsuranceBillManageActivity> controller = Robolectric.buildActivity(InsuranceBillManageActivity.class).setup();
        Activity list = controller.get();
        search(list, R.id.edt_input, "保R17501");
        assertTrue(shown(laidOut((RecyclerView) list.findViewById(R.id.list))).contains("客户：王先生"));
        click(rowWith((RecyclerView) list.findViewById(R.id.list), "保R17501"));
        Activity opened = AppHost.start(next(list));
        click(opened.findViewById(R.id.txt_order_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        controller.pause().stop().restart().start().resume();
        AppHost.idle();
        String left = shown(laidOut((RecyclerView) list.findViewById(R.id.list)));
        assertTrue(left, !left.contains("保R17501") && !left.contains("保R17502"));
    }
}
