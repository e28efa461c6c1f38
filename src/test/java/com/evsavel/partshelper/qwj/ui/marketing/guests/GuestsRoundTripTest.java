/*
 * Robolectric test that gives one collecting activity two registrations, the one
 * GuestsTest.activity seeds and a second seeded here with the same activityID. It then goes from
 * the list to the detail screen to the registration list and checks that both names are listed.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.app.Activity;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuestsRoundTripTest {

    @Test
    public void bothRegistrationsOfAnActivityAreListed() throws Exception {
        AppHost.signIn("R005");
        String id = GuestsTest.activity("集客两人活动RG");
        // The shared activityID is what places this second registration under the activity.
        AppHost.backend().seed("experienceCard/queryActivityRegisterDetail", json("activityID", id, "WxNickName", "第二位报名人RG"));
        Activity list = AppHost.open(GuestListActivity.class, null);
        tap(row(list, "集客两人活动RG"));
        Activity detail = AppHost.start(shadowOf(list).getNextStartedActivity());
        tap(detail.findViewById(R.id.txt_detail));
        Activity registrations = AppHost.start(shadowOf(detail).getNextStartedActivity());
        // The first name is the activity name plus 报名人, as GuestsTest.activity seeds it.
        assertTrue(row(registrations, "集客两人活动RG报名人") != null && row(registrations, "第二位报名人RG") != null);
    }
}
