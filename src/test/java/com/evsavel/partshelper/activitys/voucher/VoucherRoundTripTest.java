/*
 * Follows one voucher from the publishing form through its preview into the voucher home and the
 * receipts screen. The receipts list starts empty. Once the backend holds a receipt for this
 * voucher's id, the reloaded list shows that one customer and the home row's remaining count drops
 * from 20 to 19. The id is read from the backend's marketingVoucher records by the money value
 * 17.5.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.confirmPicker;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoucherRoundTripTest {

    @Test
    public void aPublishedVouchersReceiptsListOnlyTheCustomersWhoTookIt() throws Exception {
        AppHost.signIn("I001", "I002", "I004");
        NewVoucherActivity form = AppHost.open(NewVoucherActivity.class, null);
        ((EditText) form.findViewById(R.id.et_voucher_price)).setText("17.5");
        ((EditText) form.findViewById(R.id.tv_moneyWhere)).setText("200");
        tap(form.findViewById(R.id.layout_validity));
        // confirmPicker, borrowed from GroupBookingTest, confirms the validity picker that the tap
        // opened.
        confirmPicker();
        ((EditText) form.findViewById(R.id.et_circulation)).setText("20");
        tap(form.findViewById(R.id.tv_publish));
        Activity preview = AppHost.start(shadowOf(form).getNextStartedActivity());
        tap(preview.findViewById(R.id.layout_sure));
        assertTrue(AppHost.waitFor(preview::isFinishing, 5000));
        // The id comes from the first record whose money is "17.5". get throws if the publish
        // never reached the backend.
        String id = AppHost.backend().records("marketingVoucher").stream().filter(r -> r.has("money") && "17.5".equals(r.get("money").getAsString()))
                .findFirst().get().get("id").getAsString();
        VoucherActivity home = AppHost.open(VoucherActivity.class, null);
        // The 17.5 amount is shown as "17.50", and 20 remaining matches the circulation typed into
        // the form.
        assertTrue(AppHost.texts(row(home, "17.50")).contains("剩余  20 张"));
        tap(row(home, "17.50"));
        Activity none = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        // a customer takes the voucher (the server keeps that)
        AppHost.backend().seed("marketingVoucher/listVoucherReceivePage", json("VoucherID", id, "CustomerName", "领券顾客RV", "IsUse", "false"));
        // The receipts screen is started again from a copy of its own intent, so it reloads with
        // the same extras after the seed.
        Activity receipts = AppHost.start(new android.content.Intent(none.getIntent()));
        RecyclerView list = (RecyclerView) row(receipts, "领券顾客RV").getParent();
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The home row now reads 19: 20 issued less the 1 seeded receipt.
        assertTrue(AppHost.texts(row(AppHost.open(VoucherActivity.class, null), "17.50")).contains("剩余  19 张"));
    }
}
