/*
 * Holds shared helpers and one test per parts mall main tab, run against the seeded test backend
 * after signing in as A001 with the double-click timer reset. seed writes records, AppHost.open
 * starts the main screen, and tab switches to a tab by its title and returns its fragment. tap,
 * row and find then locate and press views, while next checks which screen was started. Other mall
 * tests import seed, find, tab and tap, so a change to them reaches those tests too. hosted adds a
 * fragment straight into the main screen's content frame for fragments not reached through a tab.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.DataSpecialistTest;
import com.evsavel.partshelper.activitys.parts_mall.home.car_model.PartsMallCarBrandAndQueryHistoryActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.vin.ScanReportActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.MallGoodsBrandActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderSearchActivity;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.qwj.ui.mall.CheckPaymentActivity;
import com.evsavel.partshelper.qwj.ui.mall.PaymentBillActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTabsTest {

    /**
     * Takes keys and values in turn, so seed(p, "a", "1", "b", "2") sends {a: "1", b: "2"}; an odd
     * count throws on the missing value. Returns the backend's stored record, whose id the goods
     * test compares.
     */
    static JsonObject seed(String path, String... kv) throws Exception {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return AppHost.backend().seed(path, o);
    }

    static View row(RecyclerView list, String text) {
        // Measures and lays the list out at 480 by 20000 pixels so most rows become child views.
        // Only laid-out children are searched, and a row matches when one of its texts equals the
        // text exactly.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static View waitRow(RecyclerView list, String text) {
        // Polls for up to eight seconds and fails with the text as message, then looks the row up
        // again to return it.
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        return row(list, text);
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose whole
     * text equals the given text, or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(View v) {
        // Moves the clock on a second before each click, so clicks in a row never share a clock
        // time; idling afterwards runs what the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        AppHost.idle();
    }

    /** Opens the mall main screen at the tab with the title and returns the fragment shown there. */
    static <T extends Fragment> T tab(PartsMallMainActivity main, String title, Class<T> type) {
        // 首页 is the tab the screen opens on, so it gets no click; for any other tab, the title's
        // parent, the tab item, is tapped.
        if (!title.equals("首页")) tap((View) find(main.findViewById(R.id.commonTabLayout), title).getParent());
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Shows a fragment of the mall main screen the way its old tab did, the main screen's index set to that tab. */
    static <T extends Fragment> T hosted(T fragment, int index, Bundle extras) {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, extras);
        // isMallShowIndex is a static field, so the value is set on the class rather than on this
        // screen.
        PartsMallMainActivity.isMallShowIndex = index;
        // commitNow adds the fragment synchronously, so its view exists when this method returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commitNow();
        AppHost.idle();
        return fragment;
    }

    static String toast() {
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        // Returns null without a toast. A toast with its own view gives that view's first text;
        // otherwise Robolectric's recorded toast text is returned.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    static Intent next(PartsMallMainActivity a, Class<?> type) {
        // Robolectric hands each started intent out once, so successive calls step through the
        // started screens; a missing start throws on getComponent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn("A001");
        NoDoubleClickUtils.initLastClickTime();
        DataSpecialistTest.clickable();
    }

    @Test
    public void homeTabOpensTheCarPickerAndTheScanHistory() throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View home = tab(main, "查适配", HomeFragment.class).getView();
        tap(home.findViewById(R.id.layout_img_vin_car_model));
        next(main, PartsMallCarBrandAndQueryHistoryActivity.class);
        tap(home.findViewById(R.id.tv_vin_scan_record));
        next(main, ScanReportActivity.class);
    }

    @Test
    public void mallTabShowsTheStoreBrandsAndHotGoodsAndOpensThem() throws Exception {
        seed("clever/app-store/store-brand-list", "name_cn", "嘉实多G3", "app_content", "");
        JsonObject hot = seed("app/app-integral/host-sale-list", "showName", "热销机油G3", "price", "99");
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View mall = tab(main, "首页", MallFragment.class).getView();
        GridView brands = mall.findViewById(R.id.grid_view_brand);
        // Waits until the brand grid's adapter either shows the seeded brand at position 0 or
        // holds more than one item, then scans positions for it. The scan throws if the brand is
        // absent.
        assertTrue(AppHost.waitFor(() -> brands.getAdapter() != null && find(brands.getAdapter().getView(0, null, brands), "嘉实多G3") != null
                || brands.getAdapter() != null && brands.getAdapter().getCount() > 1, 8000));
        int at = 0;
        while (find(brands.getAdapter().getView(at, null, brands), "嘉实多G3") == null) at++;
        // The position doubles as the item id in the click.
        brands.performItemClick(brands.getAdapter().getView(at, null, brands), at, at);
        Intent brand = next(main, MallGoodsBrandActivity.class);
        assertEquals("brand", brand.getStringExtra("type"));
        // The brand screen must get type brand and the clicked brand's bean.
        assertEquals("嘉实多G3", ((MallCategoryBrandListBean.ListBean) brand.getSerializableExtra("bean")).getName_cn());
        waitRow(mall.findViewById(R.id.recyclerView_hot_goods), "热销机油G3").performClick();
        Intent details = next(main, PartsMallGoodsDetailsActivity.class);
        // The details intent must carry the id the backend gave the seeded hot item.
        assertEquals(hot.get("id").getAsString(), details.getStringExtra("id"));
        assertTrue(details.hasExtra("data"));
    }

    @Test
    public void mallTabSignsInOnceAndShowsTheWeekAfterwards() throws Exception {
        // Sign-in requests are counted from the backend's log, so requests from earlier tests do
        // not matter.
        int sent = AppHost.backend().sent("score/app-score/sign-send").size();
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View sign = tab(main, "首页", MallFragment.class).getView().findViewById(R.id.img_sign);
        // the shop's daily sign-in is open: its picture shows; the first tap signs in, the second shows the signed week
        assertTrue(AppHost.waitFor(() -> sign.getVisibility() == View.VISIBLE, 5000));
        tap(sign);
        assertEquals(sent + 1, AppHost.backend().sent("score/app-score/sign-send").size());
        Dialog signed = ShadowDialog.getLatestDialog();
        tap(sign);
        // The second tap sends nothing more and must open a new dialog listing 今天.
        assertEquals(sent + 1, AppHost.backend().sent("score/app-score/sign-send").size());
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog() != signed && AppHost.texts(shown).contains("今天"));
        // a new shop signs in on the first day of the shop's week, now filled as a signed day
        assertEquals(main.getResources().getColor(R.color.color_F19D01),
                ((GradientDrawable) shown.findViewById(R.id.view_one).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void cartTabTotalsTheTickedGoods() throws Exception {
        // Seeds one cart line of quantity 3 at price 20. Ticking it must give one kind, quantity
        // 3, and 3 × 20 = ¥ 60.00.
        seed("shoppingCart/listCartPage", "GoodsID", "cg-G3-f1", "Qty", "3", "status", "1", "price", "20", "name_cn", "刹车油G3F", "brand_name", "博世");
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View cart = tab(main, "购物车", ShoppingCartFragment.class).getView();
        // The row's text joins brand and name with a space.
        waitRow(cart.findViewById(R.id.recyclerView_goods), "博世 刹车油G3F").findViewById(R.id.layout_check_goods).performClick();
        assertEquals("共选商品1种  总数量3", ((TextView) cart.findViewById(R.id.tv_parts_mall_shopping_cart_type_count)).getText().toString());
        assertEquals("¥ 60.00", ((TextView) cart.findViewById(R.id.tv_parts_mall_shopping_cart_amount)).getText().toString());
    }

    @Test
    public void mineTabRefusesOrdersWithoutTheRightAndOpensPaymentsAndBills() throws Exception {
        // (200 − 0) + (100 − 11.50) = 288.50 owing across the two seeded bills.
        seed("dms/pay/acp-list", "order_sn", "YS-L7-1", "order_amount", "200", "check_amount", "0");
        seed("dms/pay/acp-list", "order_sn", "YS-L7-2", "order_amount", "100", "check_amount", "11.50");
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        View mine = tab(main, "我的", MineFragment.class).getView();
        // the credit used is what the two bills leave owing
        assertTrue(AppHost.waitFor(() -> "288.50".equals(((TextView) mine.findViewById(R.id.txt_money)).getText().toString()), 5000));
        // with bills to pay the shop can pay: the used credit and 应付款核销 show
        assertTrue(AppHost.waitFor(() -> mine.findViewById(R.id.layout_check).getVisibility() == View.VISIBLE, 5000));
        tap(mine.findViewById(R.id.img_parts_mall_all));
        // For this account, the all-orders icon answers with the 权限不足 toast.
        assertEquals("权限不足", toast());
        tap(mine.findViewById(R.id.layout_money));
        // 应付款核销's header counts and totals the two bills it lists
        CheckPaymentActivity payable = (CheckPaymentActivity) AppHost.start(next(main, CheckPaymentActivity.class));
        // The started payable screen is run, and its header must count two bills and the same
        // 288.50.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(payable.findViewById(R.id.txt_content)).contains("共 2 笔    未核销总金额 288.50"), 5000));
        View bills = waitRow(mine.findViewById(R.id.list_pay), "付款单");
        // The bills row must carry a logo background.
        assertNotNull(bills.findViewById(R.id.img_parts_mall_mine_logo).getBackground());
        bills.performClick();
        // Opening the payment bills passes payStatus 1.
        assertEquals("1", next(main, PaymentBillActivity.class).getStringExtra("payStatus"));
    }

    @Test
    public void orderTabsOpenAtThePassedIndexAndSearchKeepsTheOrderType() throws Exception {
        Bundle extras = new Bundle();
        // orderIndex 3 picks the fourth of seven pages, titled 待发货, and orderType 1 must reach the
        // search screen.
        extras.putInt("orderIndex", 3);
        extras.putInt("orderType", 1);
        PartsMallOrderFragment orders = hosted(new PartsMallOrderFragment(), 2, extras);
        ViewPager pager = orders.getView().findViewById(R.id.viewPager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("待发货", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        // The search button is the parent of the title bar's right image.
        tap((View) ((MyTitleBar) orders.getView().findViewById(R.id.titleBar)).getRightImage().getParent());
        assertEquals(1, next((PartsMallMainActivity) orders.getActivity(), PartsMallOrderSearchActivity.class).getIntExtra("orderType", 0));
    }

    @Test
    public void cabinetShowsItsWebPageUnderATitleBarBelowTheStatusBar() throws Exception {
        CabinetFragment cabinet = hosted(new CabinetFragment(), 4, null);
        ViewGroup content = cabinet.getView().findViewById(R.id.layout_content);
        // Some view under the content layout must be a WebView, and the title bar must have a
        // positive top margin, leaving room below the status bar.
        assertTrue(content.getChildCount() > 0 && findWeb(content) != null);
        assertTrue(((ViewGroup.MarginLayoutParams) cabinet.getView().findViewById(R.id.titleBar).getLayoutParams()).topMargin > 0);
    }

    /**
     * Walks depth-first like find and returns the first WebView found, or null.
     */
    static WebView findWeb(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = findWeb(((ViewGroup) view).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
