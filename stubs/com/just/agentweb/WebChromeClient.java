/*
 * Stand-in for com.just.agentweb.WebChromeClient (web view wrapper library, not served): the
 * system chrome client, whose progress and file chooser calls AgentWeb hands on to it.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
