/*
 * Drives the snap-up sale screens of AkaroaActivity end to end against the test backend. Each test
 * signs in with five permission codes, creates sales through the real API client, opens the
 * activity, and reads its running list and its 已结束 tab. Rows are located by their price text with
 * two decimals, and the prices differ between and within the tests. Helpers from AkaroaTest and
 * OperateTest find rows, tap, and return the details screen's action view through right. Changes
 * made on a details screen are checked by opening a fresh AkaroaActivity, so both lists load
 * again.
 */
package com.evsavel.partshelper.fragments.akaroa;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.akaroa.AkaroaActivity;
import com.evsavel.partshelper.bean.AkaroaPublishBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyProjectAgainDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.find;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AkaroaFragmentsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts signed in with these five codes.
        AppHost.signIn("K001", "K002", "K003", "K004", "K006");
    }

    /**
     * Creates a project named after the price, with 999 as addProject's second argument, then
     * posts a snap-up sale of 6 places at that price. blockingFirst waits for the response, so the
     * sale exists before any screen opens. For example, sale("62.3") yields a row shown as 62.30.
     */
    static AkaroaPublishBean sale(String price) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", addProject("抢购片段项目" + price, "999"));
        map.put("count", "6");
        map.put("price", price);
        return RetrofitUtil.getInstance().getApiService().addSnapUpItem(map).blockingFirst().getData();
    }

    /** The 已结束 tab's content, opened on the home. */
    static View over(AkaroaActivity home) {
        ((RadioButton) home.findViewById(R.id.rb_over)).setChecked(true);
        // Idling lets the fragment switch caused by checking rb_over finish before the attached
        // fragments are searched.
        AppHost.idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof AkaroaOverFragment) return f.getView();
        throw new AssertionError("no 已结束 tab");
    }

    @Test
    public void aShopWithProjectsButNoSaleReadsNoDataOnBothTabs() throws Exception {
        addProject("片段洗车", "30");
        addProject("片段打蜡", "50");
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        ((RadioButton) home.findViewById(R.id.rb_over)).setChecked(true);
        AppHost.idle();
        // Every attached fragment is checked once 已结束 is selected. Each list is polled for up to
        // 5000 ms for "暂无数据" and must then hold that text alone. The fragment's toString is the
        // failure message, so it names the tab that failed.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            View list = f.getView().findViewById(R.id.recyclerView);
            assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("暂无数据"), 5000));
            assertEquals(f.toString(), "[暂无数据]", AppHost.texts(list).toString());
        }
    }

    @Test
    public void aRunningSaleIsSharedWithAPosterOfItsPrice() throws Exception {
        sale("51.2");
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        // Tapping the share icon on the 51.20 row opens a popup sheet. The third view inside that
        // sheet's second child leads to a second popup, the poster, whose texts must include the
        // price with a ¥ sign.
        tap(row(home, "51.20").findViewById(R.id.img_share));
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(((ViewGroup) sheet.getChildAt(1)).getChildAt(2));
        ViewGroup poster = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppHost.texts(poster).contains("¥51.20"));
    }

    @Test
    public void aClosedSaleMovesToTheFinishedTabWhereItCanBeDeleted() throws Exception {
        sale("62.3");
        sale("73.4");
        // closed from its details (关闭活动)
        AkaroaActivity running = AppHost.open(AkaroaActivity.class, null);
        tap(row(running, "62.30").findViewById(R.id.layout_project));
        // AppHost.start launches the intent recorded by the row tap, giving the details activity.
        // Tapping the view that right returns closes the sale, and the activity's finishing is
        // awaited for up to 5000 ms.
        Activity closing = AppHost.start(shadowOf(running).getNextStartedActivity());
        tap(right(closing));
        assertTrue(AppHost.waitFor(closing::isFinishing, 5000));
        // A fresh activity reloads the lists: the closed 62.30 sale has left the running list,
        // while the 73.40 sale remains there.
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        AppHost.idle();
        assertNotNull(row(home, "73.40"));
        assertNull(find(home.findViewById(R.id.recyclerView), "62.30"));
        // Switches this activity to 已结束 and returns that tab's view, where the closed sale must
        // appear but the running one must not.
        View over = over(home);
        View closed = row(over, "62.30");
        // the running sale stays out of 已结束
        assertFalse(rows(over.findViewById(R.id.recyclerView)).contains("73.40"));
        // closed, it keeps its 6 places
        assertEquals("6", ((TextView) closed.findViewById(R.id.tv_limit_num)).getText().toString());
        // The closed sale's details offer 删除活动 as their action and still count 6 places.
        tap(closed.findViewById(R.id.layout_project));
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("删除活动", AppHost.texts(right(details)).get(0));
        assertEquals("6个名额", ((TextView) details.findViewById(R.id.tv_remain_places)).getText().toString());
        // deleted (删除活动), it is listed under neither tab
        tap(right(details));
        // After deletion the details screen finishes. A fresh activity then lists 73.40 as
        // running, while 已结束 holds only "暂无数据".
        assertTrue(AppHost.waitFor(details::isFinishing, 5000));
        AkaroaActivity after = AppHost.open(AkaroaActivity.class, null);
        assertNotNull(row(after, "73.40"));
        assertNull(find(after.findViewById(R.id.recyclerView), "62.30"));
        View none = over(after).findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(none).contains("暂无数据"), 5000));
        assertEquals("[暂无数据]", AppHost.texts(none).toString());
    }

    @Test
    public void aSoldOutSaleIsListedAsSoldOutUnderFinishedAndRestartsWithItsNewCount() throws Exception {
        // Keeps the created bean so its id can be used to seed the sold count below.
        AkaroaPublishBean sold = sale("84.5");
        sale("95.6");
        // its 6 places bought by customers
        AppHost.backend().seed("snapUpItem/snapUpItemDetail", json("id", sold.getId(), "soldCount", "6"));
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        assertNotNull(row(home, "95.60"));
        assertNull(find(home.findViewById(R.id.recyclerView), "84.50"));
        View over = over(home);
        View row = row(over, "84.50");
        // A sold-out sale is listed under 已结束 with 已抢光 as its state, not in the running list.
        assertEquals("已抢光", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertFalse(rows(over.findViewById(R.id.recyclerView)).contains("95.60"));
        // 重新开始活动 with 8 places
        tap(row.findViewById(R.id.layout_project));
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("重新开始活动", AppHost.texts(right(details)).get(0));
        tap(right(details));
        // Restarting opens MyProjectAgainDialog. The new count of 8 goes into etVipBuyNum, and the
        // confirm button is found as the child reading 确定 inside the third child of that field's
        // parent.
        MyProjectAgainDialog again = (MyProjectAgainDialog) ShadowDialog.getLatestDialog();
        again.etVipBuyNum.setText("8");
        tap(childWith((ViewGroup) ((ViewGroup) again.etVipBuyNum.getParent()).getChildAt(2), "确定"));
        assertTrue(AppHost.waitFor(details::isFinishing, 5000));
        // The restarted sale is running again with 8 places, both in its row and on its details,
        // and 已结束 is back to "暂无数据".
        AkaroaActivity after = AppHost.open(AkaroaActivity.class, null);
        View running = row(after, "84.50");
        assertEquals("8", ((TextView) running.findViewById(R.id.tv_limit_num)).getText().toString());
        tap(running.findViewById(R.id.layout_project));
        Activity restarted = AppHost.start(shadowOf(after).getNextStartedActivity());
        assertEquals("8个名额", ((TextView) restarted.findViewById(R.id.tv_remain_places)).getText().toString());
        View ended = over(after).findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(ended).contains("暂无数据"), 5000));
    }
}
