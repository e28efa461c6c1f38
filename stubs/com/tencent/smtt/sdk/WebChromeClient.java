/*
 * Stand-in for com.tencent.smtt.sdk.WebChromeClient (X5 web kernel SDK, not served). The X5
 * WebView hands its calls on from the system WebView's chrome client.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
