/*
 * Simulates a user opening a JPush notification by broadcasting the NOTIFICATION_OPENED intent
 * with the message's JSON extras to the application. The test then checks which activity the app's
 * receiver starts for each push type.
 */
package com.evsavel.partshelper.jpush;

import android.app.Application;
import android.content.Intent;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.qwj.ui.operate.construct.ConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.NewConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /** The user taps a push notification: JPush broadcasts it opened, with the message's extras. */
    private static Application opened(int type, String bizId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The extras JSON is built by string concatenation, so bizId must not contain quotes or
        // backslashes.
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":" + type + ",\"bizId\":\"" + bizId + "\"}");
        app.sendBroadcast(push);
        // Lets the receiver run and record its activity start before the shadow is queried.
        AppHost.idle();
        return app;
    }

    @Test
    public void aReservationPushOpensThatReservation() throws Exception {
        AppHost.signIn();
        // Type 25 opens the reservation details, with bizId passed as sheetId.
        Intent next = shadowOf(opened(25, "R-25")).getNextStartedActivity();
        assertEquals(OperateReservationOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R-25", next.getStringExtra("sheetId"));
    }

    @Test
    public void aWorkOrderPushOpensTheConstructionListAlone() throws Exception {
        AppHost.signIn();
        Application app = opened(24, "W-24");
        // The expected list screen depends on the ShareUtils.getISWorkShop flag, so the test holds
        // for either setting.
        Class<?> list = ShareUtils.getISWorkShop() ? NewConstructListActivity.class : ConstructListActivity.class;
        assertEquals(list.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second poll returning null proves that only one activity was started for the push.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
