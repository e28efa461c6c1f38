/*
 * Robolectric tests, one per mine-tab screen, each covering a single screen's checks and where it
 * leads. Every test signs in through AppHost, optionally seeds backend replies or builds an extras
 * Bundle, opens the activity and asserts on view text, visibility, toasts or the next started
 * intent. The private helpers share the same steps: tap advances the clock, clicks and idles, and
 * next turns the next started intent into a class name or action. The tests that bind a phone or a
 * bank card unbind it again through the API service, so the shop starts unbound for the other
 * tests.
 */
package com.evsavel.partshelper.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.businessData.MineIncomeDetailsActivity;
import com.evsavel.partshelper.bean.MineBasicInfoBean;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Advances the shadow clock a second, clicks, then idles AppHost so posted work has run before
     * the caller asserts.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's current text as a String, for assertEquals against literals.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also when utilcode's ToastUtils shows it in its own view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // With no latest toast, or a toast without its own view, this falls back to ShadowToast's
        // plain text. Otherwise it returns the first text found in the toast's view.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return AppHost.texts(t.getView()).get(0);
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, the component class name for explicit intents,
        // and the action for implicit ones such as the dial intent.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /**
     * Depth-first search that returns the first WebView under v, or null when there is none.
     */
    private static WebView web(View v) {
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
    public void aboutCompanyOpensThePrivacyPolicyAsType0() throws Exception {
        AppHost.signIn();
        AboutCompanyActivity a = AppHost.open(AboutCompanyActivity.class, null);
        tap(a.findViewById(R.id.tv_about_privacyPolicy));
        Intent i = shadowOf(a).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the check rather than pass as 0.
        assertEquals(0, i.getIntExtra("type", -1));
        Activity content = AppHost.start(i);
        assertEquals("隐私政策", AppHost.texts(content.findViewById(R.id.titleBar)).get(0));
    }

    @Test
    public void aboutContentLoadsTheServiceAgreementForType1() throws Exception {
        AppHost.signIn();
        Bundle b = new Bundle();
        b.putInt("type", 1);
        AboutContentActivity a = AppHost.open(AboutContentActivity.class, b);
        assertEquals("服务协议", AppHost.texts(a.findViewById(R.id.titleBar)).get(0));
        // The page WebView sits somewhere inside layout_content, so it is found by search before
        // its last loaded URL is read.
        assertTrue(shadowOf(web(a.findViewById(R.id.layout_content))).getLastLoadedUrl().endsWith("static/view/serviceAgreement.html"));
    }

    @Test
    public void bankCardWithoutABoundCardOffersToBindOne() throws Exception {
        AppHost.signIn();
        BankCardActivity a = AppHost.open(BankCardActivity.class, null);
        // With no bound card, the bind prompt is visible and the card details are gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_unBind_bankCard).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.scrollView_unBind_bankCard).getVisibility());
        tap(a.findViewById(R.id.tv_bind_bankCard));
        assertEquals(BindBankCardActivity.class.getName(), next(a));
    }

    @Test
    public void bindBankCardChecksEachFieldThenBinds() throws Exception {
        AppHost.signIn();
        BindBankCardActivity a = AppHost.open(BindBankCardActivity.class, null);
        type(a, R.id.et_bind_bankCard_name, "张三");
        tap(a.findViewById(R.id.tv_bind_bankCard));
        // With only the name filled in, the first missing field reported is the ID number.
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_bankCard_ID_number, "11010119900101123x");
        type(a, R.id.et_bind_bankCard_number, "6222000011112222");
        type(a, R.id.et_bind_bankCard_phone, "13900000000");
        type(a, R.id.et_bind_bankCard_code, System.getProperty("backend.smsCode", "123456"));
        tap(a.findViewById(R.id.tv_bind_bankCard));
        // With every field filled and the configured code, the bind finishes the screen.
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        assertEquals("绑定成功", toast());
        // the card stays bound on the server: unbound again for the tests of a shop without one
        RetrofitUtil.getInstance().getApiService().queryUnBindBankCard().blockingFirst();
    }

    @Test
    public void bindBankCardNeedsTheTextedCode() throws Exception {
        AppHost.signIn();
        BindBankCardActivity a = AppHost.open(BindBankCardActivity.class, null);
        type(a, R.id.et_bind_bankCard_name, "张三");
        type(a, R.id.et_bind_bankCard_ID_number, "110101199001011234");
        type(a, R.id.et_bind_bankCard_number, "6222000011113333");
        type(a, R.id.et_bind_bankCard_phone, "13900000000");
        tap(a.findViewById(R.id.tv_bind_bankCard_send_code));
        tap(a.findViewById(R.id.tv_bind_bankCard));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The typed code always differs from the configured one: "111111" when the property is
        // "000000", "000000" otherwise.
        type(a, R.id.et_bind_bankCard_code, "000000".equals(System.getProperty("backend.smsCode")) ? "111111" : "000000");
        tap(a.findViewById(R.id.tv_bind_bankCard));
        assertTrue(AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A wrong code shows the error toast and leaves the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void bindPhoneSendsACodeStartsTheCountdownAndBinds() throws Exception {
        AppHost.signIn();
        BindPhoneActivity a = AppHost.open(BindPhoneActivity.class, null);
        tap(a.findViewById(R.id.tv_bind_send_code));
        // Asking for a code with an empty number is refused with a toast before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_phone, "13900000000");
        tap(a.findViewById(R.id.tv_bind_send_code));
        // After a code is sent, the button's text turns into the resend countdown and the button
        // is disabled until it ends.
        assertTrue(AppHost.waitFor(() -> text(a, R.id.tv_bind_send_code).startsWith("重新发送("), 5000));
        assertFalse(a.findViewById(R.id.tv_bind_send_code).isEnabled());
        type(a, R.id.et_bind_code, "123456");
        tap(a.findViewById(R.id.tv_bind));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        // the phone stays bound on the server: unbound again for the tests of a shop without one
        RetrofitUtil.getInstance().getApiService().queryUnBindPhone("123456").blockingFirst();
    }

    @Test
    public void expandRewardOpensThePromotionDetails() throws Exception {
        AppHost.signIn();
        ExpandRewardActivity a = AppHost.open(ExpandRewardActivity.class, null);
        tap(a.findViewById(R.id.layout_img_expand_reward_log));
        assertEquals(ExpandRewardInfoActivity.class.getName(), next(a));
    }

    @Test
    public void expandRewardInfoListsThePromotedShops() throws Exception {
        AppHost.signIn();
        String nick = "nick-" + UUID.randomUUID();
        JsonObject row = new JsonObject();
        row.addProperty("wxNickName", nick);
        row.addProperty("payMoney", "8.00");
        // One promotion row is seeded with a random nickname, and the list must show that
        // nickname.
        AppHost.backend().seed("promotion/getFissionSheet", row);
        ExpandRewardInfoActivity a = AppHost.open(ExpandRewardInfoActivity.class, null);
        assertTrue(AppHost.texts(a.findViewById(R.id.recyclerView)).contains(nick));
    }

    @Test
    public void phoneWithoutABoundNumberOffersToBindOne() throws Exception {
        AppHost.signIn();
        PhoneActivity a = AppHost.open(PhoneActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_unBindPhone).getVisibility());
        tap(a.findViewById(R.id.tv_bind_phone));
        // With no bound number, the bind button leads to BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), next(a));
    }

    @Test
    public void serviceCenterDialsTheHotlineAfterConfirming() throws Exception {
        AppHost.signIn();
        ServiceCenterActivity a = AppHost.open(ServiceCenterActivity.class, null);
        tap(a.findViewById(R.id.layout_service_phone));
        // The hotline is dialled only after the dialog's yes button is clicked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialler with the number filled in and does not place the call.
        assertEquals("tel:4000123456", dial.getDataString());
    }

    @Test
    public void shopQrCodeShowsTheShopFromTheServer() throws Exception {
        AppHost.signIn();
        String name = "店-" + UUID.randomUUID();
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", name);
        shop.addProperty("address", "中山路1号");
        // The QR screen reads the shop name and address from the basic-info reply seeded here.
        AppHost.backend().seed("users/myBasicInfo", shop);
        ShopQRCodeActivity a = AppHost.open(ShopQRCodeActivity.class, null);
        assertEquals(name, text(a, R.id.tv_store_name));
        assertEquals("中山路1号", text(a, R.id.tv_store_address));
    }

    @Test
    public void shopShiftListsTheShopsAndSwitchesToNoExpiredOne() throws Exception {
        AppHost.signIn();
        String name = "过期店-" + UUID.randomUUID();
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", name);
        // marketingExpired 1 marks this shop as expired, unlike the 0 used when a shift is
        // expected to succeed.
        shop.addProperty("marketingExpired", 1);
        AppHost.backend().seed("sys/getShopListTmp", shop);
        String before = ShareUtils.getShopId();
        ShopShiftActivity a = AppHost.open(ShopShiftActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(AppHost.texts(list).contains(name));
        tap(list.getChildAt(0));
        // Tapping row 0 must neither close the screen nor change the signed-in shop id.
        assertFalse(a.isFinishing());
        assertEquals(before, ShareUtils.getShopId());
    }

    @Test
    public void signLoadsTheSigningPageFromTheServer() throws Exception {
        AppHost.signIn();
        JsonObject page = new JsonObject();
        page.addProperty("path", AppHost.backend().getBaseUrl() + "files/sign-" + UUID.randomUUID() + ".html");
        AppHost.backend().seed("allinpay/sign", page);
        Bundle b = new Bundle();
        b.putDouble("account", 100);
        b.putString("minMoney", "10");
        SignActivity a = AppHost.open(SignActivity.class, b);
        // The WebView loads exactly the path the backend returned.
        assertEquals(page.get("path").getAsString(), shadowOf(web(a.findViewById(R.id.layout_sign))).getLastLoadedUrl());
    }

    @Test
    public void storeQrCodeShowsTheShopPassedByMine() throws Exception {
        AppHost.signIn();
        // Builds the bean from JSON with Gson, then passes it as the Serializable extra the screen
        // reads.
        MineBasicInfoBean info = new com.google.gson.Gson().fromJson("{\"shopName\":\"好修车\",\"address\":\"人民路8号\"}", MineBasicInfoBean.class);
        Bundle b = new Bundle();
        b.putSerializable("mineBasicInfoBean", info);
        StoreQRcodeActivity a = AppHost.open(StoreQRcodeActivity.class, b);
        assertEquals("好修车", text(a, R.id.tv_store_name));
        assertEquals("人民路8号", text(a, R.id.tv_bottom_share_store_address));
    }

    @Test
    public void unBindPhoneNeedsTheCodeThenUnbinds() throws Exception {
        AppHost.signIn();
        Bundle b = new Bundle();
        b.putString("phone", "13900000000");
        UnBindPhoneActivity a = AppHost.open(UnBindPhoneActivity.class, b);
        // The phone number passed in the extras is shown on the screen.
        assertEquals("13900000000", text(a, R.id.tv_bind_phone));
        tap(a.findViewById(R.id.tv_unBind_phone));
        // An empty code is refused with a toast before the unbind request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_code, "123456");
        tap(a.findViewById(R.id.tv_unBind_phone));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        assertEquals("解绑成功", toast());
    }

    @Test
    public void updatePasswordChecksTheTwoEntriesThenSignsOut() throws Exception {
        AppHost.signIn();
        UpdatePassWordActivity a = AppHost.open(UpdatePassWordActivity.class, null);
        type(a, R.id.et_upData_passWord_01, "abc");
        type(a, R.id.et_upData_passWord_02, "abd");
        tap(a.findViewById(R.id.tv_upData_passWord_ok));
        // "abc" and "abd" fail the match check first, so the length check is not reached yet.
        assertEquals("两次输入的密码不匹配", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_upData_passWord_02, "abc");
        tap(a.findViewById(R.id.tv_upData_passWord_ok));
        // Matching entries of 3 characters are still refused, because at least 4 are needed.
        assertEquals("请输入至少4位数的密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_upData_passWord_01, "abcd");
        type(a, R.id.et_upData_passWord_02, "abcd");
        tap(a.findViewById(R.id.tv_upData_passWord_ok));
        // A successful change signs out, which empties the stored shop id, and sends the user to
        // LoginActivity.
        assertTrue(AppHost.waitFor(() -> ShareUtils.getShopId().isEmpty(), 5000));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the old password is refused now, the new one signs in
        Activity l = AppHost.start(login);
        // The account and old password come from system properties, with defaults when they are
        // unset.
        type(l, R.id.et_account, System.getProperty("backend.account", "13800000000"));
        type(l, R.id.et_password, System.getProperty("backend.password", "123456"));
        tap(l.findViewById(R.id.tv_login));
        assertTrue(AppHost.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        type(l, R.id.et_password, "abcd");
        tap(l.findViewById(R.id.tv_login));
        // Signing in with "abcd" stores a shop id again.
        assertTrue(AppHost.waitFor(() -> !ShareUtils.getShopId().isEmpty(), 5000));
    }

    @Test
    public void aNewPasswordStartsHiddenUnderTheClosedEyeAndATapShowsIt() throws Exception {
        AppHost.signIn();
        UpdatePassWordActivity a = AppHost.open(UpdatePassWordActivity.class, null);
        EditText password = a.findViewById(R.id.et_upData_passWord_01);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye image has a background drawable set while the password is hidden.
        assertTrue(a.findViewById(R.id.img_passWord_01_visit).getBackground() != null);
        tap(a.findViewById(R.id.layout_img_passWord_01_visit));
        // Tapping the eye layout swaps the password transformation off, so the text shows.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void userQrCodeShowsTheSignedInUserAndShop() throws Exception {
        AppHost.signIn();
        UserQRCodeActivity a = AppHost.open(UserQRCodeActivity.class, null);
        assertEquals(ShareUtils.getUserName(), text(a, R.id.tv_user_name));
        assertEquals(ShareUtils.getShopName(), text(a, R.id.tv_shop_name));
        // Guards against both values being empty strings and passing the equality checks
        // trivially.
        assertFalse(ShareUtils.getShopName().isEmpty());
    }

    @Test
    public void withdrawAllowsOnlyAmountsFromTheMinimumAndSubmitsAfterConfirming() throws Exception {
        AppHost.signIn();
        Bundle b = new Bundle();
        b.putDouble("account", 100);
        b.putString("minMoney", "10");
        b.putString("cashOutMoney", "100");
        b.putString("rate", "0.6");
        WithdrawActivity a = AppHost.open(WithdrawActivity.class, b);
        assertEquals("最低提现金额10元", text(a, R.id.tv_mine_minMoney));
        // "5" is below the minimum of 10 from the extras, so submit stays disabled. "50" lies
        // between the minimum and the cash-out limit of 100, so it enables submit.
        type(a, R.id.et_withdraw_money, "5");
        assertFalse(a.findViewById(R.id.tv_submit).isEnabled());
        type(a, R.id.et_withdraw_money, "50");
        assertTrue(a.findViewById(R.id.tv_submit).isEnabled());
        tap(a.findViewById(R.id.tv_submit));
        // The submit only goes out after the confirm dialog's yes button is clicked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        assertEquals("您的提现申请已成功受理", ShadowToast.getTextOfLatestToast());
        // After success the screen closes and opens the income details.
        assertEquals(MineIncomeDetailsActivity.class.getName(), next(a));
    }

    @Test
    public void withdrawSubmitTurnsOffAgainWhenTheAmountIsCleared() throws Exception {
        AppHost.signIn();
        Bundle b = new Bundle();
        // No "account" extra is given here, and the submit state still follows the amount typed.
        b.putString("minMoney", "10");
        b.putString("cashOutMoney", "100");
        WithdrawActivity a = AppHost.open(WithdrawActivity.class, b);
        type(a, R.id.et_withdraw_money, "50");
        assertTrue(a.findViewById(R.id.tv_submit).isEnabled());
        type(a, R.id.et_withdraw_money, "");
        // Clearing the amount to an empty string turns submit off again.
        assertFalse(a.findViewById(R.id.tv_submit).isEnabled());
    }
}
