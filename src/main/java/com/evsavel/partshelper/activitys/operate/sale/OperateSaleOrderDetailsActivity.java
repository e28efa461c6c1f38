/*
 * Shows one sale order, fetched by the id of the list item passed in the intent, and refetches it
 * on every resume, on pull-to-refresh and after a counter-settlement succeeds. Each successful
 * load stores the response in mOrderDetailsBean and then runs the setters in a fixed order: status
 * and bottom buttons, the car and customer header, the info lists, the item lists, the pay-method
 * list, and finally the money totals, which read back from the adapters the earlier setters built.
 * The click listeners expand and collapse sections, check operate permissions, and open the edit,
 * examine, settle, customer and counter-settle flows using the ids of the loaded order.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateOrderSettlementActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a single sale order; ButterKnife fills the annotated view fields from
 * activity_operate_sale_order_details.
 */
public class OperateSaleOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.again_txt)
    TextView againTxt;
    @BindView(R.id.img_sale_order_details_logo)
    ImageView imgSaleOrderDetailsLogo;
    @BindView(R.id.tv_sale_order_details_number)
    TextView tvSaleOrderDetailsNumber;
    @BindView(R.id.tv_sale_order_details_carModel)
    TextView tvSaleOrderDetailsCarModel;
    @BindView(R.id.img_sale_order_details_state)
    ImageView imgSaleOrderDetailsState;
    @BindView(R.id.tv_sale_order_details_state)
    TextView tvSaleOrderDetailsState;
    @BindView(R.id.tv_sale_order_details_name)
    TextView tvSaleOrderDetailsName;
    @BindView(R.id.tv_sale_order_details_phone)
    TextView tvSaleOrderDetailsPhone;
    @BindView(R.id.tv_sale_order_details_amount)
    TextView tvSaleOrderDetailsAmount;

    /**
     * Header row with the car logo, plate, model and customer; tapping it opens the customer
     * details screen.
     */
    @BindView(R.id.layout_sale_order_details_car_info)
    LinearLayout layoutSaleOrderDetailsCarInfo;

    //基本信息头部
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    /**
     * Arrow icon for the basic info section; the bound fields below follow the same top bar, list
     * and bottom layout pattern for each section of the order.
     */
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    //其他信息头部
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    //项目列表头部
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    /**
     * Placeholder text shown instead of the project list when the order has no project items.
     */
    @BindView(R.id.tv_sale_order_details_project_show)
    TextView tvSaleOrderDetailsProjectShow;
    //零件列表头部
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.tv_sale_order_details_goods_show)
    TextView tvSaleOrderDetailsGoodsShow;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    //附加费列表头部
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.tv_sale_order_details_surcharge_show)
    TextView tvSaleOrderDetailsSurchargeShow;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    //抵扣列表头部
    @BindView(R.id.layout_sale_order_details_deduct_total)
    LinearLayout layoutSaleOrderDetailsDeductTotal;
    @BindView(R.id.img_sale_order_details_deduct_total)
    ImageView imgSaleOrderDetailsDeductTotal;
    @BindView(R.id.tv_sale_order_details_deduct_total)
    TextView tvSaleOrderDetailsDeductTotal;
    /**
     * Expandable body of the deduction section; its toggle arrow is
     * imgSaleOrderDetailsDeductTotal.
     */
    @BindView(R.id.layout_sale_order_details_deduct_total_show)
    LinearLayout layoutSaleOrderDetailsDeductTotalShow;
    @BindView(R.id.recycler_view_deduct_total)
    RecyclerView recyclerViewDeductTotal;

    //费用信息头部
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;


    /**
     * Bar holding the edit, examine, settle and counter-settle buttons; setState hides all of it
     * for a voided order.
     */
    @BindView(R.id.layout_bottom_function_sale)
    LinearLayout layout_bottom_function_sale;
    @BindView(R.id.tv_function_sale_update)
    TextView tvFunctionSaleUpdate;
    @BindView(R.id.tv_function_sale_examine)
    TextView tvFunctionSaleExamine;
    @BindView(R.id.tv_function_sale_settle)
    TextView tvFunctionSaleSettle;
    /**
     * Counter-settle button, visible only when the order's pay state is 2.
     */
    @BindView(R.id.tv_function_counter_settle)
    TextView tvFunctionCounterSettle;
    /**
     * Receivable total; it shows the server amountMoney string as is, not a sum computed here.
     */
    @BindView(R.id.tv_sale_order_details_receivable_total)
    TextView tvSaleOrderDetailsReceivableTotal;
    @BindView(R.id.tv_sale_order_details_project_total)
    TextView tvSaleOrderDetailsProjectTotal;
    @BindView(R.id.tv_sale_order_details_goods_total)
    TextView tvSaleOrderDetailsGoodsTotal;
    @BindView(R.id.tv_sale_order_details_surcharge_total)
    TextView tvSaleOrderDetailsSurchargeTotal;
    @BindView(R.id.tv_sale_order_details_discount_total)
    TextView tvSaleOrderDetailsDiscountTotal;
    @BindView(R.id.tv_sale_order_details_project_discount_total)
    TextView tvSaleOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_sale_order_details_goods_discount_total)
    TextView tvSaleOrderDetailsGoodsDiscountTotal;
    @BindView(R.id.tv_sale_order_details_vip_discount_total)
    TextView tvSaleOrderDetailsVipDiscountTotal;
    @BindView(R.id.tv_sale_order_details_integral_discount_total)
    TextView tvSaleOrderDetailsIntegralDiscountTotal;
    @BindView(R.id.tv_sale_order_details_amount_discount_total)
    TextView tvSaleOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_sale_order_details_vip_deduct_total)
    TextView tvSaleOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_sale_order_details_stored_deduct_total)
    TextView tvSaleOrderDetailsStoredDeductTotal;
    @BindView(R.id.layout_sale_order_details_receivable_total)
    LinearLayout layoutSaleOrderDetailsReceivableTotal;
    @BindView(R.id.layout_sale_order_details_receivable_total_show)
    LinearLayout layoutSaleOrderDetailsReceivableTotalShow;
    @BindView(R.id.img_sale_order_details_receivable_total)
    ImageView imgSaleOrderDetailsReceivableTotal;
    @BindView(R.id.layout_sale_order_details_discount_total)
    LinearLayout layoutSaleOrderDetailsDiscountTotal;
    @BindView(R.id.img_sale_order_details_discount_total)
    ImageView imgSaleOrderDetailsDiscountTotal;
    @BindView(R.id.layout_sale_order_details_discount_total_show)
    LinearLayout layoutSaleOrderDetailsDiscountTotalShow;
    @BindView(R.id.img_sale_order_details_project)
    ImageView imgSaleOrderDetailsProject;
    @BindView(R.id.img_sale_order_details_goods)
    ImageView imgSaleOrderDetailsGoods;
    @BindView(R.id.tv_repair_order_details_amount_coupon_total)
    TextView tvRepairOrderDetailsAmountCouponTotal;
    @BindView(R.id.img_sale_order_details_surcharge)
    ImageView imgSaleOrderDetailsSurcharge;
    /**
     * Pull-to-refresh container; its header is set in onCreate and its refresh listener in
     * setListener.
     */
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.tv_sale_order_detail_card_total)
    TextView salesOrderDetailCardTotalTxt;

    /**
     * Rows for the basic info list, rebuilt on each load; setOtherInfoData reassigns this same
     * field for its own rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    /**
     * Most recent intent; reassigned each time a click opens another screen.
     */
    private Intent intent;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    /**
     * The project, goods and surcharge lists are taken straight from the response, so an empty
     * list shows the section placeholder.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    /**
     * Pay-method rows with payType 0 only, plus a deposit row added when the deposit is positive.
     */
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    private OperateRepairOrderDetailsPayMethodAdapter operateRepairOrderDetailsPayMethodAdapter;
    /**
     * Last loaded order; it stays null until the first request succeeds, and the button handlers
     * read ids from it.
     */
    private OperateWorkOrderDetailsBean mOrderDetailsBean;
    /**
     * Order list item from the intent extra "data"; its id keys every request made here and its
     * customer name sets the title.
     */
    private OperateWorkOrderSaleListBean.ItemsBean data;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    /**
     * Request parameters for the details call, rebuilt on each load.
     */
    private Map<String, Object> map;
    /**
     * Running sums filled by setBottomTotal; it sets them back to zero at the start of each load
     * because they are built with +=.
     */
    private double goodsReceivableTotal;
    private double projectReceivableTotal;
    private double payMethod;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;
    private double goodsDiscountTotal;
    private double projectDiscountTotal;
    private double vipDiscountTotal;
    private double vipDeductTotal;
    /**
     * Totals kept as strings with two decimals after formatting.
     */
    private String receivableTotal;
    private String discountTotal, unCollectedTotal, deductTotal;
    /**
     * Observer for the counter-settle request; when it succeeds it reloads the order.
     */
    private BaseObserver<Object> mCounterSettleObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife bound before super.onCreate, so the bound fields are
        // already set when the base class's onCreate runs.
        setContentView(R.layout.activity_operate_sale_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Draws the layout under a transparent status bar with dark icons; getExtras then pushes
        // the title bar down by the status bar height so the two do not overlap.
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)  //解决状态栏和布局重叠问题，任选其一,默认为false，当为true时一定要指定statusBarDarkFont属性
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)     //默认为false，字体及图标颜色变为黑色
                .autoDarkModeEnable(true)
                .init();
        //下拉刷新头
        refreshLayout.setHeader(new DefaultHeader(this));
        //禁止加载
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void getExtras() {
        // The extra "data" has to be present: initData and every request read data without a null
        // check.
        intent = getIntent();
        data = (OperateWorkOrderSaleListBean.ItemsBean) intent.getSerializableExtra("data");
        // Cast to LinearLayout.LayoutParams, so the title bar's parent in the layout must be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume with the loading flag on, so coming back from the edit, examine
        // or customer screens shows fresh state.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {

        // The "again" action is always shown here; its handler opens the edit screen in again
        // mode.
        againTxt.setVisibility(View.VISIBLE);
        // Names longer than 10 characters are cut to their first 10 with no ellipsis; for example
        // a 12-character name shows only characters 0 to 9.
        if (data.getCustomerName().length() > 10) {
            titleBar.setTitle(data.getCustomerName().substring(0, 10));
        } else {
            titleBar.setTitle(data.getCustomerName());
        }
    }

    /**
     * 获取工单详情数据
     */
    private void setOrderDetailsData(boolean loading) {
        // A new map for each call, holding only the order id.
        map = new HashMap<>();
        map.put("id", data.getId());
        // The loading flag goes to BaseObserver: resume and counter-settle pass true,
        // pull-to-refresh passes false.
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, loading) {

            @Override
            public void onSuccess(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
                // Stops the refresh header on both success and failure so it does not keep
                // spinning; the null check covers a response that arrives when the bound view is
                // no longer set.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Must be stored before setState, which reads the field instead of a parameter.
                mOrderDetailsBean = operateWorkOrderDetailsBean;
                setState();
                CarInfo(operateWorkOrderDetailsBean);
                setBasicInfoData(operateWorkOrderDetailsBean);
                setOtherInfoData(operateWorkOrderDetailsBean);
                // The project, goods, surcharge and pay-method setters must run before
                // setBottomTotal, which sums the data held by the adapters they create.
                setProjectData(operateWorkOrderDetailsBean);
                setGoodsData(operateWorkOrderDetailsBean);
                setSurchargeData(operateWorkOrderDetailsBean);
                setPayMethodData(operateWorkOrderDetailsBean);
                setBottomTotal(operateWorkOrderDetailsBean);
            }

            @Override
            protected void onFail(String errMsg) {
                super.onFail(errMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        // The network call runs on the io scheduler and the result is delivered on the main
        // thread, where the observer updates views.
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Sets the status label and icon and decides which bottom buttons show. Every visibility is
     * first put back to its default because this runs on each reload, and an earlier state may
     * have hidden a button.
     */
    private void setState() {
        tvFunctionSaleUpdate.setVisibility(View.VISIBLE);
        tvFunctionSaleExamine.setVisibility(View.VISIBLE);
        tvFunctionSaleSettle.setVisibility(View.VISIBLE);
        layout_bottom_function_sale.setVisibility(View.VISIBLE);
        tvSaleOrderDetailsAmount.setVisibility(View.GONE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        // Pay state 2 (settled) overrides the sheet state: it shows the amount actually received
        // and leaves counter-settle as the only button.
        if (mOrderDetailsBean.getBillSheet().getPayState() == 2) {             //已结算
            tvSaleOrderDetailsState.setText("已结算");
            imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            tvSaleOrderDetailsAmount.setText("¥ " + mOrderDetailsBean.getBillSheet().getReceiptsMoney());          //实收
            tvSaleOrderDetailsAmount.setVisibility(View.VISIBLE);
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            tvFunctionSaleExamine.setVisibility(View.GONE);
            tvFunctionSaleSettle.setVisibility(View.GONE);
            tvFunctionCounterSettle.setVisibility(View.VISIBLE);
        } else {
            // Sheet states: 0 unreviewed hides settle; 1 dispatched keeps all buttons; 2 reviewed
            // hides edit and examine; 3 quality-checked keeps all buttons; 4 voided hides the
            // whole bar. Any other value leaves the label and icon unchanged, with the default
            // buttons showing.
            switch (mOrderDetailsBean.getBillSheet().getSheetState()) {
                case 1:
                    tvSaleOrderDetailsState.setText("已派工");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    break;
                case 2:
                    tvSaleOrderDetailsState.setText("已审核");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_reviewed);
                    tvFunctionSaleUpdate.setVisibility(View.GONE);
                    tvFunctionSaleExamine.setVisibility(View.GONE);
                    break;
                case 3:
                    tvSaleOrderDetailsState.setText("已质检");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
                case 4:
                    tvSaleOrderDetailsState.setText("已作废");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    layout_bottom_function_sale.setVisibility(View.GONE);
                    break;
                case 0:
                    tvSaleOrderDetailsState.setText("未审核");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_unreviewed);
                    tvFunctionSaleSettle.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Fills the header from the response: brand logo, plate, car model, customer name and phone,
     * using the placeholder text for empty values.
     */
    private void CarInfo(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // The logo is cropped to a 35dp square, and the default car icon is shown while loading,
        // on error and when the source is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(StringUtils.getNullOrString(operateWorkOrderDetailsBean.getCarInfo().getBrandLogo()))
                .apply(options)
                .into(imgSaleOrderDetailsLogo);
        tvSaleOrderDetailsNumber.setText(operateWorkOrderDetailsBean.getBillSheet().getPlateNumber());
        tvSaleOrderDetailsCarModel.setText(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCarModel()) ? "暂无" : operateWorkOrderDetailsBean.getBillSheet().getCarModel());
        tvSaleOrderDetailsName.setText(StringUtils.isEmpty(operateWorkOrderDetailsBean.getCustomerInfo().getCustomerName()) ? "暂无" : operateWorkOrderDetailsBean.getCustomerInfo().getCustomerName());
        tvSaleOrderDetailsPhone.setText(StringUtils.isEmpty(operateWorkOrderDetailsBean.getCustomerInfo().getMobilePhone()) ? "暂无" : operateWorkOrderDetailsBean.getCustomerInfo().getMobilePhone());
        // When the check for permission code B008 fails, the phone number is shown masked instead.
        if (!CheckPermission.getOperatePermission("B008")) {
            String mobilePhone = operateWorkOrderDetailsBean.getCustomerInfo().getMobilePhone();
            String phone = mobilePhone == null ? "" : mobilePhone.trim();
            // Only a trimmed 11-character number is masked, keeping the first 3 and the last 4
            // characters: 12345678901 becomes 123****8901. Other lengths are shown unchanged, and
            // an empty number shows the placeholder.
            if (phone.length() == 11) {
                tvSaleOrderDetailsPhone.setText(!StringUtils.isEmpty(phone) ? phone.substring(0, 3) + "****" + phone.substring(7) : "暂无");
            } else {
                tvSaleOrderDetailsPhone.setText(StringUtils.isEmpty(phone) ? "暂无" : phone);
            }
        }

    }

    private void setBasicInfoData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mDetailsBasicInfoList = new ArrayList<>();
        // Labels and values are parallel arrays matched by index (order number, business type,
        // receptionist, billing time, visit channel, account category, remark); a new row needs an
        // entry in both, and strings1 has to keep the same length.
        String[] strings = {"单号", "业务类型", "接待人员", "开单时间", "进店途径", "账户类别", "备注"};
        String[] strings1 = new String[7];
        strings1[0] = operateWorkOrderDetailsBean.getBillSheet().getCode();
        strings1[1] = operateWorkOrderDetailsBean.getBillSheet().getBizTag();
        strings1[2] = operateWorkOrderDetailsBean.getBillSheet().getPickName();
        strings1[3] = operateWorkOrderDetailsBean.getBillDate();
        strings1[4] = operateWorkOrderDetailsBean.getBillSheet().getShopWay();
        strings1[5] = operateWorkOrderDetailsBean.getBillSheet().getAccountCategory();
        strings1[6] = operateWorkOrderDetailsBean.getBillSheet().getComment();

        for (int i = 0; i < strings.length; i++) {
            OperateRepairOrderDetailsInfoBean info = new OperateRepairOrderDetailsInfoBean();
            info.setKey(strings[i]);
            info.setValue(strings1[i]);
            mDetailsBasicInfoList.add(info);
        }
        // A new layout manager and adapter are created on each load instead of updating the old
        // adapter.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    private void setOtherInfoData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mDetailsBasicInfoList = new ArrayList<>();
        String[] strings = {"制单时间", "审核时间", "结算时间", "消费门店"};
        // The reviewer's name (taken from the operator name) is added only when a review time
        // exists, so an unreviewed order shows no name in the review row.
        String worker = StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getInventoryTime())
                ? "" : StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getOperatorName());
        String[] strings1 = new String[4];
        // Each value joins a time and a person with a space: creation time plus operator, review
        // time plus reviewer, last pay time plus payee, and the paying shop alone.
        strings1[0] = operateWorkOrderDetailsBean.getBillDate() + " " + StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getOperatorName());
        strings1[1] = StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getInventoryTime()) + " " + worker;
        strings1[2] = StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getLastPayeeName());
        strings1[3] = StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getPayShopName());

        for (int i = 0; i < strings.length; i++) {
            OperateRepairOrderDetailsInfoBean info = new OperateRepairOrderDetailsInfoBean();
            info.setKey(strings[i]);
            info.setValue(strings1[i]);
            mDetailsBasicInfoList.add(info);
        }

        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    private void setProjectData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        // The list comes from the response without a null check, so the size check below needs a
        // non-null list.
        mProjectList = operateWorkOrderDetailsBean.getBillItemDetailList();

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, mProjectList);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);

        // An empty list hides the list footer and shows the "none" text in its place; otherwise
        // the reverse.
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    private void setGoodsData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mGoodsList = operateWorkOrderDetailsBean.getBillPartDetailList();

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, mGoodsList);
        // The shared goods adapter is switched to type 1 before it is attached.
        mOperateRepairOrderDetailsGoodsAdapter.setType(1);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);

        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    private void setSurchargeData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mSurchargeList = operateWorkOrderDetailsBean.getBillSurchargesList();

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);

        // Same empty-list switch as the projects and goods sections.
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the deduction rows. A deposit greater than zero becomes a synthetic "deposit
     * deduction" row with payType 0 placed first, and server checkout rows are kept only when
     * their payType is 0.
     */
    private void setPayMethodData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mPayMethodList = new ArrayList<>();

        String money = operateWorkOrderDetailsBean.getBillSheet().getDepositMoney();
        // The string is checked for emptiness before parsing, so a missing deposit adds no row,
        // and any non-empty value has to be numeric. For example, deposit "50.00" plus checkout
        // rows of 30 (type 0) and 20 (type 1) gives two rows, 50 and 30.
        if (!StringUtils.isEmpty(money) && Double.parseDouble(money) > 0) {
            OperateWorkOrderDetailsBean.CheckoutDetailListBean payMethodListBean = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
            payMethodListBean.setPayMethod("定金抵扣");
            payMethodListBean.setPayMoney(money);
            payMethodListBean.setPayType(0);
            mPayMethodList.add(payMethodListBean);
        }
        // A null checkout list leaves only the deposit row, if any.
        if (operateWorkOrderDetailsBean.getCheckoutDetailList() != null) {
            for (int i = 0; i < operateWorkOrderDetailsBean.getCheckoutDetailList().size(); i++) {
                if (operateWorkOrderDetailsBean.getCheckoutDetailList().get(i).getPayType() == 0)
                    mPayMethodList.add(operateWorkOrderDetailsBean.getCheckoutDetailList().get(i));
            }
        }

        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);
    }

    /**
     * Works out and shows the money summary from the adapters built by the earlier setters and
     * from fields of the bill sheet.
     */
    private void setBottomTotal(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        //首先置零
        {
            // Sets everything back to zero because the sums below use += and this runs once per
            // load; without the reset, each refresh would add on top of the last one.
            receivableTotal = "0.00";
            projectReceivableTotal = 0.00;
            goodsReceivableTotal = 0.00;
            surchargeReceivableTotal = 0.00;
            surchargeReceivableCostTotal = 0.00;
            discountTotal = "0.00";
            projectDiscountTotal = 0.00;
            goodsDiscountTotal = 0.00;
            vipDiscountTotal = 0.00;
            deductTotal = "0.00";
            vipDeductTotal = 0.00;
            payMethod = 0.00;
        }

        //项目总计
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            //vip项目
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {
                // Items with a non-empty card detail id count as member-card items: their discount
                // goes to the member discount and their real money to the member deduction, while
                // other items add their discount to the project discount. Every item adds its
                // amount to the project receivable. Example: card item discount 10, real 40,
                // amount 50 and plain item discount 5, amount 100 give 10, 40, 5 and 150.
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            }
            //非vip项目
            else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Each of these money strings has to parse as a number; Double.parseDouble throws on
            // null, empty or non-numeric text.
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getAmountMoney());
        }
        //零件总计
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {
            //vip配件
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {
                // Goods use the same card-item split as projects, into the member and goods sums.
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            }
            //非vip配件
            else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // Every goods row counts toward the goods receivable total, whether or not it is a
            // card item.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());
        }
        //附加费总计
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            // Adds the sale and cost amounts of each surcharge; only the sale amount is shown
            // below.
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }

        //支付方式总计
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {
            // Adds up the deduction rows, including the synthetic deposit row; with the rows 50
            // and 30 from above, payMethod becomes 80.
            payMethod += Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
        }

        //应收总计，未结金额
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        receivableTotal = decimalFormat.format(goodsReceivableTotal);
        //优惠总计
        discountTotal = decimalFormat.format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal
                + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney())
                + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount())
                + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney()) //结算抹零计入优惠
                + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCouponMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getCouponMoney())//代金券抵扣转入代金券优惠
        );
        unCollectedTotal = decimalFormat.format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        //赋值
        tvSaleOrderDetailsReceivableTotal.setText(operateWorkOrderDetailsBean.getBillSheet().getAmountMoney());
        // DecimalFormat("0.00") always shows two decimals, rounding half-even by default; a sum of
        // 150 is shown as "¥ 150.00".
        tvSaleOrderDetailsProjectTotal.setText("¥ " + decimalFormat.format(projectReceivableTotal));
        tvSaleOrderDetailsGoodsTotal.setText("¥ " + decimalFormat.format(goodsReceivableTotal));
        tvSaleOrderDetailsSurchargeTotal.setText("¥ " + (decimalFormat.format(surchargeReceivableTotal)));
        // discountTotal is the project, goods and member discounts plus the bill's points money,
        // card discount, rounding write-off and coupon money, with any empty bill field counted as
        // 0.00. Example: 5 + 3 + 10 + 2 + 0 + 0.5 + 0 formats to "20.50".
        tvSaleOrderDetailsDiscountTotal.setText(discountTotal);
        tvSaleOrderDetailsProjectDiscountTotal.setText("¥ " + decimalFormat.format(projectDiscountTotal));
        tvSaleOrderDetailsGoodsDiscountTotal.setText("¥ " + decimalFormat.format(goodsDiscountTotal));
        tvSaleOrderDetailsVipDiscountTotal.setText("¥ " + decimalFormat.format(vipDiscountTotal));
        // An empty card discount shows "¥ 0.00"; otherwise the server string is shown without
        // reformatting.
        salesOrderDetailCardTotalTxt.setText(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()) ?
                "¥ 0.00" : "¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount());//次卡总计
        String integralDiscountFees = operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney();
        // Empty points money is shown as 0.00 instead of a blank after the currency sign.
        integralDiscountFees = StringUtils.isEmpty(integralDiscountFees) ? "0.00" : integralDiscountFees;
        tvSaleOrderDetailsIntegralDiscountTotal.setText("¥ " + integralDiscountFees);
        // These labels show the server strings unchanged, so their decimals follow the response.
        tvSaleOrderDetailsAmountDiscountTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney());
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCouponMoney());
        tvSaleOrderDetailsVipDeductTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyT());
        tvSaleOrderDetailsStoredDeductTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCWriteOff());
        // The deduction total is the received money plus the card money, both parsed without an
        // empty check; "100.00" and "40.00" give "140.00".
        deductTotal = decimalFormat.format(Double.parseDouble(operateWorkOrderDetailsBean.getBillSheet().getRecvedMoney()) + Double.parseDouble(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyT()));
        tvSaleOrderDetailsDeductTotal.setText(deductTotal);

        //权益抵扣部分
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = operateWorkOrderDetailsBean.getBillSheet();
        // Hidden first on each load, then shown only when the equity amount parses to more than
        // zero, so a previous load's visibility does not carry over.
        equityDeductionLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(billSheet.getPMoney()) && Double.parseDouble(billSheet.getPMoney()) > 0) {
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ " + billSheet.getPMoney());
        }
        //代金券部分
        creditLayout.setVisibility(View.GONE);
        // Shown when the stay-in amount is non-empty; the field-initialized adapter is reattached
        // and gets the new sheet list through setNewData.
        if (!StringUtils.isEmpty(billSheet.getStayInMoney())) {
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(billSheet.getStayInMoney());
            creditList.setLayoutManager(new LinearLayoutManager(this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(operateWorkOrderDetailsBean.getCheckoutStayInSheetList());
        }
    }

    /**
     * 是否能反结算
     */
    private void isCanCounterCheckOut(String payTimeType) {
        // A local map holding the order id and the pay-time type chosen in the counter-settle
        // dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("payTimeType", payTimeType);
        mCounterSettleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // Reloads after success so setState shows the new order state and the buttons that
                // go with it.
                setOrderDetailsData(true);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderCounterSettle(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCounterSettleObserver);
    }

    /**
     * Credit section views, bound by ButterKnife like the fields above.
     */
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    @BindView(R.id.credit_total_layout)
    LinearLayout creditTotalLayout;
    @BindView(R.id.credit_total_txt)
    TextView creditTotalTxt;
    @BindView(R.id.credit_total_img)
    ImageView creditTotalImg;
    @BindView(R.id.credit_list)
    RecyclerView creditList;
    /**
     * Created with the activity and kept across reloads; setBottomTotal only swaps its data.
     */
    private CreditUnitAdapter creditUnitAdapter = new CreditUnitAdapter();
    /**
     * Equity deduction row, shown when the bill's equity amount is positive.
     */
    @BindView(R.id.equity_deduction_layout)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.equity_deduction_txt)
    TextView equityDeductionTxt;

    /**
     * 反结算提醒弹窗
     */
    private void CounterCheckOutPopup() {
        // Dims the window to half opacity behind the popup; the dismiss listener brings it back to
        // full opacity.
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with focus so the full-screen popup can be
        // dismissed by the back key or an outside touch, which also goes through the dismiss
        // listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> bgAlpha(1.0f));
        View view = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView message = (TextView) view.findViewById(R.id.message);
        LinearLayout layoutTime = (LinearLayout) view.findViewById(R.id.layout_time);

        // The warning text says counter-settlement returns the settled amount and sets the order
        // back to quality-checked and unreviewed; the note says stock and cost prices are not
        // affected.
        title.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        message.setText("注：不影响商品库存、成本价\n");
        // The time picker row of the shared dialog layout is not used here.
        layoutTime.setVisibility(View.GONE);

        Button no = (Button) view.findViewById(R.id.no);
        no.setText("取消");
        Button yes = (Button) view.findViewById(R.id.yes);
        yes.setText("确定");

        no.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1.0f);
        });
        yes.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1.0f);
        });
    }

    /**
     * Sets the whole window's alpha, which runs from 0, fully transparent, to 1, opaque.
     */
    private void bgAlpha(float x) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = x;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reloads without the loading flag; load-more is empty because the footer
        // is off.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 100 tells the caller that the user left this screen through the back
                // arrow.
                setResult(100);
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button calls CommonUtils.readyGoMain.
                CommonUtils.readyGoMain();
            }
        });
        layoutSaleOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every handler below first skips clicks that NoDoubleClickUtils reports as
                // repeated.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Toggles the receivable breakdown; the arrow is at 180 degrees when collapsed and
                // at 0 when expanded. The discount and deduction toggles below follow the same
                // rule.
                if (layoutSaleOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsReceivableTotal.setRotation(180);
                    layoutSaleOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsReceivableTotal.setRotation(0);
                    layoutSaleOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutSaleOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutSaleOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsDiscountTotal.setRotation(180);
                    layoutSaleOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsDiscountTotal.setRotation(0);
                    layoutSaleOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutSaleOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutSaleOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsDeductTotal.setRotation(180);
                    layoutSaleOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsDeductTotal.setRotation(0);
                    layoutSaleOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutSaleOrderDetailsCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opening customer details needs permission code B001; otherwise a short
                // "insufficient permission" toast is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateSaleOrderDetailsActivity.this, OperateCustomerDetailsActivity.class);
                // The customer id comes from the list item in the intent, not from the loaded
                // details.
                intent.putExtra("id", data.getCustomerID());
                startActivity(intent);
            }
        });
        againTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateSaleOrderDetailsActivity.this,
                        OperateSaleUpdateOrderActivity.class);
                // Opens the edit screen in again mode with the bill and car ids, so it needs a
                // completed load for mOrderDetailsBean.
                intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                intent.putExtra("carId", mOrderDetailsBean.getCarInfo().getId());
                intent.putExtra("isAgain", true);
                startActivity(intent);
            }
        });
        //底部按钮
        tvFunctionSaleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Editing needs permission code A020 and a loaded order; only the bill id is
                // passed, without the again flag.
                if (!CheckPermission.getOperatePermission("A020")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                if (mOrderDetailsBean == null) {
                    return;
                }
                intent = new Intent(OperateSaleOrderDetailsActivity.this,
                        OperateSaleUpdateOrderActivity.class);
                intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                startActivity(intent);
            }
        });
        tvFunctionSaleExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Examining needs permission code A022; the whole loaded order is passed under the
                // key "date".
                if (!CheckPermission.getOperatePermission("A022")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(context, OperateSaleExamineActivity.class);
                intent.putExtra("date", mOrderDetailsBean);
                startActivity(intent);
            }
        });
        tvFunctionSaleSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Settling needs permission code A023 and passes the sheet id, sheet type and the
                // list item; this screen then finishes, so the user does not come back to it.
                if (!CheckPermission.getOperatePermission("A023")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateSaleOrderDetailsActivity.this,
                        OperateOrderSettlementActivity.class);
                intent.putExtra("sheetId", mOrderDetailsBean.getBillSheet().getId());
                intent.putExtra("type", mOrderDetailsBean.getBillSheet().getSheetType());
                intent.putExtra("dataSale", data);
                startActivity(intent);
                finish();
            }
        });

        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Toggles the credit rows with the same arrow rule as the summary sections.
                if (creditList.getVisibility() == View.VISIBLE) {
                    creditTotalImg.setRotation(180);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });

        tvFunctionCounterSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Counter-settlement needs permission code A009.
                if (!CheckPermission.getOperatePermission("A009")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // The dialog gets the bill id, and on confirm the string form of the object it
                // returns becomes the payTimeType for the counter-settle request.
                new AntiSettleDialog(OperateSaleOrderDetailsActivity.this, mOrderDetailsBean.getBillSheet().getId(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String time) {
                        String type = o.toString();
                        isCanCounterCheckOut(type);
                    }
                });
            }
        });
    }
}
