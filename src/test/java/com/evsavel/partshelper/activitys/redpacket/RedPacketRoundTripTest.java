package com.evsavel.partshelper.activitys.redpacket;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.confirmPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketRoundTripTest {

    @Test
    public void aSentPacketShowsItsCountAndNoReceiversYet() throws Exception {
        AppHost.signIn("N001", "N002", "N006");
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        tap(home.findViewById(R.id.tv_red_packet_bottom_send));
        Activity form = AppHost.start(shadowOf(home).getNextStartedActivity());
        ((RadioButton) form.findViewById(R.id.rb_red_packet_type_01)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_send_red_packet_amount)).setText("60");
        ((EditText) form.findViewById(R.id.et_send_red_packet_number)).setText("12");
        tap(form.findViewById(R.id.tv_send_red_packet_time));
        confirmPicker();
        tap(form.findViewById(R.id.tv_send_red_packet_send));
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        RedPacketActivity again = AppHost.open(RedPacketActivity.class, null);
        tap(again.findViewById(R.id.layout_content));
        Activity details = AppHost.start(shadowOf(again).getNextStartedActivity());
        assertEquals("总数12", ((TextView) details.findViewById(R.id.tv_details_count)).getText().toString());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }
}
