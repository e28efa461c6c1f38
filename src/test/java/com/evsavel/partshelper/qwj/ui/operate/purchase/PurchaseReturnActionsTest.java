package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.purchase.PurchaseTest.returnFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A purchase return saved from its add screen opens its details, where it is sent out of stock. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReturnActionsTest {

    @Test
    public void aSavedReturnOpensItsDetailsAndStockOutShowsItOut() throws Exception {
        Activity screen = returnFor("供应商R18");
        click(screen.findViewById(R.id.txt_choose_order));
        Intent choose = next(screen);
        List<OperateProcureSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{'id':'GR-18-1','goodsName':'轮胎R18','count':'2','purchasePrice':'100','lastPurchasePrice':'100'}", OperateProcureSelectGoodsBean.ItemsBean.class));
        goods.add(new Gson().fromJson("{'id':'GR-18-2','goodsName':'电瓶R18','count':'1','purchasePrice':'88.5','lastPurchasePrice':'88.5'}", OperateProcureSelectGoodsBean.ItemsBean.class));
        shadowOf(screen).receiveResult(choose, 400, new Intent().putExtra("data", (java.io.Serializable) goods));
        click(screen.findViewById(R.id.txt_save));
        String id = record("purchaseMarketing", "supplierName", "供应商R18").get("id").getAsString();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent details = next(screen);
        assertEquals(OperatePurchaseReturnOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("sheetId"));
        AppHost.signIn("C013", "C015", "C016");
        Activity detail = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("已保存-未结算", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());
        assertTrue(shown(detail.getWindow().getDecorView()).matches(".*单号, CT\\d{12}, .*"));
        click(detail.findViewById(R.id.txt_inventory));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("审核出库成功", toast());
        assertEquals("全部出库-未结算", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());
    }
}
