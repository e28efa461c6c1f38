/*
 * Hosts a full-screen AgentWeb page whose address is chosen from the launching intent, and lets
 * that page call back into native code through AndroidInterface. getExtras resolves the URL, and
 * initData builds the web view inside layoutWeb and loads it. The key and lifecycle overrides
 * forward to AgentWeb once it exists.
 */
package com.evsavel.partshelper.activitys.data_specialist.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.WebConfig;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.just.agentweb.AgentWeb;

/**
 * Description: WEB页面
 */
public class DataSpecialistWebActivity extends BaseActivity {
    private Intent mIntent;
    private String mPathUrl;


    private AgentWeb mAgentWeb;
    private String vin_type;
    private String vin_result;

    ConstraintLayout layoutWeb;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_specialist_web);
        // ButterKnife.bind fills layoutWeb by searching the window's decor view, so it has to come
        // after setContentView.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mPathUrl = mIntent.getStringExtra("webUrl");
        vin_type = mIntent.getStringExtra("vin_type");
        vin_result = mIntent.getStringExtra("vin_result");
        // Resolution starts from "webUrl". vin_type can then swap in a fixed page, and vin_result
        // together with a matching vin_type can swap in a search URL. Example: "vin_input" with a
        // result still loads sVin, because the second switch has no such case; "vin_scan" with no
        // result keeps webUrl.
        if (vin_type != null) {
            switch (vin_type) {
                case "vin_query_info":
                    mPathUrl = WebConfig.sVinHistory;
                    break;
                case "vin_input":
                    mPathUrl = WebConfig.sVin;
                    break;
            }
        }
        if (vin_result != null) {
            switch (vin_type) {
                case "vin_scan":
                case "vin_image":
                    // sVinSearch gets the result first and the web token second.
                    mPathUrl = String.format
                            (WebConfig.sVinSearch, StringUtils.getNullOrString(vin_result), WebConfig.sWebToken);
                    break;
                case "model_vin_image":
                    // Builds the EPC home page address with the API base, token, user id and the
                    // result as query parameters.
                    mPathUrl = ShareUtils.getEpcWebAppUrl() +
                            "pages/mobile/homePage?" +
                            "url=" + RetrofitUtil.epcAppUrl +
                            "&token=" + ShareUtils.getToken() +
                            "&uid=" + ShareUtils.getUserId() +
                            "&Vin=" + StringUtils.getNullOrString(vin_result);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutWeb, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.app), 1)
                .createAgentWeb()
                .ready()
                .go(mPathUrl);
        // Registered as "android", so page scripts reach AndroidInterface as window.android, with
        // this activity as its context.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first; a key it handles never reaches the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // mAgentWeb exists only after initData, hence the null checks in these lifecycle forwards.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
