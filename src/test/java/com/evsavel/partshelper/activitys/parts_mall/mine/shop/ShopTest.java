/*
 * Signs in, opens the service-shop screen and waits for its address line, then checks the contact
 * label and that tapping the call icon starts a dial intent.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.shop;

import android.content.Intent;

import com.evsavel.partshelper.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void serviceShopShowsTheServersShopAndDialsItsNumber() throws Exception {
        AppHost.signIn();
        MallServiceShopActivity shop = AppHost.open(MallServiceShopActivity.class, null);
        // assertTrue fails the test unless the address text starts with the "地址：" prefix within
        // the 5000 limit passed to AppHost.waitFor.
        assertTrue(AppHost.waitFor(() -> shop.tvMallServiceShopAddress.getText().toString().startsWith("地址："), 5000));
        // The contact label must equal the bare prefix, with nothing after it.
        assertEquals("负责人：", shop.tvMallServiceShopPeopleTel.getText().toString());
        shop.imgMallServiceShopCallTel.performClick();
        // getNextStartedActivity reads Robolectric's record of the intent the click started, so no
        // dial screen really opens and only its action is checked.
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
