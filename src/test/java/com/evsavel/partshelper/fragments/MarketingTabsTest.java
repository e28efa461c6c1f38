/*
 * Exercises the home and mine tabs of the main activity under Robolectric. Each test signs in with
 * a chosen set of permission codes and opens the activity. It then finds a tab's view with page
 * and drives it with tap. Finally it checks the activity Robolectric records as next started, the
 * latest toast, or values kept in ShareUtils. The permission codes decide what the home shows:
 * with none, the income block is hidden and staff management is refused.
 */
package com.evsavel.partshelper.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.personnelManage.PersonnelManagementActivity;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketingTabsTest {

    /** The marketing module's host, opened directly: its entry checks a module subscription. */
    private static MainActivity marketing(String... permissions) throws Exception {
        AppHost.signIn(permissions);
        return AppHost.open(MainActivity.class, null);
    }

    /**
     * Returns the view of the first attached fragment of the given type. When none is attached it
     * fails with an AssertionError naming that type, rather than a NullPointerException later.
     */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Steps the clock one second, clicks, then idles so that any work the click posted has run
     * before the caller asserts.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void baseFragmentShowsItsHostsTextDialogWhenTheRoleLacksTheRight() throws Exception {
        MainActivity main = marketing();
        View home = page(main, HomeFragment.class);
        // With no permission codes the income block is GONE. Tapping staff management then shows
        // the toast below and starts no activity.
        assertEquals(View.GONE, home.findViewById(R.id.layout_income).getVisibility());
        tap(home.findViewById(R.id.layout_employee_manage));
        assertEquals("抱歉，权限不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeOpensStaffManagementForARoleWithD001() throws Exception {
        MainActivity main = marketing("D001", "A001");
        View home = page(main, HomeFragment.class);
        // With D001 and A001 the income block is visible, and the same tap starts
        // PersonnelManagementActivity.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_income).getVisibility());
        tap(home.findViewById(R.id.layout_employee_manage));
        assertEquals(PersonnelManagementActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineLogsOutToTheLoginScreenAndForgetsTheShop() throws Exception {
        MainActivity main = marketing();
        // The tab layout's first child holds one view per tab, so child 1 is the second tab, which
        // shows MineFragment with the stored shop name.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0);
        tap(tabs.getChildAt(1));
        assertEquals(ShareUtils.getShopName(), ((TextView) page(main, MineFragment.class).findViewById(R.id.tv_store_name)).getText().toString());
        tap(page(main, MineFragment.class).findViewById(R.id.tv_logout));
        // Logging out asks for confirmation. Tapping yes in the latest dialog starts LoginActivity
        // and leaves the stored shop id empty.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShareUtils.getShopId().isEmpty());
    }
}
