/*
 * Edits an existing sales sheet. When started with isAgain, it instead opens a new sheet
 * pre-filled from a car's record and from the goods lines of the sheet named by the "id" extra.
 * Startup runs in a chain: car details (reopen only), then sheet details, then the header views,
 * the goods adapter, the salesperson list and the totals. After that, pickers, dialogs, the
 * line-detail popup, scans, activity results and RxBus notices change the adapter's item beans in
 * place and call setBottomTotal to refresh the cached total strings. The submit button turns the
 * lines into SubmitGoodsListBean objects and posts either an update keyed by the sheet id or a new
 * sheet built from mBean.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateSaleOrderGoodsAdapter;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * State is split between the adapter's item beans, which hold every per-line value, and the fields
 * below, which cache header selections and formatted totals. Most handlers read both, so any
 * change to a line should end with setBottomTotal, or the totals shown and submitted fall behind
 * the list.
 */
public class OperateSaleUpdateOrderActivity extends BaseActivity {
    MyTitleBar titleBar;
    LinearLayout layoutSaleOrderCarInfo;
    ImageView imgCarDetailsLogo;
    TextView tvSaleOrderNumber;
    TextView tvCarDetailsCarModel;
    TextView tvSaleOrderName;
    TextView tvSaleOrderPhone;
    TextView wechatTxt;
    ImageView wechat2Img;
    LinearLayout layoutSaleOrderVip;
    TextView moneyTxt;
    TextView cardTxt;
    TextView owemoneyTxt;
    TextView desmoneyTxt;
    TextView saleOrderAddGoodsTxt;
    EditText etSaleOrderRemark;
    RecyclerView recyclerViewGoods;
    ImageView imgSaleOrderBusinessType;
    TextView tvSaleOrderBusinessType;
    TextView etRepairOrderAccountType;
    LinearLayout layoutBottomOrder;
    LinearLayout layoutOrderRight;
    TextView tvOrderSymbol;
    TextView tvOrderAmount;
    TextView tvOrderType;
    ImageView imgOrderImage;
    LinearLayout layoutOrderLeft;
    TextView tvOrderSave;
    TextView tvRepairOrderHistoryConsume;
    TextView tvSaleOrderGoodsBuilder;
    ImageView imgSaleOrderReceiver;
    TextView tvSaleOrderReceiver;
    TextView shopWayTxt;
    ImageView shopWayImg;
    LinearLayout wechatLayout;
    LinearLayout scanGoodsLayout;
    TextView chooseGoodsTxt;

    /**
     * mCarTypeId and LevelID are copied from mBean in setCarData. They are passed on to the goods
     * selector, the replacement selector and the barcode lookup, and stay empty until the sheet
     * details response has been handled.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    /**
     * Request map shared by the car, sheet, update and create requests. Each of those methods
     * assigns a fresh HashMap before filling it, so one request's keys do not carry over into the
     * next.
     */
    private Map<String, Object> map;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateSaleOrderObserver;
    private OperateSaleOrderGoodsAdapter mOperateSaleOrderGoodsAdapter;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    /**
     * Header data for the screen. In edit mode it is the server's sheet bean; with isAgain it is a
     * bean built from car details. setCarData, both submit paths and several navigation clicks
     * read it, and it is null until the first startup response arrives.
     */
    private OperateRepairDetailsOrderBean mBean;
    private String carId;
    private PopupWindow mPopupWindow;
    private Intent intent;
    private String mCustomerId = "";
    /**
     * Sheet id from the "id" extra. Both modes use it to load the lines, and the update request
     * sends it as sheetID.
     */
    private String mSheetId = "";
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    /**
     * Value sent as pickNameID. It comes from the sheet, the car's manager, the logged-in user or
     * the receiver wheel, depending on mode and on what the user picks.
     */
    private String mReceiverId = "";
    /**
     * Position last chosen in the receiver wheel, used as the wheel's starting position next time.
     * It indexes the list fetched on that later tap, not a stored copy.
     */
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    List<String> mStrAccountTypeList = new ArrayList<>();
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Position last chosen in the salesperson wheel, reused as its starting position for both the
     * batch picker and the per-line picker.
     */
    private int mSaleIndex = 0;
    /**
     * Guard shared by all five text watchers in the line-detail popup and by its OK button. True
     * means the next change was typed by the user and should be recomputed. A watcher sets it
     * false before writing into another field, so that field's watcher only flips it back to true
     * instead of recalculating in a loop.
     */
    private boolean detailsFlag = true;
    /**
     * Scratch list in setBuilderPopup. It is cleared and refilled with the one chosen salesperson
     * on each pick.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Adapter position of the line whose replace action was tapped. Result code 400 writes the
     * replacement goods into the line at this position.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * Totals as two-decimal strings, filled by setBottomTotal and read by the totals popup and
     * both submit maps. They go stale if a line changes without setBottomTotal being called
     * afterwards.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * True when a sheet is reopened as a new order. It switches the title, the startup chain, the
     * default receiver, how line ids are sent and which submit request is used.
     */
    private boolean isAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_operate_sale_update_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The intent field is reused for outgoing navigation later, so it holds the launch intent
        // only until the first such tap.
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
        carId = intent.getStringExtra("carId");
        // Without the isAgain extra the screen runs in edit mode.
        isAgain = intent.getBooleanExtra("isAgain", false);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Reopen mode shows the new-sale title; edit mode shows the edit title.
        titleBar.setTitle(isAgain ? "销售开单" : "编辑销售单");
        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is transparent and the layout is not fitted to system windows, so the
        // title bar gets a top margin equal to the status bar height to stay below it.
        titleBarParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarParams);
        // Only users with the F002 operation permission see the link that opens the add-goods
        // screen.
        boolean authority = CheckPermission.getOperatePermission("F002");
        saleOrderAddGoodsTxt.setVisibility(authority ? View.VISIBLE : View.GONE);
        mSubBuilderList = new ArrayList<>();

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Lines arrive from the sheet details response and later
        // from selectors, scans, card items, recommendations and RxBus notices.
        mOperateSaleOrderGoodsAdapter = new OperateSaleOrderGoodsAdapter(R.layout.item_operate_sale_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateSaleOrderGoodsAdapter);

        // Reopen mode loads the car first so mBean can be built from it, then the sheet. Edit mode
        // loads the sheet directly and uses the response as mBean.
        if (isAgain) carCustomerDetailsData();
        else setOrderDetailsData();

    }

    /**
     * 查询车辆详情
     */
    private void carCustomerDetailsData() {
        // The car is looked up by the carId extra read in getExtras.
        map = new HashMap<>();
        map.put("id", carId);
        BaseObserver<OperateCarDetailsBean> carDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                mCustomerId = bean.getCustomerID();
                // The sheet request starts before mBean is built below, but its response is
                // observed on the main thread. It therefore cannot be handled until this callback
                // has returned, by which time mBean is complete for setCarData to read.
                setOrderDetailsData();
                mBean = new OperateRepairDetailsOrderBean();
                // Most copied values pass through getNullOrString. The WeChat, manager and
                // user-name fields are copied as returned.
                mBean.setCarTypeId(StringUtils.getNullOrString(bean.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(bean.getId()));
                mBean.setWxNickName(bean.getWxNickName());
                mBean.setWxOpenID(bean.getWxOpenID());
                // The manager id and user name copied here become the default receiver in
                // setCarData when the manager id is not empty.
                mBean.setManagerID(bean.getManagerID());
                mBean.setName(bean.getUsersName());
                mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carDetailsObserver);
    }

    private void setCarData() {

        // Reopen mode prefers the car's manager as receiver, then the logged-in user when
        // ShareUtils.getManager() returns 1, and otherwise leaves it blank. Edit mode restores the
        // sheet's own receiver name, id and remark.
        if (isAgain) {
            if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
                tvSaleOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
            } else {
                //登陆人是不是销售经理
                if (ShareUtils.getManager() == 1) {
                    tvSaleOrderReceiver.setText(ShareUtils.getUserName());
                    mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    // With a blank receiver, both submit paths show the "请选择接待人" prompt and stop
                    // until a receiver is picked from the wheel.
                    tvSaleOrderReceiver.setText("");
                }
            }
        } else {
            tvSaleOrderReceiver.setText(StringUtils.getNullOrString(mBean.getPickName()));
            etSaleOrderRemark.setText(mBean.getComment());
            mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        }
        // These ids are read later by the goods selector, the barcode lookup and the history and
        // customer screens; mCustomerId also drives the balance query and the WeChat binding.
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        tvSaleOrderNumber.setText(mBean.getPlateNumber());
        // An empty car model is shown as "暂无".
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvSaleOrderName.setText(mBean.getCustomerName());
        tvSaleOrderPhone.setText(mBean.getMobilePhone());
        // The WeChat row appears only when getWeixinDisabled returns true. Without an open id it
        // shows the bind label and a gray icon; otherwise it shows the nickname and the colored
        // icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable wechatDrawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(wechatDrawable, null, null, null);
        }
        // The second WeChat icon appears only when getWxMinV2 is true. It is gray when the
        // customer has no V2 open id.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
    }

    /**
     * Loads the customer's coupon count, balance, stay-in money and deposit into the four header
     * views. It uses a local map, so the shared map field is left untouched, and runs after each
     * sheet details response once mCustomerId is set.
     */
    private void queryCustomerMoney() {
        BaseObserver<OperateCarDetailsBean> carDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                //客户账户余额
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carDetailsObserver);
    }

    /**
     * Loads the sheet named by mSheetId. Its success callback fills the lines and header and then
     * starts the follow-up steps in a fixed order: car data, empty view, salespeople and totals.
     */
    private void setOrderDetailsData() {
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // In reopen mode mBean keeps the car-based header. Only the lines, shop way,
                // business type and account category come from the loaded sheet.
                if (!isAgain) mBean = bean;
                // The customer id is read from mBean rather than from the response, so reopen mode
                // uses the car's customer.
                mCustomerId = mBean.getCustomerID();
                shopWayTxt.setText(bean.getShopWay());
                tvSaleOrderBusinessType.setText(bean.getBizTag());
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                // Balances are requested only now, because they need the customer id set on the
                // line above.
                queryCustomerMoney();
                List<OperateSelectGoodsBean.ItemsBean> goodsBeanList = new ArrayList<>();
                // A null or empty detail list leaves the adapter empty; setEmptyLayout below then
                // shows the empty view.
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                        // In edit mode, keeping the server's line id makes the submit path send the
                        // same id back instead of a new UUID.
                        goodsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        goodsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        goodsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        goodsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        goodsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        goodsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        goodsBean.setBuilderId(bean.getBillPartDtail().get(i).getSaleManID());
                        goodsBean.setBuilderName(bean.getBillPartDtail().get(i).getSaleManName());
                        goodsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        goodsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        goodsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        goodsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // The per-unit discount is the line's total discount divided by its sale
                        // quantity, e.g. "10.00" over "4" gives 2.50. Card lines later multiply it
                        // by a new quantity to rescale their discount.
                        double price = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        goodsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        goodsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(price));
                        goodsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        goodsBean.setFactoryCode(bean.getBillPartDtail().get(i).getFactoryCode());
                        goodsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        goodsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        // Qty is set to "0" on loaded lines and is kept separate from SaleQty,
                        // which holds the quantity being sold.
                        goodsBean.setQty("0");
                        goodsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        goodsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        goodsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        goodsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        goodsBean.setPickingQty(bean.getBillPartDtail().get(i).getPickingQty());
                        goodsBeanList.add(goodsBean);
                    }
                }
                // setNewData replaces whatever list the adapter held rather than appending to it.
                mOperateSaleOrderGoodsAdapter.setNewData(goodsBeanList);

                // setCarData needs mBean. Edit mode assigned it at the top of this callback;
                // reopen mode assigned it in the car callback before this response could be
                // handled.
                setCarData();
                //项目、商品list为空时，显示空View
                setEmptyLayout();

                //查询销售人员
                setSaleUsersData();
                // Totals are computed from the lines just loaded, so the bottom amount matches the
                // sheet before any edit.
                setBottomTotal();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Account categories are a fixed local list starting with the "请选择" placeholder. Whatever text
     * ends up in etRepairOrderAccountType is submitted as accountCategory.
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
        // The wheel is given the target view; the OK listener below adds no further handling.
        BottomWheelView wheelView = new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String selectedName, int index) {

            }
        });
    }

    /**
     * Shop ways are fetched on every tap. An empty result shows a toast and no wheel.
     */
    private void queryShopWay() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> receiverBeanBaseObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> receiverList) {
                List<String> shopWayNames = new ArrayList<>();
                if (receiverList.size() > 0) {
                    for (int i = 0; i < receiverList.size(); i++) {
                        shopWayNames.add(receiverList.get(i).getname());
                    }
                }
                if (shopWayNames.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                // This wheel opens at position 0 each time, not at the value already shown.
                BottomWheelView wheelView = new BottomWheelView(OperateSaleUpdateOrderActivity.this, shopWayTxt, shopWayImg, shopWayNames, 0);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String selectedName, int index) {
                        // The chosen name is submitted as shopWay, and only when the text is not
                        // empty.
                        shopWayTxt.setText(selectedName);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receiverBeanBaseObserver);
    }

    /**
     * Receivers are fetched on every tap, and the cached object and name lists are replaced with
     * the new response before the wheel opens.
     */
    private void setReceiverData() {
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> receiverList) {
                mReceiverList = receiverList;
                mStrReceiverList.clear();
                if (receiverList.size() > 0) {
                    for (int i = 0; i < receiverList.size(); i++) {
                        mStrReceiverList.add(receiverList.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                BottomWheelView wheelView = new BottomWheelView(OperateSaleUpdateOrderActivity.this, tvSaleOrderReceiver, imgSaleOrderReceiver, mStrReceiverList, mReceiverIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String selectedName, int index) {
                        tvSaleOrderReceiver.setText(selectedName);
                        // The id is looked up by wheel index in the list just fetched, so the name
                        // shown and the id submitted come from the same entry.
                        mReceiverId = mReceiverList.get(index).getID();
                        mReceiverIndex = index;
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
     * Business types are fetched on each tap, with "请选择" prepended as the first wheel entry. The
     * chosen name goes into textView: the header view, whose text is submitted as bizTag, or the
     * popup's label, which becomes the line's bizTag on OK.
     */
    private void setBusinessTypeData(boolean choose, TextView textView) {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> businessTypeList) {
                mBusinessTypeList = businessTypeList;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (businessTypeList.size() > 0) {
                    for (int i = 0; i < businessTypeList.size(); i++) {
                        mStrBusinessTypeList.add(businessTypeList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }

                BottomWheelView wheelView = new BottomWheelView(OperateSaleUpdateOrderActivity.this, "业务类型", textView, mStrBusinessTypeList);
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
     * Fills only mSaleList and mStrSaleList and shows no wheel. It runs once per sheet load, so
     * until the response arrives the salesperson wheels get an empty list.
     */
    private void setSaleUsersData() {
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> usersBeanList) {
                mSaleList = usersBeanList;
                mStrSaleList.clear();
                if (usersBeanList.size() > 0) {
                    for (int i = 0; i < usersBeanList.size(); i++) {
                        mStrSaleList.add(usersBeanList.get(i).getName());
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
     * Shows the salesperson wheel anchored on the batch header view. With isAll, the chosen person
     * is written to every line; otherwise only to the line at index, which is the tapped adapter
     * position.
     */
    private void setBuilderPopup(boolean isAll, int type, int index, String title) {
        BottomWheelView wheelView = new BottomWheelView(this, tvSaleOrderGoodsBuilder, null, mStrSaleList, mSaleIndex);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String selectedName, int selectedIndex) {
                // The header keeps its "批量销售人" caption rather than showing the chosen name; each
                // line displays its own salesperson.
                tvSaleOrderGoodsBuilder.setText("批量销售人");
                mSaleIndex = selectedIndex;
                if (isAll) {
                    // After clear and add, the list holds exactly one entry, so the loop builds
                    // one Builder, and tempId and tempName end up as that person.
                    mSubBuilderList.clear();
                    OperateRepairOrderBuilderListBean.ListBean.SubBean builderBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    builderBean.setId(mSaleList.get(selectedIndex).getId());
                    builderBean.setName(mSaleList.get(selectedIndex).getName());
                    mSubBuilderList.add(builderBean);
                    List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                    String tempId = "";
                    String tempName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        tempId = mSubBuilderList.get(i).getId();
                        tempName = mSubBuilderList.get(i).getName();
                    }
                    // Each line's builder list, id and name are overwritten, then setNewData
                    // rebinds the adapter's own list so the rows redraw.
                    List<OperateSelectGoodsBean.ItemsBean> goodsBeanList = mOperateSaleOrderGoodsAdapter.getData();
                    for (int i = 0; i < goodsBeanList.size(); i++) {
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderList(builderList);
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderId(tempId);
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderName(tempName);
                    }
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                } else {
                    mSubBuilderList.clear();
                    OperateRepairOrderBuilderListBean.ListBean.SubBean builderBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    builderBean.setId(mSaleList.get(selectedIndex).getId());
                    builderBean.setName(mSaleList.get(selectedIndex).getName());
                    mSubBuilderList.add(builderBean);
                    List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                    String tempId = "";
                    String tempName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        tempId = mSubBuilderList.get(i).getId();
                        tempName = mSubBuilderList.get(i).getName();
                    }
                    // Only the tapped line changes; the other lines keep their salesperson.
                    mOperateSaleOrderGoodsAdapter.getData().get(index).setBuilderList(builderList);
                    mOperateSaleOrderGoodsAdapter.getData().get(index).setBuilderId(tempId);
                    mOperateSaleOrderGoodsAdapter.getData().get(index).setBuilderName(tempName);
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                }
            }
        });
    }

    /**
     * Totals breakdown popup: the arrow is flipped, the window is dimmed to half alpha and the
     * popup is half the screen height.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View inflate = View.inflate(this, R.layout.popup_operate_repair_order, null);
        mPopupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        setBottomDetails(inflate);
        // Measuring with unspecified specs gives the content's natural width, used below to center
        // the popup horizontally.
        inflate.measure(0, 0);
        int h = inflate.getMeasuredHeight();
        int w = inflate.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);
        // X centers the measured width over the bottom bar; Y puts the popup's bottom edge at the
        // bar's top. Example: bar at x 0 with width 1080 and content width 1000 gives x 40; bar
        // top at 1800 with popup height 960 gives y 840.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, location[0] + layoutBottomOrder.getWidth() / 2 - w / 2, location[1] - mPopupWindow.getHeight());
        // Dismissing undoes the arrow rotation and the dimming.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }

    /**
     * Changes the whole activity window's alpha; 0.5f dims it behind a popup and 1f restores it.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Raw sums from the last setBottomTotal run. The popup breakdown and both submit maps format
     * them again to two decimals.
     */
    private double goodsReceivableTotal;
    private double goodsDiscountTotal;
    private double vipDiscountTotal;
    double vipDeductTotal;

    /**
     * Recomputes everything from the adapter's current beans rather than adjusting incrementally,
     * so it is correct after any mix of edits, additions and removals.
     */
    private void setBottomTotal() {
        receivableTotal = "0.00";
        goodsReceivableTotal = 0;

        discountTotal = "0.00";
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;
        deductTotal = "0.00";
        vipDeductTotal = 0;
        for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
            // A card line (non-empty cardDetailID) adds its discount to the card discount and its
            // amount to the card deduction; other lines add their discount to the cash discount.
            // Every line adds price × quantity to the receivable, with an empty quantity counted
            // as zero.
            if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal = vipDiscountTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal = vipDeductTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
            } else {
                //现金优惠总额
                goodsDiscountTotal = goodsDiscountTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            //应收总额
            goodsReceivableTotal = goodsReceivableTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
        }
        receivableTotal = new DecimalFormat("0.00").format(goodsReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        unCollectedTotal = new DecimalFormat("0.00").format((Double.parseDouble(receivableTotal) -
                Double.parseDouble(discountTotal)) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
        //项目、商品list为空时，显示空View
        setEmptyLayout();
    }

    /**
     * 项目、商品清空后显示emptyView
     */
    private void setEmptyLayout() {
        // A new empty view is inflated on each call and installed only when the list is empty.
        View notHandlerEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyTextView = notHandlerEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvAddText = notHandlerEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
            // Rebinding the empty list makes the adapter show the empty view set next.
            mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
            tvEmptyTextView.setText("暂未添加商品");
            mOperateSaleOrderGoodsAdapter.setEmptyView(notHandlerEmptyView);
        }

        tvAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The empty view's add button opens the goods selector with request code 0; its
                // result code 300 is routed to loadData.
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mBean.getCarID());
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Fills the totals popup from the values the last setBottomTotal run left behind, which is why
     * the bottom-left click recomputes before opening it.
     */
    private void setBottomDetails(View view) {

        LinearLayout layoutReceivable = view.findViewById(R.id.layout_popup_receivable_total);//应收
        LinearLayout layoutReceivableTotal = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tvReceivableTotal = view.findViewById(R.id.tv_popup_receivable_total);
        tvReceivableTotal.setText(receivableTotal);
        ImageView imgReceivableTotal = view.findViewById(R.id.img_popup_receivable_total);
        LinearLayout layoutProjectTotal = view.findViewById(R.id.layout_popup_project_total);
        // The project and surcharge rows are hidden; this screen shows only goods figures in the
        // breakdown.
        layoutProjectTotal.setVisibility(View.GONE);
        TextView tvGoodsTotal = view.findViewById(R.id.tv_popup_goods_total);
        tvGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        LinearLayout layoutTaxTotal = view.findViewById(R.id.layout_popup_surcharge_total);
        layoutTaxTotal.setVisibility(View.GONE);

        LinearLayout layoutReceivable2 = view.findViewById(R.id.layout_popup_discount_total);//优惠
        LinearLayout layoutReceivableTotal2 = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tvReceivableTotal2 = view.findViewById(R.id.tv_popup_discount_total);
        tvReceivableTotal2.setText(discountTotal);
        ImageView imgReceivableTotal2 = view.findViewById(R.id.img_popup_discount_total);
        LinearLayout layoutProjectTotal2 = view.findViewById(R.id.layout_popup_project_discount_total);
        layoutProjectTotal2.setVisibility(View.GONE);
        TextView tvGoodsTotal2 = view.findViewById(R.id.tv_popup_goods_discount_total);
        tvGoodsTotal2.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tvVipDiscountTotal = view.findViewById(R.id.tv_popup_vip_discount_total);
        tvVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));


        LinearLayout layoutReceivable3 = view.findViewById(R.id.layout_popup_deduct_total);//抵扣
        LinearLayout layoutReceivableTotal3 = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tvReceivableTotal3 = view.findViewById(R.id.tv_popup_deduct_total);
        tvReceivableTotal3.setText(deductTotal);
        ImageView imgReceivableTotal3 = view.findViewById(R.id.img_popup_deduct_total);
        TextView tvGoodsTotal3 = view.findViewById(R.id.tv_popup_vip_deduct_total);
        tvGoodsTotal3.setText("¥ " + deductTotal);

        // Each header tap toggles its detail row. Hidden becomes visible with the arrow at 0°;
        // visible becomes hidden with the arrow at 180°. The other two headers below work the same
        // way.
        layoutReceivable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutReceivableTotal.getVisibility() == View.VISIBLE) {
                    layoutReceivableTotal.setVisibility(View.GONE);
                    imgReceivableTotal.setRotation(180);
                } else {
                    layoutReceivableTotal.setVisibility(View.VISIBLE);
                    imgReceivableTotal.setRotation(0);
                }
            }
        });

        layoutReceivable2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutReceivableTotal2.getVisibility() == View.VISIBLE) {
                    layoutReceivableTotal2.setVisibility(View.GONE);
                    imgReceivableTotal2.setRotation(180);
                } else {
                    layoutReceivableTotal2.setVisibility(View.VISIBLE);
                    imgReceivableTotal2.setRotation(0);
                }
            }
        });

        layoutReceivable3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutReceivableTotal3.getVisibility() == View.VISIBLE) {
                    layoutReceivableTotal3.setVisibility(View.GONE);
                    imgReceivableTotal3.setRotation(180);
                } else {
                    layoutReceivableTotal3.setVisibility(View.VISIBLE);
                    imgReceivableTotal3.setRotation(0);
                }
            }
        });

    }

    /**
     * Update path: stops with a prompt when no receiver text is shown. Otherwise it posts the
     * sheet id, the header selections, the totals and the lines, which Gson serializes into a JSON
     * string under BillPartDetail.
     */
    private void setUpdateRepairOrderData(List<SubmitGoodsListBean> goodsListBeans) {
        if (StringUtils.isEmpty(tvSaleOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        // The receiver is sent both as the visible name and as mReceiverId.
        map.put("pickName", tvSaleOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvSaleOrderBusinessType.getText().toString());
        map.put("comment", etSaleOrderRemark.getText().toString().trim());
        // The card deduction and the two discount totals come from the last setBottomTotal run,
        // not from the lines directly.
        map.put("cardMoneyT", deductTotal);//卡内金额
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        map.put("BillPartDetail", new Gson().toJson(goodsListBeans));
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        mOperateSaleOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                // A successful update only closes the screen.
                finish();
            }

        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateUpdateSaleOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleOrderObserver);
    }

    /**
     * Reopen path: creates a new sheet stamped with the device's current time as yyyy-MM-dd
     * HH:mm:ss, using the customer and car fields from mBean and the same header and line values
     * as the update path.
     */
    private void setAddRepairOrderData(List<SubmitGoodsListBean> goodsListBeans) {
        if (StringUtils.isEmpty(tvSaleOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Most mBean values pass through getNullOrString; mobilePhone is sent as it is.
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        map.put("mobilePhone", mBean.getMobilePhone());
        map.put("carID", StringUtils.getNullOrString(mBean.getCarID()));
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvSaleOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvSaleOrderBusinessType.getText().toString());
        map.put("comment", etSaleOrderRemark.getText().toString().trim());
        map.put("cardMoneyT", deductTotal);//卡内金额
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        map.put("BillPartDetail", new Gson().toJson(goodsListBeans));
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        mOperateSaleOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                // The response is copied into a list item so the save dialog can open the new
                // sheet's detail screen. The manager name and VIN are set to empty strings.
                OperateWorkOrderSaleListBean.ItemsBean item = new OperateWorkOrderSaleListBean.ItemsBean();
                item.setAmountMoney(bean.getAmountMoney());
                item.setBillDate(bean.getBillDate());
                item.setBizTag(bean.getBizTag());
                item.setCarID(bean.getCarID());
                item.setCarModel(bean.getCarModel());
                item.setCode(bean.getCode());
                item.setComment(bean.getComment());
                item.setCustomerID(bean.getCustomerID());
                item.setId(bean.getId());
                item.setCustomerID(bean.getCustomerID());
                item.setCustomerName(bean.getCustomerName());
                item.setDiscountMoney(bean.getDiscountMoney());
                item.setEstimatedDeliveryTime(bean.getEstimatedDeliveryTime());
                item.setIsCheck(bean.isIsCheck());
                item.setIsDelete(bean.isIsDelete());
                item.setIsFinished(bean.isIsFinished());
                item.setIsWorker(bean.isIsWorker());
                item.setLastPayTime(bean.getLastPayTime());
                item.setManagerName("");
                item.setMobilePhone(bean.getMobilePhone());
                item.setPayState(bean.getPayState());
                item.setPickName(bean.getPickName());
                item.setPickTime(bean.getPickTime());
                item.setPlateNumber(bean.getPlateNumber());
                item.setRecvedMoney(bean.getRecvedMoney());
                item.setSheetState(bean.getSheetState());
                item.setSheetType(bean.getSheetType());
                item.setVIN("");
                setSaveDialog(item);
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
     * Line-detail popup with five linked inputs: unit price, quantity, discount amount, rate and
     * amount after discount. The rate is the percentage of the full price that is still charged.
     * Editing one input recomputes the others through the watchers below, and OK writes all of
     * them back into the line. isVipDetails marks card lines, whose discount is fixed per unit.
     */
    private void setGoodsDetails(boolean isVipDetails, int type, int index) {
        bgAlpha(0.5f);
        View inflate = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView tvPopupDetailsTitle = inflate.findViewById(R.id.tv_popup_details_title);
        LinearLayout layoutPopupDetailsCode = inflate.findViewById(R.id.layout_popup_details_code);
        TextView tvPopupDetailsCode = inflate.findViewById(R.id.tv_popup_details_code);
        TextView tvPopupDetailsName = inflate.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price = inflate.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_price = inflate.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_count = inflate.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_count = inflate.findViewById(R.id.et_popup_details_count);
        EditText et_popup_discount = inflate.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_rate = inflate.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_amount = inflate.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_businessType = inflate.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_remark = inflate.findViewById(R.id.et_popup_details_remark);
        TextView tvPopupDetailsCancel = inflate.findViewById(R.id.tv_popup_details_cancel);
        TextView tvPopupDetailsOk = inflate.findViewById(R.id.tv_popup_details_ok);
        LinearLayout et_popup_details_saleman = inflate.findViewById(R.id.layout_popup_details_salesman);
        et_popup_details_saleman.setVisibility(View.GONE);
        // Card lines lock every numeric field except quantity when type is not 0. Every call in
        // this file passes type 1, so for card lines only the quantity stays editable.
        if (isVipDetails) {
            if (type == 0) {
                //项目
                et_popup_price.setFocusable(false);
                et_popup_rate.setFocusable(false);
                et_popup_discount.setFocusable(false);
                et_popup_amount.setFocusable(false);
                et_popup_count.setFocusable(false);
            } else {
                et_popup_price.setFocusable(false);
                et_popup_rate.setFocusable(false);
                et_popup_discount.setFocusable(false);
                et_popup_amount.setFocusable(false);
                et_popup_count.setFocusable(true);
            }
        }
        // With type 1 the popup is filled from the line at index.
        if (type != 0) {
            layoutPopupDetailsCode.setVisibility(View.VISIBLE);
            tvPopupDetailsTitle.setText("商品详情");
            tvPopupDetailsCode.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getGoodsCode());
            tvPopupDetailsName.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getGoodsName());
            tv_popup_price.setText("销售单价");
            et_popup_price.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getUnitPrice());
            tv_popup_count.setText("数量");
            et_popup_count.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getSaleQty());
            et_popup_discount.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountPrice());
            et_popup_rate.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountNumber());
            et_popup_amount.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getAmount());
            tv_popup_businessType.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getBizTag());
            et_popup_remark.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getComment());

        }
        if (tv_popup_price.getText().toString().equals("0") || tv_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (tv_popup_count.getText().toString().equals("0") || tv_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        // A zero price or quantity shows the rate as 0.00. The watchers are attached after these
        // checks, so these writes trigger no recalculation.
        if (et_popup_price.getText().toString().equals("0") || et_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_count.getText().toString().equals("0") || et_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        //销售单价
        et_popup_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a user-typed change is recomputed. The guard is cleared before any write,
                // so the watcher of the written field just sets it back to true.
                if (detailsFlag) {
                    detailsFlag = false;
                    String contents = s.toString().trim();
                    // A lone "." cannot be parsed, so it is skipped and the guard restored.
                    if (contents.length() == 1 && contents.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    if (contents.contains(".")) {
                        //小数点的位置
                        int indexPoint = contents.indexOf(".");
                        //判断小数点后是否超过两位小数
                        if (contents.length() - indexPoint - 1 > 2) {
                            // Deletes the digit after the second decimal place, e.g. "12.345"
                            // becomes "12.34".
                            s.delete(indexPoint + 3, indexPoint + 4);
                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    // A price change keeps the rate: amount is price × count / 100, then
                    // after-discount is amount × rate and discount is amount × (100 − rate).
                    // Example: price 20, count 3, rate 90 gives 54.00 and 6.00.
                    double amount = (price * count) / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                    // The guard is lowered again because the previous setText's watcher has just
                    // set it back to true.
                    detailsFlag = false;
                    et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                } else {
                    detailsFlag = true;
                }

            }
        });
        //数量
        et_popup_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String contents = s.toString().trim();
                    if (contents.length() == 1 && contents.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    if (contents.contains(".")) {
                        //小数点的位置
                        int indexPoint = contents.indexOf(".");
                        //判断小数点后是否超过两位小数
                        if (contents.length() - indexPoint - 1 > 2) {
                            s.delete(indexPoint + 3, indexPoint + 4);
                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    // Card lines keep a fixed per-unit discount: discount is discountPriceOne ×
                    // count and amount is price × count − discount. Example: 2.50 per unit, count
                    // 4, price 10 gives 10.00 and 30.00.
                    if (isVipDetails && type == 1) {
                        double amount = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(index).getDiscountPriceOne()) * count;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(amount));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format((price * count) - amount));
                    } else {
                        // Other lines keep the rate, using the same formulas as the price watcher.
                        double amount = (price * count) / 100;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                        detailsFlag = false;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                    }
                } else {
                    detailsFlag = true;
                }

            }
        });
        //优惠金额
        et_popup_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String contents = s.toString().trim();
                    if (contents.length() == 1 && contents.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    if (contents.contains(".")) {
                        //小数点的位置
                        int indexPoint = contents.indexOf(".");
                        //判断小数点后是否超过两位小数
                        if (contents.length() - indexPoint - 1 > 2) {
                            s.delete(indexPoint + 3, indexPoint + 4);
                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double allMoney = price * count;
                    int comp = Double.compare(allMoney, discount);
                    // A discount above price × count is replaced by the full amount, e.g. 70 typed
                    // against 3 × 20 becomes 60.00.
                    if (comp < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(allMoney));
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // For non-card lines, amount is total − discount and rate is amount / total ×
                    // 100; e.g. total 60 with discount 6 gives 54.00 and 90.00. Card lines only
                    // get the cap.
                    if (!isVipDetails) {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(allMoney - discount));
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format(((allMoney - discount) / allMoney) * 100));
                    }
                } else {
                    detailsFlag = true;
                }

            }
        });
        //折扣
        et_popup_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String contents = s.toString().trim();
                    if (contents.length() == 1 && contents.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    if (contents.contains(".")) {
                        //小数点的位置
                        int indexPoint = contents.indexOf(".");
                        //判断小数点后是否超过两位小数
                        if (contents.length() - indexPoint - 1 > 2) {
                            s.delete(indexPoint + 3, indexPoint + 4);
                        }
                    }
                    int comp = 0;
                    comp = Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()),
                            Double.parseDouble("100.00"));
                    // A rate above 100 is replaced by "100.00" and the watcher returns. That write
                    // re-enters this watcher while the guard is false, which only restores the
                    // guard.
                    if (comp > 0) {
                        et_popup_rate.setText("100.00");
                        return;
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    if (!isVipDetails) {
                        double allMoney = price * count;
                        // For non-card lines, discount is total − total × rate / 100 and amount is
                        // total − discount. Example: total 60 at rate 90 gives 6.00 and 54.00.
                        double rateMoney = (allMoney * rate) / 100;
                        double discountMoney = allMoney - rateMoney;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(discountMoney));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(allMoney - discountMoney));
                    }
                } else {
                    detailsFlag = true;
                }

            }
        });
        //折后金额
        et_popup_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String contents = s.toString().trim();
                    if (contents.length() == 1 && contents.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    if (contents.contains(".")) {
                        //小数点的位置
                        int indexPoint = contents.indexOf(".");
                        //判断小数点后是否超过两位小数
                        if (contents.length() - indexPoint - 1 > 2) {
                            s.delete(indexPoint + 3, indexPoint + 4);
                        }
                    }
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double amountMoney = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString()) *
                            Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0" : et_popup_count.getText().toString());
                    // An amount above price × count shows a toast and resets the fields to the
                    // full amount, zero discount and rate 100.
                    if (amount > amountMoney) {
                        ToastUtils.showShort("金额不能大于销售单价*数量");
                        et_popup_amount.setText(amountMoney + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                        return;
                    }
                    // Otherwise discount is total − amount and rate is amount / total × 100; e.g.
                    // 45 out of 60 gives 15.00 and 75.00.
                    et_popup_discount.setText(new DecimalFormat("#0.00").format(amountMoney - amount));
                    detailsFlag = false;
                    et_popup_rate.setText(new DecimalFormat("#0.00").format((amount / amountMoney) * 100));
                } else {
                    detailsFlag = true;
                }

            }
        });

        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup's business-type wheel writes into the popup label; the line takes that
                // text only when OK is pressed.
                setBusinessTypeData(true, tv_popup_businessType);
            }
        });
        tvPopupDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancel leaves the line untouched; the dismiss listener restores the window
                // alpha.
                mPopupWindow.dismiss();
            }
        });
        tvPopupDetailsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The line is written only when the guard is true. Each value is read from its
                // field and stored with two decimals; empty fields count as 0.
                if (detailsFlag) {
                    detailsFlag = false;
                    double priceNum = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double countNum = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discountNum = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    double amountNum = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                    if (type != 0) {
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(priceNum));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setSaleQty(new DecimalFormat("0.00").format(countNum));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discountNum));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(amountNum));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setComment(et_popup_remark.getText().toString());
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setBizTag(tv_popup_businessType.getText().toString());
                        // isChange is lowered while the adapter rebinds and raised again by the
                        // handler below after one second. setListener reads the same flag.
                        OperateSaleAddOrderActivity.isChange = false;
                        mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                    }
                    detailsFlag = true;
                } else {
                    detailsFlag = true;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateSaleAddOrderActivity.isChange + "");
                    }
                }, 1000);
                // The totals are recomputed and the popup closed whether or not the line was
                // written.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup is 80% of the screen height and anchored at the bottom. It shares mPopupWindow
        // with the totals popup, so Cancel and OK dismiss the one created last.
        double height = ScreenUtils.getScreenHeight() * 0.8;
        mPopupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Shown after a new sheet is saved. setCancelable(false) leaves the two buttons as the way to
     * close it.
     */
    private void setSaveDialog(OperateWorkOrderSaleListBean.ItemsBean bean) {
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitleGone(false);
        messageDialog.setLogoGone(true);
        messageDialog.setCancelable(false);
        messageDialog.setMessage("保存成功");
        messageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Opening the sheet details requires the A018 permission; without it a toast
                // appears and the dialog stays open.
                if (!CheckPermission.getOperatePermission("A018")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSaleOrderDetailsActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
                messageDialog.dismiss();
                // Opening the details also finishes this screen, so Back does not return to the
                // saved form.
                finish();
            }
        });
        messageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
                // The home button clears the whole activity stack and then starts the main screen.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateSaleUpdateOrderActivity.this, OperateMainActivity.class));
            }
        });
        messageDialog.show();
    }

    /**
     * Wires every click handler, the adapter callbacks and the submit button. Most handlers first
     * check NoDoubleClickUtils.isDoubleClick and ignore rapid repeat taps.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                // Consumption history is opened by car id, with an empty customerId extra.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Both WeChat binds use mCustomerId and update the view passed in to show the
                // result.
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mCustomerId, wechat2Img);

            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mCustomerId, wechatTxt);
            }
        });
        layoutSaleOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The car details screen requires the B001 permission.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                startActivity(intent);
            }
        });
        tvSaleOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setReceiverData();
            }
        });
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                queryShopWay();
            }
        });
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvSaleOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypeData(false, tvSaleOrderBusinessType);
            }
        });
        layoutSaleOrderVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //商品
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectVIPActivity.class);
                // The card-item selector is started with type 2 and request code 0; its selection
                // comes back as result code 100.
                intent.putExtra("customerId", mCustomerId);
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 0);
            }
        });
        //商品
        saleOrderAddGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-goods screen is started without a result. Goods posted as
                // OPERATE_ADD_GOOD notices are handled in dealRxbus.
                intent = new Intent(context, OperateAddGoodsActivity.class);
                intent.putExtra("type", "operate");
                intent.putExtra("carTypeId", mBean.getCarTypeId());
                startActivity(intent);
            }
        });

        chooseGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The goods selector uses request code 0, like the other selectors;
                // activityResultOther tells them apart by result code.
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mBean.getCarID());
                startActivityForResult(intent, 0);
            }
        });

        scanGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scanner starts only after PermissionsMangerUtils grants the camera
                // permission. Request code 1 is handled separately in onActivityResult.
                new PermissionsMangerUtils(context, "camera", () -> {

                    Intent intent = new Intent(OperateSaleUpdateOrderActivity.this, CaptureActivity.class);

                    startActivityForResult(intent, 1);
                });
            }
        });

        tvSaleOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The batch salesperson picker needs at least one line.
                if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                // isAll is true, so the index 0 passed here is not used.
                setBuilderPopup(true, 1, 0, "批量选择销售人");
            }
        });

        mOperateSaleOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_builder://销售人
                        setBuilderPopup(false, 1, position, "请选择销售人员");
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        // Lines with a cardDetailID open the popup as card lines, with locked
                        // price and discount fields.
                        if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                            setGoodsDetails(true, 1, position);
                        } else {
                            setGoodsDetails(false, 1, position);
                        }
                        break;
                    case R.id.item_et_repair_order_goods_count://数量
                        double countNum = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getQty());
                        String saleCount = mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty();
                        AmountDialog amountDialogCount = new AmountDialog(OperateSaleUpdateOrderActivity.this, mOperateSaleOrderGoodsAdapter.getItem(position).getSaleQty(), 0);
                        amountDialogCount.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new quantity is stored first. The discount is reset to 0.00
                                // if it now exceeds quantity × price. The three-argument
                                // setGoodsAmountChange then recomputes amount and discount from
                                // the stored rate, e.g. price 10, quantity 5, rate 80 gives 40.00
                                // and 10.00.
                                mOperateSaleOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                int discountCompare = Double.compare(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()),
                                        Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()));
                                if (discountCompare > 0) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position,
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_repair_order_goods_price://单价
                        // Only non-card lines open the price dialog; tapping a card line's price
                        // does nothing.
                        if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                            AmountDialog amountDialogPrice = new AmountDialog(OperateSaleUpdateOrderActivity.this, mOperateSaleOrderGoodsAdapter.getItem(position).getUnitPrice());
                            amountDialogPrice.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                    int discountCompare = Double.compare(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()),
                                            Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                    Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()));
                                    if (discountCompare > 0) {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_discount://优惠
                        if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                            AmountDialog amountDialogAmount = new AmountDialog(OperateSaleUpdateOrderActivity.this, mOperateSaleOrderGoodsAdapter.getItem(position).getDiscountPrice());
                            amountDialogAmount.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    double a = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()) *
                                            Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    // The discount is capped at price × quantity, e.g. 80 against
                                    // 10 × 5 is stored as 50.00. The four-argument overload then
                                    // derives amount and rate.
                                    if (Double.parseDouble(amount) > a) {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(a));
                                    } else {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        // Removing a line requires the A060 permission; otherwise a toast appears
                        // and the line stays.
                        if (!CheckPermission.getOperatePermission("A060")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mOperateSaleOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        // The swipe menu is closed after launching the replacement selector. The
                        // position is saved for result code 400, which arrives only after this
                        // handler has finished.
                        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mOperateSaleOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                        swipeMenuLayout.resetStatus();
                        mRepairGoodsIndex = position;
                        break;
                }
            }
        });

        // The adapter's change callback is registered only if isChange is true at the moment
        // setListener runs.
        if (OperateSaleAddOrderActivity.isChange) {
            mOperateSaleOrderGoodsAdapter.setPopupChangeGoods(new OperateSaleOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int index, String price, String count, String discount) {
                    double cost1 = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double countNum1 = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    double discountNum1 = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
                    // Card lines get discount = count × per-unit discount. Other lines compare
                    // their stored discount with the stored quantity × price, read before this
                    // call updates them: if it is larger the discount becomes 0.00, otherwise it
                    // becomes the given value.
                    if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getItem(index).getCardDetailID())) {
                        double discountPrice = countNum1 * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(index).getDiscountPriceOne());
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                    } else {
                        int discountCompare = Double.compare(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountPrice()),
                                Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(index).getSaleQty()) *
                                        Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(index).getUnitPrice()));
                        if (discountCompare > 0) {
                            mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice("0.00");
                        } else {
                            mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discountNum1));
                        }
                    }
                    // The three-argument overload then rewrites price, quantity, amount and
                    // discount from the line's stored rate.
                    setGoodsAmountChange(index, price, count);
                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }

        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Submitting needs at least one line.
                if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请先选择商品");
                    return;
                }
                List<SubmitGoodsListBean> goodsInfoList = new ArrayList<>();
                for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                    SubmitGoodsListBean bean = new SubmitGoodsListBean();
                    // In edit mode lines loaded from the sheet keep their server id; other lines
                    // get a random UUID.
                    if (!isAgain && !StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                        bean.setBillPartDetailID(mOperateSaleOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
                    } else {
                        bean.setBillPartDetailID(UUID.randomUUID().toString());

                    }
                    // sortID is the adapter position, so the server receives the lines in
                    // on-screen order.
                    bean.setSortID(i);
                    bean.setSalePrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice());
                    bean.setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                    // amountMoney is the full price × quantity before discount; realMoney below
                    // carries the amount after discount.
                    double a = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                            Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                    bean.setAmountMoney(new DecimalFormat("0.00").format(a));
                    bean.setCardDetailID(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID());
                    bean.setGoodsID(mOperateSaleOrderGoodsAdapter.getData().get(i).getID());
                    bean.setGoodsCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsCode());
                    bean.setGoodsName(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsName());
                    bean.setFactoryCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getFactoryCode());
                    bean.setDiscountPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    // When StringUtils.isInfinite reports the stored rate string, "100.00" is sent
                    // in its place.
                    if (StringUtils.isInfinite(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                        bean.setDiscountNumber("100.00");
                    } else {
                        bean.setDiscountNumber(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber());
                    }
                    bean.setBizTag(mOperateSaleOrderGoodsAdapter.getData().get(i).getBizTag());
                    bean.setComment(mOperateSaleOrderGoodsAdapter.getData().get(i).getComment());
                    bean.setRealMoney(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
                    bean.setWorkIds("");
                    bean.setWorkName("");
                    bean.setCostPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getCostPrice());
                    // The picking quantity is sent as 0, and the work ids and name are sent as
                    // empty strings.
                    bean.setPickingQty(0);
                    bean.setBrand(mOperateSaleOrderGoodsAdapter.getData().get(i).getBrandName());
                    bean.setSpec(mOperateSaleOrderGoodsAdapter.getData().get(i).getSpec());
                    bean.setUnit(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnit());
                    bean.setSaleManID(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderId());
                    bean.setSaleManName(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderName());
                    goodsInfoList.add(bean);
                }
                // Reopen mode creates a new sheet; edit mode updates the loaded one.
                if (isAgain) {
                    setAddRepairOrderData(goodsInfoList);
                } else {
                    setUpdateRepairOrderData(goodsInfoList);
                }

            }
        });

        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The totals are recomputed before the popup reads them.
                setBottomTotal();
                setBottomPopup();
            }
        });
        // The keyboard listener is installed last, after all the views it touches are in use.
        setSoftKeyBoardListener();
    }

    /**
     * Discount-driven recompute: the price is stored formatted and the quantity as given. Amount
     * is price × quantity − discount and rate is amount / (price × quantity) × 100. Example: 20, 3
     * and 6 give 54.00 and 90.00. It ends by refreshing the totals.
     */
    private void setGoodsAmountChange(int index, String price, String count, String discount) {
        //销售单价
        double cost = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        //数量
        double countNum = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        //优惠
        double discountNum = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateSaleOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(cost));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setSaleQty(count);
        //总金额 = 销售单价*数量-优惠金额
        double all = cost * countNum;
        mOperateSaleOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(all - discountNum));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountNumber(new DecimalFormat("0.00").format(((all - discountNum) / all) * 100));
        setBottomTotal();
    }

    /**
     * 修改商品总金额change
     */
    private void setGoodsAmountChange(int index, String price, String count) {
        //销售单价
        double cost = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        //数量
        double countNum = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        //折扣
        String rate = mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountNumber();
        // An empty rate reads as 0, which gives amount 0.00 and the full price as discount.
        double rateNum = Double.parseDouble(StringUtils.isEmpty(rate) ? "0.00" : rate);

        mOperateSaleOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(cost));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setSaleQty(count);
        //总金额 = 销售单价*数量*折扣/100
        double all = cost * countNum;
        // Example: 10 × 5 at rate 80 gives amount 40.00 and discount 10.00. The price is stored
        // with two decimals and the quantity as given.
        double amount = (all / 100) * rateNum;
        mOperateSaleOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(all - amount));
        setBottomTotal();
    }

    /**
     * Hides the bottom order bar while the soft keyboard is up and shows it again when the
     * keyboard closes.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        //软键盘显示与隐藏的监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the scanner. The scanned text is looked up as "name" together with the
        // car type and level ids.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        String qrContent = data.getStringExtra("codedContent");
                        Map<String, Object> map = new HashMap<>();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", qrContent);
                        map.put("levelID", LevelID);
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
            }
        } else {
            // All other request codes are routed by result code alone.
            activityResultOther(resultCode, data);

        }
    }

    /**
     * Looks up goods by scanned code. A null or empty result shows a toast; otherwise the goods
     * are appended through loadData.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer =
                new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
                    @Override
                    public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> bean) {
                        if (bean == null || bean.size() == 0) {
                            ToastUtils.showShort("未查询到相关商品");
                            return;
                        }
                        loadData(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        // Failures are left entirely to BaseObserver's handling.
                        super.onFail(message);
                    }
                };
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Routes selector results: 100 is card items, 300 is selected goods, 400 is a replacement for
     * the saved line and 500 is recommendations. Other codes are ignored.
     */
    private void activityResultOther(int resultCode, Intent data) {
        switch (resultCode) {
            case 100://会员卡
                List<OperateSelectVIPBean.ListBean> vipBeanList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsVipList = new ArrayList<>();
                List<OperateProjectListBean.ItemsBean> projectVipList = new ArrayList<>();
                for (int i = 0; i < vipBeanList.size(); i++) {
                    if (vipBeanList.get(i).getFlowType() == 2) {
                        //项目
                        OperateProjectListBean.ItemsBean item = new OperateProjectListBean.ItemsBean();
                        item.setCardDetailID(vipBeanList.get(i).getCardDetailID());
                        item.setAmount(vipBeanList.get(i).getAmount());
                        item.setUnitPrice(vipBeanList.get(i).getUnitPrice());
                        item.setWorkHours(vipBeanList.get(i).getWorkHours());
                        item.setDiscountNumber(vipBeanList.get(i).getDiscountNumber());
                        item.setDiscountPrice(vipBeanList.get(i).getDiscountPrice());
                        item.setId(vipBeanList.get(i).getItemID());
                        item.setItemName(vipBeanList.get(i).getFlowName());
                        item.setName(vipBeanList.get(i).getFlowName());
                        item.setBizTag(vipBeanList.get(i).getBizTag());
                        item.setComment("");
                        item.setItemCode(vipBeanList.get(i).getFlowCode());
                        projectVipList.add(item);
                    } else {
                        // For card goods, the card's per-unit discount is multiplied by the sale
                        // quantity, and the per-unit value is kept in discountPriceOne for later
                        // quantity changes. Example: quantity 2 with 15 per unit gives 30.00.
                        OperateSelectGoodsBean.ItemsBean item = new OperateSelectGoodsBean.ItemsBean();
                        item.setCardDetailID(vipBeanList.get(i).getCardDetailID());
                        item.setAmount(vipBeanList.get(i).getAmount());
                        item.setUnitPrice(vipBeanList.get(i).getUnitPrice());
                        item.setSaleQty(vipBeanList.get(i).getSaleQty());
                        item.setDiscountNumber(vipBeanList.get(i).getDiscountNumber());
                        double a = Double.parseDouble(vipBeanList.get(i).getSaleQty()) *
                                Double.parseDouble(vipBeanList.get(i).getDiscountPrice());
                        item.setDiscountPrice(new DecimalFormat("0.00").format(a));
                        item.setDiscountPriceOne(vipBeanList.get(i).getDiscountPrice());
                        item.setID(vipBeanList.get(i).getGoodsID());
                        item.setBrandName(vipBeanList.get(i).getBrandName());
                        item.setGoodsName(vipBeanList.get(i).getFlowName());
                        item.setBizTag(vipBeanList.get(i).getBizTag());
                        item.setComment("");
                        // Qty is taken from the card item's AmountQty, separate from its SaleQty.
                        item.setQty(vipBeanList.get(i).getAmountQty());
                        item.setGoodsCode(vipBeanList.get(i).getFlowCode());
                        item.setSpec(vipBeanList.get(i).getSpec());
                        item.setFactoryCode(vipBeanList.get(i).getFactoryCode());
                        goodsVipList.add(item);
                    }
                }
                // isChange is lowered while the items are appended and raised after 1000 ms.
                OperateSaleAddOrderActivity.isChange = false;
                mOperateSaleOrderGoodsAdapter.addData(goodsVipList);
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateSaleAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 300://商品
                List<OperateSelectGoodsBean.ItemsBean> projectList = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadData(projectList);
                break;
            case 400://替换商品
                Log.e("onActivityResult: ", mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean replaceBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                // The replacement changes only the goods' identity fields. Price, quantity,
                // discount and amount stay as they were, and the comment is cleared.
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceBean.getBrandName());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceBean.getGoodsName());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceBean.getID());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceBean.getGoodsCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceBean.getFactoryCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceBean.getOEMCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceBean.getSpec());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceBean.getUnit());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceBean.getMatchCarModel());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceBean.getMatchPlateNumber());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceBean.getCategoryID());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSaleAddOrderActivity.isChange = false;
                // Only the replaced row rebinds; isChange is raised again after 500 ms.
                mOperateSaleOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateSaleAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            case 500://智能推荐
                List<OperateGoodsIntellectRecommendBean> recommendBeanList =
                        (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> intellectRecommendBeanList = new ArrayList<>();
                for (int i = 0; i < recommendBeanList.size(); i++) {
                    // Recommendations are mapped field by field; both Qty and SaleQty take the
                    // recommended sale quantity.
                    OperateSelectGoodsBean.ItemsBean item = new OperateSelectGoodsBean.ItemsBean();
                    item.setCardDetailID(recommendBeanList.get(i).getCardDetailID());
                    item.setAmount(recommendBeanList.get(i).getAmount());
                    item.setUnitPrice(recommendBeanList.get(i).getUnitPrice());
                    item.setSaleQty(recommendBeanList.get(i).getSaleQty());
                    item.setDiscountNumber(recommendBeanList.get(i).getDiscountNumber());
                    item.setDiscountPrice(recommendBeanList.get(i).getDiscountPrice());
                    item.setID(recommendBeanList.get(i).getID());
                    item.setBrandName(recommendBeanList.get(i).getBrandName());
                    item.setGoodsName(recommendBeanList.get(i).getGoodsName());
                    item.setBizTag(recommendBeanList.get(i).getBizTag());
                    item.setComment("");
                    item.setQty(recommendBeanList.get(i).getSaleQty());
                    item.setGoodsCode(recommendBeanList.get(i).getGoodsCode());
                    item.setFactoryCode(recommendBeanList.get(i).getFactoryCode());
                    intellectRecommendBeanList.add(item);
                }
                OperateSaleAddOrderActivity.isChange = false;
                mOperateSaleOrderGoodsAdapter.addData(intellectRecommendBeanList);
                Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateSaleAddOrderActivity.isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            default:
                break;
        }
    }


    /**
     * Appends goods from a selector or scan. A quantity of 0 becomes "1", and amount is price ×
     * quantity − discount. Example: price 35, quantity "0", discount 5 gives quantity 1 and amount
     * 30.00. Comments are cleared, and isChange is lowered for 500 ms around the append.
     */
    private void loadData(List<OperateSelectGoodsBean.ItemsBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            // The quantity must be parseable here; only a zero value is replaced.
            if (Double.parseDouble(bean.get(i).getSaleQty()) == 0.0) {
                bean.get(i).setSaleQty("1");
            }
            double a = Double.parseDouble(StringUtils.isEmpty(bean.get(i).getUnitPrice()) ? "0.00" : bean.get(i).getUnitPrice()) *
                    Double.parseDouble(bean.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(bean.get(i).getDiscountPrice()) ? "0.00" : bean.get(i).getDiscountPrice());
            bean.get(i).setAmount(new DecimalFormat("0.00").format(a));
            bean.get(i).setComment("");
        }
        OperateSaleAddOrderActivity.isChange = false;
        mOperateSaleOrderGoodsAdapter.addData(bean);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateSaleAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateSaleAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    //新增的商品通过Rxbus加入列表
    @Override
    protected void dealRxbus(Notice notice) {
        // OPERATE_ADD_GOOD notices compute the amount the same way as loadData, except that an
        // empty quantity counts as 0 and a zero quantity is not raised to 1.
        super.dealRxbus(notice);
        if (notice.type == NoticeCode.OPERATE_ADD_GOOD) {
            OperateSelectGoodsBean.ItemsBean goods = (OperateSelectGoodsBean.ItemsBean) notice.content;
            // Goods posted this way go to the top of the list.
            double a = Double.parseDouble(StringUtils.isEmpty(goods.getUnitPrice()) ? "0.00" : goods.getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(goods.getSaleQty()) ? "0.00" : goods.getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(goods.getDiscountPrice()) ? "0.00" : goods.getDiscountPrice());
            goods.setAmount(new DecimalFormat("0.00").format(a));
            mOperateSaleOrderGoodsAdapter.addData(0, goods);
            setBottomTotal();
        }
    }

    /**
     * 是否接收Rxbus
     */
    @Override
    protected boolean isBindRxBusHere() {
        // Returns true, which opts this screen into the RxBus notices handled by dealRxbus.
        return true;
    }
}
