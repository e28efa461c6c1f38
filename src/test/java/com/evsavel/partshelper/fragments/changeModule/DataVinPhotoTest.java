/*
 * Follows a VIN from a photo on the data tab of ChangeModuleActivity through to VINQueryActivity.
 * The test grants camera and storage permissions, switches to tab index 1 and taps the VIN photo
 * tile of the DataHomeFragment. It then hands the activity to MallVinScanTest.scan along with a
 * VIN text. The activity that scan returns must start VINQueryActivity, which is launched so its
 * result line can be read.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.ChangeModuleActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.vin.VINQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.evsavel.partshelper.fragments.parts_mall.MallVinScanTest.scan;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataVinPhotoTest {

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void aVinReadFromAPhotoOnTheDataHomeOpensTheDataVinQuery() throws Exception {
        AppHost.signIn();
        // Granted to the application before any tap, so the photo flow's permission checks see
        // these permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChangeModuleActivity a = AppHost.open(ChangeModuleActivity.class, null);
        tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(1));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DataHomeFragment) tap(f.getView().findViewById(R.id.layout_img_vin_photo));
        }
        // scan returns the activity whose next started intent is checked here.
        Intent query = shadowOf(scan(a, "lsvam4187c2185002")).getNextStartedActivity();
        assertEquals(VINQueryActivity.class.getName(), query.getComponent().getClassName());
        Activity shown = AppHost.start(query);
        // The lower-case VIN passed to scan is shown in upper case after the "VIN：" label.
        assertEquals("VIN：LSVAM4187C2185002", ((TextView) shown.findViewById(R.id.tv_vin_result)).getText().toString());
    }
}
