/*
 * Tests the group-booking home's lists of running and finished groups. Groups are created with
 * GroupBookingTest.addGroup. A price given as "12.3" shows in rows as "12.30", and rows are found
 * by that formatted text through the AkaroaTest helpers. The first test follows share, then the
 * share sheet, then the poster popup, and checks the poster shows "¥12.30". The second closes a
 * group through updateGroupItemIsClose with state 1. It then checks that the group leaves the
 * running list, appears in the finished tab marked "已结束", and opens a details screen without the
 * share button.
 */
package com.evsavel.partshelper.fragments.groupBooking;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.groupBooking.GroupBookingActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.find;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.addGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupBookingFragmentsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in with these four codes.
        AppHost.signIn("L002", "L003", "L004", "L005");
    }

    @Test
    public void aRunningGroupIsSharedWithAPosterOfItsPrice() throws Exception {
        // Price "12.3" is formatted to two decimals, so the row is found as "12.30".
        addGroup("12.3", "2");
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        tap(row(home, "12.30").findViewById(R.id.tv_share));
        // The result of this wait is not asserted; the next line needs the popup to exist and
        // throws if it does not.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the option by position (third child of the sheet's second child), so a change to
        // the sheet's layout changes which option is tapped. The assertion that follows expects it
        // to open the poster.
        tap(((ViewGroup) sheet.getChildAt(1)).getChildAt(2));
        // Reads the latest popup again, which is now the poster rather than the share sheet.
        View poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppHost.texts(poster).contains("¥12.30"));
    }

    @Test
    public void anEndedGroupIsListedAsFinishedAndOpensWithoutSharing() throws Exception {
        Map<String, Object> map = new HashMap<>();
        // The new group's id comes from addGroup. blockingFirst below waits for the close request
        // to finish before the screen opens.
        map.put("id", addGroup("23.4", "2").getId());
        map.put("state", 1);
        RetrofitUtil.getInstance().getApiService().updateGroupItemIsClose(map).blockingFirst();
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        AppHost.idle();
        // The closed group must not be in the home's own recyclerView; find gives null when no row
        // shows "23.40".
        assertNull(find(home.findViewById(R.id.recyclerView), "23.40"));
        ((RadioButton) home.findViewById(R.id.rb_over)).setChecked(true);
        // Idling after checking rb_over lets the finished fragment attach and load before its view
        // is read.
        AppHost.idle();
        View over = null;
        // If several GroupBookingOverFragment instances exist, the last one wins; over stays null
        // if there are none, and the row lookup then fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof GroupBookingOverFragment) over = f.getView();
        assertTrue(AppHost.texts(row(over, "23.40")).contains("已结束"));
        tap(row(over, "23.40"));
        // Starts the activity that the row tap queued, so the details screen's views can be
        // inspected.
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals(View.GONE, details.findViewById(R.id.tv_bottom_share).getVisibility());
        assertEquals("已结束", ((TextView) details.findViewById(R.id.tv_group_state)).getText().toString());
    }
}
