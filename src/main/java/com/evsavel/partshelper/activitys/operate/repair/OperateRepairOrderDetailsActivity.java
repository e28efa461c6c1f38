/*
 * Shows one repair work order. It loads the order's details from the server and fills the car,
 * customer, basic-info, other-info, item, goods, surcharge, payment and total sections. It then
 * chooses which action buttons to show from the pay state, the sheet state, the shop settings and
 * the operator's permissions. Every load goes through setOrderDetailsData, which runs on each
 * onResume, on pull-to-refresh and after any action that changes the order on the server
 * (inspection, completion, undoing completion, anti-settlement). The latest reply is kept in
 * detailsBean, which most click handlers read, so they rely on a load having finished. Two bottom
 * popups share the mPopupWindow field: a quality-inspection form and a form for the car's next
 * service and insurance data.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.sign.CustomerSignActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateInspectionListBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateOrderCanCompleteBean;
import com.evsavel.partshelper.bean.OperateOrderIsCanCheckOutBean;
import com.evsavel.partshelper.bean.OperateOrderShopSettingBean;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.PickingDetailsBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPrintObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.RepairInsuranceClaimAdapter;
import com.evsavel.partshelper.qwj.adapter.other.CreditUnitAdapter;
import com.evsavel.partshelper.qwj.dialog.AntiSettleDialog;
import com.evsavel.partshelper.qwj.dialog.CompleteDialog;
import com.evsavel.partshelper.qwj.dialog.StockErrorHintDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateRepairPickDetailsActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateRepairQualityActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.SunmiPrintHelper;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作层->维修单据详情
 */
public class OperateRepairOrderDetailsActivity extends BaseActivity {


    /**
     * Pull-to-refresh container. A pull reloads the order without the loading dialog, and both the
     * success and the failure path of the details request end the refresh animation.
     */
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_repair_order_details_logo)
    ImageView imgCarRepairOrderDetailsLogo;
    @BindView(R.id.tv_repair_order_details_number)
    TextView tvRepairOrderDetailsNumber;
    @BindView(R.id.tv_repair_order_details_state)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.tv_repair_order_details_amount)
    TextView tvRepairOrderDetailsAmount;
    @BindView(R.id.img_repair_order_details_state)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.tv_repair_order_details_car_model)
    TextView tvRepairOrderDetailsCarModel;
    @BindView(R.id.tv_repair_order_details_name)
    TextView tvRepairOrderDetailsName;
    @BindView(R.id.tv_repair_order_details_phone)
    TextView tvRepairOrderDetailsPhone;
    @BindView(R.id.layout_repair_order_details_car_info)
    LinearLayout layoutRepairOrderDetailsCarInfo;
    @BindView(R.id.layout_repair_order_perfect_info)
    LinearLayout layoutRepairOrderPerfectInfo;
    @BindView(R.id.tv_repair_order_perfect_info)
    TextView tvRepairOrderPerfectInfo;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    /**
     * Shows the server's amountMoney for the order, not the receivableTotal summed here. Tapping
     * the row below it collapses or expands the breakdown into item, goods and surcharge totals.
     */
    @BindView(R.id.tv_repair_order_details_receivable_total)
    TextView tvRepairOrderDetailsReceivableTotal;
    @BindView(R.id.layout_repair_order_details_receivable_total)
    LinearLayout layoutRepairOrderDetailsReceivableTotal;
    @BindView(R.id.img_repair_order_details_receivable_total)
    ImageView imgRepairOrderDetailsReceivableTotal;
    @BindView(R.id.img_repair_order_details_project)
    ImageView imgRepairOrderDetailsProject;
    @BindView(R.id.tv_repair_order_details_project_total)
    TextView tvRepairOrderDetailsProjectTotal;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.img_repair_order_details_goods)
    ImageView imgRepairOrderDetailsGoods;
    @BindView(R.id.tv_repair_order_details_goods_total)
    TextView tvRepairOrderDetailsGoodsTotal;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.img_repair_order_details_surcharge)
    ImageView imgRepairOrderDetailsSurcharge;
    @BindView(R.id.tv_repair_order_details_surcharge_total)
    TextView tvRepairOrderDetailsSurchargeTotal;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    /**
     * Tapping this row collapses or expands the discount breakdown
     * (layoutRepairOrderDetailsDiscountTotalShow). Its arrow is rotated to 180 degrees when
     * collapsed and back to 0 when expanded, the same convention every toggle on this screen uses.
     */
    @BindView(R.id.layout_repair_order_details_discount_total)
    LinearLayout layoutRepairOrderDetailsDiscountTotal;
    @BindView(R.id.img_repair_order_details_discount_total)
    ImageView imgRepairOrderDetailsDiscountTotal;
    @BindView(R.id.tv_repair_order_details_discount_total)
    TextView tvRepairOrderDetailsDiscountTotal;
    @BindView(R.id.layout_repair_order_details_discount_total_show)
    LinearLayout layoutRepairOrderDetailsDiscountTotalShow;
    @BindView(R.id.tv_repair_order_details_project_discount_total)
    TextView tvRepairOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_repair_order_details_goods_discount_total)
    TextView tvRepairOrderDetailsGoodsDiscountTotal;
    @BindView(R.id.tv_repair_order_details_vip_discount_total)
    TextView tvRepairOrderDetailsVipDiscountTotal;
    /**
     * Credit section header, list and arrow. setBottomTotal shows the section only when the sheet
     * has a non-empty stayInMoney, and tapping the header toggles the list.
     */
    @BindView(R.id.card_total_layout)
    LinearLayout creditTotalLayout;
    @BindView(R.id.card_total_txt)
    TextView creditTotalTxt;
    @BindView(R.id.card_unit_list)
    RecyclerView creditList;
    @BindView(R.id.card_total_img)
    ImageView creditTotalImg;
    @BindView(R.id.tv_repair_order_details_integral_discount_total)
    TextView tvRepairOrderDetailsIntegralDiscountTotal;
    @BindView(R.id.tv_repair_order_details_amount_discount_total)
    TextView tvRepairOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_repair_order_details_amount_coupon_total)
    TextView tvRepairOrderDetailsAmountCouponTotal;
    @BindView(R.id.tv_repair_order_details_vip_deduct_total)
    TextView tvRepairOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_repair_order_details_stored_deduct_total)
    TextView tvRepairOrderDetailsStoredDeductTotal;
    /**
     * Deduction section. Its list, recyclerViewDeductTotal, holds the pay-method rows built in
     * setPayMethodData (deposit plus pay-type-0 checkout rows), not rows taken from the item or
     * goods lists.
     */
    @BindView(R.id.layout_repair_order_details_deduct_total)
    LinearLayout layoutRepairOrderDetailsDeductTotal;
    @BindView(R.id.img_repair_order_details_deduct_total)
    ImageView imgRepairOrderDetailsDeductTotal;
    @BindView(R.id.tv_repair_order_details_deduct_total)
    TextView tvRepairOrderDetailsDeductTotal;
    @BindView(R.id.layout_repair_order_details_deduct_total_show)
    LinearLayout layoutRepairOrderDetailsDeductTotalShow;
    @BindView(R.id.recycler_view_deduct_total)
    RecyclerView recyclerViewDeductTotal;

    /**
     * Bottom action buttons. onCreate hides all of them, and after each load setState and the
     * three functionBtn methods decide which ones reappear.
     */
    @BindView(R.id.function_cancel_txt)
    TextView functionCancelTxt;
    @BindView(R.id.layout_button_function)
    LinearLayout layoutButtonFunction;
    @BindView(R.id.tv_function_worker)
    TextView tvFunctionWorker;
    @BindView(R.id.tv_function_picking)
    TextView tvFunctionPicking;
    @BindView(R.id.tv_function_finish)
    TextView tvFunctionFinish;
    /**
     * The update button doubles as the "order again" button. functionBtnInvalid relabels it to
     * "再来一单", and its click handler picks the target screen by comparing this label text, so the
     * label and the handler must stay in step.
     */
    @BindView(R.id.tv_function_update)
    TextView tvFunctionUpdate;
    @BindView(R.id.tv_function_settle)
    TextView tvFunctionSettle;
    @BindView(R.id.tv_function_counter_settle)
    TextView tvFunctionCounterSettle;
    @BindView(R.id.tv_repair_order_details_goods_show)
    TextView tvRepairOrderDetailsGoodsShow;
    @BindView(R.id.tv_repair_order_details_project_show)
    TextView tvRepairOrderDetailsProjectShow;
    @BindView(R.id.tv_repair_order_details_surcharge_show)
    TextView tvRepairOrderDetailsSurchargeShow;
    @BindView(R.id.tv_function_testing)
    TextView tvFunctionTesting;
    @BindView(R.id.layout_repair_order_details_receivable_total_show)
    LinearLayout layoutRepairOrderDetailsReceivableTotalShow;
    @BindView(R.id.equity_deduction_lay)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.equity_deduction_txt)
    TextView equityDeductionTxt;
    @BindView(R.id.insurance_claim_lay)
    LinearLayout insuranceClaimLayout;
    @BindView(R.id.insurance_claim_img)
    ImageView insuranceClaimImg;
    @BindView(R.id.insurance_claim_list)
    RecyclerView insuranceClaimList;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    @BindView(R.id.tv_repair_order_details_card_total_txt)
    TextView repairOrderDetailsCardTotalTxt;
    /**
     * Signature area. ownerSignImg is the image shown on screen, and signImg receives the same
     * picture so it can be rendered into a bitmap for printing. Tapping ownerSignTxt opens the
     * signing screen.
     */
    @BindView(R.id.owner_sign_img)
    ImageView ownerSignImg;
    @BindView(R.id.owner_sign_txt)
    TextView ownerSignTxt;
    @BindView(R.id.owner_sign_layout)
    LinearLayout ownerSignLayout;
    @BindView(R.id.look_txt)
    TextView lookTxt;
    @BindView(R.id.print_txt)
    TextView printTxt;
    @BindView(R.id.sign_img)
    ImageView signImg;

    /**
     * Reused for several navigations (car details, update or add order, settlement, signing). Each
     * handler overwrites it before starting the activity, so it carries no state between clicks.
     */
    private Intent intent;
    /**
     * Request map shared by several calls. setOrderDetailsData replaces it with just the order id,
     * and setInsuranceClaimData adds "sheetID" to whatever map is current. setCardMoney and
     * setUpdateRepairOrderData replace it again, so a claim request normally also carries the "id"
     * key.
     */
    private Map<String, Object> map;

    /**
     * Backing list for the basic-info rows. setOtherInfoData also assigns a new list to this
     * field, but the basic adapter keeps the list it was built with, so the two sections never
     * share rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    /**
     * The item, goods and surcharge lists are the server's lists taken straight from the reply.
     * setBottomTotal reads them back through their adapters' getData.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    /**
     * Insurer list, cached after the first non-empty reply in setCardMoney. Later openings of the
     * insurer wheel reuse it without a request.
     */
    private List<OperateInsurerBean> operateInsurerBeanList;

    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    private OperateRepairOrderDetailsPayMethodAdapter operateRepairOrderDetailsPayMethodAdapter;
    /**
     * Unlike the section adapters, which are rebuilt on every load, the credit adapter and the
     * claim adapter are created once with the activity and only refilled with setNewData.
     */
    private CreditUnitAdapter creditUnitAdapter = new CreditUnitAdapter();

    /**
     * Each observer stored in a field is rebuilt on every request of its kind, so the field only
     * holds the latest one.
     */
    private BaseObserver<Object> mOperateRepairOrderObserver;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    private BaseObserver<Object> mOperateAddInspectionObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;

    /**
     * Order list item passed in the "data" extra. Its id keys the details, claim, print,
     * completion, settlement, cancel and anti-settle requests, and its carID opens the car screen.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data;
    /**
     * Latest details reply. It is null until the first load succeeds, and among the click handlers
     * only the update button checks for that.
     */
    private OperateWorkOrderDetailsBean detailsBean;
    private BaseObserver<List<OperateInspectionListBean>> mOperateInspectionObserver;
    /**
     * Inspector chosen in the wheel, and its wheel position. Both outlive a single popup, so the
     * next wheel opens at the last chosen row even though the name field of a new popup starts
     * empty.
     */
    private String mInspectionId = "";
    private int mInspectionIndex = 0;
    private PopupWindow mPopupWindow;
    /**
     * Shop setting flags written by setPickWorkData. In the button methods, a true flag together
     * with the matching permission makes the inspection, picking or dispatch button visible.
     * Nothing orders the settings reply against the details reply, so setState uses whatever the
     * latest arrived settings reply wrote, or false before any reply.
     */
    private boolean billCheckDisabled;//质检单
    private boolean billPickingDisabled;//领料单
    private boolean billWorkDisabled;//施工单
    /**
     * These totals are reset to zero at the start of every setBottomTotal call, so no value
     * carries over from an earlier load.
     */
    private String receivableTotal = "0.00";//应收总计
    private double projectReceivableTotal;// 项目应收合计
    private double goodsReceivableTotal;// 商品应收合计
    private double surchargeReceivableTotal;// 附加费用应收合计
    private double surchargeReceivableCostTotal;// 附加费用成本合计
    private String discountTotal = "0.00";// 优惠总计
    private BaseObserver<Object> mCounterSettleObserver;
    private BaseObserver<OperateOrderIsCanCheckOutBean> mSettleObserver;
    private double projectDiscountTotal;// 项目优惠合计
    private double goodsDiscountTotal;// 商品优惠合计
    private double vipDiscountTotal;// 会员卡优惠合计
    /**
     * Text formatted with "0.00". Near the end of setBottomTotal it becomes the sum of the sheet's
     * received money and member card money.
     */
    String deductTotal = "0.00";// 抵扣合计
    private double vipDeductTotal;// 会员卡抵扣合计
    /**
     * Sum of the pay-method rows whose pay type is 0, the synthetic deposit row included.
     */
    double payMethod;// 付款方式合计
    private String unCollectedTotal = "0.00";// 未收合计
    private RepairInsuranceClaimAdapter claimAdapter = new RepairInsuranceClaimAdapter();
    /**
     * Layout of the perfect-info popup, inflated on the first opening and reused afterwards. Its
     * fields therefore keep their text between openings, and textChange can tag its date views so
     * each one gets its watcher only once.
     */
    private View popup_view;
    /**
     * Insurance company id and wheel position picked in the perfect-info popup. The id is seeded
     * from the car info on the first opening, and setUpdateRepairOrderData sends it.
     */
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    /**
     * True until the perfect-info popup has been opened once. That first opening fills the fields
     * from the car info.
     */
    private boolean isFirstPop = true;
    /**
     * Values captured when OK is pressed in the perfect-info popup. Null means the value was never
     * confirmed: later openings then leave the field text alone, and the submit falls back to the
     * car info value.
     */
    private String nextMidld, nextMidldDate, nextInsuranDate, yearPassDay, safetyComp, gankDate, compEndDate;
    /**
     * Bitmap of signImg, taken when print is pressed, or null when no signature is shown.
     * printOrder passes it to the print helper.
     */
    private Bitmap singBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the layout is set and before super.onCreate. getExtras,
        // initData and setListener all use bound views such as titleBar and refreshLayout.
        setContentView(R.layout.activity_operate_repair_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is transparent with dark icons, and content is not fitted to system
        // windows. getExtras compensates by pushing the title bar down by the status bar height.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-down refresh is used, which is why the load-more callback in setListener
        // is empty.
        refreshLayout.setEnableFooter(false);

        // Every action button starts hidden, so none can be used before setState knows the order's
        // state.
        tvFunctionWorker.setVisibility(View.GONE);
        tvFunctionFinish.setVisibility(View.GONE);
        tvFunctionPicking.setVisibility(View.GONE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        functionCancelTxt.setVisibility(View.GONE);
        tvFunctionTesting.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(View.GONE);
    }

    /**
     * 工单已完成状态的按钮功能
     */
    private void functionBtnFinish() {
        // Used for sheet states 2 and 3 while the order is unsettled. Update and finish are
        // hidden. Undo-completion needs permission "A011" and settlement needs "A008". Inspection
        // needs billCheckDisabled plus "A007", and dispatch needs billWorkDisabled plus "A005".
        // Picking needs billPickingDisabled plus "D007" and is always hidden for sheet state 2.
        // The non-short-circuit & still runs every permission check. After setState returns,
        // setOrderDetailsData also hides picking and dispatch for any sheet state of 2 or more.
        layoutButtonFunction.setVisibility(View.VISIBLE);
        tvFunctionUpdate.setVisibility(View.GONE);
        tvFunctionFinish.setVisibility(View.GONE);
        tvFunctionPicking.setVisibility(View.GONE);
        functionCancelTxt.setVisibility(CheckPermission.getOperatePermission("A011") ? View.VISIBLE : View.GONE);
        tvFunctionTesting.setVisibility((billCheckDisabled & CheckPermission.getOperatePermission("A007")) ? View.VISIBLE : View.GONE);

        tvFunctionSettle.setVisibility(CheckPermission.getOperatePermission("A008") ? View.VISIBLE : View.GONE);
        if (detailsBean.getBillSheet().getSheetState() == 2) {
            tvFunctionPicking.setVisibility(View.GONE);
        } else {
            tvFunctionPicking.setVisibility((billPickingDisabled & CheckPermission.getOperatePermission("D007")) ? View.VISIBLE : View.GONE);
        }
        tvFunctionWorker.setVisibility((billWorkDisabled & CheckPermission.getOperatePermission("A005")) ? View.VISIBLE : View.GONE);
    }


    /**
     * 工单未完成状态（施工中,待施工）的按钮功能
     */
    private void functionBtnNotFinish() {
        // Used for sheet states 0 and 1. Inspection, settlement and undo-completion are hidden.
        // Update needs permission "A003" and finish needs "A006". Picking and dispatch follow the
        // same flag-and-permission rule as in functionBtnFinish.
        layoutButtonFunction.setVisibility(View.VISIBLE);
        tvFunctionTesting.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);

        tvFunctionUpdate.setVisibility(CheckPermission.getOperatePermission("A003") ? View.VISIBLE : View.GONE);
        tvFunctionFinish.setVisibility(CheckPermission.getOperatePermission("A006") ? View.VISIBLE : View.GONE);

        functionCancelTxt.setVisibility(View.GONE);
        if (detailsBean.getBillSheet().getSheetState() == 2) {
            tvFunctionPicking.setVisibility(View.GONE);
        } else {
            tvFunctionPicking.setVisibility((billPickingDisabled & CheckPermission.getOperatePermission("D007")) ? View.VISIBLE : View.GONE);
        }
        tvFunctionWorker.setVisibility((billWorkDisabled && CheckPermission.getOperatePermission("A005")) ? View.VISIBLE : View.GONE);
    }

    /**
     * 无效单据的按钮功能
     */
    private void functionBtnInvalid() {
        // Used when the order is settled (pay state 2, any sheet state) or voided (sheet state 4).
        // A settled order shows the bar with the update button relabeled for ordering again, plus
        // the anti-settle button when permission "A009" is granted. A voided order that is not
        // settled hides the button bar instead.
        if (detailsBean.getBillSheet().getPayState() == 2) {
            tvFunctionUpdate.setVisibility(View.VISIBLE);
            tvFunctionUpdate.setText("再来一单");
            functionCancelTxt.setVisibility(View.GONE);
            layoutButtonFunction.setVisibility(View.VISIBLE);
            tvFunctionCounterSettle.setVisibility(CheckPermission.getOperatePermission("A009") ? View.VISIBLE : View.GONE);
        } else {
            layoutButtonFunction.setVisibility(View.GONE);
        }
        if (detailsBean.getBillSheet().getSheetState() == 2) {
            tvFunctionPicking.setVisibility(View.GONE);
        } else {
            tvFunctionPicking.setVisibility((billPickingDisabled & CheckPermission.getOperatePermission("D007")) ? View.VISIBLE : View.GONE);
        }

        tvFunctionWorker.setVisibility((billWorkDisabled & CheckPermission.getOperatePermission("A005")) ? View.VISIBLE : View.GONE);
        tvFunctionTesting.setVisibility((billCheckDisabled & CheckPermission.getOperatePermission("A007")) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void getExtras() {
        // The list item arrives as a Serializable under "data". initData and most requests read
        // it, so it must be present.
        intent = getIntent();
        data = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("data");
        tvRepairOrderDetailsAmount.setVisibility(View.GONE);
        // Because the status bar is transparent and content is not fitted to it, the title bar
        // gets a top margin equal to the status bar height so it is not drawn underneath. The cast
        // requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one. Returning from the settlement,
        // signing, editing, dispatch, picking or inspection screens therefore shows the server's
        // current state.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        // Shows the plate from the list item until the details reply replaces it with the sheet's
        // plate number.
        titleBar.setTitle(data.getPlateNumber());

        // The claim list gets its layout manager and adapter only once, here;
        // setInsuranceClaimData just swaps the data.
        insuranceClaimList.setLayoutManager(new LinearLayoutManager(this));
        insuranceClaimList.setAdapter(claimAdapter);
    }

    private void setPickWorkData() {
        // Fetches the shop's order settings with a loading dialog. Only the three flags are kept.
        BaseObserver<OperateOrderShopSettingBean> observer = new BaseObserver<OperateOrderShopSettingBean>(this, true) {
            @Override
            public void onSuccess(OperateOrderShopSettingBean result) {
                billPickingDisabled = result.isBillPickingDisabled();
                billWorkDisabled = result.isBillWorkDisabled();
                billCheckDisabled = result.isBillCheckDisabled();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setOrderDetailsData(boolean isShowLoadingDialog) {
        // Settings and details are requested in parallel on every load; billCheckDisabled
        // describes what this means for the button state.
        setPickWorkData();
        // Replaces the shared map with just the order id. setInsuranceClaimData later adds
        // "sheetID" to this same map when the order is an insurance claim.
        map = new HashMap<>();
        map.put("id", data.getId());
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, isShowLoadingDialog) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean result) {
                // Ends the pull-to-refresh animation whether or not the load was started by a
                // pull.
                if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
                detailsBean = result;
                titleBar.setTitle(detailsBean.getBillSheet().getPlateNumber());
                // The order of these calls matters. setProjectData, setGoodsData, setSurchargeData
                // and setPayMethodData create the adapters whose data setBottomTotal sums, so
                // setBottomTotal must come after them. CarInfo and setState read the detailsBean
                // field assigned just above.
                CarInfo();
                setState();
                setBasicInfoData(result);
                setOtherInfoData(result);
                setProjectData(result);
                setGoodsData(result);
                setSurchargeData(result);
                setPayMethodData(result);
                setBottomTotal(result);
                // Runs after setState, so for any sheet state of 2 or more it overrides the button
                // methods, and picking and dispatch end up hidden.
                if (result.getBillSheet().getSheetState() >= 2) {
                    tvFunctionPicking.setVisibility(View.GONE);
                    tvFunctionWorker.setVisibility(View.GONE);
                }
                // The perfect-info entry is hidden for settled or voided orders. No load makes it
                // visible again, so it stays hidden for the rest of this screen's life.
                if (result.getBillSheet().getPayState() == 2 || result.getBillSheet().getSheetState() == 4) {
                    layoutRepairOrderPerfectInfo.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    private void setState() {
        // Only these four views are reset before choosing a branch, so a state change between
        // loads (for example after anti-settlement) does not leave them stale. The other buttons
        // keep whatever the branch methods or earlier loads set.
        tvFunctionCounterSettle.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(View.GONE);
        tvRepairOrderDetailsAmount.setVisibility(View.GONE);

        // Pay state 2 wins over the sheet state: a settled order shows the settled label, the
        // received amount and the invalid-order buttons whatever its sheet state is. Otherwise the
        // sheet state picks the label, the icon and the button set: 0 and 1 use
        // functionBtnNotFinish, 2 and 3 use functionBtnFinish, and 4 uses functionBtnInvalid. Any
        // other value leaves the label untouched and the reset buttons hidden.
        if (detailsBean.getBillSheet().getPayState() == 2) {
            tvRepairOrderDetailsState.setText("已结算");
            imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            tvRepairOrderDetailsAmount.setText("¥ " + detailsBean.getBillSheet().getReceiptsMoney());
            tvRepairOrderDetailsAmount.setVisibility(View.VISIBLE);
            functionBtnInvalid();
        } else {
            switch (detailsBean.getBillSheet().getSheetState()) {
                case 0://待施工
                    tvRepairOrderDetailsState.setText("待施工");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_wait);
                    functionBtnNotFinish();
                    break;
                case 1://施工中
                    tvRepairOrderDetailsState.setText("施工中");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    functionBtnNotFinish();
                    break;
                case 2://已完工
                    tvRepairOrderDetailsState.setText("已完工");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ed);
                    functionBtnFinish();
                    break;
                case 3://已质检
                    tvRepairOrderDetailsState.setText("已质检");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    functionBtnFinish();
                    break;
                case 4://已作废
                    tvRepairOrderDetailsState.setText("已作废");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    functionBtnInvalid();
                    break;
            }
        }

    }

    private void CarInfo() {

        // The logo is center-cropped and sized to 35dp. The default car icon is shown while
        // loading, on error, and when the logo URL is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this)
                .load(detailsBean.getCarInfo().getBrandLogo())
                .apply(options)
                .into(imgCarRepairOrderDetailsLogo);
        tvRepairOrderDetailsNumber.setText(detailsBean.getBillSheet().getPlateNumber());
        // An empty model, customer name or phone is shown as "暂无".
        tvRepairOrderDetailsCarModel.setText(StringUtils.isEmpty(detailsBean.getCarInfo().getCarModel()) ? "暂无" : detailsBean.getCarInfo().getCarModel());
        tvRepairOrderDetailsName.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getCustomerName()) ? "暂无" : detailsBean.getCustomerInfo().getCustomerName());
        tvRepairOrderDetailsPhone.setText(
                StringUtils.isEmpty(detailsBean.getCustomerInfo().getMobilePhone()) ? "暂无" : detailsBean.getCustomerInfo().getMobilePhone()
        );

        // Without permission "B008", an 11-character phone (after trimming) is masked to its first
        // three and last four characters, so "12345678901" becomes "123****8901". Other lengths
        // are shown unmasked, and an empty value as "暂无".
        if (!CheckPermission.getOperatePermission("B008")) {
            String mobilePhone = StringUtils.getNullOrString(detailsBean.getCustomerInfo().getMobilePhone()).trim();
            if (mobilePhone.length() == 11) {
                tvRepairOrderDetailsPhone.setText(
                        !StringUtils.isEmpty(mobilePhone) ?
                                (mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7))
                                : "暂无");
            } else {
                tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(mobilePhone) ? "暂无" : mobilePhone);
            }
        }
    }

    private void setBasicInfoData(OperateWorkOrderDetailsBean detailsBean) {
        // The claim section is hidden by default. It is shown, and the claim list is requested,
        // only when the business tag equals "保险索赔".
        insuranceClaimLayout.setVisibility(View.GONE);
        if (detailsBean.getBillSheet().getBizTag().equals("保险索赔")) {
            insuranceClaimLayout.setVisibility(View.VISIBLE);
            setInsuranceClaimData();
        }
        mDetailsBasicInfoList = new ArrayList<>();
        // key and value are paired by index, so both arrays must keep the same length and order.
        // Each pair becomes one row in the basic-info list.
        String[] key = {"单号", "关联检测单", "业务类型", "接待人员", "开单时间", "进厂里程", "进店途径", "账户类别", "备注", "故障描述", "维修建议"};
        String[] value = {
                detailsBean.getBillSheet().getCode(),
                detailsBean.getBillSheet().getCheckSheetCode(),
                detailsBean.getBillSheet().getBizTag(),
                detailsBean.getBillSheet().getPickName(),
                detailsBean.getBillDate(),
                detailsBean.getBillSheet().getCurrentMileage(),
                detailsBean.getBillSheet().getShopWay(),
                detailsBean.getBillSheet().getAccountCategory(),
                detailsBean.getBillSheet().getComment(),
                detailsBean.getBillSheet().getFaultDescription(),
                detailsBean.getBillSheet().getRepairDescription(),
        };

        for (int i = 0; i < key.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(key[i]);
            bean.setValue(value[i]);
            mDetailsBasicInfoList.add(bean);
        }
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
        // Row child clicks read the activity's detailsBean field, since the method parameter
        // shadows it. They always act on the sheet's linked check sheet: the copy button copies
        // its code, and tapping the code opens the check detail screen with its id under "id".
        mOperateRepairOrderDetailsBasicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateWorkOrderDetailsBean.BillSheetBean bean = OperateRepairOrderDetailsActivity.this.detailsBean.getBillSheet();
                switch (view.getId()) {
                    case R.id.txt_copy:
                        CommonUtils.copyMsg(OperateRepairOrderDetailsActivity.this, bean.getCheckSheetCode());
                        break;
                    case R.id.txt_ordersn:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", OperateRepairOrderDetailsActivity.this.detailsBean.getBillSheet().getCheckSheetID());
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateCheckDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    private void setInsuranceClaimData() {
        // Adds "sheetID" to the shared map instead of building a new one. The request therefore
        // also carries the "id" put there by setOrderDetailsData, unless another method replaced
        // the map in between. No loading dialog is shown.
        map.put("sheetID", data.getId());
        BaseObserver<ArrayList<InsuranceClaimObject>> observer = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> result) {
                claimAdapter.setNewData(result);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setOtherInfoData(OperateWorkOrderDetailsBean detailsBean) {
        mDetailsBasicInfoList = new ArrayList<>();
        // sheetTime holds the operator name, but only when the sheet has a finished time. It is
        // appended after a space to both the creation-time and the finished-time rows, so an
        // unfinished order shows those rows with just a trailing space.
        String sheetTime = "";
        if (!StringUtils.isEmpty(detailsBean.getBillSheet().getFinishedTime()))
            sheetTime = StringUtils.getNullOrString(detailsBean.getBillSheet().getOperatorName());
        String[] key = {"接车时间", "预计交车时间", "VIN", "送修人姓名", "送修人手机", "油量"
                , "制单时间", "完工时间", "结算时间", "消费门店"};
        // Rows are again paired with key by index. The settlement row joins the last pay time and
        // the payee name with a space.
        String[] value = {
                detailsBean.getBillSheet().getPickTime(),
                detailsBean.getBillSheet().getEstimatedDeliveryTime(),
                detailsBean.getCarInfo().getVIN(),
                detailsBean.getBillSheet().getSongCarRen(),
                detailsBean.getBillSheet().getSongCarRenPhone(),
                detailsBean.getBillSheet().getOilQuantity(),
                detailsBean.getBillDate() + " " + sheetTime,
                StringUtils.getNullOrString(detailsBean.getBillSheet().getFinishedTime()) + " " + sheetTime,
                StringUtils.getNullOrString(detailsBean.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(detailsBean.getBillSheet().getLastPayeeName()),
                StringUtils.getNullOrString(detailsBean.getBillSheet().getPayShopName()),
        };

        for (int i = 0; i < key.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(key[i]);
            bean.setValue(value[i]);
            mDetailsBasicInfoList.add(bean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    private void setProjectData(OperateWorkOrderDetailsBean detailsBean) {
        // The new list is replaced at once by the server's list, and the adapter is rebuilt on
        // each load. An empty list hides the bottom summary and shows the empty-state text
        // instead.
        mProjectList = new ArrayList<>();
        mProjectList = detailsBean.getBillItemDetailList();
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, mProjectList);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    private void setGoodsData(OperateWorkOrderDetailsBean detailsBean) {
        // Same pattern as setProjectData, applied to the goods list and its empty-state text.
        mGoodsList = new ArrayList<>();
        mGoodsList = detailsBean.getBillPartDetailList();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, mGoodsList);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    private void setSurchargeData(OperateWorkOrderDetailsBean detailsBean) {
        // Same pattern as setProjectData, applied to the surcharge list and its empty-state text.
        mSurchargeList = new ArrayList<>();
        mSurchargeList = detailsBean.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    private void setInspectionData(TextView v_name) {
        // The inspector list is fetched, with a loading dialog, on every tap of the name field. An
        // empty list shows a message and opens no wheel.
        mOperateInspectionObserver = new BaseObserver<List<OperateInspectionListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateInspectionListBean> result) {
                if (result.size() == 0) {
                    showTextDialog("没有质检人员");
                    return;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    list.add(result.get(i).getName());
                }

                // The wheel opens at the last chosen index. The chosen index is mapped back into
                // this reply to get the inspector id, and the name is written into the popup
                // field.
                new BottomWheelView(OperateRepairOrderDetailsActivity.this, v_name, null, list, mInspectionIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String data, int index) {
                                v_name.setText(data);
                                mInspectionId = result.get(index).getId();
                                mInspectionIndex = index;
                                Log.e("ok: ", mInspectionId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateInspectionList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateInspectionObserver);
    }

    private void setAddInspectionData(Map<String, Object> map) {
        // On success the whole order reloads, so the state label and buttons reflect the
        // inspection.
        mOperateAddInspectionObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddInspection(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddInspectionObserver);
    }

    public void setPopupInspection() {
        // Requires permission "A007"; without it, only a toast is shown and no popup opens.
        if (!CheckPermission.getOperatePermission("A007")) {
            ToastUtils.showShort("权限不足");
            return;
        }
        // Any popup still held in mPopupWindow, inspection or perfect-info, is dismissed before a
        // new inspection popup replaces the field.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        //设置阴影效果
        backgroundAlpha(0.5f);
        View v = View.inflate(this, R.layout.popup_operate_inspection, null);
        mPopupWindow = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        TextView v_name = (TextView) v.findViewById(R.id.tv_popup_inspection_name);
        TextView v_time = (TextView) v.findViewById(R.id.tv_popup_inspection_time);
        RadioGroup v_group = (RadioGroup) v.findViewById(R.id.rg_popup_inspection_result);
        RadioButton v_qualified = (RadioButton) v.findViewById(R.id.rb_popup_inspection_qualified);
        RadioButton v_unQualified = (RadioButton) v.findViewById(R.id.rb_popup_inspection_unQualified);
        EditText v_remark = (EditText) v.findViewById(R.id.et_popup_inspection_remark);
        TextView v_cancel = (TextView) v.findViewById(R.id.tv_popup_inspection_cancel);
        TextView v_ok = (TextView) v.findViewById(R.id.tv_popup_inspection_ok);

        // The time field starts at the current minute in "yyyy-MM-dd HH:mm", the same pattern
        // showDate parses, so opening the picker starts from this value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        v_time.setText(DateUtils.currentTime(format));
        mPopupWindow.setOnDismissListener(new PopDismissListener());
        v_name.setOnClickListener((view) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            setInspectionData(v_name);
        });
        v_time.setOnClickListener((view) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            showDate(v_time);
        });
        // Each change re-checks the matching button. The request only reads
        // v_qualified.isChecked(), so any other choice sends false.
        v_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_popup_inspection_qualified) {
                    v_qualified.setChecked(true);
                } else {
                    v_unQualified.setChecked(true);
                }
            }
        });
        v_cancel.setOnClickListener((view) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            mPopupWindow.dismiss();
        });
        v_ok.setOnClickListener((view) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The name is validated first, then the time. The first empty field shows a message
            // and keeps the popup open; only a complete form dismisses it and sends the request.
            if (StringUtils.isEmpty(v_name.getText().toString())) {
                showTextDialog("请选择质检人");
                return;
            } else {
                if (StringUtils.isEmpty(v_time.getText().toString())) {
                    showTextDialog("请选择质检时间");
                    return;
                }
            }
            Log.e("onClick: ", v_qualified.isChecked() + "");
            mPopupWindow.dismiss();
            // Builds the inspection request. isCheck is sent as a boolean, and checkPersonID comes
            // from the last wheel pick stored in mInspectionId.
            Map<String, Object> map = new HashMap<>();
            map.put("sheetID", detailsBean.getBillSheet().getId());
            map.put("checkPerson", v_name.getText().toString());
            map.put("checkComment", v_remark.getText().toString());
            map.put("checkTime", v_time.getText().toString());
            map.put("isCheck", v_qualified.isChecked());
            map.put("checkPersonID", mInspectionId);
            setAddInspectionData(map);
        });
    }

    private void showDate(TextView v_time) {
        // The picker shows year to minute without seconds and allows no time later than now. The
        // chosen value is written back in the same pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar nowCalendar = Calendar.getInstance();
        TimePickerView builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!StringUtils.isEmpty(dateFormat.format(date))) {
                    v_time.setText(dateFormat.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setCancelColor(context.getResources().getColor(R.color.app))
                .setSubmitColor(context.getResources().getColor(R.color.app))
                .setRangDate(null, nowCalendar)
                .build();
        // A non-empty field is parsed with the same pattern, so the picker opens on the value
        // already shown.
        if (!StringUtils.isEmpty(v_time.getText().toString())) {
            Date date = null;
            try {
                date = dateFormat.parse(v_time.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            builder.setDate(calendar);
        }
        builder.show();
    }

    /**
     * Restores full window alpha whenever the inspection popup is dismissed, whether by cancel, by
     * OK or by a touch outside.
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            mPopupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the activity window's alpha: 0.5 dims the screen behind a popup and 1 restores it.
     * bgAlpha below does the same.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void setPayMethodData(OperateWorkOrderDetailsBean detailsBean) {
        mPayMethodList = new ArrayList<>();
        // A positive deposit becomes a synthetic first row "定金抵扣" with pay type 0. After it, only
        // the server's checkout rows with pay type 0 are added. For example, a deposit of "50" and
        // server rows of types 0 and 1 give two rows: the deposit and the type-0 row. An empty
        // deposit adds no row.
        String depositMoney = detailsBean.getBillSheet().getDepositMoney();
        if (!StringUtils.isEmpty(depositMoney) && Double.parseDouble(depositMoney) > 0) {
            OperateWorkOrderDetailsBean.CheckoutDetailListBean bean = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
            bean.setPayMethod("定金抵扣");
            bean.setPayMoney(depositMoney);
            bean.setPayType(0);
            mPayMethodList.add(bean);
        }
        if (detailsBean.getCheckoutDetailList() != null && detailsBean.getCheckoutDetailList().size() > 0) {
            for (int i = 0; i < detailsBean.getCheckoutDetailList().size(); i++) {
                if (detailsBean.getCheckoutDetailList().get(i).getPayType() == 0) {
                    mPayMethodList.add(detailsBean.getCheckoutDetailList().get(i));
                }
            }
        }
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);
    }

    private void setBottomTotal(OperateWorkOrderDetailsBean detailsBean) {
        receivableTotal = "0.00";// 应收总计
        projectReceivableTotal = 0.00;// 项目应收合计
        goodsReceivableTotal = 0.00;// 商品应收合计
        surchargeReceivableTotal = 0.00;// 附加费用应收合计
        surchargeReceivableCostTotal = 0.00;// 附加费用成本合计
        discountTotal = "0.00";// 优惠总计
        projectDiscountTotal = 0.00;// 项目优惠合计
        goodsDiscountTotal = 0.00;// 商品优惠合计
        vipDiscountTotal = 0.00;// 会员卡优惠合计
        deductTotal = "0.00";//抵扣合计
        vipDeductTotal = 0.00;// 会员卡抵扣合计
        payMethod = 0.00;// 付款方式合计

        //项目金额
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            // Item rows linked to a member card (non-empty cardDetailID) add their discount to the
            // member card discount and their realMoney to the member card deduction; other rows
            // add their discount to the item discount. Every row also adds salePrice × saleQty to
            // the item receivable, so "80" × "2" adds 160. All these strings must parse as
            // numbers.
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSalePrice())
                    * Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSaleQty());
        }
        //商品金额
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {
            // Goods rows use the same member card split, but their receivable is the row's
            // amountMoney instead of price times quantity.
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());

        }
        //附加费用
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            // Surcharge receivable and cost are summed over every row.
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        //付款方式
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {
            // Only pay-type-0 rows are counted; setPayMethodData already keeps only those, the
            // deposit row included.
            if (operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayType() == 0) {
                payMethod += Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
            }
        }

        // Totals are formatted with DecimalFormat "0.00", which rounds half-even by default. The
        // discount total adds the item, goods and member card discounts to the sheet's integral,
        // stored-card discount, discount and coupon money, with each empty value counting as 0.
        // For example, discounts of 10, 5 and 0 with integral "3" and the rest empty give "18.00".
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(
                projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal + Double.parseDouble(StringUtils.isEmpty(detailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : detailsBean.getBillSheet().getIntegralMoney())
                        + Double.parseDouble(StringUtils.isEmpty(detailsBean.getBillSheet().getCardMoneyCDiscount()) ? "0.00" : detailsBean.getBillSheet().getCardMoneyCDiscount())
                        + Double.parseDouble(StringUtils.isEmpty(detailsBean.getBillSheet().getDiscountMoney()) ? "0.00" : detailsBean.getBillSheet().getDiscountMoney())
                        + Double.parseDouble(StringUtils.isEmpty(detailsBean.getBillSheet().getCouponMoney()) ? "0.00" : detailsBean.getBillSheet().getCouponMoney()));
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));

        // The headline receivable total is the server's amountMoney. The item, goods and surcharge
        // lines below it show the locally summed values.
        tvRepairOrderDetailsReceivableTotal.setText(detailsBean.getBillSheet().getAmountMoney());//应收总计
        tvRepairOrderDetailsProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        tvRepairOrderDetailsGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        tvRepairOrderDetailsSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));
        tvRepairOrderDetailsDiscountTotal.setText(discountTotal);//优惠总计
        tvRepairOrderDetailsProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        tvRepairOrderDetailsGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        tvRepairOrderDetailsVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));
        repairOrderDetailsCardTotalTxt.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getCardMoneyCDiscount()) ? "¥ 0.00" : "¥ " + detailsBean.getBillSheet().getCardMoneyCDiscount());//储值卡优惠金额
        tvRepairOrderDetailsIntegralDiscountTotal.setText("¥ " + (StringUtils.isEmpty(detailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : detailsBean.getBillSheet().getIntegralMoney()));//积分抵扣
        // Discount, coupon and member card money are shown as received, without the empty-to-zero
        // default used for the integral and stored-card values.
        tvRepairOrderDetailsAmountDiscountTotal.setText("¥ " + detailsBean.getBillSheet().getDiscountMoney());//优惠金额
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + detailsBean.getBillSheet().getCouponMoney());//优惠券
        tvRepairOrderDetailsVipDeductTotal.setText("¥ " + detailsBean.getBillSheet().getCardMoneyT());//会员卡
        tvRepairOrderDetailsStoredDeductTotal.setText("¥ " + (StringUtils.isEmpty(detailsBean.getBillSheet().getCardMoneyCWriteOff()) ? "0.00" : detailsBean.getBillSheet().getCardMoneyCWriteOff()));//储值卡抵扣
        // The deduction total is received money plus member card money, so "100.00" and "20.00"
        // give "120.00". Both strings must be numeric.
        deductTotal = new DecimalFormat("0.00").format(Double.parseDouble(detailsBean.getBillSheet().getRecvedMoney()) + Double.parseDouble(detailsBean.getBillSheet().getCardMoneyT()));
        tvRepairOrderDetailsDeductTotal.setText(deductTotal);//抵扣合计

        OperateWorkOrderDetailsBean.BillSheetBean bean = detailsBean.getBillSheet();
        equityDeductionLayout.setVisibility(View.GONE);
        // The equity deduction row shows only when pMoney is non-empty and above zero.
        if (!StringUtils.isEmpty(bean.getPMoney()) && Double.parseDouble(bean.getPMoney()) > 0) {
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ " + bean.getPMoney());
        }

        // 欠账
        creditLayout.setVisibility(View.GONE);
        // The credit section shows whenever stayInMoney is non-empty, even when it is zero. The
        // credit adapter is then filled with the sheet's stay-in list.
        if (!StringUtils.isEmpty(bean.getStayInMoney())) {
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(bean.getStayInMoney());
            creditList.setLayoutManager(new LinearLayoutManager(this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(detailsBean.getCheckoutStayInSheetList());
        }

        // The signature area is always shown. The sign entry is hidden for voided or settled
        // orders, so a signature can be added only while the order is open.
        ownerSignLayout.setVisibility(View.VISIBLE);
        ownerSignTxt.setVisibility(View.VISIBLE);
        if (detailsBean.getBillSheet().getSheetState() == 4 || detailsBean.getBillSheet().getPayState() == 2) {
            ownerSignTxt.setVisibility(View.GONE);
        }

        // The same signature URL is loaded into the visible image and into signImg; the print
        // button renders signImg into a bitmap.
        String url = detailsBean.getBillSheet().getSignPic();
        Glide.with(this)
                .load(url)
                .centerInside()
                .into(ownerSignImg);
        Glide.with(this)
                .load(url)
                .centerInside()
                .into(signImg);
    }

    private void finishUnEditMessage() {
        // Dims the window; the dismiss listener set at the end of this method restores it.
        bgAlpha(0.5f);
        // Inflated only once. Later openings reuse the same views, and the click listeners below
        // are set on them again on every opening.
        if (popup_view == null) {
            popup_view = View.inflate(this, R.layout.popup_operate_finish_unedit_message, null);
        }
        TextView titleTxt = popup_view.findViewById(R.id.tv_popup_title);
        TextView cancelTxt = popup_view.findViewById(R.id.tv_popup_cancel);
        TextView okTxt = popup_view.findViewById(R.id.tv_popup_ok);
        TextView add5000Txt = popup_view.findViewById(R.id.tv_add_5000);
        TextView add7000Txt = popup_view.findViewById(R.id.tv_add_7000);
        TextView add10000Txt = popup_view.findViewById(R.id.tv_add_10000);
        TextView add3MonthTxt = popup_view.findViewById(R.id.tv_add_3_month);
        TextView add6MonthTxt = popup_view.findViewById(R.id.tv_add_6_month);
        titleTxt.setText("完善信息");
        EditText etNextMidle = (EditText) popup_view.findViewById(R.id.et_next_midle);
        etNextMidle.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tvNextDate = (TextView) popup_view.findViewById(R.id.tv_next_midle_date);
        TextView tvNextInsuranDate = (TextView) popup_view.findViewById(R.id.tv_next_insurance_date);
        TextView tvYearPassDate = (TextView) popup_view.findViewById(R.id.tv_year_pass_date);
        TextView tvSafetyGroup = (TextView) popup_view.findViewById(R.id.tv_safety_group);
        TextView tvGankDate = (TextView) popup_view.findViewById(R.id.tv_gank_date);
        TextView tvCompDate = (TextView) popup_view.findViewById(R.id.tv_comp_date);
        // The company ID is loaded from car info on the first opening; after that only a pick made
        // in the wheel changes it.
        if (isFirstPop) safetyGroupId = detailsBean.getCarInfo().getInsuranceCompanyID();
        // On later openings, only fields whose value was confirmed with OK are overwritten. Edits
        // that were never confirmed stay visible in the reused views.
        if (isFirstPop) {
            etNextMidle.setText(defaultNullString(detailsBean.getCarInfo().getNextCareMilage()));
            tvNextDate.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getNextCareDate())));
            tvSafetyGroup.setText(defaultNullString(detailsBean.getCarInfo().getInsuranceCompanyName()));
            tvGankDate.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getCompulsoryInsuranceDate())));
            tvYearPassDate.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getNextAuditDate())));
            tvCompDate.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getCommercialInsuranceDate())));
            tvNextInsuranDate.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getInsuranceExpireDate())));
            isFirstPop = false;
        } else {
            bindTextValueFormPre(etNextMidle, nextMidld);
            bindTextValueFormPre(tvNextDate, nextMidldDate);
            bindTextValueFormPre(tvNextInsuranDate, nextInsuranDate);
            bindTextValueFormPre(tvYearPassDate, yearPassDay);
            bindTextValueFormPre(tvGankDate, gankDate);
            bindTextValueFormPre(tvCompDate, compEndDate);
            bindTextValueFormPre(tvSafetyGroup, safetyComp);
        }

        // The date fields open a date-only picker, and the insurer field opens the insurer wheel.
        setTime(tvNextDate);
        setTime(tvNextInsuranDate);
        setTime(tvYearPassDate);
        setTime(tvGankDate);
        setTime(tvCompDate);
        setCardMoney(tvSafetyGroup);
        ImageView img_clear_content = popup_view.findViewById(R.id.img_clear_content);
        ImageView clearInsuranceImg = popup_view.findViewById(R.id.img_clear_content_insurance);
        ImageView clearYearPassImg = popup_view.findViewById(R.id.img_clear_content_year_pass);
        ImageView clearGankDateImg = popup_view.findViewById(R.id.img_clear_content_gank_date);
        ImageView clearCompDateImg = popup_view.findViewById(R.id.img_clear_content_comp_date);

        // Each clear icon tracks its date field: it is visible while the field has text, and a tap
        // empties the field.
        textChange(img_clear_content, tvNextDate);
        textChange(clearInsuranceImg, tvNextInsuranDate);
        textChange(clearYearPassImg, tvYearPassDate);
        textChange(clearGankDateImg, tvGankDate);
        textChange(clearCompDateImg, tvCompDate);

        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                tvNextDate.setText("");
            }
        });
        // Shows the next-service-date clear icon only while that field has text.
        tvNextDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    img_clear_content.setVisibility(View.VISIBLE);
                } else {
                    img_clear_content.setVisibility(View.GONE);
                }
            }
        });
        // Cancel closes without caching, so entered values are neither submitted nor restored by
        // bindTextValueFormPre next time, though the reused views still display them.
        cancelTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            mPopupWindow.dismiss();
        });
        // OK caches every field, trimmed, then submits and closes the popup. The submit reads the
        // cached fields, so they have to be set first.
        okTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            nextMidld = etNextMidle.getText().toString().trim();
            nextMidldDate = tvNextDate.getText().toString().trim();
            nextInsuranDate = tvNextInsuranDate.getText().toString().trim();
            yearPassDay = tvYearPassDate.getText().toString().trim();
            safetyComp = tvSafetyGroup.getText().toString().trim();
            gankDate = tvGankDate.getText().toString().trim();
            compEndDate = tvCompDate.getText().toString().trim();
            setUpdateRepairOrderData();
            mPopupWindow.dismiss();
        });
        // The mileage buttons add to the sheet's current mileage: the 5000 button adds 5000, the
        // tv_add_7000 button adds 7500, and the 10000 button adds 10000.
        add5000Txt.setOnClickListener((v) -> {
            setNewMileage(5000, etNextMidle);
        });
        add7000Txt.setOnClickListener((v) -> {
            setNewMileage(7500, etNextMidle);
        });
        add10000Txt.setOnClickListener((v) -> {
            setNewMileage(10000, etNextMidle);
        });
        // The month buttons move the next service date forward by 3 or 6 months from the field's
        // current text.
        add3MonthTxt.setOnClickListener((v) -> {
            setNewMaintainDate(3, tvNextDate);
        });
        add6MonthTxt.setOnClickListener((v) -> {
            setNewMaintainDate(6, tvNextDate);
        });
        //创建PopupWindow对象，高度为屏幕的三分之二
        mPopupWindow = new PopupWindow(popup_view,
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenHeight() / 3));
        // With integer division, a 1920 px screen gives a height of 1920 - 640 = 1280 px.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置是否具有获取焦点的能力。
        mPopupWindow.setFocusable(true);
        //设置PopupWindow的出现和消失的动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //解决与软键盘的冲突，设置PopupWindow不覆盖输入法
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //将mPopupWindow显示在指定的控件位置。
        mPopupWindow.showAtLocation(recyclerViewOtherInfo, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //当PopupWindow消失的时候调用。
            @Override
            public void onDismiss() {
                // Restores full window alpha after the perfect-info popup closes, by cancel, by OK
                // or otherwise.
                bgAlpha(1f);
            }
        });
    }

    private void textChange(ImageView img_clear_content, TextView tvNextDate) {
        // Sets the clear icon's visibility for the current text once. After that, the
        // TextViewChangeUtils watcher keeps the icon in step; the Boolean tag ensures the watcher
        // is attached only on the first call for a view. The click listener, which empties the
        // same view, is replaced on every call.
        if (!tvNextDate.getText().toString().isEmpty()) {
            img_clear_content.setVisibility(View.VISIBLE);
        } else {
            img_clear_content.setVisibility(View.GONE);
        }
        if (tvNextDate.getTag() == null) {
            tvNextDate.setTag(Boolean.TRUE);
            tvNextDate.addTextChangedListener(new TextViewChangeUtils(img_clear_content));
        }
        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                tvNextDate.setText("");
            }
        });
    }

    private void setNewMileage(int newSum, EditText currentView) {
        // The sheet's mileage string goes through CommonUtils.getNumber and is parsed as an int.
        // The base is always the sheet's mileage, not the field's text, so repeated presses do not
        // add up: with mileage "12000", pressing +5000 twice still leaves "17000". With an empty
        // result, the field gets just the increment.
        String mileage = CommonUtils.getNumber(StringUtils.getNullOrString(detailsBean.getBillSheet().getCurrentMileage()));
        if (mileage.isEmpty()) {
            currentView.setText("" + newSum);
        } else {
            int newMileage = Integer.parseInt(mileage) + newSum;
            currentView.setText("" + newMileage);
        }
    }

    private void setNewMaintainDate(int month, TextView currentView) {
        // Unlike the mileage buttons, the base here is the field's own text, so each press starts
        // from the previous result. An empty field gets DateUtils.setTime(month) instead.
        String defDate = currentView.getText().toString();
        if (defDate.isEmpty()) {
            currentView.setText(DateUtils.setTime(month));
        } else {
            currentView.setText(DateUtils.setTimeString(defDate, month));
        }
    }

    private String nullAndHasHmsToYMD(String str) {
        // Null or empty gives "". Otherwise everything from the first space on is dropped, so a
        // value "D T" becomes "D", and a value without a space is returned as is.
        if (str == null || str.isEmpty()) {
            return "";
        } else {
            if (str.contains(" ")) {
                return str.split(" ")[0];
            } else {
                return str;
            }
        }
    }

    private void bindTextValueFormPre(TextView currentView, String nextData) {
        // A null cached value means the field was never confirmed, so the view keeps its current
        // text.
        if (nextData != null) {
            if (currentView != null) {
                currentView.setText(nextData);
            }
        }
    }

    private boolean isEmptyStr(String... str) {
        // Returns true when the array is null, or when any element is null, empty, "请选择" or "请输入".
        // It returns false otherwise, including for zero arguments.
        if (str == null) {
            return true;
        } else {
            for (int i = 0; i < str.length; i++) {
                String s = str[i];
                if (s == null) {
                    return true;
                } else {
                    if (s.isEmpty() | s.equals("请选择") | s.equals("请输入") | s.equals("请选择")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * @param currentView 当前的控件
     */
    private void setCardMoney(TextView currentView) {
        // Each tap builds the observer, but a request is sent only when no insurer list is cached.
        // An empty reply shows a toast and leaves the cache null, so the next tap fetches again.
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(currentView.getContext(), false) {
                    @Override
                    public void onSuccess(List<OperateInsurerBean> bean) {
                        if (bean.isEmpty()) {
                            ToastUtils.showShort("暂无保险分公司");
                        } else {
                            operateInsurerBeanList = bean;
                            // The wheel opens at the last chosen position. The chosen index is
                            // mapped back into the list shown to take the company id.
                            new BottomWheelView(OperateRepairOrderDetailsActivity.this, currentView, null, bean, safetyGroupIndex, 1).
                                    setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                        @Override
                                        public void ok(String data, int index) {
                                            currentView.setText(data);
                                            safetyGroupId = bean.get(index).getId();
                                            safetyGroupIndex = index;
                                        }
                                    });

                        }
                    }
                };
                if (operateInsurerBeanList == null) {
                    // Replaces the shared map with a single empty "name" key for the insurer
                    // query.
                    map = new HashMap<>();
                    map.put("name", "");
                    RetrofitUtil.getInstance().
                            getApiService().
                            queryOperateInsurer(map).
                            subscribeOn(Schedulers.io()).
                            unsubscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(mOperateInsurerObserver);
                } else {
                    // The cached list is used directly, so the picked index maps into the same
                    // list that filled the wheel.
                    new BottomWheelView(OperateRepairOrderDetailsActivity.this, currentView, null, operateInsurerBeanList, safetyGroupIndex, 1).
                            setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String data, int index) {
                                    currentView.setText(data);
                                    safetyGroupId = operateInsurerBeanList.get(index).getId();
                                    safetyGroupIndex = index;
                                }
                            });

                }

            }
        });
    }

    /**
     * 提交完善的车辆信息
     */
    private void setUpdateRepairOrderData() {

        // Each field uses the cached popup value once OK has set it, and the car info value
        // otherwise; a confirmed but empty field is sent as an empty string. The company id comes
        // from the wheel pick or from the car info seed.
        map = new HashMap<>();
        map.put("carID", detailsBean.getCarInfo().getId());
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? detailsBean.getCarInfo().getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? detailsBean.getCarInfo().getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? detailsBean.getCarInfo().getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? detailsBean.getCarInfo().getNextAuditDate() : yearPassDay));
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(detailsBean.getCarInfo().getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? detailsBean.getCarInfo().getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? detailsBean.getCarInfo().getCommercialInsuranceDate() : compEndDate));
        // Success does nothing, so the car data on screen stays as loaded until the next reload on
        // resume or pull.
        mOperateRepairOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    private void setTime(TextView currentView) {
        // Picks a date only (year, month, day) and writes it as "yyyy-MM-dd", the same form the
        // popup's dates have after nullAndHasHmsToYMD.
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                TimePickerView pvTime = new TimePickerBuilder(OperateRepairOrderDetailsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String format = simpleDateFormat.format(date);
                        currentView.setText(format);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒(默认全部显示)
                        .setTitleText("选择时间")
                        .setTitleColor(context.getResources().getColor(R.color.blue))
                        .setLabel("年", "月", "日", "时", "分", "秒")//选择时间单位 默认就是年月日时分秒
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });
    }

    @Override
    protected void setListener() {
        // A pull reloads without the loading dialog. The load-more callback is left empty because
        // onCreate disables the footer.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Opens the perfect-info popup; the first opening fills it from the loaded car
                // info, so a load must have finished.
                finishUnEditMessage();
            }
        });

        insuranceClaimImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Collapsing the claim list turns the arrow to 180 degrees, and expanding turns it
                // back to 0.
                if (insuranceClaimList.getVisibility() == View.VISIBLE) {
                    insuranceClaimImg.setRotation(180f);
                    insuranceClaimList.setVisibility(View.GONE);
                } else {
                    insuranceClaimImg.setRotation(0f);
                    insuranceClaimList.setVisibility(View.VISIBLE);
                }
            }
        });

        lookTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // bdimg is handled as a bracketed comma list: "[a,b]" loses its brackets, becomes
                // "a,b", and is split into two URLs for the picture viewer. An empty value only
                // shows a message.
                if (StringUtils.isEmpty(detailsBean.getBdimg())) {
                    showTextDialog("接车图片为空");
                } else {
                    String pictureStr = detailsBean.getBdimg().replace("[", "").replace("]", "");
                    ArrayList<String> pictureList = CommonUtils.stringToList(pictureStr,",");
                    Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, SlidingBigPictureActivity.class);
                    intent.putStringArrayListExtra("imageList", pictureList);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        tvFunctionWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Dispatch receives the list item's id under "sheetId" and the whole details bean
                // as an extra, plus a category with the same name as that extra's key.
                Intent intent = new Intent(context, DispatchTaskActivity.class);
                intent.putExtra("sheetId", data.getId());
                intent.putExtra("action_detail_value", detailsBean);
                intent.addCategory("action_detail_value");
                startActivity(intent);
            }
        });

        tvFunctionPicking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Picking first checks that the order has goods, then asks the server for the pick
                // rows still outstanding. An empty reply means everything is already picked, so
                // only a toast appears and no screen opens.
                if (detailsBean.getBillPartDetailList().isEmpty()) {
                    ToastUtils.showShort("暂无商品");
                } else {
                    BaseObserver<List<PickingDetailsBean>> observer = new BaseObserver<List<PickingDetailsBean>>(context
                            , true) {
                        @Override
                        public void onSuccess(List<PickingDetailsBean> result) {
                            if (result.isEmpty()) {
                                ToastUtils.showShort("您已全部领料完成");
                            } else {
                                Intent intent = new Intent(context, OperateRepairPickDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("sheetId", detailsBean.getBillSheet().getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    };
                    ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                    arrayMap.put("sheetID", detailsBean.getBillSheet().getId());
                    RetrofitUtil.getInstance().getApiService().queryGoodsListPick(arrayMap)
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .subscribe(observer);
                }
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 100 to the caller before closing.
                setResult(100);
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

        //应收总计
        layoutRepairOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            // Toggles the receivable breakdown, using the same arrow rotation as the other
            // sections.
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layoutRepairOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgRepairOrderDetailsReceivableTotal.setRotation(180f);
                    layoutRepairOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgRepairOrderDetailsReceivableTotal.setRotation(0f);
                    layoutRepairOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });

        //优惠总计
        layoutRepairOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the discount breakdown.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layoutRepairOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgRepairOrderDetailsDiscountTotal.setRotation(180f);
                    layoutRepairOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgRepairOrderDetailsDiscountTotal.setRotation(0f);
                    layoutRepairOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });

        //抵扣总计
        layoutRepairOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the deduction list of pay-method rows.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layoutRepairOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgRepairOrderDetailsDeductTotal.setRotation(180f);
                    layoutRepairOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgRepairOrderDetailsDeductTotal.setRotation(0f);
                    layoutRepairOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutRepairOrderDetailsCarInfo.setOnClickListener(v -> {//跳转车辆详情
            // Opens car details with the list item's carID, not the car id from the details reply.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateCarDetailsActivity.class);
            intent.putExtra("id", data.getCarID());
            startActivity(intent);
        });

        tvFunctionUpdate.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (detailsBean == null) return;
            // Branches on the label. "再来一单" opens the add-order screen with the car id and this
            // sheet id; any other label opens the update screen with the sheet id. Both screens
            // also receive the car colour.
            if (tvFunctionUpdate.getText().toString().equals("再来一单")) {
                intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateRepairAddOrderActivity.class);
                intent.putExtra("id", detailsBean.getCarInfo().getId());
                intent.putExtra("sheetId", detailsBean.getBillSheet().getId());
            } else {
                intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateRepairUpdateOrderActivity.class);
                intent.putExtra("id", detailsBean.getBillSheet().getId());
            }
            intent.putExtra("color", detailsBean.getCarInfo().getColor());
            startActivity(intent);
        });

        tvFunctionSettle.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            isCanCheckOut();
        });

        printTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signature bitmap is captured only when the signature image is visible and a
                // URL exists. Pay state 2 records the print as type "71", which leads to
                // settlement printing; any other pay state records "70", which leads to order
                // printing.
                String url = detailsBean.getBillSheet().getSignPic();
                if (ownerSignImg.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(url)) {
                    singBitmap = ConvertUtils.view2Bitmap(signImg);
                } else {
                    singBitmap = null;
                }
                updatePrintCount((detailsBean.getBillSheet().getPayState() == 2) ? "71" : "70");
            }
        });

        tvFunctionCounterSettle.setOnClickListener((view) -> {//反结算
            if (NoDoubleClickUtils.isDoubleClick()) return;

            // The anti-settle dialog receives the order id. Its confirm callback passes a value
            // whose string form is sent as payTimeType; the callback's data parameter shadows the
            // activity field.
            AntiSettleDialog antiSettleDialog = new AntiSettleDialog(OperateRepairOrderDetailsActivity.this, data.getId(), new IDialogInterface() {
                @Override
                public void onConfirm(Object data, String msg) {
                    String id = data.toString();
                    isCanCounterCheckOut(id);
                }
            });

        });

        //质检
        tvFunctionTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quality screen with the list item's id under "sheetId"; onResume
                // reloads the order on return.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", data.getId());
                Intent intent = new Intent(context, OperateRepairQualityActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        functionCancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoing completion first asks for confirmation in showAffirmDialog.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                showAffirmDialog();
            }
        });

        tvFunctionFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Completion goes through the notice dialog, then the server check in
                // isCanComplete.
                showCompleteDialog();
            }
        });

        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the credit unit list.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (creditList.getVisibility() == View.VISIBLE) {
                    creditTotalImg.setRotation(180f);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0f);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });

        ownerSignTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Opens the signing screen with the list item and type 1. onResume reloads on
                // return, so a new signature appears.
                intent = new Intent(OperateRepairOrderDetailsActivity.this, CustomerSignActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    private void printSettle() {
        // Fetches the settlement print data, then prints it together with the details bean. No
        // signature bitmap is passed on this path.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver<OperateRepairPrintObject> observer = new BaseObserver<OperateRepairPrintObject>(this, true) {
            @Override
            public void onSuccess(OperateRepairPrintObject result) {
                SunmiPrintHelper.getInstance().printSettleOrder(detailsBean, result);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryMaintenanceOrderDetailForPrintCheckOut(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void printOrder() {
        // Order printing passes singBitmap, which the print button captured just before recording
        // the print.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver<OperateRepairPrintObject> observer = new BaseObserver<OperateRepairPrintObject>(this, true) {
            @Override
            public void onSuccess(OperateRepairPrintObject result) {
                SunmiPrintHelper.getInstance().printOrder(detailsBean, result, singBitmap);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryMaintenanceOrderDetailForPrint(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void updatePrintCount(String type) {
        // Records the print on the server and starts printing only after that succeeds; when the
        // record fails, nothing is printed.
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", data.getId());
        map.put("type", type);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                if (type.equals("71")) {
                    printSettle();
                } else {
                    printOrder();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().updatePrintCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showCompleteDialog() {
        // The confirm callback delivers the wx and sms notice values. The first arrives as an
        // Object and is cast to String before the completion check.
        CompleteDialog completeDialog = new CompleteDialog(this,
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object wxData, String smsData) {
                        String wx = (String) wxData;
                        isCanComplete(wx, smsData);
                    }
                });
    }

    private void showAffirmDialog() {
        // "是" runs functionCancel and closes the dialog; "否" only closes it.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否撤销完工？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                functionCancel();
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    public void functionCancel() {
        // Sends the order id to undo completion, and reloads on success so the buttons fall back
        // to the unfinished set.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderCancel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private boolean isCanComplete(String wxNotice, String smsNotice) {
        // The server's checks are applied in order: dispatch error, pick error, quantity error.
        // The first one set stops the flow with a message, or with the stock error dialog built
        // from the goods list. Only when none is set does completion go ahead through setComplete
        // with the notice values.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", data.getId());
        final boolean[] flag = {true};
        BaseObserver<OperateOrderCanCompleteBean> observer = new BaseObserver<OperateOrderCanCompleteBean>(this, true) {
            @Override
            public void onSuccess(OperateOrderCanCompleteBean result) {
                if (result.isWorkerErr()) {
                    showTextDialog("未派工，无法完工");
                    flag[0] = false;
                    return;
                }
                if (result.isPickErr()) {
                    showTextDialog("本单有商品未出库，无法完工");
                    flag[0] = false;
                    return;
                }
                if (result.isQtyErr()) {
                    StockErrorHintDialog stockErrorHintDialog = new StockErrorHintDialog(OperateRepairOrderDetailsActivity.this, result.getGoodsList());
                    flag[0] = false;
                    return;
                }
                setComplete(wxNotice, smsNotice);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderCanComplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return flag[0];
    }

    private void setComplete(String wxNotice, String smsNotice) {
        // Sends the sheet id and both notice values, and reloads on success. onError and onFailure
        // only delegate to the base observer.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", data.getId());
        map.put("wxNotice", wxNotice);
        map.put("smsNotice", smsNotice);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                setOrderDetailsData(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
            }
        };
        RetrofitUtil.getInstance().getApiService().operateOrderComplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void isCanCheckOut() {
        // Asks the server whether the order can be settled before leaving this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", data.getId());
        mSettleObserver = new BaseObserver<OperateOrderIsCanCheckOutBean>(this, true) {
            @Override
            public void onSuccess(OperateOrderIsCanCheckOutBean result) {
                // When settlement is allowed, opens the settlement screen with the sheet id, the
                // sheet type and the list item; otherwise shows the server's message.
                if (result.getCanCheckOut()) {
                    //跳转结算
                    intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateOrderSettlementActivity.class);
                    intent.putExtra("sheetId", data.getId());
                    intent.putExtra("type", data.getSheetType());
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else {
                    showTextDialog(result.getMsg());
                    return;
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateIsCanCheckout(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSettleObserver);
    }


    private void isCanCounterCheckOut(String id) {
        // Anti-settlement sends the order id and the payTimeType chosen in the dialog, and reloads
        // on success so the order leaves the settled branch of setState.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("payTimeType", id);
        mCounterSettleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderCounterSettle(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCounterSettleObserver);
    }

    private void CounterCheckOutPopup() {
        // Builds a full-screen confirmation from the examine layout, with the time row hidden,
        // centered over the decor view. Either button dismisses it and restores window alpha, as
        // does its dismiss listener.
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        //设置高度和宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> bgAlpha(1f));
        //绑定布局文件
        View contentView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(contentView);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView title = contentView.findViewById(R.id.title);
        TextView message = contentView.findViewById(R.id.message);
        LinearLayout layoutTime = contentView.findViewById(R.id.layout_time);
        title.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        message.setText("注：不影响商品库存、成本价\n");
        layoutTime.setVisibility(View.GONE);
        Button button1 = contentView.findViewById(R.id.no);
        button1.setText("取消");
        Button button2 = contentView.findViewById(R.id.yes);
        button2.setText("确定");
        button1.setOnClickListener((v) -> {
            popupWindow.dismiss();
            bgAlpha(1f);
        });
        button2.setOnClickListener((v) -> {
            popupWindow.dismiss();
            bgAlpha(1f);
        });
    }

    //复写onActivityResult()方法。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 201123 triggers a reload; other results rely only on the reload in
        // onResume.
        if (requestCode == 201123) {
            setOrderDetailsData(true);
        }
    }
}
