/*
 * Checks that each of the four appointment tabs lists the right appointments. open seeds one
 * appointment each in states 5, 6 and 7, recording the phone and id of each, then reaches the
 * screen through the home page's booking tile. list pages the ViewPager to a tab and returns its
 * RecyclerView, and phones reads the customer phones from that list's adapter. assertOnly then
 * checks which of the three seeded phones are present.
 */
package com.evsavel.partshelper.fragments.appointmentManage;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.appointmentManage.AppointmentManageMentActivity;
import com.evsavel.partshelper.bean.AppointmentBean;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTabsTest {

    /** Phone and id of one appointment in each state: 5 to confirm, 6 to serve, 7 to evaluate. */
    private final Map<String, String> phoneOfState = new HashMap<>();
    /**
     * Keyed by the same state strings as phoneOfState. The seeded id lets the refusal test find
     * its record in the backend afterwards.
     */
    private final Map<String, String> idOfState = new HashMap<>();

    /** The appointments customers booked (server data), and the screen opened from the marketing home. */
    private AppointmentManageMentActivity open() throws Exception {
        AppHost.signIn("G001");
        for (String state : new String[]{"5", "6", "7"}) {
            // Builds "13" + state + the nanoTime remainder; for example, state 6 with remainder
            // 56789012 gives 13656789012. The three phones therefore differ at their third digit.
            String phone = "13" + state + System.nanoTime() % 100000000;
            JsonObject o = new JsonObject();
            o.addProperty("customerPhone", phone);
            o.addProperty("state", state);
            o.addProperty("name", "保养");
            // seed returns the stored record, and its id is kept for each state.
            idOfState.put(state, AppHost.backend().seed("order/getOrderList", o).get("id").getAsString());
            phoneOfState.put(state, phone);
        }
        MainActivity main = AppHost.open(MainActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // The clock steps one second before the tile click. AppHost.start then launches the
        // recorded intent, and the cast fails if the tile started some other screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.getView().findViewById(R.id.layout_booking_manage).performClick();
        return (AppointmentManageMentActivity) AppHost.start(shadowOf(main).getNextStartedActivity());
    }

    private static RecyclerView list(AppointmentManageMentActivity a, int tab, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Idling lets the selected page's fragment attach before the search. findFirst().get()
        // throws when no fragment of the type is attached.
        AppHost.idle();
        Fragment f = a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return f.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<String> phones(RecyclerView list) {
        // Reads the adapter's data directly rather than the laid-out rows.
        return ((List<AppointmentBean.ItemsBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
                .stream().map(AppointmentBean.ItemsBean::getCustomerPhone).collect(Collectors.toList());
    }

    /**
     * For each seeded state, the phone is expected to be present exactly when its state equals the
     * given one, and the state is the failure message. For example, with "6" the 6 phone must be
     * shown and the 5 and 7 phones must not. Phones not seeded here are not checked.
     */
    private void assertOnly(List<String> shown, String state) {
        for (Map.Entry<String, String> e : phoneOfState.entrySet()) {
            assertEquals(e.getKey(), e.getKey().equals(state), shown.contains(e.getValue()));
        }
    }

    @Test
    public void allListsEveryAppointment() throws Exception {
        AppointmentManageMentActivity a = open();
        // containsAll only requires the three seeded phones, so other appointments may also be
        // listed on this tab.
        assertTrue(phones(list(a, 0, AllAppointmentFragment.class)).containsAll(phoneOfState.values()));
    }

    @Test
    public void confirmingListsThoseToConfirmAndSendsARefusalWithItsReason() throws Exception {
        AppointmentManageMentActivity a = open();
        RecyclerView list = list(a, 1, ConfirmingAppointmentFragment.class);
        List<String> shown = phones(list);
        assertOnly(shown, "5");
        // The refuse control on the row at the to-confirm phone's adapter position opens a dialog,
        // whose message field takes the reason.
        list.findViewHolderForAdapterPosition(shown.indexOf(phoneOfState.get("5"))).itemView.findViewById(R.id.tv_refuse_orders).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_message)).setText("technician away");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        AppHost.idle();
        // The backend's order records are searched by the seeded id, and the reason typed in the
        // dialog must be stored as that record's refuseContent.
        JsonObject kept = AppHost.backend().records("order").stream()
                .filter(r -> r.get("id").getAsString().equals(idOfState.get("5"))).findFirst().get();
        assertEquals("technician away", kept.get("refuseContent").getAsString());
    }

    @Test
    public void forServiceListsThoseToServe() throws Exception {
        AppointmentManageMentActivity a = open();
        // Tab index 2 must show the state 6 phone only.
        assertOnly(phones(list(a, 2, ForServiceAppointmentFragment.class)), "6");
    }

    @Test
    public void forEvaluationListsThoseToEvaluate() throws Exception {
        AppointmentManageMentActivity a = open();
        // Tab index 3 must show the state 7 phone only.
        assertOnly(phones(list(a, 3, ForEvaluationAppointmentFragment.class)), "7");
    }
}
