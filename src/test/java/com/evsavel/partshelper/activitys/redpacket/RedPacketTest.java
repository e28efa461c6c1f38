/*
 * Robolectric tests for the red-packet home, send form, details and history. setUp signs in before
 * each test. send posts a packet straight through the API, skipping the form, and endCurrent ends
 * the home's current packet and waits until the home shows the empty-state texts. Tests chain
 * these helpers to reach a state, then assert on toasts, texts, started intents and the backend's
 * "marketingRedEnvelopes" records.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("N001", "N002", "N006");
    }

    /** Sends a red packet of the given count the way the send screen does. */
    static void send(String count) throws Exception {
        // The map holds the same fields the send screen posts: redType 2, a total of "100", the
        // given count, a fixed start time and an empty description.
        Map<String, Object> map = new HashMap<>();
        map.put("redType", 2);
        map.put("totalMoney", "100");
        map.put("count", count);
        map.put("startTime", "2030-01-01 10:00");
        map.put("description", "");
        // blockingFirst waits for the call's first result, so the packet exists before the caller
        // opens any screen.
        RetrofitUtil.getInstance().getApiService().querySendRedPacket(map).blockingFirst();
    }

    /** Ends the current packet from the home (ticked, 删除), which then offers 发红包 alone. */
    static void endCurrent() {
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        tap(home.findViewById(R.id.cb_redPacket_check));
        tap(home.findViewById(R.id.tv_red_packet_bottom_del));
        // The wait succeeds only when the home's texts equal exactly this list, so any other text
        // left on the home keeps it from passing.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.getWindow().getDecorView()).toString().equals("[红包, 历史红包, [发红包]]"), 5000));
    }

    @Test
    public void sendingChecksAmountCountAndTimeThenSends() throws Exception {
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        // a shop that has sent no packet sees no packet, only 发红包
        assertEquals("[红包, 历史红包, [发红包]]", AppHost.texts(home.getWindow().getDecorView()).toString());
        // This test starts the form from tv_red_packet_send, the button of the empty home, not the
        // bottom send button that RedPacketRoundTripTest uses.
        tap(home.findViewById(R.id.tv_red_packet_send));
        Activity form = AppHost.start(shadowOf(home).getNextStartedActivity());
        // The form checks its fields in a fixed order: amount ("请输入红包金额"), count ("请输入红包个数"), then
        // start time ("请选择开始时间"). Each field is filled only after its own toast shows.
        tap(form.findViewById(R.id.tv_send_red_packet_send));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((RadioButton) form.findViewById(R.id.rb_red_packet_type_01)).setChecked(true);
        // Checking the first type relabels the amount field 总金额.
        assertEquals("总金额", ((TextView) form.findViewById(R.id.tv_red_packet_amount)).getText().toString());
        ((EditText) form.findViewById(R.id.et_send_red_packet_amount)).setText("50");
        tap(form.findViewById(R.id.tv_send_red_packet_send));
        assertEquals("请输入红包个数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_send_red_packet_number)).setText("17");
        tap(form.findViewById(R.id.tv_send_red_packet_send));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_send_red_packet_time));
        // The picker is confirmed without moving any wheel, so its default time is used.
        confirmPicker();
        tap(form.findViewById(R.id.tv_send_red_packet_send));
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        boolean sent = false;
        for (JsonObject o : AppHost.backend().records("marketingRedEnvelopes")) {
            // sent becomes true if any record has count "17" and total "50", that is the values
            // typed into the form.
            sent |= o.has("count") && "17".equals(o.get("count").getAsString()) && "50".equals(o.get("totalMoney").getAsString());
        }
        assertTrue(sent);
    }

    @Test
    public void theHomeShowsTheCurrentPacketAndDeletesOnlyAChosenOne() throws Exception {
        send("23");
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        assertEquals("总数23", ((TextView) home.findViewById(R.id.tv_red_packet_count)).getText().toString());
        // Deleting with no packet ticked only shows "请选择要删除的红包" and leaves the packet in place.
        tap(home.findViewById(R.id.tv_red_packet_bottom_del));
        assertEquals("请选择要删除的红包", ShadowToast.getTextOfLatestToast());
        // the ticked packet is ended: the home offers 发红包 alone
        tap(home.findViewById(R.id.cb_redPacket_check));
        tap(home.findViewById(R.id.tv_red_packet_bottom_del));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.getWindow().getDecorView()).toString().equals("[红包, 历史红包, [发红包]]"), 5000));
        tap(right(home));
        assertEquals(RedPacketHistoryActivity.class, next(home));
    }

    @Test
    public void theDetailsShowThePacketAndShareItWithoutAPoster() throws Exception {
        send("31");
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        tap(home.findViewById(R.id.layout_content));
        Intent open = shadowOf(home).getNextStartedActivity();
        // Details opened from the home receive type 0; from the history they receive type 1, and
        // their right title view is then hidden.
        assertEquals(0, open.getIntExtra("type", -1));
        Activity details = AppHost.start(open);
        assertEquals("总数31", ((TextView) details.findViewById(R.id.tv_details_count)).getText().toString());
        tap(right(details));
        // The share sheet is a popup window that can appear after the tap returns, so the test
        // waits for one before reading it.
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Inside the sheet, the third child of the second child must be GONE.
        assertEquals(View.GONE, ((ViewGroup) sheet.getChildAt(1)).getChildAt(2).getVisibility());
    }

    @Test
    public void theHistoryListsPacketsAndOpensThemWithoutSharing() throws Exception {
        send("47");
        // The packet must be ended first, since the history lists only ended packets.
        endCurrent();
        Activity history = AppHost.open(RedPacketHistoryActivity.class, null);
        assertTrue(AppHost.texts(history.getWindow().getDecorView()).contains("历史红包"));
        tap(row(history, "总数47"));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("type", -1));
        Activity details = AppHost.start(open);
        assertEquals(View.GONE, right(details).getVisibility());
    }

    @Test
    public void theHomeTellsAPacketNotYetStartedAndTheHistoryListsTheEndedPacketsOnly() throws Exception {
        // a packet starting next year has not started; ended from the home, it is history
        RedPacketRoundTripTest.send(R.id.rb_red_packet_type_01, "12", "60", 1);
        TextView later = AppHost.open(RedPacketActivity.class, null).findViewById(R.id.tv_red_packet_type);
        assertTrue(later.getText().toString(), AppHost.waitFor(() -> later.getText().toString().equals("未开始"), 5000));
        endCurrent();
        // a packet starting now is running, and no history
        RedPacketRoundTripTest.send(R.id.rb_red_packet_type_01, "34", "60", 0);
        TextView now = AppHost.open(RedPacketActivity.class, null).findViewById(R.id.tv_red_packet_type);
        assertTrue(now.getText().toString(), AppHost.waitFor(() -> now.getText().toString().equals("进行中"), 5000));
        Activity history = AppHost.open(RedPacketHistoryActivity.class, null);
        assertTrue(AppHost.texts(row(history, "总数12")).contains("已结束"));
        assertFalse(AppHost.texts(history.getWindow().getDecorView()).contains("总数34"));
    }
}
