/*
 * Checks the three home badges: appointments to confirm, today's bookings and evaluations to reply
 * to. The badges are read before and after seeding records, and only the differences are compared,
 * so records already in the backend do not matter. Three orders are seeded: two in state 5, one of
 * them dated today, and one in state 6 dated today. Two score records are seeded in states 8 and
 * 9. The expected changes are +2 to confirm, +2 for today and +1 to reply.
 */
package com.evsavel.partshelper.fragments;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The app home's badges, counted from the appointments customers booked and the evaluations they left. */
@RunWith(RobolectricTestRunner.class)
public class HomeCountsTest {

    /** The numbers of the home's appointment, today's booking and evaluation badges (0 when hidden). */
    static int[] home() {
        // Each call opens a new MainActivity and finds its HomeFragment view, so the badges
        // reflect the backend at that moment.
        View home = AppHost.open(MainActivity.class, null).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        int[] out = new int[3];
        int[] ids = {R.id.tv_subscribe_msg, R.id.tv_booking_order_num, R.id.tv_evaluate_msg};
        for (int i = 0; i < ids.length; i++) {
            TextView t = home.findViewById(ids[i]);
            // A hidden or empty badge counts as 0. Any other text is parsed with parseInt, which
            // throws if it is not a whole number.
            out[i] = t.getVisibility() == View.VISIBLE && !t.getText().toString().isEmpty() ? Integer.parseInt(t.getText().toString()) : 0;
        }
        return out;
    }

    static void seed(String path, String state, String sheetTime) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("sheetTime", sheetTime);
        // A nanoTime remainder below 100000 varies the customer name. For example, state "5" gives
        // "客5" followed by up to five digits.
        o.addProperty("customerName", "客" + state + System.nanoTime() % 100000);
        AppHost.backend().seed(path, o);
    }

    @Test
    public void homeCountsTheAppointmentsToConfirmTodaysAppointmentsAndTheEvaluationsToReply() throws Exception {
        AppHost.signIn("G001", "H001");
        int[] before = home();
        // Today is formatted as yyyy-MM-dd with Locale.ROOT, so the two orders below get today's
        // date with a time appended.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        seed("order/getOrderList", "5", today + " 10:00");
        seed("order/getOrderList", "6", today + " 15:00");
        seed("order/getOrderList", "5", "2030-02-03 09:00");
        seed("score/getScoreList", "8", "");
        seed("score/getScoreList", "9", "");
        int[] after = home();
        // The three counts are joined into one comma-separated string, so a single failure reports
        // all three badges at once.
        assertEquals("待确认 +2, 今日预约 +2, 待回复 +1", (before[0] + 2) + "," + (before[1] + 2) + "," + (before[2] + 1), after[0] + "," + after[1] + "," + after[2]);
    }
}
