/*
 * Shows a web page in a WebView with a title bar and a progress bar. getBundleExtras stores the
 * url, title and type extras. initData then either loads url directly or asks OtherPresenter for
 * an address by type, and loadData loads that address when the "manage" reply arrives. Back walks
 * the WebView history first, and the WebView is destroyed with the screen.
 */
package com.evsavel.partshelper.qwj.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OtherPresenter;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Web page screen. Loads the "url" extra, or, without one, asks the server for the address of the
 * report named by the "type" extra. The "title" extra heads the page.
 */
public class BaseWebActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    MyTitleBar titleBar;
    ProgressBar progressBar;
    WebView webView;

    private String url;
    private String title;
    private String type;

    /**
     * The views are looked up before super.onCreate because initData, which runs from there, uses
     * titleBar and webView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_web);
        titleBar = findViewById(R.id.titleBar);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each missing extra leaves its field null.
        url = extras.getString("url");
        title = extras.getString("title");
        type = extras.getString("type");
    }

    @Override
    protected void initData() {
        titleBar.setTitle(StringUtils.null2Length0(title));
        setWebSetting();
        // url wins over type; with neither given, nothing is loaded and the page stays empty.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!StringUtils.isEmpty(type)) {
            // The answer comes back in loadData under "manage".
            mvpPresenter.reportUrl(type);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {
        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage let script-driven pages run, and a wide viewport with
        // overview mode zooms out so the page's full width fits the screen.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLoadsImagesAutomatically(true);
        // Links open inside this page instead of an outside browser. The load bar goes when the
        // page has finished, loaded or failed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar follows load progress, for example 40 shows it at 40, and it hides once
                // progress reaches 100, even before onPageFinished fires.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object o, String apiName) {
        // Replies for any other apiName are ignored; a null or empty "manage" reply shows a
        // message dialog instead of loading a page.
        switch (apiName) {
            case "manage":
                if (o != null && !StringUtils.isEmpty(o.toString())) {
                    url = o.toString();
                    webView.loadUrl(url);
                } else {
                    showTextDialog("暂无报表地址");
                }
                break;
        }
    }

    @Override
    public void loadFail(String error, String apiName) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history before it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its resources, so it must not be touched after this line.
        webView.destroy();
        super.onDestroy();
    }
}
