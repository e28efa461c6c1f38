/*
 * Checks which URL DataSpecialistWebActivity loads for given extras, reading the last loaded URL
 * from the shadow of the first WebView found in its window.
 */
package com.evsavel.partshelper.activitys.data_specialist.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.WebConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null if there is
     * none.
     */
    static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = web(((ViewGroup) view).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Reads extras as alternating key and value strings and opens a fresh screen for each call.
     */
    static String opened(String... extras) {
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) b.putString(extras[i], extras[i + 1]);
        DataSpecialistWebActivity screen = AppHost.open(DataSpecialistWebActivity.class, b);
        return shadowOf(web(screen.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void webPageLoadsThePassedUrlOrTheOneItsVinTypeNames() throws Exception {
        AppHost.signIn();
        // An explicit webUrl is loaded unchanged.
        assertEquals(WebConfig.sCarModel, opened("webUrl", WebConfig.sCarModel));
        // vin_type "vin_query_info" selects the history page.
        assertEquals(WebConfig.sVinHistory, opened("vin_type", "vin_query_info"));
        // vin_type "vin_scan" fills the sVinSearch format with the VIN, then the web token, in
        // that order.
        assertEquals(String.format(WebConfig.sVinSearch, "LFV3A23C0G3000005", WebConfig.sWebToken),
                opened("vin_type", "vin_scan", "vin_result", "LFV3A23C0G3000005"));
    }
}
