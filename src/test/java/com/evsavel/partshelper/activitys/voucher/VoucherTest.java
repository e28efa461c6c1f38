/*
 * Tests the voucher feature screen by screen: the home list and its statistics entry, the
 * new-voucher form's checks, publishing from the preview, the receipts screen that opens an order
 * only for a used voucher, the statistics chain down to a customer's orders, and two screens that
 * only need to open. setUp signs in with I001, I002 and I004 before each test. addVoucher creates
 * a voucher through the API service. json builds the string-valued records seeded into the
 * backend's marketingVoucher paths and is public so VoucherRoundTripTest can reuse it.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.NewVoucherBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.confirmPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("I001", "I002", "I004");
    }

    /** Publishes a voucher the way the preview screen sends it and returns its id. */
    public static String addVoucher(String money) throws Exception {
        // Fixed fields: scopeOfUse "1", moneyWhere "-1" and circulation "100", together with the
        // validity string as written. Only the money varies.
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("scopeOfUse", "1");
        map.put("moneyWhere", "-1");
        map.put("userValidityPeriod", "2030-01-01 10:00:00");
        map.put("circulation", "100");
        // blockingFirst waits for the reply before the backend records are searched.
        RetrofitUtil.getInstance().getApiService().addMarketingVoucher(map).blockingFirst();
        String id = null;
        // The loop keeps the id of the last record with this money, so when several vouchers share
        // an amount the latest in record order wins. The result is null if none matches.
        for (JsonObject o : AppHost.backend().records("marketingVoucher")) {
            if (o.has("money") && money.equals(o.get("money").getAsString())) id = o.get("id").getAsString();
        }
        return id;
    }

    public static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        // The arguments are read as alternating key and value pairs. For example,
        // json("VoucherID", id, "IsUse", "false") gives those two string properties. An odd count
        // throws ArrayIndexOutOfBoundsException when the loop reaches the last key.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    @Test
    public void theVoucherHomeListsRunningVouchersAndOpensTheStatistics() throws Exception {
        addVoucher("12.5");
        VoucherActivity home = AppHost.open(VoucherActivity.class, null);
        // The 12.5 voucher is shown as "12.50" in its row.
        assertNotNull(row(home, "12.50"));
        tap(right(home));
        assertEquals(StatisticalDataActivity.class, next(home));
    }

    @Test
    public void theNewVoucherFormChecksEachFieldBeforeThePreview() throws Exception {
        NewVoucherActivity form = AppHost.open(NewVoucherActivity.class, null);
        // Each publish tap shows the toast for the first failing check. The order is: amount
        // missing, amount zero, threshold missing, validity missing, circulation missing,
        // circulation zero.
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("请输入代金券金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_voucher_price)).setText("0");
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("代金券金额应大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_voucher_price)).setText("20");
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("请输入满减金额", ShadowToast.getTextOfLatestToast());
        // Tapping layout_allPrice instead of typing a threshold passes the threshold check and, as
        // asserted below, yields moneyWhere "-1".
        tap(form.findViewById(R.id.layout_allPrice));
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("请选择代金券有效期", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.layout_validity));
        confirmPicker();
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("请输入代金券发行量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_circulation)).setText("0");
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("代金券发行量应大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_circulation)).setText("30");
        tap(form.findViewById(R.id.tv_publish));
        // Once every check passes, the form starts the preview with a serializable NewVoucherBean
        // under "newVoucherBean".
        NewVoucherBean bean = (NewVoucherBean) shadowOf(form).getNextStartedActivity().getSerializableExtra("newVoucherBean");
        assertEquals("-1", bean.getMoneyWhere());
        assertEquals("30", bean.getCirculation());
    }

    @Test
    public void thePreviewPublishesTheVoucherAndClosesTheForm() throws Exception {
        NewVoucherActivity form = AppHost.open(NewVoucherActivity.class, null);
        ((EditText) form.findViewById(R.id.et_voucher_price)).setText("15");
        ((EditText) form.findViewById(R.id.tv_moneyWhere)).setText("100");
        tap(form.findViewById(R.id.layout_validity));
        confirmPicker();
        ((EditText) form.findViewById(R.id.et_circulation)).setText("40");
        tap(form.findViewById(R.id.tv_publish));
        Activity preview = AppHost.start(shadowOf(form).getNextStartedActivity());
        tap(preview.findViewById(R.id.layout_sure));
        assertTrue(AppHost.waitFor(preview::isFinishing, 5000));
        assertEquals("发布代金券成功", ShadowToast.getTextOfLatestToast());
        // Publishing from the preview also finishes the form behind it.
        assertTrue(form.isFinishing());
        boolean stored = false;
        for (JsonObject o : AppHost.backend().records("marketingVoucher")) {
            // A stored record must carry both money "15" and moneyWhere "100"; |= keeps the flag
            // once any record matches.
            stored |= o.has("money") && "15".equals(o.get("money").getAsString()) && "100".equals(o.get("moneyWhere").getAsString());
        }
        assertTrue(stored);
    }

    @Test
    public void theReceiptListOpensTheOrderOnlyForAUsedVoucher() throws Exception {
        String id = addVoucher("33.3");
        // Two receipts for the same voucher are seeded, one unused and one used by customer c33.
        // The voucher item for c33 is what the order screen must show.
        AppHost.backend().seed("marketingVoucher/listVoucherReceivePage", json("VoucherID", id, "CustomerName", "未用券顾客", "IsUse", "false"));
        AppHost.backend().seed("marketingVoucher/listVoucherReceivePage", json("VoucherID", id, "CustomerID", "c33", "CustomerName", "用券顾客", "IsUse", "true"));
        AppHost.backend().seed("marketingVoucher/queryVoucherItem", json("customerID", "c33", "voucherID", id, "name", "用券洗车", "price", "50", "count", "1"));
        VoucherActivity home = AppHost.open(VoucherActivity.class, null);
        tap(row(home, "33.30"));
        Activity receipts = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("进行中", ((TextView) receipts.findViewById(R.id.tv_state)).getText().toString());
        tap(row(receipts, "未用券顾客"));
        // An unused receipt only shows this toast; no order screen is asserted.
        assertEquals("该用户还未使用代金券下单", ShadowToast.getTextOfLatestToast());
        tap(row(receipts, "用券顾客"));
        // The used receipt starts the order screen, which shows the customer name and the seeded
        // item name.
        Activity order = AppHost.start(shadowOf(receipts).getNextStartedActivity());
        assertEquals("用券顾客", ((TextView) order.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals("用券洗车", ((TextView) order.findViewById(R.id.tv_projcet_name)).getText().toString());
    }

    @Test
    public void theStatisticsLeadToTheCustomersAndTheirOrders() throws Exception {
        AppHost.backend().seed("marketingVoucher/listVoucherReceiveCustomerPage", json("CustomerID", "c44", "CustomerName", "统计顾客"));
        AppHost.backend().seed("marketingVoucher/listVoucherReceiveCountPage", json("customerID", "c44", "name", "统计订单项目"));
        StatisticalDataActivity stats = AppHost.open(StatisticalDataActivity.class, null);
        tap(stats.findViewById(R.id.tv_chose_time));
        // The time options appear in a popup. Choosing custom and confirming with no start date
        // shows the start-date toast.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.rb_custom));
        tap(popup.findViewById(R.id.tv_confirm));
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        tap(stats.findViewById(R.id.tv_more_dataInfo));
        Activity customers = AppHost.start(shadowOf(stats).getNextStartedActivity());
        tap(row(customers, "统计顾客"));
        Intent open = shadowOf(customers).getNextStartedActivity();
        // The customer row passes its CustomerID on as the customerID extra to the orders screen.
        assertEquals("c44", open.getStringExtra("customerID"));
        Activity orders = AppHost.start(open);
        assertEquals("统计顾客", ((TextView) orders.findViewById(R.id.tv_customer_name)).getText().toString());
        assertNotNull(row(orders, "统计订单项目"));
    }

    @Test
    public void theTwoEmptyVoucherScreensOpen() throws Exception {
        // isShown on the decor view is the only check that each of these screens opened.
        assertTrue(AppHost.open(UseVoucherOrderActivity.class, null).getWindow().getDecorView().isShown());
        assertTrue(AppHost.open(VoucherEmployeeListActivity.class, null).getWindow().getDecorView().isShown());
    }
}
