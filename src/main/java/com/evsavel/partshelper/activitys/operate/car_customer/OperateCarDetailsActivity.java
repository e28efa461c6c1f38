/*
 * Shows one car and its owner on a merchant ordering screen, loads that data from the server, and
 * sends the user on to order-creation, membership-card, editing and history screens. onResume
 * requests the car details using the id passed in the intent. On success the callback fills the
 * views and, when a customer id came back, starts two more requests that fill the stored-value and
 * count-card lists. Later click handlers read mCarDetailsBean, mCarId, mCustomerId and shopId,
 * which that callback writes, so most actions depend on a detail load having succeeded. Both back
 * paths finish with result code 6 and the car colour when it is known.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.repair.UpKeepExcelActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuyActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.evsavel.partshelper.adapters.OperateCarDetailsStoredAdapter;
import com.evsavel.partshelper.adapters.OperateCarDetailsTimesCountAdapter;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateStoredListBean;
import com.evsavel.partshelper.bean.OperateTimesCountDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 商家端开单模块的车辆详情页面
 */
public class OperateCarDetailsActivity extends BaseActivity {

    /**
     * The top margin of the title bar is set to the status-bar height in onCreate, because the
     * status bar is made transparent and the layout draws under it.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    /**
     * Pull-to-refresh container. Pulling down re-runs the detail request without a loading dialog.
     * The footer is disabled, so onLoadmore never has work to do.
     */
    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_car_details_number)
    TextView tvCarDetailsNumber;
    @BindView(R.id.tv_car_details_car_type)
    TextView tvCarDetailsCarType;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_car_details_customer_name)
    TextView tvCarDetailsCustomerName;
    @BindView(R.id.tv_car_details_customer_rank)
    TextView tvCarDetailsCustomerRank;
    @BindView(R.id.tv_car_details_customer_advisor)
    TextView tvCarDetailsCustomerAdvisor;
    @BindView(R.id.tv_car_details_customer_phone)
    TextView tvCarDetailsCustomerPhone;
    @BindView(R.id.tv_cat_details_last_in_shop)
    TextView tvCatDetailsLastInShop;
    @BindView(R.id.tv_cat_details_cumulative_in_shop)
    TextView tvCatDetailsCumulativeInShop;
    @BindView(R.id.tv_cat_details_last_consume)
    TextView tvCatDetailsLastConsume;
    @BindView(R.id.tv_cat_details_cumulative_consume)
    TextView tvCatDetailsCumulativeConsume;
    @BindView(R.id.tv_cat_details_residual_account)
    TextView tvCatDetailsResidualAccount;
    /**
     * Bound to the arrow id but used as a TextView whose text doubles as a state flag. onSuccess
     * sets it to "查看更多" when the car has bills, which makes a tap open the history screen. It sets
     * "暂无" otherwise, and a tap then does nothing.
     */
    @BindView(R.id.img_historical_consume_arrow)
    TextView tvCarDetailsHistoricalConsume;
    @BindView(R.id.tv_car_details_last_maintain)
    TextView tvCarDetailsLastMaintain;
    @BindView(R.id.tv_car_details_last_insurance)
    TextView tvCarDetailsLastInsurance;
    @BindView(R.id.tv_car_details_annual_review)
    TextView tvCarDetailsAnnualReview;
    @BindView(R.id.tv_car_details_insurance_company)
    TextView tvCarDetailsInsuranceCompany;
    /**
     * Container that opens the customer edit screen when tapped, after the role and permission
     * checks in setListener.
     */
    @BindView(R.id.tv_car_details_customer_update)
    LinearLayout tvCarDetailsCustomerUpdate;

    @BindView(R.id.layout_car_details_add)
    LinearLayout layoutCarDetailsAdd;//服务项目
    @BindView(R.id.layout_car_details_customer)
    LinearLayout layoutCarDetailsCustomer;
    @BindView(R.id.layout_car_details_customer_advisor)
    LinearLayout layoutCarDetailsCustomerAdvisor;
    @BindView(R.id.layout_details_car_number)
    LinearLayout layoutDetailsCarNumber;
    @BindView(R.id.layout_car_details_car_model)
    LinearLayout layoutCarDetailsCarModel;
    @BindView(R.id.layout_car_details_card)
    LinearLayout layoutCarDetailsCard;
    @BindView(R.id.layout_car_details_maintain)
    LinearLayout layoutCarDetailsMaintain;
    @BindView(R.id.layout_car_details_update)
    LinearLayout layoutCarDetailsUpdate;
    @BindView(R.id.layout_historical_consume)
    LinearLayout layoutHistoricalConsume;
    @BindView(R.id.layout_car_details_business)
    LinearLayout layoutCarDetailsBusiness;
    @BindView(R.id.recycler_view_stored)
    RecyclerView recyclerViewStored;
    @BindView(R.id.recycler_view_times_count)
    RecyclerView recyclerViewTimesCount;
    /**
     * Placeholder shown when the count-card request returns an empty list, and hidden when it
     * returns items.
     */
    @BindView(R.id.tv_car_details_times_count_show)
    TextView tvCarDetailsTimesCountShow;
    /**
     * Placeholder shown when the stored-value request returns an empty list, and hidden when it
     * returns items.
     */
    @BindView(R.id.tv_car_details_stored_show)
    TextView tvCarDetailsStoredShow;
    /**
     * Stored-value section. getExtras hides it, and only a non-empty stored-value response makes
     * it visible again.
     */
    @BindView(R.id.layout_stored)
    LinearLayout layoutStored;
    /**
     * Count-card section, hidden from the start and revealed the same way by a non-empty count
     * response.
     */
    @BindView(R.id.layout_times_count)
    LinearLayout layoutTimesCount;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    /**
     * Tapping this opens the car-list selection screen with type 5 to move the car to another
     * owner.
     */
    @BindView(R.id.change_txt)
    TextView changeTxt;

    /**
     * Last successful detail response. It stays null until the first load succeeds, so every popup
     * option checks it before building an intent.
     */
    private OperateCarDetailsBean mCarDetailsBean;
    /**
     * Car id. It starts empty, takes the "id" intent extra, and is then overwritten by the id
     * returned in each detail response.
     */
    private String mCarId = "";
    /**
     * Shared by the click handlers. Each one builds its intent here and starts it at once, so the
     * field only ever holds the most recent intent.
     */
    private Intent intent;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Request parameters. Each request method builds a fresh map before subscribing, so the
     * detail, stored-value and count requests never see each other's keys.
     */
    private HashMap<String, Object> map;
    /**
     * Owner id taken from the detail response. An empty value skips the list requests and blocks
     * the actions that need a customer.
     */
    private String mCustomerId = "";
    /**
     * Service-order popup. It is kept so that opening it again dismisses the earlier window before
     * a new one is built.
     */
    private SupportPopupWindow mPopupWindow;
    /**
     * Card top-up popup, kept for the same reason as the order popup.
     */
    private SupportPopupWindow mPopupWindowVip;
    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;
    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountListObserver;
    private OperateCarDetailsTimesCountAdapter mOperateCarDetailsTimesCountAdapter;
    private OperateCarDetailsStoredAdapter mOperateCarDetailsStoredAdapter;

    /**
     * Shop id from the detail response. It is passed to CommonUtils.customerRoleType before any
     * edit or use action.
     */
    private String shopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife binds the fields before super.onCreate runs, so
        // the bound views are already non-null when the superclass code executes.
        setContentView(R.layout.activity_operate_car_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent and stops the layout from fitting system windows, so
        // content starts under the status bar. The lines that follow push the title bar back down.
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The cast relies on the title bar's parent being a LinearLayout. Its top margin becomes
        // the status-bar height reported by ImmersionBar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        // Only a header is installed and the footer is turned off, so the layout supports refresh
        // but not paging.
        refreshLayout.setHeader(new DefaultHeader(OperateCarDetailsActivity.this));
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void getExtras() {
        // If the "id" extra is absent, mCarId is null until a detail response supplies an id.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        // The history, stored-value and count sections start hidden, so no empty area shows before
        // data arrives. Only the success callbacks make them visible.
        layoutHistoricalConsume.setVisibility(View.GONE);
        layoutStored.setVisibility(View.GONE);
        layoutTimesCount.setVisibility(View.GONE);
    }

    /**
     * Sets up both lists with vertical layout managers and adapters that start with no data.
     * setListener attaches item click listeners to these adapters, so they must exist before it
     * runs.
     */
    @Override
    protected void initData() {
        //储值信息
        recyclerViewStored.setLayoutManager(new LinearLayoutManager(OperateCarDetailsActivity.this));
        mOperateCarDetailsStoredAdapter = new OperateCarDetailsStoredAdapter(R.layout.item_operate_car_details_store, null);
        recyclerViewStored.setAdapter(mOperateCarDetailsStoredAdapter);
        //计次信息
        recyclerViewTimesCount.setLayoutManager(new LinearLayoutManager(OperateCarDetailsActivity.this));
        mOperateCarDetailsTimesCountAdapter = new OperateCarDetailsTimesCountAdapter(R.layout.item_operate_car_details_times_count, null);
        recyclerViewTimesCount.setAdapter(mOperateCarDetailsTimesCountAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, not only the first, so returning from an edit or order screen
        // shows current data. This path shows the loading dialog.
        carCustomerDetailsData(true);
    }

    /**
     * Requests the car details. isShowLoading is true from onResume and false from
     * pull-to-refresh, where the refresh header already shows progress. On success the views are
     * filled and the two list requests may be chained.
     */
    private void carCustomerDetailsData(boolean isShowLoading) {
        map = new HashMap<>();
        map.put("id", mCarId);
        // The observer is kept in a field so onDestroy can destroy it. Each call replaces the
        // previous observer with a new one.
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(OperateCarDetailsActivity.this, isShowLoading) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // Stops the refresh header spinner. onFail does the same, so a pull always ends
                // whichever way the request goes.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                Log.e("onSuccess: ", bean + "");
                // Records the ids and the whole bean for the click handlers. mCustomerId may be
                // empty when the car has no owner.
                mCarId = bean.getId();
                shopId = bean.getShopID();
                mCustomerId = bean.getCustomerID();
                mCarDetailsBean = bean;

                // Crops the brand logo into a 35dp square. The same default car icon is used while
                // loading, on error and when the logo URL is null.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .override(ConvertUtils.dp2px(35))
                        .placeholder(R.mipmap.icon_car_def2)
                        .error(R.mipmap.icon_car_def2)
                        .fallback(R.mipmap.icon_car_def2);
                Glide.with(OperateCarDetailsActivity.this).load(bean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
                tvCarDetailsNumber.setText(bean.getPlateNumber());
                // Each optional field shows "暂无" when StringUtils.isEmpty is true. For example, a
                // car type of "" displays "暂无", while "SUV" displays as is.
                tvCarDetailsCarType.setText(StringUtils.isEmpty(bean.getCarType()) ? "暂无" : bean.getCarType() + "");
                tvCarDetailsCarModel.setText(StringUtils.isEmpty(bean.getCarModel()) ? "暂无" : bean.getCarModel() + "");
                tvCarDetailsCustomerName.setText(bean.getCustomerName());
                tvCarDetailsCustomerRank.setText(StringUtils.isEmpty(bean.getLevelName()) ? "暂无" : bean.getLevelName());
                tvCarDetailsCustomerAdvisor.setText(StringUtils.isEmpty(bean.getUsersName()) ? "暂无" : bean.getUsersName() + "");
                tvCarDetailsCustomerPhone.setText(bean.getMobilePhone());
                // Keeps only the first ten characters of the last in-shop date, which drops any
                // time part after the date.
                tvCatDetailsLastInShop.setText(StringUtils.isEmpty(bean.getLastDate()) ? "暂无" : bean.getLastDate().substring(0, 10));
                tvCatDetailsLastConsume.setText(StringUtils.isEmpty(bean.getCheckoutMoneyLast()) ? "暂无" : bean.getCheckoutMoneyLast());
                // Cumulative spend is passed through CommonUtils.getDecimalFormat before display.
                // The last-spend value next to it is shown unformatted.
                tvCatDetailsCumulativeConsume.setText(StringUtils.isEmpty(bean.getCheckoutMoneySum()) ? "暂无" : CommonUtils.getDecimalFormat(bean.getCheckoutMoneySum()));
                tvCatDetailsCumulativeInShop.setText(StringUtils.isEmpty(bean.getBillSheetCount()) ? "暂无" : bean.getBillSheetCount());
                tvCatDetailsResidualAccount.setText(StringUtils.isEmpty(bean.getStayInMoney()) ? "暂无" : bean.getStayInMoney() + "");
                // The bill count decides the history link. "3" gives a visible row with blue 12sp
                // "查看更多" and an arrow drawn 8px to its right. "0" or "0.0" parse to zero, which
                // hides the row and sets "暂无". An empty count changes neither, so the row stays
                // hidden on first load or keeps its state from the previous refresh.
                if (!StringUtils.isEmpty(bean.getBillSheetCount())) {
                    if (!(Double.parseDouble(bean.getBillSheetCount()) == 0)) {
                        layoutHistoricalConsume.setVisibility(View.VISIBLE);
                        tvCarDetailsHistoricalConsume.setText("查看更多");
                        tvCarDetailsHistoricalConsume.setTextColor(getResources().getColor(R.color.blue));
                        tvCarDetailsHistoricalConsume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_arrow);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablePadding(8);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        layoutHistoricalConsume.setVisibility(View.GONE);
                        tvCarDetailsHistoricalConsume.setText("暂无");
                    }
                }

                // Builds the next-service line from mileage and date, each falling back
                // separately. For example, mileage "5000" with an empty date gives "5000km | 暂无".
                String mile = StringUtils.isEmpty(bean.getNextCareMilage()) ? "暂无" : bean.getNextCareMilage() + "km";
                String dateTime = StringUtils.isEmpty(bean.getNextCareTime()) ? "暂无" : bean.getNextCareTime();
                tvCarDetailsLastMaintain.setText(mile + " | "
                        + dateTime);// 下次保养
                // A non-empty expiry value is cut to its first ten characters; a shorter one is
                // shown whole.
                tvCarDetailsLastInsurance.setText(StringUtils.isEmpty(bean.getInsuranceExpireDate()) ? "暂无" : bean.getInsuranceExpireDate().substring(0, Math.min(10, bean.getInsuranceExpireDate().length())));//保险到期
                // The annual-review and insurer texts use the same "暂无" fallback as the other
                // fields. The insurer check is written with the condition reversed but gives the
                // same result.
                tvCarDetailsAnnualReview.setText(StringUtils.isEmpty(bean.getNextAuditTime()) ? "暂无" : bean.getNextAuditTime() + "");//年审
                tvCarDetailsInsuranceCompany.setText(!StringUtils.isEmpty(bean.getInscName()) ? bean.getInscName() : "暂无");//保险公司


                // With no owner the two list requests are skipped. Their sections and placeholder
                // texts are left as they were, which on first load means all hidden.
                if (StringUtils.isEmpty(mCustomerId)) {
                    return;
                }
                // The stored-value and count requests start one after the other without waiting,
                // so their results can arrive in either order. Each one updates only its own
                // section.
                setStoredData();
                setTimesCountData();

            }

            @Override
            protected void onFail(String errorMsg) {
                // Runs the BaseObserver failure handling first, then stops the refresh header so a
                // failed pull does not keep spinning.
                super.onFail(errorMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks can touch views directly.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * 设置储值数据
     */
    private void setStoredData() {
        // Looks up stored-value records by customer id, not car id, with the loading dialog shown.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> bean) {
                // A non-empty list replaces the adapter data, shows the section and hides the
                // placeholder. An empty list hides the section and shows the placeholder, leaving
                // the adapter's old rows in place but out of view.
                if (bean.size() > 0) {
                    mOperateCarDetailsStoredAdapter.setNewData(bean);
                    layoutStored.setVisibility(View.VISIBLE);
                    tvCarDetailsStoredShow.setVisibility(View.GONE);
                } else {
                    layoutStored.setVisibility(View.GONE);
                    tvCarDetailsStoredShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateStoredList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateStoredListObserver);
    }

    /**
     * 设置计次数据
     */
    private void setTimesCountData() {
        // Looks up count-card records by customer id, following the same pattern as setStoredData.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateTimesCountListObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> bean) {
                // Same rule as the stored-value list. One or more items show the section, and zero
                // items show only the placeholder text.
                if (bean.size() > 0) {
                    mOperateCarDetailsTimesCountAdapter.setNewData(bean);
                    layoutTimesCount.setVisibility(View.VISIBLE);
                    tvCarDetailsTimesCountShow.setVisibility(View.GONE);
                } else {
                    layoutTimesCount.setVisibility(View.GONE);
                    tvCarDetailsTimesCountShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTimesCountListObserver);
    }

    /**
     * Builds and shows the full-screen service-order popup. Each of its six options first ignores
     * rapid repeat taps. With no bean it shows a "数据异常" dialog. It then checks a permission code,
     * and on failure shows a toast and returns before dismissing, so the popup stays open. On
     * success it starts that order screen with the car id and a getCarBean snapshot, then
     * dismisses the popup.
     */
    private void setBottomPopup() {
        // Dismisses any earlier popup first, so repeated opens never stack two windows.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer, null);
        // The window matches the parent in both directions. view_popup_bg fills the area around
        // the options and closes the popup when tapped.
        mPopupWindow = new SupportPopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        View viewPopupBg = contentView.findViewById(R.id.view_popup_bg);
        LinearLayout layoutWashCar = (LinearLayout) contentView.findViewById(R.id.layout_popup_wash_car);//洗车
        LinearLayout layoutRepair = (LinearLayout) contentView.findViewById(R.id.layout_popup_repair);//维修
        LinearLayout layoutSale = (LinearLayout) contentView.findViewById(R.id.layout_popup_sale);//销售
        LinearLayout layoutCheck = (LinearLayout) contentView.findViewById(R.id.layout_popup_check);//巡检
        LinearLayout layoutInsurance = (LinearLayout) contentView.findViewById(R.id.layout_insurance);//保险
        LinearLayout layoutQuotation = (LinearLayout) contentView.findViewById(R.id.layout_quotation);//报价单
        ImageView imgPopupCancel = (ImageView) contentView.findViewById(R.id.img_popup_cancel);//关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(contentView);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
        //点击蒙层事件
        viewPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils.isDoubleClick drops a tap that comes too soon after the
                // previous one. Every handler below starts with this guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //关闭事件
        imgPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //洗车
        layoutWashCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The bean is null when no detail load has succeeded. The dialog is shown and the
                // popup is still dismissed after this branch.
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    // When the permission check fails, this return skips the dismiss below, so the
                    // user stays on the popup and can pick another option.
                    if (!CheckPermission.getOperatePermission("A029")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCarDetailsActivity.this, OperateWashCarAddOrderActivity.class);
                    // Sends the id from the detail bean plus a snapshot bean built by getCarBean.
                    // The other five options pass the same two extras to their own screens.
                    intent.putExtra("id", mCarDetailsBean.getID());
                    intent.putExtra("bean", getCarBean());
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        //维修
        layoutRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("A002")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCarDetailsActivity.this, OperateRepairAddOrderActivity.class);
                    intent.putExtra("id", mCarDetailsBean.getID());
                    intent.putExtra("bean", getCarBean());
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        //销售
        layoutSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("A019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCarDetailsActivity.this, OperateSaleAddOrderActivity.class);
                    intent.putExtra("id", mCarDetailsBean.getID());
                    intent.putExtra("bean", getCarBean());
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        //巡检
        layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    // The inspection option uses its own permission code but otherwise follows the
                    // same steps as the options above.
                    if (!CheckPermission.getOperatePermission("K001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }

                    intent = new Intent(OperateCarDetailsActivity.this, OperateCheckOrderAddActivity.class);
                    intent.putExtra("id", mCarDetailsBean.getID());
                    intent.putExtra("bean", getCarBean());
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        // The insurance option follows the same guard, bean, permission and start steps, with its
        // own permission code and target screen.
        layoutInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("O002")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCarDetailsActivity.this, OperateInsuranceAddOrderActivity.class);
                    intent.putExtra("id", mCarDetailsBean.getID());
                    intent.putExtra("bean", getCarBean());
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        // The quotation option follows the same steps again, with its own permission code and
        // target screen.
        layoutQuotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("A063")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCarDetailsActivity.this, OperateQuotationAddOrderActivity.class);
                    intent.putExtra("id", mCarDetailsBean.getID());
                    intent.putExtra("bean", getCarBean());
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Copies the loaded car and customer fields into the list-bean shape that the order screens
     * take as their "bean" extra. It reads mCarDetailsBean without a null check, so callers must
     * first make sure a detail load has succeeded, as each popup option does.
     */
    public OperateRepairOrderCarListBean getCarBean() {

        // The insurer name comes from getInscName, the display name from getUsersName, and the
        // last-visit time from getLastDate, so some fields change names on the way across.
        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
        bean.setNextAuditDate(mCarDetailsBean.getNextAuditDate());
        bean.setNextCareMilage(mCarDetailsBean.getNextCareMilage());
        bean.setCheckoutMoneyLast(mCarDetailsBean.getCheckoutMoneyLast());
        bean.setLastTime(mCarDetailsBean.getLastDate());
        bean.setNextAuditDate(mCarDetailsBean.getNextAuditDate());
        bean.setBrandLogo(mCarDetailsBean.getBrandLogo());
        bean.setCardCode(mCarDetailsBean.getCardCode());
        bean.setCardID(mCarDetailsBean.getCardID());
        bean.setCarID(mCarDetailsBean.getID());
        bean.setCarModel(mCarDetailsBean.getCarModel());
        bean.setCarTypeID(mCarDetailsBean.getCarTypeID());
        bean.setColor(mCarDetailsBean.getColor());
        bean.setCommercialInsuranceDate(mCarDetailsBean.getCommercialInsuranceDate());

        bean.setCompulsoryInsuranceDate(mCarDetailsBean.getCompulsoryInsuranceDate());
        bean.setCustomerID(mCarDetailsBean.getCustomerID());
        bean.setInsuranceCompanyID(mCarDetailsBean.getInsuranceCompanyID());
        bean.setInsuranceCompanyName(mCarDetailsBean.getInscName());
        bean.setInsuranceExpireDate(mCarDetailsBean.getInsuranceExpireDate());
        bean.setLevelID(mCarDetailsBean.getLevelID());
        bean.setLevelName(mCarDetailsBean.getLevelName());
        bean.setMilage(mCarDetailsBean.getMilage());
        bean.setMobilePhone(mCarDetailsBean.getMobilePhone());
        bean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
        // Money, stored balance and points are set to empty strings rather than copied, so the
        // receiving screen gets blanks for these.
        bean.setMoney("");
        bean.setName(mCarDetailsBean.getUsersName());
        bean.setNextCareDate(mCarDetailsBean.getNextCareDate());
        bean.setNLevelID(mCarDetailsBean.getNLevelID());

        bean.setLastTime(mCarDetailsBean.getLastDate());
        bean.setPlateNumber(mCarDetailsBean.getPlateNumber());
        bean.setShopName(mCarDetailsBean.getShopName());
        bean.setCustomerName(mCarDetailsBean.getCustomerName());
        bean.setSongCarRen(mCarDetailsBean.getSongCarRen());
        bean.setColor(mCarDetailsBean.getColor());

        bean.setSongCarRenPhone(mCarDetailsBean.getSongCarRenPhone());
        bean.setStayInMoney("");
        bean.setTotalStringegral("");
        bean.setVIN(mCarDetailsBean.getVIN());
        bean.setManagerID(mCarDetailsBean.getManagerID());
        return bean;
    }

    /**
     * Builds and shows the card top-up popup with stored-value and count-card options. Unlike the
     * order popup, each option here passes a small bean holding only customer and card fields,
     * plus mCarId and mCustomerId as separate extras. A failed permission check likewise leaves
     * the popup open.
     */
    private void setVIPBottomPopup() {
        // Closes any earlier top-up popup before a new one is inflated.
        if (mPopupWindowVip != null) {
            mPopupWindowVip.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer_banka, null);
        mPopupWindowVip = new SupportPopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        View viewPopupBg = contentView.findViewById(R.id.view_popup_bg);
        LinearLayout layoutChuzhi = (LinearLayout) contentView.findViewById(R.id.layout_popup_chuzhi);//储值
        LinearLayout layoutJici = (LinearLayout) contentView.findViewById(R.id.layout_popup_jici);//计次
        ImageView imgPopupCancel = (ImageView) contentView.findViewById(R.id.img_popup_cancel);//关闭
        mPopupWindowVip.setBackgroundDrawable(new ColorDrawable());
        mPopupWindowVip.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindowVip.showAsDropDown(contentView);

        mPopupWindowVip.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowVip.dismiss();
            }
        });
        //点击蒙层事件
        viewPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindowVip.dismiss();
            }
        });
        //关闭事件
        imgPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindowVip.dismiss();
            }
        });
        //充值
        layoutChuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B016")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    // Only the customer, contact and card fields are filled. The car fields are
                    // left unset, because the car id travels in its own extra.
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCarDetailsBean.getCustomerName());
                    bean.setName(mCarDetailsBean.getUsersName());
                    bean.setMobilePhone(mCarDetailsBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
                    bean.setCardID(mCarDetailsBean.getCardID());
                    bean.setCardCode(mCarDetailsBean.getCardCode());
                    bean.setCustomerID(mCarDetailsBean.getCustomerID());
                    bean.setLevelName(mCarDetailsBean.getLevelName());
                    intent = new Intent(OperateCarDetailsActivity.this, CardMoneyBuyActivity.class);
                    // Uses mCarId, the id taken from the last detail response, rather than the
                    // bean's getID that the order popup sends.
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindowVip.dismiss();
            }
        });

        // The count-card option builds the same small bean but opens the metering screen and is
        // checked against a different permission code.
        layoutJici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCarDetailsBean.getCustomerName());
                    bean.setName(mCarDetailsBean.getUsersName());
                    bean.setMobilePhone(mCarDetailsBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
                    bean.setCardID(mCarDetailsBean.getCardID());
                    bean.setCardCode(mCarDetailsBean.getCardCode());
                    bean.setCustomerID(mCarDetailsBean.getCustomerID());
                    bean.setLevelName(mCarDetailsBean.getLevelName());

                    intent = new Intent(OperateCarDetailsActivity.this, OperateVipMeteringTransactActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindowVip.dismiss();
            }
        });
    }

    /**
     * Wires the title bar, pull-to-refresh and all taps on the page. The adapter listeners near
     * the end need the adapters that initData creates.
     */
    @Override
    protected void setListener() {
        //返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns result code 6, adding the car colour only when details have loaded. The
                // hardware back key does the same in onKeyDown.
                Intent intent = new Intent();
                if (mCarDetailsBean != null) {
                    intent.putExtra("color", mCarDetailsBean.getColor());
                }
                setResult(6, intent);
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every open activity and then starts the main screen, so back from there
                // does not return here.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateCarDetailsActivity.this, OperateMainActivity.class));
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh reloads without the loading dialog, since the header already
                // shows progress. The list requests chain from it again.
                carCustomerDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //车辆编辑
        layoutCarDetailsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Edits run three checks in order: the shop role check, which shows the given
                // message when it fails, then the permission code, then the id check. Any failure
                // ends the tap.
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限修改当前车辆，请联系管理员"))
                    return;

                if (!CheckPermission.getOperatePermission("B003")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // With an empty car id the tap does nothing.
                if (!StringUtils.isEmpty(mCarId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateUpdateCarActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                }
            }
        });
        //车辆更换车主
        changeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员"))
                    return;
                if (!CheckPermission.getOperatePermission("B003")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Opens the car-list selection screen with the car id and type 5, after the same
                // role and permission checks as editing.
                intent = new Intent(context, CardMoneyBuySelectCarListActivity.class);
                intent.putExtra("carId", mCarId);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        //客户编辑
        tvCarDetailsCustomerUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员"))
                    return;
                if (!CheckPermission.getOperatePermission("B003")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateUpdateCustomerActivity.class);
                    intent.putExtra("id", mCustomerId);
                    startActivity(intent);
                }
            }
        });
        tvCarDetailsHistoricalConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Acts only when onSuccess has set the link text. With "暂无", or before any load,
                // the tap is ignored.
                if (StringUtils.isEquals("查看更多", tvCarDetailsHistoricalConsume.getText().toString())) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateHistoryConsumeActivity.class);
                    intent.putExtra("id", mCarId);
                    // The customer id is sent empty, so the history screen gets only the car id.
                    intent.putExtra("customerId", "");
                    startActivity(intent);
                }
            }
        });
        //计次
        mOperateCarDetailsTimesCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row opens the VIP screen at index 0 for count cards. The tapped position is
                // not used.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });
        //储值
        mOperateCarDetailsStoredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored-value rows open the same VIP screen at index 1.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }

            }
        });
        //服务开单
        layoutCarDetailsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限使用当前车辆，请联系管理员"))
                    return;

                // The order popup needs both a car id and a customer id. Otherwise a prompt offers
                // to complete the record, passing along whichever ids are set.
                if (!StringUtils.isEmpty(mCarId) && !StringUtils.isEmpty(mCustomerId)) {
                    setBottomPopup();
                } else {
                    CommonUtils.showPointDialogUpdateCar(OperateCarDetailsActivity.this, "客户信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        });

        //客户信息点击
        layoutCarDetailsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The permission check comes before the customer check, so a user without
                // permission sees the toast even when the car has no owner.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                if (StringUtils.isEmpty(mCustomerId)) {
                    return;
                }
                intent = new Intent(OperateCarDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });
        // The advisor row repeats the customer row: permission check, then an open of the customer
        // info screen by customer id.
        layoutCarDetailsCustomerAdvisor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                if (StringUtils.isEmpty(mCustomerId)) {
                    return;
                }
                intent = new Intent(OperateCarDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });
        // The plate row and the model row both open the car info screen by car id, after the same
        // permission check.
        layoutDetailsCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateCarDetailsActivity.this, OperateCarInfoActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });
        layoutCarDetailsCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateCarDetailsActivity.this, OperateCarInfoActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        //会员卡充值
        layoutCarDetailsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The card area needs only a customer id, unlike service orders, which also need a
                // car id.
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限使用当前车辆，请联系管理员"))
                    return;

                if (StringUtils.isEmpty(mCustomerId)) {
                    CommonUtils.showPointDialogUpdateCar(OperateCarDetailsActivity.this, "客户信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                } else {
                    setVIPBottomPopup();
                }
            }
        });

        //保养
        layoutCarDetailsMaintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Maintenance needs both ids and a loaded bean with a non-null NLevelID. Without a
                // level it asks the user to pick a model or enter a VIN.
                if (!StringUtils.isEmpty(mCarId) && !StringUtils.isEmpty(mCustomerId)) {
                    if (mCarDetailsBean == null || mCarDetailsBean.getNLevelID() == null) {
                        ToastUtils.showShort("请选择车型或输入VIN信息");
                        return;
                    }

                    String number = "";
                    // An empty mileage becomes "0". Otherwise it is trimmed, so " 12000 " becomes
                    // "12000". The same value goes into the bean and the "action_midle" extra.
                    if (StringUtils.isEmpty(mCarDetailsBean.getMilage())) {
                        number = "0";
                    } else {
                        number = mCarDetailsBean.getMilage().trim();
                    }

                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setNLevelID(mCarDetailsBean.getNLevelID());
                    bean.setMilage(number);

                    Intent intent = new Intent(OperateCarDetailsActivity.this, UpKeepExcelActivity.class);
                    intent.putExtra("action_form_key", bean);
                    intent.putExtra("action_midle", number);
                    intent.putExtra("action_level", mCarDetailsBean.getNLevelID());
                    // The intent carries the bean under "action_form_key" and also uses that
                    // string as both its action and its category.
                    intent.setAction("action_form_key");
                    intent.addCategory("action_form_key");
                    startActivity(intent);
                } else {
                    CommonUtils.showPointDialogUpdateCar(OperateCarDetailsActivity.this, "客户信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroys each observer that was created. The null checks cover requests that never
        // started, such as the list requests when the car has no owner.
        super.onDestroy();
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }
        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }
        if (mOperateTimesCountListObserver != null) {
            mOperateTimesCountListObserver.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling. Back returns code 6 with the colour, and
        // returning true stops the default back handling from also running.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Intent intent = new Intent();
        if (mCarDetailsBean != null) {
            intent.putExtra("color", mCarDetailsBean.getColor());
        }
        setResult(6, intent);
        finish();
        return true;
    }

}
