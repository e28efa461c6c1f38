/*
 * Robolectric tests for the guest-collecting screens: the activity list with its status tabs, an
 * activity's details with counts and a code popup, and its registration list. activity seeds one
 * running activity and one registration linked to it by id. detail builds on it to open the detail
 * screen from the list, and GuestsRoundTripTest reuses activity.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.find;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuestsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("R005");
    }

    /** A running activity (server data), with its counts, and one registration for it. */
    static String activity(String name) throws Exception {
        // Status "1" marks the activity as running, and the other block supplies the counts the
        // detail screen shows, 12 enrolments and a write-off rate of 50.
        String id = AppHost.backend().seed("experienceCard/queryMarketingCollectingList", JsonParser.parseString(
                "{\"ActivityName\":\"" + name + "\",\"status\":\"1\",\"StartTime\":\"2030-01-01\",\"EndTime\":\"2030-02-01\","
                        + "\"other\":{\"numberOfEnrolment\":\"12\",\"writeOffRate\":\"50\"}}").getAsJsonObject()).get("id").getAsString();
        // The registration's nickname is the activity name plus 报名人, which the registration tests
        // look for.
        AppHost.backend().seed("experienceCard/queryActivityRegisterDetail", json("activityID", id, "WxNickName", name + "报名人"));
        return id;
    }

    private Activity detail(String name) throws Exception {
        activity(name);
        Activity list = AppHost.open(GuestListActivity.class, null);
        tap(row(list, name));
        Intent open = shadowOf(list).getNextStartedActivity();
        // A row on the running tab passes status "1" to the detail screen.
        assertEquals("1", open.getStringExtra("status"));
        return AppHost.start(open);
    }

    @Test
    public void activitiesAreListedByTheirStatusTab() throws Exception {
        activity("进行中集客活动");
        Activity list = AppHost.open(GuestListActivity.class, null);
        assertNotNull(row(list, "进行中集客活动"));
        ((RadioButton) list.findViewById(R.id.view_finish)).setChecked(true);
        // idle lets the tab switch and its reload run before the list is searched.
        AppHost.idle();
        // find is used here instead of row because the activity must be absent from the finished
        // tab.
        assertNull(find(list.findViewById(R.id.list), "进行中集客活动"));
    }

    @Test
    public void anActivitysDetailsShowItsCountsAndItsCodePopupCloses() throws Exception {
        Activity detail = detail("集客详情活动");
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.txt_status)).getText().toString());
        // The count 12 shows unchanged, while the rate 50 gains a percent sign and reads 50%.
        assertEquals("12", ((TextView) detail.findViewById(R.id.txt_mans)).getText().toString());
        assertEquals("50%", ((TextView) detail.findViewById(R.id.txt_rate)).getText().toString());
        tap(detail.findViewById(R.id.txt_code));
        // The code tap shows a dialog at once, titled with the activity name.
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("集客详情活动", ((TextView) code.findViewById(R.id.txt_title)).getText().toString());
        ImageView close = code.findViewById(R.id.img_close);
        // The close icon is compared with icon_close by ConstantState; tapping it dismisses the
        // dialog.
        assertEquals(detail.getDrawable(R.drawable.icon_close).getConstantState(), close.getDrawable().getConstantState());
        tap(close);
        assertFalse(code.isShowing());
    }

    @Test
    public void theRegistrationsOfAnActivityAreListed() throws Exception {
        Activity detail = detail("集客报名活动");
        tap(detail.findViewById(R.id.txt_detail));
        Activity registrations = AppHost.start(shadowOf(detail).getNextStartedActivity());
        assertEquals("集客报名活动", ((TextView) registrations.findViewById(R.id.txt_title)).getText().toString());
        // Locates the seeded registration by its nickname, the activity name plus 报名人.
        row(registrations, "集客报名活动报名人");
    }
}
