/*
 * Drives the sale screens against the backend: projects and sales are created through the app's
 * own API calls, screens are opened with their extras, and each test checks the next screen
 * started, the toasts and the records the backend keeps. Every test starts signed in with the
 * permission ids from setUp. The static helpers find views that have no id: the title bar's
 * right-hand area, a list row holding a given text after scrolling, and the latest toast text. tap
 * runs pending main-thread work and moves the clock a second before each click.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AkaroaPublishBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AkaroaTest {

    @Before
    public void setUp() throws Exception {
        // Signs in before each test with these role permission ids; a test can sign in again to
        // hold others.
        AppHost.signIn("K001", "K002", "K003", "K004", "K006");
    }

    /** Adds a service project the way the project form sends it and returns its id. */
    public static String addProject(String name, String price) throws Exception {
        // Only name and price vary; the other fields are fixed so each call gives a complete
        // project.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", "t1");
        map.put("name", name);
        map.put("price", price);
        map.put("describe", name + " describe");
        map.put("recommendedLocation", "1");
        map.put("state", 1);
        RetrofitUtil.getInstance().getApiService().addOrEditMarketingItem(map).blockingFirst();
        // The add call's answer is not used; the id is found afterwards by name in the backend's
        // stored projects, so the first record with that name wins.
        for (JsonObject o : AppHost.backend().records("marketingItem")) {
            if (o.has("name") && name.equals(o.get("name").getAsString())) return o.get("id").getAsString();
        }
        // A name missing from the records fails the test with that name.
        throw new AssertionError(name);
    }

    /** Publishes a sale of a new project the way the preview screen does. */
    static AkaroaPublishBean addSale(String name, String price) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Each sale gets a new project priced 999 with 9 places, so the sale prices used here stay
        // below the project price.
        map.put("itemId", addProject(name, "999"));
        map.put("count", "9");
        map.put("price", price);
        return RetrofitUtil.getInstance().getApiService().addSnapUpItem(map).blockingFirst().getData();
    }

    /** The right-hand area of the screen's title bar. */
    public static View right(Activity a) {
        // The screen must hold a title bar, found depth first in the window; its third child is
        // the right-hand area.
        return ((ViewGroup) titleBar(a.getWindow().getDecorView())).getChildAt(2);
    }

    private static View titleBar(View v) {
        if (v instanceof MyTitleBar) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = titleBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public static Class<?> next(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Reading the next started activity removes it from the shadow's record, so each started
        // screen is seen once.
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    /** The latest toast's text, also when utilcode's ToastUtils shows it in a view of its own. */
    public static String toast() {
        // A plain text toast, or no toast at all, gives getTextOfLatestToast directly (null for
        // none); otherwise the first text in the toast's own view is used.
        if (ShadowToast.getTextOfLatestToast() != null || ShadowToast.getLatestToast() == null) return ShadowToast.getTextOfLatestToast();
        View v = ShadowToast.getLatestToast().getView();
        return v == null || AppHost.texts(v).isEmpty() ? null : AppHost.texts(v).get(0);
    }

    /** Clicks the view as a user would a second after the last tap, once pending main-thread work has run. */
    public static void tap(View v) {
        // Pending main-thread work runs first so the view is in its current state when clicked.
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    public static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    /** The row of a list under root that shows the text (any row for null), scrolling the lists row by row to find it. */
    public static View row(View root, String text) {
        // A one-element array lets the lambda advance the scroll step across passes.
        int[] step = {0};
        AppHost.waitFor(() -> {
            // Each pass lets 100 ms of main-looper time run so answers and layout can fill the
            // list before the search.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (find(root, text) != null) return true;
            // Scrolls to positions 0, 1, 2 and so on, wrapping by the item count; with 3 items,
            // passes 0 to 4 go to 0, 1, 2, 0, 1.
            scroll(root, step[0]++);
            return false;
        }, 6000);
        // After 6 seconds without a match this returns null.
        return find(root, text);
    }

    private static void scroll(View root, int step) {
        // Lists with no adapter or no items are left alone, and a list's own rows are not searched
        // for nested lists.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            int count = ((RecyclerView) root).getAdapter().getItemCount();
            if (count > 0) ((RecyclerView) root).scrollToPosition(step % count);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scroll(((ViewGroup) root).getChildAt(i), step);
        }
    }

    /**
     * Matches only direct children of a RecyclerView, testing all texts under each child; views
     * outside lists are never returned.
     */
    public static View find(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // With null text the first laid-out row is returned.
                if (text == null || AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void choseProjectListsTheShopsProjectsAndOpensTheSetupForOne() throws Exception {
        // The project is created first so the list loads it from the backend.
        String id = addProject("抢购项目A", "120");
        ChoseProjectActivity chose = AppHost.open(ChoseProjectActivity.class, null);
        tap(row(chose, "抢购项目A"));
        Intent next = shadowOf(chose).getNextStartedActivity();
        assertEquals(SettingAkaroaActivity.class.getName(), next.getComponent().getClassName());
        // The setup screen gets the backend's id of the tapped project.
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void settingRefusesAPriceNotBelowTheProjectPriceAndPreviewsAValidOne() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", addProject("抢购项目B", "100"));
        SettingAkaroaActivity set = AppHost.open(SettingAkaroaActivity.class, b);
        assertEquals("抢购项目B", ((TextView) set.findViewById(R.id.tv_project_name)).getText().toString());
        ((EditText) set.findViewById(R.id.et_alaroa_price)).setText("100");
        ((EditText) set.findViewById(R.id.et_akaroa_num)).setText("5");
        // A sale price of 100 equals the project price and is refused with a toast.
        tap(set.findViewById(R.id.tv_preview));
        assertEquals("抢购价不应大于或等于项目价格", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_alaroa_price)).setText("99.5");
        tap(set.findViewById(R.id.tv_preview));
        // 99.5 is below 100, so preview starts the next screen with price and count as the typed
        // strings.
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals("99.5", next.getStringExtra("price"));
        assertEquals("5", next.getStringExtra("num"));
    }

    @Test
    public void previewPublishesTheSaleAndOpensTheSuccessScreen() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", addProject("抢购项目C", "80"));
        SettingAkaroaActivity set = AppHost.open(SettingAkaroaActivity.class, b);
        ((EditText) set.findViewById(R.id.et_alaroa_price)).setText("66");
        ((EditText) set.findViewById(R.id.et_akaroa_num)).setText("7");
        tap(set.findViewById(R.id.tv_preview));
        // The preview screen that the setup screen started is run so its publish button can be
        // tapped.
        Activity preview = AppHost.start(shadowOf(set).getNextStartedActivity());
        tap(preview.findViewById(R.id.tv_publish));
        assertTrue(AppHost.waitFor(() -> preview.isFinishing(), 5000));
        Activity success = AppHost.start(shadowOf(preview).getNextStartedActivity());
        assertEquals(karoaPublishSuccessActivity.class, success.getClass());
        // Publishing also finishes the setup screen behind the preview.
        assertTrue(set.isFinishing());
        boolean stored = false;
        // Every stored sale is checked, and any with price "66" counts as published.
        for (JsonObject o : AppHost.backend().records("snapUpItem")) stored |= "66".equals(o.get("price").getAsString());
        assertTrue(stored);
    }

    @Test
    public void theSalesHomeListsRunningSalesAndLeadsToTheRulesAndTheProjectChoice() throws Exception {
        addSale("抢购首页项目", "12.5");
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        // The list shows the sale price 12.5 with two decimals, as 12.50.
        assertTrue(AppHost.texts(row(home, "12.50")).contains("12.50"));
        tap(right(home));
        // The right-hand area opens the rules screen; reading it here clears it, so next(home)
        // then sees only the add button's screen.
        Activity rules = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals(AkaroaExplainActivity.class, rules.getClass());
        tap(home.findViewById(R.id.add_akaroa));
        assertEquals(ChoseProjectActivity.class, next(home));
    }

    @Test
    public void aSalesDetailsOpenFromItsRowAndCloseTheSale() throws Exception {
        AkaroaPublishBean sale = addSale("抢购详情项目", "23.4");
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        // The row's project area opens the details, while its data area opens the data screen in
        // another test.
        tap(row(home, "23.40").findViewById(R.id.layout_project));
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).contains("23.40"));
        // The 9 places come from the count of 9 that addSale sends.
        assertEquals("9个名额", ((TextView) details.findViewById(R.id.tv_remain_places)).getText().toString());
        tap(right(details));
        assertTrue(AppHost.waitFor(details::isFinishing, 5000));
        assertEquals("关闭活动成功", ShadowToast.getTextOfLatestToast());
        // Only the closed sale is checked; state "1" is what closing stores.
        for (JsonObject o : AppHost.backend().records("snapUpItem")) {
            if (o.get("id").getAsString().equals(sale.getId())) assertEquals("1", o.get("state").getAsString());
        }
    }

    @Test
    public void aSalesDataOpenFromItsRowWithTheDataRight() throws Exception {
        // Signs in again holding only K005 and K006, replacing the ids from setUp.
        AppHost.signIn("K005", "K006");
        addSale("抢购数据项目", "34.5");
        AkaroaActivity home = AppHost.open(AkaroaActivity.class, null);
        tap(row(home, "34.50").findViewById(R.id.layout_data));
        Activity data = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals(AkaroaMoreDataActivity.class, data.getClass());
        assertEquals("34.50", ((TextView) data.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void theSuccessScreenMakesAPosterAndSavesIt() throws Exception {
        Bundle b = new Bundle();
        // The success screen gets the sale's bean as its itemBean extra.
        b.putSerializable("itemBean", addSale("抢购海报项目", "45.6"));
        karoaPublishSuccessActivity success = AppHost.open(karoaPublishSuccessActivity.class, b);
        tap(success.findViewById(R.id.tv_generate_poster));
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        // The poster is the content of the latest popup window, and it must show the sale price as
        // ¥45.60.
        ViewGroup poster = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppHost.texts(poster).contains("¥45.60"));
        // The poster's second child is tapped to save it, which a toast reports within 3 seconds.
        tap(poster.getChildAt(1));
        assertTrue(AppHost.waitFor(() -> "已保存到本地文件".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
