/*
 * Shows the detail of one stored-value card sale, fetched by the id passed in the launching
 * intent. getExtras reads that id into sheetId, and initData sets up a pull-to-refresh header and
 * fires the first query with a loading indicator; a pull refresh repeats the query without one.
 * Each query replaces the held observer. Its success callback copies the response into the bound
 * text views and adds a charge-plus-gift total, an expiry label and a joined pay-method line. The
 * title bar either closes this screen or clears all activities and opens OperateMainActivity.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife fills the annotated fields from activity_vip_cardmondy_detail, so each listed id
 * must exist in that layout with a matching view class, or binding fails.
 */
public class CardMoneyDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.layout_bill)
    LinearLayout layoutBill;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.tv_card_code)
    TextView tvCardCode;
    @BindView(R.id.tv_bill_code)
    TextView tvBillCode;
    @BindView(R.id.tv_sales_time)
    TextView tvSalesTime;
    @BindView(R.id.layout_bill_detail)
    LinearLayout layoutBillDetail;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.layout_card_time)
    LinearLayout layoutCardTime;
    @BindView(R.id.tv_card_time_name)
    TextView tvCardTimeName;
    @BindView(R.id.tv_card_time_price)
    TextView tvCardTimePrice;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_giving)
    TextView tvGiving;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.layout_card_time_detail)
    LinearLayout layoutCardTimeDetail;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.layout_other_info)
    LinearLayout layoutOtherInfo;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_practical_money)
    TextView tvPracticalMoney;
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R.id.tv_settlement_time)
    TextView tvSettlementTime;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;


    private Intent mIntent;
    /**
     * Id of the sale record, sent as the "id" request parameter; it stays null if the intent
     * carries no "sheetID" extra.
     */
    private String sheetId;

    /**
     * Observer of the most recent detail request; each query replaces it, so only one is held at a
     * time.
     */
    private BaseObserver<OperateRepairCardPrePaidBuyDetailBean> mCardPreBeanObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so any code the base
        // class runs there can already use the bound fields.
        setContentView(R.layout.activity_vip_cardmondy_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，
                // 如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .autoDarkModeEnable(true)
                .init();
        // A transparent status bar with fitsSystemWindows(false) lets content draw under the
        // status bar, so the title bar is pushed down by the status bar height. The cast requires
        // the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // This must happen before initData runs the query, since the query sends sheetId.
        sheetId = mIntent.getStringExtra("sheetID");
    }

    @Override
    protected void initData() {

        refreshLayout.setHeader(new DefaultHeader(CardMoneyDetailActivity.this));
        // Only the header is used, because this screen shows a single record and has nothing to
        // load more of.
        refreshLayout.setEnableFooter(false);
        // The first load passes true so the observer shows its loading indicator; pull refreshes
        // pass false.
        queryOperateRepairCardPreDetail(true);
    }

    /**
     * 要单 op 预览界面对应明细
     */
    public void queryOperateRepairCardPreDetail(boolean showloading) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        // The earlier observer is destroyed before it is replaced, so an overlapping refresh
        // leaves only the newest request's observer held.
        if (mCardPreBeanObserver != null) {
            mCardPreBeanObserver.destroy();
        }
        mCardPreBeanObserver = new BaseObserver<OperateRepairCardPrePaidBuyDetailBean>(this, showloading) {
            @Override
            public void onSuccess(OperateRepairCardPrePaidBuyDetailBean operateRepairCardPrePaidBuyDetailBean) {
                // Stops the refresh animation before filling the views; the null check covers
                // refreshLayout being null when the callback arrives.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                if (operateRepairCardPrePaidBuyDetailBean != null) {
                    tvCardTimeName.setText(operateRepairCardPrePaidBuyDetailBean.getPackName());
                    tvCustomerName.setText(operateRepairCardPrePaidBuyDetailBean.getCustomerName());
                    tvMobilePhone.setText(operateRepairCardPrePaidBuyDetailBean.getCustomerPhone());
                    tvCardCode.setText(operateRepairCardPrePaidBuyDetailBean.getCardCode());
                    tvBillCode.setText(operateRepairCardPrePaidBuyDetailBean.getCode());
                    tvSalesTime.setText(operateRepairCardPrePaidBuyDetailBean.getSaleTime());
                    tvSaleName.setText(operateRepairCardPrePaidBuyDetailBean.getSaleName());
                    tvPracticalMoney.setText(operateRepairCardPrePaidBuyDetailBean.getRecvedMoney());
                    tvPayeeName.setText(operateRepairCardPrePaidBuyDetailBean.getPayeeName());
                    tvSettlementTime.setText(operateRepairCardPrePaidBuyDetailBean.getPayeeTime());

                    // Sums charge and gift money, skipping empty values, then rounds to two places
                    // half-up. Example: charge "100" and gift "20.5" give 120.5, shown as
                    // "¥120.50"; if both are empty the total shows "¥0.00".
                    BigDecimal amount = new BigDecimal(0);
                    if (!StringUtils.isEmpty(operateRepairCardPrePaidBuyDetailBean.getChargeMoney())) {
                      amount = amount.add(new BigDecimal(operateRepairCardPrePaidBuyDetailBean.getChargeMoney()));

                    }
                    if (!StringUtils.isEmpty(operateRepairCardPrePaidBuyDetailBean.getGiftMoney())) {
                        amount = amount.add(new BigDecimal(operateRepairCardPrePaidBuyDetailBean.getGiftMoney()));
                    }
                    amount = amount.setScale(2, RoundingMode.HALF_UP);
                    tvCardTimePrice.setText("¥" +amount.toString());//充值金额+赠送金额总合计
                    // The two parts are shown as received, without the rounding applied to the
                    // total.
                    tvRecharge.setText(operateRepairCardPrePaidBuyDetailBean.getChargeMoney());
                    tvGiving.setText(operateRepairCardPrePaidBuyDetailBean.getGiftMoney());


                    String expireDate = operateRepairCardPrePaidBuyDetailBean.getExpireDate();
                    // An empty expiry date falls back to the 永久 label, so the date line is never
                    // left blank.
                    if (StringUtils.isEmpty(expireDate)) {
                        expireDate = "永久";
                    }

                    dateTxt.setText("有效期：" + expireDate);

                    List<OperateRepairCardPrePaidBuyDetailBean.PayMethodListBean> payMethodListBeans = operateRepairCardPrePaidBuyDetailBean.getPayMethodList();

                    // Each entry appends its method name, its amount and a "+", and the trailing
                    // "+" is cut afterwards. Example: (Cash, 50) and (Card, 70) build
                    // "Cash50+Card70+" and display "Cash50+Card70"; an empty list displays an
                    // empty string.
                    StringBuilder tempList = new StringBuilder();
                    for (int i = 0; i < payMethodListBeans.size(); i++) {
                        OperateRepairCardPrePaidBuyDetailBean.PayMethodListBean payListItem = payMethodListBeans.get(i);
                        tempList.append(payListItem.getPayMethod());
                        tempList.append(payListItem.getPayMoney());
                        tempList.append("+");

                    }

                    // 去掉末尾多余的 "+"
                    StringBuilder str = new StringBuilder(tempList.length() > 0
                            ? tempList.substring(0, tempList.length() - 1) : "");
                    tvPayMethod.setText(str.toString());
                    tvComment.setText(operateRepairCardPrePaidBuyDetailBean.getComment());

                }
            }

            @Override
            public void onError(Throwable e) {
                // Both error paths only stop the refresh animation, so the views keep whatever the
                // last successful load put there.
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

            }


        };

        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairCardPreDetail(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCardPreBeanObserver);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clears every open activity and then starts OperateMainActivity as the only screen.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回首页
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(CardMoneyDetailActivity.this, OperateMainActivity.class));
            }
        });

        // Pulling down reloads the same record without the loading indicator; onLoadmore is empty
        // because the footer is disabled.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryOperateRepairCardPreDetail(false);
            }

            @Override
            public void onLoadmore() {


            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
