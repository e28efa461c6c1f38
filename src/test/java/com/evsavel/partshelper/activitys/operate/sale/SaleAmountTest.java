/*
 * Checks that a sale order's amount is the full total of the goods picked when no discount is
 * written. The test files two goods with the backend, then opens the add screen for a car. It
 * starts the goods picker from the add screen's request and picks both goods. It then hands the
 * picker's result back to the add screen and reads the amount shown.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.content.Intent;
import android.os.Bundle;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.sale.SaleTest.car;
import static com.evsavel.partshelper.activitys.operate.sale.SaleTest.text;
import static com.evsavel.partshelper.activitys.operate.sale.SaleTest.with;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The amount a sale order's goods come to: full price unless a discount was written. */
@RunWith(RobolectricTestRunner.class)
public class SaleAmountTest {

    /**
     * Files one goods record with the API service; blockingFirst waits for the reply, so the goods
     * exist before the picker searches for them.
     */
    static void goods(String name, String code, String price) {
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsName", name);
        goods.put("goodsCode", code);
        goods.put("unitPrice", price);
        RetrofitUtil.getInstance().getApiService().addLocalGoods(goods).blockingFirst();
    }

    @Test
    public void goodsPickedWithoutADiscountMakeTheAmountDueTheirFullTotal() throws Exception {
        AppHost.signIn("A018");
        goods("机油S18", "JY-S18", "30");
        goods("滤芯S18", "LX-S18", "60");
        OperateRepairOrderCarListBean car = car("沪S18001");
        Bundle extras = with("bean", car);
        // The add screen gets the car's ID as a separate "id" extra, next to the car bean.
        extras.putString("id", car.getCarID());
        OperateSaleAddOrderActivity add = AppHost.open(OperateSaleAddOrderActivity.class, extras);
        tap(add.findViewById(R.id.tv_repair_order_choose_goods));
        // Robolectric only records activities started for a result, so the picker is started by
        // hand from the recorded intent.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateSelectGoodsActivity picker = (OperateSelectGoodsActivity) AppHost.start(choose);
        // The "S18" search narrows the list to the two goods filed above, so tapIn can find each
        // by name.
        search(picker, "S18");
        tapIn(picker.findViewById(R.id.recyclerView), "机油S18", R.id.img_add);
        tapIn(picker.findViewById(R.id.recyclerView), "滤芯S18", R.id.img_add);
        tap(picker.findViewById(R.id.tv_count_save));
        // Delivers the picker's result code and intent to the add screen, as the system would on
        // return.
        shadowOf(add).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 30 + 60 = 90, shown with two decimals because nothing was taken off.
        assertEquals("90.00", text(add, R.id.tv_order_amount));
    }
}
