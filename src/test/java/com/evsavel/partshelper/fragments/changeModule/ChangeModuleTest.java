/*
 * Covers the three tabs of ChangeModuleActivity: its home, the data tab and the mine tab. host
 * signs in with no permissions, opens the activity and taps the tab at the given index. page finds
 * that tab's fragment view, and tap clicks after a one-second clock step and then idles. Results
 * are read from the intent Robolectric records as next started and from toasts through toast. For
 * the speech switch, they are read from a SetSpeechActivity opened after signing in again.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.ChangeModuleActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.WebConfig;
import com.evsavel.partshelper.activitys.mine.AboutCompanyActivity;
import com.evsavel.partshelper.activitys.mine.ShopQRCodeActivity;
import com.evsavel.partshelper.qwj.ui.SetSpeechActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeModuleTest {

    private static ChangeModuleActivity host(int tab) throws Exception {
        AppHost.signIn();
        ChangeModuleActivity a = AppHost.open(ChangeModuleActivity.class, null);
        // Tab 0 is already shown when the activity opens, so only later tabs are tapped. The tabs
        // are the children of the first child of commonTabLayout.
        if (tab > 0) tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(tab));
        return a;
    }

    private static View page(ChangeModuleActivity a, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type, or fails with an AssertionError that
        // names the type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    /** The latest toast's text, also when utilcode's ToastUtils shows it in its own view. */
    private static String toast() {
        // When no toast was shown, or the toast has no custom view, the text comes from
        // ShadowToast. Otherwise the first text found in the toast's own view is used.
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return AppHost.texts(t.getView()).get(0);
    }

    @Test
    public void homeKeepsAnUnsubscribedModuleClosed() throws Exception {
        // Without a subscription the marketing tile toasts one message, and without permissions
        // the operate tile toasts another. Neither starts an activity.
        ChangeModuleActivity a = host(0);
        tap(page(a, ChangeModuleHomeFragment.class).findViewById(R.id.layout_manage_marketing));
        assertEquals("您尚未开通该模块，如需开通，请联系您的销售经理", toast());
        tap(page(a, ChangeModuleHomeFragment.class).findViewById(R.id.layout_manage_operate));
        assertEquals("您没有访问权限", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void dataTabOpensTheCarModelPages() throws Exception {
        ChangeModuleActivity a = host(1);
        tap(page(a, DataHomeFragment.class).findViewById(R.id.layout_img_vin_car_model));
        // The data tab's car-model tile starts a screen whose webUrl extra equals
        // WebConfig.sCarModel.
        assertEquals(WebConfig.sCarModel, shadowOf(a).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void mineTabPassesTheLoadedShopInfoToTheShopQrCode() throws Exception {
        ChangeModuleActivity a = host(2);
        View mine = page(a, ChangeModuleMineFragment.class);
        tap(mine.findViewById(R.id.tv_mine_shop_QRCode));
        Intent qr = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The shop QR screen receives the mine tab's loaded info as the mineBasicInfoBean
        // serializable extra, and the about entry starts AboutCompanyActivity.
        assertNotNull(qr.getSerializableExtra("mineBasicInfoBean"));
        tap(mine.findViewById(R.id.tv_mine_about));
        assertEquals(AboutCompanyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSpeechSwitchIsTheAccountsAtTheNextSignIn() throws Exception {
        ChangeModuleActivity a = host(2);
        // The first tap must switch speech off and the second must switch it on again, as shown by
        // the toast text. After each tap, signing in again and opening SetSpeechActivity must show
        // the box in that same state.
        for (boolean on : new boolean[]{false, true}) {
            tap(page(a, ChangeModuleMineFragment.class).findViewById(R.id.txt_speech));
            Activity speech = AppHost.start(shadowOf(a).getNextStartedActivity());
            tap(speech.findViewById(R.id.cb_speech));
            assertEquals(on ? "语音播报已开启" : "语音播报已关闭", toast());
            AppHost.signIn();
            CheckBox reopened = AppHost.open(SetSpeechActivity.class, null).findViewById(R.id.cb_speech);
            assertEquals(on, reopened.isChecked());
        }
    }
}
