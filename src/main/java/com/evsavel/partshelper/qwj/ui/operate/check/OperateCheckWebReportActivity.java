/*
 * Shows a check report in a WebView and lets the user forward it. The extras give the report id
 * and whether the send bar is visible. initData then places the title below the transparent status
 * bar, sets up the WebView and loads the report URL built from the id. A progress dialog stays up
 * until the page reports full progress, and the send button passes the same id and URL on to
 * OperateCheckPushReportActivity.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

public class OperateCheckWebReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.layout_web)
    WebView webLayout;
    @BindView(R.id.layout_send)
    LinearLayout sendLayout;

    /**
     * id comes from the "id" extra and feeds both the URL and the send screen; webUrl is kept so
     * the send screen receives exactly the address that was loaded.
     */
    private String id,webUrl;
    /**
     * Defaults to true, so the send bar shows unless the caller passes "isShow" as false.
     */
    private boolean isShowSend=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_web_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id"))//id
            id = extras.getString("id");
        if (extras.containsKey("isShow"))
            isShowSend = extras.getBoolean("isShow");
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and the window does not fit it, so content draws under it;
        // the title gets a top margin equal to the status bar height to sit below it. The cast
        // assumes the title's parent is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        if(isShowSend){sendLayout.setVisibility(View.VISIBLE);}
        else {sendLayout.setVisibility(View.GONE);}


        setWebSetting();
        // This dialog is closed only by the progress callback in setWebSetting once loading
        // reaches 100.
        showProgressDialog("加载中");
        // With id "42" this gives shareUrl + "carOwner/Report/42?noAuth=true&hideHeader=true"; a
        // missing id puts the text "null" in the path.
        webUrl=RetrofitUtil.shareUrl+"carOwner/Report/" + id + "?noAuth=true&hideHeader=true";
        webLayout.loadUrl(webUrl);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {//设置webview的属性
        WebSettings webSetting = webLayout.getSettings();
        webSetting.setJavaScriptEnabled(true);  //是否支持JS
        webSetting.setSupportZoom(false);  //是否支持缩放
        webSetting.setBuiltInZoomControls(false); //是否显示缩放按钮
        webSetting.setDisplayZoomControls(false);
        webSetting.setLoadsImagesAutomatically(true); //是否自动加载图片
        webLayout.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100, and only the final value dismisses the loading
                // dialog.
                if (newProgress == 100) {
                    cancelProgressDialog();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.txt_send})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped before any navigation.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.txt_send://发送报告
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("url", webUrl);
                readyGo(OperateCheckPushReportActivity.class, bundle);
                break;
        }
    }

    /**
     * Presenter results are ignored, because the report is fetched by the WebView rather than
     * through the presenter.
     */
    @Override
    public void loadData(Object object, String type) {

    }

    @Override
    public void loadFail(String from, String msg) {

    }
}
