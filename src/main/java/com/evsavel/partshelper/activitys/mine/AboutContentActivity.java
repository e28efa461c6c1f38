/*
 * Shows one legal page in an embedded AgentWeb browser. getExtras reads the "type" extra to pick
 * the title and a page path appended to RetrofitUtil.baseUrl, and initData loads that URL into
 * layoutContent. Pause, resume and destroy events are passed on to the web view's lifecycle.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.just.agentweb.AgentWeb;

public class AboutContentActivity extends BaseActivity {
    MyTitleBar titleBar;
    LinearLayout layoutContent;
    // 打开界面的类型
    private int type = 0;
    private Intent mIntent;
    private String pathUrl = "";
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_content);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // A missing extra defaults to 0, the privacy policy; any value other than 0, not only 1,
        // selects the service agreement.
        type = mIntent.getIntExtra("type", 0);
        if (type == 0) {
            titleBar.setTitle("隐私政策");
            pathUrl = RetrofitUtil.baseUrl + "static/view/privacyPolicy.html";
        } else {
            titleBar.setTitle("服务协议");
            pathUrl = RetrofitUtil.baseUrl + "static/view/serviceAgreement.html";
        }
    }

    @Override
    protected void initData() {
        // Builds a web view that fills layoutContent, with a blue progress indicator of height 1,
        // and loads pathUrl. This depends on getExtras having set pathUrl beforehand.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(this.getResources().getColor(R.color.blue),1)
                .createAgentWeb()
                .ready()
                .go(pathUrl);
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
    protected void onPause() {
        // mAgentWeb stays null until initData builds it, hence the null checks in these lifecycle
        // hooks.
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
        // Here the web view is destroyed after the superclass's onDestroy, while pause and resume
        // are passed on before calling super.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
