/*
 * Takes one group offer from the group home screen, through the add form, to a published listing.
 * The test picks a single project in the chooser and delivers the chooser's result to the form by
 * hand through the shadow. It then fills in price, group size, both times and the red packet,
 * publishes, and reopens the home screen. There it finds the offer's row by its formatted price
 * and checks the project's name and original price.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.confirmPicker;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupBookingRoundTripTest {

    @Test
    public void aPublishedGroupOfferIsListedWithItsProjectsName() throws Exception {
        // Signs in before any screen opens.
        AppHost.signIn("L002", "L003", "L004", "L005");
        addProject("拼团保养RB", "260");
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        tap(home.findViewById(R.id.add_group_booking));
        Activity add = AppHost.start(shadowOf(home).getNextStartedActivity());
        tap(add.findViewById(R.id.layout_chose_project));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity chooser = AppHost.start(pick);
        // The chooser takes one project. Tapping its row selects it before complete is tapped.
        tap(row(chooser, "拼团保养RB"));
        tap(chooser.findViewById(R.id.tv_complete));
        // Feeds the chooser's result back into the add form. Without this the form has no project
        // and publishing would stop at the project check.
        shadowOf(add).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ((EditText) add.findViewById(R.id.et_group_price)).setText("199");
        ((EditText) add.findViewById(R.id.et_group_num)).setText("3");
        // Each time field opens a picker dialog. confirmPicker accepts whatever value the picker
        // shows.
        tap(add.findViewById(R.id.layout_group_start_time));
        confirmPicker();
        tap(add.findViewById(R.id.layout_group_end_time));
        confirmPicker();
        ((EditText) add.findViewById(R.id.et_red_packet)).setText("5");
        tap(add.findViewById(R.id.tv_publish));
        // The add screen finishes only after the publish call returns, so the test polls for up to
        // 5000 ms.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        GroupBookingActivity again = AppHost.open(GroupBookingActivity.class, null);
        // The row is found by the group price with two decimals, so 199 becomes "199.00". It also
        // shows the project's name and its original price of 260 as "¥260.00".
        String shown = AppHost.texts(row(again, "199.00")).toString();
        assertTrue(shown, shown.contains("拼团保养RB") && shown.contains("¥260.00"));
    }
}
