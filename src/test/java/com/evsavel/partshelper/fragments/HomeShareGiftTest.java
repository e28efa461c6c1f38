/*
 * Checks that the share-gift tile on the home page starts the share-gift screen. Robolectric runs
 * the test with no permissions, opens the main activity and clicks the tile of whichever attached
 * fragment is a HomeFragment.
 */
package com.evsavel.partshelper.fragments;

import android.support.v4.app.Fragment;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.shareGift.ShareGiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeShareGiftTest {

    @Test
    public void theShareGiftTileOpensShareGift() throws Exception {
        AppHost.signIn();
        MainActivity main = AppHost.open(MainActivity.class, null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // The clock moves one second forward before the click, as in the other tests here.
                // If no HomeFragment is attached, nothing is clicked and the assertion below
                // throws, because no activity was started.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                f.getView().findViewById(R.id.layout_share_gift).performClick();
            }
        }
        assertEquals(ShareGiftActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
