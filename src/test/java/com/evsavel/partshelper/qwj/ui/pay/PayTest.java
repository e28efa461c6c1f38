/*
 * Robolectric tests of the pay screens, run against AppHost's backend. Before each test a user is
 * signed in and the camera and storage permissions are granted. order seeds a pay view in the
 * backend and returns the extras that point a pay screen at it; each test opens a screen with
 * those extras and checks the fields it fills, the toast that follows a tap, and whether another
 * activity starts or the screen finishes. tap and toast are the shared steps: tap makes each click
 * count, and toast reads what the app last showed.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PayIntentObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Runs before every test, so each screen opens for a signed-in user with camera and storage
     * permissions already granted.
     */
    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the extras the pay screens read. It seeds a pay view whose balance and credit both
     * have "0" available, then stores the id the backend returns, the order number SN1001, the
     * given money, a QR payinfo URL and intentType "mall". Callers may overwrite entries
     * afterwards, as the WeChat test does with intentType.
     */
    private static Bundle order(String money) throws Exception {
        Bundle b = new Bundle();
        // the order's pay view (balance and credit) is the server's data
        JsonObject view = JsonParser.parseString("{'balance':{'available_money':'0'},'credit':{'available_money':'0'},"
                + "'bank_way':{},'customer_credit_info':{}}").getAsJsonObject();
        // The nanoTime suffix gives every seeded view its own id, so views seeded by earlier tests
        // are not picked up.
        view.addProperty("id", "O" + System.nanoTime());
        // The id placed in the bundle is read from the record that seed returns.
        b.putString("id", AppHost.backend().seed("app/app-order-pay/sales-order-pay-view", view).get("id").getAsString());
        b.putString("orderSn", "SN1001");
        b.putString("money", money);
        b.putString("payinfo", "https://pay.example/qr/1");
        b.putString("intentType", "mall");
        return b;
    }

    /** Taps the view as a user would, a while after the last tap (ButterKnife and the app both drop quick repeats). */
    private static void tap(Activity activity, int id) {
        // The order of steps matters. Resetting NoDoubleClickUtils and then idling one second
        // means neither guard sees this click as a repeat of the previous one. The final idle runs
        // whatever the click posted to the main thread before the caller asserts.
        NoDoubleClickUtils.initLastClickTime();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest toast's text, also when utilcode's ToastUtils shows it in its own view. */
    static String toast() {
        // Idling first lets pending work post its toast. A plain toast gives its text directly;
        // one with its own view gives the first text found in that view. The result is null when
        // no toast was shown.
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    @Test
    public void alipaySaveShowsTheCodeForTheOrderAndSavesIt() throws Exception {
        // The payee line is the fixed prefix joined to orderSn SN1001, and the money is shown
        // exactly as passed, "88.00".
        AlipayPaySaveActivity save = AppHost.open(AlipayPaySaveActivity.class, order("88.00"));
        assertEquals("采购付款-订单：SN1001", save.payeeTxt.getText().toString());
        assertEquals("88.00", save.saveMoneyTxt.getText().toString());
        assertNotNull(save.img.getDrawable());
        tap(save, R.id.txt_save);
        assertTrue("图片保存成功".equals(toast()));
    }

    @Test
    public void wechatSaveShowsTheCodeForAPaymentCheck() throws Exception {
        Bundle extras = order("12.50");
        // With intentType "checkPayment" the payee prefix becomes 应付款核销 instead of the 采购付款-订单
        // used for "mall".
        extras.putString("intentType", "checkPayment");
        WechatPaySaveActivity save = AppHost.open(WechatPaySaveActivity.class, extras);
        assertEquals("应付款核销：SN1001", save.savePayeeTxt.getText().toString());
        assertNotNull(save.saveImg.getDrawable());
    }

    @Test
    public void monthPaymentFillsBalanceAndCreditAndTheServerRefusesThePayment() throws Exception {
        JXMonthPaymentMethodActivity pay = AppHost.open(JXMonthPaymentMethodActivity.class, order("30"));
        assertEquals("30", pay.moneyTxt.getText().toString());
        // The balance is filled in asynchronously from the seeded view's available_money "0". The
        // test therefore polls for up to 5000 ms.
        assertTrue(AppHost.waitFor(() -> pay.kyyeTxt.getText().toString().equals("可用余额：0"), 5000));
        tap(pay, R.id.txt_pay);
        // The backend answers this payment with the raw toast "未支付", and the screen must stay open
        // afterwards.
        assertTrue(AppHost.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void onlinePaymentNeedsAReceivingAccount() throws Exception {
        JXPaymentMethodActivity pay = AppHost.open(JXPaymentMethodActivity.class, order("30"));
        assertEquals("30", pay.moneyTxt.getText().toString());
        // Tapping the WeChat row checks it and unchecks Alipay, so the two act as a single choice.
        tap(pay, R.id.layout_wechat);
        assertTrue(pay.checkWechatView.isChecked() && !pay.alipayCheckView.isChecked());
        tap(pay, R.id.txt_pay);
        // Paying online without a receiving account stops at this toast and starts no activity.
        assertEquals("收款账户为空，无法支付", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void settlePayShowsTheReceiveCodeAndStaysWhileUnpaid() {
        // Settle pay takes a serializable PayIntentObject under "pay" instead of the order bundle:
        // a unique biz id, 120.00, empty JSON params and pay type 微信.
        PayIntentObject pay = new PayIntentObject();
        pay.setBizID("W" + System.nanoTime());
        pay.setAmount("120.00");
        pay.setParamInfo("{}");
        pay.setPayType("微信");
        Bundle extras = new Bundle();
        extras.putSerializable("pay", pay);
        OperateSettlePayActivity settle = AppHost.open(OperateSettlePayActivity.class, extras);
        assertEquals("打开微信扫一扫，向我付钱", settle.msgTxt.getText().toString());
        // The QR image is set asynchronously, so the test polls until the drawable appears.
        assertTrue(AppHost.waitFor(() -> settle.img.getDrawable() != null, 5000));
        // Three rounds of two seconds move the main looper six seconds forward and run any delayed
        // checks the screen posted. While the payment stays unpaid, the screen must neither start
        // another activity nor finish.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            AppHost.idle();
        }
        assertNull(shadowOf(settle).getNextStartedActivity());
        assertFalse(settle.isFinishing());
        // Tapping the title switches the pay type from WeChat to Alipay, as the changed message
        // shows.
        tap(settle, R.id.txt_title);
        assertEquals("打开支付宝扫一扫，向我付钱", settle.msgTxt.getText().toString());
    }

    @Test
    public void mallPaymentChecksTheSplitAddsUpToTheOrder() throws Exception {
        PartsMallPaymentMethodActivity pay = AppHost.open(PartsMallPaymentMethodActivity.class, order("50"));
        // The test waits for the balance to load before editing the amount, so the later check
        // sees a fully filled screen.
        assertTrue(AppHost.waitFor(() -> pay.kyyeTxt.getText().toString().startsWith("可用余额："), 5000));
        pay.amountTxt.setText("20");
        tap(pay, R.id.txt_pay);
        // An amount of 20 against an order of 50 is refused by this toast. The amount is then set
        // to 50 and Alipay is picked, and the backend answers "未支付".
        assertEquals("支付金额与订单金额不相等", toast());
        pay.amountTxt.setText("50");
        tap(pay, R.id.layout_alipay);
        tap(pay, R.id.txt_pay);
        assertTrue(AppHost.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // the message is shown from the main thread: no thread of the observer's is left running
        assertFalse(Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.toString(s).contains("ErpBaseObserver$")));
    }

    @Test
    public void payScanReturnsTheScannedCodeWithTheAmount() {
        Bundle extras = new Bundle();
        // The money string is passed in as-is.
        extras.putString("money", "1234.5");
        PayScanActivity scan = AppHost.open(PayScanActivity.class, extras);
        // "1234.5" is shown with a yen sign and a thousands separator, and its single decimal is
        // kept: ¥1,234.5.
        assertEquals("¥1,234.5", scan.moneyTxt.getText().toString());
        tap(scan, R.id.layout_scan);
        AppHost.idle();
        // The scan tap starts a capture activity. Its result is fed back with the scanned text
        // under "codedContent".
        Intent capture = shadowOf(scan).getNextStartedActivity();
        assertNotNull(capture);
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", "134567890123456789"));
        // The screen finishes with result code 11, returning the scanned code under "code" and the
        // unchanged money string "1234.5" under "money".
        assertEquals(11, shadowOf(scan).getResultCode());
        assertEquals("134567890123456789", shadowOf(scan).getResultIntent().getStringExtra("code"));
        assertEquals("1234.5", shadowOf(scan).getResultIntent().getStringExtra("money"));
    }
}
