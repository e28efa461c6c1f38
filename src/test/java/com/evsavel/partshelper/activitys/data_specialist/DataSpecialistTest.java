/*
 * Robolectric tests for the data-specialist screens: CheckMatchingActivity hosting
 * DataHomeFragment, CheckMatchingFragment in a bare FragmentActivity, and the web pages their
 * tiles open. Each test starts signed in with two click guards reset: NoDoubleClickUtils' last
 * click time, and ButterKnife's static DebouncingOnClickListener flag, which clickable() forces
 * back to true through reflection. tap() steps the clock, clicks and returns the started intent.
 * Tests compare that intent's class or its webUrl extra with WebConfig's addresses. The last test
 * also taps with touch events on each tile's word.
 */
package com.evsavel.partshelper.activitys.data_specialist;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.WebConfig;
import com.evsavel.partshelper.activitys.data_specialist.car_model.CarModelActivity;
import com.evsavel.partshelper.activitys.data_specialist.vin.InputVINActivity;
import com.evsavel.partshelper.activitys.data_specialist.vin.ScanReportActivity;
import com.evsavel.partshelper.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.evsavel.partshelper.fragments.changeModule.DataHomeFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataSpecialistTest {

    /** Taps the view after the double-tap guard's interval and returns the screen it starts. */
    static Intent tap(Activity screen, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        AppHost.idle();
        // The shadow gives up the intent it returns, so tap returns null when the click started
        // nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        // Both guards are reset before each test, since state left by an earlier test could
        // swallow the first tap.
        NoDoubleClickUtils.initLastClickTime();
        clickable();
    }

    /** Lets ButterKnife's click guard take taps again if a tap elsewhere left it shut. */
    public static void clickable() throws Exception {
        // The flag is static, so it is set on null. If the field is absent, getDeclaredField
        // throws NoSuchFieldException and each test fails in setup.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void checkMatchingShowsTheDataHomeWhoseVinInputOpensTheWebPage() throws Exception {
        CheckMatchingActivity screen = AppHost.open(CheckMatchingActivity.class, null);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DataHomeFragment);
        Intent next = tap(screen, R.id.layout_img_vin_input);
        assertEquals(DataSpecialistWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebConfig.sVin, next.getStringExtra("webUrl"));
    }

    @Test
    public void vinInputPageTakesTheTokenOfTheLatestLogin() throws Exception {
        assertTrue(WebConfig.sVin.contains("vin?token=")); // addresses made with the first login's token
        // After a new web token is saved, the page address must end with that token, so the test
        // requires the URL to be built from the stored token when the tap happens.
        ShareUtils.saveWebToken("token-of-next-login");
        Intent next = tap(AppHost.open(CheckMatchingActivity.class, null), R.id.layout_img_vin_input);
        assertTrue(next.getStringExtra("webUrl").endsWith("vin?token=token-of-next-login"));
    }

    @Test
    public void checkMatchingFragmentOpensVinInputScanRecordAndCarModel() throws Exception {
        // setup() takes the bare activity through to resumed; commitNow attaches the fragment
        // synchronously, so its views exist before tap looks them up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CheckMatchingFragment()).commitNow();
        assertEquals(InputVINActivity.class.getName(), tap(host, R.id.layout_img_vin_input).getComponent().getClassName());
        assertEquals(ScanReportActivity.class.getName(), tap(host, R.id.tv_vin_scan_record).getComponent().getClassName());
        assertEquals(CarModelActivity.class.getName(), tap(host, R.id.layout_img_vin_car_model).getComponent().getClassName());
    }

    @Test
    public void dataHomesThreeDataPicturesDifferShowTheirWordsAndOpenTheirPages() throws Exception {
        CheckMatchingActivity screen = AppHost.open(CheckMatchingActivity.class, null);
        // The four arrays are parallel: index i pairs a tile's id with its drawable, its word and
        // its page.
        int[] ids = {R.id.img_serviceManual, R.id.img_maintain, R.id.img_repair};
        int[] pictures = {R.drawable.icon_manual, R.drawable.icon_maintain, R.drawable.icon_repair};
        String[] words = {"维修手册", "保养数据", "维修数据"};
        String[] pages = {WebConfig.sServiceManual, WebConfig.sMaintain, WebConfig.sRepair};
        for (int i = 0; i < ids.length; i++) {
            ImageView tile = screen.findViewById(ids[i]);
            // Equal ConstantState objects show the tile holds the expected drawable resource
            // without comparing pixels.
            assertEquals(screen.getDrawable(pictures[i]).getConstantState(), tile.getDrawable().getConstantState());
            assertEquals(pages[i], tap(screen, ids[i]).getStringExtra("webUrl"));
            ViewGroup row = (ViewGroup) tile.getParent();
            // The tile's parent row must hold exactly one text, the word.
            assertEquals("[" + words[i] + "]", AppHost.texts(row).toString());
            // a finger on the word
            View word = row.getChildAt(1);
            // getLeft and getTop are relative to the row, so this is the word's centre in row
            // coordinates; a word at left 100 and width 60 gets x 130.
            float x = word.getLeft() + word.getWidth() / 2f, y = word.getTop() + word.getHeight() / 2f;
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            long t = SystemClock.uptimeMillis();
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            AppHost.idle();
            // The word is the failure message, naming which tile's row did not open its page.
            assertEquals(words[i], pages[i], shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl"));
        }
    }
}
