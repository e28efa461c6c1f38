/*
 * Stand-in for com.just.agentweb.WebViewClient (web view wrapper library, not served): the system
 * web view client, which AgentWeb sets on its web view.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
