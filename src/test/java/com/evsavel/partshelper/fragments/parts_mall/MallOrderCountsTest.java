/*
 * Exercises the counts on the mall's 我的 page by submitting and cancelling mall orders through the
 * app's request services and seeding payment tasks and warehouse orders. The page is read again
 * after each step. count reads the number drawn beside an entry title, and label reads the text of
 * a warehouse label. Both reopen the main screen so the page reloads. Every test signs in as A001
 * and compares against a baseline rather than fixed numbers.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.WarehouseTest;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.MyTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.tab;
import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.find;
import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.seed;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall 我的 page's counts, counted from the mall orders submitted and cancelled and the payment tasks kept. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderCountsTest {

    /** A mall order submitted through the confirm screen's request; returns its id. */
    static String order(String remark) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("sales_remark", remark);
        form.put("pay_type", "在线支付");
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallAddOrder(form).blockingFirst();
        // The remark differs on each call, so the lookup by sales_remark finds the order just
        // submitted.
        return idOf("intell", "sales_remark", remark);
    }

    /** The count of the 我的 page's first entry of the title (0 when hidden; the backend keeps earlier tests' records, so counts are compared). */
    static int count(String title) throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View mine = tab(main, "我的", MineFragment.class).getView();
        // Waits up to five seconds for the entry title to appear before looking for its count.
        assertTrue(AppHost.waitFor(() -> find(mine, title) != null, 5000));
        // The count view is looked up under the title's parent, so it is the count of that entry.
        View count = ((View) find(mine, title).getParent()).findViewById(R.id.tv_parts_mall_count);
        if (count.getVisibility() != View.VISIBLE) return 0;
        // (MyTextView keeps the number it draws to itself)
        Field text = MyTextView.class.getDeclaredField("text");
        text.setAccessible(true);
        return Integer.parseInt((String) text.get(count));
    }

    @Test
    public void unpaidCountHoldsTheSubmittedOrdersAndDropsWhenOneIsCancelled() throws Exception {
        AppHost.signIn("A001");
        // One order is submitted before the baseline, so the baseline is taken with at least this
        // unpaid order in place.
        order("计数单M0");
        int before = count("待付款");
        order("计数单M1");
        String cancelled = order("计数单M2");
        // M1 and M2 add two. Cancelling M2 by its id then leaves one more than the baseline.
        assertEquals(before + 2, count("待付款"));
        Map<String, Object> cancel = new HashMap<>();
        cancel.put("id", cancelled);
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCancel(cancel).blockingFirst();
        assertEquals(before + 1, count("待付款"));
    }

    @Test
    public void payingCountHoldsThePaymentTasksNotCheckedYet() throws Exception {
        AppHost.signIn("A001");
        int before = count("付款中");
        seed("dms/pay/task-list", "order_sn", "FK-C1", "is_check", "0");
        seed("dms/pay/task-list", "order_sn", "FK-C2", "is_check", "1");
        // Two tasks are seeded, but only the one with is_check 0 counts, so the count rises by
        // one.
        assertEquals(before + 1, count("付款中"));
    }

    /** The 我的 page's warehouse label of that id, with the count it shows. */
    public static String label(int id) throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        TextView label = tab(main, "我的", MineFragment.class).getView().findViewById(id);
        // The label is filled once its data loads, so the wait is for a non-empty text.
        assertTrue(AppHost.waitFor(() -> label.getText().length() > 0, 5000));
        return label.getText().toString();
    }

    @Test
    public void warehouseCountsHoldTheOrdersWaitingToGoOutAndComeIn() throws Exception {
        AppHost.signIn("A001");
        // substring(3) drops the three-character prefix 待出库 or 待入库; for example, 待出库7 gives 7.
        int out = Integer.parseInt(label(R.id.tv_sales_order_unOutWarehouse).substring(3));
        int in = Integer.parseInt(label(R.id.tv_purchase_return).substring(3));
        // The first sales order's id is kept for the outbound step. Two sales orders raise 待出库 by
        // 2, and one purchase order raises 待入库 by 1.
        String sale = WarehouseTest.orderOf("sales-list", "1", "买家C3", "机油C3", "2").get("id").getAsString();
        WarehouseTest.orderOf("sales-list", "1", "买家C4", "机油C4", "1");
        WarehouseTest.orderOf("purchase-list", "3", "采购员C3", "机油C3", "5");
        assertEquals("待出库" + (out + 2), label(R.id.tv_sales_order_unOutWarehouse));
        assertEquals("待入库" + (in + 1), label(R.id.tv_purchase_return));
        Map<String, Object> outbound = new HashMap<>();
        outbound.put("id", sale);
        // Sending one sales order out through the ERP service takes it off the waiting count,
        // leaving the baseline plus one.
        ErpRetrofitUtil.getInstance().getApiService().saleOutBound(outbound).blockingFirst();
        assertEquals("待出库" + (out + 1), label(R.id.tv_sales_order_unOutWarehouse));
    }
}
