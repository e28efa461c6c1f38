/*
 * Seeds two to-confirm appointments into the test backend and refuses one of them from the
 * to-confirm tab with a typed reason. It then opens a new appointment screen to check which
 * appointments remain. The package-level helpers confirming and phones turn that tab's
 * RecyclerView into the list of customer phones its adapter holds, so the assertions compare data
 * rather than views.
 */
package com.evsavel.partshelper.fragments.appointmentManage;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.appointmentManage.AppointmentManageMentActivity;
import com.evsavel.partshelper.bean.AppointmentBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Refusing an appointment to confirm takes it off the to-confirm tab. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActionsTest {

    /**
     * Pages the ViewPager to index 1 and idles so the page's fragment is attached. It returns the
     * recycler of the first ConfirmingAppointmentFragment, and get() throws if none is attached.
     */
    static RecyclerView confirming(AppointmentManageMentActivity a) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.idle();
        Fragment f = a.getSupportFragmentManager().getFragments().stream().filter(ConfirmingAppointmentFragment.class::isInstance).findFirst().get();
        return f.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    static List<String> phones(RecyclerView list) {
        // Reads the adapter's data list directly, so phones lists every loaded item, including
        // rows not laid out on screen.
        return ((List<AppointmentBean.ItemsBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
                .stream().map(AppointmentBean.ItemsBean::getCustomerPhone).collect(Collectors.toList());
    }

    @Test
    public void aRefusedAppointmentLeavesTheToConfirmTab() throws Exception {
        AppHost.signIn("G001");
        // The nanoTime remainder keeps up to eight digits; for example, 123456789012 % 100000000 =
        // 56789012 gives 13556789012. The 135 and 136 prefixes keep the two phones apart even when
        // both calls read close times.
        String refused = "135" + System.nanoTime() % 100000000;
        String kept = "136" + System.nanoTime() % 100000000;
        for (String phone : new String[]{refused, kept}) {
            JsonObject o = new JsonObject();
            o.addProperty("customerPhone", phone);
            // State 5 is the state that the to-confirm tab is expected to list.
            o.addProperty("state", "5");
            o.addProperty("name", "保养A18");
            AppHost.backend().seed("order/getOrderList", o);
        }
        AppointmentManageMentActivity a = AppHost.open(AppointmentManageMentActivity.class, null);
        RecyclerView list = confirming(a);
        List<String> shown = phones(list);
        assertTrue(shown.contains(refused) && shown.contains(kept));
        // A RecyclerView creates view holders only after layout, so the list is measured and laid
        // out in a tall 480 by 20000 pixel box. This binds the rows before the refused row's
        // holder is looked up by its adapter position.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        list.findViewHolderForAdapterPosition(shown.indexOf(refused)).itemView.findViewById(R.id.tv_refuse_orders).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_message)).setText("技师休假");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        AppHost.idle();
        // A fresh activity reloads the list from the backend, so the check sees the stored result
        // rather than the old adapter's data.
        List<String> after = phones(confirming(AppHost.open(AppointmentManageMentActivity.class, null)));
        assertFalse(after.contains(refused));
        assertTrue(after.contains(kept));
    }
}
