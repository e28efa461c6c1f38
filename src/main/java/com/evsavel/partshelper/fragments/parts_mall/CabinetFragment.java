/*
 * Loads a web page into layoutContent through AgentWeb each time the fragment resumes or is shown
 * again. When the static PartsMallMainActivity.isMallShowIndex equals 4, it first makes the status
 * bar transparent with dark icons and moves the title bar down by the status bar height. onResume
 * and onHiddenChanged both go through onConnect, which always ends in setContent. setContent
 * destroys any earlier AgentWeb before it builds a new one, so every return reloads the page from
 * scratch.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

public class CabinetFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Created on the first onConnect that sees index 4 and then reused, and init() runs again on
     * each such call.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Null until the first setContent, and replaced on every later one.
     */
    private AgentWeb mAgentWeb;
    private String pathUrl = "";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide/show switch between fragments does not reach onResume, so showing the fragment
        // again is handled here.
        if (!hidden) {
            onConnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onConnect();
    }

    private void onConnect() {
        if (PartsMallMainActivity.isMallShowIndex == 4) {
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this);
            }
            mImmersionBar
                    .transparentStatusBar()
                    .fitsSystemWindows(false)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            // The margin equals the status bar height because the bar is transparent and
            // fitsSystemWindows is false. The cast assumes the title bar's parent is a
            // LinearLayout.
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(getActivity());
            titleBar.setLayoutParams(layoutParams);
        }
        setContent();
    }

    private void setContent() {
        // String.replace removes every "/#/" in webUrl, not only the first one. A value without it
        // is loaded unchanged.
        pathUrl = RetrofitUtil.webUrl.replace("/#/", "");
        Log.e("onSuccess: ", pathUrl);
        // The old views are removed and the old instance destroyed first, otherwise a second web
        // view would be added to the same parent.
        if (mAgentWeb != null) {
            layoutContent.removeAllViews();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getActivity().getResources().getColor(R.color.blue), 1)
                .createAgentWeb()
                .ready()
                .go(pathUrl);
    }

    /**
     * This fragment reads no extras and sets up no data or listeners of its own.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_cabinet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

}
