/*
 * Drives the mine tab's account flows end to end in Robolectric. AppHost signs in, seeds backend
 * replies and opens activities. Each test then chains screens by taking the shadow's next started
 * intent and starting it with AppHost.start. The static helpers tap, type and web keep clicks,
 * text entry and WebView lookup alike across the tests. Asynchronous results are polled with
 * AppHost.waitFor for at most 5000 ms, and the test fails if the condition never turns true.
 */
package com.evsavel.partshelper.activitys.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.fragments.MineFragment;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's account steps: the sign status on the sign page, shop shift, binding a phone and a bank card. */
@RunWith(RobolectricTestRunner.class)
public class MineActionsTest {

    /**
     * Advances the shadow clock one second before each click and idles AppHost afterwards, so the
     * work the click posts has run before the caller asserts.
     */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns the first WebView found in v or its descendants, in child
     * order. It returns null when the tree holds none, so callers get null rather than an
     * exception on a layout without a web view.
     */
    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void leavingTheSignPageReadsTheSignStatusAndClosesItWhileUnsigned() throws Exception {
        // Signs in with the account argument "AA003" as given. The withdraw test passes "A002" as
        // well.
        AppHost.signIn("AA003");
        JsonObject page = new JsonObject();
        page.addProperty("path", AppHost.backend().getBaseUrl() + "files/sign-" + UUID.randomUUID() + ".html");
        AppHost.backend().seed("allinpay/sign", page);
        Bundle b = new Bundle();
        b.putDouble("account", 100);
        b.putString("minMoney", "10");
        SignActivity sign = AppHost.open(SignActivity.class, b);
        WebView view = web(sign.findViewById(R.id.layout_sign));
        // Feeds the page's own path plus a query straight to the WebView client, as if the page
        // had navigated away. This triggers the status read without real page scripts.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page.get("path").getAsString() + "?done");
        assertTrue(AppHost.waitFor(sign::isFinishing, 5000));
        // An unsigned account only closes the sign page: nothing is started after it.
        assertNull(shadowOf(sign).getNextStartedActivity());
    }

    @Test
    public void withdrawGoesThroughTheSigningPageAndOnToTheWithdrawScreenOnceSigned() throws Exception {
        AppHost.signIn("A002", "AA003");
        MainActivity main = AppHost.open(MainActivity.class, null);
        // The tab layout's first child holds the tab views, and index 1 is the tab that hosts
        // MineFragment.
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(1));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        tap(mine.getView().findViewById(R.id.tv_withdraw));
        // The withdraw tap must first lead to SignActivity, which is started here from the intent
        // Main recorded.
        Activity sign = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(SignActivity.class, sign.getClass());
        WebView view = web(sign.findViewById(R.id.layout_sign));
        assertTrue(AppHost.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null, 5000));
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppHost.backend().getBaseUrl()));
        // Fetches the loaded URL from the backend directly, to check that the served page is the
        // unsigned one.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("未签约"));
        }
        // The property is set only around the navigation and cleared in finally, so later tests
        // never see it even if the wait fails.
        System.setProperty("backend.signed", "true");
        try {
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url + "?back");
            assertTrue(AppHost.waitFor(sign::isFinishing, 5000));
        } finally {
            System.clearProperty("backend.signed");
        }
        // Once signed, closing the sign page leads on to WithdrawActivity.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shiftingToAnotherShopOfTheAccountSignsInThere() throws Exception {
        AppHost.signIn();
        String home = ShareUtils.getShopId();
        String[] names = {"门店S18甲-" + UUID.randomUUID(), "门店S18乙-" + UUID.randomUUID()};
        String to = null;
        for (String name : names) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shopName", name);
            shop.addProperty("marketingExpired", 0);
            // After the loop, to holds the id of the second seeded shop, the one named names[1].
            // Both shops have marketingExpired 0, so either can be chosen.
            to = AppHost.backend().seed("sys/getShopListTmp", shop).get("id").getAsString();
        }
        ShopShiftActivity a = AppHost.open(ShopShiftActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Measures and lays out the list with an exact 480×20000 size, so every seeded row is
        // bound as a child before the rows are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the row whose texts contain names[1] is tapped.
            if (AppHost.texts(list.getChildAt(i)).contains(names[1])) tap(list.getChildAt(i));
        }
        try {
            assertTrue(AppHost.waitFor(a::isFinishing, 5000));
            assertEquals(to, ShareUtils.getShopId());
            assertEquals(names[1], ShareUtils.getShopName());
            MainActivity main = AppHost.open(MainActivity.class, null);
            tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(1));
            MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
            assertEquals(names[1], ((TextView) mine.getView().findViewById(R.id.tv_store_name)).getText().toString());
        } finally {
            // Signing in again in finally restores the home shop even when an assertion above
            // fails. The check that follows confirms the shop id is back.
            AppHost.signIn();
            assertEquals(home, ShareUtils.getShopId());
        }
    }

    @Test
    public void aBoundPhoneShowsOnReopeningAndUnbindingClearsIt() throws Exception {
        AppHost.signIn();
        PhoneActivity phone = AppHost.open(PhoneActivity.class, null);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.layout_unBindPhone).getVisibility());
        tap(phone.findViewById(R.id.tv_bind_phone));
        BindPhoneActivity bind = (BindPhoneActivity) AppHost.start(shadowOf(phone).getNextStartedActivity());
        // Each flow uses its own phone number, so this one does not share a number with MineTest's
        // bind tests.
        type(bind, R.id.et_bind_phone, "13900001818");
        tap(bind.findViewById(R.id.tv_bind_send_code));
        // The code comes from the backend.smsCode system property and falls back to "123456" when
        // the property is unset.
        type(bind, R.id.et_bind_code, System.getProperty("backend.smsCode", "123456"));
        tap(bind.findViewById(R.id.tv_bind));
        assertTrue(AppHost.waitFor(bind::isFinishing, 5000));
        PhoneActivity bound = AppHost.open(PhoneActivity.class, null);
        assertEquals(View.VISIBLE, bound.findViewById(R.id.layout_bind_finish_phone).getVisibility());
        assertEquals("13900001818", ((TextView) bound.findViewById(R.id.tv_bind_finish_phone)).getText().toString());
        tap(bound.findViewById(R.id.tv_phone_unbind));
        UnBindPhoneActivity unbind = (UnBindPhoneActivity) AppHost.start(shadowOf(bound).getNextStartedActivity());
        tap(unbind.findViewById(R.id.tv_bind_send_code));
        type(unbind, R.id.et_bind_code, System.getProperty("backend.smsCode", "123456"));
        tap(unbind.findViewById(R.id.tv_unBind_phone));
        assertTrue(AppHost.waitFor(unbind::isFinishing, 5000));
        // After unbinding, a freshly opened PhoneActivity shows the unbound layout again.
        assertEquals(View.VISIBLE, AppHost.open(PhoneActivity.class, null).findViewById(R.id.layout_unBindPhone).getVisibility());
    }

    @Test
    public void aBoundBankCardShowsOnReopeningAndUnbindingClearsIt() throws Exception {
        AppHost.signIn();
        BankCardActivity card = AppHost.open(BankCardActivity.class, null);
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_unBind_bankCard).getVisibility());
        tap(card.findViewById(R.id.tv_bind_bankCard));
        BindBankCardActivity bind = (BindBankCardActivity) AppHost.start(shadowOf(card).getNextStartedActivity());
        type(bind, R.id.et_bind_bankCard_name, "张三");
        type(bind, R.id.et_bind_bankCard_ID_number, "11010119900101123X");
        type(bind, R.id.et_bind_bankCard_number, "6222000011111818");
        type(bind, R.id.et_bind_bankCard_phone, "13900001819");
        tap(bind.findViewById(R.id.tv_bind_bankCard_send_code));
        type(bind, R.id.et_bind_bankCard_code, System.getProperty("backend.smsCode", "123456"));
        tap(bind.findViewById(R.id.tv_bind_bankCard));
        assertTrue(AppHost.waitFor(bind::isFinishing, 5000));
        BankCardActivity bound = AppHost.open(BankCardActivity.class, null);
        assertEquals(View.VISIBLE, bound.findViewById(R.id.scrollView_unBind_bankCard).getVisibility());
        assertEquals("6222000011111818", ((TextView) bound.findViewById(R.id.tv_bind_bankCard_cardNumber)).getText().toString());
        tap(bound.findViewById(R.id.tv_unBind));
        // Unbinding happens on the open screen itself, so the test polls until the unbound layout
        // is visible and then checks that the card details are hidden.
        assertTrue(AppHost.waitFor(() -> bound.findViewById(R.id.layout_unBind_bankCard).getVisibility() == View.VISIBLE, 5000));
        assertFalse(bound.findViewById(R.id.scrollView_unBind_bankCard).getVisibility() == View.VISIBLE);
    }
}
