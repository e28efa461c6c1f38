/*
 * Drives one quotation from its creation through its details screen to its edit screen under
 * Robolectric. The test signs in with four permission codes and seeds a project on the backend. It
 * adds a goods item and a car through helpers of other tests, then looks the car up through the
 * app's API service so the add screen gets both its id and its bean. A project and a part are
 * added through picker screens and the quotation is saved and confirmed. The details screen, then
 * the edit screen, are each opened from the intent the previous screen started.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.app.Activity;
import android.os.Bundle;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.repair.RepairRoundTripTest.addThrough;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderRoundTripTest {

    @Test
    public void aQuotationOfAProjectAndAPartShowsBothOnItsDetailsAndItsEdit() throws Exception {
        AppHost.signIn("A012", "A015", "A064", "A065");
        AppHost.backend().seed("workOrderMarketing/listProjectPage", json("itemName", "四轮定位RQ", "unitPrice", "300", "workHours", "1"));
        com.evsavel.partshelper.activitys.operate.sale.SaleRoundTripTest.addGoods("刹车油RQ", "SCY-RQ", "60");
        addCar("沪R17201", "车主沪R17201", "");
        java.util.Map<String, Object> find = new java.util.HashMap<>();
        find.put("name", "沪R17201");
        // The car is fetched by its plate through the same API the app uses, so the bean passed on
        // carries the id the backend gave the car added just above.
        OperateRepairOrderCarListBean car = com.evsavel.partshelper.httputils.RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderCarList(find).blockingFirst().getData().get(0);
        Bundle extras = extras("id", car.getCarID());
        extras.putSerializable("bean", car);
        Activity add = AppHost.open(OperateQuotationAddOrderActivity.class, extras);
        // Each addThrough call opens the picker with the given label from the add screen and runs
        // the lambda on it; here the project row is tapped by its text and the count dialog is
        // saved.
        addThrough(add, "选择项目", p -> {
            tapText(p.findViewById(R.id.recyclerView), "四轮定位RQ");
            tap(p.findViewById(R.id.tv_count_save));
        });
        addThrough(add, "选择商品", p -> {
            search(p, "刹车油RQ");
            // search narrows the goods list first, then tapIn taps the add icon inside the row
            // that reads the goods name.
            tapIn(p.findViewById(R.id.recyclerView), "刹车油RQ", R.id.img_add);
            tap(p.findViewById(R.id.tv_count_save));
        });
        click(add.findViewById(R.id.layout_order_right));
        // Saving shows a confirmation dialog, and only its yes button leads to the screen that
        // next(add) then reads and starts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity details = AppHost.start(next(add));
        String shown = shown(details.getWindow().getDecorView());
        // The project subtotal of 300.00 matches the unit price 300 and one work hour seeded
        // above, and the goods subtotal 60.00 matches the 60 passed to addGoods; the code must be
        // BJ followed by exactly twelve digits.
        assertTrue(shown, shown.contains("四轮定位RQ") && shown.contains("SCY-RQ 刹车油RQ") && shown.contains("项目费小计, ¥300.00, 商品费小计, ¥60.00")
                && shown.matches(".*单号, BJ\\d{12},.*"));
        click(details.findViewById(R.id.txt_write));
        Activity edit = AppHost.start(next(details));
        // Each of the edit screen's two lists is passed through laidOut before its text is read,
        // and each must hold its own line.
        assertTrue(shown(laidOut(edit.findViewById(R.id.recyclerView_project))).contains("四轮定位RQ"));
        assertTrue(shown(laidOut(edit.findViewById(R.id.recyclerView_goods))).contains("刹车油RQ"));
    }
}
