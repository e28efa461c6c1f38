/*
 * Checks both tabs of the error-correction list in MineErrorCorrectionActivity against records
 * seeded into the backend. seed stores a report with a submit time, a correction type and a type
 * field. tab pages the ViewPager and returns the chosen fragment's RecyclerView, and row lays that
 * list out and finds the child showing a given text. Because the lists fill asynchronously, each
 * test polls row through AppHost.waitFor before clicking it. It then reads the intent the click
 * started.
 */
package com.evsavel.partshelper.fragments.error;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorCorrectionDetailsActivity;
import com.evsavel.partshelper.activitys.data_specialist.error.MineErrorCorrectionActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorListTest {

    /** Opens my error corrections at the given tab and returns that tab's list. */
    static RecyclerView tab(MineErrorCorrectionActivity screen, int page, Class<? extends Fragment> type) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page);
        AppHost.idle();
        Fragment f = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * The list is measured and laid out in a 480 by 20000 box on every call, so its rows exist as
     * children. Returns null when no child contains the text, which lets waitFor use it as a
     * polling condition.
     */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The returned record is the stored one, so its id can be compared later with the details
     * intent's id extra. The tests pass "1" for the replied tab and "2" for the unreplied tab.
     */
    static JsonObject seed(String submitTime, String type, String tab) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("submitTime", submitTime);
        o.addProperty("errorCorrectionType", type);
        o.addProperty("type", tab);
        return AppHost.backend().seed("errorCorrection/query", o);
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen opens signed in with no permissions.
        AppHost.signIn();
    }

    @Test
    public void repliedTabListsTheReportsAndOpensAVinReportAsTypeThree() throws Exception {
        JsonObject report = seed("2020-01-02 03:04:05", "VIN解析纠错", "1");
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        RecyclerView list = tab(screen, 0, ErrorCorrectionReplyFragment.class);
        assertTrue(AppHost.waitFor(() -> row(list, "2020-01-02 03:04:05") != null, 8000));
        row(list, "2020-01-02 03:04:05").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ErrorCorrectionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details intent carries the seeded id and a type of 3 for this VIN report.
        // getIntExtra defaults to 0, so a missing extra fails the check instead of passing it.
        assertEquals(report.get("id").getAsString(), next.getStringExtra("id"));
        assertEquals(3, next.getIntExtra("type", 0));
    }

    @Test
    public void unrepliedTabListsTheReportsAndOpensAGoodsReportAsTypeTwo() throws Exception {
        seed("2020-02-03 04:05:06", "商品详情纠错", "2");
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        RecyclerView list = tab(screen, 1, ErrorCorrectionUnReplyFragment.class);
        assertTrue(AppHost.waitFor(() -> row(list, "2020-02-03 04:05:06") != null, 8000));
        row(list, "2020-02-03 04:05:06").performClick();
        // The goods report opens its details with type 2.
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("type", 0));
    }
}
