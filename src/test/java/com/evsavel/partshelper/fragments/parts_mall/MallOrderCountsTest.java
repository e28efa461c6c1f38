package com.evsavel.partshelper.fragments.parts_mall;

import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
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
        return idOf("intell", "sales_remark", remark);
    }

    /** The count of the 我的 page's first entry of the title (0 when hidden; the backend keeps earlier tests' records, so counts are compared). */
    static int count(String title) throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View mine = tab(main, "我的", MineFragment.class).getView();
        assertTrue(AppHost.waitFor(() -> find(mine, title) != null, 5000));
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
        order("计数单M0");
        int before = count("待付款");
        order("计数单M1");
        String cancelled = order("计数单M2");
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
        assertEquals(before + 1, count("付款中"));
    }
}
