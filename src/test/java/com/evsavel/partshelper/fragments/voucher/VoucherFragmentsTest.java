/*
 * Exercises the voucher screens under Robolectric against the backend that AppHost seeds and
 * records, signing in before each test. Each test seeds vouchers, opens VoucherActivity or
 * CustomerVoucherHistoryActivity, switches tabs through tab and reads which list each voucher
 * shows up in. Running vouchers can be deleted, shared or joined by a new one, and deleting one
 * moves it to the history tab. Ended vouchers either warn or open a details screen, and a
 * customer's vouchers are split across two tabs by their isDelete value.
 */
package com.evsavel.partshelper.fragments.voucher;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.customerManage.CustomerVoucherHistoryActivity;
import com.evsavel.partshelper.activitys.voucher.NewVoucherActivity;
import com.evsavel.partshelper.activitys.voucher.VoucherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.find;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.addVoucher;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoucherFragmentsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so that each screen opens for a signed-in user.
        AppHost.signIn("I001", "I002", "I004");
    }

    /** Checks the tab's radio button and returns the view of the fragment of the given type. */
    static View tab(FragmentActivity a, int radio, Class<? extends Fragment> type) {
        ((RadioButton) a.findViewById(radio)).setChecked(true);
        // Checking the radio button only schedules the fragment switch, so the main looper must
        // run before the fragment list is read or the new fragment may not be attached yet.
        AppHost.idle();
        // The first attached fragment that is an instance of type wins, so a subclass of type also
        // matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        // Fails the test with the missing fragment type rather than returning null.
        throw new AssertionError(type);
    }

    @Test
    public void runningVouchersAreDeletedWhenChosenSharedAndAdded() throws Exception {
        addVoucher("21.5");
        addVoucher("32.5");
        VoucherActivity home = AppHost.open(VoucherActivity.class, null);
        tap(home.findViewById(R.id.tv_delete));
        // With nothing ticked, delete shows this warning and sends no request.
        assertEquals("请先选择要删除的代金券", ShadowToast.getTextOfLatestToast());
        tap(row(home, "21.50").findViewById(R.id.img_check));
        tap(home.findViewById(R.id.tv_delete));
        // Deletion completes off the click, so the success toast is polled for up to 5000 ms.
        assertTrue(AppHost.waitFor(() -> "删除代金券成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the deleted voucher leaves 进行中 for 历史; the other one stays running
        AppHost.idle();
        List<String> running = rows(home.findViewById(R.id.recyclerView));
        assertTrue(running.contains("32.50") && !running.contains("21.50"));
        // The surviving voucher's share control opens a popup window, which is fetched from the
        // application shadow once it exists.
        tap(row(home, "32.50").findViewById(R.id.layout_share));
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The sheet's layout is addressed by position: child 2 of child 1 must be GONE, so
        // reordering the popup layout breaks this check.
        assertEquals(View.GONE, ((ViewGroup) sheet.getChildAt(1)).getChildAt(2).getVisibility());
        tap(home.findViewById(R.id.tv_new_voucher));
        assertEquals(NewVoucherActivity.class, next(home));
        View history = tab(home, R.id.rb_history, VoucherHistoryFragment.class);
        // History renders amounts without padding ("21.5"), whereas the running list pads to two
        // decimals ("21.50").
        row(history, "21.5");
        assertFalse(rows(history.findViewById(R.id.recyclerView)).contains("32.5"));
    }

    @Test
    public void anEndedVoucherIsInTheHistoryAndOpensAsExpiredOnceClaimed() throws Exception {
        // Both vouchers have isDelete "1", so both are ended; alreadyLed (0 versus 2) decides
        // whether tapping the row warns or opens details.
        AppHost.backend().seed("marketingVoucher/listMarketingVoucherPage", json("money", "43.2", "isDelete", "1", "alreadyLed", "0"));
        AppHost.backend().seed("marketingVoucher/listMarketingVoucherPage", json("money", "54.3", "isDelete", "1", "alreadyLed", "2"));
        VoucherActivity home = AppHost.open(VoucherActivity.class, null);
        // An ended voucher never appears in the running list.
        assertNull(find(home.findViewById(R.id.recyclerView), "54.30"));
        View history = tab(home, R.id.rb_history, VoucherHistoryFragment.class);
        tap(row(history, "43.2"));
        assertEquals("该代金券还没人领取哦~", ShadowToast.getTextOfLatestToast());
        tap(row(history, "54.3"));
        // Starts the activity that the history row's click queued, so its views can be read.
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("已过期", ((TextView) details.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aCustomersUsedAndOverdueVouchersAreListedApart() throws Exception {
        // seed returns the stored object with its assigned id, and that id ties the two vouchers
        // below to this customer.
        String customer = AppHost.backend().seed("users/listCustomer", json("name", "券顾客")).get("id").getAsString();
        // Going by the assertions below, isDelete "1" lands in the used tab and "2" in the overdue
        // tab.
        AppHost.backend().seed("users/listCustomerVoucherById", json("customerID", customer, "money", "61", "isDelete", "1"));
        AppHost.backend().seed("users/listCustomerVoucherById", json("customerID", customer, "money", "72", "isDelete", "2"));
        Bundle b = new Bundle();
        b.putString("id", customer);
        CustomerVoucherHistoryActivity vouchers = AppHost.open(CustomerVoucherHistoryActivity.class, b);
        // In this activity the rb_underway button selects the used-vouchers fragment.
        View used = tab(vouchers, R.id.rb_underway, CustomVoucherUsedFragment.class);
        // The customer screen shows the whole-number amount 61 as "61.0".
        row(used, "61.0");
        assertNull(find(used, "72.0"));
        View overdue = tab(vouchers, R.id.rb_history, CustomVoucherOverdueFragment.class);
        row(overdue, "72.0");
        assertNull(find(overdue, "61.0"));
    }
}
