/*
 * Shows the points-rule web page inside this screen's layout through AgentWeb, loading a fixed
 * path on the ERP base URL. The pause, resume and destroy events of the screen are forwarded to
 * AgentWeb's web lifecycle so the page pauses and is released with the activity. A presenter is
 * created, but both callbacks are empty, so no results are handled here.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.views.MyTitleBar;
import com.just.agentweb.AgentWeb;

public class PointIntegralRuleActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_integral_rule)
    LinearLayout layoutIntegralRule;

    private AgentWeb mAgentWeb;

    /**
     * The URL is built once from ErpRetrofitUtil.baseUrl when the activity is created.
     */
    private String pathUrl = ErpRetrofitUtil.baseUrl + "prints/print/integral-rule?source=1";

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_integral_rule);
        // Unlike the list screen, this one binds its views explicitly, before super.onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The web view fills layoutIntegralRule and shows a 1-unit progress indicator in the app
        // colour.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutIntegralRule, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator( getResources().getColor(R.color.app),1)
                .createAgentWeb()
                .ready()
                .go(pathUrl);
    }

    @Override
    public void loadData(Object data, String type) {
    }

    @Override
    public void loadFail(String err, String type) {
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleBar.setLeftLayoutClickListener(view -> finish());
    }

    @Override
    protected void onPause() {
        // The web view is paused before, and resumed before, the activity's own pause and resume
        // handling. The null checks cover the case where initData has not created mAgentWeb.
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
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
