/*
 * Loads an existing wash-car work order by the "id" extra, shows its car, owner, receiver and
 * project rows, lets the user edit those rows and the header fields, and posts the whole order
 * back for update. setOrderDetailsData fetches the order and then runs setCarData,
 * queryCustomerMoney, setBuilderData and setBottomTotal. The rows live in
 * mOperateWashCarOrderProjectAdapter; the edit paths shown change them in place and then call
 * setBottomTotal to refresh the summed fields. setAddRepairOrderData sends those sums together
 * with mBean, so totals must be recomputed after a row change and before submitting. The popups
 * share the mPopupWindow field, the flags detailsFlag and isChange, and mSubBuilderList, and new
 * rows arrive through onActivityResult codes 100 and 200 or through an rx notice.
 */
package com.evsavel.partshelper.activitys.operate.wash_car;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectAlwaysProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.adapters.OperateWashCarOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 洗车订单 - 修改工单
 */
public class OperateWashCarUpdateOrderActivity extends BaseActivity {

    /**
     * Public and static, so one value is shared by all instances and is visible to other classes.
     * Just before this activity replaces or appends adapter rows it sets the flag to false, then
     * posts a Handler task that sets it back to true 500 or 1000 ms later.
     */
    public static boolean isChange = true;

    @BindView(R.id.title_bar) MyTitleBar titleBar;

    @BindView(R.id.tv_repair_order_history_consume) TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.tv_repair_order_perfect_info) TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderMaintainInfo;
    @BindView(R.id.layout_repair_order_car_info) LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.layout_repair_order_show) LinearLayout layoutRepairOrderShow;
    @BindView(R.id.layout_repair_order_more) LinearLayout layoutRepairOrderMore;

    @BindView(R.id.img_car_details_logo) ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_repair_order_number) TextView tvRepairOrderNumber;
    @BindView(R.id.tv_car_details_car_model) TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_repair_order_name) TextView tvRepairOrderName;
    @BindView(R.id.wechatTxt) TextView wechatTxt;
    @BindView(R.id.wechat_layout) LinearLayout wechatLayout;
    @BindView(R.id.wechat2_img) ImageView wechat2Img;
    @BindView(R.id.tv_repair_order_phone) TextView tvRepairOrderPhone;

    @BindView(R.id.tv_repair_order_business_type) TextView tvRepairOrderBusinessType;
    @BindView(R.id.et_repair_order_into_mileage) EditText etRepairOrderIntoMileage;
    @BindView(R.id.tv_repair_order_last_mileage) TextView tvRepairOrderLastMileage;

    @BindView(R.id.tv_repair_order_receiver) TextView tvRepairOrderReceiver;
    @BindView(R.id.img_repair_order_receiver) ImageView imgRepairOrderReceiver;
    @BindView(R.id.shop_way_img) ImageView shopWayImg;
    @BindView(R.id.shop_way_txt) TextView shopWayTxt;
    @BindView(R.id.et_repair_order_account_type) TextView etRepairOrderAccountType;
    @BindView(R.id.img_repair_order_business_type) ImageView imgRepairOrderBusinessType;
    @BindView(R.id.et_repair_order_remark) EditText etRepairOrderRemark;

    @BindView(R.id.tv_repair_order_show) TextView tvRepairOrderShow;
    @BindView(R.id.img_repair_order_show) ImageView imgRepairOrderShow;

    @BindView(R.id.tv_repair_order_add_project) TextView tvRepairOrderAddProject;
    @BindView(R.id.tv_repair_order_always_project) TextView tvRepairOrderAlways_project;
    @BindView(R.id.tv_repair_order_choose_project) TextView tvRepairOrderChooseProject;
    @BindView(R.id.recycler_view_project) RecyclerView recyclerViewProject;
    @BindView(R.id.tv_repair_order_project_builder) TextView tvRepairOrderProjectBuilder;

    @BindView(R.id.img_order_image) ImageView imgOrderImage;
    @BindView(R.id.tv_order_amount) TextView tvOrderAmount;

    @BindView(R.id.layout_bottom_order) LinearLayout layoutBottomOrder;
    @BindView(R.id.layout_order_left) LinearLayout layoutOrderLeft;
    @BindView(R.id.layout_order_right) LinearLayout layoutOrderRight;

    @BindView(R.id.tv_repair_order_vip) TextView tvRepairOrderVip;
    @BindView(R.id.card_Txt) TextView cardTxt;
    @BindView(R.id.money_Txt) TextView moneyTxt;
    @BindView(R.id.owemoney_Txt) TextView owemoneyTxt;
    @BindView(R.id.desmoney_Txt) TextView desmoneyTxt;

    private Intent intent;
    private Map<String, Object> map;
    /**
     * The order as last loaded by setOrderDetailsData. Most click handlers and the submit map read
     * it directly, so they rely on the details request having already succeeded.
     */
    private OperateRepairDetailsOrderBean mBean;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    /**
     * Holds whichever popup was opened last: item details, builder picker or totals breakdown.
     * Each open replaces the reference, and the cancel and OK handlers dismiss the popup through
     * this field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Work order id read from the intent in getExtras; it is sent as sheetID both when loading the
     * details and when submitting the update.
     */
    private String mSheetId = "";
    /**
     * Car type id copied from the loaded order. The project library and frequent project screens
     * refuse to open while it is empty and show a dialog instead.
     */
    private String mCarTypeId = "";
    /**
     * Level id copied from the loaded order and passed as levelID, together with the car type id,
     * to every project selection screen this class opens.
     */
    private String LevelID = "";
    /**
     * Customer id, set from the loaded order before queryCustomerMoney runs; it is also passed to
     * the member selection screen as customerId.
     */
    private String mCustomerId = "";

    //接待人列表
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    /**
     * Starts as the order's pickNameID and is replaced when a receiver is picked; submit sends it
     * as pickNameID next to the visible receiver name.
     */
    private String mReceiverId = "";
    /**
     * Remembers the last wheel position so the receiver wheel reopens there; it starts at 0, not
     * at the position of the loaded receiver.
     */
    private int mReceiverIndex = 0;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;

    //业务类型列表
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;

    //销售人员列表
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    /**
     * Last picked position in the sales person wheel, used as the wheel's starting index when it
     * reopens.
     */
    private int mSaleIndex = 0;
    /**
     * Id of the sales person being edited. The item details popup overwrites it with the row's
     * saleManID when it opens, the sales picker replaces it, and the popup's OK copies it into the
     * row.
     */
    private String mSaleId = "";

    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;

    //详情弹窗输入联动标记，避免文本监听互相触发
    private boolean detailsFlag = true;

    //账户类别列表
    List<String> mStrAccountTypeList = new ArrayList<>();

    private int mRepairGoodsIndex = 0;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private OperateWashCarOrderProjectAdapter mOperateWashCarOrderProjectAdapter;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Builders currently ticked in the builder popup, gathered across all categories. Preselection
     * and right-grid clicks add to it, unticking removes entries, and the popup's dismiss listener
     * clears it.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Set just before the car details screen opens so that onResume reloads the order on return;
     * the details success callback clears it again.
     */
    private boolean isDetailsFlag = false;
    private SoftKeyBoardListener softKeyBoardListener;

    private boolean isFirst = true;

    //列表总计
    private double surchargeReceivableTotal; //附加费合计
    private double surchargeReceivableCostTotal;//附加费开单成本
    private double projectReceivableTotal; //项目应收合计
    private double projectDiscountTotal; //项目折扣合计
    private double goodsReceivableTotal; //商品应收合计
    private double goodsDiscountTotal; //商品折扣合计
    private double vipDiscountTotal; //会员折扣合计
    /**
     * Sum of the amounts of card-backed rows; its formatted copy in deductTotal is subtracted from
     * the uncollected total and sent as cardMoneyT.
     */
    double vipDeductTotal; //会员抵扣
    /**
     * setBottomTotal formats these four strings with two decimals; the breakdown popup shows them
     * and setAddRepairOrderData sends receivableTotal and deductTotal.
     */
    private String receivableTotal = "0.00"; //合计应收
    private String discountTotal = "0.00"; //合计折扣
    String deductTotal = "0.00"; //会员抵扣
    private String unCollectedTotal = "0.00"; //未收合计


    /**
     * Sets the content view before calling super.onCreate, then makes the status bar transparent
     * with fitsSystemWindows(false) so content draws beneath it. The title bar's top margin is
     * pushed down by the status bar height so the bar still sits below it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_update_wash_car);
        super.onCreate(savedInstanceState);

        // 沉浸式状态栏
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        // Keeps the launching intent in the shared intent field; later click handlers reuse and
        // replace that field when they start other screens.
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Created here because setBuilderPopup adds to this list and its dismiss listener clears
        // it, so it must exist before any builder popup opens.
        mSubBuilderList = new ArrayList<>();

        //输入限制条件保留小数点后两位
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //权限判断
        tvRepairOrderAddProject.setVisibility(CheckPermission.getOperatePermission("F012") ? View.VISIBLE : View.GONE);

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; setOrderDetailsData fills it once the order arrives,
        // and setListener attaches its child click handlers.
        mOperateWashCarOrderProjectAdapter = new OperateWashCarOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateWashCarOrderProjectAdapter);

        // Starts the details request; everything that depends on mBean happens inside its success
        // callback, not here.
        setOrderDetailsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after the user returns from the car details screen, which sets
        // isDetailsFlag. On first start the flag is false, so the load already started in initData
        // is not repeated.
        if (isDetailsFlag)
            setOrderDetailsData();
    }

    /**
     * Fetches the customer's balances for mCustomerId and shows the coupon count, money, stay-in
     * money and deposit. It reads mCustomerId when called, so it must run after the order details
     * have set that field. Its observer is created with false as the second argument, unlike the
     * other requests here.
     */
    private void queryCustomerMoney() {
        BaseObserver mCustomerMoneyObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(data.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(data.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(data.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(data.getDepositMoney()));
            }

        };
        Map<String, Object> map = new HashMap<>();
        // A local map is built so this request does not overwrite the map field that the details
        // and submit requests share.
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance()
                .getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCustomerMoneyObserver);
    }

    /**
     * 设置页面数据
     */
    private void setOrderDetailsData() {
        // Sends sheetID to the details endpoint and, on success, rebuilds the editable views from
        // the response. The map field is replaced here and again by setAddRepairOrderData, so it
        // only holds the parameters of the latest request.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // The response is stored first because setCarData, the submit map and most click
                // handlers read mBean rather than the callback argument.
                mBean = bean;
                //设置 进店途径、账户类别
                shopWayTxt.setText(bean.getShopWay());
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                mCustomerId=mBean.getCustomerID();
                // The balance request is made only after mCustomerId is taken from the response,
                // because queryCustomerMoney reads that field.
                queryCustomerMoney();

                //设置 项目数据
                List<OperateProjectListBean.ItemsBean> dataList = new ArrayList<>();
                OperateProjectListBean.ItemsBean mBean1;
                // Each bill item becomes one adapter row. realMoney maps to amount, salePrice to
                // unitPrice, saleQty to workHours, and workerID and workerName to the builder id
                // and name. A null or empty list gives no rows.
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        mBean1 = new OperateProjectListBean.ItemsBean();
                        mBean1.setId(bean.getBillItemDtail().get(i).getItemID());
                        mBean1.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mBean1.setComment(bean.getBillItemDtail().get(i).getComment());
                        mBean1.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mBean1.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mBean1.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mBean1.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mBean1.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mBean1.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mBean1.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mBean1.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mBean1.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mBean1.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mBean1.setName(bean.getBillItemDtail().get(i).getName());
                        mBean1.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mBean1.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mBean1.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        mBean1.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mBean1.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        dataList.add(mBean1);
                    }
                }
                // Replaces all rows, so any row edits made before a reload are dropped;
                // setBottomTotal, called at the end of this callback, then sums these new rows.
                mOperateWashCarOrderProjectAdapter.setNewData(dataList);

                // Cleared so later onResume calls do not reload again until the car details screen
                // is opened once more.
                isDetailsFlag = false;

                //设置 车辆信息
                setCarData();
                // setEmptyLayout only installs its empty view when no rows came back; with rows
                // present it changes nothing visible.
                setEmptyLayout();
                //设置 施工人数据
                setBuilderData();
                //设置底部合计
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * 设置 车辆信息
     */
    private void setCarData() {
        // Copies from the loaded order the ids that the project selection screens and customer
        // requests need. mCustomerId receives the same value the success callback already
        // assigned.
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();

        //设置 车辆基本信息
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // Loads the brand logo centre-cropped to a 35 dp square; the default car icon shows while
        // loading, on error and when the logo value is null.
        Glide.with(this)
                .load(mBean.getBrandLogo())
                .apply(options)
                .into(imgCarDetailsLogo);

        tvRepairOrderReceiver.setText(mBean.getPickName());
        // The id is kept apart from the visible name because submit sends both: pickName from the
        // text view and pickNameID from this field.
        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        etRepairOrderRemark.setText(mBean.getComment());
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());

        //设置 车主信息
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        tvRepairOrderBusinessType.setText(mBean.getBizTag());
        // The loaded mileage fills the editable field. At submit the original value goes out as
        // formerMileage, and the field's current text goes out as milage and currentMileage.
        etRepairOrderIntoMileage.setText(StringUtils.getNullOrString(mBean.getMilage()));
        tvRepairOrderLastMileage.setText("上次里程：" + StringUtils.getNullOrString(mBean.getFormerMileage()) + "km");
        //微信绑定功能是否禁用
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            //如果没有微信名字文字就是绑定
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID())?"绑定":mBean.getWxNickName());
            //微信图标图片变灰也是提示消费者可以绑定
            Drawable img = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID())?
                    R.mipmap.icon_wechat_hui:R.mipmap.icon_wechat);
            // The icon is placed to the left of the text with its intrinsic bounds; it is grey
            // when the customer has no open id, matching the "bind" label chosen above.
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        }
        //微信2 绑定功能是否禁用
        if (ShareUtils.getWxMinV2()) {
            // The second binding icon only becomes visible when its setting is on; the click
            // handler set in setListener then starts the matching binding flow.
            wechat2Img.setVisibility(View.VISIBLE);
            //和上面是一样的，没有绑定变灰提示
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID())?
                    R.mipmap.icon_wechat_hui1:R.mipmap.icon_wechat1);
        }
    }

    /**
     * 设置 施工人数据
     */
    private void setBuilderData() {
        // Fetches the builder categories and keeps them in mBuilderListBean for setBuilderPopup;
        // nothing is shown here. The popup reads that field directly, so it needs this request to
        // have finished first.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean beanList) {
                mBuilderListBean = beanList;
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * 提交修改工单
     *
     * @param dataList
     */
    private void setAddRepairOrderData(List<SubmitProjectListBean> dataList) {
        // The receiver is the only field checked before sending: when its text is empty a dialog
        // asks for one and nothing is submitted.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        // billDate is the device time at the moment of submitting, formatted as year-month-day
        // hours:minutes:seconds, not the order's original date.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        // Customer, car, next-care and insurance fields come from the loaded order, with null
        // values passed through getNullOrString. Only the receiver, business type, remark,
        // mileage, shop way, account category and rows come from the screen.
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        map.put("mobilePhone", StringUtils.getNullOrString(mBean.getMobilePhone()));
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", StringUtils.getNullOrString(mBean.getCarModel()));
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("nextCareMilage", StringUtils.getNullOrString(mBean.getNextCareMilage()));
        map.put("nextCareDate", StringUtils.getNullOrString(mBean.getNextCareDate()));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(mBean.getInsuranceExpireDate()));
        map.put("nextAuditDate", StringUtils.getNullOrString(mBean.getNextAuditDate()));
        map.put("insuranceCompanyID", StringUtils.getNullOrString(mBean.getInsuranceCompanyID()));
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(mBean.getCompulsoryInsuranceDate()));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(mBean.getCommercialInsuranceDate()));

        // The money fields are taken from the last setBottomTotal run and formatted with two
        // decimals; row edits in this class call setBottomTotal, so these values follow the
        // current rows.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        map.put("cardMoneyT", deductTotal);
        //合计应收
        map.put("amountMoney", receivableTotal);
        //商品折扣
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        //项目折扣
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        //会员折扣
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));

        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        // formerMileage is the mileage the order was loaded with; milage and currentMileage both
        // take the edited field's text at submit time.
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        // The rows are sent as one JSON string, built by Gson from the SubmitProjectListBean list
        // that the submit click handler assembles.
        map.put("BillItemDetail", new Gson().toJson(dataList));
        // shopWay is left out of the map when its text is empty, rather than sent as an empty
        // string.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());

        // A successful response shows a short toast and finishes the activity, returning to
        // whichever screen opened it.
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                ToastUtils.showShort("修改成功");
                finish();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateUpdateWashCarOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * 设置账户类别
     */
    private void setAccountTypeData() {
        // The list is rebuilt from fixed labels on each click, so repeated clicks never duplicate
        // entries; the first label is a placeholder prompt. The wheel is given
        // etRepairOrderAccountType, and the OK callback adds no work of its own.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");

        if (mStrAccountTypeList.size() == 0) {
            ToastUtils.showShort("账户类别");
            return;
        }
        new BottomWheelView(OperateWashCarUpdateOrderActivity.this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String string, int position) {
                    }
                });
    }

    /**
     * 查询进店途径列表
     */
    private void queryShopWay() {
        // Fetches the shop way names on every click, reading each entry through getname(); an
        // empty result shows a toast instead of a wheel. The chosen name goes into shopWayTxt,
        // which submit sends as shopWay.
        BaseObserver o = new BaseObserver<List<OperateRepairOrderReceiverBean>>(
                OperateWashCarUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> data) {
                List<String> strings = new ArrayList<>();
                if (data.size() > 0) {
                    for (int n = 0; n < data.size(); n++) {
                        strings.add(data.get(n).getname());
                    }
                }
                if (strings.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                // Unlike the receiver wheel, this wheel always opens at index 0 and keeps no
                // memory of the last choice.
                new BottomWheelView(OperateWashCarUpdateOrderActivity.this, shopWayTxt, shopWayImg, strings, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String string, int position) {
                        shopWayTxt.setText(string);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 设置接待人数据
     */
    private void setReceiverData() {
        // Reloads the receiver list on every click. The string list is cleared first so repeated
        // clicks do not append duplicate names.
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> beanList) {
                mReceiverList = beanList;
                mStrReceiverList.clear();
                if (beanList.size() > 0) {
                    for (int i = 0; i < beanList.size(); i++) {
                        mStrReceiverList.add(beanList.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                new BottomWheelView(OperateWashCarUpdateOrderActivity.this,
                        tvRepairOrderReceiver,
                        imgRepairOrderReceiver,
                        mStrReceiverList,
                        mReceiverIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String string, int position) {
                                tvRepairOrderReceiver.setText(string);
                                // The wheel position indexes mReceiverList directly; this works
                                // because mStrReceiverList was filled in the same order from that
                                // same list.
                                mReceiverId = mReceiverList.get(position).getID();
                                mReceiverIndex = position;
                                Log.e("ok: ", mReceiverId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderReceiverObserver);
    }

    /**
     * 设置业务类型数据
     */
    private void setBusinessTypeData(boolean flag, TextView tv_businessType) {
        // Loads the business types and shows them below a leading placeholder, so n types give n +
        // 1 wheel entries. The wheel writes into whichever text view is passed in: the header
        // field or the details popup's field.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> beanList) {
                mBusinessTypeList = beanList;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (beanList.size() > 0) {
                    for (int i = 0; i < beanList.size(); i++) {
                        mStrBusinessTypeList.add(beanList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    ToastUtils.showShort("暂无业务类型");
                    return;
                }
                new BottomWheelView(OperateWashCarUpdateOrderActivity.this, "业务类型", tv_businessType, mStrBusinessTypeList);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 设置销售人员数据
     */
    private void setSaleUsersData(TextView tvRepairSaleName) {
        // Loads the sales users on every click and opens the wheel at the last picked index.
        // Choosing one writes the name into the given text view and stores that user's id in
        // mSaleId.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> beanList) {
                mSaleList = beanList;
                mStrSaleList.clear();
                if (beanList.size() > 0) {
                    for (int i = 0; i < beanList.size(); i++) {
                        mStrSaleList.add(beanList.get(i).getName());
                    }
                }

                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                // null is passed where the receiver wheel is given an arrow image.
                new BottomWheelView(OperateWashCarUpdateOrderActivity.this,
                        tvRepairSaleName,
                        null,
                        mStrSaleList,
                        mSaleIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String string, int position) {
                                // The name is written into the popup's own field and the id into
                                // mSaleId; the row itself changes only when the details popup's OK
                                // is pressed.
                                tvRepairSaleName.setText(string);
                                mSaleIndex = position;
                                mSaleId = mSaleList.get(position).getId();
                            }
                        });
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 项目商品详情
     *
     * @param isVip
     * @param type
     * @param position
     */
    private void setProjectGoodsDetails(boolean isVip, int type, int position) {
        // Opens a bottom popup, 80% of the screen height, that edits one row's price, hours,
        // discount, rate, amount, business type, remark and sales person. With isVip, price, rate,
        // discount and amount become unfocusable, and hours too when type is 0. Text watchers
        // guarded by detailsFlag keep the five numbers consistent, and only the OK button copies
        // values back into the row.
        bgAlpha(0.5f);
        View inflate = View.inflate(this, R.layout.popup_operate_project_goods_details, null);

        //实例化视图
        TextView tv_popup_details_title = inflate.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_details_code = inflate.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_details_code = inflate.findViewById(R.id.tv_popup_details_code);
        TextView tv_popup_details_name = inflate.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = inflate.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = inflate.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = inflate.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = inflate.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = inflate.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = inflate.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = inflate.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_details_businessType = inflate.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_details_remark = inflate.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = inflate.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = inflate.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_salesman = inflate.findViewById(R.id.tv_popup_details_salesman);

        if (isVip) {
            if (type == 0) {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            } else {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        }

        //判断是项目还是商品详情
        if (type == 0) { //项目
            // For a project row every field is filled from the adapter row at position, and
            // mSaleId is set to that row's sales person so OK keeps it unless another one is
            // picked.
            layout_popup_details_code.setVisibility(View.GONE);
            tv_popup_details_title.setText("项目详情");
            tv_popup_details_name.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_details_price.setText("工时单价");
            et_popup_details_price.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_details_discount.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_details_businessType.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getBizTag());
            //备注
            et_popup_details_remark.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getComment());
            //销售人员
            tv_popup_details_salesman.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManName());
            mSaleId = mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManID();
        }
        //单价或数量为0时折扣率显示为0.00
        if (tv_popup_details_price.getText().toString().equals("0") || tv_popup_details_price.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (tv_popup_details_count.getText().toString().equals("0") || tv_popup_details_count.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (et_popup_details_price.getText().toString().equals("0") || et_popup_details_price.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }
        if (et_popup_details_count.getText().toString().equals("0") || et_popup_details_count.getText().toString().equals("0.00")) {
            et_popup_details_rate.setText("0.00");
        }

        //选择销售人员弹窗
        tv_popup_details_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData(tv_popup_details_salesman);
            }
        });

        //文本监听
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A price change made by the user arrives with the flag true; the flag drops to
                // false and amount and discount are recomputed from price × hours and the current
                // rate. Each setText below runs the target field's watcher at once; that watcher
                // sees false and only sets the flag back to true, which is why it is set false
                // again before the second write.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    // A lone dot is not parsed, because Double.parseDouble(".") throws; the flag
                    // is restored so the next keystroke is handled normally.
                    if (temp.length() == 1 && temp.equals(".")) { //不能以点开始
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    // Removes a third decimal digit: for "12.345" the dot sits at index 2, 6 − 2 −
                    // 1 = 3 > 2, so the character at index 5 is deleted, leaving "12.34".
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) s.delete(posDot + 3, posDot + 4);

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                    // The total is divided by 100 so the rate can be applied as a percentage:
                    // price 50, hours 2 and rate 80 give 1.00, then amount 80.00 and discount
                    // 20.00.
                    double tempDouble = price * count / 100;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(tempDouble * rate));
                    detailsFlag = false;
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(tempDouble * (100 - rate)));
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guard, dot check and decimal trimming as the price watcher; a change in
                // hours recomputes amount and discount from the current rate.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) { //不能以点开始
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) s.delete(posDot + 3, posDot + 4);

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                    // With isVip and type 1 the total is used unscaled: price 30, count 3 and rate
                    // 50 give total 90, amount 45.00 and discount 45.00, the same figures the
                    // other branch produces.
                    if (isVip && type == 1) {
                        double tempDouble = price * count;
                        double slDouble = rate / 100 * tempDouble;
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(tempDouble - slDouble));
                        detailsFlag = false;
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(slDouble));
                    } else {
                        double tempDouble = price * count / 100;
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(tempDouble * rate));
                        detailsFlag = false;
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(tempDouble * (100 - rate)));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed discount is capped at price × hours: with price 50 and hours 2, an entry
                // of 150 is replaced by 100.00. The capping setText re-enters this watcher, which
                // resets the flag, so the flag is set false again before the next write.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) { //不能以点开始
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) s.delete(posDot + 3, posDot + 4);

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());

                    double amount = price * count;
                    if (Double.compare(amount, discount) < 0) {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amount));
                        discount = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? et_popup_details_discount.getText().toString() : "0.00");
                        detailsFlag = false;
                    }
                    // Amount and rate follow the discount only for non-member rows: a discount of
                    // 30 on a total of 100 gives amount 70.00 and rate 70.00. When the total is 0
                    // the rate division has a zero divisor.
                    if (!isVip) {
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(amount - discount));
                        detailsFlag = false;
                        et_popup_details_rate.setText(new DecimalFormat("#0.00").format((amount - discount) / amount * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A rate above 100 is replaced by 100.00 and the watcher returns. That replacement
                // re-enters this watcher while the flag is false, which sets the flag back to
                // true, so it is not left false.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) { //不能以点开始
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) s.delete(posDot + 3, posDot + 4);
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString()),
                            Double.parseDouble("100.00")) > 0) {
                        et_popup_details_rate.setText("100.00");
                        return;
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                    double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");

                    // For non-member rows the discount is the part of the total the rate does not
                    // keep: price 50, hours 2 and rate 80 give discount 20.00 and amount 80.00.
                    if (!isVip) {
                        double tempDouble = price * count;
                        double slDouble = tempDouble - (rate * tempDouble / 100);
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(slDouble));
                        detailsFlag = false;
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(tempDouble - slDouble));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is checked against price × hours. A larger value shows a toast and
                // resets the fields to the full total, no discount and rate 100. Otherwise
                // discount and rate follow from it: total 100 with amount 60 gives discount 40.00
                // and rate 60.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) { //不能以点开始
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double pxPrice = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString()) * Double.parseDouble(!StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? et_popup_details_count.getText().toString() : "0.00");
                    if (amount > pxPrice) {
                        ToastUtils.showShort("金额不能大于工时单价*工时");
                        // The total is written by joining a double with an empty string, so it
                        // shows Java's default double text, such as 100.0, rather than two-decimal
                        // formatting.
                        et_popup_details_amount.setText(pxPrice + "");
                        et_popup_details_discount.setText("0");
                        et_popup_details_rate.setText("100");
                    } else {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(pxPrice - amount));
                        detailsFlag = false;
                        et_popup_details_rate.setText(new DecimalFormat("#0.00").format(amount / pxPrice * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //营业类别点击
        tv_popup_details_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup's own business type field is passed, so the chosen type lands in the
                // popup rather than in the header; the row gets it only on OK.
                setBusinessTypeData(true, tv_popup_details_businessType);
            }
        });

        //点击取消
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancel drops every numeric and text edit made in the popup, because values are
                // copied into the row only by the OK handler.
                mPopupWindow.dismiss();
            }
        });

        //点击确定
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Values are written back only when detailsFlag is true. When it is false the
                // click just resets it, and the row stays unchanged, though totals are still
                // recomputed and the popup still closes. Each field is parsed with empty text
                // counted as 0 and stored with two decimals, so "8" becomes "8.00".
                if (detailsFlag) {
                    detailsFlag = false;
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_amount.getText().toString()) ? "0.00" : et_popup_details_amount.getText().toString());
                    if (type == 0) {
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                        // Business type and remark are copied as plain text; the sales person id
                        // comes from mSaleId and the name from the popup's field.
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_details_businessType.getText().toString());
                        //销售人员
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_details_salesman.getText().toString());
                        // isChange is set false just before setNewData, and the delayed task below
                        // restores it one second later.
                        isChange = false;
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                        Log.e("run1: ", isChange+"");
                    }
                    detailsFlag = true;
                } else {
                    detailsFlag = true;
                }
                //1秒后恢复 isChange
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                // Totals are recomputed from the adapter rows whether or not a row was updated,
                // then the popup closes and its dismiss listener restores the window alpha.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup takes the full width and 80% of the screen height, and is focusable so its
        // edit texts can receive keyboard input.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing the 0.5 dimming applied when the popup
                // opened.
                bgAlpha(1.0f);
            }
        });
    }

    /**
     * 施工人选择弹窗
     */
    private void setBuilderPopup(boolean isAllSelect, int type, int position, String strTitle) {
        // Shows builder categories on the left and the selected category's builders in a
        // three-column grid on the right, in a popup half the screen high. It reads
        // mBuilderListBean, loaded by setBuilderData, and opens nothing when that bean has no
        // categories. With isAllSelect the choice goes to every row; otherwise only the row at
        // position changes.
        if (mBuilderListBean.getList().isEmpty()) {
            return;
        }
        bgAlpha(0.5f);
        View inflate = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = inflate.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = inflate.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = inflate.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = inflate.findViewById(R.id.recyclerView_popup_right);

        // The left map marks only the first category, matching the right grid, which starts out
        // showing category 0's builders.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(strTitle);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters draw from the same category list in mBuilderListBean, while checked state
        // is kept in separate maps keyed by item position.
        OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);

        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);

        //预选
        if (!isAllSelect && type == 0 && mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
            // For a single project row that already has builders, those builders are copied into
            // mSubBuilderList so they start ticked; the batch path adds nothing here.
            for (int k = 0; k < mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().size(); k++) {
                OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                subBean.setId(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().get(k).getBuilderId());
                subBean.setName(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().get(k).getBuilderName());
                mSubBuilderList.add(subBean);
            }
        }

        // A builder in category 0 is ticked when its id equals the id of any entry in
        // mSubBuilderList, so selected entries need non-null ids for the equals call.
        for (int j = 0; j < mBuilderListBean.getList().get(0).getSub().size(); j++) {
            mBuilderRightCheckedMap.put(j, false);
            if (mSubBuilderList.size() > 0) {
                for (int k = 0; k < mSubBuilderList.size(); k++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = mSubBuilderList.get(k);
                    if (subBean.getId().equals(mBuilderListBean.getList().get(0).getSub().get(j).getId()))
                        mBuilderRightCheckedMap.put(j, true);
                }
            }
        }

        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Setting the grid's own list again makes it redraw with the new checked map without
        // changing which builders it shows.
        rightAdapter.setNewData(rightAdapter.getData());

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every entry first keeps at most one category marked. The clicked
                // category is then marked from its checkable view's state, and the right grid is
                // rebuilt for it with ticks taken from mSubBuilderList, so selections made in
                // other categories survive switching.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                CheckableLinearLayout checkableView = (CheckableLinearLayout) leftAdapter.getViewByPosition(
                        recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (checkableView.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }

                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                mBuilderRightCheckedMap = new HashMap<>();
                for (int j = 0; j < mBuilderListBean.getList().get(position).getSub().size(); j++) {
                    mBuilderRightCheckedMap.put(j, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int k = 0; k < mSubBuilderList.size(); k++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(k).getName());
                            OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = mSubBuilderList.get(k);
                            if (subBean.getId().equals(mBuilderListBean.getList().get(position).getSub().get(j).getId())) {
                                mBuilderRightCheckedMap.put(j, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout checkableView = (CheckableLinearLayout) rightAdapter.getViewByPosition(
                        recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                // The checkable view's state after the click decides: checked adds that builder to
                // mSubBuilderList, unchecked removes the entries that have the same id.
                if (checkableView.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = mSubBuilderList.get(i);
                            if (subBean.getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });

        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With nothing ticked the popup just closes and the rows keep their builders.
                // Otherwise ids and names are joined with commas and the trailing comma is cut:
                // ids 3 and 7 build "3,7," and are stored as "3,7".
                if (mSubBuilderList.size() == 0) {
                    mPopupWindow.dismiss();
                    return;
                }
                if (isAllSelect) {
                    if (type == 0) {
                        String builderId = "";
                        String builderName = "";
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId += (mSubBuilderList.get(i).getId() + ",");
                            builderName += (mSubBuilderList.get(i).getName() + ",");
                        }
                        // Batch mode gives every project row the same builderList object, plus the
                        // joined id and name strings, then redraws the list.
                        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderList(builderList);
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderId(builderId.substring(0, builderId.length() - 1));
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderName(builderName.substring(0, builderName.length() - 1));
                        }
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    } else {
                        String goodsId = "";
                        String goodsName = "";
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            goodsId += (mSubBuilderList.get(i).getId() + ",");
                            goodsName += (mSubBuilderList.get(i).getName() + ",");
                        }

                    }
                } else {
                    if (type == 0) {
                        String builderId = "";
                        String builderName = "";
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId += (mSubBuilderList.get(i).getId() + ",");
                            builderName += (mSubBuilderList.get(i).getName() + ",");
                        }
                        // Single-row mode changes only the row at position; the other rows keep
                        // their builders.
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    } else {
                        String goodsId = "";
                        String goodsName = "";
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            goodsId += (mSubBuilderList.get(i).getId() + ",");
                            goodsName += (mSubBuilderList.get(i).getName() + ",");
                        }
                    }
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing also clears mSubBuilderList, so the next popup starts from only its
                // own preselected builders, and resets the bottom arrow's rotation.
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", "" + mSubBuilderList.size());
                bgAlpha(1.0f);
            }
        });
    }

    /**
     * 设置底部视图
     */
    private void setBottomPopup() {
        // Turns the bottom arrow, dims the window and shows the totals breakdown just above
        // layoutBottomOrder. The popup is half the screen high, so with a 2000 px screen and the
        // bar's top at y 1800 it is placed at y 800; x centres the content's measured width on the
        // bar.
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);

        View inflate = View.inflate(this, R.layout.popup_operate_repair_order, null);
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(inflate);

        // measure(0, 0) passes unspecified measure specs, which gives the content's natural width
        // for the centring below.
        inflate.measure(0, 0);
        int popupHeight = inflate.getMeasuredHeight();
        int popupWidth = inflate.getMeasuredWidth();

        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY,
                location[0] + layoutBottomOrder.getWidth() / 2 - popupWidth / 2,
                location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1.0f);
            }
        });
    }

    /**
     * 设置背景蒙版
     */
    private void bgAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 dims it behind an open popup and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置底部合计
     */
    private void setBottomTotal() {
        //初始化
        receivableTotal = "0.00";
        // Every total is reset before summing, so this can run after any change without counting
        // twice. Goods and surcharge totals stay 0 here and are shown or sent with those reset
        // values.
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

        //项目应收合计、项目折扣合计
        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
            // Rows with a card detail id count as member rows: their discount adds to the member
            // discount and their amount to the member deduction. Other rows add their discount to
            // the project discount, and every row adds price × hours to the project receivable.
            // Member rows' discount and amount, and every row's price and hours, are parsed with
            // no empty fallback, so they must hold numbers.
            if (!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                //会员折扣合计、会员抵扣合计
                vipDiscountTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice()) ? "0.00" : mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice())
                    * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
        }

        // A normal row of 50 × 2 with discount 10, plus a card row of 30 × 1 with amount 30 and
        // discount 0, give receivable 130.00, discount 10.00, deduction 30.00 and an uncollected
        // total of 90.00.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal
                + goodsReceivableTotal
                + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal
                + goodsDiscountTotal
                + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        unCollectedTotal = new DecimalFormat("0.00").format(
                Double.parseDouble(receivableTotal)
                        - Double.parseDouble(discountTotal)
                        - Double.parseDouble(deductTotal));
        // Only the uncollected total appears in the bottom bar; the other sums are shown when the
        // breakdown popup opens.
        tvOrderAmount.setText(unCollectedTotal);
        setEmptyLayout();
    }

    /**
     * 设置下拉详情视图
     *
     * @param inflate
     */
    private void setBottomDetails(View inflate) {
        //合计应收
        LinearLayout layout_receivable_txt = inflate.findViewById(R.id.layout_popup_receivable_total);
        // Fills the breakdown popup from the fields set by setBottomTotal, so callers must run
        // that first; the goods and surcharge lines are hidden. Each section header toggles its
        // detail block and turns its arrow.
        LinearLayout layout_receivable_total_show = inflate.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_receivable_total = inflate.findViewById(R.id.tv_popup_receivable_total);
        tv_receivable_total.setText(receivableTotal);
        ImageView img_receivable_total = inflate.findViewById(R.id.img_popup_receivable_total);
        TextView tv_project_total = inflate.findViewById(R.id.tv_popup_project_total);
        tv_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        LinearLayout tv_popup_goods_total_layout = inflate.findViewById(R.id.layout_popup_goods_total);
        tv_popup_goods_total_layout.setVisibility(View.GONE);
        TextView tv_goods_total = inflate.findViewById(R.id.tv_popup_goods_total);
        tv_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        LinearLayout tv_surcharge_total_layout = inflate.findViewById(R.id.layout_popup_surcharge_total);
        tv_surcharge_total_layout.setVisibility(View.GONE);
        TextView tv_surcharge_total = inflate.findViewById(R.id.tv_popup_surcharge_total);
        tv_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        //折扣
        LinearLayout layout_discount_txt = inflate.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_discount_total_show = inflate.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_discount_total = inflate.findViewById(R.id.tv_popup_discount_total);
        tv_discount_total.setText(discountTotal);
        ImageView img_discount_total = inflate.findViewById(R.id.img_popup_discount_total);
        TextView tv_project_discount_total = inflate.findViewById(R.id.tv_popup_project_discount_total);
        tv_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        LinearLayout tv_goods_discount_total_visibility = inflate.findViewById(R.id.layout_popup_goods_discount_total);
        tv_goods_discount_total_visibility.setVisibility(View.GONE);
        TextView tv_goods_discount_total = inflate.findViewById(R.id.tv_popup_goods_discount_total);
        tv_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_vip_discount_total = inflate.findViewById(R.id.tv_popup_vip_discount_total);
        tv_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        //会员抵扣
        LinearLayout layout_deduct_txt = inflate.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_deduct_total_show = inflate.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_deduct_total = inflate.findViewById(R.id.tv_popup_deduct_total);
        tv_deduct_total.setText(deductTotal);
        ImageView img_deduct_total = inflate.findViewById(R.id.img_popup_deduct_total);
        TextView tv_vip_deduct_total = inflate.findViewById(R.id.tv_popup_vip_deduct_total);
        tv_vip_deduct_total.setText("¥ " + deductTotal);

        layout_receivable_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A visible detail block collapses with its arrow turned to 180°, and a hidden one
                // expands with the arrow back at 0°; the other two headers behave the same way.
                if (layout_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_receivable_total_show.setVisibility(View.GONE);
                    img_receivable_total.setRotation(180);
                } else {
                    layout_receivable_total_show.setVisibility(View.VISIBLE);
                    img_receivable_total.setRotation(0);
                }
            }
        });

        layout_discount_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_discount_total_show.setVisibility(View.GONE);
                    img_discount_total.setRotation(180);
                } else {
                    layout_discount_total_show.setVisibility(View.VISIBLE);
                    img_discount_total.setRotation(0);
                }
            }
        });

        layout_deduct_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_deduct_total_show.setVisibility(View.GONE);
                    img_deduct_total.setRotation(180);
                } else {
                    layout_deduct_total_show.setVisibility(View.VISIBLE);
                    img_deduct_total.setRotation(0);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        //标题栏左侧按钮点击
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without submitting, so unsaved edits to rows and header fields are lost.
                finish();
            }
        });

        //历史消费记录点击
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The history screen receives the loaded car's id together with an empty
                // customerId.
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        //微信绑定点击
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Starts the second WeChat binding flow for the loaded customer id, handing over
                // wechat2Img.
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Starts the first WeChat binding flow for the loaded customer id, handing over
                // wechatTxt.
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });

        //车辆信息布局点击
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Car details require operate permission B001. isDetailsFlag is set just before
                // leaving so onResume reloads the order afterwards and picks up any car edits.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                startActivity(intent);
            }
        });

        //展开收起布局点击
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The extra header block and its label switch together: hidden means the arrow
                // turns 180° and the label reads as "expand", shown means the arrow returns to 0°.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });

        //接待人点击
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setReceiverData();
            }
        });

        //进店途径
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                queryShopWay();
            }
        });

        //账户类别点击
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAccountTypeData();
            }
        });

        //业务类型点击
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // false is passed for header use; the header business type text is what submit
                // sends as bizTag.
                setBusinessTypeData(false, tvRepairOrderBusinessType);
            }
        });

        //会员点击
        tvRepairOrderVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The member selection screen gets the customer and car ids and type 1;
                // onActivityResult reads the chosen entries from vip_data when result code 100
                // comes back.
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateSelectVIPActivity.class);
                intent.putExtra("customerId", mCustomerId);
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
            }
        });


        //添加项目点击
        tvRepairOrderAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is requested here; this screen only adds rows from an
                // OPERATE_ADD_PROJECT notice in dealRxbus. Unlike the other buttons, this one has
                // no double-click guard.
                Bundle bundle=new Bundle();
                bundle.putString("carTypeId",mBean.getCarTypeId());
                intent = new Intent(context, AddProjectActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //从项目库选择点击
        tvRepairOrderChooseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The project library needs the car type id; without it a dialog asks the user to
                // complete the car info. onActivityResult appends the rows when result code 200
                // comes back.
                if (!StringUtils.isEmpty(mCarTypeId)) {
                    intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateSelectProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });

        tvRepairOrderAlways_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!StringUtils.isEmpty(mCarTypeId)) {
                    // The frequent project screen has the same car type requirement and uses the
                    // same request code 0.
                    intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateSelectAlwaysProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });

        //批量选择点击
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Batch builder selection needs at least one row; it opens the builder popup in
                // batch mode with position 0.
                if (mOperateWashCarOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });

        //列表详情点击
        mOperateWashCarOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks branch on which child view was clicked. Card rows open the details
                // popup in member mode and ignore the discount, price and hours dialogs.
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_project_details://项目详情
                        if (!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            setProjectGoodsDetails(true, 0, position);
                        } else {
                            setProjectGoodsDetails(false, 0, position);
                        }
                        break;

                    case R.id.item_tv_repair_order_project_del: //项目商品删除
                        if (!CheckPermission.getOperatePermission("A061")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        // Deleting needs permission A061; totals are recomputed right after the
                        // row is removed.
                        mOperateWashCarOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;

                    case R.id.item_et_repair_order_project_discount: //折扣金额
                        if (StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarUpdateOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getDiscountPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String string) {
                                            //判断是否大于应收
                                            double tempDouble = Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                            // A discount above price × hours is capped: price 50,
                                            // hours 2 and an entry of 150 store 100.00. The
                                            // four-argument setProjectAmountChange then derives
                                            // amount and rate from that discount.
                                            if (Double.parseDouble(string) > tempDouble) {
                                                mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(tempDouble));
                                            } else {
                                                mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(string);
                                            }
                                            setProjectAmountChange(position,
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours(),
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                            // notifyDataSetChanged redraws the rows after the
                                            // setters changed them in place.
                                            mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:  //项目商品施工人点击
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;

                    case R.id.item_et_repair_order_project_price: //单价输入点击
                        if (StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarUpdateOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getUnitPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String string) {
                                            mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(string);
                                            // After a price change, a discount larger than the new
                                            // total is reset to 0.00. The three-argument
                                            // setProjectAmountChange then recomputes amount and
                                            // discount from the row's existing rate, so it is the
                                            // rate that stays fixed.
                                            if (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice())
                                                    > Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours())
                                                    * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                                mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position,
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        break;

                    case R.id.item_et_repair_order_project_time: //工时输入点击
                        if (StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            // Same flow as the price dialog but for hours; the extra 0 argument is
                            // passed on to AmountDialog.
                            new AmountDialog(OperateWashCarUpdateOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getWorkHours(), 0)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String string) {
                                            mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(string);
                                            if (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice())
                                                    > Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours())
                                                    * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                                mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position,
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                                    mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        break;
                }
            }
        });

        //提交修改点击
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each row becomes a SubmitProjectListBean with its index as sortID. amountMoney
                // is recomputed as price × hours with two decimals, while realMoney takes the
                // stored amount, so price 50 and hours 2 send amountMoney 100.00 whatever the
                // discount.
                List<SubmitProjectListBean> dataList = new ArrayList<>();
                if (mOperateWashCarOrderProjectAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                        SubmitProjectListBean bean = new SubmitProjectListBean();
                        bean.setSortID(i);
                        //项目
                        bean.setSalePrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice());
                        bean.setSaleQty(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                        double tempDouble = Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                        bean.setAmountMoney(new DecimalFormat("0.00").format(tempDouble));
                        bean.setCardDetailID(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID());
                        bean.setItemID(mOperateWashCarOrderProjectAdapter.getData().get(i).getId());
                        bean.setItemCode(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemCode());
                        bean.setItemName(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemName());
                        bean.setDiscountPrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                        if (StringUtils.isInfinite(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                            //折扣率无效时按100提交
                            bean.setDiscountNumber("100.00");
                        } else {
                            bean.setDiscountNumber(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber());
                        }
                        bean.setBizTag(mOperateWashCarOrderProjectAdapter.getData().get(i).getBizTag());
                        bean.setComment(mOperateWashCarOrderProjectAdapter.getData().get(i).getComment());
                        bean.setRealMoney(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
                        // Builder ids and names go out as the comma-joined strings set by the
                        // builder popup or loaded from workerID and workerName.
                        bean.setWorkIds(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderId());
                        bean.setWorkName(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderName());
                        bean.setSaleManID(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManID());
                        bean.setSaleManName(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManName());
                        dataList.add(bean);
                    }
                }

                // setAddRepairOrderData reads the totals from the last setBottomTotal run, which
                // the row edit paths in this class call.
                setAddRepairOrderData(dataList);
            }
        });

        //查看明细
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Totals are recomputed first because setBottomDetails reads the total fields when
                // the breakdown popup opens.
                setBottomTotal();
                setBottomPopup();
            }
        });

        //软键盘弹出监听
        setSoftKeyBoardListener();
    }

    /**
     * 项目计算逻辑(按折扣金额计算实收和折扣率)
     *
     * @param position
     * @param sPxPrice
     * @param count
     * @param discount
     */
    private void setProjectAmountChange(int position, String sPxPrice, String count, String discount) {
        // Derives the amount from the discount: price 50, hours 2 and discount 30 give amount
        // 70.00 and rate 70.00. Price and hours are rewritten with two decimals, empty values
        // count as 0, and totals are refreshed. When price × hours is 0 the rate division has a
        // zero divisor.
        double pxPrice = Double.parseDouble(StringUtils.isEmpty(sPxPrice) ? "0.00" : sPxPrice);
        double tempCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double tempDiscount = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(pxPrice));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(tempCount));
        double amountDouble = pxPrice * tempCount;
        double sl = amountDouble - tempDiscount;
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(sl));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(sl / amountDouble * 100));
        setBottomTotal();
    }

    /**
     * 项目计算逻辑(按折扣率计算实收和折扣金额)
     *
     * @param position
     * @param sPxPrice
     * @param count
     */
    private void setProjectAmountChange(int position, String sPxPrice, String count) {
        // Keeps the row's rate fixed and derives amount and discount from it: price 50, hours 2
        // and rate 80 give amount 80.00 and discount 20.00. An empty rate counts as 0, making the
        // amount 0.00 and the whole total a discount.
        double pxPrice = Double.parseDouble(StringUtils.isEmpty(sPxPrice) ? "0.00" : sPxPrice);
        double tempCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double tempRate = Double.parseDouble(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber()) ? "0.00" : mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber());

        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(pxPrice));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(tempCount));
        double amountDouble = pxPrice * tempCount;
        double sl = amountDouble / 100 * tempRate;
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(sl));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amountDouble - sl));
        setBottomTotal();
    }

    /**
     * 公用时间选择弹窗
     *
     * @param textView
     */
    private void setTime(TextView textView, ImageView img) {
        // Shows a full date-time picker from year down to second, writes the chosen value into
        // textView as yyyy-MM-dd HH:mm:ss, and resets img's rotation when the picker closes.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                img.setRotation(0);
            }
        });
    }

    /**
     * 设置软键盘监听
     */
    private void setSoftKeyBoardListener() {
        //注册布局变化监听
        softKeyBoardListener = new SoftKeyBoardListener(this);
        //监听打开、隐藏
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom bar hides while the soft keyboard is open and comes back when it
                // closes.
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置自定义无数据视图
     */
    private void setEmptyLayout() {
        // Installs an empty view only when the adapter has no rows. The view's add button opens
        // project selection with the car type and level ids and request code 0, whose picked rows
        // onActivityResult appends.
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text = emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add = emptyView.findViewById(R.id.tv_empty_repair_order_add);

        View emptyView2 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text2 = emptyView2.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add2 = emptyView2.findViewById(R.id.tv_empty_repair_order_add);

        View emptyView3 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text3 = emptyView3.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add3 = emptyView3.findViewById(R.id.tv_empty_repair_order_add);

        if (mOperateWashCarOrderProjectAdapter.getData().size() == 0) {
            mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
            tv_empty_repair_order_text.setText("暂未添加项目");
            mOperateWashCarOrderProjectAdapter.setEmptyView(emptyView);
        }

        tv_empty_repair_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //项目
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode, since every launch here uses request
        // code 0. A cancelled return matches neither case, so data is read only for 100 or 200.
        switch (resultCode) {
            case 100: //会员
                // vip_data is cast unchecked to a list of ListBean, so the member screen must put
                // a serializable list of that type under this key.
                List<OperateSelectVIPBean.ListBean> vipList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                for (int i = 0; i < vipList.size(); i++) {
                    // Only entries with flowType 2 become project rows; every other entry is built
                    // as a goods bean in goodsList.
                    if (vipList.get(i).getFlowType() == 2) { //项目
                        OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                        bean.setCardDetailID(vipList.get(i).getCardDetailID());
                        bean.setAmount(vipList.get(i).getAmount());
                        bean.setUnitPrice(vipList.get(i).getUnitPrice());
                        bean.setWorkHours(vipList.get(i).getWorkHours());
                        bean.setDiscountNumber(vipList.get(i).getDiscountNumber());
                        bean.setDiscountPrice(vipList.get(i).getDiscountPrice());
                        bean.setId(vipList.get(i).getItemID());
                        bean.setItemName(vipList.get(i).getFlowName());
                        bean.setName(vipList.get(i).getFlowName());
                        bean.setBizTag(vipList.get(i).getBizTag());
                        bean.setComment("");
                        bean.setItemCode(vipList.get(i).getFlowCode());
                        projectList.add(bean);
                    } else { //商品
                        //组成页面所需参数
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setCardDetailID(vipList.get(i).getCardDetailID());
                        bean.setAmount(vipList.get(i).getAmount());
                        bean.setUnitPrice(vipList.get(i).getUnitPrice());
                        bean.setSaleQty(vipList.get(i).getSaleQty());
                        bean.setDiscountNumber(vipList.get(i).getDiscountNumber());
                        bean.setDiscountPrice(vipList.get(i).getDiscountPrice());
                        bean.setID(vipList.get(i).getGoodsID());
                        bean.setBrandName(vipList.get(i).getBrandName());
                        bean.setGoodsName(vipList.get(i).getFlowName());
                        bean.setBizTag(vipList.get(i).getBizTag());
                        bean.setComment("");
                        bean.setQty(vipList.get(i).getAmountQty());
                        bean.setGoodsCode(vipList.get(i).getFlowCode());
                        bean.setSpec(vipList.get(i).getSpec());
                        goodsList.add(bean);
                    }
                }
                // The member rows are appended after the existing rows while isChange is false,
                // and it is restored one second later.
                isChange=false;
                mOperateWashCarOrderProjectAdapter.addData(projectList);
                //1秒后恢复 isChange
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 200: //项目
                List<OperateProjectListBean.ItemsBean> dataList = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < dataList.size(); i++) {
                    // Each picked project's amount is set to price × hours − discount, counting
                    // empty parts as 0: price 80, hours 1.5 and discount 20 give 100.00. Comments
                    // are cleared before the rows are appended.
                    double position2 = (Double.parseDouble(StringUtils.isEmpty(dataList.get(i).getUnitPrice()) ? "0.00" : dataList.get(i).getUnitPrice())) * Double.parseDouble(StringUtils.isEmpty(dataList.get(i).getWorkHours()) ? "0.00" : dataList.get(i).getWorkHours()) - Double.parseDouble(StringUtils.isEmpty(dataList.get(i).getDiscountPrice()) ? "0.00" : dataList.get(i).getDiscountPrice());
                    dataList.get(i).setAmount(new DecimalFormat("0.00").format(position2));
                    dataList.get(i).setComment("");
                }
                // isChange is restored after 500 ms here, half the delay used for member rows.
                isChange=false;
                mOperateWashCarOrderProjectAdapter.addData(dataList);
                //0.5秒后恢复 isChange
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 500);
                setBottomTotal();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus only when registered, then destroys the
        // builder-list observer if setBuilderData created one.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null)
            mOperateRepairOrderBuilderObserver.destroy();
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true for the base class's rx bus hook; dealRxbus below is this screen's handler
        // for those notices.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Only OPERATE_ADD_PROJECT is handled here; other notice types go only to the base class
        // handler called just above.
        if (notice.type == NoticeCode.OPERATE_ADD_PROJECT) {
            OperateProjectListBean.ItemsBean data = (OperateProjectListBean.ItemsBean) notice.content;
            // This notice carries one project row, which is inserted at the top as received,
            // without recomputing its amount.
            mOperateWashCarOrderProjectAdapter.addData(0, data);
            // Totals are refreshed after the insert, so the bottom bar includes the new row's
            // price × hours.
            setBottomTotal();
        }
    }
}
