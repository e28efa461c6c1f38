/*
 * Shows one wash-car work order. The order list item passed in the intent supplies the order id,
 * and every resume or pull-to-refresh re-queries the order details and redraws the whole screen
 * from the response. A successful load stores the response in mBean, then fills in a fixed order:
 * the status header and action buttons, the car and customer block, two key/value info lists, the
 * project, goods and surcharge lists, the payment rows, and finally the totals, which read back
 * the adapters filled earlier. The action bar leads to editing, settlement or counter-settlement,
 * and each action is gated by an operate permission code. A confirmed counter-settlement posts to
 * the server and reloads the order, while the collapsible sections toggle their body visibility
 * and rotate an arrow icon.
 */
package com.evsavel.partshelper.activitys.operate.wash_car;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateOrderSettlementActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.other.CreditUnitAdapter;
import com.evsavel.partshelper.qwj.dialog.AntiSettleDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：工单 - 洗车单详情
 */
public class OperateWashCarOrderDetailsActivity extends BaseActivity {

    /**
     * Every view field below is looked up by the id named in its ButterKnife BindView annotation,
     * from the operate_wash_car_order_details layout set in onCreate.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recyclerView_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recyclerView_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.recyclerView_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.recyclerView_deduct_total)
    RecyclerView recyclerViewDeductTotal;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    @BindView(R.id.img_wash_car_order_details_project)
    ImageView imgWashCarOrderDetailsProject;
    @BindView(R.id.img_wash_car_order_details_goods)
    ImageView imgWashCarOrderDetailsGoods;
    @BindView(R.id.img_wash_car_order_details_surcharge)
    ImageView imgWashCarOrderDetailsSurcharge;
    /**
     * Each totals group has a clickable header layout, a body layout ending in _show that is shown
     * or hidden, and an arrow image whose rotation matches the body's state; setListener wires
     * these together.
     */
    @BindView(R.id.layout_wash_car_order_details_receivable_total)
    LinearLayout layoutWashCarOrderDetailsReceivableTotal;
    @BindView(R.id.layout_wash_car_order_details_receivable_total_show)
    LinearLayout layoutWashCarOrderDetailsReceivableTotalShow;
    @BindView(R.id.img_wash_car_order_details_receivable_total)
    ImageView imgWashCarOrderDetailsReceivableTotal;
    @BindView(R.id.tv_wash_car_order_details_project_total)
    TextView tvWashCarOrderDetailsProjectTotal;
    @BindView(R.id.tv_wash_car_order_details_goods_total)
    TextView tvWashCarOrderDetailsGoodsTotal;
    @BindView(R.id.tv_wash_car_order_details_surcharge_total)
    TextView tvWashCarOrderDetailsSurchargeTotal;
    @BindView(R.id.tv_wash_car_order_details_receivable_total)
    TextView tvWashCarOrderDetailsReceivableTotal;
    @BindView(R.id.layout_wash_car_order_details_discount_total)
    LinearLayout layoutWashCarOrderDetailsDiscountTotal;
    @BindView(R.id.layout_wash_car_order_details_discount_total_show)
    LinearLayout layoutWashCarOrderDetailsDiscountTotalShow;
    @BindView(R.id.img_wash_car_order_details_discount_total)
    ImageView imgWashCarOrderDetailsDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_project_discount_total)
    TextView tvWashCarOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_goods_discount_total)
    TextView tvWashCarOrderDetailsGoodsDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_vip_discount_total)
    TextView tvWashCarOrderDetailsVipDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_discount_total)
    TextView tvWashCarOrderDetailsDiscountTotal;
    @BindView(R.id.layout_wash_car_order_details_deduct_total)
    LinearLayout layoutWashCarOrderDetailsDeductTotal;
    @BindView(R.id.layout_wash_car_order_details_deduct_total_show)
    LinearLayout layoutWashCarOrderDetailsDeductTotalShow;
    @BindView(R.id.img_wash_car_order_details_deduct_total)
    ImageView imgWashCarOrderDetailsDeductTotal;
    @BindView(R.id.tv_wash_car_order_details_vip_deduct_total)
    TextView tvWashCarOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_wash_car_order_details_stored_deduct_total)
    TextView tvWashCarOrderDetailsStoredDeductTotal;
    @BindView(R.id.tv_wash_car_order_details_deduct_total)
    TextView tvWashCarOrderDetailsDeductTotal;
    @BindView(R.id.tv_wash_car_order_details_goods_show)
    TextView tvWashCarOrderDetailsGoodsShow;
    @BindView(R.id.tv_wash_car_order_details_project_show)
    TextView tvWashCarOrderDetailsProjectShow;
    @BindView(R.id.tv_wash_car_order_details_surcharge_show)
    TextView tvWashCarOrderDetailsSurchargeShow;
    @BindView(R.id.img_wash_car_order_details_logo)
    ImageView imgCarWashOrderDetailsLogo;
    @BindView(R.id.tv_wash_car_order_details_number)
    TextView tvWashCarOrderDetailsNumber;
    @BindView(R.id.tv_wash_car_order_details_car_model)
    TextView tvWashCarOrderDetailsCarModel;
    @BindView(R.id.tv_wash_car_order_details_name)
    TextView tvWashCarOrderDetailsName;
    @BindView(R.id.tv_wash_car_order_details_phone)
    TextView tvWashCarOrderDetailsPhone;
    @BindView(R.id.tv_wash_car_order_details_amount)
    TextView tvWashCarOrderDetailsAmount;
    @BindView(R.id.tv_wash_car_order_details_state)
    TextView tvWashCarOrderDetailsState;
    @BindView(R.id.img_wash_car_order_details_state)
    ImageView imgWashCarOrderDetailsState;
    @BindView(R.id.tv_wash_car_order_details_amount_discount_total)
    TextView tvWashCarOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_amount_coupon_total)
    TextView tvRepairOrderDetailsAmountCouponTotal;
    @BindView(R.id.tv_wash_car_order_details_integral_discount_total)
    TextView tvWashCarOrderDetailsIntegralDiscountTotal;
    /**
     * Bar holding the function buttons. onCreate sets the first button set, and setState and
     * functionBtnInvalid change it again after every load.
     */
    @BindView(R.id.layout_operate_button_function)
    LinearLayout layoutButtonFunction;
    @BindView(R.id.tv_function_worker)
    TextView tvFunctionWorker;
    @BindView(R.id.tv_function_finish)
    TextView tvFunctionFinish;
    @BindView(R.id.tv_function_picking)
    TextView tvFunctionPicking;
    @BindView(R.id.tv_function_testing)
    TextView tvFunctionTesting;
    @BindView(R.id.tv_function_settle)
    TextView tvFunctionSettle;
    @BindView(R.id.tv_function_update)
    TextView tvFunctionUpdate;
    @BindView(R.id.tv_function_counter_settle)
    TextView tvFunctionCounterSettle;
    @BindView(R.id.layout_wash_car_order_details_car_info)
    LinearLayout layoutWashCarOrderDetailsCarInfo;
    @BindView(R.id.wash_car_order_details_card_total_txt)
    TextView washCarOrderDetailsCardTotalTxt;

    /**
     * Equity-deduction row, visible only when the bill's PMoney parses to a value greater than
     * zero.
     */
    @BindView(R.id.equityDeduction_layout)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.equityDeduction_txt)
    TextView equityDeductionTxt;
    /**
     * Credit section: a total text, a header that toggles the list, and a list whose rows come
     * from the response's checkout stay-in sheet list.
     */
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    @BindView(R.id.credit_txt_total)
    TextView creditTotalTxt;
    @BindView(R.id.credit_total_layout)
    LinearLayout creditTotalLayout;
    @BindView(R.id.credit_total_img)
    ImageView creditTotalImg;
    @BindView(R.id.credit_list)
    RecyclerView creditList;


    /**
     * Key/value rows for the two info lists. setOtherInfoData points this field at a new list
     * after setBasicInfoData has run, which leaves the list object already handed to the
     * basic-info adapter as it was.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    private OperateRepairOrderDetailsPayMethodAdapter operateRepairOrderDetailsPayMethodAdapter;
    /**
     * Holds the launching intent after getExtras and is then reassigned for each screen started
     * from the click handlers.
     */
    private Intent intent;
    private Map<String, Object> map;
    /**
     * Latest order details from the server. It stays null until the first successful load, which
     * is why the update button checks it before reading the bill sheet id.
     */
    private OperateWorkOrderDetailsBean mBean;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    private BaseObserver<Object> mCounterSettleObserver;
    /**
     * Order list item from the launching intent's data extra. Its id keys every details and
     * counter-settle request, and initData reads its plate number, so the extra has to be present.
     */
    private OperateWorkOrderWashCarListBean.ItemsBean data;
    private PopupWindow mPopupWindow;
    /**
     * Running totals. setBottomTotal rebuilds them from zero on every load by summing the string
     * amounts in the response, parsed as doubles.
     */
    private double goodsReceivableTotal;
    private double projectReceivableTotal;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;
    private String receivableTotal;
    private String unCollectedTotal;
    private double goodsDiscountTotal;
    private double projectDiscountTotal;
    private double vipDiscountTotal;
    private String discountTotal;
    private double vipDeductTotal;
    private String deductTotal;
    private double payMethod;

    /**
     * Created once and reused across reloads: setBottomTotal attaches it and replaces its rows
     * through setNewData each time the credit section is shown.
     */
    private CreditUnitAdapter creditUnitAdapter = new CreditUnitAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, and the bound views are used as soon as
        // that call returns.
        setContentView(R.layout.operate_wash_car_order_details);
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark icons and turns off fitsSystemWindows, so
        // content draws under the status bar; getExtras compensates by adding the status-bar
        // height as the title bar's top margin.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // Only pull-down refresh is used; the footer stays disabled, which is why onLoadmore in
        // setListener is empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        // Initial button set before any data arrives: the dispatch, finish, picking and testing
        // buttons are hidden, and settle and update are shown. setState revises this after each
        // load.
        tvFunctionWorker.setVisibility(View.GONE);
        tvFunctionFinish.setVisibility(View.GONE);
        tvFunctionPicking.setVisibility(View.GONE);
        tvFunctionTesting.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.VISIBLE);
        tvFunctionUpdate.setVisibility(View.VISIBLE);

    }

    private void functionBtnInvalid() {
        // Pay state 2 means settled: settle and update are hidden and only counter-settle stays,
        // inside a visible bar. Any other pay state hides the whole bar. setState calls this
        // method for settled bills and for voided sheets (sheet state 4), so a voided, unsettled
        // order ends up with no buttons.
        if (mBean.getBillSheet().getPayState() == 2) {
            tvFunctionSettle.setVisibility(View.GONE);
            tvFunctionUpdate.setVisibility(View.GONE);
            tvFunctionCounterSettle.setVisibility(View.VISIBLE);
            layoutButtonFunction.setVisibility(View.VISIBLE);
        } else {
            layoutButtonFunction.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // Cast from the serializable data extra. initData and every request later read from this
        // object without a null check.
        data = (OperateWorkOrderWashCarListBean.ItemsBean) intent.getSerializableExtra("data");
        // The paid amount stays hidden until setState finds the bill settled.
        tvWashCarOrderDetailsAmount.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar below the transparent status bar, matching the ImmersionBar setup
        // in onCreate.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading with the loading indicator on every resume means that changes made in screens
        // started from here, such as editing, show up when the user comes back.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        // The title shows the plate number from the list item, so it is there before the details
        // request returns.
        titleBar.setTitle(data.getPlateNumber());
    }

    private void setOrderDetailsData(boolean isShow) {
        // A new map is built on each call, holding only the order id taken from the list item.
        map = new HashMap<>();
        map.put("id", data.getId());
        // isShow is handed to BaseObserver. Resume and counter-settle pass true, while
        // pull-to-refresh passes false because the refresh header is already showing progress.
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, isShow) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
                // Both the success and the failure path end the refresh animation, so the pull
                // header never stays open; each call is guarded against a null view.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // mBean has to be assigned first, because setState and CarInfo read it rather than
                // the parameter. setBottomTotal must run last, since it sums the data held by the
                // project, goods, surcharge and payment adapters that the calls above it create.
                mBean = operateWorkOrderDetailsBean;
                setState();
                CarInfo();
                setBasicInfoData(operateWorkOrderDetailsBean);
                setOtherInfoData(operateWorkOrderDetailsBean);
                setProjectData(operateWorkOrderDetailsBean);
                setGoodsData(operateWorkOrderDetailsBean);
                setSurchargeData(operateWorkOrderDetailsBean);
                setPayMethodData(operateWorkOrderDetailsBean);
                setBottomTotal(operateWorkOrderDetailsBean);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and the observer runs on the main thread, so the
        // observer callbacks can touch views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderDetails(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOrderDetailsObserver);
    }

    private void setState() {
        // Resets the header and buttons to the unsettled defaults before applying the loaded
        // state, because the same views are reused across reloads. After a counter-settlement, for
        // example, a previously settled order must get its settle and update buttons back.
        tvWashCarOrderDetailsAmount.setVisibility(View.GONE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.VISIBLE);
        tvFunctionUpdate.setVisibility(View.VISIBLE);
        layoutButtonFunction.setVisibility(View.VISIBLE);
        // Pay state 2 takes precedence over the sheet state. The label reads settled, the received
        // amount is shown as, for example, "¥ 35.00", and functionBtnInvalid then leaves only
        // counter-settle.
        if (mBean.getBillSheet().getPayState() == 2) {
            tvWashCarOrderDetailsState.setText("已结算");
            imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            tvWashCarOrderDetailsAmount.setText("¥ " + mBean.getBillSheet().getReceiptsMoney());
            tvWashCarOrderDetailsAmount.setVisibility(View.VISIBLE);
            tvFunctionCounterSettle.setVisibility(View.VISIBLE);
            //只保留反结算按钮
            functionBtnInvalid();
        } else {
            // Unsettled orders are labelled by sheet states 0 to 4, and only the voided state 4
            // changes the buttons. Any other value leaves the label and icon from the previous
            // load untouched.
            switch (mBean.getBillSheet().getSheetState()) {
                case 1:
                    tvWashCarOrderDetailsState.setText("已派工");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    break;
                case 2:
                    tvWashCarOrderDetailsState.setText("已完工");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ed);
                    break;
                case 3:
                    tvWashCarOrderDetailsState.setText("已质检");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
                case 4:
                    tvWashCarOrderDetailsState.setText("已作废");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    //无按钮
                    functionBtnInvalid();
                    break;
                case 0:
                    tvWashCarOrderDetailsState.setText("已保存");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_save);
                    break;
                default:
                    break;
            }
        }
    }

    private void CarInfo() {
        // The logo is centre-cropped to 35dp. The default car icon is used while the logo loads,
        // on a load error, and when the logo address is null.
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getCarInfo().getBrandLogo()).apply(options).into(imgCarWashOrderDetailsLogo);
        tvWashCarOrderDetailsNumber.setText(mBean.getBillSheet().getPlateNumber());
        // Empty or null car model, customer name and phone are all replaced by 暂无. The car and
        // customer info objects themselves are dereferenced without a null check.
        tvWashCarOrderDetailsCarModel.setText(
                StringUtils.isEmpty(mBean.getCarInfo().getCarModel()) ? "暂无" :
                        mBean.getCarInfo().getCarModel());
        tvWashCarOrderDetailsName.setText(
                StringUtils.isEmpty(mBean.getCustomerInfo().getCustomerName()) ? "暂无" :
                        mBean.getCustomerInfo().getCustomerName());

        tvWashCarOrderDetailsPhone.setText(StringUtils.isEmpty(mBean.getCustomerInfo().getMobilePhone()) ? "暂无" : mBean.getCustomerInfo().getMobilePhone());

        // Without permission B008 the phone is masked. An 11-character value such as 12345678901
        // becomes 123****8901, keeping the first three and last four characters. Any other length
        // is shown whole, and null or empty falls back to 暂无. trim runs before the length check,
        // so surrounding spaces do not stop the masking.
        if (!CheckPermission.getOperatePermission("B008")) {
            String phone = mBean.getCustomerInfo().getMobilePhone() == null ? "" : mBean.getCustomerInfo().getMobilePhone().trim();
            if (phone.length() == 11) {
                tvWashCarOrderDetailsPhone.setText(StringUtils.isEmpty(phone) ? "暂无" : phone.substring(0, 3) + "****" + phone.substring(7));
            } else {
                tvWashCarOrderDetailsPhone.setText(StringUtils.isEmpty(phone) ? "暂无" : phone);
            }
        }
    }

    private void setBasicInfoData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // Builds the eight basic-info rows by pairing keys[i] with values[i]. The arrays must stay
        // the same length and in the same order: a shorter values array would throw inside the
        // loop, and extra values would be ignored.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys = {"单号", "业务类型", "接待人员", "开单时间", "进厂里程", "进店途径", "账户类别", "备注"};
        String[] values = {operateWorkOrderDetailsBean.getBillSheet().getCode(), operateWorkOrderDetailsBean.getBillSheet().getBizTag(), operateWorkOrderDetailsBean.getBillSheet().getPickName(), operateWorkOrderDetailsBean.getBillDate(), operateWorkOrderDetailsBean.getBillSheet().getCurrentMileage(), operateWorkOrderDetailsBean.getBillSheet().getShopWay(), operateWorkOrderDetailsBean.getBillSheet().getAccountCategory(), operateWorkOrderDetailsBean.getBillSheet().getComment()};
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean operateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            operateRepairOrderDetailsInfoBean.setKey(keys[i]);
            operateRepairOrderDetailsInfoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(operateRepairOrderDetailsInfoBean);
        }
        // A new layout manager and adapter are created on every load instead of updating the
        // previous ones, so each refresh fully replaces the rows.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    private void setOtherInfoData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // Uses the same key/value pairing as the basic-info list, here for four rows. Each time
        // and name part passes through StringUtils.getNullOrString, and the two parts are joined
        // with a single space.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys = {"VIN", "制单时间", "结算时间", "消费门店"};
        String[] values = {operateWorkOrderDetailsBean.getCarInfo().getVIN(),
                StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getFinishedTime()) + " " + StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getDeleteOperatorName()),
                StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getLastPayeeName()),
                StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getPayShopName())
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean operateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            operateRepairOrderDetailsInfoBean.setKey(keys[i]);
            operateRepairOrderDetailsInfoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(operateRepairOrderDetailsInfoBean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    private void setProjectData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // The response's project list becomes the adapter data directly, so setBottomTotal sums
        // exactly these rows. The list must not be null, because size is called on it.
        mProjectList = operateWorkOrderDetailsBean.getBillItemDetailList();
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, mProjectList);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);
        // An empty list hides the section footer and shows the placeholder text instead; a
        // non-empty list does the opposite. The goods and surcharge sections below follow the same
        // rule.
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvWashCarOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvWashCarOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    private void setGoodsData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // The goods list from the response is used the same way as the project list and must also
        // be non-null.
        mGoodsList = operateWorkOrderDetailsBean.getBillPartDetailList();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, mGoodsList);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvWashCarOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvWashCarOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    private void setSurchargeData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // Surcharge rows are taken straight from the response as well; setBottomTotal later parses
        // their sale and cost amounts.
        mSurchargeList = operateWorkOrderDetailsBean.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvWashCarOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvWashCarOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    private void setPayMethodData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // Collects the rows shown under the deduction total. A synthetic 定金抵扣 row comes first when
        // the bill's deposit is positive, followed only by the checkout entries whose payType is
        // 0. For example, a deposit of 50.00 plus checkout entries of payType 0, 1 and 0 gives
        // three rows.
        mPayMethodList = new ArrayList<>();
        String depositTotal = operateWorkOrderDetailsBean.getBillSheet().getDepositMoney();
        if (!StringUtils.isEmpty(depositTotal)) {
            // A non-empty deposit is parsed with Double.parseDouble, so a non-numeric value throws
            // here; zero or a negative amount adds no row.
            if (Double.parseDouble(depositTotal) > 0) {
                OperateWorkOrderDetailsBean.CheckoutDetailListBean bean = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
                bean.setPayMethod("定金抵扣");
                bean.setPayMoney(depositTotal);
                // The synthetic row carries payType 0, like the filtered entries, so every row in
                // this list has the same pay type.
                bean.setPayType(0);
                mPayMethodList.add(bean);
            }
        }

        // A null checkout list is skipped, leaving only the possible deposit row.
        if (operateWorkOrderDetailsBean.getCheckoutDetailList() != null) {
            for (int i = 0; i < operateWorkOrderDetailsBean.getCheckoutDetailList().size(); i++) {
                if (operateWorkOrderDetailsBean.getCheckoutDetailList().get(i).getPayType() == 0) {
                    mPayMethodList.add(operateWorkOrderDetailsBean.getCheckoutDetailList().get(i));
                }
            }
        }
        // setBottomTotal later adds up getPayMoney across this adapter's rows.
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);
    }

    private void setBottomTotal(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // All accumulators are reset first because these fields persist across reloads; without
        // the reset, a refresh would add the same rows a second time.
        receivableTotal = "0.00";   //收款总计
        projectReceivableTotal = 0.00;//项目收款
        goodsReceivableTotal = 0.00;//商品收款
        surchargeReceivableTotal = 0.00;//附加费收款
        surchargeReceivableCostTotal = 0.00;//附加费成本
        discountTotal = "0.00";
        projectDiscountTotal = 0.00;//项目优惠折扣总
        goodsDiscountTotal = 0.00;//商品优惠金额总计
        vipDiscountTotal = 0.00;
        deductTotal = "0.00";//抵扣总计
        vipDeductTotal = 0.00;//会员卡计次抵扣
        payMethod = 0.00;//支付方式合计

        // Project rows with a non-empty card detail ID count as member-card usage: their discount
        // goes to vipDiscountTotal and their realMoney to vipDeductTotal. Other rows add their
        // discount to projectDiscountTotal, and every row adds amountMoney to
        // projectReceivableTotal. For example, row A with a card ID (discount 5, realMoney 20,
        // amount 30) and row B without one (discount 3, amount 40) give a vip discount of 5, a vip
        // deduction of 20, a project discount of 3 and a project receivable of 70.
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal = projectReceivableTotal + Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getAmountMoney());
        }
        // Goods rows are split the same way as project rows, with non-card discounts going to
        // goodsDiscountTotal and every amountMoney going to goodsReceivableTotal.
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            goodsReceivableTotal = goodsReceivableTotal + Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());

        }
        // Adds up each surcharge's sale amount and its cost amount separately. Both strings are
        // parsed directly, so each must hold a number.
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        // Adds up payMoney across the deposit and payType 0 rows built by setPayMethodData.
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {
            payMethod = payMethod + Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
        }
        // DecimalFormat("0.00") always prints two decimals, so 70 becomes 70.00, and it rounds
        // half-even by default. This total comes from the project rows only.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal);
        // Sums the project discount, the member-card discount, and the bill-level integral,
        // stored-card discount, manual discount and coupon amounts, counting an empty bill-level
        // value as 0.00. With the row example above and integral 2, card discount 0, discount 1
        // and coupon 4, the result is 3 + 5 + 2 + 0 + 1 + 4 = 15.00.
        discountTotal = new DecimalFormat("0.00").format(
                projectDiscountTotal
                        + vipDiscountTotal
                        + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney())
                        + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount())
                        + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney())
                        + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCouponMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getCouponMoney()));
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));

        // The headline receivable shows the server's amountMoney string unchanged; the breakdown
        // rows below it show the project, goods and surcharge sums computed here.
        tvWashCarOrderDetailsReceivableTotal.setText(operateWorkOrderDetailsBean.getBillSheet().getAmountMoney());
        tvWashCarOrderDetailsProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        tvWashCarOrderDetailsGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        tvWashCarOrderDetailsSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));
        tvWashCarOrderDetailsDiscountTotal.setText(discountTotal);
        tvWashCarOrderDetailsProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        tvWashCarOrderDetailsGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        tvWashCarOrderDetailsVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));
        // The stored-card discount and integral rows fall back to 0.00 when empty. The
        // amount-discount, coupon, card-count and stored write-off rows below print the bill
        // strings as they are, after the "¥ " prefix.
        washCarOrderDetailsCardTotalTxt.setText(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()) ? "¥ 0.00" : ("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()));
        String integralDiscountTotal = StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney();
        tvWashCarOrderDetailsIntegralDiscountTotal.setText("¥ " + integralDiscountTotal);
        tvWashCarOrderDetailsAmountDiscountTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney());
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCouponMoney());
        tvWashCarOrderDetailsVipDeductTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyT());
        tvWashCarOrderDetailsStoredDeductTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCWriteOff());
        // The deduction total is received money plus the card-count amount, for example 10.00 +
        // 20.00 = 30.00. Both strings are parsed without an empty check.
        deductTotal = new DecimalFormat("0.00").format(Double.parseDouble(operateWorkOrderDetailsBean.getBillSheet().getRecvedMoney()) + Double.parseDouble(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyT()));
        tvWashCarOrderDetailsDeductTotal.setText(deductTotal);

        OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = operateWorkOrderDetailsBean.getBillSheet();
        // The row is hidden first so that a reload without a positive PMoney clears a row shown by
        // an earlier load.
        equityDeductionLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(billSheetBean.getPMoney()) && Double.parseDouble(billSheetBean.getPMoney()) > 0) {
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ " + billSheetBean.getPMoney());
        }

        // The credit section is reset to hidden, then reappears whenever stayInMoney is non-empty,
        // including a value of 0. setNewData replaces the shared adapter's rows with the checkout
        // stay-in list.
        creditLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(billSheetBean.getStayInMoney())) {
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(billSheetBean.getStayInMoney());
            creditList.setLayoutManager(new LinearLayoutManager(this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(operateWorkOrderDetailsBean.getCheckoutStayInSheetList());
        }

    }

    /**
     * 反结算
     */
    private void isCanCounterCheckOut(String payTimeType) {
        // Posts the order id together with the pay-time choice returned by AntiSettleDialog. On
        // success the details are reloaded, so setState can switch the screen back to the
        // unsettled label and buttons.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("payTimeType", payTimeType);
        mCounterSettleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderCounterSettle(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mCounterSettleObserver);
    }

    /**
     * 反结算提示弹窗
     */
    private void CounterCheckOutPopup() {
        // Dims the activity window to half alpha while the confirmation popup covers the full
        // screen. Each button dismisses the popup and restores alpha 1; the two steps go together,
        // or the window would stay dimmed after the popup closes.
        bgAlpha((float) 0.5);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with focusable lets the popup take touches and key events
        // while it is showing.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        View popupView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);

        popupWindow.setContentView(popupView);
        popupWindow.showAsDropDown(popupView, 17, 0, 0);
        TextView title_txt = popupView.findViewById(R.id.title);
        TextView message_txt = popupView.findViewById(R.id.message);
        LinearLayout layoutTime = popupView.findViewById(R.id.layout_time);
        // Title and message explain that counter-settlement returns the settled amount and resets
        // the order state, without touching stock or cost price.
        title_txt.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        message_txt.setText("注：不影响商品库存、成本价\n");
        // The time selector in the shared dialog layout is hidden; only the title, the message and
        // the two buttons are used.
        layoutTime.setVisibility(View.GONE);
        Button no_button = popupView.findViewById(R.id.no);
        no_button.setText("取消");
        Button yes_button = popupView.findViewById(R.id.yes);
        yes_button.setText("确定");

        no_button.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha((float) 1);
        });
        yes_button.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha((float) 1);
        });

    }

    /**
     * 弹窗时背景色的透明度
     */
    private void bgAlpha(float alpha) {
        // Applies alpha to the whole activity window through its layout attributes, where 0.5 dims
        // and 1 restores. The attributes have to be written back to the window for the change to
        // take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        // Pull-down refresh reloads without the loading dialog, since the header already shows
        // progress. Load-more never fires because the footer is disabled in onCreate.
        refreshLayout.setListener(new SpringView.OnFreshListener() {// SpringView 下拉刷新
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        // The left title button closes this screen; the right one goes to the main screen through
        // CommonUtils.readyGoMain.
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

        // Collapsible header: a tap hides the body and turns the arrow 180 degrees, and a second
        // tap shows it again and resets the arrow to 0. NoDoubleClickUtils drops rapid repeat
        // taps. The discount, deduction and credit headers below follow the same pattern.
        layoutWashCarOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutWashCarOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgWashCarOrderDetailsReceivableTotal.setRotation(180);
                    layoutWashCarOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgWashCarOrderDetailsReceivableTotal.setRotation(0);
                    layoutWashCarOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutWashCarOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutWashCarOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgWashCarOrderDetailsDiscountTotal.setRotation(180);
                    layoutWashCarOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgWashCarOrderDetailsDiscountTotal.setRotation(0);
                    layoutWashCarOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutWashCarOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutWashCarOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgWashCarOrderDetailsDeductTotal.setRotation(180);
                    layoutWashCarOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgWashCarOrderDetailsDeductTotal.setRotation(0);
                    layoutWashCarOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);

                }
            }
        });
        // Opening the car details requires permission B001; without it a toast is shown and
        // nothing opens. The car id comes from the list item, not from the loaded details.
        layoutWashCarOrderDetailsCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //车辆详情-权限
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", data.getCarID());
                startActivity(intent);
            }
        });
        // Requires permission A030 and a loaded order, because the bill sheet id is read from
        // mBean; until the first load succeeds the button does nothing.
        tvFunctionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //修改工单-权限
                if (!CheckPermission.getOperatePermission("A030")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                if (mBean == null) {
                    return;
                }
                intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateWashCarUpdateOrderActivity.class);
                intent.putExtra("id", mBean.getBillSheet().getId());
                startActivity(intent);
            }
        });
        // Requires permission A032. It passes the list item's id, its sheet type and the whole
        // item to the settlement screen, then finishes this screen, so the back stack does not
        // return here.
        tvFunctionSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //结算-权限
                if (!CheckPermission.getOperatePermission("A032")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateOrderSettlementActivity.class);
                intent.putExtra("sheetId", data.getId());
                intent.putExtra("type", data.getSheetType());
                intent.putExtra("dataWash", data);
                startActivity(intent);
                finish();
            }
        });

        // Collapses or expands only the credit list. Whether the credit section itself is visible
        // is decided by setBottomTotal on each load.
        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (creditList.getVisibility() == View.VISIBLE) {
                    creditTotalImg.setRotation(180);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });

        // Requires permission A009. AntiSettleDialog receives the order id, and on confirm the
        // string form of the object it returns is sent as payTimeType to isCanCounterCheckOut.
        tvFunctionCounterSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //反结算
                if (!CheckPermission.getOperatePermission("A009")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                new AntiSettleDialog(OperateWashCarOrderDetailsActivity.this, data.getId(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String desc) {
                        String payTimeType = obj.toString();
                        isCanCounterCheckOut(payTimeType);
                    }
                });
            }
        });
    }


}
