/*
 * Robolectric tests for the message centre and the message detail list. Each test signs in through
 * AppHost, seeds the backend with JSON shaped like the server's replies, opens the activity, and
 * reads its views. Each test then clicks a row and checks the intent the activity starts, taken
 * from the shadow's next started activity.
 */
package com.evsavel.partshelper.activitys.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.customerManage.CustomerInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messageCentreShowsTheLatestOfEachKindAndOpensItsList() throws Exception {
        AppHost.signIn();
        String latest = "新订单-" + UUID.randomUUID();
        // the server answers the five kinds in order: shop, order, appointment, service, revenue
        for (int kind = 5; kind >= 1; kind--) {
            JsonObject o = new JsonObject();
            o.addProperty("messageType", kind);
            // Only kind 2 gets a count (3) and a title. The order row shows both, and every other
            // row has size 0 and an empty title.
            o.addProperty("size", kind == 2 ? 3 : 0);
            o.addProperty("titleAndContent", kind == 2 ? latest : "");
            AppHost.backend().seed("message/getMessageTypeList", o);
        }
        MessageActivity a = AppHost.open(MessageActivity.class, null);
        assertEquals(latest, ((TextView) a.findViewById(R.id.tv_order_msg)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_order_msg_count)).getText().toString());
        // The store row's count is 0, so its badge is hidden and its text is the placeholder
        // sentence checked on the next line.
        assertEquals(View.GONE, a.findViewById(R.id.tv_store_msg_count).getVisibility());
        assertEquals("  还没有收到相关消息哦~", ((TextView) a.findViewById(R.id.tv_store_msg)).getText().toString());
        // This is the same one-second clock step the mine tests' tap helpers take before every
        // click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.layout_order).performClick();
        // The list is opened with the kind of the clicked row, which is 2 for the order row.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("flag", 0));
    }

    @Test
    public void messageDetailsListsTheKindAndOpensTheCustomerAMessageIsAbout() throws Exception {
        AppHost.signIn();
        String customer = "c-" + UUID.randomUUID();
        JsonObject message = new JsonObject();
        message.addProperty("type", 3);
        message.addProperty("bizId", customer);
        message.addProperty("title", "新访客");
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject group = new JsonObject();
        group.addProperty("messageType", 3);
        group.add("messageList", list);
        // A single group of kind 3 holds one message whose bizId is the random customer id.
        AppHost.backend().seed("message/getMessageDetailList", group);
        Bundle b = new Bundle();
        b.putInt("flag", 3);
        // Flag 3 picks the kind to list, and the title bar checked next shows that kind's name.
        MessageDetailsActivity a = AppHost.open(MessageDetailsActivity.class, b);
        assertEquals("预约消息", AppHost.texts(a.findViewById(R.id.titleBar)).get(0));
        RecyclerView groups = a.findViewById(R.id.recyclerView);
        // Each group row holds its own RecyclerView of messages, so the first message is reached
        // through the first group's item view.
        RecyclerView messages = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), next.getComponent().getClassName());
        // The message's bizId is passed on as the "id" extra of the customer screen.
        assertEquals(customer, next.getStringExtra("id"));
    }
}
