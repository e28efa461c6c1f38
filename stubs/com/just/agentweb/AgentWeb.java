/*
 * Stand-in for com.just.agentweb.AgentWeb (web view wrapper library, not served). Builds an
 * android.webkit.WebView with JavaScript on, puts it (with an optional progress line on top) into
 * the given parent and loads the URL; only the builder chain and accessors the app calls.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1aad19");
    private static final int DEFAULT_INDICATOR_HEIGHT_DP = 2;

    private final ViewGroup mParent;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle();
    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.mActivity;
        mParent = builder.mParent;
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        // Only JavaScript and DOM storage are switched on in this stub, unlike the library, whose
        // default settings also configure caching, zoom, file access and more.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient());

        mFrame = new FrameLayout(activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.mIndicator) {
            mIndicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setProgressTintList(ColorStateList.valueOf(builder.mIndicatorColor));
            int height = (int) (builder.mIndicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.max(height, 1), Gravity.TOP));
        } else {
            mIndicator = null;
        }
        mWebView.setWebChromeClient(new ChromeClient(builder.mWebChromeClient));
        mParent.addView(mFrame, builder.mLayoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /** Back goes back in the page history while there is one; true when the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private void go(String url) {
        mWebView.loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }

    /** Moves the progress line and hands progress and file chooser calls on to the app's client. */
    private final class ChromeClient extends android.webkit.WebChromeClient {
        private final android.webkit.WebChromeClient mClient;

        ChromeClient(android.webkit.WebChromeClient client) {
            mClient = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (mClient != null) {
                mClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (mClient != null) {
                return mClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private int mIndicatorColor = DEFAULT_INDICATOR_COLOR;
        private int mIndicatorHeightDp = DEFAULT_INDICATOR_HEIGHT_DP;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;

        private AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        /** @param heightDp the progress line's height in dp */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicator = true;
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * In this stub the web view is already built in the AgentWeb constructor, so ready does
         * nothing; in the library, ready is the step that sets the web view up.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.go(url);
            return mAgentWeb;
        }
    }

    public final class WebLifeCycle {
        public void onResume() {
            mWebView.onResume();
        }

        public void onPause() {
            mWebView.onPause();
        }

        /** Takes the web view out of its parent and frees it. */
        public void onDestroy() {
            mParent.removeView(mFrame);
            mWebView.stopLoading();
            mWebView.destroy();
        }
    }

    public final class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public final class JsAccessEntrace {
        /** Calls the page's function by name with the given strings as quoted arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    js.append('\'').append(String.valueOf(params[i]).replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                }
            }
            js.append(')');
            mWebView.evaluateJavascript(js.toString(), null);
        }
    }
}
