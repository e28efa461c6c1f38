package com.evsavel.partshelper.fragments.parts_mall;

import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.utils.MyTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.tab;
import static org.junit.Assert.assertEquals;

/** The mall home's message badge counts the mall messages not read yet. */
@RunWith(RobolectricTestRunner.class)
public class MallMessageBadgeTest {

    /** The number the message badge draws (MyTextView keeps its text to itself), 0 while it is hidden (the backend keeps earlier tests' messages). */
    static int badge() throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        HomeFragment home = tab(main, "查适配", HomeFragment.class);
        AppHost.idle();
        if (home.tvPartsMallInfoCount.getVisibility() != View.VISIBLE) return 0;
        Field text = MyTextView.class.getDeclaredField("text");
        text.setAccessible(true);
        return Integer.parseInt((String) text.get(home.tvPartsMallInfoCount));
    }

    static JsonObject message(String title, boolean read) {
        JsonObject m = new JsonObject();
        m.addProperty("Title", title);
        m.addProperty("HasRead", read);
        return m;
    }

    @Test
    public void aDayOfTwoUnreadMallMessagesAndOneReadRaisesTheMessageBadgeByTwo() throws Exception {
        AppHost.signIn("A001");
        int before = badge();
        JsonArray messages = new JsonArray();
        messages.add(message("订单已发货C20", false));
        messages.add(message("订单已签收C20", true));
        messages.add(message("订单已取消C20", false));
        JsonObject day = new JsonObject();
        day.addProperty("createTime", "2021-03-06");
        day.add("messageList", messages);
        AppHost.backend().seed("mMessage/messageDetailList", day);
        assertEquals(before + 2, badge());
    }
}
