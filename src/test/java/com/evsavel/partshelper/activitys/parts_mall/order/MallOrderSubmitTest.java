package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.addAddress;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.record;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.row;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.seed;
import static com.evsavel.partshelper.activitys.parts_mall.order.OrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting a mall order from the confirm screen goes on to paying that order. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderSubmitTest {

    @Test
    public void aSubmittedMallOrderGoesToPaymentUnderItsNewOrderId() throws Exception {
        AppHost.signIn("A001", "A002", "B001", "B010", "D001");
        addAddress("收货人M18");
        List<ShoppingCartSubmitBean> goods = new ArrayList<>();
        String[][] parts = {{"PM18-1", "刹车片M18", "40"}, {"PM18-2", "机滤M18", "60"}};
        for (String[] p : parts) {
            seed("intell/app-store/split-order", "parts_id", p[0], "nameCn", p[1], "count", "1", "price", p[2]);
            ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
            bean.setParts_id(p[0]);
            bean.setCount("1");
            goods.add(bean);
        }
        Bundle extras = new Bundle();
        extras.putSerializable("goodsPaymentList", (Serializable) goods);
        extras.putString("orderType", "cartIn");
        PartsMallConfirmOrderActivity confirm = AppHost.open(PartsMallConfirmOrderActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> confirm.layoutAddressTitle.getVisibility() == View.VISIBLE, 5000));
        row(confirm.recyclerViewBottom, "机滤M18");
        String remark = "备注M18-" + System.nanoTime();
        confirm.etConfirmOrderRemark.setText(remark);
        tap(confirm.tvConfirmOrderSubmit);
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        String order = record("intell", "sales_remark", remark).get("id").getAsString();
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PartsMallPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order, pay.getStringExtra("id"));
    }
}
