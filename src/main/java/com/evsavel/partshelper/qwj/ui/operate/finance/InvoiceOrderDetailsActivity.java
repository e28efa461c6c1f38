/*
 * Shows one invoice application sheet. It reads the sheet id from the launch extras and asks
 * OperatePresenter for the detail on every resume and every pull-to-refresh, then fills the screen
 * in loadData. The first part of the response sets the state label, which action areas are shown,
 * the basic info rows and the audit rows. The second part fills the goods list. Delete and audit
 * ask for confirmation in a dialog, undo sends an audit request at once, and change opens the edit
 * screen. Any result action other than detail or delete starts a refresh, so the shown state
 * follows the server.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceOrderDetailObject;
import com.evsavel.partshelper.bean.operate.InvoiceOrderVerifyObject;
import com.evsavel.partshelper.qwj.adapter.operate.InvoiceOrderDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票申请单详情
 */
public class InvoiceOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_state)
    ImageView stateImg;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.list_info)
    RecyclerView infoList;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_verify)
    LinearLayout verifyLayout;
    @BindView(R.id.list_verify)
    RecyclerView verifyList;
    @BindView(R.id.layout_bottom_save)
    LinearLayout bottomSaveLayout;
    @BindView(R.id.txt_delete)
    TextView deleteTxt;
    @BindView(R.id.txt_change)
    TextView changeTxt;
    @BindView(R.id.txt_audit)
    TextView auditTxt;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.txt_undo)
    TextView undoTxt;
    /**
     * Goods rows of the sheet, replaced from data2 on each detail load in loadData.
     */
    private InvoiceOrderDetailAdapter adapter = new InvoiceOrderDetailAdapter();
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    /**
     * Rows for the key/value lists. setBasicInfoData and setOtherInfoData each replace it with a
     * new list, so after a detail load this field refers to the audit rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    /**
     * Sheet id taken from the "sheetId" extra. It stays null when that key is absent, and it is
     * sent as the id of every detail, delete, audit and undo request.
     */
    private String orderId;
    private OperateRepairOrderDetailsOtherInfoAdapter verifyAdapter;
    /**
     * Latest detail response. loadStatus, setBasicInfoData and setOtherInfoData all read it, so it
     * must be assigned before any of them runs.
     */
    private InvoiceOrderDetailObject detailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the bindings are set before super.onCreate, so the bound view fields are
        // already non-null for anything the base class runs during its onCreate.
        setContentView(R.layout.activity_invoice_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The status bar is transparent and content is not fitted to system windows. The title
        // bar's top margin is therefore set to the status bar height below, so the bar does not
        // sit under the status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The key check leaves orderId unchanged when the caller passed no "sheetId".
        if (bundle.containsKey("sheetId")) {
            orderId = bundle.getString("sheetId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null, because the request below dereferences it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Reloads on every resume, so changes made in InvoiceAddOrderActivity show once the user
        // comes back to this screen.
        setOrderDetailsData(true);
    }

    /**
     * 订单详情
     */
    private void setOrderDetailsData(boolean showProgress) {
        // showProgress is true for loads on resume and false for pull-to-refresh, where the header
        // already shows progress. The response is handled by loadData or loadFail.
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        mvpPresenter.invoiceOrderDetail(params, showProgress);
    }

    /**
     * All three action areas are hidden first, so a state change found on refresh does not leave
     * an earlier area showing.
     */
    private void loadStatus() {
        verifyLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        bottomSaveLayout.setVisibility(View.GONE);
        // Each button depends on its own permission code: E032 for delete, E033 for audit, E031
        // for change and E034 for undo. A denied button is set to GONE and takes no space.
        deleteTxt.setVisibility(CheckPermission.getOperatePermission("E032") ? View.VISIBLE : View.GONE);
        auditTxt.setVisibility(CheckPermission.getOperatePermission("E033") ? View.VISIBLE : View.GONE);
        changeTxt.setVisibility(CheckPermission.getOperatePermission("E031") ? View.VISIBLE : View.GONE);
        undoTxt.setVisibility(CheckPermission.getOperatePermission("E034") ? View.VISIBLE : View.GONE);
        // State "1" shows the saved label, its icon and bottomSaveLayout. State "2" shows the
        // audited label, its icon, the audit rows and bottomLayout. Any other state leaves all
        // three areas hidden and keeps the label and icon as they were.
        switch (detailsBean.getData1().getSheetState()) {
            case "1":
                stateTxt.setText("已保存");
                stateImg.setBackgroundResource(R.mipmap.icon_yibaocun);
                bottomSaveLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
                verifyLayout.setVisibility(View.VISIBLE);
                stateTxt.setText("已审核");
                stateImg.setBackgroundResource(R.mipmap.icon_yishenhe);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 基本信息
     */
    private void setBasicInfoData() {
        InvoiceOrderVerifyObject info = detailsBean.getData1();
        mDetailsBasicInfoList = new ArrayList<>();
        String[] basicKey = {"经手人", "开票时间", "发票类型", "发票号码", "发票抬头", "开票金额(含税)", "税率", "税额", "开票金额(不含税)", "门店", "备注"};
        // Values line up by index with basicKey, so both arrays must keep the same length and
        // order. An rType of "1" maps to the ordinary VAT invoice label and any other value to the
        // special one. The tax rate gets a percent sign, so "13" shows as "13%".
        String[] basicValue = {info.getOperatorName(), info.getrTime(), info.getrType().equals("1") ? "增值税普通发票" : "增值税专用发票", info.getTaxCode(), info.getTaxHeader(),
                info.getAmountMoney(), info.getTaxRate() + "%", info.getTaxMoney(), info.getrMoney(), info.getShopName(), info.getComment()};
        for (int i = 0; i < basicKey.length; i++) {
            OperateRepairOrderDetailsInfoBean columnBean = new OperateRepairOrderDetailsInfoBean();
            columnBean.setKey(basicKey[i]);
            columnBean.setValue(basicValue[i]);
            mDetailsBasicInfoList.add(columnBean);
        }
        // The layout manager and adapter are recreated on each detail load, so a refresh replaces
        // the rows instead of adding to them.
        infoList.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        infoList.setAdapter(infoAdapter);
    }

    /**
     * 审核信息
     */
    private void setOtherInfoData() {
        // These rows are built on every detail load whatever the state. They are only seen when
        // loadStatus has shown verifyLayout, which it does for state "2".
        mDetailsBasicInfoList = new ArrayList<>();
        InvoiceOrderVerifyObject info = detailsBean.getData1();
        String[] otherKey = {"审核时间 ", "审核人"};
        String[] otherValue = {info.getAuditTime(), info.getAuditOperatorname()};
        for (int i = 0; i < otherKey.length; i++) {
            OperateRepairOrderDetailsInfoBean columnBean = new OperateRepairOrderDetailsInfoBean();
            columnBean.setKey(otherKey[i]);
            columnBean.setValue(otherValue[i]);
            mDetailsBasicInfoList.add(columnBean);
        }
        verifyList.setLayoutManager(new LinearLayoutManager(this));
        verifyAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        verifyList.setAdapter(verifyAdapter);
    }

    @OnClick({R.id.txt_delete, R.id.txt_change, R.id.txt_audit, R.id.txt_undo})
    public void onClick(View v) {
        // Drops a tap that NoDoubleClickUtils treats as a repeat, so one quick double tap cannot
        // open two dialogs or send two requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_delete:
                showDialog(true);
                break;
            case R.id.txt_change:
                // The edit screen gets the id under the key "orderId", not under the "sheetId" key
                // this screen reads.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                readyGo(InvoiceAddOrderActivity.class, bundle);
                break;
            case R.id.txt_audit:
                showDialog(false);
                break;
            case R.id.txt_undo:
                // Undo sets sheetState back to "1", the saved state in loadStatus, and sends it
                // without a confirmation dialog.
                Map<String, Object> params = new HashMap<>();
                params.put("id", orderId);
                params.put("sheetState", "1");
                mvpPresenter.invoiceOrderAudit(params);
                break;
        }
    }

    /**
     * When isClose is true, the dialog asks about deletion and then sends invoiceOrderDelete. When
     * it is false, it asks to confirm the audit and then sends invoiceOrderAudit with sheetState
     * "2", the audited state. Nothing is sent on cancel.
     */
    public void showDialog(boolean isClose) {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(isClose ? "是否删除" : "确认审核吗？");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", orderId);
                if (isClose) {
                    mvpPresenter.invoiceOrderDelete(params);
                } else {
                    params.put("sheetState", "2");
                    mvpPresenter.invoiceOrderAudit(params);
                }
                // The dialog closes right after the request is sent, before any result comes back.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void loadData(Object t, String action) {
        // Stops any running refresh animation, whatever action has completed.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (action) {
            case "detail":
                // detailsBean is assigned first because the three fill methods below read it.
                detailsBean = (InvoiceOrderDetailObject) t;
                loadStatus();
                setBasicInfoData();
                ArrayList<InvoiceDocumentItemObject> goods = detailsBean.getData2();
                adapter.setNewData(goods);
                setOtherInfoData();
                break;
            case "delete":
                // A deleted sheet has nothing left to show, so the screen closes.
                finish();
                break;
            default:
                // Any other action starts the refresh header, which runs onRefresh and reloads the
                // detail so the state and buttons follow the change.
                refreshLayout.callFresh();
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        // A failure only stops the refresh animation, and the content shown before stays on
        // screen.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without a progress dialog, since the header already
                // shows progress.
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
    }
}
