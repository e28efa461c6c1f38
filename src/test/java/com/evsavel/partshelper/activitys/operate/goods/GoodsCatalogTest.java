/*
 * Drives the add-goods screen, opened from goods management, through its three list pickers and
 * checks what the save request carries. The unit comes from a popup of chips, the category from a
 * two-pane picker screen whose result is handed back, and the business type from a picker. The
 * other fields are typed or set directly, so only the picked values are under test.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.goods.GoodsTest.text;
import static com.evsavel.partshelper.activitys.operate.goods.GoodsTest.type;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add goods form picks its unit, category and business type from the shop server's lists. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCatalogTest {

    @Test
    public void newGoodsTakeTheUnitCategoryAndBusinessTypePickedFromTheServersLists() throws Exception {
        AppHost.signIn("F002");
        OperateGoodsManageActivity manage = AppHost.open(OperateGoodsManageActivity.class, null);
        tap(manage.findViewById(R.id.layout_customer_manage_add));
        // Robolectric only records the intent that the manage screen starts. AppHost.start turns
        // that intent into the running add screen.
        OperateAddGoodsActivity add = (OperateAddGoodsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        type(add, R.id.et_add_goods_name, "前刹车片K1");
        tap(add.findViewById(R.id.tv_add_goods_unit));
        AppHost.idle();
        // The unit choices sit in a popup window, not among the activity's views, so the chip is
        // found through the application's latest popup.
        ViewGroup units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tagFlowLayout);
        tap(childWith(units, "套"));
        assertEquals("套", text(add, R.id.tv_add_goods_unit));
        tap(add.findViewById(R.id.tv_add_goods_type));
        Intent pickType = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateGoodsTypeActivity types = (OperateGoodsTypeActivity) AppHost.start(pickType);
        // The top category on the left is picked first, and pending work runs before 刹车片 is looked
        // for in the right-hand list.
        tapIn(types.findViewById(R.id.recyclerViewLeft), "制动系统", R.id.item_layout_operate_goods_type_left);
        AppHost.idle();
        tapText(types.findViewById(R.id.recyclerViewRight), "刹车片");
        // Handing the type screen's result back by hand is what fills tv_add_goods_type.
        shadowOf(add).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("刹车片", text(add, R.id.tv_add_goods_type));
        tap(add.findViewById(R.id.tv_add_goods_business_type));
        AppHost.idle();
        pick("常规保养");
        assertEquals("常规保养", ((TextView) add.findViewById(R.id.tv_add_goods_business_type)).getText().toString());
        type(add, R.id.et_add_goods_code, "SC-K1");
        type(add, R.id.et_add_goods_brand, "博世");
        type(add, R.id.et_add_goods_start_stock, "2");
        type(add, R.id.et_add_goods_cost, "200");
        type(add, R.id.et_tax_rate, "13");
        ((TextView) add.findViewById(R.id.tv_add_goods_warehouse)).setText("主仓库");
        tap(add.findViewById(R.id.tv_aad_goods_ok));
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        JsonObject saved = lastSent("goodsMarketing/addLocalGoods");
        assertEquals("套", saved.get("unit").getAsString());
        // The screen shows only labels, but the request must carry GC21 and BT2, the ids that the
        // server's lists pair with 刹车片 and 常规保养.
        assertEquals("GC21", saved.get("categoryID").getAsString());
        assertEquals("BT2", saved.get("bizTagID").getAsString());
    }
}
