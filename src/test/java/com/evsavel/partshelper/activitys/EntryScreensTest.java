/*
 * Starts single screens with given extras, or the whole launch after signing in, and checks which
 * screen comes up, what the title bar shows, and the result code and data each screen returns. The
 * helpers build picture lists as extras, read the first title-bar text and tap the title bar's
 * right-hand child.
 */
package com.evsavel.partshelper.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.shop.ShopAddressActivity;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.fragments.parts_mall.MallFragment;
import com.evsavel.partshelper.views.MyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {

    /**
     * Builds count pictures with distinct paths; current is a zero-based index, so pictures(3, 2)
     * shows the third of three, titled "3/3".
     */
    private static Bundle pictures(int count, int current) {
        ArrayList<PictureBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PictureBean p = new PictureBean();
            p.setPath("/sdcard/p" + i + ".jpg");
            list.add(p);
        }
        Bundle b = new Bundle();
        b.putSerializable("imagesUrl", list);
        b.putInt("current", current);
        return b;
    }

    private static String title(Activity a) {
        // The title is the first visible text found under the title bar.
        return AppHost.texts(a.findViewById(R.id.titleBar)).get(0);
    }

    private static void tapRight(Activity a) {
        // Moving the clock a second ahead makes the tap count as a new click rather than a repeat
        // of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((MyTitleBar) a.findViewById(R.id.titleBar)).getChildAt(2).performClick();
    }

    @Test
    public void aSignedInShopStartsAtTheMallMainScreen() throws Exception {
        // With a stored sign-in, the launch passes through the screens that finish themselves to
        // the mall main screen.
        AppHost.signIn();
        assertEquals(PartsMallMainActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void baseFragmentActivityBindsViewsBeforeInitDataFillsTheTabs() throws Exception {
        AppHost.signIn();
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MallFragment && f.isVisible()));
        assertTrue(AppHost.texts(main.findViewById(R.id.commonTabLayout)).contains("我的"));
    }

    @Test
    public void baseActivityClosesTheShopMapWhenLocationIsRefused() throws Exception {
        AppHost.signIn();
        ShopAddressActivity map = AppHost.open(ShopAddressActivity.class, null);
        // The map screen starts a permission-asking screen, which is run here so it can receive
        // the refused result.
        Activity ask = AppHost.start(shadowOf(map).getNextStartedActivity());
        // Delivers a refused coarse-location result for request code 64 to the asking screen, then
        // declines in the dialog that follows.
        ask.onRequestPermissionsResult(64, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(map.isFinishing());
        // The toast text is read from the toast's own view rather than from getTextOfLatestToast.
        assertEquals("您拒绝了读取位置权限", AppHost.texts(ShadowToast.getLatestToast().getView()).get(0));
    }

    @Test
    public void fullScreenInputReturnsTheTrimmedTextWithCode102() {
        Bundle b = new Bundle();
        b.putString("title", "项目描述");
        b.putString("hint", "请尽量详细填写项目特点和效果...");
        b.putString("content", "");
        InputFullScreenActivity a = AppHost.open(InputFullScreenActivity.class, b);
        assertEquals("项目描述", title(a));
        ((EditText) a.findViewById(R.id.et_content)).setText("  四驱车型  ");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.tv_save).performClick();
        assertEquals(102, shadowOf(a).getResultCode());
        // The text was typed with surrounding spaces, so this shows they are trimmed before it is
        // returned.
        assertEquals("四驱车型", shadowOf(a).getResultIntent().getStringExtra("content"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pictureLookDeletesTheShownPictureAndReturnsTheRestWithCode101() {
        PictureLookActivity a = AppHost.open(PictureLookActivity.class, pictures(3, 2));
        assertEquals("3/3", title(a));
        tapRight(a);
        // Deleting the shown last picture leaves two and shows the new last one, 2/2.
        assertEquals("2/2", title(a));
        tapRight(a);
        // Two more deletes empty the list, which finishes the screen with the empty list as its
        // result.
        tapRight(a);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(101, shadowOf(a).getResultCode());
        assertTrue(((List<PictureBean>) result.getSerializableExtra("imagesUrl")).isEmpty());
    }

    @Test
    public void pictureViewHidesTheDeleteButtonAndSetsNoResult() {
        PictureViewActivity a = AppHost.open(PictureViewActivity.class, pictures(2, 1));
        MyTitleBar bar = a.findViewById(R.id.titleBar);
        assertEquals("2/2", title(a));
        // The right-hand delete area is not shown on this screen.
        assertFalse(bar.getChildAt(2).isShown());
        bar.getLeftLayout().performClick();
        assertTrue(a.isFinishing());
        // Leaving by the back area sets no result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
