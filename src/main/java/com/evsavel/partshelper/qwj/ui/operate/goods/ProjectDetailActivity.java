/*
 * Shows one service project's detail screen. The id from the launch extras is sent to
 * OperatePresenter.projectDetail on every onResume and on pull-to-refresh, and the presenter
 * answers through loadData or loadFail from ILoadView. A "detail" result is stored in detailObject
 * and copied into the labels, the wash-default switch and the price list adapter. The title bar's
 * right button hands the stored detail to AddProjectActivity. For unified-price projects flagged
 * by isSky, only a super shop holding permission F004 may edit. Nothing can be edited until the
 * first detail has arrived.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectPriceObject;
import com.evsavel.partshelper.qwj.adapter.operate.ProjectDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *项目详情
 */
public class ProjectDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * The view fields below are assigned by ProjectDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    MyTitleBar titleView;
    SpringView refreshLayout;
    TextView nameTxt;
    TextView codeTxt;
    TextView typeTxt;
    TextView bustypeTxt;
    TextView classifyTxt;
    TextView numberTxt;
    TextView checkPriceTxt;
    Switch switchView;
    TextView goodNameTxt;
    TextView goodCodeTxt;
    RecyclerView list;

    /**
     * Project id from the launch extras; it is the only key sent in the detail query.
     */
    private String id;
    /**
     * Created with the activity so initData can attach it before any data exists; loadData later
     * swaps its rows in.
     */
    private ProjectDetailAdapter adapter = new ProjectDetailAdapter();
    /**
     * Last detail received; it stays null until the first "detail" result, and the edit button
     * checks it for that.
     */
    private ProjectManageDetailObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view work the base class does in its own
        // onCreate finds this layout in place.
        setContentView(R.layout.activity_project_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The activity is passed twice; as the ILoadView it receives the presenter's results
        // through loadData and loadFail.
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // id stays null when the key is absent, and the later query then sends that null value.
        if(extras.containsKey("id")){
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        // Pull-to-refresh only: the footer is turned off because a single detail has no further
        // pages.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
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
                /**
                 * 连锁门店
                 * 1，分享过来的统一定价项目，分店没权限（F004）的点击编辑，弹toast提示：连锁共享统一定价项目，分店不可编辑
                 * 2，连锁总店和自建项目，点击编辑跳到编辑项目页面
                 * 非连锁门店
                 * 点击编辑跳转到编辑项目界面
                 */
                if(detailObject == null){
                    // Clicks made before the first detail result arrives are ignored.
                    return;
                }
                // Both flags must hold for the chain restriction. For example, a unified-price
                // project without isSky, or an isSky one without unified pricing, goes straight to
                // the editor in the else branch.
                if(detailObject.isUnifiedPricing() && detailObject.isSky()){
                    // Editing is allowed only when the shop is the super shop and the F004 operate
                    // permission is held; failing either check shows the toast.
                    if(ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")){
                        Bundle bundle = new Bundle();
                        // The whole loaded detail is passed as a Serializable under the "detail"
                        // key.
                        bundle.putSerializable("detail",detailObject);
                        readyGo(AddProjectActivity.class,bundle);
                    }else{
                        ToastUtils.showShort("连锁共享统一定价项目，分店不可编辑");
                    }
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail",detailObject);
                    readyGo(AddProjectActivity.class,bundle);
                }
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the same query without showLoading, since the pull header already
                // shows progress.
                projectDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh header is stopped before anything else; the null check covers a result
        // arriving after the views were unbound.
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (type){
            case "detail":
                // Only the "detail" tag is handled. The data is cast to ProjectManageDetailObject
                // and kept for the edit button.
                detailObject = (ProjectManageDetailObject) data;
                nameTxt.setText(detailObject.getItemName());
                codeTxt.setText("项目编码：" + detailObject.getItemCode());
                // The typeTxt badge is visible only for isSky projects.
                typeTxt.setVisibility(detailObject.isSky()? View.VISIBLE:View.GONE);
                bustypeTxt.setText("项目分类：" + detailObject.getCategorysName());
                classifyTxt.setText("业务类型：" + detailObject.getBizTag());
                numberTxt.setText(detailObject.getSortID());
                if(detailObject.isUnifiedPricing()){
                    checkPriceTxt.setText("统一定价");
                }else{
                    checkPriceTxt.setText("非统一定价");
                }
                switchView.setChecked(detailObject.isWashDefault());
                ArrayList<ProjectPriceObject> priceObjects = detailObject.getPrice();
                // setNewData replaces the price rows instead of adding to them, so repeated loads
                // do not duplicate them.
                adapter.setNewData(priceObjects);
                goodNameTxt.setText(detailObject.getCloudName());
                goodCodeTxt.setText(detailObject.getCloudCode());
                break;
        }
    }

    @Override
    public void loadFail(String type, String message) {
        // A failure only stops the refresh animation; the screen keeps whatever detail it last
        // showed.
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter again if none is set at this point, so the request below has one.
        if(mvpPresenter == null){
            mvpPresenter = new OperatePresenter(this,this);
        }

        // Fetching on every resume, with the loading indicator, covers the first display and also
        // reloads the detail after returning from AddProjectActivity.
        projectDetail(true);
    }

    /**
     * 查询项目详情
     */
    private void projectDetail(boolean showLoading) {
        // A raw Map in the form the presenter takes; the id is the only parameter.
        Map mapQuery = new HashMap();
        mapQuery.put("id", id);
        mvpPresenter.projectDetail(mapQuery, showLoading);
    }
}
