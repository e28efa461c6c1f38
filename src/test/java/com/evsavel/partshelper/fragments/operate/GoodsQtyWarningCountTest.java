/*
 * Checks that the operate home's 进货预警 count goes up by exactly the goods saved below their lower
 * stock limit, and that the warning list filters on that. Two goods are saved through
 * addLocalGoods: 刹车片W1 with stock 3 and limit 10, and 机滤W2 with stock 30 and limit 10. The count
 * is compared with one read before the goods are added, so goods already stored do not affect the
 * result.
 */
package com.evsavel.partshelper.fragments.operate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operate home's 进货预警 count and list: the goods kept below their lower stock limit (库存预警-否 the others). */
@RunWith(RobolectricTestRunner.class)
public class GoodsQtyWarningCountTest {

    /** Goods saved through the add-goods screen's request, with the start stock and the lower limit. */
    static void goods(String name, String qty, String limit) {
        // The keys match the add-goods request; the ceiling is fixed at "50", above both start
        // stocks used here.
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", name);
        form.put("qty", qty);
        form.put("inventoryLimit", limit);
        form.put("inventoryCeiling", "50");
        // blockingFirst waits for the save to finish before the test reads any count.
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
    }

    static int warned(Activity home) {
        // The badge text must be a plain integer; any other text makes parseInt throw.
        return Integer.parseInt(((TextView) home.findViewById(R.id.txt_warning_count)).getText().toString());
    }

    @Test
    public void homeCountsTheGoodsBelowTheirLimitAndItsListShowsOnlyThose() throws Exception {
        AppHost.signIn("I013");
        // isShowIndex is static, so it is set before the screen opens instead of keeping whatever
        // value an earlier screen stored.
        OperateMainActivity.isShowIndex = 0;
        int before = warned(AppHost.open(OperateMainActivity.class, null));
        goods("刹车片W1", "3", "10");
        goods("机滤W2", "30", "10");
        Activity home = AppHost.open(OperateMainActivity.class, null);
        // Only 刹车片W1 is below its limit (3 < 10, while 30 ≥ 10), so a baseline of 4 must become 5.
        assertEquals(before + 1, warned(home));
        click(home.findViewById(R.id.layout_warning));
        // Starts the activity that tapping layout_warning queued, so the warning list can be
        // inspected.
        Activity warning = AppHost.start(shadowOf(home).getNextStartedActivity());
        RecyclerView list = warning.findViewById(R.id.list);
        // Polls for up to 5 seconds for the list to lay out and show the low-stock goods; the
        // absence check runs only after that.
        assertTrue(AppHost.waitFor(() -> shown(laidOut(list)).contains("刹车片W1"), 5000));
        assertFalse(shown(list).contains("机滤W2"));
        // 库存预警-否 lists the goods at or above their limit only
        click(warning.findViewById(R.id.layout_stock));
        // Opens the stock filter and picks "库存预警-否" from the latest popup's list.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), "库存预警-否");
        assertTrue(AppHost.waitFor(() -> shown(laidOut(list)).contains("机滤W2"), 5000));
        assertFalse(shown(list).contains("刹车片W1"));
    }
}
