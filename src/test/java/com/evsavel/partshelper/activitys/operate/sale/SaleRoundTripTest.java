/*
 * Drives sale orders from creation through their details, edit, picking and examine screens. saved
 * fills in the add screen: it picks goods through the picker, sets a remark, saves and confirms
 * the dialog. It returns the intent the add screen starts for the new order's details. The first
 * test opens the details screen and, from there, the update and examine screens, and checks each
 * one lists both goods. The second test seeds a pick user, examines the order, reopens its details
 * and checks the state, totals and review time.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaleRoundTripTest {

    /**
     * Same as SaleAmountTest.goods but public; blockingFirst makes the record exist before any
     * later search.
     */
    public static void addGoods(String name, String code, String price) {
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsName", name);
        goods.put("goodsCode", code);
        goods.put("unitPrice", price);
        RetrofitUtil.getInstance().getApiService().addLocalGoods(goods).blockingFirst();
    }

    /** Adds a sale order of the two goods (already on file) with a remark on its add screen and saves it; returns the details it opens. */
    static Intent saved(String plate, String search, String... goods) {
        OperateRepairOrderCarListBean car = SaleTest.car(plate);
        Bundle extras = SaleTest.with("bean", car);
        extras.putString("id", car.getCarID());
        OperateSaleAddOrderActivity add = AppHost.open(OperateSaleAddOrderActivity.class, extras);
        tap(add.findViewById(R.id.tv_repair_order_choose_goods));
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker is started by hand because Robolectric only records the add screen's request.
        Activity picker = AppHost.start(choose);
        search(picker, search);
        RecyclerView found = picker.findViewById(R.id.recyclerView);
        // Each name must be among the search results, because tapIn presses that row's add button.
        for (String g : goods) tapIn(found, g, R.id.img_add);
        tap(picker.findViewById(R.id.tv_count_save));
        shadowOf(add).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The remark ends in the plate so each order's details can be matched to its own save.
        field(add, "备注").setText("急件" + plate);
        tap(add.findViewById(R.id.layout_order_right));
        // Lets pending work run so the confirmation dialog raised by the save tap exists before it
        // is fetched.
        AppHost.idle();
        Dialog saved = ShadowDialog.getLatestDialog();
        tap(saved.findViewById(R.id.yes));
        // The details screen is the next activity the add screen starts after the dialog's yes.
        return shadowOf(add).getNextStartedActivity();
    }

    @Test
    public void aSaleOrderOfTwoGoodsShowsThemOnItsDetailsEditAndPicking() throws Exception {
        AppHost.signIn("A018", "A019", "A020", "A022");
        addGoods("RT玻璃水", "BLS-RT", "30");
        addGoods("RT雨刷", "YS-RT", "60");
        Activity details = AppHost.start(saved("沪R17101", "RT", "RT玻璃水", "RT雨刷"));
        assertBoth(details);
        assertEquals("¥ 90.00", SaleTest.text(details, R.id.tv_sale_order_details_goods_total));
        // The screen's texts, joined as a list string, must hold an order number of XS followed by
        // twelve digits.
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).toString().matches(".*单号, XS\\d{12},.*"));
        List<String> basic = rows(details.findViewById(R.id.recyclerView_basic_info));
        // Basic-info rows come flattened as label then value, so the remark's value sits right
        // after "备注".
        assertEquals("急件沪R17101", basic.get(basic.indexOf("备注") + 1));
        tap(details.findViewById(R.id.tv_function_sale_update));
        Activity update = AppHost.start(shadowOf(details).getNextStartedActivity());
        assertBoth(update);
        tap(details.findViewById(R.id.tv_function_sale_examine));
        Activity examine = AppHost.start(shadowOf(details).getNextStartedActivity());
        assertBoth(examine);
    }

    @Test
    public void examiningASaleOrderShowsItReviewedWithItsGoodsAndTotals() throws Exception {
        AppHost.signIn("A018", "A019", "A020", "A022");
        addGoods("SX机油", "JY-SX", "40");
        addGoods("SX滤芯", "LX-SX", "25");
        // Gives the examine screen's person picker one user to choose, so its dialog has an entry
        // to confirm.
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员SX", "id", "U-SX"));
        Intent open = saved("沪R17102", "SX", "SX机油", "SX滤芯");
        Activity details = AppHost.start(open);
        tap(details.findViewById(R.id.tv_function_sale_examine));
        Activity examine = AppHost.start(shadowOf(details).getNextStartedActivity());
        tap(examine.findViewById(R.id.tv_select_picking_sale_person));
        AppHost.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Read before confirming, so the review time shown later must start with this picked time.
        String time = SaleTest.text(examine, R.id.tv_select_picking_sale_time);
        tap(examine.findViewById(R.id.tv_picking_sale_confirm));
        // Confirming finishes the examine screen once the backend replies; this waits up to 5000
        // ms for that.
        assertTrue(AppHost.waitFor(examine::isFinishing, 5000));
        // Starting the same details intent again loads the order as it now stands on the backend.
        Activity reviewed = AppHost.start(open);
        assertEquals("已审核", SaleTest.text(reviewed, R.id.tv_sale_order_details_state));
        String shown = rows(reviewed.findViewById(R.id.recyclerView_goods)).toString();
        assertTrue(shown, shown.contains("SX机油") && shown.contains("SX滤芯"));
        // 40 + 25 = 65, shown without the ¥ prefix here but with it in the goods total below.
        assertEquals("65.00", SaleTest.text(reviewed, R.id.tv_sale_order_details_receivable_total));
        assertEquals("¥ 65.00", SaleTest.text(reviewed, R.id.tv_sale_order_details_goods_total));
        List<String> other = rows(reviewed.findViewById(R.id.recyclerView_other_info));
        assertTrue(other.toString(), other.get(other.indexOf("审核时间") + 1).startsWith(time));
    }

    /**
     * The goods rows are joined into one string, which doubles as the failure message, so a miss
     * prints what was shown.
     */
    static void assertBoth(Activity screen) {
        String shown = rows(screen.findViewById(R.id.recyclerView_goods)).toString();
        assertTrue(shown, shown.contains("RT玻璃水") && shown.contains("RT雨刷"));
    }
}
