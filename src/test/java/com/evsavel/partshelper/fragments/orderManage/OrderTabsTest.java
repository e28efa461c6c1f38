/*
 * Seeds one marketing order for each of four sheet states through the test backend, each under a
 * fresh phone number, and opens the order manage screen. Each test then moves the pager to one tab
 * and reads the phones from that tab's list adapter. A tab passes when, of the four seeded phones,
 * it shows exactly the one of its own state. The all tab must show every seeded phone and open the
 * details screen from its first row. Each test calls open itself, so phoneOfState is filled anew
 * per test.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.orderManage.OrderManageActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTabsTest {

    /** Phones of one order in each state the tabs show: 1 to pay, 2 to book, 9 done, 0 cancelled. */
    private final Map<String, String> phoneOfState = new HashMap<>();

    private OrderManageActivity open() throws Exception {
        AppHost.signIn();
        for (String state : new String[]{"1", "2", "9", "0"}) {
            // The nanoTime tail keeps numbers apart between runs and states. For example, state 2
            // with nanoTime 5123456789 gives 15 + 2 + 23456789 = 15223456789. A small remainder
            // gives a shorter number, since no zero padding is added.
            String phone = "15" + state + System.nanoTime() % 100000000;
            JsonObject o = new JsonObject();
            o.addProperty("customerPhone", phone);
            o.addProperty("sheetState", state);
            o.addProperty("typeName", "精洗");
            AppHost.backend().seed("marketingSheet/getMarketingSheetList", o);
            phoneOfState.put(state, phone);
        }
        return AppHost.open(OrderManageActivity.class, null);
    }

    /**
     * Selects the pager page and idles the main looper so its fragment is created and loaded, then
     * takes the first fragment of the given type. get throws if no such fragment was added.
     */
    private static RecyclerView list(OrderManageActivity a, int tab, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(tab);
        AppHost.idle();
        Fragment f = a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return f.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<String> phones(RecyclerView list) {
        // Reads the adapter's data rather than the laid-out rows, so items off screen count too.
        // The cast assumes a BaseQuickAdapter holding OrderManageBean.ItemsBean items.
        return ((List<OrderManageBean.ItemsBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
                .stream().map(OrderManageBean.ItemsBean::getCustomerPhone).collect(Collectors.toList());
    }

    private void assertOnly(List<String> shown, String state) {
        for (Map.Entry<String, String> e : phoneOfState.entrySet()) {
            // For each seeded state, the phone must be shown exactly when it is the tab's state,
            // with the state as the failure message. For tab 1, the phone of state 1 must appear
            // and those of 2, 9 and 0 must not.
            assertEquals(e.getKey(), e.getKey().equals(state), shown.contains(e.getValue()));
        }
    }

    @Test
    public void allListsEveryStateAndOpensTheDetails() throws Exception {
        OrderManageActivity a = open();
        // Pager pages run 0 all, 1 to pay, 2 to book, 3 done and 4 cancelled.
        RecyclerView list = list(a, 0, OrderAllFragment.class);
        assertTrue(phones(list).containsAll(phoneOfState.values()));
        // Clicks the top part of the first row; the next started intent must target the details
        // screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item_order_top).performClick();
        assertEquals(OrderManageDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inPaymentListsTheOrdersToPay() throws Exception {
        OrderManageActivity a = open();
        assertOnly(phones(list(a, 1, OrderInPaymentFragment.class)), "1");
    }

    @Test
    public void inAppointmentListsTheOrdersToBook() throws Exception {
        OrderManageActivity a = open();
        assertOnly(phones(list(a, 2, OrderInAppointmentFragment.class)), "2");
    }

    @Test
    public void finishListsTheDoneOrders() throws Exception {
        OrderManageActivity a = open();
        assertOnly(phones(list(a, 3, OrderFinishFragment.class)), "9");
    }

    @Test
    public void cancelListsTheCancelledOrders() throws Exception {
        OrderManageActivity a = open();
        List<String> shown = phones(list(a, 4, OrderCancelFragment.class));
        assertOnly(shown, "0");
        assertFalse(shown.isEmpty());
    }
}
