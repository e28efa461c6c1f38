/*
 * Drives the customer-signature screen under Robolectric against the test backend that AppHost
 * provides. The open helper builds a repair-order bean that carries only an id and passes it under
 * the "data" extra, which both tests use. One test signs in with A001, draws a stroke and
 * confirms, then checks the screen started next and the picture path saved on the order. The other
 * signs in without A001, confirms an empty board and expects the access toast and the screen
 * closing.
 */
package com.evsavel.partshelper.activitys.operate.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * Only the id is set on the bean, so the screen knows nothing else about the order; the saved
     * backend record is matched later on this same id.
     */
    static CustomerSignActivity open(String orderId) {
        OperateWorkOrderRepairListBean.ItemsBean order = new OperateWorkOrderRepairListBean.ItemsBean();
        order.setId(orderId);
        Bundle extras = new Bundle();
        extras.putSerializable("data", order);
        return AppHost.open(CustomerSignActivity.class, extras);
    }

    @Test
    public void aSignatureIsUploadedAndSavedOnTheOrderWhichThenOpens() throws Exception {
        AppHost.signIn("A001");
        CustomerSignActivity sign = open("order-G5-sign");
        View board = sign.findViewById(R.id.signBoardView);
        // A down, move and up sequence makes one stroke from (10,10) to (60,40), so the board
        // holds ink before confirming.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 40, 0));
        tap(sign.findViewById(R.id.tv_ok));
        // Upload and save run asynchronously, so the test polls for up to 5000 ms for the screen
        // to finish before reading which activity it started.
        assertTrue(AppHost.waitFor(sign::isFinishing, 5000));
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The record has to match the order id and hold a signPic path containing "/files/". That
        // shows the uploaded file's location was written onto the order.
        assertTrue(AppHost.backend().records("workOrderMarketing").stream().anyMatch(r -> r.get("id").getAsString().equals("order-G5-sign")
                && r.get("signPic").getAsString().contains("/files/")));
    }

    @Test
    public void anEmptyBoardWithoutA001ClosesWithNoAccess() throws Exception {
        // Signing in with no codes leaves out A001. After the tap, the access toast is expected
        // and the screen must already be finishing, with no wait.
        AppHost.signIn();
        CustomerSignActivity sign = open("order-G5-nosign");
        tap(sign.findViewById(R.id.tv_ok));
        assertEquals("权限不足", toast());
        assertTrue(sign.isFinishing());
    }
}
