/*
 * Walks the VIN scan from the parts mall home. The home's scan icon starts a camera screen for a
 * result, and scan fills that screen's first text field and confirms. The camera screen then
 * starts the VIN query, which must show the typed VIN in upper case. scan is public and static and
 * works from any screen that has just requested a scan, since it reads the caller's last request
 * for a result.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.home.vin.VINQueryActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.tab;
import static com.evsavel.partshelper.fragments.parts_mall.MallTabsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallVinScanTest {

    /** Opens the VIN camera (or photo) screen the caller asked for, types what it would read and confirms; returns the camera. */
    public static Activity scan(Activity caller, String vin) {
        // Takes the intent the caller last started for a result and runs that screen.
        Activity camera = AppHost.start(shadowOf(caller).getNextStartedActivityForResult().intent);
        View root = camera.getWindow().getDecorView();
        ((EditText) find(EditText.class, root)).setText(vin);
        tap(MallTabsTest.find(root, "确定"));
        return camera;
    }

    /**
     * Makes the same walk as MallTabsTest.find, but matches by view type.
     */
    private static View find(Class<?> type, View view) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(type, ((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aVinScannedFromTheMallHomeOpensTheMallsVinQuery() throws Exception {
        AppHost.signIn("A001");
        // Camera and storage permissions are granted first, so tapping the scan icon reaches the
        // camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PartsMallMainActivity main = AppHost.open(PartsMallMainActivity.class, null);
        tap(tab(main, "查适配", HomeFragment.class).getView().findViewById(R.id.img_vin_scan));
        Intent query = shadowOf(scan(main, "lsvam4187c2185001")).getNextStartedActivity();
        assertEquals(VINQueryActivity.class.getName(), query.getComponent().getClassName());
        Activity shown = AppHost.start(query);
        // The lower-case lsvam4187c2185001 typed on the camera screen must reach the query field
        // upper-cased.
        assertEquals("LSVAM4187C2185001", ((EditText) shown.findViewById(R.id.et_vin_result)).getText().toString());
    }
}
