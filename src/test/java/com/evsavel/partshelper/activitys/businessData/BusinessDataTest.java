/*
 * Robolectric tests that drive the shop's business-data screens: opening them from the home
 * fragment, the time-range chooser popup, and the two income-detail lists. Each test signs in
 * through AppHost, seeds rows into AppHost's backend where it needs data, opens a screen and acts
 * on it through tap. tap moves the shadow clock one second ahead before every click and lets
 * AppHost settle afterwards. Lists are read back from the RecyclerView's BaseQuickAdapter as
 * ShopMoney strings, so each seeded movement is recognised by its own random balance.
 */
package com.evsavel.partshelper.activitys.businessData;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.IncomeDetailsBean;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessDataTest {

    /**
     * The one-second step keeps back-to-back taps from landing at the same clock instant, so a
     * screen that ignores a tap too soon after the last one still takes each of them.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the content view of the newest popup window the shadowed application has recorded,
     * which is the chooser opened by the preceding tap.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The balances of the movements the list holds. */
    private static List<String> listed(Activity a) {
        // The adapter is cast to BaseQuickAdapter to reach its data list, and each item is cast to
        // IncomeDetailsBean.ItemsBean; a list holding another item type throws ClassCastException
        // here.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        return adapter.getData().stream().map(i -> ((IncomeDetailsBean.ItemsBean) i).getShopMoney()).collect(Collectors.toList());
    }

    /** A money movement of the shop, which the server records when customers pay or the shop withdraws. */
    private static String movement(int moneyType) throws Exception {
        // A random value makes the row unique among tests sharing the backend. It fills both
        // ShopMoney and CustomerPhone and is returned, so a test can look for it among the strings
        // listed() yields.
        String balance = "bal-" + UUID.randomUUID();
        JsonObject row = new JsonObject();
        row.addProperty("MoneyType", moneyType);
        row.addProperty("SheetType", 1);
        row.addProperty("RealMoney", "66.00");
        row.addProperty("ShopMoney", balance);
        row.addProperty("CustomerPhone", balance);
        AppHost.backend().seed("users/listShopMoneyHistoryPage", row);
        return balance;
    }

    @Test
    public void businessDataOpensOnThisMonthFromTheHomeAndNeedsDatesForACustomRange() throws Exception {
        AppHost.signIn();
        MainActivity main = AppHost.open(MainActivity.class, null);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        // The month-income tile starts an intent that is taken from main's shadow and started
        // through AppHost, since performClick alone does not create the next activity.
        tap(home.findViewById(R.id.layout_month_income));
        Activity a = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals("本月", text(a, R.id.tv_chose_time));
        assertEquals("本月营业最新收入（元）", text(a, R.id.tv_title));
        tap(a.findViewById(R.id.layout_chose_time));
        View chooser = popup();
        // Choosing rb_custom and confirming with no start date picked must raise the toast asking
        // for one.
        tap(chooser.findViewById(R.id.rb_custom));
        tap(chooser.findViewById(R.id.tv_confirm));
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        // After the failed confirm the screen still responds, and the income-details row starts
        // IncomeDetailsActivity.
        tap(a.findViewById(R.id.layout_income_details));
        assertEquals(IncomeDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingTheRangeChooserOutsideKeepsTheShownRange() throws Exception {
        AppHost.signIn();
        Bundle month = new Bundle();
        month.putInt("choseTimeTabId", 1);
        BusinessDataActivity a = AppHost.open(BusinessDataActivity.class, month);
        tap(a.findViewById(R.id.layout_chose_time));
        View chooser = popup();
        tap(chooser.findViewById(R.id.rb_custom));
        // view_out closes the chooser without confirming, so the pending rb_custom choice must not
        // change either label.
        tap(chooser.findViewById(R.id.view_out));
        assertEquals("本月", text(a, R.id.tv_chose_time));
        assertEquals("本月营业最新收入（元）", text(a, R.id.tv_title));
    }

    @Test
    public void incomeDetailsListsTheShopsIncome() throws Exception {
        AppHost.signIn();
        // The row seeded with MoneyType 1 must be listed and the one with MoneyType 2 must not.
        String income = movement(1);
        String expense = movement(2);
        IncomeDetailsActivity a = AppHost.open(IncomeDetailsActivity.class, null);
        List<String> shown = listed(a);
        assertTrue(shown.contains(income));
        assertFalse(shown.contains(expense));
    }

    @Test
    public void mineIncomeDetailsFiltersByTheTypePickedInThePopup() throws Exception {
        AppHost.signIn();
        String income = movement(1);
        String expense = movement(2);
        MineIncomeDetailsActivity a = AppHost.open(MineIncomeDetailsActivity.class, null);
        assertTrue(listed(a).containsAll(Arrays.asList(income, expense)));
        tap(a.findViewById(R.id.tv_title));
        // The popup's content is taken as a ViewGroup whose child at index 1 is the type list.
        // Clicking position 2 must set the title to 支出明细 and leave only the MoneyType 2 row.
        ListView types = (ListView) ((ViewGroup) popup()).getChildAt(1);
        types.performItemClick(null, 2, 2);
        // performItemClick does not run the reload that follows, so idle lets the refreshed list
        // arrive before it is read.
        AppHost.idle();
        assertEquals("支出明细", text(a, R.id.tv_title));
        List<String> shown = listed(a);
        assertTrue(shown.contains(expense));
        assertFalse(shown.contains(income));
    }
}
