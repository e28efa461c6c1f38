/*
 * Shows a web page from the "webUrl" extra in an AgentWeb view and connects it to native code. The
 * connections are a JavaScript object named "android", four script calls after each page load, an
 * image picker for the page's file inputs and an address result passed back into the page. When a
 * "type" extra is present, a title bar is shown whose right action opens
 * OperateCheckPushReportActivity with the same id, URL and type. Picker results come back through
 * onActivityResult, which answers whichever file callback is pending and then clears it. Lifecycle
 * events are forwarded to AgentWeb.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.web.AndroidInterface;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckPushReportActivity;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class SalesPromotionWebActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar        titleView;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    private AgentWeb        mAgentWeb;
    private Intent          mIntent;
    private String          webUrl = "";
    private           ValueCallback<Uri>    mValueCallback;
    /**
     * Array callback from onShowFileChooser. onActivityResult checks it before mValueCallback.
     */
    private           ValueCallback<Uri[]>  mFilePathCallback;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int RESULT_CODE = 10000;
    private String id;
    private String intentType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, so titleView and layoutContent are
        // already set if the base class calls getExtras, initData or setListener from there.
        setContentView(R.layout.activity_about_content);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
        webUrl = mIntent.getStringExtra("webUrl");
        intentType = mIntent.getStringExtra("type");
    }

    @Override
    protected void initData() {
        titleView.setVisibility(View.GONE);
        // The title bar stays hidden unless a type was passed. "construct" picks one report title,
        // and any other value picks the other.
        if (!StringUtils.isEmpty(intentType)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setRightTextResource("发给车主");
            titleView.setRightTextColor(getResources().getColor(R.color.app));
            titleView.setTitle(intentType.equals("construct")?"完工报告":"施工报告");
        }
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layoutContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator(getResources().getColor(R.color.blue), 1)//设置 进度条颜色 与 高度
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // Page scripts can reach AndroidInterface through the global name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb,this));

    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("url", webUrl);
                bundle.putString("type",intentType);
                Intent intent = new Intent(SalesPromotionWebActivity.this, OperateCheckPushReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {

        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);
            // Runs after every finished page load, not only the first, so each navigation calls
            // these four page functions again. The last one passes the operate permission from
            // ShareUtils.
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAddress");
            mAgentWeb.getJsAccessEntrace().quickCallJs("backToHome");
            mAgentWeb.getJsAccessEntrace().quickCallJs("LoginOut");
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAndroid", ShareUtils.getOperatePermission());
        }

    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        /** 旧版 WebView 选择文件时的回调 */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        // The openFileChooser overloads are not overrides, because older WebView versions find
        // them by signature. Each overload only stores its callback and opens the picker.
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            openImageActivity();
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            openImageActivity();
            // Returning true tells WebView that the app will answer filePathCallback, which
            // onActivityResultAboveL does even on cancel by passing null.
            return true;
        }
    };

    /**
     * 调起系统相册，选择图片
     */
    private void openImageActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), RESULT_CODE);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb!=null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb!=null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // AgentWeb is destroyed after the base class's onDestroy, while pause and resume reach it
        // before the base call.
        super.onDestroy();
        if (mAgentWeb!=null)
            mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // AgentWeb gets the key first, and only keys it does not consume fall through to the
        // default handling.
        if (mAgentWeb.handleKeyEvent(keyCode,event)) {
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 260 carries an address whatever the request code. The bean is serialized
        // twice so the page receives a quoted string: an object {"a":1} becomes "{\"a\":1}" inside
        // getAppAddressInfo(...).
        if (resultCode == 260){
            PartsMallReceivingGoodsBean.ItemsBean serializableExtra = (PartsMallReceivingGoodsBean.ItemsBean)data.getSerializableExtra("addressBean");
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAppAddressInfo("+new Gson().toJson(new Gson().toJson(serializableExtra))+")");
        }
        if (requestCode == RESULT_CODE) {
            // Nothing is pending when the page did not ask for a file, so the result is ignored.
            if (null == mValueCallback && null == mFilePathCallback) {
                return;
            }
            // A cancelled or empty result becomes null, which still answers the callback.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(result);
                // Cleared after answering, so a later picker result cannot reach a callback that
                // has already been used.
                mValueCallback = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with a single URI, so
                // multiple picks are kept only when getDataString returns null.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Null results, on cancel or without data, are passed on as well, and the callback is
        // cleared afterwards.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }
}
