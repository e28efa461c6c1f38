/*
 * Shows one supplier prepayment record and lets a user with permission start a refund from it. The
 * sheet id comes from the launch extras. Each onResume and each pull-down refresh sends the id to
 * the presenter. The presenter answers through loadData with tag "data", which stores the record
 * in detailObject and fills the header texts and two key/value lists. The bottom bar, shown only
 * with operate permission "E024", reads detailObject. A tap before the first reply does nothing; a
 * positive balance leads through a confirmation dialog to the return screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.operate.SuppliersPayDetailObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ILoadView so the presenter built in createPresenter can deliver replies to loadData
 * and loadFail.
 */
public class SuppliersPayDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    SpringView refreshLayout;
    TextView suppliersTxt;
    TextView customerNameTxt;
    TextView customerPhoneTxt;
    RecyclerView orderInfoList;
    RecyclerView settleInfoList;
    LinearLayout bottomLayout;

    /**
     * Sent as "id" in the detail request; stays null if the launch extras carry no "sheetId" key.
     */
    private String sheetId; //工单id
    private OperateRepairOrderDetailsBasicInfoAdapter orderInfoAdapter;
    private OperateRepairOrderDetailsBasicInfoAdapter settleInfoAdapter;
    /**
     * Latest record received; null until the first "data" reply, so onClick checks it before
     * reading the balance.
     */
    private SuppliersPayDetailObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.operate_suppliers_pay_details);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter((ILoadView) this, SuppliersPayDetailsActivity.this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Copies the id only when the key is present; without it sheetId keeps its earlier value,
        // null on a fresh start.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the content does not fit system windows, so the title
        // bar would sit under the status bar. Its top margin is set to the status bar height. The
        // cast requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams(); //取标题栏当前的布局参数
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearParams);  //使标题栏下移
        //设置下拉刷新
        refreshLayout.setHeader(new DefaultHeader(this));
        //设置列表布局管理器
        orderInfoList.setLayoutManager(new LinearLayoutManager(this));
        // Both detail lists use a plain vertical layout; their adapters are attached later, in
        // loadOrderInfo and loadSettleInfo.
        settleInfoList.setLayoutManager(new LinearLayoutManager(this));
        //设置供应商预付权限
        bottomLayout.setVisibility(CheckPermission.getOperatePermission("E024") == true ? View.VISIBLE : View.GONE);
    }

    //获取供应商预付单据详情
    private void suppliersPayDetail(boolean showProgress) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", sheetId);
        // showProgress is true from onResume and false from pull-down refresh, where the spring
        // header already shows activity.
        mvpPresenter.suppliersPayDetail(requestMap, showProgress);

    }

    @Override
    protected void setListener() {
        //设置返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置首页
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        //设置下拉监听
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reloads the same sheetId; there is no paging, so onLoadmore is left
                // empty.
                suppliersPayDetail(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    public void onClick(View view) {
        // A second tap within the NoDoubleClickUtils window is ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_bottom:
            if (detailObject == null) {
                break;
            }
            // The balance string must be a decimal number, or BigDecimal throws
            // NumberFormatException. Example: "25.00" compares above 0 and opens the confirmation;
            // "0" or "-3.50" shows the insufficient-balance message.
            String money = detailObject.getMoney();
            BigDecimal bigDecimal  = new BigDecimal(money);
            BigDecimal bigDecimal2 = new BigDecimal(0);
            if(bigDecimal.compareTo(bigDecimal2) > 0){
                saveHint();
            }else{
                showTextDialog("供应商预付订单账户余额不足，无法退款");
            }

                break;
        }
    }
    /**
     * Asks for confirmation. On yes, passes the whole record to SuppliersPayReturnActivity and
     * closes the dialog; on no, it only closes the dialog.
     */
    private void saveHint() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否确认退款");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle extras = new Bundle();
                // putSerializable needs SuppliersPayDetailObject to be Serializable; the return
                // screen reads it under the key "data".
                extras.putSerializable("data", detailObject);
                readyGo(SuppliersPayReturnActivity.class, extras);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }
    @Override
    public void loadData(Object data, String tag) {
        // Runs on every reply, so the refresh header stops whether the request came from onResume
        // or a pull; the null check covers fields already cleared by unbind.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        // Only the "data" tag fills the screen; any other tag just ends the refresh.
        switch (tag) {
            case "data":    //供应商预付单据详情
                detailObject = (SuppliersPayDetailObject) data;
                //供应商
                suppliersTxt.setText(detailObject.getSupplierName());
                //顾客名
                customerNameTxt.setText(detailObject.getContactor());
                //手机号
                customerPhoneTxt.setText(detailObject.getMobilePhone());
                //加载订单信息
                loadOrderInfo(detailObject);
                //加载结算信息
                loadSettleInfo(detailObject);
                break;
        }
    }

    /**
     * 加载订单信息
     */
    private void loadOrderInfo(SuppliersPayDetailObject detailObject) {
        List<OperateRepairOrderDetailsInfoBean> dataList = new ArrayList<>();
        // keys and values pair up by index, and the loop runs over keys.length. Both arrays must
        // keep the same length and order: a shorter values array throws
        // ArrayIndexOutOfBoundsException.
        String[] keys = new String[]{"门店", "单号", "制单人", "经手人", "开单时间", "备注"};
        String[] values = new String[]{
                detailObject.getShopName(),
                detailObject.getCode(),
                detailObject.getPayeeName(),
                detailObject.getSaleName(),
                detailObject.getOrderTime(),
                detailObject.getComment()
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean data = new OperateRepairOrderDetailsInfoBean();
            data.setKey(keys[i]);
            data.setValue(values[i]);
            dataList.add(data);
        }
        //实例化适配器
        orderInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, dataList);
        orderInfoList.setAdapter(orderInfoAdapter);
    }

    /**
     * 加载结算信息
     */
    private void loadSettleInfo(SuppliersPayDetailObject detailObject) {
        List<OperateRepairOrderDetailsInfoBean> dataList = new ArrayList<>();
        // Same index pairing as loadOrderInfo: five labels matched in order with five values.
        String[] keys = new String[]{"预付金额","应付金额","付款人员", "结算时间", "付款方式"};
        String[] values = new String[]{
                detailObject.getTotalMoney(),
                detailObject.getTotalMoney(),
                detailObject.getPayeeName(),
                detailObject.getPayeeTime(),
                detailObject.getcName()
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean data = new OperateRepairOrderDetailsInfoBean();
            data.setKey(keys[i]);
            data.setValue(values[i]);
            dataList.add(data);
        }
        //实例化适配器
        settleInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, dataList);
        settleInfoList.setAdapter(settleInfoAdapter);
    }

    @Override
    public void loadFail(String tag, String message) {
        // On failure only the refresh header stops; whatever was last shown stays on screen and
        // detailObject keeps its previous value.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a presenter if none exists before the request below uses mvpPresenter.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(SuppliersPayDetailsActivity.this, this);
        }
        // onResume runs on first display and again on return from the refund screen, so the record
        // and its balance reload each time, with a progress indicator.
        suppliersPayDetail(true);
    }
}
