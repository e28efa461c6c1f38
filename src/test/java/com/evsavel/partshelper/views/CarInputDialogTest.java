/*
 * Checks the plate keyboard dialog opened from the add-car form. The helper signs in, opens the
 * form with a plate passed as the "carNumber" extra, taps the plate field and returns the newest
 * dialog. One test confirms a full plate and reads it back from the form; the other expects the
 * confirm button to be disabled when no plate is given.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CarInputDialogTest {

    private static Dialog plateKeyboard(String carNumber) throws Exception {
        AppHost.signIn();
        Bundle b = new Bundle();
        b.putString("carNumber", carNumber);
        OperateAddCarActivity a = AppHost.open(OperateAddCarActivity.class, b);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.et_add_car_number).performClick();
        AppHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCompletePlateIsConfirmedBackIntoTheCarForm() throws Exception {
        Dialog keyboard = plateKeyboard("浙A12345");
        // The field is found through the dialog's owner activity, so the assertion reads the form
        // that the dialog writes back into.
        EditText number = keyboard.getOwnerActivity().findViewById(R.id.et_add_car_number);
        // The clock is moved on a second before the confirm tap, as the helper does before the
        // field tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        keyboard.findViewById(R.id.bt_change_ok).performClick();
        assertEquals("浙A12345", number.getText().toString());
    }

    @Test
    public void withoutAPlateTheConfirmButtonStaysOff() throws Exception {
        // An empty plate string must leave the confirm button disabled.
        assertFalse(plateKeyboard("").findViewById(R.id.bt_change_ok).isEnabled());
    }
}
