/*
 * Checks the card-scanning screen. The first test fills in a recognised result and submits it,
 * then expects the activity to finish with result code 666 and the text's lines joined by commas.
 * The second taps the album button and expects a chooser that wraps a pick intent. It then taps
 * the back layout and expects the screen to finish.
 */
package com.kernal.passportreader.sdk;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardsCameraTest {

    @Test
    public void aRecognisedLicenceGoesBackToTheCallerWithCode666() throws Exception {
        AppHost.signIn();
        CardsCameraActivity a = AppHost.open(CardsCameraActivity.class, null);
        // The scanner row is the camera layout's last child: its first child is the text field and
        // its second is the button that submits the text.
        LinearLayout scanner = (LinearLayout) ((ViewGroup) a.findViewById(R.id.camera_layout))
                .getChildAt(((ViewGroup) a.findViewById(R.id.camera_layout)).getChildCount() - 1);
        ((EditText) scanner.getChildAt(0)).setText("号牌号码:浙A12345\n所有人:张三");
        scanner.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(666, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // Each line of the text ends in a comma in the result: "号牌号码:浙A12345\n所有人:张三" becomes
        // "号牌号码:浙A12345,所有人:张三,".
        assertEquals("号牌号码:浙A12345,所有人:张三,", result.getStringExtra("content"));
        // The default passed is true, so the check fails when the extra is missing instead of
        // passing on the default.
        assertFalse(result.getBooleanExtra("import", true));
    }

    @Test
    public void theAlbumButtonAsksForAPictureToRecognise() throws Exception {
        AppHost.signIn();
        CardsCameraActivity a = AppHost.open(CardsCameraActivity.class, null);
        a.findViewById(R.id.img_camera_photo).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        a.findViewById(R.id.layout_back).performClick();
        assertTrue(a.isFinishing());
    }
}
