/*
 * One Robolectric test of the visitor list reached from the customer-management screen. It checks
 * that in the list's text order each seeded visitor's name is directly followed by its phone, and
 * that the transfer button starts nothing while no visitor is picked. Taps go through
 * dispatchTouchEvent, so the views' own touch handling turns them into clicks.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitorAllocationSecondTest {

    /** A finger's tap: down and up on the view, as the screen delivers it. */
    private static void touch(View view) {
        // The one-second step keeps a tap from sharing an instant with the previous one. Down and
        // up share downTime t, the up follows 50 later, and both land at (1, 1), just inside the
        // view's top-left corner.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle();
    }

    private static void visitor(String name, String phone) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("CustomerName", name);
        o.addProperty("MobilePhone", phone);
        AppHost.backend().seed("users/listCustomerNoUsersPage", o);
    }

    @Test
    public void visitorsShowTheirNamesAndTransferWaitsForAPick() throws Exception {
        AppHost.signIn("E001", "E002");
        // Six characters of a UUID keep the names unique between runs while the phone numbers stay
        // fixed.
        String tag = UUID.randomUUID().toString().substring(0, 6);
        visitor("张三" + tag, "13900000001");
        visitor("李四" + tag, "13900000002");
        CustomerManageActivity manage = AppHost.open(CustomerManageActivity.class, null);
        touch(manage.findViewById(R.id.layout_new_visitor));
        Activity second = AppHost.start(shadowOf(manage).getNextStartedActivity());
        List<String> texts = AppHost.texts(second.findViewById(R.id.recyclerView));
        // Each name must sit directly before its phone in the list's texts; the whole list is the
        // failure message.
        assertTrue(texts.toString(), texts.indexOf("张三" + tag) + 1 == texts.indexOf("13900000001"));
        assertTrue(texts.toString(), texts.indexOf("李四" + tag) + 1 == texts.indexOf("13900000002"));
        touch(second.findViewById(R.id.tv_move));
        // With no visitor picked, tapping tv_move must leave no started intent.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
