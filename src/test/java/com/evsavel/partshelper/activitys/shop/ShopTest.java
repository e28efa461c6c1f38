/*
 * Exercises the shop screens. The settings screen is opened from the marketing home with a seeded
 * server profile, then checked for its display, save, region picker, required-phone check and
 * hours dialog. The remark and address screens are checked for what they hand back through the
 * result code and intent. The settings helper signs in as D003, seeds the profile, opens
 * MainActivity, taps the store-setting entry and starts the activity that tap launched, so each
 * settings test begins from that profile. Random UUID suffixes give each test its own shop name.
 */
package com.evsavel.partshelper.activitys.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.evsavel.partshelper.qwj.ui.operate.OperateUiTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static void tap(View view) {
        // The Robolectric clock is moved forward one second before every click, so successive taps
        // are always a second apart. AppHost.idle is called afterwards, so callers assert only
        // after it has returned.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        // The cast accepts EditText as well, since it is a TextView subclass. A missing id fails
        // with a NullPointerException, and a view of another type fails with a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shop's profile as the server holds it, and the settings screen opened from the marketing home. */
    private static ShopSettingActivity settings(String name) throws Exception {
        AppHost.signIn("D003");
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", name);
        shop.addProperty("province", "330000");
        shop.addProperty("provinceName", "浙江省");
        shop.addProperty("cityName", "杭州市");
        shop.addProperty("areaName", "西湖区");
        shop.addProperty("address", "文三路1号");
        shop.addProperty("mobilePhone", "0571-8888888");
        // This seeded profile is what the settings screen must show. For example, the province,
        // city and area names become the label "浙江省 杭州市 西湖区" that the first test asserts.
        AppHost.backend().seed("marketingShopInfo/marketingShopInfo", shop);
        MainActivity main = AppHost.open(MainActivity.class, null);
        // The home view is found among MainActivity's fragments by type. get() throws if no
        // HomeFragment is attached.
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        tap(home.findViewById(R.id.layout_store_setting));
        // Robolectric only records the intent the tap started. AppHost.start turns it into a live
        // activity, which is cast to the settings screen.
        return (ShopSettingActivity) AppHost.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shopSettingShowsTheProfileAndSavesTheEditedName() throws Exception {
        ShopSettingActivity a = settings("店-" + UUID.randomUUID());
        assertEquals("浙江省 杭州市 西湖区", text(a, R.id.tv_shop_setting_area));
        assertEquals("文三路1号", text(a, R.id.et_shop_setting_address));
        assertTrue(AppHost.texts(a.findViewById(R.id.layout_text_logo)).contains("[门店标志]"));
        String renamed = "新店-" + UUID.randomUUID();
        ((EditText) a.findViewById(R.id.et_shop_setting_name)).setText(renamed);
        tap(a.findViewById(R.id.tv_shop_save));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        // The last marketingShopInfo record is taken as the save just made. The province code is
        // checked too, to show that the untouched fields are sent back along with the new name.
        List<JsonObject> saved = AppHost.backend().records("marketingShopInfo");
        JsonObject last = saved.get(saved.size() - 1);
        assertEquals(renamed, last.get("shopName").getAsString());
        assertEquals("330000", last.get("province").getAsString());
    }

    @Test
    public void aRegionPickedForTheShopIsSavedToTheShopAndShownWhenReopened() throws Exception {
        ShopSettingActivity a = settings("店-" + UUID.randomUUID());
        tap(a.findViewById(R.id.tv_shop_setting_area));
        // The region picker appears as a popup window, reached as the application's latest popup
        // and the recyclerView inside it.
        android.support.v7.widget.RecyclerView picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView);
        // Province, city and district rows are tapped in that order. OperateUiTest.rowWith finds
        // each row by its text.
        for (String name : new String[]{"江苏省", "南京市", "玄武区"}) tap(OperateUiTest.rowWith(picker, name));
        assertEquals("江苏省 南京市 玄武区", text(a, R.id.tv_shop_setting_area));
        tap(a.findViewById(R.id.tv_shop_save));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        // The reopened screen shows the picked region, so the region was saved and loaded again.
        // Saving once more must close this screen too.
        ShopSettingActivity again = AppHost.open(ShopSettingActivity.class, null);
        assertEquals("江苏省 南京市 玄武区", text(again, R.id.tv_shop_setting_area));
        tap(again.findViewById(R.id.tv_shop_save));
        assertTrue(AppHost.waitFor(again::isFinishing, 5000));
    }

    @Test
    public void shopSettingStopsAtTheFirstMissingFieldAndSetsTheHours() throws Exception {
        ShopSettingActivity a = settings("店-" + UUID.randomUUID());
        ((EditText) a.findViewById(R.id.et_shop_setting_phone)).setText("");
        // With only the phone cleared, the save stops at the phone toast instead of finishing.
        tap(a.findViewById(R.id.tv_shop_save));
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.tv_shop_setting_start_end_time));
        // Confirming the hours dialog without changing anything fills in 09:00-17:00.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("09:00-17:00", text(a, R.id.tv_shop_setting_start_end_time));
    }

    @Test
    public void aShopThatNeverSavedItsSettingsShowsNoHours() throws Exception {
        AppHost.signIn("D003");
        // No profile is seeded here, so the hours label must be empty.
        assertEquals("", text(AppHost.open(ShopSettingActivity.class, null), R.id.tv_shop_setting_start_end_time));
    }

    @Test
    public void shopRemarkReturnsTheEditedRemarkWithCode110() {
        Bundle b = new Bundle();
        // The "remark" extra prefills the field.
        b.putString("remark", "老店");
        ShopRemarkActivity a = AppHost.open(ShopRemarkActivity.class, b);
        assertEquals("老店", text(a, R.id.et_shop_remark));
        ((EditText) a.findViewById(R.id.et_shop_remark)).setText("老店，周日休息");
        tap(a.findViewById(R.id.tv_shop_remark_save));
        // Saving sets result code 110 and returns the edited text under the same "remark" key.
        assertEquals(110, shadowOf(a).getResultCode());
        assertEquals("老店，周日休息", shadowOf(a).getResultIntent().getStringExtra("remark"));
    }

    @Test
    public void shopAddressReturnsThePassedCoordinatesWithCode102() throws Exception {
        AppHost.signIn();
        Bundle b = new Bundle();
        b.putDouble("lat", 30.27);
        b.putDouble("lng", 120.15);
        ShopAddressActivity a = AppHost.open(ShopAddressActivity.class, b);
        tap(a.findViewById(R.id.tv_shop_address_ok));
        Intent result = shadowOf(a).getResultIntent();
        // Confirming returns code 102 with the passed coordinates unchanged. The doubles are
        // compared within 1e-9.
        assertEquals(102, shadowOf(a).getResultCode());
        assertEquals(30.27, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(120.15, result.getDoubleExtra("lng", 0), 1e-9);
    }
}
