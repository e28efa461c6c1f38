/*
 * Shows a web page whose address comes from the server and, once the user follows a link on it,
 * asks the server whether signing is complete. setSignData runs from initData, fetches the path
 * with queryMineSign and loads it into an AgentWeb view inside layoutSign. webViewClient blocks
 * every link the page tries to follow and calls signStatus instead. signStatus either opens
 * WithdrawActivity with the four values read in getExtras or just closes this screen. mAgentWeb
 * exists only after the first request succeeds, so each lifecycle hook checks it for null.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MineSignBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_sign)
    LinearLayout layoutSign;

    private AgentWeb mAgentWeb;
    /**
     * Holds the last answer from querySignStatus and stays false until that request succeeds.
     */
    private boolean isSign = false;
    private BaseObserver<MineSignBean> mineSignObserver;
    private BaseObserver<Object> mSignStatusObserver;
    private String pathUrl;
    private Intent intent;
    private double currentMoney;
    private String minMoney;
    private String cashOutMoney;
    private String rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so titleBar and
        // layoutSign are already assigned when the base class carries on.
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // A missing "account" extra gives 0 and missing string extras give null; all four are
        // forwarded unchanged.
        currentMoney = intent.getDoubleExtra("account", 0);
        minMoney = intent.getStringExtra("minMoney");
        rate = intent.getStringExtra("rate");
        cashOutMoney = intent.getStringExtra("cashOutMoney");
    }

    @Override
    protected void initData() {
        setSignData();
    }

    /**
     * Asks the server for the sign status, running the request on an io thread and delivering the
     * result on the main thread.
     */
    private void signStatus() {
        mSignStatusObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                // The result must be a Boolean, and true means signing is done.
                isSign = (Boolean) object;
                if (isSign) {
                    // Passes the same four values under the same keys, then finishes so that back
                    // does not return to this page.
                    Intent intent = new Intent(SignActivity.this, WithdrawActivity.class);
                    intent.putExtra("account", currentMoney);
                    intent.putExtra("minMoney", minMoney);
                    intent.putExtra("cashOutMoney", cashOutMoney);
                    intent.putExtra("rate", rate);
                    startActivity(intent);
                    finish();
                } else {
                    // When not signed, the page closes without going on to withdraw.
                    finish();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().querySignStatus()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSignStatusObserver);

    }

    private void setSignData() {
        mineSignObserver = new BaseObserver<MineSignBean>(this, true) {
            @Override
            public void onSuccess(MineSignBean mineSignBean) {
                // The server's path is the page to load. AgentWeb is built only here, so mAgentWeb
                // stays null if this request fails.
                pathUrl = mineSignBean.getPath();
                Log.e("onSuccess: ", pathUrl);
                // The web view fills layoutSign and uses webViewClient, so links in the page are
                // routed to signStatus.
                mAgentWeb = AgentWeb.with(SignActivity.this)
                        .setAgentWebParent(layoutSign, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .setWebViewClient(webViewClient)
                        .createAgentWeb()
                        .ready()
                        .go(pathUrl);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryMineSign()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineSignObserver);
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

    /**
     * Both overloads call signStatus and return true, which stops the WebView from following the
     * link. Any navigation the page tries is treated as the end of signing.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            signStatus();
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            signStatus();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected void onPause() {
        // The page may not have loaded yet, so the web view is paused only if it exists.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Each observer or the web view may be null if its request was never made or failed, hence
        // the separate checks.
        super.onDestroy();
        if (mSignStatusObserver != null)
            mSignStatusObserver.destroy();
        if (mineSignObserver != null)
            mineSignObserver.destroy();
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
    }

}
