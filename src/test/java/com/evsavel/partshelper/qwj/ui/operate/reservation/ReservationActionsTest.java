/*
 * Drives the reservation details screen through its confirm dialog against the test backend. Two
 * reservations are saved through the app's request, and the details of the first are opened by its
 * sheetId. The dialog is closed once with no effect and then affirmed. The second reservation's
 * details are checked afterwards, showing that the confirm changed only the sheet it was made
 * from.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.app.Activity;
import android.widget.ImageView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.reservation.ReservationTest.reservation;
import static com.evsavel.partshelper.qwj.ui.operate.reservation.ReservationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Confirming a reservation from its details books it. */
@RunWith(RobolectricTestRunner.class)
public class ReservationActionsTest {

    @Test
    public void aConfirmedReservationIsBookedAndOffersADelay() throws Exception {
        String id = reservation("约Y1801");
        String other = reservation("约Y1802");
        AppHost.signIn();
        Activity screen = AppHost.open(OperateReservationOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("待确认", text(screen, R.id.txt_order_state));
        click(screen.findViewById(R.id.txt_order_other));
        // The dialog's close button must use the icon_close drawable; comparing constant states
        // compares the drawable source rather than the instance.
        ImageView close = ShadowDialog.getLatestDialog().findViewById(R.id.img_close);
        assertEquals(screen.getDrawable(R.drawable.icon_close).getConstantState(), close.getDrawable().getConstantState());
        click(close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("待确认", text(screen, R.id.txt_order_state));
        click(screen.findViewById(R.id.txt_order_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affrim));
        assertEquals("确认成功", toast());
        // The state text changes only after the confirm request returns, so it is polled up to the
        // 5000 timeout instead of read at once.
        assertTrue(AppHost.waitFor(() -> "预约中".equals(text(screen, R.id.txt_order_state)), 5000));
        assertEquals("延期", text(screen, R.id.txt_order_other));
        assertEquals("待确认", text(AppHost.open(OperateReservationOrderDetailsActivity.class, extras("sheetId", other)), R.id.txt_order_state));
    }
}
