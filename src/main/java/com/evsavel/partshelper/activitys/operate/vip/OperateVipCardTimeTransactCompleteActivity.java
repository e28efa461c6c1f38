/*
 * Shows the result of a completed card-times purchase, identified by a sheet id passed in the
 * starting intent, and lets the user go back or jump to the main screen. The sheet id and an
 * isTime flag are read from the intent. The detail is fetched through Retrofit and RxJava on the
 * first load and again on each pull-to-refresh, and the success callback fills the text views and
 * the content list adapter. Three header rows each fold or unfold a detail section and swap the
 * arrow beside their label. The isTime flag decides whether backing out first opens
 * OperateVipMeteringActivity.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.adapters.OperateVipCardTimeCompleteContentListAdapter;
import com.evsavel.partshelper.bean.OperateCustomerCarListBean;
import com.evsavel.partshelper.bean.OperateRepairCardTimeDetailBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateVipCardTimeTransactCompleteActivity extends BaseActivity {

    /**
     * View fields are assigned through ButterKnife.bind by the generated binding class and are
     * null before binding and after unbind.
     */
    MyTitleBar titleBar;
    SpringView refreshLayout;
    TextView tvCustomerName;
    TextView tvMobilePhone;
    TextView tvCarNumber;
    TextView tvCardCode;
    TextView tvBillCode;
    TextView tvSalesTime;
    RecyclerView recyclerView;
    TextView tvSaleName;
    TextView tvCardPrice;
    TextView tvCardOriginalPrice;
    TextView tvPracticalMoney;
    TextView tvPayeeName;
    TextView tvSettlementTime;
    TextView tvPayMethod;
    TextView tvShopName;
    TextView tvComment;
    TextView tvCardTimeName;
    LinearLayout layoutBillDetail;
    LinearLayout layoutCardTimeDetail;
    LinearLayout layoutOther;
    LinearLayout layoutBill;
    LinearLayout layoutCardTime;
    LinearLayout layoutOtherInfo;
    TextView tvBill;
    TextView tvCardTime;
    TextView tvOther;


    private Intent mIntent;
    /**
     * Sent as the request's id parameter; it is null when the starting intent carries no sheetId
     * extra.
     */
    private String sheetId;
    private boolean isTime = true;
    private OperateVipCardTimeCompleteContentListAdapter mContentListAdapter;
    /**
     * Held so that a new query can destroy the previous query's observer before replacing it.
     */
    private BaseObserver<OperateRepairCardTimeDetailBean> mCardTimeDetailBeanObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so anything the base class runs
        // from there already finds the view fields set.
        setContentView(R.layout.activity_operate_vip_card_time_transact_succeed);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The cast assumes the title bar's parent is a LinearLayout; any other parent makes it
        // throw ClassCastException. With a transparent status bar and fitsSystemWindows(false),
        // the content starts under the status bar, so a top margin of the status bar height keeps
        // the title bar below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        sheetId = mIntent.getStringExtra("sheetId");
        // getBooleanExtra falls back to true when the extra is missing, so only an explicit false
        // turns the metering redirect off.
        isTime = mIntent.getBooleanExtra("isTime",true);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is offered, which matches the empty onLoadmore below.
        refreshLayout.setEnableFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setNewData in the success callback supplies the rows.
        mContentListAdapter = new OperateVipCardTimeCompleteContentListAdapter(R.layout.item_operate_vip_card_content_complete, null);
        recyclerView.setAdapter(mContentListAdapter);

        // The first load shows the progress indicator; pull refreshes pass false because the
        // SpringView header already shows the refresh.
        queryOperateRepairCardTimeDetail(true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isTime is true, the metering screen is started before this one finishes;
                // otherwise back only closes this screen.
                if(isTime){
                    startActivity(new Intent(OperateVipCardTimeTransactCompleteActivity.this, OperateVipMeteringActivity.class));
                }
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryOperateRepairCardTimeDetail(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every activity that ActivityUtils tracks is finished first, and then the main
                // screen is started.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateVipCardTimeTransactCompleteActivity.this, OperateMainActivity.class));
            }
        });

        layoutBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a double click is ignored, so quick
                // repeated taps don't fold and unfold the section at once.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                if (layoutBillDetail.getVisibility() == View.VISIBLE) {
                    layoutBillDetail.setVisibility(View.GONE);
                    // setCompoundDrawables draws with the drawable's current bounds, so bounds are
                    // set to its minimum size first; without them the arrow would not appear. A
                    // folded section gets the down arrow, and an unfolded one gets the up arrow.
                    Drawable expandDrawable = getResources().getDrawable(R.mipmap.icon_arrow_graydown);
                    expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
                    tvBill.setCompoundDrawables(null, null, expandDrawable, null);
                } else {
                    layoutBillDetail.setVisibility(View.VISIBLE);
                    Drawable expandDrawable = getResources().getDrawable(R.mipmap.icon_arrow_grayup);
                    expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
                    tvBill.setCompoundDrawables(null, null, expandDrawable, null);
                }
            }
        });

        layoutCardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Same fold toggle as the bill section, applied to the card-times detail and its
                // label.
                if (layoutCardTimeDetail.getVisibility() == View.VISIBLE) {
                    layoutCardTimeDetail.setVisibility(View.GONE);
                    Drawable expandDrawable = getResources().getDrawable(R.mipmap.icon_arrow_graydown);
                    expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
                    tvCardTime.setCompoundDrawables(null, null, expandDrawable, null);
                } else {
                    layoutCardTimeDetail.setVisibility(View.VISIBLE);
                    Drawable expandDrawable = getResources().getDrawable(R.mipmap.icon_arrow_grayup);
                    expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
                    tvCardTime.setCompoundDrawables(null, null, expandDrawable, null);
                }
            }
        });

        layoutOtherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Same toggle again, for the other-info section and its label.
                if (layoutOther.getVisibility() == View.VISIBLE) {
                    layoutOther.setVisibility(View.GONE);
                    Drawable expandDrawable = getResources().getDrawable(R.mipmap.icon_arrow_graydown);
                    expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
                    tvOther.setCompoundDrawables(null, null, expandDrawable, null);
                } else {
                    layoutOther.setVisibility(View.VISIBLE);
                    Drawable expandDrawable = getResources().getDrawable(R.mipmap.icon_arrow_grayup);
                    expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());
                    tvOther.setCompoundDrawables(null, null, expandDrawable, null);
                }
            }
        });
    }

    /**
     * Fetches the sheet's detail by id; isShowProgress is passed to BaseObserver to choose whether
     * a progress indicator accompanies the request.
     */
    public void queryOperateRepairCardTimeDetail(boolean isShowProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", sheetId);

        // Any previous observer is destroyed first, so the field only refers to the latest
        // request's observer.
        if(mCardTimeDetailBeanObserver != null){
            mCardTimeDetailBeanObserver.destroy();
        }
        mCardTimeDetailBeanObserver = new BaseObserver<OperateRepairCardTimeDetailBean>(OperateVipCardTimeTransactCompleteActivity.this, isShowProgress) {
            @Override
            public void onSuccess(OperateRepairCardTimeDetailBean cardTimeDetailBean) {
                // The refresh animation is stopped on every outcome; the null check covers a
                // response that arrives after the views were unbound.
                if (refreshLayout != null)
                    refreshLayout.onFinishFreshAndLoad();
                // A null body leaves the screen unchanged.
                if (cardTimeDetailBean != null) {
                    tvCardTimeName.setText(cardTimeDetailBean.getPackName());
                    mContentListAdapter.setNewData(cardTimeDetailBean.getCardTimesBuyDetailList());
                    tvCustomerName.setText(cardTimeDetailBean.getCustomerName());
                    tvMobilePhone.setText(cardTimeDetailBean.getCustomerPhone());
                    tvCardCode.setText(cardTimeDetailBean.getCardCode());
                    tvBillCode.setText(cardTimeDetailBean.getCode());
                    tvSalesTime.setText(cardTimeDetailBean.getSaleTime());
                    tvSaleName.setText(cardTimeDetailBean.getSaleName());
                    tvCardPrice.setText(cardTimeDetailBean.getPackPrice());
                    tvCardOriginalPrice.setText(cardTimeDetailBean.getPackMoney());
                    tvPracticalMoney.setText(cardTimeDetailBean.getRecvedMoney());
                    tvPayeeName.setText(cardTimeDetailBean.getPayeeName());
                    tvSettlementTime.setText(cardTimeDetailBean.getPayeeTime());
                    tvShopName.setText(cardTimeDetailBean.getShopName());
                    List<OperateRepairCardTimeDetailBean.PayMethodListBean> payMethodListBeans = cardTimeDetailBean.getPayMethodList();
                    // Each method is written as its name, then its amount, then a plus sign, and
                    // the final plus is cut off afterwards. For example, entries (Cash, 50) and
                    // (Card, 30) build Cash50+Card30+ and display Cash50+Card30; an empty list
                    // stays an empty string.
                    StringBuilder payWay = new StringBuilder();// 支付方式
                    for (int i = 0; i < payMethodListBeans.size(); i++) {
                        OperateRepairCardTimeDetailBean.PayMethodListBean payMethodListBean = payMethodListBeans.get(i);
                        payWay.append(payMethodListBean.getPayMethod()).append(payMethodListBean.getPayMoney()).append("+");
                    }
                    payWay = new StringBuilder(StringUtils.isEmpty(payWay) ? "" : payWay.substring(0, payWay.length() - 1));
                    tvPayMethod.setText(payWay.toString());
                    tvComment.setText(cardTimeDetailBean.getComment());
                    // The car list is serialized to JSON and parsed back as a typed list of
                    // OperateCustomerCarListBean so that its plate numbers can be read. The plates
                    // are joined with commas, so two cars A1 and B2 give A1,B2. A null car list,
                    // an empty string form or an empty join shows the placeholder 暂无.
                    if (cardTimeDetailBean.getListCar() != null && !cardTimeDetailBean.getListCar().toString().equals("")) {
                        Gson gson = new Gson();
                        String jsonObject = gson.toJson(cardTimeDetailBean.getListCar());
                        List<OperateCustomerCarListBean> listBeans = gson.fromJson(jsonObject, new TypeToken<List<OperateCustomerCarListBean>>() {
                        }.getType());
                        List<String> list = new ArrayList<>();
                        for (OperateCustomerCarListBean bean : listBeans) {
                            list.add(bean.getPlateNumber());
                        }
                        tvCarNumber.setText(StringUtils.isEmpty(TextUtils.join(",", list))? "暂无" :TextUtils.join(",", list));
                    }else {
                        tvCarNumber.setText("暂无");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the refresh animation stops as on success.
                super.onError(e);
                if (refreshLayout != null)
                    refreshLayout.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(String msg) {
                // Same as onError for a failure message: base handling first, then the refresh
                // stops.
                super.onFailure(msg);
                if (refreshLayout != null)
                    refreshLayout.onFinishFreshAndLoad();
            }
        };
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the callbacks update the views.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairCardTimeDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCardTimeDetailBeanObserver);
    }
}
