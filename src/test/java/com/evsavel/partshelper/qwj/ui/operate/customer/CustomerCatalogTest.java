/*
 * Drives a deposit refund from start to finish. A deposit is made with CustomerTest's request
 * helper, and its detail screen opens the refund screen. The refund's pay method is then picked
 * from the shop server's list before the refund is confirmed. Both the label on screen and the
 * payMethod field of the refund request must carry the picked name.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A deposit refund is paid out by a pay method of the shop server's list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCatalogTest {

    @Test
    public void aRefundGoesOutByThePayMethodPickedFromTheServersList() throws Exception {
        AppHost.signIn("B054");
        String id = CustomerTest.deposit("定客K601", "300");
        DepositDetailActivity detail = AppHost.open(DepositDetailActivity.class, extras("id", id));
        click(detail.refundLayout);
        // The detail screen only queues the refund intent, so AppHost.start is what creates the
        // refund activity from it.
        DepositRefundActivity refund = (DepositRefundActivity) AppHost.start(CustomerTest.next(detail));
        refund.refundEdt.setText("100");
        click(refund.paymentTxt);
        // Chooses 支付宝 from the pay-method list that the click on paymentTxt brought up.
        pick("支付宝");
        assertEquals("支付宝", refund.paymentTxt.getText().toString());
        click(refund.findViewById(R.id.layout_affirm));
        assertTrue(refund.isFinishing());
        // The picked name must reach the refund request itself, not just the label on the screen.
        assertEquals("支付宝", lastSent("depositMarketing/refundDepositMarketing").get("payMethod").getAsString());
    }
}
