/*
 * Follows bill payment from end to end across screens. Ticking bills in CheckPaymentActivity
 * carries their open amounts to PayMoneyActivity, which creates a payment and hands
 * CheckPaymentPayActivity the total. The new payment then appears under payStatus "0" in
 * PaymentBillActivity, and its details list each bill with its share and dates. Helpers come from
 * PaymentTest.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.DataSpecialistTest;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.mall.PaymentTest.next;
import static com.evsavel.partshelper.qwj.ui.mall.PaymentTest.seed;
import static com.evsavel.partshelper.qwj.ui.mall.PaymentTest.tap;
import static com.evsavel.partshelper.qwj.ui.mall.PaymentTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying bills: the payment made for the ticked bills carries their amounts to the pay screen, and its details list the bills. */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {

    @Test
    public void thePaymentForTwoTickedBillsIsForTheirTotal() throws Exception {
        AppHost.signIn();
        // Resets NoDoubleClickUtils' recorded click time so that click timing from an earlier test
        // does not carry into this one.
        NoDoubleClickUtils.initLastClickTime();
        DataSpecialistTest.clickable();
        // Bill 1 has order amount 200 with 0 checked, leaving 200 open.
        seed("dms/pay/acp-list", "order_sn", "YS-B18-1", "sales_order_sn", "XS-B18-1", "order_amount", "200", "check_amount", "0",
                "purchase_org_name", "B18汽修", "purchase_type", "1", "purchase_org_id", "org-B18", "credit_start_time", "1600000000000", "credit_end_time", "1700000000000");
        // Bill 2 has 100 with 11.50 checked, leaving 88.50 open.
        seed("dms/pay/acp-list", "order_sn", "YS-B18-2", "sales_order_sn", "XS-B18-2", "order_amount", "100", "check_amount", "11.50",
                "purchase_org_name", "B18汽修", "purchase_type", "1", "purchase_org_id", "org-B18", "credit_start_time", "1610000000000", "credit_end_time", "1710000000000");
        // The pay-way account whose name later shows as the account paid from.
        seed("dms/payment/get-pay-way-tonglian", "id", "acct-B18", "name", "通联收款B18");
        CheckPaymentActivity bills = AppHost.open(CheckPaymentActivity.class, null);
        // each bill's credit dates as 应付款核销 reads them
        Map<String, String> dates = new HashMap<>();
        for (String sn : new String[]{"YS-B18-1", "YS-B18-2"}) {
            // Rows load asynchronously, so each one is waited for before its date is read.
            View bill = waitRow(bills.findViewById(R.id.list), "应付款单号：" + sn);
            dates.put(sn, ((TextView) bill.findViewById(R.id.txt_date)).getText().toString());
            // The assertion message is the actual text, so a failure shows what was rendered.
            assertTrue(dates.get(sn), dates.get(sn).matches("信用生效/到期日：\\d{4}-\\d\\d-\\d\\d - \\d{4}-\\d\\d-\\d\\d"));
            // Clicking the row ticks the bill.
            bill.performClick();
        }
        tap(bills, R.id.txt_affirm);
        Activity pay = AppHost.start(next(bills, PayMoneyActivity.class));
        // 200 + 88.50 = 288.50, the sum of the two open amounts.
        assertEquals("288.50", PaymentTest.text(pay, R.id.txt_final_money));
        tap(pay, R.id.txt_affirm);
        Intent scan = next(pay, CheckPaymentPayActivity.class);
        assertEquals("288.50", scan.getStringExtra("money"));
        // The payment order number created by the affirm step is forwarded to the pay screen.
        assertFalse(scan.getStringExtra("orderSn").isEmpty());
        // 付款中 and the payment's details read the account paid from, the shop and who paid; 付款中 also when it was made (today)
        Bundle paying = new Bundle();
        paying.putString("payStatus", "0");
        PaymentBillActivity open = AppHost.open(PaymentBillActivity.class, paying);
        View row = waitRow(open.findViewById(R.id.list), "收款账户：通联收款B18");
        assertTrue(AppHost.texts(row).contains("操作人：13800000000"));
        String date = ((TextView) row.findViewById(R.id.txt_date)).getText().toString();
        // The creation time must begin with today's date formatted with Locale.ROOT, followed by
        // hh:mm:ss.
        assertTrue(date, date.matches(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()) + " \\d\\d:\\d\\d:\\d\\d"));
        row.performClick();
        Activity detail = AppHost.start(next(open, PaymentBillDetailActivity.class));
        // Details load after start, so the account text is polled for up to 8000 ms.
        assertTrue(AppHost.waitFor(() -> PaymentTest.text(detail, R.id.txt_account).equals("付款账户: 通联收款B18"), 8000));
        assertEquals("客户名称：13800000000", PaymentTest.text(detail, R.id.txt_customername));
        // each bill paid reads its own number, what this payment pays of it, its credit dates and when it was made
        for (String[] bill : new String[][]{{"YS-B18-1", "200"}, {"YS-B18-2", "88.50"}}) {
            View line = waitRow(detail.findViewById(R.id.list), "应付款单号：" + bill[0]);
            assertEquals(bill[1], ((TextView) line.findViewById(R.id.txt_money_bcys)).getText().toString());
            // The credit dates must match what the bill list showed for the same bill.
            assertEquals(dates.get(bill[0]), ((TextView) line.findViewById(R.id.txt_date)).getText().toString());
            String made = ((TextView) line.findViewById(R.id.txt_createtime)).getText().toString();
            assertTrue(made, made.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void theAmountToPayIsForTheTickedBillsOnly() throws Exception {
        AppHost.signIn();
        NoDoubleClickUtils.initLastClickTime();
        DataSpecialistTest.clickable();
        // Two bills, 60 and 50, with nothing checked against either; only the first is ticked
        // below.
        seed("dms/pay/acp-list", "order_sn", "YS-C27-1", "sales_order_sn", "XS-C27-1", "order_amount", "60", "check_amount", "0",
                "purchase_org_name", "C27汽修", "purchase_type", "1", "purchase_org_id", "org-C27", "credit_start_time", "1600000000000", "credit_end_time", "1700000000000");
        seed("dms/pay/acp-list", "order_sn", "YS-C27-2", "sales_order_sn", "XS-C27-2", "order_amount", "50", "check_amount", "0",
                "purchase_org_name", "C27汽修", "purchase_type", "1", "purchase_org_id", "org-C27", "credit_start_time", "1610000000000", "credit_end_time", "1710000000000");
        CheckPaymentActivity bills = AppHost.open(CheckPaymentActivity.class, null);
        // Waits for the unticked bill as well, so both rows are loaded before one is clicked.
        waitRow(bills.findViewById(R.id.list), "应付款单号：YS-C27-2");
        waitRow(bills.findViewById(R.id.list), "应付款单号：YS-C27-1").performClick();
        tap(bills, R.id.txt_affirm);
        Activity pay = AppHost.start(next(bills, PayMoneyActivity.class));
        // 60 and not 110, because the unticked bill must not count toward the total.
        assertEquals("60", PaymentTest.text(pay, R.id.txt_money));
    }
}
