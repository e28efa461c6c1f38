/*
 * Reads the parts mall home's two badges before and after a change made through the app's request
 * layer or the test backend, and expects each badge to move by the number the change adds. Both
 * tests take a baseline first, since records stay on the backend between tests. badge reopens the
 * main screen on each call, so the home fragment loads the counts anew.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.MyTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.tab;
import static org.junit.Assert.assertEquals;

/** The mall home's cart badge counts the goods in the cart, its message badge the mall messages not read yet. */
@RunWith(RobolectricTestRunner.class)
public class MallBadgeTest {

    /** The number the cart (or message) badge draws (MyTextView keeps its text to itself), 0 while it is hidden. */
    static int badge(boolean messages) throws Exception {
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        HomeFragment home = tab(main, "查适配", HomeFragment.class);
        AppHost.idle();
        // The message badge and the cart badge are separate MyTextView fields of the home
        // fragment, picked by the flag.
        MyTextView shown = messages ? home.tvPartsMallInfoCount : home.tvPartsMallCount;
        if (shown.getVisibility() != View.VISIBLE) return 0;
        Field text = MyTextView.class.getDeclaredField("text");
        text.setAccessible(true);
        // Reads MyTextView's private text field by reflection; parseInt throws if the drawn text
        // is not a plain number.
        return Integer.parseInt((String) text.get(shown));
    }

    static JsonObject message(String title, boolean read) {
        JsonObject m = new JsonObject();
        m.addProperty("Title", title);
        m.addProperty("HasRead", read);
        return m;
    }

    @Test
    public void twoGoodsAddedToTheCartRaiseTheHomeCartBadgeByTwo() throws Exception {
        AppHost.signIn("A001");
        // The baseline is read after signing in, so only the change made here is compared.
        int before = badge(false);
        String[][] goods = {{"DB-C18-1", "G-C18-1", "3"}, {"DB-C18-2", "G-C18-2", "5"}};
        for (String[] g : goods) {
            Map<String, Object> cart = new HashMap<>();
            cart.put("dBGoodsID", g[0]);
            cart.put("goodsID", g[1]);
            cart.put("qty", g[2]);
            // blockingFirst waits for the add-cart response, so the badge is read only after both
            // goods are stored.
            RetrofitUtil.getInstance().getApiService().queryPartsAddCart(cart).blockingFirst();
        }
        // The badge counts goods, not quantities: the added quantities 3 and 5 raise it by 2, not
        // by 8.
        assertEquals(before + 2, badge(false));
    }

    @Test
    public void aDayOfTwoUnreadMallMessagesAndOneReadRaisesTheMessageBadgeByTwo() throws Exception {
        AppHost.signIn("A001");
        int before = badge(true);
        JsonArray messages = new JsonArray();
        messages.add(message("订单已发货C20", false));
        messages.add(message("订单已签收C20", true));
        messages.add(message("订单已取消C20", false));
        JsonObject day = new JsonObject();
        day.addProperty("createTime", "2021-03-06");
        day.add("messageList", messages);
        AppHost.backend().seed("mMessage/messageDetailList", day);
        // Only the two messages with HasRead false count, so the badge moves by 2 although three
        // messages are seeded.
        assertEquals(before + 2, badge(true));
    }
}
