/*
 * A single Robolectric test for a sent packet's details. RedPacketTest.send posts a packet of
 * count 10 with a total of "100". The test then finds that packet's id and seeds two receipts of
 * 12.5 and 7.5 against it. Finally it opens the details from the home and checks the count, the
 * number received, the money received and left, and the receivers' phones.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.redpacket.RedPacketTest.send;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A red packet's details count what its customers received. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActionsTest {

    /**
     * Reads a TextView's text by id; the cast fails if the id belongs to another kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailsCountTheReceivedPacketsAndTheMoneyLeft() throws Exception {
        AppHost.signIn("N001", "N002", "N006");
        send("10");
        String id = null;
        // Keeps the id of the last record with count "10"; if there is none, id stays null and the
        // receipts are seeded against null.
        for (JsonObject o : AppHost.backend().records("marketingRedEnvelopes")) if (o.has("count") && "10".equals(o.get("count").getAsString())) id = o.get("id").getAsString();
        String[][] received = {{"13800001801", "12.5"}, {"13800001802", "7.5"}};
        for (String[] r : received) {
            JsonObject o = new JsonObject();
            o.addProperty("redEnvelopeId", id);
            o.addProperty("customerPhone", r[0]);
            o.addProperty("money", r[1]);
            AppHost.backend().seed("marketingRedEnvelopes/queryRedEnvelopesReceive", o);
        }
        RedPacketActivity home = AppHost.open(RedPacketActivity.class, null);
        tap(home.findViewById(R.id.layout_content));
        Intent open = shadowOf(home).getNextStartedActivity();
        // The home's content tap must open the details of that very packet, passing its id as
        // "id".
        assertEquals(id, open.getStringExtra("id"));
        Activity details = AppHost.start(open);
        assertEquals("总数10", text(details, R.id.tv_details_count));
        assertEquals("已领2", text(details, R.id.tv_details_top_get));
        // Received is 12.5 + 7.5 = 20.00, and left is the send helper's total of 100 minus 20,
        // which is 80.00.
        assertEquals("已领20.00元", text(details, R.id.tv_details_bottom_get));
        assertEquals("剩余80.00元", text(details, R.id.tv_details_bottom_surplus));
        // The list is laid out before its texts are read, so both seeded phones appear among its
        // rows.
        String rows = AppHost.texts(laidOut(details.findViewById(R.id.recyclerView))).toString();
        assertTrue(rows, rows.contains("13800001801") && rows.contains("13800001802"));
    }
}
