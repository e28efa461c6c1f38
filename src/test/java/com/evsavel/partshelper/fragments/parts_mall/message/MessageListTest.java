/*
 * Checks the parts mall message screen's three tabs by seeding messages into the test backend and
 * tapping what the lists show. seedDay stores one day group holding one message. tapMessage opens
 * the screen, selects a page, waits for the day group and clicks the message row nested inside it,
 * and each test then reads the Intent the screen started. On the operate tab (page 0) and the mall
 * tab (page 2), a message's Type chooses the detail screen, which gets the BizID as its id extra.
 * The marketing tab (page 1) shows one latest entry and a count for each message type.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.message.MessageDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /** Keeps a day of messages with one message of the given type and business id. */
    static void seedDay(String path, String day, String title, int type, String bizId) throws Exception {
        // Type decides which detail screen a tap opens, and BizID is what that screen receives as
        // its id extra.
        JsonObject message = new JsonObject();
        message.addProperty("Title", title);
        message.addProperty("Type", type);
        message.addProperty("BizID", bizId);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject group = new JsonObject();
        group.addProperty("createTime", day);
        group.add("messageList", messages);
        AppHost.backend().seed(path, group);
    }

    /**
     * Laying out at a fixed 480 by 20000 pixels makes the list attach its rows without a window;
     * returns the first child whose texts contain the text, or null.
     */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Opens the messages at the page and taps the message with the title in its day group. */
    static PartsMallMessageActivity tapMessage(int page, Class<? extends Fragment> type, String title) {
        PartsMallMessageActivity screen = AppHost.open(PartsMallMessageActivity.class, null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page);
        AppHost.idle();
        // get() throws when the pager has not created a fragment of the requested type.
        Fragment f = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        RecyclerView days = f.getView().findViewById(R.id.recyclerView);
        // Allows up to 8000 ms for the day groups to load from the backend.
        assertTrue(title, AppHost.waitFor(() -> row(days, title) != null, 8000));
        // Each day row holds its own RecyclerView of messages; row on that inner list lays it out
        // and returns the message row, whose parent is the inner list again, so the next line can
        // look the row up there.
        RecyclerView messages = (RecyclerView) row(row(days, title).findViewById(R.id.recyclerView), title).getParent();
        // No idle follows the click, so the Intent the click starts is read directly by the
        // caller.
        row(messages, title).performClick();
        return screen;
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        // Resets the last click time kept by NoDoubleClickUtils before each test, so clicks from
        // an earlier test have no effect on this one.
        NoDoubleClickUtils.initLastClickTime();
    }

    @Test
    public void mallMessagesOpenTheOrderOfAShippedMessage() throws Exception {
        // Type 50 on the mall message path must open the order details for the BizID.
        seedDay("mMessage/messageDetailList", "2021-03-04", "订单已发货G3", 50, "ord-G3-1");
        PartsMallMessageActivity screen = tapMessage(2, PartMallMessageMallFragment.class, "订单已发货G3");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartsMallOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ord-G3-1", next.getStringExtra("id"));
    }

    @Test
    public void operateMessagesOpenTheCheckOfACheckMessage() throws Exception {
        // Type 26 on the repair message path must open the check detail for the BizID.
        seedDay("message/repairMessageDetailList", "2021-03-05", "检查单已完成G3", 26, "chk-G3-1");
        PartsMallMessageActivity screen = tapMessage(0, PartMallMessageOperateFragment.class, "检查单已完成G3");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperateCheckDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("chk-G3-1", next.getStringExtra("id"));
    }

    @Test
    public void marketingShowsTheFiveTypesLatestMessagesAndOpensOne() throws Exception {
        // Index i holds the content of messageType i + 1; the empty string at index 1 is type 2,
        // the order entry, which must show the placeholder.
        String[] contents = {"门店消息G3", "", "预约消息G3", "服务消息G3", "营收消息G3"};
        // Types are seeded from 5 down to 1, so the tab has to place each entry by its messageType
        // rather than by the order it arrives in.
        for (int i = 4; i >= 0; i--) {
            JsonObject type = new JsonObject();
            type.addProperty("messageType", i + 1);
            type.addProperty("titleAndContent", contents[i]);
            // Only type 1 gets a size, 3, which the store count shows; with size 0 the order count
            // is hidden.
            type.addProperty("size", i == 0 ? 3 : 0);
            AppHost.backend().seed("message/getMessageTypeList", type);
        }
        PartsMallMessageActivity screen = AppHost.open(PartsMallMessageActivity.class, null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.idle();
        View page = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PartMallMessageMarketingFragment).findFirst().get().getView();
        // The store label is polled because the type list arrives asynchronously.
        assertTrue(AppHost.waitFor(() -> "门店消息G3".equals(((TextView) page.findViewById(R.id.tv_store_msg)).getText().toString()), 8000));
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_store_msg_count)).getText().toString());
        // An empty titleAndContent shows this placeholder, which begins with two spaces.
        assertEquals("  还没有收到相关消息哦~", ((TextView) page.findViewById(R.id.tv_order_msg)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_order_msg_count).getVisibility());
        page.findViewById(R.id.layout_order).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the order entry, type 2, opens the message details with flag 2.
        assertEquals(2, next.getIntExtra("flag", 0));
    }
}
