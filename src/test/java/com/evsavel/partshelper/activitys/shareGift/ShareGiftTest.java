/*
 * Drives the share-gift settings screen under Robolectric as one ordered scenario, with each step
 * relying on the screen state the step before it left. With the checkbox on, an empty amount is
 * refused with a toast. An amount of 8.8 is then saved, the screen closes, and the value shows
 * again in a fresh screen. The tap and right helpers are borrowed from AkaroaTest.
 */
package com.evsavel.partshelper.activitys.shareGift;

import android.widget.CheckBox;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareGiftTest {

    @Test
    public void theSettingNeedsAnAmountWhenOnAndIsLoadedBackAfterSaving() throws Exception {
        AppHost.signIn();
        ShareGiftActivity gift = AppHost.open(ShareGiftActivity.class, null);
        ((CheckBox) gift.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) gift.findViewById(R.id.et_money)).setText("");
        tap(right(gift));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((EditText) gift.findViewById(R.id.et_money)).setText("8.8");
        tap(right(gift));
        // The save outcome is awaited by polling isFinishing with a limit of 5000, rather than by
        // asserting right after the tap.
        assertTrue(AppHost.waitFor(gift::isFinishing, 5000));
        assertEquals("分享有礼修改成功", ShadowToast.getTextOfLatestToast());
        // A second, new activity instance is opened, so the checks below read what the screen
        // loaded back, not the first screen's own views.
        ShareGiftActivity again = AppHost.open(ShareGiftActivity.class, null);
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        assertEquals("8.8", ((EditText) again.findViewById(R.id.et_money)).getText().toString());
    }
}
