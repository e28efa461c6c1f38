/*
 * Seeds only types 2 and 4, each with a title made unique by System.nanoTime, and checks that the
 * marketing tab puts each title and size under the order and service labels.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The marketing messages tab shows the server's five message types in their fixed order. */
@RunWith(RobolectricTestRunner.class)
public class MessageTypesTest {

    @Test
    public void theMarketingTabShowsEachTypeUnderItsOwnLabelWhenOnlySomeHaveMessages() throws Exception {
        AppHost.signIn();
        // nanoTime makes each title unique in the run, so text from other seeded data cannot
        // satisfy the checks.
        String order = "订单消息T18-" + System.nanoTime();
        String service = "服务消息T18-" + System.nanoTime();
        // Each row holds messageType, titleAndContent and size as strings, parsed to ints below:
        // type 2 has size 2 and type 4 has size 1.
        String[][] types = {{"2", order, "2"}, {"4", service, "1"}};
        for (String[] t : types) {
            JsonObject type = new JsonObject();
            type.addProperty("messageType", Integer.parseInt(t[0]));
            type.addProperty("titleAndContent", t[1]);
            type.addProperty("size", Integer.parseInt(t[2]));
            AppHost.backend().seed("message/getMessageTypeList", type);
        }
        PartsMallMessageActivity screen = AppHost.open(PartsMallMessageActivity.class, null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.idle();
        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartMallMessageMarketingFragment).findFirst().get().getView();
        // Only the order label is waited on, for up to 8000 ms, and the other three views are then
        // read once.
        assertTrue(AppHost.waitFor(() -> order.equals(((TextView) page.findViewById(R.id.tv_order_msg)).getText().toString()), 8000));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_order_msg_count)).getText().toString());
        assertEquals(service, ((TextView) page.findViewById(R.id.tv_service_msg)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_service_msg_count)).getText().toString());
    }
}
