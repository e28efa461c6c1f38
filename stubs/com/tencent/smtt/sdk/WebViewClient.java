/*
 * Stand-in for com.tencent.smtt.sdk.WebViewClient (X5 web kernel SDK, not served). The X5
 * WebView hands its calls on from the system WebView's client.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** Returning false lets the web view load the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
