/*
 * Shows a single deposit record. It reads the record id from the launch extras, asks
 * OperatePresenter for the detail, and fills the labels when the presenter answers through
 * loadData with the "detail" tag. Pull-to-refresh repeats the same request. loadFail only stops
 * the refresh spinner, so earlier values stay on screen. The refund row opens
 * DepositRefundActivity with the record id and the customer id taken from the last loaded detail,
 * so it has a customer id to pass only after a successful load.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositDetailObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 定金详情
 */
public class DepositDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView{

    /**
     * Record id sent as the request parameter; it keeps this empty default when the launch extras
     * have no "id" key.
     */
    private String id="";

    /**
     * Filled from each detail result and forwarded to the refund screen; it is null until the
     * first detail result arrives.
     */
    private String customerId;

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    //客户
    @BindView(R.id.txt_customer)
    TextView customerTxt;
    //级别
    @BindView(R.id.txt_level)
    TextView levelTxt;
    //微信1
    @BindView(R.id.img_wechat1)
    ImageView wechat1Img;
    //微信2
    @BindView(R.id.img_wechat2)
    ImageView wechat2Img;
    //客户电话
    @BindView(R.id.txt_tel)
    TextView telTxt;
    //服务顾问
    @BindView(R.id.txt_service)
    TextView serviceTxt;
    //单号
    @BindView(R.id.txt_ordersn)
    TextView ordersnTxt;
    //经办人
    @BindView(R.id.txt_user)
    TextView userTxt;
    //开单日期
    @BindView(R.id.txt_date)
    TextView dateTxt;
    //备注
    @BindView(R.id.txt_remarks)
    TextView remarksTxt;
    //定金金额
    @BindView(R.id.txt_deposit)
    TextView depositTxt;
    //实收金额
    @BindView(R.id.txt_real)
    TextView realTxt;
    //收款人
    @BindView(R.id.txt_cashier)
    TextView cashierTxt;
    //收款日期
    @BindView(R.id.txt_edate)
    TextView edateTxt;
    //收款方式
    @BindView(R.id.txt_payment)
    TextView paymentTxt;
    /**
     * Refund entry row; initData sets its visibility from a permission check, and its clicks reach
     * onClick through the view binding.
     */
    @BindView(R.id.layout_refund)
    LinearLayout refundLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so anything the base class does with
        // views during creation already sees this layout.
        setContentView(R.layout.activity_deposit_detail);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("id")){
            id=extras.getString("id");
        }
    }
    @Override
    protected void initData() {
        // Makes the status bar transparent without fitting system windows, so content draws
        // underneath it; the next lines make up for that overlap.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // Pushes the title bar down by the status bar height; the cast assumes the title bar sits
        // inside a LinearLayout.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)titleView.getLayoutParams();
        params.topMargin=ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the refresh header is used; the footer is off, which is why onLoadmore does
        // nothing.
        refreshLayout.setEnableFooter(false);
        // The refund row is hidden unless the operate permission check for this code passes.
        refundLayout.setVisibility(CheckPermission.getOperatePermission("B054")? View.VISIBLE:View.GONE);
        // The first load happens here; later loads come only from pull-to-refresh.
        depositDetail();
    }
    /**
     * Builds a one-entry parameter map with the record id and hands it to the presenter; the
     * answer comes back later through loadData or loadFail.
     */
    public void depositDetail(){
        Map<String,Object> param=new HashMap<>();
        param.put("id",id);
        mvpPresenter.depositDetail(param);
    }
    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                depositDetail();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }
    @Override
    public void loadData(Object result, String tag) {
        // The view binding's unbind sets these views to null, so a result that arrives after that
        // is dropped here instead of touching cleared views.
        if(refreshLayout==null){
            return;
        }
        // Stops the refresh animation for every tag, whether or not the tag is handled below.
        refreshLayout.onFinishFreshAndLoad();
        switch (tag){
            case "detail":
                DepositDetailObject object=(DepositDetailObject)result;
                customerId=object.getCustomerID();
                customerTxt.setText(object.getCustomerName());
                levelTxt.setText(object.getLevelName());
                // Each WeChat icon is shown only when its flag is on. The grey icon means the
                // linked value (the nickname here, the mini-program openID below) is empty, and
                // the normal icon means it is present. When a flag is off, the icon keeps the
                // visibility given by the layout.
                if(ShareUtils.getWeixinDisabled()){
                    wechat1Img.setVisibility(View.VISIBLE);
                    if(StringUtils.isEmpty(object.getWxNickName())){
                        wechat1Img.setImageResource(R.mipmap.icon_wechat_hui1);
                    }else{
                        wechat1Img.setImageResource(R.mipmap.icon_wechat1);
                    }
                }
                if(ShareUtils.getWxMinV2()){
                    wechat2Img.setVisibility(View.VISIBLE);
                    if(StringUtils.isEmpty(object.getWxMiniV2OpenID())){
                        wechat2Img.setImageResource(R.mipmap.icon_wechat_hui1);
                    }else{
                        wechat2Img.setImageResource(R.mipmap.icon_wechat1);
                    }
                }
                telTxt.setText(object.getCustomerPhone());
                serviceTxt.setText(object.getManagerName());
                ordersnTxt.setText(object.getCode());
                userTxt.setText(object.getSaleName());
                dateTxt.setText(object.getCreateTime());
                // An empty comment shows placeholder text instead of a blank line.
                remarksTxt.setText(StringUtils.isEmpty(object.getComment())?"暂无":object.getComment());
                // The deposit amount and the received amount are both filled from getTotalMoney.
                depositTxt.setText(object.getTotalMoney());
                realTxt.setText(object.getTotalMoney());
                cashierTxt.setText(object.getPayeeName());
                edateTxt.setText(object.getPayeeTime());
                paymentTxt.setText(object.getcName());
                break;
            default:
                break;
        }
    }
    @OnClick({R.id.layout_refund})
    public void onClick(View v){
        // Drops a repeated tap, on top of the debouncing listener that the binding installs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(v.getId()==R.id.layout_refund){
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            // customerId comes from the latest detail result; a tap before any result arrives
            // passes null.
            bundle.putString("customer_id",customerId);
            readyGo(DepositRefundActivity.class,bundle);
        }
    }
    @Override
    public void loadFail(String tag, String msg) {
        // On failure only the spinner stops; the labels keep whatever the last successful load put
        // there.
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
