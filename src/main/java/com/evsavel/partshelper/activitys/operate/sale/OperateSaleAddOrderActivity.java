/*
 * Builds and submits a sales order for one customer's car. The car and customer come either from
 * the intent's bean or from a server fetch by car id, and the screen then shows balances and warns
 * about open sales orders and incomplete records. Goods rows arrive from the selection screens, a
 * barcode scan, stored-value card items, recommendations or a bus notice, and all of them live in
 * the adapter's data list. Every edit rewrites price, quantity, discount, rate and amount on a row
 * and then calls setBottomTotal, which rebuilds the totals that the bottom bar, the breakdown
 * popup and the save request read. Saving turns each row into a submit bean, posts the order, and
 * then offers the order details or the home screen.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateUnCheckListActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateSaleOrderGoodsAdapter;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 开单
 */
public class OperateSaleAddOrderActivity extends BaseActivity {

    /**
     * Because the status bar is made transparent, onCreate pushes this bar down by a top margin
     * equal to the status bar height.
     */
    @BindView(R.id.operate_title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_repair_order_history_consume)
    TextView tvRepairOrderHistoryConsume;
    /**
     * Despite its id, this view shows the customer's available coupon count, which
     * queryCustomerMoney fills in.
     */
    @BindView(R.id.tv_operate_repair_order_qrcode)
    TextView cardTxt;

    @BindView(R.id.layout_operate_repair_order_car_info)
    LinearLayout layoutSaleOrderCarInfo;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_repair_order_number)
    TextView tvSaleOrderNumber;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;

    @BindView(R.id.tv_repair_order_name)
    TextView tvSaleOrderName;
    @BindView(R.id.tv_repair_order_phone)
    TextView tvSaleOrderPhone;
    /**
     * Shown only when ShareUtils.getWeixinDisabled() returns true. Its label and icon depend on
     * whether the bean's wxOpenID is empty, and tapping wechatLayout starts the binding flow
     * through WechatBindUtils.
     */
    @BindView(R.id.tv_car_details_wechat_bind)
    TextView wechatTxt;
    /**
     * Shown only when ShareUtils.getWxMinV2() returns true. Its icon reflects whether
     * wxMiniV2OpenID is empty, and tapping it calls wechatCodeV2 for the current customer.
     */
    @BindView(R.id.img_car_details_wechat_bind2)
    ImageView wechat2Img;
    @BindView(R.id.layout_car_details_wechat_layout)
    LinearLayout wechatLayout;

    @BindView(R.id.tv_repair_order_receiver)
    TextView tvSaleOrderReceiver;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgSaleOrderReceiver;

    /**
     * The account-type wheel writes its choice straight into this text view. The save request
     * later sends the trimmed text as accountCategory, so no separate field holds the selection.
     */
    @BindView(R.id.et_operate_repair_order_account_type)
    TextView etRepairOrderAccountType;
    /**
     * The shop-way wheel writes into this view. The save request adds shopWay only when this text
     * is non-empty.
     */
    @BindView(R.id.shop_way_txt)
    TextView shopWayTxt;
    @BindView(R.id.shop_way_img)
    ImageView shopWayImg;

    @BindView(R.id.img_repair_order_business_type)
    ImageView imgSaleOrderBusinessType;
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvSaleOrderBusinessType;

    /**
     * This view and the two below are filled by queryCustomerMoney from the deposit, balance and
     * stay-in money of the customer's record, each prefixed with a yuan sign.
     */
    @BindView(R.id.tv_operate_repair_order_desmoney)
    TextView desmoneyTxt;
    @BindView(R.id.tv_operate_repair_order_money)
    TextView moneyTxt;
    @BindView(R.id.tv_operate_repair_order_owemoney)
    TextView owemoneyTxt;

    @BindView(R.id.layout_operate_repair_order_vip)
    LinearLayout layoutSaleOrderVip;

    @BindView(R.id.tv_repair_order_add_goods)
    TextView saleOrderAddGoodsTxt;
    @BindView(R.id.tv_repair_order_wx)
    TextView chooseGoodsTxt;
    @BindView(R.id.layout_operate_repair_order_code)
    LinearLayout scanGoodsLayout;

    /**
     * Tapping this opens the salesperson wheel in batch mode. After a pick its text is set to a
     * fixed label, not to the chosen name.
     */
    @BindView(R.id.tv_repair_order_goods_builder)
    TextView tvSaleOrderGoodsBuilder;

    @BindView(R.id.recycler_view_repair_order_goods)
    RecyclerView recyclerViewGoods;

    @BindView(R.id.et_repair_order_remark)
    EditText etSaleOrderRemark;

    /**
     * This bar is hidden while the soft keyboard is up (see setSoftKeyBoardListener).
     * setBottomPopup also uses it as the anchor for the breakdown popup.
     */
    @BindView(R.id.layout_operate_repair_order_bottom)
    LinearLayout layoutBottomOrder;//底部整体
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;//底部详情
    @BindView(R.id.tv_orde_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;//保存
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;

    /**
     * The adapter's data list is the working copy of the order rows. Totals, the empty view, the
     * detail popup and the submit payload all index into it by position.
     */
    private OperateSaleOrderGoodsAdapter mOperateSaleOrderGoodsAdapter;
    private Intent intent;

    /**
     * The breakdown popup and the goods detail popup both store themselves here. The detail
     * popup's cancel and OK buttons dismiss whichever popup was created last.
     */
    private PopupWindow mPopupWindow;
   
    /**
     * Car and customer snapshot. It arrives through the intent as "bean" and is replaced by a
     * freshly built bean whenever carCustomerDetailsData succeeds. setCarData and the save request
     * read from it.
     */
    private OperateRepairOrderCarListBean mBean;//车辆传递来的

    /**
     * Car id from the intent's "id" extra. It keys the car reload, the completeness check,
     * history, goods selection and the saved order.
     */
    private String mCarId = "";
    private String mCarTypeId = "";
    /**
     * Level id copied from the bean in setCarData. It is passed to goods selection and to the
     * barcode lookup.
     */
    private String LevelID = "";
    private String mCustomerId = "";

    /**
     * Tells onResume to reload the car. Tapping the car info card or receiving a completeness
     * warning sets it, and a successful reload clears it.
     */
    private boolean isDetailsFlag = false;

    //接待人
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    /**
     * Names in the same order as mReceiverList, so the wheel position picked in setReceiverData
     * maps back to a receiver bean.
     */
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    /**
     * The last picked receiver position. The wheel opens there on the next tap; it starts at 0.
     */
    private int mReceiverIndex = 0;

   
    //业务类型
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    /**
     * Business-type names for the wheel. Index 0 is a placeholder prompt, so this list is one
     * longer than mBusinessTypeList.
     */
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /**
     * Rebuilt with a placeholder plus four account categories each time the account wheel opens.
     */
    List<String> mStrAccountTypeList = new ArrayList<>();

    //销售人员
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    /**
     * Salesperson names, index-aligned with mSaleList and filled once by setSaleUsersData from
     * initData.
     */
    List<String> mStrSaleList = new ArrayList<>();

    /**
     * The last salesperson position picked in any mode. Both the batch wheel and the per-row wheel
     * open at this position.
     */
    private int mSaleIndex = 0;
    /**
     * Cleared and refilled with exactly one entry on every salesperson pick, so the builder id and
     * name copied to rows are those of the picked person.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;//施工人员
    /**
     * Re-entrancy guard shared by the five TextWatchers in the detail popup and by its OK button.
     * A watcher that sets another field's text lowers it first, so the triggered watcher only
     * raises it again instead of recomputing.
     */
    private boolean detailsFlag = true;

    /**
     * The intent's "type" extra, or -1 when absent. When it is -1, initData shows the passed bean
     * directly. Any other value makes every onResume refetch the car.
     */
    private int type;
    /**
     * Position of the row being replaced. The change-button handler sets it, and result branch 400
     * reads it.
     */
    private int mRepairGoodsIndex = 0;

    private double goodsReceivableTotal;//商品应收合计
    private double goodsDiscountTotal;//商品折扣合计
    private double vipDiscountTotal;//会员折扣合计
    double vipDeductTotal;//会员抵扣合计
    /**
     * Two-decimal string forms of the totals. setBottomTotal produces them, setBottomDetails shows
     * them, and the save request sends them as amountMoney and cardMoneyT.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    /**
     * Amount still to collect, computed in setBottomTotal and shown in the bottom bar.
     */
    private String unCollectedTotal = "0.00";
    /**
     * Shared request map. carCustomerDetailsData and setAddRepairOrderData each replace it with a
     * new HashMap before filling it.
     */
    private Map<String, Object> map;

    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;

    private BaseObserver<OperateAddRepairOrderBean> mOperateSaleOrderObserver;

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Public static flag, so every instance of this screen shares it. It is lowered around
     * programmatic list refreshes and raised again by a Handler task 500 or 1000 ms later.
     * setListener reads it once, when deciding whether to register the adapter's change callback.
     */
    public static boolean isChange = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs, so anything the base
        // class does during its onCreate already finds the ButterKnife fields populated.
        setContentView(R.layout.activity_operate_sale_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Draws the content under a transparent status bar with dark status icons.
        // keyboardEnable(false) leaves keyboard resizing to the window rather than the bar
        // library.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Offsets the title bar by the status bar height so it is not covered by the transparent
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        // Reads the car id, the mode and the optional car bean from the launching intent.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        // The -1 default marks a launch without an explicit type. initData and onResume branch on
        // it.
        type = intent.getIntExtra("type", -1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        // The add-goods entry is shown only to users holding operate permission F002.
        if (CheckPermission.getOperatePermission("F002")) {
            saleOrderAddGoodsTxt.setVisibility(View.VISIBLE);
        } else {
            saleOrderAddGoodsTxt.setVisibility(View.GONE);
        }

        mSubBuilderList = new ArrayList<>();

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // Created without initial data. Rows are appended later through addData, and an empty list
        // shows the layout from setEmptyLayout.
        mOperateSaleOrderGoodsAdapter = new OperateSaleOrderGoodsAdapter(R.layout.item_operate_sale_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateSaleOrderGoodsAdapter);

        // With the default type, the bean from the intent is shown straight away. Otherwise
        // nothing shows until onResume's fetch completes.
        if (type == -1) {
            setCarData();
        }
        //业务类型列表
        setBusinessTypeData();

        // Installs the empty view before any goods exist.
        setEmptyLayout();

        // Preloads salesperson names so the per-row and batch pickers can open without waiting for
        // a request.
        setSaleUsersData();

    }

    /**
     * Fetches the customer's coupon count and money balances by mCustomerId and writes them into
     * the four header views. setCarData calls it, so each car reload refreshes the balances.
     */
    private void queryCustomerMoney() {
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean msg) {
                // StringUtils.getNullOrStringNum formats each value before it is placed between
                // the prefix and the unit text.
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(msg.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(msg.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(msg.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(msg.getDepositMoney()));
            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);

        RetrofitUtil.getInstance().getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void queryUnCheckOutOrder() {
        // Asks the server for this customer's unsettled orders of sheet type "2". It runs from
        // setCarData, so the warning can reappear after each car reload.
        BaseObserver<List<OperateUnCheckObject>> observer = new BaseObserver<List<OperateUnCheckObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> msg) {
                // The dialog appears only for a non-empty result. An empty or null list leaves the
                // screen unchanged.
                if (msg != null && msg.size() > 0) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("当前客户存在未结算销售单");
                    myMessageDialog.setMessageGone(false);

                    myMessageDialog.setYesOnclickListener("前往查看", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            // Passes the same customer id and sheet type as the query, so the list
                            // screen opens filtered to the orders that triggered the warning.
                            Bundle bundle = new Bundle();
                            bundle.putString("customerID", mCustomerId);
                            bundle.putString("sheetType", "2");
                            Intent intent = new Intent(context, OperateUnCheckListActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                    myMessageDialog.setNoOnclickListener("继续开单", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();

                }
            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        // Sheet type "2" is also hard-coded in the dialog's navigation bundle; the two values must
        // stay equal.
        map.put("sheetType", "2");
        RetrofitUtil.getInstance().getApiService()
                .queryUnCheckOutOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //客户车辆信息是否完善
    private void customerCartsPerfectState() {
        // Sends the customer and car ids, mapping null to a string through
        // StringUtils.getNullOrString, to the completeness check that onResume runs on every
        // resume.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));

        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct msg) {
                // When either returned flag is true, the screen shows a dialog that leads to the
                // car/customer editor and sets isDetailsFlag, so the next onResume reloads the
                // edited data.
                if (msg.isPerfectCar() || msg.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateSaleAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false,
                            "去完善", mCarId, mCustomerId);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the car after a return from the details or edit screens (isDetailsFlag), and on
        // every resume when the screen was opened with a non-default type.
        if (isDetailsFlag || type != -1) {
            carCustomerDetailsData();
        }
        // Runs on every resume, so the completeness dialog keeps returning until neither flag
        // comes back true.
        customerCartsPerfectState();
    }

    /**
     * 车接口
     * 
     */
    private void carCustomerDetailsData() {
        // Fetches the car by mCarId and rebuilds mBean from the response. setCarData then
        // re-derives ids, balances and header text from it.
        map = new HashMap<>();
        map.put("id", mCarId);

        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                // A new bean replaces the old one. Only the fields set below carry over from the
                // response; anything else the old bean held is not copied.
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID(StringUtils.getNullOrString(data.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(data.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(data.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(data.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(data.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(data.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(data.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(data.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(data.getId()));
                mBean.setWxNickName(data.getWxNickName());
                mBean.setWxOpenID(data.getWxOpenID());
                mBean.setWxMiniV2OpenID(data.getWxMiniV2OpenID());
                // Cleared before setCarData so later resumes skip the reload unless something sets
                // the flag again.
                isDetailsFlag = false;
                setCarData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private void setCarData() {
        // Copies the ids from mBean into the fields that requests and child screens use, then
        // starts the balance and unsettled-order queries for that customer.
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        // Depends on mCustomerId having been assigned just above.
        queryCustomerMoney();
        LevelID = mBean.getLevelID();
        queryUnCheckOutOrder();

        // A receiver already set is kept when onResume reloads the car, so a picked one stays.
        // Otherwise the bean's manager wins as receiver when present.
        if (!StringUtils.isEmpty(mReceiverId)) {
        } else if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
            tvSaleOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else {
            // With no receiver chosen and no manager on the bean, the logged-in user becomes the
            // receiver when ShareUtils.getManager() returns 1. Otherwise the receiver text is
            // blank and saving will ask for one.
            if (ShareUtils.getManager() == 1) {
                tvSaleOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
            } else {
                tvSaleOrderReceiver.setText("");
            }
        }
        //车牌号
        tvSaleOrderNumber.setText(mBean.getPlateNumber());
        //车型号
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        //客户
        tvSaleOrderName.setText(mBean.getCustomerName());
        //手机号
        tvSaleOrderPhone.setText(mBean.getMobilePhone());

        // When this is shown, an empty wxOpenID gives the grey icon and a bind prompt, and a
        // non-empty one shows the nickname with the coloured icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }

        // Without operate permission B008, an 11-character phone is masked in the middle. For
        // example "12345678901" becomes "123****8901". Any other non-empty phone is shown as is,
        // and an empty one shows a placeholder.
        if (!CheckPermission.getOperatePermission("B008")) {
            String mBeanPhone = mBean.getMobilePhone().trim();
            if (mBeanPhone.length() == 11) {
                tvSaleOrderPhone.setText(!StringUtils.isEmpty(mBeanPhone) ? (mBeanPhone.substring(0, 3) + "****" + mBeanPhone.substring(7)) : "暂无");
            } else {
                tvSaleOrderPhone.setText(StringUtils.isEmpty(mBeanPhone) ? "暂无" : mBeanPhone);
            }
        }
    }

    /**
     * Opens the account-category wheel. The wheel writes the chosen text into
     * etRepairOrderAccountType itself, and the OK listener stores nothing else, so the save reads
     * the category back from that view.
     */
    private void setAccountTypeData() {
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
        BottomWheelView wheelView = new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String data, int pos) {

            }
        });
    }

    /**
     * Loads the shop-way names on every tap and opens a wheel that writes the chosen name into
     * shopWayTxt. An empty result only shows a toast.
     */
    private void queryShopWay() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> data) {
                // This local list has the same name as the field mReceiverList and hides it inside
                // this callback. It holds names from getname(), not receiver beans.
                List<String> mReceiverList = new ArrayList<>();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mReceiverList.add(data.get(i).getname());
                    }
                }
                if (mReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                // The wheel always opens at position 0, because no earlier shop-way selection is
                // remembered.
                BottomWheelView wheelView = new BottomWheelView(OperateSaleAddOrderActivity.this, shopWayTxt, shopWayImg, mReceiverList, 0);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int pos) {
                        shopWayTxt.setText(data);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads receivers on each tap and replaces mReceiverList, so the picked position indexes the
     * current list. The wheel opens at mReceiverIndex. An empty list shows a toast and no wheel.
     */
    private void setReceiverData() {
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> data) {
                mReceiverList = data;
                mStrReceiverList.clear();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mStrReceiverList.add(data.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                BottomWheelView wheelView = new BottomWheelView(OperateSaleAddOrderActivity.this,
                        tvSaleOrderReceiver, imgSaleOrderReceiver, mStrReceiverList, mReceiverIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int pos) {
                        tvSaleOrderReceiver.setText(data);
                        // The id comes from the bean at the picked position, because
                        // mStrReceiverList was built from the same list in the same order.
                        mReceiverId = mReceiverList.get(pos).getID();
                        mReceiverIndex = pos;
                        Log.e("ok: ", mReceiverId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderReceiverObserver);
    }

    /**
     * 业务类型
     */
    private void setBusinessTypeData() {
        // Caches business types once at startup for showBusinessDialog, replacing both lists on
        // success.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> data) {
                mBusinessTypeList = data;
                mStrBusinessTypeList.clear();
                // The placeholder sits at index 0, ahead of the server names. For three server
                // types the wheel list holds four entries.
                mStrBusinessTypeList.add("请选择");
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mStrBusinessTypeList.add(data.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 选择业务类型
     *
     */
    private void showBusinessDialog(boolean flag, TextView txt) {
        // Opens the business-type wheel over the cached names and lets it write the choice into
        // the given view. The header view is read at save time. The detail popup's field is copied
        // onto the row by the OK button.
        BottomWheelView wheelView = new BottomWheelView(OperateSaleAddOrderActivity.this, "业务类型", txt, mStrBusinessTypeList);
    }

    // 销售人员
    private void setSaleUsersData() {
        // Stores the salesperson beans and their names in index-aligned lists for setBuilderPopup.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> data) {
                mSaleList = data;
                mStrSaleList.clear();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mStrSaleList.add(data.get(i).getName());
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 选择销售人员
     *
     */
    private void setBuilderPopup(boolean flag, int type, int pos, String title) {

        // Opens the salesperson wheel at mSaleIndex. The index it returns is used against
        // mSaleList, which shares its order with mStrSaleList.
        BottomWheelView wheelView = new BottomWheelView(this, tvSaleOrderGoodsBuilder, null, mStrSaleList, mSaleIndex);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String data, int index) {
                // The header keeps a fixed batch label. The chosen name is stored on the rows, not
                // here.
                tvSaleOrderGoodsBuilder.setText("批量销售人");
                mSaleIndex = index;
                // In batch mode (flag true) every row gets the picked salesperson. Otherwise only
                // the row at pos does.
                if (flag) {
                    mSubBuilderList.clear();
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mSaleList.get(index).getId());
                    subBean.setName(mSaleList.get(index).getName());
                    mSubBuilderList.add(subBean);
                    List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                    String builderId = "";
                    String bulderName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        builderId = mSubBuilderList.get(i).getId();
                        bulderName = mSubBuilderList.get(i).getName();
                    }
                    // Each row receives the same builderList instance along with the id and name
                    // of the single entry.
                    for (int j = 0; j < mOperateSaleOrderGoodsAdapter.getData().size(); j++) {
                        mOperateSaleOrderGoodsAdapter.getData().get(j).setBuilderList(builderList);
                        mOperateSaleOrderGoodsAdapter.getData().get(j).setBuilderId(builderId);
                        mOperateSaleOrderGoodsAdapter.getData().get(j).setBuilderName(bulderName);
                    }
                    // Passing the adapter's own list back to setNewData is how this screen forces
                    // a full redraw after editing rows in place.
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                } else {
                    mSubBuilderList.clear();
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mSaleList.get(index).getId());
                    subBean.setName(mSaleList.get(index).getName());
                    mSubBuilderList.add(subBean);
                    List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                    String builderId = "";
                    String bulderName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        builderId = mSubBuilderList.get(i).getId();
                        bulderName = mSubBuilderList.get(i).getName();
                    }
                    // Only the tapped row changes in this branch. pos comes from the adapter's
                    // child-click position.
                    mOperateSaleOrderGoodsAdapter.getData().get(pos).setBuilderList(builderList);
                    mOperateSaleOrderGoodsAdapter.getData().get(pos).setBuilderId(builderId);
                    mOperateSaleOrderGoodsAdapter.getData().get(pos).setBuilderName(bulderName);
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());

                }
            }
        });
    }

    /**
     * 点击底部相关
     */
    private void setBottomPopup() {
        // Points the arrow to show the popup is open and dims the window. The dismiss listener
        // undoes both.
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        // The popup is half the screen height. For example, on a 2000 px screen it is 1000 px
        // tall.
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(contentView);

        // Measuring with a zero spec (unspecified) gives the content's natural width, which the x
        // offset uses to centre it over the bar.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();

        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);

        // x centres the content over the bottom bar, and y is the bar's top minus the popup
        // height, so the popup's lower edge sits on the bar. For example, a bar at y 1850 with a
        // 1000 px popup gives y 850.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, location[0] + layoutBottomOrder.getWidth() / 2 - width / 2, location[1] - mPopupWindow.getHeight());

        // Restores the arrow and the full window opacity however the popup is closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });

    }


    /**
     * 设置背景透明度
     *
     */
    private void bgAlpha(float f) {
        // Changing the window's alpha dims the whole activity window behind an open popup. 0.5f
        // dims it and 1f restores it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 获取底部数据
     */
    private void setBottomTotal() {
        //应收合计（可折）
        receivableTotal = "0.00";
        // Every accumulator is reset first, because this method recomputes totals from scratch
        // after every edit, add, replace or delete.
        goodsReceivableTotal = 0.00;//商品应收合计
        //折扣合计
        discountTotal = "0.00";
        goodsDiscountTotal = 0.00;//商品折扣合计
        vipDiscountTotal = 0.00;//会员折扣合计
        deductTotal = "0.00";
        vipDeductTotal = 0.00;

        // Rows with a card detail id count toward the member discount and the deduction. Other
        // rows count toward the goods discount. Every row adds unit price times quantity to the
        // receivable total, with an empty quantity counting as 0.
        for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//会员卡
                    vipDiscountTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
                } else {//普通
                    goodsDiscountTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                }
                // For example, a plain row at 10 times 2 with discount 5 and a card row at 30
                // times 1 with discount 6 and amount 24 give a receivable of 50, a goods discount
                // of 5, a member discount of 6 and a deduction of 24.
                goodsReceivableTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                        Double.parseDouble(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());//商品应收总额 单价*数量
            
        }
        //应收总额（可折扣）=商品应收
        receivableTotal = new DecimalFormat("0.00").format(goodsReceivableTotal);
        //折扣总额=商品折扣+会员卡折扣金额
        discountTotal = new DecimalFormat("0.00").format(goodsDiscountTotal + vipDiscountTotal);
        //总抵扣
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        //待收总额=应收总额（可折）-折扣总额-总抵扣
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        // Continuing that example, the amount to collect is 50 minus 11 minus 24, which is 15.00
        // on the bottom bar. The totals are rounded to two decimals before the subtraction.
        tvOrderAmount.setText(unCollectedTotal);

        // Re-checks the empty view, so deleting the last row brings back the empty view and its
        // add link.
        setEmptyLayout();
    }

    /**
     * EmptyLayout
     *
     */
    private void setEmptyLayout() {

        // Inflates a fresh empty view on each call. It is installed only when the list is empty,
        // so calls made while rows exist leave the adapter alone.
        View emptyLayout = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView emptyText = emptyLayout.findViewById(R.id.tv_empty_repair_order_text);
        TextView emptyAddTxt = emptyLayout.findViewById(R.id.tv_empty_repair_order_add);

        // Setting the same empty list again before setEmptyView makes the adapter redraw in its
        // empty state.
        if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
            mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
            emptyText.setText("暂未添加商品");
            mOperateSaleOrderGoodsAdapter.setEmptyView(emptyLayout);
        }
        // The empty view's add link opens goods selection with the same extras and request code 0
        // as the header button.
        emptyAddTxt.setOnClickListener(v -> {
                

                if (NoDoubleClickUtils.isDoubleClick()) return;
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mCarId);
                startActivityForResult(intent, 0);
            
        });
    }

    /**
     * 底部详情
     */
    private void setBottomDetails(View contentView) {
        // Fills the breakdown popup from the fields setBottomTotal last wrote. The bottom-bar
        // handler therefore runs setBottomTotal before setBottomPopup.
        LinearLayout layout_popup_receivable_total = contentView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = contentView.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = contentView.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = contentView.findViewById(R.id.img_popup_receivable_total);

        LinearLayout layout_popup_project_total = contentView.findViewById(R.id.layout_popup_project_total);
        // The project and surcharge sections are hidden because sales orders hold goods only.
        layout_popup_project_total.setVisibility(View.GONE);
        
       
        TextView tv_popup_goods_total = contentView.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));

        LinearLayout layout_popup_surcharge_total = contentView.findViewById(R.id.layout_popup_surcharge_total);
        layout_popup_surcharge_total.setVisibility(View.GONE);

        LinearLayout layout_popup_discount_total = contentView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = contentView.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = contentView.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = contentView.findViewById(R.id.img_popup_discount_total);

        LinearLayout layout_popup_project_discount_total = contentView.findViewById(R.id.layout_popup_project_discount_total);
        layout_popup_project_discount_total.setVisibility(View.GONE);
        TextView tv_popup_goods_discount_total = contentView.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = contentView.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layout_popup_deduct_total = contentView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = contentView.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = contentView.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = contentView.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = contentView.findViewById(R.id.tv_popup_vip_deduct_total);
        // The member deduction line repeats the deduction total, since card rows are the only
        // deduction source.
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        // Each header toggles its detail block. The arrow is at 180 degrees when the block is
        // collapsed and at 0 when it is expanded.
        layout_popup_receivable_total.setOnClickListener(v -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);
                }
            
        });

        layout_popup_discount_total.setOnClickListener(v -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0);
                }
            
        });

        layout_popup_deduct_total.setOnClickListener(v -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0);
                }
            
        });

    }

    /**
     * 保存
     *
     */
    private void setAddRepairOrderData(List<SubmitGoodsListBean> repairGoodsList) {
        // The receiver is checked by the visible text, not by mReceiverId. A text set without an
        // id would still pass.
        if (StringUtils.isEmpty(tvSaleOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }

        map = new HashMap<>();
        // The bill date is the device's current time in the yyyy-MM-dd HH:mm:ss pattern.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // When the bean's phone contains an asterisk, it is a masked copy, so the real number from
        // mobilePhoneReal is sent instead.
        map.put("mobilePhone", mBean.getMobilePhone().contains("*") ? mBean.getMobilePhoneReal() : mBean.getMobilePhone());
        map.put("carID", mCarId);
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvSaleOrderReceiver.getText().toString());
        // Sends the id from the wheel pick, the bean's manager, or the logged-in user, whichever
        // setCarData or setReceiverData last assigned.
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvSaleOrderBusinessType.getText().toString());
        map.put("comment", etSaleOrderRemark.getText().toString().trim());
        // These totals are the strings setBottomTotal last produced. Every row edit ends in that
        // method, so they match the rows being sent.
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);

        //商品折扣
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        //会员折扣（会员项目折扣、会员商品折扣）
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));

        // shopWay is omitted entirely when nothing was picked, rather than sent empty.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }

        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());

        // The goods rows go as one JSON string under BillPartDetail, not as nested map entries.
        map.put("BillPartDetail", new Gson().toJson(repairGoodsList));

        mOperateSaleOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean data) {
                // The response is copied into a list-item bean, the type the details screen
                // receives as its "data" extra. Manager name and VIN are set to empty strings.
                OperateWorkOrderSaleListBean.ItemsBean itemsBean = new OperateWorkOrderSaleListBean.ItemsBean();
                itemsBean.setAmountMoney(data.getAmountMoney());
                itemsBean.setBillDate(data.getBillDate());
                itemsBean.setBizTag(data.getBizTag());
                itemsBean.setCarID(data.getCarID());
                itemsBean.setCarModel(data.getCarModel());
                itemsBean.setCode(data.getCode());
                itemsBean.setComment(data.getComment());
                itemsBean.setCustomerID(data.getCustomerID());
                itemsBean.setId(data.getId());
                itemsBean.setCustomerID(data.getCustomerID());
                itemsBean.setCustomerName(data.getCustomerName());
                itemsBean.setDiscountMoney(data.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(data.getEstimatedDeliveryTime());
                itemsBean.setIsCheck(data.isIsCheck());
                itemsBean.setIsDelete(data.isIsDelete());
                itemsBean.setIsFinished(data.isIsFinished());
                itemsBean.setIsWorker(data.isIsWorker());
                itemsBean.setLastPayTime(data.getLastPayTime());
                itemsBean.setManagerName("");
                itemsBean.setMobilePhone(data.getMobilePhone());
                itemsBean.setPayState(data.getPayState());
                itemsBean.setPickName(data.getPickName());
                itemsBean.setPickTime(data.getPickTime());
                itemsBean.setPlateNumber(data.getPlateNumber());
                itemsBean.setRecvedMoney(data.getRecvedMoney());
                itemsBean.setSheetState(data.getSheetState());
                itemsBean.setSheetType(data.getSheetType());
                itemsBean.setVIN("");
                // The success dialog is the only way forward after a successful save.
                setSaveDialog(itemsBean);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAddSaleOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleOrderObserver);
    }

    /**
     * 商品弹窗
     *
     */
    private void setGoodsDetails(boolean flag, int type, int pos) {
        // Edits one row in a popup at 80% of the screen height. Five interlinked fields keep
        // amount, discount and rate consistent. The rate is the percentage of price times quantity
        // that is charged, so 100 means no discount. OK writes the fields back to the row at pos.
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        final EditText et_popup_remark;//备注
        final TextView tv_popup_businessType;//业务类型
        final EditText et_popup_amount;//合计
        final EditText et_popup_rate;//折扣率
        final EditText et_popup_discount;//折扣额
        final EditText et_popup_price;//价格
        final EditText et_popup_count;//数量

        TextView tv_popup_details_title = contentView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = contentView.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_code = contentView.findViewById(R.id.tv_popup_details_code);
        TextView tv_popup_project_goods_name = contentView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price_txt = contentView.findViewById(R.id.tv_popup_details_price);
        et_popup_price = contentView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_count_txt = contentView.findViewById(R.id.tv_popup_details_count);
        et_popup_count = contentView.findViewById(R.id.et_popup_details_count);
        //折扣
        et_popup_discount = contentView.findViewById(R.id.et_popup_details_discount);
        et_popup_rate = contentView.findViewById(R.id.et_popup_details_rate);
        //合计
        et_popup_amount = contentView.findViewById(R.id.et_popup_details_amount);
        tv_popup_businessType = contentView.findViewById(R.id.tv_popup_details_businessType);
        et_popup_remark = contentView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_ok = contentView.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_sales_man = contentView.findViewById(R.id.layout_popup_details_salesman);
        // The per-row salesperson section is hidden here, since salespeople are set from the list.
        layout_sales_man.setVisibility(View.GONE);

        // For card rows (flag true) the price, rate, discount and amount fields are not focusable.
        // Only the quantity stays editable, and only when type is 1.
        if (flag) {
            if (type == 0) {//项目会员卡
                et_popup_price.setFocusable(false);
                et_popup_rate.setFocusable(false);
                et_popup_discount.setFocusable(false);
                et_popup_amount.setFocusable(false);
                et_popup_count.setFocusable(false);
               
            } else {//商品会员卡
                et_popup_price.setFocusable(false);
                et_popup_rate.setFocusable(false);
                et_popup_discount.setFocusable(false);
                et_popup_amount.setFocusable(false);
                et_popup_count.setFocusable(true);
               
            }
        }

        // Every caller in this screen passes type 1, so this block runs for every popup opened
        // here and fills the fields from the row.
        if (type != 0) {//商品
            layout_popup_code.setVisibility(View.VISIBLE);
            tv_popup_details_title.setText("商品详情");
            tv_popup_code.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getGoodsCode());
            tv_popup_project_goods_name.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getGoodsName());
            tv_popup_price_txt.setText("销售单价");
            et_popup_price.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getUnitPrice());
            tv_popup_count_txt.setText("数量");
            et_popup_count.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getSaleQty());
            et_popup_discount.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getDiscountPrice());
            et_popup_rate.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getDiscountNumber());
            et_popup_amount.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getAmount());
            tv_popup_businessType.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getBizTag());
            et_popup_remark.setText(mOperateSaleOrderGoodsAdapter.getData().get(pos).getComment());
        }

        if (tv_popup_price_txt.getText().toString().equals("0") || tv_popup_price_txt.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }

        if (tv_popup_count_txt.getText().toString().equals("0") || tv_popup_count_txt.getText().toString().equals("0.00")) {//数量
            et_popup_rate.setText("0.00");
        }

        // A price or quantity field holding "0" or "0.00" resets the rate to 0.00. These setText
        // calls happen before the watchers below are attached, so they trigger nothing.
        if (et_popup_price.getText().toString().equals("0") || et_popup_price.getText().toString().equals("0.00")) {//定价
            et_popup_rate.setText("0.00");
        }

        if (et_popup_count.getText().toString().equals("0") || et_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }

        /**
         * 价格变化
         */
        et_popup_price.addTextChangedListener(new TextWatcher() {
               
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //情况1 detailsFlag为true 正常录入
                    //情况2 detailsFlag为false 修改折扣价格变化 不改变折扣率 不循环
                    if (detailsFlag) {//正常录入
                        // Lowered first, so any setText made below re-enters the affected watcher
                        // while the flag is false. That watcher only raises the flag and returns,
                        // which stops one change from cascading through all five fields.
                        detailsFlag = false;

                        String eT = s.toString().trim();
                        // A lone dot cannot be parsed as a number, so the watcher re-arms the flag
                        // and waits for more input.
                        if (eT.length() == 1 && eT.equals(".")) {
                            detailsFlag = true;
                            return;
                        }
                        // Trims input to two decimals by deleting the third decimal digit. For
                        // example "3.456" becomes "3.45".
                        int posDot = eT.indexOf(".");
                        if (eT.contains(".")) {
                            if (eT.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }

                        // An empty field parses as "0.00", so clearing a field computes with zero.
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                        double amount = price * count;
                        // For example, price 50, count 2 and rate 80 give an amount of 80.00 and a
                        // discount of 20.00. The rate stays fixed, and the amount and discount
                        // follow the new price.
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount / 100 * rate));
                        // Lowered again because the amount watcher raised the flag when the line
                        // above triggered it.
                        detailsFlag = false;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(amount / 100 * (100 - rate)));
                    } else {
                        // Reached when another watcher set this field's text. It only re-arms the
                        // guard.
                        detailsFlag = true;
                    }
                }
            });

        /**
         * 数量变化
         */
        et_popup_count.addTextChangedListener(new TextWatcher() {
               
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //情况1 detailsFlag为true 正常录入
                    //情况2 detailsFlag为false 修改折扣价格变化 不改变折扣率 不循环
                    if (detailsFlag) {//正常录入
                        detailsFlag = false;
                        String eT = s.toString().trim();
                        if (eT.length() == 1 && eT.equals(".")) {
                            detailsFlag = true;
                            return;
                        }
                        int posDot = eT.indexOf(".");
                        if (eT.contains(".")) {
                            if (eT.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }

                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                       

                        // Card rows price their discount per unit. For example, count 3 with a
                        // per-unit discount of 15 and price 40 give a discount of 45.00 and an
                        // amount of 120 − 45 = 75.00.
                        if (flag && type == 1) {//商品会员卡
                            double amount = count * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(pos).getDiscountPriceOne());
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount));
                            detailsFlag = false;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - amount));
                        } else {
                            // Plain rows keep the rate and rescale. For example, count 4 at price
                            // 25 and rate 90 give an amount of 90.00 and a discount of 10.00.
                            double amount = price * count;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(amount / 100 * rate));
                            detailsFlag = false;
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount / 100 * (100 - rate)));
                        }
                       
                    } else {
                        detailsFlag = true;
                    }
                }
            });

        /**
         * 折扣价格变化
         */
        et_popup_discount.addTextChangedListener(new TextWatcher() {
               
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //情况1 detailsFlag为true 正常录入
                    //情况2 detailsFlag为false 修改折扣价格变化 不改变折扣率 不循环
                    if (detailsFlag) {//正常录入
                        detailsFlag = false;
                        String eT = s.toString().trim();
                        if (eT.length() == 1 && eT.equals(".")) {
                            detailsFlag = true;
                            return;
                        }
                        int posDot = eT.indexOf(".");
                        if (eT.contains(".")) {
                            if (eT.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }
                       
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        double amount = price * count;
                        // A discount above price times quantity is cut down to that product. For
                        // example, 120 against 2 × 50 becomes 100.00, and the parsed value is
                        // re-read from the field.
                        if (Double.compare(amount, discount) < 0) {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount));
                            discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                            detailsFlag = false;
                        }

                        // Card rows stop after the clamp, leaving amount and rate unchanged. Plain
                        // rows derive both from the discount. For example, a discount of 25 on 100
                        // gives an amount of 75.00 and a rate of 75.00.
                        if (!flag) {//非会员卡
                        
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(amount - discount));
                            detailsFlag = false;
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((amount - discount) / amount * 100));
                        }
                    } else {
                        detailsFlag = true;
                    }
                }
            });

        /**
         * 折扣率变化
         */
        et_popup_rate.addTextChangedListener(new TextWatcher() {
               
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //情况1 detailsFlag为true 正常录入
                    //情况2 detailsFlag为false 修改折扣价格变化 不改变折扣率 不循环
                    if (detailsFlag) {//正常录入
                        detailsFlag = false;

                        String eT = s.toString().trim();
                        if (eT.length() == 1 && eT.equals(".")) {
                            detailsFlag = true;
                            return;
                        }
                        int posDot = eT.indexOf(".");
                        if (eT.contains(".")) {
                            if (eT.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }

                        //折扣率大于100 设置为100
                        if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()), Double.parseDouble("100.00")) > 0) {
                            // Rates above 100 are rewritten as 100.00. The nested watcher call
                            // re-arms the flag, and this pass ends without recomputing the other
                            // fields.
                            et_popup_rate.setText("100.00");
                            return;
                        }

                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                        // For plain rows the rate drives the other two fields. Card rows ignore
                        // rate edits.
                        if (!flag) {
                            //合计
                            double amount = price * count;
                            // The discount is the part not charged. For example, rate 90 on 2 × 50
                            // gives a discount of 10.00 and an amount of 90.00.
                            double value = amount - amount * rate / 100;
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(value));
                            detailsFlag = false;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(amount - value));
                        }
                    } else {
                        detailsFlag = true;
                    }
                }
            });

        /**
         * 合计变化
         */
        et_popup_amount.addTextChangedListener(new TextWatcher() {
               
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //情况1 detailsFlag为true 正常录入
                    //情况2 detailsFlag为false 修改折扣价格变化 不改变折扣率 不循环
                    if (detailsFlag) {//正常录入
                        detailsFlag = false;
                        String eT = s.toString().trim();
                        if (eT.length() == 1 && eT.equals(".")) {
                            detailsFlag = true;
                            return;
                        }
                        int posDot = eT.indexOf(".");
                        if (eT.contains(".")) {
                            if (eT.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }

                        double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());

                        // An amount above price times quantity resets the row to no discount: the
                        // amount becomes the product, formatted by plain double concatenation (for
                        // example "100.0"), with discount "0" and rate "100".
                        if (amount > price * count) {
                            ToastUtils.showShort("金额不能大于销售单价*数量");
                            et_popup_amount.setText(price * count + "");
                            et_popup_discount.setText("0");
                            et_popup_rate.setText(100 + "");
                        } else {
                            //折扣金额
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count - amount));
                            // For example, an amount of 60 on 2 × 50 gives a discount of 40.00 and
                            // then a rate of 60.00. The flag is lowered again between the two
                            // writes because the discount watcher raised it.
                            detailsFlag = false;
                            //折扣率
                            et_popup_rate.setText(new DecimalFormat("#0.00").format(amount / (price * count) * 100));
                        }
                    } else {
                        detailsFlag = true;
                    }
                }
            });

        /**
         * 业务类型
         *
         */
        tv_popup_businessType.setOnClickListener(v -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Opens the business-type wheel on the popup's own field. OK copies that text onto
                // the row as its bizTag.
                showBusinessDialog(true, tv_popup_businessType);
            
        });

        tv_popup_cancel.setOnClickListener(v -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Dismisses whatever mPopupWindow currently refers to, which is this popup while
                // it is open.
                mPopupWindow.dismiss();
            
        });
        tv_popup_ok.setOnClickListener(view -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The row is written back only when the guard is raised, meaning no watcher is
                // mid-update. Otherwise the click only re-arms the guard, and the popup still
                // closes below.
                if (detailsFlag) {
                    detailsFlag = false;
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());

                    if (type != 0) {//商品
                        // Every value is stored as a two-decimal string. For example, a price of
                        // 12.5 is stored as "12.50".
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setUnitPrice(new DecimalFormat("0.00").format(price));
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setSaleQty(new DecimalFormat("0.00").format(count));
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setAmount(new DecimalFormat("0.00").format(amount));
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setComment(et_popup_remark.getText().toString());
                        mOperateSaleOrderGoodsAdapter.getData().get(pos).setBizTag(tv_popup_businessType.getText().toString());
                        //Adapter刷新
                        isChange = false;
                        // isChange is lowered just before this refresh and raised again by the
                        // delayed task below.
                        mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                    }
                    detailsFlag = true;
                } else {
                    detailsFlag = true;
                }

                // Raises isChange again after one second, on the main thread's Handler. The task
                // is posted on every OK, including when no row was written.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }

                }, 1000);
                // Totals are recomputed before the popup closes, so the bottom bar reflects the
                // edited row.
                setBottomTotal();
                mPopupWindow.dismiss();
            
        });

        // The popup height is 80% of the screen, for example 1600 px on a 2000 px screen. It is
        // shown at the bottom with a focusable window so its edit fields can take input.
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

    }

    /**
     * 弹窗
     *
     */
    private void setSaveDialog(OperateWorkOrderSaleListBean.ItemsBean itemsBean) {
        // Non-cancelable, so the user must choose either the order details or the home screen
        // after a successful save.
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateSaleAddOrderActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Without operate permission A018 only a toast appears, and the dialog stays open
                // so the other choice is still available.
                if (!CheckPermission.getOperatePermission("A018")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(OperateSaleAddOrderActivity.this, OperateSaleOrderDetailsActivity.class);
                intent.putExtra("data", itemsBean);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Finishes every activity in the app's stack before starting the main screen, so
                // going back cannot return to the saved order.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateSaleAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }


    @Override
    protected void setListener() {

        // Wires all header, row and bottom-bar actions. Most handlers first return early on
        // NoDoubleClickUtils.isDoubleClick() to ignore rapid repeat taps.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvRepairOrderHistoryConsume.setOnClickListener(view -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                // History is requested by car id only, with an empty customer id.
                intent.putExtra("customerId", "");
                startActivity(intent);
            
        });

        wechat2Img.setOnClickListener(v -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mCustomerId, wechat2Img);
            
        });

        wechatLayout.setOnClickListener(v -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mCustomerId, wechatTxt);
            
        });

        layoutSaleOrderCarInfo.setOnClickListener(view -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;

                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Set before leaving, so onResume reloads the car and customer after the details
                // screen returns.
                isDetailsFlag = true;
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            
        });

        tvSaleOrderReceiver.setOnClickListener(view -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Loads receivers fresh on every tap rather than using a cached list.
                setReceiverData();
            
        });

        //进店途径
        shopWayTxt.setOnClickListener(view -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Like receivers, shop ways are fetched on every tap.
                queryShopWay();
            
        });
        //账户类型
        etRepairOrderAccountType.setOnClickListener(view -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Rebuilds the fixed category list and opens its wheel.
                setAccountTypeData();
            
        });

        //业务类型
        tvSaleOrderBusinessType.setOnClickListener(view -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                showBusinessDialog(false, tvSaleOrderBusinessType);
            
        });

        //充值卡
        layoutSaleOrderVip.setOnClickListener(v -> {

                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Opens card selection with request code 0 and type 2. The chosen card items come
                // back through the result branch for code 100.
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectVIPActivity.class);
                intent.putExtra("customerId", mCustomerId);
                intent.putExtra("carId", mCarId);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 0);
            
        });

        //添加商品
        saleOrderAddGoodsTxt.setOnClickListener(view -> {
                //新增商品
                intent = new Intent(context, OperateAddGoodsActivity.class);
                // The new-goods screen is started without a result request, so nothing comes back
                // through onActivityResult.
                intent.putExtra("type", "operate");
                intent.putExtra("carTypeId", mBean.getCarTypeID());
                startActivity(intent);
            
        });

        chooseGoodsTxt.setOnClickListener(v -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Goods selection returns through the result branch for code 300, which hands the
                // list to loadData.
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mCarId);
                startActivityForResult(intent, 0);
        });

        scanGoodsLayout.setOnClickListener(v -> {

            if (NoDoubleClickUtils.isDoubleClick()) return;

            // The scanner starts only after PermissionsMangerUtils runs its callback for the
            // camera permission.
            new PermissionsMangerUtils(context, "camera",
                    () -> {

                        Intent intent = new Intent(OperateSaleAddOrderActivity.this, CaptureActivity.class);

                        // Request code 1 marks the scanner, and onActivityResult handles it apart
                        // from every other request.
                        startActivityForResult(intent, 1);
                    });
        });

        //批量销售人
        tvSaleOrderGoodsBuilder.setOnClickListener(view -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The batch picker needs at least one row to apply the salesperson to.
                if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择销售人");
            
        });

        //  Adapter
        mOperateSaleOrderGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                // The swipe menu of the clicked row is looked up so the change action can close
                // it.
                EasySwipeMenuLayout viewSwipe = (EasySwipeMenuLayout) mOperateSaleOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);

                switch (view.getId()) {
                case R.id.item_et_repair_order_goods_count://数量
                    double originalCount = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getQty());
                    String saleCount = mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty();
                    // Quantity, discount and price dialogs open only for plain rows. Card rows
                    // change quantity through the detail popup or the adapter callback.
                    if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {//非会员卡
                        AmountDialog amountDialog = new AmountDialog(this, mOperateSaleOrderGoodsAdapter.getItem(position).getSaleQty(), 0);
                        amountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateSaleOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                // A discount larger than the new quantity times the price is
                                // zeroed before the row is recomputed from its stored rate.
                                if (Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                        Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()))
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                // The three-argument overload rebuilds amount and discount from
                                // the row's rate. For example, rate 80, price 10 and quantity 5
                                // give an amount of 40.00 and a discount of 10.00.
                                setGoodsAmountChange(position, mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();

                            }
                        });
                    }

                    break;
                case R.id.item_et_repair_order_goods_discount://折扣金额
                    if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {//非会员卡
                        AmountDialog amountDialog = new AmountDialog(this, mOperateSaleOrderGoodsAdapter.getItem(position).getDiscountPrice());
                        amountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                double total = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                // The entered discount is capped at price times quantity. For
                                // example, with price 10 and quantity 3, an input of 40 becomes
                                // 30.00, and the four-argument overload then sets the amount to
                                // 0.00 and the rate to 0.00.
                                if (Double.parseDouble(amount) > total) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(total));
                                } else {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                }
                                setGoodsAmountChange(position, mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                case R.id.item_et_repair_order_goods_price://单价
                    if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {//非会员卡
                        AmountDialog amountDialog = new AmountDialog(this, mOperateSaleOrderGoodsAdapter.getItem(position).getUnitPrice());
                        amountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // A new price follows the same zero-the-discount rule as a new
                                // quantity, then the row is rebuilt from its stored rate.
                                mOperateSaleOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                if (Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                        Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()))
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                setGoodsAmountChange(position, mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                case R.id.item_layout_repair_order_goods_builder://销售人员
                    // Per-row salesperson choice. The pick applies only to this position.
                    setBuilderPopup(false, 1, position, "请选择销售人员");
                    break;
                //详情
                case R.id.item_layout_repair_order_goods_details:
                    //会员卡特殊处理
                    if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                        // Card rows open the popup in card mode, which locks every field except
                        // quantity.
                        setGoodsDetails(true, 1, position);
                    } else {
                        setGoodsDetails(false, 1, position);
                    }
                    break;
                case R.id.item_tv_repair_order_goods_change://更换
                    // Replacement goods return through the result branch for code 400, which
                    // writes them into the row at mRepairGoodsIndex.
                    intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                    intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                    startActivityForResult(intent, 0);
                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                    viewSwipe.resetStatus();
                    // The index is recorded here, and the result can only arrive after this
                    // handler finishes.
                    mRepairGoodsIndex = position;
                    break;
                case R.id.item_tv_repair_order_goods_del://删除
                    // Removal is followed by a totals rebuild, which also restores the empty view
                    // when the list empties.
                    mOperateSaleOrderGoodsAdapter.remove(position);
                    setBottomTotal();
                    break;
                }
            });

        //列表中价格、数量、折扣变化
        if (isChange) {
            // Registered only if isChange is true when setListener runs. The callback handles
            // inline edits the adapter reports for a row.
            mOperateSaleOrderGoodsAdapter.setPopupChangeGoods(new OperateSaleOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String price, String count, String discount) {
                    //数量 价格
                    double productPrice = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double productCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    //折扣
                    double discountPrice = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

                    // Card rows reprice the discount per unit, for example quantity 2 with a
                    // per-unit discount of 15 gives 30.00. Plain rows keep the reported discount
                    // unless it exceeds quantity times price, in which case it becomes 0.00.
                    if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getItem(position).getCardDetailID())) {//会员卡走折扣金额逻辑
                        double priceOne = productCount * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(priceOne));
                    } else {
                        if (Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()))
                            mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        else mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));

                    }
                    // The three-argument overload then rewrites price, quantity, amount and
                    // discount from the row's stored rate.
                    setGoodsAmountChange(position, price, count);
                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }

        //确定
        layoutOrderRight.setOnClickListener(view -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // An order cannot be saved without at least one row.
                if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请先选择商品");
                    return;
                }
                List<SubmitGoodsListBean> repairGoodsList = new ArrayList<>();
                SubmitGoodsListBean goodsListBean;
                for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                    goodsListBean = new SubmitGoodsListBean();
                    // Every save generates new random detail ids, and sortID keeps the on-screen
                    // order.
                    goodsListBean.setBillPartDetailID(UUID.randomUUID().toString());
                    goodsListBean.setSortID(i);
                    goodsListBean.setSalePrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice());
                    goodsListBean.setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                    // The list total per row is price times quantity. The row's discounted amount
                    // is sent separately as realMoney.
                    double amountMoney = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                    goodsListBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
                    goodsListBean.setCardDetailID(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID());
                    goodsListBean.setGoodsID(mOperateSaleOrderGoodsAdapter.getData().get(i).getID());
                    goodsListBean.setGoodsCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsCode());
                    goodsListBean.setGoodsName(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsName());
                    goodsListBean.setDiscountPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    //特殊处理折扣率
                    if (StringUtils.isInfinite(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber())){
                        // A rate that StringUtils.isInfinite accepts is sent as 100.00. A zero
                        // price times quantity in setGoodsAmountChange divides by zero and can
                        // produce such a rate.
                        goodsListBean.setDiscountNumber("100.00");
                    }else {
                        goodsListBean.setDiscountNumber(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber());
                    }
                    
                    goodsListBean.setBizTag(mOperateSaleOrderGoodsAdapter.getData().get(i).getBizTag());
                    goodsListBean.setComment(mOperateSaleOrderGoodsAdapter.getData().get(i).getComment());
                    goodsListBean.setRealMoney(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
                    goodsListBean.setWorkIds("");
                    goodsListBean.setWorkName("");
                    goodsListBean.setCostPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getCostPrice());
                    goodsListBean.setPickingQty(0);
                    goodsListBean.setBrand(mOperateSaleOrderGoodsAdapter.getData().get(i).getBrandName());
                    goodsListBean.setSpec(mOperateSaleOrderGoodsAdapter.getData().get(i).getSpec());
                    goodsListBean.setFactoryCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getFactoryCode());
                    goodsListBean.setUnit(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnit());
                    // The salesperson is taken from the builder fields that setBuilderPopup
                    // writes.
                    goodsListBean.setSaleManID(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderId());
                    goodsListBean.setSaleManName(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderName());
                    repairGoodsList.add(goodsListBean);
                }
                setAddRepairOrderData(repairGoodsList);
            
        });

        //详情
        layoutOrderLeft.setOnClickListener(view -> {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Totals are recomputed before the breakdown popup reads them.
                setBottomTotal();
                setBottomPopup();
            
        });

        // Must run after the views are bound, since it toggles layoutBottomOrder.
        setSoftKeyBoardListener();
    }

    /**
     * 更改AdapterItem商品数量、金额、折扣
     * @param pos
     * @param price
     * @param count
     * @param discount
     */
    private void setGoodsAmountChange(int pos, String price, String count, String discount) {
        // Derives amount and rate from price, quantity and a fixed discount. For example, price
        // 12.5, quantity 4 and discount 10 give an amount of 40.00 and a rate of 80.00.
        double priceOne = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double CountOne = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double discountOne = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setUnitPrice(new DecimalFormat("0.00").format(priceOne));
        // The quantity string is stored as given, while the price is reformatted to two decimals.
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setSaleQty(count);
        double total = priceOne * CountOne;
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setAmount(new DecimalFormat("0.00").format(total - discountOne));
        // A zero total divides by zero here, giving a non-finite rate. The submit handler replaces
        // such a rate with 100.00.
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setDiscountNumber(new DecimalFormat("0.00").format((total - discountOne) / total * 100));
        setBottomTotal();
    }

    private void setGoodsAmountChange(int pos, String price, String count) {
        // Keeps the row's rate and derives amount and discount from it, with an empty rate
        // counting as 0.00. For example, price 20, quantity 3 and rate 90 give an amount of 54.00
        // and a discount of 6.00.
        double priceOne = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double CountOne = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double discountRate = Double.parseDouble(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(pos).getDiscountNumber()) ? "0.00" : mOperateSaleOrderGoodsAdapter.getData().get(pos).getDiscountNumber());
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setUnitPrice(new DecimalFormat("0.00").format(priceOne));
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setSaleQty(count);
        double total = priceOne * CountOne;
        // The amount is the rate's share of the total, and the discount is the rest.
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setAmount(new DecimalFormat("0.00").format(total / 100 * discountRate));
        mOperateSaleOrderGoodsAdapter.getData().get(pos).setDiscountPrice(new DecimalFormat("0.00").format(total - total / 100 * discountRate));

        setBottomTotal();
    }

    /**
     * 监听软键盘弹起关闭
     *
     */
    private void setSoftKeyBoardListener() {
        //软键盘弹起关闭
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom bar hides while typing so it does not sit above the keyboard.
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the barcode scanner. Every other request code is dispatched by the result
        // code the child screen returned.
        if (requestCode == 1) {
            switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    // The scanned text is sent as the goods name, together with the car type and
                    // level, to look up matching goods.
                    String content = data.getStringExtra("codedContent");
                    Map<String, Object> map = new HashMap<>();
                    map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                    map.put("name", content);
                    map.put("levelID", LevelID);
                    queryGoodsByCode(map);
                }
                break;
            case RESULT_CANCELED:
                ToastUtils.showShort("扫描已取消");
                break;
            default:
                ToastUtils.showShort("扫描失败");
                break;
            }
        } else {
            // Passes the child screen's result code, not the request code, so 100, 300, 400 and
            // 500 choose the branch. A cancelled child returns RESULT_CANCELED (0), which matches
            // no branch and leaves the list unchanged.
            activityResultOther(resultCode, data);
        }
    }

    public void queryGoodsByCode(Map<String, Object> map) {
        // Turns a scanned code into goods rows. An empty or null result shows a toast, and any
        // match goes through loadData like selected goods.
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> msg) {
                if (msg == null || msg.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                loadData(msg);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void activityResultOther(int requestCode, Intent data) {
        // Code 100 carries selected card items. Goods-type items become rows that carry their card
        // detail id, and only those rows are added to the list.
        if (requestCode == 100) {//充值卡
            List<OperateSelectVIPBean.ListBean> vipList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
            List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
            List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();

            for (int i = 0; i < vipList.size(); i++) {
                if (vipList.get(i).getFlowType() == 2) {//项目
                    OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                    itemsBean.setCardDetailID(vipList.get(i).getCardDetailID());
                    itemsBean.setAmount(vipList.get(i).getAmount());
                    itemsBean.setUnitPrice(vipList.get(i).getUnitPrice());
                    itemsBean.setWorkHours(vipList.get(i).getWorkHours());
                    itemsBean.setDiscountNumber(vipList.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(vipList.get(i).getDiscountPrice());
                    itemsBean.setId(vipList.get(i).getItemID());
                    itemsBean.setItemName(vipList.get(i).getFlowName());
                    itemsBean.setName(vipList.get(i).getFlowName());
                    itemsBean.setBizTag(vipList.get(i).getBizTag());//业务类型
                    itemsBean.setComment("");
                    itemsBean.setItemCode(vipList.get(i).getFlowCode());
                    projectList.add(itemsBean);
                } else {//商品
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(vipList.get(i).getCardDetailID());
                    itemsBean.setAmount(vipList.get(i).getAmount());
                    itemsBean.setUnitPrice(vipList.get(i).getUnitPrice());
                    itemsBean.setSaleQty(vipList.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(vipList.get(i).getDiscountNumber());
                    // The row's discount is the quantity times the per-unit discount, for example
                    // 2 × 15 = 30.00. The per-unit value is kept as discountPriceOne for later
                    // quantity changes.
                    double discountPrice = Double.parseDouble(vipList.get(i).getSaleQty()) * Double.parseDouble(vipList.get(i).getDiscountPrice());
                    itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                    itemsBean.setDiscountPriceOne(vipList.get(i).getDiscountPrice());
                    itemsBean.setID(vipList.get(i).getGoodsID());
                    itemsBean.setBrandName(vipList.get(i).getBrandName());
                    itemsBean.setGoodsName(vipList.get(i).getFlowName());
                    itemsBean.setBizTag(vipList.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(vipList.get(i).getAmountQty());
                    itemsBean.setGoodsCode(vipList.get(i).getFlowCode());
                    itemsBean.setFactoryCode(vipList.get(i).getFactoryCode());
                    itemsBean.setSpec(vipList.get(i).getSpec());
                    goodsList.add(itemsBean);
                }
            }

            // isChange is lowered while the rows are appended and raised one second later.
            isChange = false;
            mOperateSaleOrderGoodsAdapter.addData(goodsList);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isChange = true;
                    Log.e("run2: ", isChange + "");
                }
            }, 1000);

            setBottomTotal();
        } else if (requestCode == 300) {//选择商品
            List<OperateSelectGoodsBean.ItemsBean> goodsList = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
            loadData(goodsList);
        } else if (requestCode == 400) {//更换商品
            Log.e("onActivityResult: ", mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
            // Only the goods identity fields are replaced. Price, quantity, discount and amount
            // stay those of the row being replaced, and its comment is cleared.
            OperateSelectGoodsBean.ItemsBean itemsBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(itemsBean.getBrandName());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(itemsBean.getGoodsName());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(itemsBean.getID());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(itemsBean.getGoodsCode());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(itemsBean.getFactoryCode());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(itemsBean.getOEMCode());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(itemsBean.getSpec());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(itemsBean.getUnit());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(itemsBean.getMatchCarModel());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(itemsBean.getMatchPlateNumber());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(itemsBean.getCategoryID());
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
            mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
            Log.e("onActivityResult1: ", mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
            isChange = false;
            // Redraws only the replaced row, then raises isChange after 500 ms.
            mOperateSaleOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isChange = true;
                    Log.e("run2: ", isChange + "");
                }
            }, 500);
            setBottomTotal();
        } else if (requestCode == 500) {//智能推荐
            // Code 500 carries recommended goods, mapped onto selection beans and appended without
            // the quantity default that loadData applies.
            List<OperateGoodsIntellectRecommendBean> goodsList = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");

            List<OperateSelectGoodsBean.ItemsBean> itemsBeans = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                itemsBean.setCardDetailID(goodsList.get(i).getCardDetailID());//充值卡明细ID
                itemsBean.setAmount(goodsList.get(i).getAmount());
                itemsBean.setUnitPrice(goodsList.get(i).getUnitPrice());
                itemsBean.setSaleQty(goodsList.get(i).getSaleQty());
                itemsBean.setDiscountNumber(goodsList.get(i).getDiscountNumber());
                itemsBean.setDiscountPrice(goodsList.get(i).getDiscountPrice());
                itemsBean.setID(goodsList.get(i).getID());
                itemsBean.setBrandName(goodsList.get(i).getBrandName());
                itemsBean.setGoodsName(goodsList.get(i).getGoodsName());
                itemsBean.setBizTag(goodsList.get(i).getBizTag());//业务类型
                itemsBean.setComment("");
                // The quantity field is filled from saleQty.
                itemsBean.setQty(goodsList.get(i).getSaleQty());//库存
                itemsBean.setGoodsCode(goodsList.get(i).getGoodsCode());//配件码
                itemsBean.setFactoryCode(goodsList.get(i).getFactoryCode());//厂商码
                itemsBeans.add(itemsBean);
            }

            isChange = false;
            mOperateSaleOrderGoodsAdapter.addData(itemsBeans);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isChange = true;
                    Log.e("run2: ", isChange + "");
                }
            }, 500);
            setBottomTotal();
        }
    }

    private void loadData(List<OperateSelectGoodsBean.ItemsBean> goodsList) {
        for (int i = 0; i < goodsList.size(); i++) {
            // A sale quantity that parses as zero becomes 1, so a freshly added item counts once.
            if (Double.parseDouble(goodsList.get(i).getSaleQty()) == 0.00) {
                goodsList.get(i).setSaleQty("1");
            }
            // For example, a unit price of 25, a quantity of 0 raised to 1 and a discount of 5
            // give an amount of 20.00. An empty price or discount counts as zero.
            double unitPrice = Double.parseDouble(StringUtils.isEmpty(goodsList.get(i).getUnitPrice()) ? "0.00" : goodsList.get(i).getUnitPrice())
                    * Double.parseDouble(goodsList.get(i).getSaleQty())
                    - Double.parseDouble(StringUtils.isEmpty(goodsList.get(i).getDiscountPrice()) ? "0.00" : goodsList.get(i).getDiscountPrice());

            goodsList.get(i).setAmount(new DecimalFormat("0.00").format(unitPrice));
            goodsList.get(i).setComment("");
        }
        // isChange is lowered across the append and raised again after 500 ms.
        isChange = false;
        mOperateSaleOrderGoodsAdapter.addData(goodsList);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    @Override
    protected void dealRxbus(Notice event) {
        super.dealRxbus(event);
        // This notice carries one goods bean in content.
        if (event.type == NoticeCode.OPERATE_ADD_GOOD) {
            OperateSelectGoodsBean.ItemsBean itemsBean = (OperateSelectGoodsBean.ItemsBean) event.content;

            // Inserted at the top with its amount computed. Unlike loadData, no quantity default is
            // applied to this row.
            double a = Double.parseDouble(StringUtils.isEmpty(itemsBean.getUnitPrice()) ? "0.00" : itemsBean.getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(itemsBean.getSaleQty()) ? "0.00" : itemsBean.getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(itemsBean.getDiscountPrice()) ? "0.00" : itemsBean.getDiscountPrice());
            // For example, a unit price of 30, a quantity of 2 and no discount give 60.00. An
            // empty quantity counts as zero, leaving only the negated discount.
            itemsBean.setAmount(new DecimalFormat("0.00").format(a));
            mOperateSaleOrderGoodsAdapter.addData(0, itemsBean);
            // The totals include the new row immediately.
            setBottomTotal();
        }

    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

}
