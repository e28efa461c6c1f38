/*
 * Robolectric tests of the message screen's tab pager. Without extras it has three pages, the
 * first titled 运营, and it opens on the third with the mall message fragment resumed. An int extra
 * named index picks the opening page instead.
 */
package com.evsavel.partshelper.activitys.parts_mall.message;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.fragments.parts_mall.message.PartMallMessageMallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MallMessageTest {

    @Test
    public void messagesOpenOnTheMallTabOfThree() throws Exception {
        AppHost.signIn();
        PartsMallMessageActivity screen = AppHost.open(PartsMallMessageActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("运营", pager.getAdapter().getPageTitle(0).toString());
        // The default page is index 2, the last of the three.
        assertEquals(2, pager.getCurrentItem());
        // Checking isResumed shows that the mall fragment is the live page, not just created.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PartMallMessageMallFragment && f.isResumed()));
    }

    @Test
    public void messagesOpenOnTheTabTheCallerAsksFor() throws Exception {
        AppHost.signIn();
        Bundle extras = new Bundle();
        extras.putInt("index", 0);
        PartsMallMessageActivity screen = AppHost.open(PartsMallMessageActivity.class, extras);
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
