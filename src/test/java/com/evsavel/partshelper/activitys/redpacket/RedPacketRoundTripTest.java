/*
 * Robolectric round trips for red packets. The tests send through the real send form, including
 * the time picker's year wheel, then seed receipts and read the details and history screens. send
 * returns the id of the last "marketingRedEnvelopes" record, and received seeds a receipt under a
 * generated phone. The tests cover a new packet with no receivers, and an even packet's total
 * together with the history labels for a claimed packet and an ended one.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.confirmPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketRoundTripTest {

    /**
     * Uses the picker's starting year unchanged.
     */
    static String send(int type, String count, String amount) throws Exception {
        return send(type, count, amount, 0);
    }

    /**
     * Sends a packet of the type (01: lucky, its total amount; 02: even, the amount of each) from the send form, starting
     * the picker's time moved on by the years; returns its id.
     */
    static String send(int type, String count, String amount, int years) throws Exception {
        // Opens the home, taps its bottom send button and starts the form that tap launched; type
        // is a radio button's view id such as R.id.rb_red_packet_type_01.
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        tap(home.findViewById(R.id.tv_red_packet_bottom_send));
        Activity form = AppHost.start(shadowOf(home).getNextStartedActivity());
        ((RadioButton) form.findViewById(type)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_send_red_packet_amount)).setText(amount);
        ((EditText) form.findViewById(R.id.et_send_red_packet_number)).setText(count);
        tap(form.findViewById(R.id.tv_send_red_packet_time));
        // The year wheel is found by position, not id: the view tagged "submit" sits in a bar
        // whose next sibling in the dialog content holds the wheels, with the year wheel as its
        // first child. A change in the picker's layout breaks this lookup.
        View submit = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit");
        ViewGroup content = (ViewGroup) submit.getParent().getParent();
        WheelView year = (WheelView) ((ViewGroup) content.getChildAt(content.indexOfChild((View) submit.getParent()) + 1)).getChildAt(0);
        // Moves the year wheel forward by years positions; with years 1 the start falls in the
        // next year, so the packet has not started yet.
        year.setCurrentItem(year.getCurrentItem() + years);
        confirmPicker();
        tap(form.findViewById(R.id.tv_send_red_packet_send));
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        List<JsonObject> kept = AppHost.backend().records("marketingRedEnvelopes");
        // Returns the last record's id, so it relies on the packet just sent being the newest
        // record.
        return kept.get(kept.size() - 1).get("id").getAsString();
    }

    static void received(String packet, String money) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("redEnvelopeId", packet);
        // The phone is "1380000" followed by nanoTime mod 10000 with no padding, so 1234 gives
        // "13800001234" but 42 gives "138000042".
        o.addProperty("customerPhone", "1380000" + System.nanoTime() % 10000);
        o.addProperty("money", money);
        AppHost.backend().seed("marketingRedEnvelopes/queryRedEnvelopesReceive", o);
    }

    @Test
    public void aSentPacketShowsItsCountAndNoReceiversYet() throws Exception {
        AppHost.signIn("N001", "N002", "N006");
        // Sends a packet of count 12 and amount 60 with the first type; its details must show 总数12
        // and an empty receiver list.
        send(R.id.rb_red_packet_type_01, "12", "60");
        RedPacketActivity again = AppHost.open(RedPacketActivity.class, null);
        tap(again.findViewById(R.id.layout_content));
        Activity details = AppHost.start(shadowOf(again).getNextStartedActivity());
        assertEquals("总数12", ((TextView) details.findViewById(R.id.tv_details_count)).getText().toString());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void anEvenPacketIsItsCountTimesItsAmountAndTheHistoryTellsAClaimedPacketFromAnEndedOne() throws Exception {
        AppHost.signIn("N001", "N002", "N006");
        // The first packet is ended before the second is sent, so the home's current packet, which
        // the details tap opens, is the one with count 6.
        String small = send(R.id.rb_red_packet_type_02, "2", "10");
        RedPacketTest.endCurrent();
        String big = send(R.id.rb_red_packet_type_02, "6", "30");
        // Receipts are seeded after both sends: the small packet gets 2 of its 2, and the big one
        // gets 1 of its 6.
        received(small, "10");
        received(small, "10");
        received(big, "30");
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        tap(home.findViewById(R.id.layout_content));
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("总数6", ((TextView) details.findViewById(R.id.tv_details_count)).getText().toString());
        assertEquals("已领30.00元", ((TextView) details.findViewById(R.id.tv_details_bottom_get)).getText().toString());
        // An even packet's total is count × amount: 6 × 30 = 180, and after the 30 received,
        // 150.00 is left.
        assertEquals("剩余150.00元", ((TextView) details.findViewById(R.id.tv_details_bottom_surplus)).getText().toString());
        RedPacketTest.endCurrent();
        Activity history = AppHost.open(RedPacketHistoryActivity.class, null);
        // The small packet, fully received, shows 已抢光 in the history; the big one, ended with 5
        // unclaimed, shows 已结束.
        assertTrue(AppHost.texts(row(history, "总数2")).contains("已抢光"));
        assertTrue(AppHost.texts(row(history, "总数6")).contains("已结束"));
    }
}
