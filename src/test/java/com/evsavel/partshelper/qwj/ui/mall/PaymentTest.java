/*
 * Tests the payment screens one at a time, and supplies static helpers that PayBillTest reuses.
 * seed stores a JSON object in AppHost's backend; row and waitRow lay out a RecyclerView and find
 * the child showing a text. tap advances the clock before clicking, toast reads the latest toast,
 * and next waits for and consumes the next started intent. Each test signs in and seeds its
 * endpoint, then opens one activity directly with extras and checks its text, the intents it
 * starts or the requests it sends.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.DataSpecialistTest;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.qwj.ui.pay.WechatPaySaveActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * kv alternates keys and values; an odd length throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    static JsonObject seed(String path, Object... kv) throws Exception {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            // JsonElement values nest as they are; everything else is stored as String.valueOf, so
            // numbers become strings such as "200". Returns the backend's stored object.
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return AppHost.backend().seed(path, o);
    }

    static View row(RecyclerView list, String text) {
        // A 480x20000 exact layout makes the RecyclerView bind enough children to cover that
        // height; rows beyond it are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Null when no laid-out row contains the text.
        return null;
    }

    static View waitRow(RecyclerView list, String text) {
        // Polls for up to 8000 ms with the text as the failure message, then lays the list out
        // again to return the row.
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        return row(list, text);
    }

    static void tap(Activity a, int id) {
        // Moving the clock forward one second before each click keeps consecutive taps from being
        // read as too close together.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        AppHost.idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; a toast with a custom view yields the first text
        // in that view, otherwise Robolectric's recorded text.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    static Intent next(Activity a, Class<?> type) {
        // peek waits without consuming, and get then consumes, so the following call sees the next
        // intent.
        assertTrue(AppHost.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static CheckPaymentListObject bill(String id, String pay) {
        // pay and uncheck are both set to pay; credit start and end share one timestamp.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"pay\":\"" + pay + "\",\"uncheck\":\"" + pay + "\",\"order_sn\":\"YS-" + id
                + "\",\"purchase_org_name\":\"G3汽修\",\"purchase_type\":\"1\",\"purchase_org_id\":\"org-G3\",\"credit_start_time\":\"1600000000000\",\"credit_end_time\":\"1600000000000\"}", CheckPaymentListObject.class);
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        NoDoubleClickUtils.initLastClickTime();
        DataSpecialistTest.clickable();
    }

    @Test
    public void checkPaymentTotalsTheTickedBillsOpenAmountAndPaysThem() throws Exception {
        // 100 ordered minus 30 checked leaves 70 open, shown as ¥70.00.
        seed("dms/pay/acp-list", "order_sn", "YS-G3-1", "sales_order_sn", "XS-G3-1", "order_amount", "100", "check_amount", "30",
                "credit_start_time", "1600000000000", "credit_end_time", "1600000000000");
        CheckPaymentActivity screen = AppHost.open(CheckPaymentActivity.class, null);
        tap(screen, R.id.txt_affirm);
        // Confirming with no bill ticked only warns.
        assertEquals("您还未选择账单", toast());
        waitRow(screen.findViewById(R.id.list), "应付款单号：YS-G3-1").performClick();
        assertEquals("¥70.00", text(screen, R.id.txt_money));
        assertEquals("共1笔", text(screen, R.id.txt_count));
        tap(screen, R.id.txt_affirm);
        ArrayList<?> paid = (ArrayList<?>) next(screen, PayMoneyActivity.class).getSerializableExtra("data");
        assertEquals(1, paid.size());
        // The bill passed on carries its open amount as pay, "70".
        assertEquals("70", ((CheckPaymentListObject) paid.get(0)).getPay());
    }

    @Test
    public void payMoneyTotalsTheBillsAndCreatesThePaymentToPay() throws Exception {
        seed("dms/payment/get-pay-way-tonglian", "id", "acct-G3", "name", "通联收款");
        JsonObject task = new JsonObject();
        task.addProperty("order_sn", "FK-G3-1");
        task.addProperty("actual_total_amount", "90.00");
        // The seeded payment's id lists both bill ids comma-separated and nests a task object with
        // the same order number and total.
        seed("dms/payment/store-account-head-confirm-order-v2", "id", "b-G3-1,b-G3-2", "order_sn", "FK-G3-1", "actual_total_amount", "90.00", "task", task);
        ArrayList<CheckPaymentListObject> bills = new ArrayList<>();
        bills.add(bill("b-G3-1", "70"));
        bills.add(bill("b-G3-2", "20"));
        Bundle extras = new Bundle();
        extras.putSerializable("data", bills);
        // 70 + 20 = 90, matching the two bills' pay values.
        extras.putString("payMoney", "90");
        PayMoneyActivity screen = AppHost.open(PayMoneyActivity.class, extras);
        assertEquals("G3汽修", text(screen, R.id.txt_name));
        assertEquals("90.00", text(screen, R.id.txt_final_money));
        tap(screen, R.id.txt_affirm);
        Intent pay = next(screen, CheckPaymentPayActivity.class);
        assertEquals("FK-G3-1", pay.getStringExtra("orderSn"));
        // The pay-way account id seeded above is forwarded as paymentMethod.
        assertEquals("acct-G3", pay.getStringExtra("paymentMethod"));
    }

    @Test
    public void checkPaymentPayScansWithAlipayAndNeedsWechatForTheMiniProgram() throws Exception {
        seed("dms/cash-out/payment", "payInfo", "https://qr.example/G3");
        Bundle extras = new Bundle();
        extras.putString("money", "90");
        extras.putString("orderSn", "FK-G3-2");
        extras.putString("paymentMethod", "acct-G3");
        CheckPaymentPayActivity screen = AppHost.open(CheckPaymentPayActivity.class, extras);
        assertEquals("90", text(screen, R.id.txt_money));
        tap(screen, R.id.layout_wechatapp);
        tap(screen, R.id.txt_pay);
        // Robolectric has no WeChat installed, so the mini-program option stops at this toast.
        assertEquals("请先安装微信", toast());
        tap(screen, R.id.layout_alipay);
        tap(screen, R.id.txt_pay);
        Intent qr = shadowOf(screen).getNextStartedActivity();
        // Only the class-name suffix is checked, since that activity is not imported here.
        assertTrue(qr.getComponent().getClassName().endsWith("AlipayPaySaveActivity"));
        assertEquals("FK-G3-2", qr.getStringExtra("orderSn"));
        assertEquals("checkPayment", qr.getStringExtra("intentType"));
    }

    @Test
    public void checkPaymentPayScansWithWechatSendingTheAmountAsWholeCents() throws Exception {
        seed("dms/cash-out/payment", "payInfo", "https://qr.example/G3-wx");
        // the extras PayMoneyActivity hands over, with an amount whose cents are not exact in binary
        Bundle extras = new Bundle();
        extras.putString("money", "1.1");
        extras.putString("orderSn", "FK-G3-11");
        extras.putString("paymentMethod", "acct-G3");
        CheckPaymentPayActivity screen = AppHost.open(CheckPaymentPayActivity.class, extras);
        // The amount is shown exactly as it was passed in, with no formatting.
        assertEquals("1.1", text(screen, R.id.txt_money));
        tap(screen, R.id.layout_wechat);
        tap(screen, R.id.txt_pay);
        assertTrue(AppHost.waitFor(() -> {
            try {
                return !AppHost.backend().sent("dms/cash-out/payment").isEmpty();
            } catch (Exception e) {
                // sent throws a checked exception, which the supplier lambda must rethrow
                // unchecked.
                throw new IllegalStateException(e);
            }
        }, 5000));
        List<JsonObject> sent = AppHost.backend().sent("dms/cash-out/payment");
        // Uses the latest request, which belongs to this payment.
        JsonObject pay = sent.get(sent.size() - 1);
        assertEquals("FK-G3-11", pay.get("bz_order").getAsString());
        assertEquals("SCAN_WEIXIN", pay.get("pay_way").getAsString());
        // 1.1 yuan is 110 whole cents, not 110.00000000000001
        assertEquals("110", pay.get("amount").getAsString());
        // After the request the WeChat QR screen is opened.
        assertEquals(WechatPaySaveActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentBillsListTheBillsOfTheStatusAndOpenOne() throws Exception {
        // is_check "1" puts the bill under payStatus "1"; the returned object carries its assigned
        // id.
        JsonObject bill = seed("dms/pay/task-list", "is_check", "1", "payment_name", "张三G3", "total_amount", "60.00");
        Bundle extras = new Bundle();
        extras.putString("payStatus", "1");
        PaymentBillActivity screen = AppHost.open(PaymentBillActivity.class, extras);
        assertTrue(AppHost.texts(screen.findViewById(R.id.view_title)).contains("付款单"));
        waitRow(screen.findViewById(R.id.list), "操作人：张三G3").performClick();
        // The details screen receives the seeded bill's id.
        assertEquals(bill.get("id").getAsString(), next(screen, PaymentBillDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void paymentBillDetailShowsAnOpenBillToPayAndClosesIt() throws Exception {
        JsonArray orders = new JsonArray();
        JsonObject order = new JsonObject();
        order.addProperty("account_payment_sn", "YS-G3-9");
        order.addProperty("order_amount", "88");
        order.addProperty("check_amount", "0");
        orders.add(order);
        // is_check "0" makes this an open bill listed under payStatus "0", with one nested order
        // for 88.
        seed("dms/pay/task-list", "id", "pb-G3", "order_sn", "FK-G3-9", "actual_total_amount", "88.00", "total_amount", "88.00", "is_check", "0",
                "receivables_way", "acct-G3", "purchase_org_name", "G3汽修", "payment_name", "张三G3", "order_list", orders);
        Bundle paying = new Bundle();
        paying.putString("payStatus", "0");
        PaymentBillActivity open = AppHost.open(PaymentBillActivity.class, paying);
        waitRow(open.findViewById(R.id.list), "操作人：张三G3").performClick();
        // The list summary shows the count and total of open bills: 1 bill, 88.00.
        assertEquals("共 1 笔    总金额 88.00", text(open, R.id.txt_content));
        PaymentBillDetailActivity screen = (PaymentBillDetailActivity) AppHost.start(next(open, PaymentBillDetailActivity.class));
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.txt_sn).equals("付款单号：FK-G3-9"), 8000));
        // An open bill shows the pay section.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_pay).getVisibility());
        assertTrue(row(screen.findViewById(R.id.list), "应付款单号：YS-G3-9") != null);
        tap(screen, R.id.txt_pay);
        Intent pay = next(screen, CheckPaymentPayActivity.class);
        // The pay screen receives the bill's total, 88.00, and its receivables_way as the account.
        assertEquals("88.00", pay.getStringExtra("money"));
        assertEquals("acct-G3", pay.getStringExtra("paymentMethod"));
        tap(screen, R.id.txt_cancle);
        Dialog sure = ShadowDialog.getLatestDialog();
        // Closing asks for confirmation; clicking yes closes the bill and finishes the screen.
        sure.findViewById(R.id.yes).performClick();
        assertTrue(AppHost.waitFor(screen::isFinishing, 5000));
        // closed: neither 付款中 nor 付款单 lists it, and it offers no pay
        for (String status : new String[]{"0", "1"}) {
            paying.putString("payStatus", status);
            RecyclerView list = AppHost.open(PaymentBillActivity.class, paying).findViewById(R.id.list);
            // Once closed, the bill is listed under neither status, so each list shows its empty
            // text.
            assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("暂无数据"), 5000));
        }
        Bundle extras = new Bundle();
        extras.putString("id", "pb-G3");
        PaymentBillDetailActivity closed = AppHost.open(PaymentBillDetailActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> text(closed, R.id.txt_sn).equals("付款单号：FK-G3-9"), 8000));
        // A closed bill opened by id hides the pay section.
        assertEquals(View.GONE, closed.findViewById(R.id.layout_pay).getVisibility());
    }

    @Test
    public void paymentBillDetailCopiesTheOrderNumber() throws Exception {
        seed("dms/pay/task-list", "id", "pb-G3-c", "order_sn", "FK-G3-10", "is_check", "1");
        Bundle extras = new Bundle();
        extras.putString("id", "pb-G3-c");
        PaymentBillDetailActivity screen = AppHost.open(PaymentBillDetailActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.txt_sn).equals("付款单号：FK-G3-10"), 8000));
        tap(screen, R.id.txt_copy);
        // The copy button puts the bare order number, without its label, on the clipboard.
        assertEquals("FK-G3-10", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void goodsCarModelListsTheBrandsTheGoodsFits() throws Exception {
        JsonObject brand = new JsonObject();
        brand.addProperty("brand", "丰田G3");
        JsonArray info = new JsonArray();
        info.add(brand);
        // info holds one brand object for the goods id.
        seed("app-store/get-car-model", "id", "goods-G3-cm", "info", info);
        Bundle extras = new Bundle();
        extras.putString("goodId", "goods-G3-cm");
        extras.putString("partsTop", "博世 机滤");
        extras.putString("partsBottom", "0986 | AF");
        GoodsCarModelActivity screen = AppHost.open(GoodsCarModelActivity.class, extras);
        assertEquals("博世 机滤", text(screen, R.id.txt_goods_title));
        ExpandableListView list = screen.findViewById(R.id.list);
        // Brands load asynchronously into the expandable list's adapter.
        assertTrue(AppHost.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0, 8000));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_empty).getVisibility());
        // Builds group 0's view straight from the adapter to read the brand name.
        assertTrue(AppHost.texts(list.getExpandableListAdapter().getGroupView(0, false, null, list)).contains("丰田G3"));
    }
}
