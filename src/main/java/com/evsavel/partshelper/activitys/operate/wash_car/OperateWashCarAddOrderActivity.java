/*
 * Builds and submits a car-wash order for one car. Car and customer data come either from the
 * intent bean, used at once when "type" is absent, or from a details request made in onResume.
 * setCarData then copies the ids into fields and starts the balance and unsettled-order queries.
 * The adapter's data list is the one model of the order's project lines: the row dialogs, the
 * details popup, the builder popup, selection-screen results and bus notices all edit it in place.
 * After each edit setBottomTotal recomputes the money fields, which feed both the totals popup and
 * the submit map; submit turns every line into a SubmitProjectListBean and posts them as JSON with
 * the header fields.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateUnCheckListActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectAlwaysProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.adapters.OperateWashCarOrderProjectAdapter;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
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
import com.evsavel.partshelper.views.MyMessageDialog;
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

/**
 * Overrides the BaseActivity hooks getExtras, initData, setListener and dealRxbus, and reads the
 * view fields below without assigning them anywhere in this class.
 */
public class OperateWashCarAddOrderActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvRepairOrderAddProject;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderChooseProject;
    TextView tvRepairOrderAlways_project;
    RecyclerView recyclerViewProject;
    TextView tvOrderAmount;
    LinearLayout layoutOrderRight;
    LinearLayout layoutOrderLeft;
    TextView tvRepairOrderHistoryConsume;
    ImageView imgCarDetailsLogo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderNumber;
    TextView tvCarDetailsCarModel;
    ImageView imgRepairOrderShow;
    TextView tvRepairOrderShow;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderMaintainInfo;
    LinearLayout layoutRepairOrderMore;
    ImageView imgRepairOrderReceiver;
    TextView tvRepairOrderReceiver;
    ImageView imgRepairOrderBusinessType;
    TextView tvRepairOrderBusinessType;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRemark;
    TextView tvRepairOrderVip;
    LinearLayout layoutBottomOrder;
    TextView etRepairOrderAccountType;
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderShow;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    ImageView wechat2Img;
    /**
     * Holds the order's project lines; its getData() list is changed in place by every editor and
     * read by setBottomTotal and by submit, so it is the only store of line values.
     */
    private OperateWashCarOrderProjectAdapter mOperateWashCarOrderProjectAdapter;

    /**
     * Holds the launching intent after getExtras, then is overwritten by each click handler that
     * starts another screen.
     */
    private Intent intent;
    /**
     * One field is shared by the details popup, the builder popup and the totals popup, so each
     * new popup replaces the reference and the cancel or OK handlers dismiss whichever popup is
     * current.
     */
    private PopupWindow mPopupWindow;
    private SoftKeyBoardListener softKeyBoardListener;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    /**
     * Request parameters, replaced with a new HashMap by both the car-details query and submit, so
     * values from one request never leak into the other.
     */
    private Map<String, Object> map;
    TextView cardTxt;
    TextView moneyTxt;
    TextView owemoneyTxt;
    TextView desmoneyTxt;
    /**
     * Car and customer snapshot read by setCarData and by submit; it arrives in the intent, or
     * carCustomerDetailsData rebuilds it from the details response, which copies only some fields
     * and leaves the rest at the bean's defaults.
     */
    private OperateRepairOrderCarListBean mBean;
    /**
     * Stays -1 when the intent has no "type" extra; -1 means the intent bean is shown right away,
     * and any other value makes onResume fetch car details on every resume.
     */
    private int type;
    /**
     * Car id from the intent; it keys the details, history and perfect-state queries and is passed
     * to the VIP and car-details screens.
     */
    private String mCarId = "";
    /**
     * Empty until setCarData copies it from the bean; while it is empty both project-selection
     * buttons show a dialog instead of opening their screen.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    /**
     * Receiver beans returned by the last receiver request; mStrReceiverList holds their names in
     * the same order, so a wheel position indexes both lists.
     */
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    /**
     * Wheel position of the last picked receiver, used as the starting row when the wheel opens
     * again; it stays 0 when the receiver was filled in by default.
     */
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    /**
     * Business-type names behind a placeholder first entry, so wheel position 0 is never a real
     * type.
     */
    List<String> mStrBusinessTypeList = new ArrayList<>();
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    /**
     * Salesperson id written into a line when the details popup is confirmed; opening the popup
     * first loads it from that line, so an unchanged line keeps its salesperson.
     */
    private String mSaleId = "";
    /**
     * Guard shared by the details popup's text watchers: a watcher that writes another field sets
     * it to false first, so the watcher fired by that write only flips it back to true and does
     * not recompute in turn.
     */
    private boolean detailsFlag = true;
    /**
     * Fixed account categories, rebuilt on each tap with a placeholder in first place.
     */
    List<String> mStrAccountTypeList = new ArrayList<>();
    private String mAccountTypeId = "";
    private int mAccountTypeIndex = 0;
    private int mRepairGoodsIndex = 0;
    /**
     * Checked state by row position for the builder popup's left list (groups) and right grid
     * (members of the shown group); both maps are rebuilt each time the popup opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Builder tree from setBuilderData; it is null until that request succeeds, and
     * setBuilderPopup reads it without loading it again.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Builders ticked in the open builder popup, gathered across every group the user browses and
     * matched by id; the popup's dismiss handler clears it, so each opening starts from the line's
     * saved builders or from nothing.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Public and static, so other classes can read it; here it is set to false just before the
     * adapter's data is replaced or appended and set back to true by a delayed Handler task 500 or
     * 1000 ms later.
     */
    public static boolean isChange = true;

    /**
     * Money accumulators that setBottomTotal resets to zero and rebuilds from the lines; only the
     * project, project-discount, VIP-discount and VIP-deduct sums are added to in this class.
     */
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;
    private double projectReceivableTotal;
    private double goodsReceivableTotal;
    private double vipDiscountTotal;
    private double projectDiscountTotal;
    private double goodsDiscountTotal;
    /**
     * Two-decimal strings made from the sums; submit sends receivableTotal as amountMoney and
     * deductTotal as cardMoneyT, and the totals popup shows all three.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    double vipDeductTotal;
    String deductTotal = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_add_wash_car_order);
        super.onCreate(savedInstanceState);
        // Draws the content under a transparent status bar with dark icons and does not fit the
        // layout to the system windows, so the content starts at the very top of the screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .autoDarkModeEnable(true)
                .init();
        // Gives the title bar a top margin equal to the status bar height; because of the settings
        // above it would otherwise sit under the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    private String unCollectedTotal = "0.00";

    @Override
    protected void getExtras() {
        // "id" is the car id; "type" falls back to -1 when absent; "bean" is null when the extra
        // is missing, which is only read at once when type is -1.
        intent=getIntent();
        mCarId = intent.getStringExtra("id");
        type=intent.getIntExtra("type",-1);
        mBean= (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        mSubBuilderList=new ArrayList<>();
        // Mileage input goes through MoneyValueFilter; the text is later sent unchanged as both
        // milage and currentMileage.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The add-project entry is shown only when the operate permission "F012" is granted.
        tvRepairOrderAddProject.setVisibility(CheckPermission.getOperatePermission("F012")?View.VISIBLE:View.GONE);
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no lines; the adapter is filled later from selection results, card picks and
        // bus notices.
        mOperateWashCarOrderProjectAdapter=new OperateWashCarOrderProjectAdapter(R.layout.item_operate_repair_order_project,null);
        recyclerViewProject.setAdapter(mOperateWashCarOrderProjectAdapter);
        // With type -1 the intent bean is complete enough to show now; otherwise mBean stays unset
        // until the details request started in onResume returns and calls setCarData.
        if(type==-1){
            setCarData();
        }
        // These three calls are independent: business types preset the field, the empty view
        // covers an empty list, and the builder tree is cached for later builder popups.
        setBusinessTypeData();
        setEmptyLayout();
        setBuilderData();
    }
    /**
     * Loads the customer's coupon count and three balances by mCustomerId and writes them with a
     * "¥" prefix; it is started from setCarData after the customer id is set, so it repeats on
     * every reload of car data.
     */
    private void queryCustomerMoney() {
        BaseObserver baseObserver=new BaseObserver<OperateCarDetailsBean>(this,false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                cardTxt.setText("可用："+StringUtils.getNullOrStringNum(bean.getCoupon())+"张");
                moneyTxt.setText("¥"+StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥"+StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥"+StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };

        Map<String,Object> map=new HashMap<>();
        map.put("customerID",mCustomerId);
        RetrofitUtil.getInstance()
                .getApiService().queryCustomerMoney(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Asks the server for this customer's unsettled orders of sheetType "3"; a non-empty list
     * shows a dialog that either opens the unchecked-order list filtered by the same customer and
     * sheet type or just closes so the user can keep filling in the order.
     */
    private void queryUnCheckOutOrder() {
        BaseObserver baseObserver=new BaseObserver<List<OperateUnCheckObject>>(this,true) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> mList) {
                // A null or empty list means nothing is pending, and nothing is shown.
                if(mList!=null&&mList.size()>0){
                    MyMessageDialog dialog=new MyMessageDialog(context);
                    dialog.setTitle("当前客户存在未结算洗车单");
                    dialog.setMessageGone(false);
                    dialog.setYesOnclickListener("前往查看", () -> {
                        dialog.dismiss();
                        Bundle bundle=new Bundle();
                        bundle.putString("customerID",mCustomerId);
                        // The sheet type is sent as the string "3", matching the query parameter,
                        // so the list screen filters the same orders the dialog counted.
                        bundle.putString("sheetType",3+"");
                        Intent intent=new Intent(context, OperateUnCheckListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                    dialog.setNoOnclickListener("继续开单", () -> dialog.dismiss());
                    dialog.show();
                }
            }
        };

        Map<String,Object> map=new HashMap<>();
        map.put("customerID",mCustomerId);
        map.put("sheetType",3+"");
        RetrofitUtil.getInstance()
                .getApiService().queryUnCheckOutOrder(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Checks on every resume whether the car or customer record needs completing; when either
     * returned flag is true it sets isDetailsFlag and shows the prompt built by CommonUtils with
     * the car and customer ids, so the car is fetched again after the user returns.
     */
    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver perfectObserver = new BaseObserver<CartsPerfectStateObejct>(this,true
        ) {
            @Override
            public void onSuccess(CartsPerfectStateObejct cartsPerfectStateObejct) {
                if (cartsPerfectStateObejct.isPerfectCar()||cartsPerfectStateObejct.isPerfectCustomer()) {
                    isDetailsFlag=true;
                    CommonUtils.showPointDialogUpdateCar(OperateWashCarAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善",mCarId,mCustomerId);
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(perfectObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order of the two calls: the details fetch runs only when asked for or when the bean did
        // not come with the intent, while the completeness check always runs. Example: opened with
        // type -1, the first resume skips the fetch; if the check reports missing data the flag is
        // set, and the next resume reloads the car.
        if(isDetailsFlag||type!=-1){
            carCustomerDetailsData();
        }
        customerCartsPerfectState();
    }
    /**
     * Set to true before the car-details screen opens and by the incomplete-data prompt; cleared
     * when a details response arrives, so one return from those screens causes one reload.
     */
    private boolean isDetailsFlag=false;
    /**
     * Fetches the car by mCarId and replaces mBean with a new bean holding the copied car,
     * customer, phone, mileage, VIN and WeChat fields; fields not copied stay at the bean's
     * defaults and reach submit that way.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id",mCarId);
        mOperateCarDetailsObserver=new BaseObserver<OperateCarDetailsBean>(this,true) {
            @Override
            public void onSuccess(OperateCarDetailsBean mCarDetailsObj) {
                mBean=new OperateRepairOrderCarListBean();
                mBean.setCarTypeID(StringUtils.getNullOrString(mCarDetailsObj.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(mCarDetailsObj.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(mCarDetailsObj.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(mCarDetailsObj.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(mCarDetailsObj.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(mCarDetailsObj.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(mCarDetailsObj.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(mCarDetailsObj.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(mCarDetailsObj.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(mCarDetailsObj.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(mCarDetailsObj.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(mCarDetailsObj.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(mCarDetailsObj.getId()));
                mBean.setWxNickName(mCarDetailsObj.getWxNickName());
                mBean.setWxOpenID(mCarDetailsObj.getWxOpenID());
                mBean.setWxMiniV2OpenID(mCarDetailsObj.getWxMiniV2OpenID());
                // The flag is cleared before setCarData so the reload is not repeated on the next
                // resume unless something sets it again.
                isDetailsFlag=false;
                setCarData();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private void setCarData() {
        // The ids are copied before the two queries below because both read mCustomerId, and the
        // project buttons read mCarTypeId and LevelID.
        mCarTypeId=mBean.getCarTypeID();
        mCustomerId=mBean.getCustomerID();
        LevelID=mBean.getLevelID();
        queryCustomerMoney();
        queryUnCheckOutOrder();

        // The brand logo is cropped to 35 dp, and the default car icon stands in while loading, on
        // error and when the logo URL is null.
        RequestOptions requestOptions =new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(requestOptions).into(imgCarDetailsLogo);
        // A receiver already set is kept when onResume reloads the car, so a picked one stays.
        // Otherwise the bean's manager comes first. If there is none and
        // ShareUtils.getManager() is 1, the logged-in user. Otherwise the receiver is left blank,
        // and submit refuses until one is picked.
        if(!StringUtils.isEmpty(mReceiverId)){
        }else if(!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()){
            mReceiverId=StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        }else{
            if(ShareUtils.getManager()==1){
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId=StringUtils.getNullOrString(ShareUtils.getUserId());
            }else {
                tvRepairOrderReceiver.setText("");
            }
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" :mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // WeChat binding is shown only when ShareUtils.getWeixinDisabled() returns true; with no
        // open id the text reads "绑定" with the grey icon, otherwise the nickname with the normal
        // icon.
        if(ShareUtils.getWeixinDisabled()){
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID())?"绑定":mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable( StringUtils.isEmpty(mBean.getWxOpenID())?R.mipmap.icon_wechat_hui:R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        // Same rule for the second mini-program binding: grey icon when the customer has no V2
        // open id.
        if(ShareUtils.getWxMinV2()){
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID())?R.mipmap.icon_wechat_hui1:R.mipmap.icon_wechat1);
        }
        // Without permission "B008" an 11-character number keeps its first three and last four
        // characters, e.g. "13812345678" becomes "138****5678"; other lengths are shown whole or
        // as "暂无" when empty. Only the label changes, not mBean.
        if (!CheckPermission.getOperatePermission("B008")){
            //未开启查看客户手机号权限
            String mobilePhone=mBean.getMobilePhone().trim();
            if (mobilePhone.length()==11){
                mobilePhone = StringUtils.isEmpty(mobilePhone)?"暂无":mobilePhone.substring(0, 3)+"****"+mobilePhone.substring(7);
                tvRepairOrderPhone.setText(mobilePhone);
            }else{
                tvRepairOrderPhone.setText(StringUtils.isEmpty(mobilePhone)?"暂无":mobilePhone);
            }
        }
        // An empty last mileage still shows the label with an empty value before "km".
        String strMileage = !StringUtils.isEmpty(mBean.getMilage()) ?mBean.getMilage():"";
        tvRepairOrderLastMileage.setText("上次里程：" + strMileage + "km");
    }

    /**
     * Caches the builder tree for setBuilderPopup; the popup reads mBuilderListBean straight away,
     * so it has data only after this response has arrived.
     */
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver=new BaseObserver<OperateRepairOrderBuilderListBean>(this,true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean mBuilderList) {
                mBuilderListBean=mBuilderList;
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * Posts the order built from mBean, the header controls and goodsList; it stops with a dialog
     * while the receiver label is empty, since the receiver is checked by its displayed text
     * rather than by mReceiverId.
     */
    private void setAddRepairOrderData(List<SubmitProjectListBean> goodsList) {
        if(StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())){
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        // The bill date is the device's current local time, formatted on the device as yyyy-MM-dd
        // HH:mm:ss.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // When the bean's phone already contains an asterisk it is a masked copy, so the real
        // number is sent instead.
        map.put("mobilePhone", mBean.getMobilePhone().contains("*")?mBean.getMobilePhoneReal():mBean.getMobilePhone());
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString((mBean.getPlateNumber())));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", StringUtils.getNullOrString(mBean.getCarModel()));
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("nextCareMilage",StringUtils.getNullOrString(mBean.getNextCareMilage()));
        map.put("nextCareDate",StringUtils.getNullOrString(mBean.getNextCareDate()));
        map.put("insuranceExpireDate",StringUtils.getNullOrString(mBean.getInsuranceExpireDate()));
        map.put("nextAuditDate",StringUtils.getNullOrString(mBean.getNextAuditDate()));
        map.put("insuranceCompanyID",StringUtils.getNullOrString(mBean.getInsuranceCompanyID()));
        map.put("compulsoryInsuranceDate",StringUtils.getNullOrString(mBean.getCompulsoryInsuranceDate()));
        map.put("commercialInsuranceDate",StringUtils.getNullOrString(mBean.getCommercialInsuranceDate()));
        // Money is sent as two-decimal strings taken from the fields set by setBottomTotal, so
        // submit sends whatever totals the last recomputation produced.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        // The typed mileage goes out twice, as milage and as currentMileage, while formerMileage
        // carries the bean's last recorded mileage.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        map.put("formerMileage",StringUtils.getNullOrString(mBean.getMilage()));
        map.put("currentMileage",etRepairOrderIntoMileage.getText().toString());
        // The line items go out as one JSON string built by Gson from the submit beans.
        map.put("BillItemDetail", new Gson().toJson(goodsList));
        // shopWay is put in the map only when a channel was picked, so the server gets no key at
        // all otherwise.
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            map.put("shopWay",shopWayTxt.getText().toString());
        }
        map.put("accountCategory",etRepairOrderAccountType.getText().toString().trim());
        mOperateRepairOrderObserver=new BaseObserver<OperateAddRepairOrderBean>(this,true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean mAddRepairOrderBean) {
                // Maps the create response onto the list-item bean that the details screen
                // accepts; brand logo, manager name and VIN are set empty, and the work name is
                // filled from the response's work time.
                OperateWorkOrderWashCarListBean.ItemsBean itemsBean = new OperateWorkOrderWashCarListBean.ItemsBean();
                itemsBean.setAmountMoney(mAddRepairOrderBean.getAmountMoney());
                itemsBean.setBillDate(mAddRepairOrderBean.getBillDate());
                itemsBean.setBizTag(mAddRepairOrderBean.getBizTag());
                itemsBean.setBrandLogo("");
                itemsBean.setCarID(mAddRepairOrderBean.getCarID());
                itemsBean.setCarModel(mAddRepairOrderBean.getCarModel());
                itemsBean.setCode(mAddRepairOrderBean.getCode());
                itemsBean.setComment(mAddRepairOrderBean.getComment());
                itemsBean.setCustomerID(mAddRepairOrderBean.getCustomerID());
                itemsBean.setId(mAddRepairOrderBean.getId());
                itemsBean.setCustomerID(mAddRepairOrderBean.getCustomerID());
                itemsBean.setCustomerName(mAddRepairOrderBean.getCustomerName());
                itemsBean.setDiscountMoney(mAddRepairOrderBean.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(mAddRepairOrderBean.getEstimatedDeliveryTime());
                itemsBean.setIsCheck(mAddRepairOrderBean.isIsCheck());
                itemsBean.setIsDelete(mAddRepairOrderBean.isIsDelete());
                itemsBean.setIsFinished(mAddRepairOrderBean.isIsFinished());
                itemsBean.setIsWorker(mAddRepairOrderBean.isIsWorker());
                itemsBean.setLastPayTime(mAddRepairOrderBean.getLastPayTime());
                itemsBean.setManagerName("");
                itemsBean.setMobilePhone(mAddRepairOrderBean.getMobilePhone());
                itemsBean.setPayState(mAddRepairOrderBean.getPayState());
                itemsBean.setPickName(mAddRepairOrderBean.getPickName());
                itemsBean.setPickTime(mAddRepairOrderBean.getPickTime());
                itemsBean.setPlateNumber(mAddRepairOrderBean.getPlateNumber());
                itemsBean.setRecvedMoney(mAddRepairOrderBean.getRecvedMoney());
                itemsBean.setSheetState(mAddRepairOrderBean.getSheetState());
                itemsBean.setSheetType(mAddRepairOrderBean.getSheetType());
                itemsBean.setVIN("");
                itemsBean.setWorkName(mAddRepairOrderBean.getWorkTime());
                setSaveDialog(itemsBean);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryOperateAddWashCarOrder(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * Offers the account categories in a bottom wheel bound to etRepairOrderAccountType; the OK
     * listener does nothing, so what submit sends as accountCategory is simply the text that field
     * shows.
     */
    private void setAccountTypeData(){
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
        BottomWheelView wheel =new  BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        wheel.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String data,int position) {
            }
        });
    }

    /**
     * Entry-channel label; its text is the only channel value kept, since no id is stored.
     */
    TextView shopWayTxt;
    ImageView shopWayImg;

    /**
     * Fetches the entry channels on every tap, shows their names in a wheel starting at the first
     * row, and writes the picked name into shopWayTxt; an empty list shows a toast and no wheel.
     */
    private void queryShopWay() {
        BaseObserver baseObserver=new BaseObserver<List<OperateRepairOrderReceiverBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> mList) {
                List<String> mStrList = new ArrayList<>();
                if(mList.size()>0){
                    for (int i = 0; i < mList.size(); i++) {
                        mStrList.add(mList.get(i).getname());
                    }
                }
                if (mStrList.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                BottomWheelView wheelView = new BottomWheelView(OperateWashCarAddOrderActivity.this, shopWayTxt,shopWayImg, mStrList, 0);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int position) {
                        shopWayTxt.setText(data);
                    }
                });
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Fetches the receivers on every tap, so the list is never stale; the wheel opens at the last
     * picked row, and OK stores the label, id and row, where the id lookup is valid because the
     * name list was built in the same order.
     */
    private void setReceiverData() {
        mRepairOrderReceiverObserver=new BaseObserver<List<OperateRepairOrderReceiverBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> mRepairOrderReceiverList) {
                mReceiverList=mRepairOrderReceiverList;
                mStrReceiverList.clear();
                if(mReceiverList.size()>0){
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        mStrReceiverList.add(mReceiverList.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                BottomWheelView wheelView = new BottomWheelView(OperateWashCarAddOrderActivity.this, tvRepairOrderReceiver, imgRepairOrderReceiver, mStrReceiverList, mReceiverIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int position) {
                        tvRepairOrderReceiver.setText(data);
                        mReceiverId=mReceiverList.get(position).getID();
                        mReceiverIndex=position;
                        Log.e("ok: ",mReceiverId );
                    }
                });
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderReceiverObserver);
    }
    /**
     * Loads business types once for both the header and the details popup, with the placeholder
     * first; any type named exactly "洗车" is written into the header field as the default.
     */
    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver=new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> mBusinessTypeBean) {
                mBusinessTypeList=mBusinessTypeBean;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if(mBusinessTypeBean.size()>0){
                    for (int i = 0; i < mBusinessTypeBean.size(); i++) {
                        if(mBusinessTypeBean.get(i).getName().equals("洗车")){
                            tvRepairOrderBusinessType.setText("洗车");
                        }
                        mStrBusinessTypeList.add(mBusinessTypeBean.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    ToastUtils.showShort("暂无业务类型");
                    return;
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * Opens a wheel over the cached business-type names and writes the pick into the given view;
     * the list holds only what the initData request has returned so far.
     */
    private void showBusinessDialog(boolean isDetails,TextView textView) {
        BottomWheelView wheelView = new BottomWheelView(this,"业务类型", textView, mStrBusinessTypeList);
    }


    /**
     * Fetches salespeople each time and writes the picked name into the popup's label; the row
     * index and id go into mSaleIndex and mSaleId, which the details popup's OK then stores in the
     * line.
     */
    private void setSaleUsersData(TextView tvRepairSaleName) {
        mOperateSaleUsersObserver=new BaseObserver<List<OperateSaleUsersBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> mSaleUsersList) {
                mSaleList=mSaleUsersList;
                mStrSaleList.clear();
                if(mSaleUsersList.size()>0){
                    for (int i = 0; i < mSaleUsersList.size(); i++) {
                        mStrSaleList.add(mSaleUsersList.get(i).getName());
                    }
                }
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                BottomWheelView wheelView = new BottomWheelView(OperateWashCarAddOrderActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int position) {
                        tvRepairSaleName.setText(data);
                        mSaleIndex=position;
                        mSaleId=mSaleList.get(position).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance()
                .getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }


    /**
     * Opens a popup that edits one line's price, hours, discount, rate and amount; the rate is the
     * percentage of gross (price × hours) charged. type true marks a card line, and goodsType 0 is
     * the project case used here. Edits stay in the popup until OK writes them into the line.
     */
    private void setProjectGoodsDetails(boolean type, int goodsType, int position) {
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView title = (TextView) popupView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = (LinearLayout) popupView.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_code = (TextView) popupView.findViewById(R.id.tv_popup_details_code);
        TextView tv_popup_name = (TextView) popupView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price = (TextView) popupView.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_price = (EditText) popupView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_count = (TextView) popupView.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_count = (EditText) popupView.findViewById(R.id.et_popup_details_count);
        EditText et_popup_discount = (EditText) popupView.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_rate = (EditText) popupView.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_amount = (EditText) popupView.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_businessType = (TextView) popupView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_remark = (EditText) popupView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = (TextView) popupView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_sure = (TextView) popupView.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_salesman = (TextView) popupView.findViewById(R.id.tv_popup_details_salesman);

        // Card lines have every money field locked; hours stay editable only when goodsType is not
        // 0.
        if (type) {
            if (goodsType == 0) {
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
        // Fills the fields from the line and takes the line's salesperson id into mSaleId, so OK
        // keeps that salesperson unless another is picked.
        if (goodsType == 0) {
            layout_popup_code.setVisibility(View.GONE);
            title.setText("项目详情");
            tv_popup_name.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price.setText("工时单价");
            et_popup_price.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("工时");
            et_popup_count.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManName());
            mSaleId = mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManID();
        }
        if(tv_popup_price.getText().toString().equals("0")||tv_popup_price.getText().toString().equals("0.00")){
            et_popup_rate.setText("0.00");
        }
        if(tv_popup_count.getText().toString().equals("0")||tv_popup_count.getText().toString().equals("0.00")){
            et_popup_rate.setText("0.00");
        }
        // A zero price or zero hours makes the gross zero, so the rate is shown as 0.00. These
        // writes happen before any watcher is attached, so they start no recomputation.
        if(et_popup_price.getText().toString().equals("0")||et_popup_price.getText().toString().equals("0.00")){
            et_popup_rate.setText("0.00");
        }
        if(et_popup_count.getText().toString().equals("0")||et_popup_count.getText().toString().equals("0.00")){
            et_popup_rate.setText("0.00");
        }

        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });
        // Price watcher: trims input to two decimals, then sets amount = price × hours × rate /
        // 100 and discount = the remainder. Example: price 50, hours 2, rate 80 gives amount 80.00
        // and discount 20.00.
        et_popup_price.addTextChangedListener(new TextWatcher() {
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
                    String temp = s.toString().trim();
                    // A lone "." cannot be parsed yet, so the pass ends and the guard is restored.
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    // Removes one digit past the second decimal: "12.345" has the dot at index 2
                    // and three decimals, so the character at index 5 goes and "12.34" remains.
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if ((temp.length() - posDot - 1) > 2) {
                            s.delete(posDot + 3, posDot + 4);

                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_rate.getText().toString()) ? et_popup_rate.getText().toString() : "0.00");
                    double temp1 = price * count / 100;
                    double discount = temp1 * rate;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(discount));
                    // The write to the amount field set the guard back to true in its own watcher,
                    // so it is cleared again before the discount write.
                    detailsFlag = false;
                    et_popup_discount.setText(new DecimalFormat("#0.00").format((100 - rate) * temp1));
                } else {
                    detailsFlag = true;
                }
            }
        });
        // Hours watcher: both branches give amount = gross × rate / 100 and discount = gross −
        // amount, and differ only in which field is written first. Example: price 10, hours 3,
        // rate 90 gives amount 27.00 and discount 3.00.
        et_popup_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if ((temp.length() - posDot - 1) > 2) {
                            editable.delete(posDot + 3, posDot + 4);

                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_rate.getText().toString()) ? et_popup_rate.getText().toString() : "0.00");
                    double temp1 = price * count / 100;
                    if(type&&goodsType==1){
                        double temp2=price * count;
                        double temp3=rate/100;
                        temp2=temp2-temp2*temp3;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format((temp2)));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count-temp2));
                    }else{
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(temp1 * rate));
                        detailsFlag = false;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format((100 - rate) * temp1));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // Discount watcher: caps the discount at gross; for lines that are not card lines it then
        // derives amount = gross − discount and rate = amount / gross × 100. Example: gross 100,
        // discount 25 gives amount 75.00 and rate 75.00.
        et_popup_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if ((temp.length() - posDot - 1) > 2) {
                            editable.delete(posDot + 3, posDot + 4);

                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double temp1 = price * count;
                    // A discount above gross is replaced by gross, e.g. 120 typed on a gross of
                    // 100 becomes 100.00, and the value is read again so the figures below use the
                    // capped number.
                    if (Double.compare(temp1, discount) < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(temp1));
                        discount = Double.parseDouble(!StringUtils.isEmpty(et_popup_discount.getText().toString()) ? et_popup_discount.getText().toString() : "0.00");
                        // The capping write ran this watcher again and turned the guard back to
                        // true, so it is cleared before the next write.
                        detailsFlag = false;
                    }
                    if (!type) {
                        double temp2 = temp1 - discount;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(temp2));
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format(temp2 / temp1 * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // Rate watcher: a rate above 100 is written back as 100.00 and nothing else changes in
        // that pass; otherwise, for lines that are not card lines, discount = gross − gross × rate
        // / 100 and amount = the rest. Example: gross 200, rate 85 gives discount 30.00 and amount
        // 170.00.
        et_popup_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if ((temp.length() - posDot - 1) > 2) {
                            editable.delete(posDot + 3, posDot + 4);

                        }
                    }
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                    } else {
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_rate.getText().toString()) ? et_popup_rate.getText().toString() : "0.00");

                        if(!type) {
                            double temp1 = price * count;
                            double temp2 = temp1 - rate * temp1 / 100;
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(temp2));
                            detailsFlag = false;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(temp1 - temp2));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // Amount watcher: an amount above gross shows a toast and resets the line to full price,
        // no discount and rate 100; otherwise discount = gross − amount and rate = amount / gross
        // × 100. Example: gross 80, amount 60 gives discount 20.00 and rate 75.00.
        et_popup_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = editable.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if ((temp.length() - posDot - 1) > 2) {
                            editable.delete(posDot + 3, posDot + 4);

                        }
                    }
                    double realMoney=Double.parseDouble(StringUtils.isEmpty(editable.toString()) ? "0.00" : editable.toString());
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double countT = Double.parseDouble(!StringUtils.isEmpty(et_popup_count.getText().toString()) ? et_popup_count.getText().toString() : "0.00");
                    double money=price*countT;
                    if(realMoney>money){
                        ToastUtils.showShort("金额不能大于工时单价*工时");
                        // The reset amount is written as plain string concatenation, not the
                        // two-decimal format, e.g. "100.0".
                        et_popup_amount.setText(""+money);
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                    }else{
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(money-realMoney));
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format((realMoney/money)*100));
                    }
                }else{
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
                // Opens the same business-type wheel as the header, but writes the result only
                // into the popup's own field.
                showBusinessDialog(true, tv_popup_businessType);
            }
        });
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancel only dismisses the popup, so every edit made in it is dropped and the
                // line keeps its values.
                mPopupWindow.dismiss();
            }
        });
        tv_popup_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The line is written only when the guard is true, meaning no watcher pass is
                // running; all five values are stored with two decimals.
                if (detailsFlag) {
                    detailsFlag = false;
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    double realMoney = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());

                    if (goodsType == 0) {
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realMoney));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                        // isChange is lowered before the adapter is given its data again and
                        // raised one second later by the delayed task below.
                        isChange = false;
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                        Log.e("run1: ",isChange+"" );
                    }
                    detailsFlag = true;
                } else {
                    detailsFlag = true;
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",isChange+"" );
                    }
                }, 1000);

                // Totals are recomputed from the updated line before the popup closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup fills the width and 80% of the screen height from the bottom; it is focusable
        // so its text fields can receive the keyboard, and dismissing it restores the window's
        // full opacity.
        double mScreenHeight=ScreenUtils.getScreenHeight()*0.8;
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, (int) mScreenHeight);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Opens the builder chooser: groups on the left, members of the selected group in a
     * three-column grid on the right. Ticks gather in mSubBuilderList by id; OK writes them to
     * every line when isAll is true, otherwise to the line at goodsPosition. It reads the cached
     * builder tree without loading it again.
     */
    private void setBuilderPopup(boolean isAll,int goodsType,int goodsPosition,String title) {
        // With no groups the method returns before dimming the window, so nothing is left
        // half-shown.
        if(mBuilderListBean.getList().isEmpty()){
            return;
        }
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = (TextView) popupView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = (TextView) popupView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = (RecyclerView) popupView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = (RecyclerView) popupView.findViewById(R.id.recyclerView_popup_right);

        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();

        // The first group starts selected, matching the right grid, which is filled from group 0.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if(i==0){
                mBuilderLeftCheckedMap.put(i, true);
            }else{
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(title);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        OperateRepairOrderBuilderLeftAdapter leftAdapter=new  OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left,mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);

        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right,mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);

        // When editing one line, its saved builders are placed into the selection first so they
        // show as ticked; batch mode starts with nothing ticked because dismissing the popup
        // cleared the list.
        if(!isAll&&goodsType==0){
            if(mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).getBuilderList()!=null){
                if (mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).getBuilderList().size()>0) {
                    for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean=new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }
        // Ticks in the right grid are found by comparing ids with the selection, so a builder
        // stays ticked even if its position differs between lists.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if(mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())){
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        rightAdapter.setNewData(rightAdapter.getData());
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every group's mark, then marks the tapped row according to its view's
                // checked state, so at most one group is marked.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                CheckableLinearLayout linearLayout = (CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position,R.id.item_layout_operate_builder_left);
                if (linearLayout.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                // The right map is rebuilt for the tapped group from the shared selection, so
                // builders ticked in other groups stay picked while hidden.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if(mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())){
                                mBuilderRightCheckedMap.put(i, true);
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
                // Follows the tapped tile's checked state: ticking adds the adapter item, and
                // unticking removes the entry with the same id.
                CheckableLinearLayout linearLayout = (CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position,R.id.item_layout_operate_builder_right);
                if (linearLayout.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if(mSubBuilderList.size()>0){
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if(mSubBuilderList.get(i).getId().equals(rightAdapter.getItem(position).getId())){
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
                // With nothing ticked, OK just closes, and every line keeps its builders
                // unchanged.
                if(mSubBuilderList.size()==0){
                    mPopupWindow.dismiss();
                    return;
                }
                // For project lines, ids and names are joined with commas and the trailing comma
                // removed, e.g. ids "a" and "b" give "a,b". In batch mode every line gets the same
                // builder list object.
                if(isAll){
                    if(goodsType==0){
                        String builderId="";
                        String builderName="";
                        List<OperateProjectListBean.ItemsBean.Builder> builderList=new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder=new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(i).getId() + ",";
                            builderName += mSubBuilderList.get(i).getName() + ",";
                        }
                        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderList(builderList);
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderId(builderId.substring(0,builderId.length() - 1));
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderName(builderName.substring(0,builderName.length() - 1));
                        }

                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    }else {
                        String builderId="";
                        String builderName="";
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList=new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder=new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(i).getId() + ",";
                            builderName += mSubBuilderList.get(i).getName() + ",";
                        }

                    }
                }else {
                    // Single-line mode writes the joined ids, names and builder list to the line
                    // at goodsPosition only.
                    if (goodsType==0){
                        String builderId="";
                        String builderName="";
                        List<OperateProjectListBean.ItemsBean.Builder> builderList=new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder=new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(i).getId() + ",";
                            builderName += mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).setBuilderList(builderList);
                        mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).setBuilderId(builderId.substring(0,builderId.length() - 1));
                        mOperateWashCarOrderProjectAdapter.getData().get(goodsPosition).setBuilderName(builderName.substring(0,builderName.length() - 1));
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    }else {
                        String builderId="";
                        String builderName="";
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList=new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder=new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(i).getId() + ",";
                            builderName += mSubBuilderList.get(i).getName() + ",";
                        }
                    }
                }
                mPopupWindow.dismiss();
            }
        });
        // Half the screen tall, shown from the bottom. Dismissing it clears the selection, resets
        // the arrow and restores opacity, so every exit path resets the shared state.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0f);
                mSubBuilderList.clear();
                Log.e("onDismiss: ",mSubBuilderList.size()+"" );
                bgAlpha(1f);
            }
        });
    }

    /**
     * Arrow on the bottom bar; it is turned 180 degrees while the totals popup is open and reset
     * when either popup is dismissed.
     */
    ImageView imgOrderImage;
    /**
     * Shows the totals breakdown just above the bottom bar; it reads the total fields without
     * computing them, so the caller runs setBottomTotal first.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180f);
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(popupView);
        // measure(0, 0) measures without limits and yields the popup's natural width, which is
        // used to centre it over the bar.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight(); //获取测量后的高度
        int popupWidth = popupView.getMeasuredWidth(); //获取测量后的宽度

        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        // y is the bar's top on screen minus the popup height (half the screen), so the popup's
        // bottom meets the bar. Example: bar top 1800 on a 2000-pixel screen gives y = 1800 − 1000
        // = 800.
        layoutBottomOrder.getLocationOnScreen(location);
        //在控件上方显示
        mPopupWindow.showAtLocation(layoutBottomOrder,
                Gravity.NO_GRAVITY,
                (location[0] + layoutBottomOrder.getWidth() / 2) - popupWidth / 2,
                location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0f);
                bgAlpha(1f);
            }
        });
    }
    /**
     * Dims the whole activity window (0.5 while a popup is open, 1 to restore) through its layout
     * attributes.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void setBottomTotal() {
        receivableTotal = "0.00";
        projectReceivableTotal=0.00;
        goodsReceivableTotal=0.00;
        surchargeReceivableTotal = 0.00;
        surchargeReceivableCostTotal=0.00;
        discountTotal = "0.00";
        projectDiscountTotal=0.00;
        goodsDiscountTotal=0.00;
        vipDiscountTotal=0.00;
        deductTotal = "0.00";
        vipDeductTotal = 0.00;

        for (int i = 0; i <mOperateWashCarOrderProjectAdapter.getData().size() ; i++) {
            if(!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID())){
                //使用次卡
                vipDiscountTotal+=Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal+=Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
            }else{
                projectDiscountTotal+=Double.parseDouble(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice())?"0.00":mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Receivable uses the raw price × hours, not the stored amount, so discounts are
            // subtracted only once, in the unpaid figure.
            projectReceivableTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice())*Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
        }

        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal+goodsReceivableTotal+surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal+goodsDiscountTotal+vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        unCollectedTotal=new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal)-Double.parseDouble(discountTotal)-Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
        // Calling setEmptyLayout here attaches the empty view again once the last line has been
        // deleted.
        setEmptyLayout();
    }

    /**
     * Fills the popup's three collapsible sections (receivable, discount and card deduction) from
     * the total fields; the goods and surcharge rows are hidden.
     */
    private void setBottomDetails(View popupView) {
        LinearLayout layout_popup_receivable_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = (TextView) popupView.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = (ImageView) popupView.findViewById(R.id.img_popup_receivable_total);
        //项目合计
        TextView tv_popup_project_total=(TextView) popupView.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        //物品合计
        LinearLayout layout_popup_goods_total=(LinearLayout) popupView.findViewById(R.id.layout_popup_goods_total);
        layout_popup_goods_total.setVisibility(View.GONE);
        TextView tv_popup_goods_total=(TextView) popupView.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        //附加费合计
        LinearLayout layout_popup_surcharge_total=(LinearLayout) popupView.findViewById(R.id.layout_popup_surcharge_total);
        layout_popup_surcharge_total.setVisibility(View.GONE);
        TextView tv_popup_surcharge_total=(TextView) popupView.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layout_popup_discount_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = (ImageView) popupView.findViewById(R.id.img_popup_discount_total);
        //项目合计
        TextView tv_popup_project_discount_total=(TextView) popupView.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        //物品合计
        LinearLayout layout_popup_goods_discount_total=(LinearLayout) popupView.findViewById(R.id.layout_popup_goods_discount_total);
        layout_popup_goods_discount_total.setVisibility(View.GONE);
        TextView tv_popup_goods_discount_total=(TextView) popupView.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        //VIP合计
        TextView tv_popup_vip_discount_total=(TextView) popupView.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layout_popup_deduct_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = (TextView) popupView.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = (ImageView) popupView.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = (TextView) popupView.findViewById(R.id.tv_popup_vip_deduct_total);
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);
        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each header toggles its detail block; the arrow sits at 180 degrees when
                // collapsed and at 0 when expanded.
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180f);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0f);

                }
            }
        });
        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180f);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0f);

                }
            }
        });
        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180f);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0f);

                }
            }
        });
    }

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
                // History is opened for the car with an empty customer id.
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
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
                // Both WeChat bindings are handed to WechatBindUtils with the customer id and the
                // view it should update.
                new WechatBindUtils(context).wechatCodeV2(mCustomerId,wechat2Img);
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new WechatBindUtils(context).wechatCode(mCustomerId,wechatTxt);
            }
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opening car details needs permission "B001"; the flag is set before leaving so
                // onResume reloads the possibly edited car.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                isDetailsFlag=true;
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Shows or hides the extra header fields and swaps the label and arrow to match.
                if(layoutRepairOrderMore.getVisibility()==View.VISIBLE){
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180f);
                    tvRepairOrderShow.setText("展开更多");
                }else{
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0f);
                    tvRepairOrderShow.setText("收起");

                }

            }
        });
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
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
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showBusinessDialog(false,tvRepairOrderBusinessType);
            }
        });
        tvRepairOrderVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the card picker for the current customer and car; its picks come back in
                // onActivityResult under resultCode 100.
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateSelectVIPActivity.class);
                intent.putExtra("customerId",mCustomerId);
                intent.putExtra("carId",mCarId);
                intent.putExtra("type",1);
                startActivityForResult(intent, 0);
            }
        });
        // Opens the add-project screen with the bean's car type; this entry has no double-click
        // guard.
        tvRepairOrderAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("carTypeId",mBean.getCarTypeID());
                intent=new Intent(context,AddProjectActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvRepairOrderChooseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Selecting a project needs the car type; results come back under resultCode 200.
                if (!StringUtils.isEmpty(mCarTypeId)) {
                    intent = new Intent(OperateWashCarAddOrderActivity.this, OperateSelectProjectActivity.class);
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!StringUtils.isEmpty(mCarTypeId)) {
                    intent = new Intent(OperateWashCarAddOrderActivity.this, OperateSelectAlwaysProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });

        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Batch builder assignment needs at least one line.
                if(mOperateWashCarOrderProjectAdapter.getData().size()==0){
                    showTextDialog("请选择项目");
                    return;
                }
                setBuilderPopup(true,0,0,"批量选择施工人");
            }
        });

        mOperateWashCarOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_et_repair_order_project_discount:
                        // Row edits open only for lines without a card detail id; card lines keep
                        // the values that came from the card.
                        if(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())){
                            AmountDialog discountDialog=new AmountDialog(OperateWashCarAddOrderActivity.this,mOperateWashCarOrderProjectAdapter.getItem(position).getDiscountPrice());
                            discountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String data) {
                                    double money=Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())*Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    // A discount above price × hours is capped at that gross.
                                    // Example: price 30, hours 2, input 80 gives 60.00; the
                                    // four-argument recompute then sets amount 0.00 and rate 0.00.
                                    if(Double.parseDouble(data)>money){
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(money));
                                    }else{
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(data);
                                    }
                                    setProjectAmountChange(position,mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours(),mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_price:
                        if(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())){
                            AmountDialog priceDialog=new AmountDialog(OperateWashCarAddOrderActivity.this,mOperateWashCarOrderProjectAdapter.getItem(position).getUnitPrice());
                            priceDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String data) {
                                    // After a price change the three-argument recompute keeps the
                                    // stored rate and derives amount and discount from it.
                                    // Example: rate 90, new price 50, hours 2 give amount 90.00
                                    // and discount 10.00.
                                    mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(data);
                                    if(Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice())>Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours())*Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())){
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position,mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        if(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            AmountDialog countDialog=new AmountDialog(OperateWashCarAddOrderActivity.this,mOperateWashCarOrderProjectAdapter.getItem(position).getWorkHours(),0);
                            countDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String data) {
                                    // Same rule as the price edit, with the new hour count in
                                    // place of the new price.
                                    mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(data);
                                    if(Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice())>Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours())*Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())){
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position,mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // Removes the line, then recomputes the totals, which also brings back the
                        // empty view when the list is now empty.
                        mOperateWashCarOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        // Single-line builder chooser for the tapped row.
                        setBuilderPopup(false,0,position,"请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        // The card flag decides which fields the details popup locks.
                        if(!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())){
                            setProjectGoodsDetails(true,0,position);
                        }else{
                            setProjectGoodsDetails(false,0,position);
                        }
                        break;
                }
            }
        });

        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                    // One submit bean per line, in list order with sortID equal to the index;
                    // amountMoney is the gross price × hours, and realMoney is the line's stored
                    // amount.
                    List<SubmitProjectListBean> goodsDataList = new ArrayList<>();
                    if (mOperateWashCarOrderProjectAdapter.getData().size() > 0) {
                        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                            SubmitProjectListBean goodsListBean = new SubmitProjectListBean();
                            goodsListBean.setSortID(i);
                            goodsListBean.setSalePrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice());
                            goodsListBean.setSaleQty(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                            double money = Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                            goodsListBean.setAmountMoney(new DecimalFormat("0.00").format(money));
                            goodsListBean.setCardDetailID(mOperateWashCarOrderProjectAdapter.getData().get(i)
                                    .getCardDetailID());
                            goodsListBean.setItemID(mOperateWashCarOrderProjectAdapter.getData().get(i).getId());
                            goodsListBean.setItemCode(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemCode());
                            goodsListBean.setItemName(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemName());
                            goodsListBean.setDiscountPrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                            // When StringUtils.isInfinite reports the stored rate as infinite,
                            // "100.00" is sent in its place.
                            if(StringUtils.isInfinite(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber())){
                                goodsListBean.setDiscountNumber("100.00");
                            }else{
                                goodsListBean.setDiscountNumber(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber());
                            }
                            goodsListBean.setBizTag(mOperateWashCarOrderProjectAdapter.getData().get(i).getBizTag());
                            goodsListBean.setComment(mOperateWashCarOrderProjectAdapter.getData().get(i).getComment());
                            goodsListBean.setRealMoney(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
                            goodsListBean.setWorkIds(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderId());
                            goodsListBean.setWorkName(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderName());
                            goodsListBean.setSaleManID(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManID());
                            goodsListBean.setSaleManName(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManName());
                            goodsDataList.add(goodsListBean);
                        }
                    }
                    setAddRepairOrderData(goodsDataList);
            }
        });

        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Totals are recomputed before the popup opens because setBottomPopup only reads
                // the fields.
                setBottomTotal();
                setBottomPopup();
            }
        });

        // Registered last so the bottom bar hides while the keyboard is up.
        setSoftKeyBoardListener();
    }

    /**
     * Recomputes a line from a fixed discount: price and hours are stored with two decimals,
     * amount = gross − discount and rate = amount / gross × 100. Example: 30 × 2 with discount 15
     * gives amount 45.00 and rate 75.00.
     */
    private void setProjectAmountChange(int position,String unitPrice,String count,String discount) {
        double unitPrice2=Double.parseDouble(StringUtils.isEmpty(unitPrice)?"0.00":unitPrice);
        double count2=Double.parseDouble(StringUtils.isEmpty(count)?"0.00":count);
        double discount2=Double.parseDouble(StringUtils.isEmpty(discount)?"0.00":discount);
        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice2));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count2));
        double temp1 = unitPrice2 * count2;
        double temp2 = temp1 - discount2;
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(temp2));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((temp2/temp1)*100));
        setBottomTotal();
    }

    /**
     * Recomputes a line from its stored rate: amount = gross × rate / 100 and discount = gross −
     * amount, so a discount set just before is replaced. Example: 40 × 1 at rate 50 gives amount
     * 20.00 and discount 20.00.
     */
    private void setProjectAmountChange(int position,String unitPrice,String count){
        double unitPrice2=Double.parseDouble(StringUtils.isEmpty(unitPrice)?"0.00":unitPrice);
        double count2=Double.parseDouble(StringUtils.isEmpty(count)?"0.00":count);
        double rate2=Double.parseDouble(StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber())?"0.00":mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber());
        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice2));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count2));
        double temp1 = unitPrice2 * count2;
        double temp2 = temp1 / 100 * rate2;
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(temp2));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(temp1-temp2));
        setBottomTotal();
    }

    /**
     * Shows a year-to-second picker that writes the choice into textView as yyyy-MM-dd HH:mm:ss,
     * and turns imageView back to 0 degrees when the picker closes.
     */
    private void setTime(TextView textView, ImageView imageView) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//弹出的时间选择控件是否是对话框形式
                .build();
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imageView.setRotation(0f);
            }
        });
    }

    /**
     * Hides the bottom total bar while the soft keyboard is shown and restores it when the
     * keyboard hides.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(OperateWashCarAddOrderActivity.this);
        //设置键盘监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软件盘弹起后
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //软件盘关闭后
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * When the line list is empty, sets the adapter's data again and attaches an empty view whose
     * add button opens project selection with the current car type and level.
     */
    private void setEmptyLayout() {
        View emptyProjectView= LinearLayout.inflate(this,R.layout.opreate_repair_order_empty_layout,null);
        TextView tvEmptyProjectText = emptyProjectView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyProjectAdd = emptyProjectView.findViewById(R.id.tv_empty_repair_order_add);
        View emptyGoodsView= LinearLayout.inflate(this,R.layout.opreate_repair_order_empty_layout,null);
        TextView tvEmptyGoodsText = emptyGoodsView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyGoodsAdd = emptyGoodsView.findViewById(R.id.tv_empty_repair_order_add);
        View emptySurchargesView= LinearLayout.inflate(this,R.layout.opreate_repair_order_empty_layout,null);
        TextView tvEmptySurchargesText = emptySurchargesView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptySurchargesAdd = emptySurchargesView.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateWashCarOrderProjectAdapter.getData().size() == 0) {
            mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
            tvEmptyProjectText.setText("暂未添加项目");
            mOperateWashCarOrderProjectAdapter.setEmptyView(emptyProjectView);
        }
        tvEmptyProjectAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is chosen by resultCode alone: 200 brings projects and 100 brings card picks;
        // both expect a non-null data intent.
        if (resultCode == 200) {
            List<OperateProjectListBean.ItemsBean> mList = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
            // Each new project's amount is worked out as price × hours − discount, with empty
            // values counted as 0, e.g. 40 × 1.5 − 10 = 50.00, and its comment is cleared before
            // the lines are appended.
            for (int i = 0; i < mList.size(); i++) {
                double temp1 = (StringUtils.isEmpty(mList.get(i).getUnitPrice()) ? 0 : Double.parseDouble(mList.get(i).getUnitPrice())) * (StringUtils.isEmpty(mList.get(i).getWorkHours()) ? 0 : Double.parseDouble(mList.get(i).getWorkHours()))
                        - (StringUtils.isEmpty(mList.get(i).getDiscountPrice()) ? 0 : Double.parseDouble(mList.get(i).getDiscountPrice()));
                mList.get(i).setAmount(new DecimalFormat("0.00").format(temp1));
                mList.get(i).setComment("");
            }
            isChange = false;
            mOperateWashCarOrderProjectAdapter.addData(mList);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isChange = true;
                    Log.e("run2: ",isChange+"" );
                }
            }, 500);

            setBottomTotal();
        }
        if(resultCode==100){
            List<OperateSelectVIPBean.ListBean> mList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
            List<OperateProjectListBean.ItemsBean> mItemList=new ArrayList<>();
            List<OperateSelectGoodsBean.ItemsBean> mGoodList=new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                // Card picks with flowType 2 become project lines that carry the card detail id,
                // amount and discount as sent by the picker; only these are appended to the
                // adapter.
                if(mList.get(i).getFlowType()==2){
                    //项目
                    OperateProjectListBean.ItemsBean itemsBean=new OperateProjectListBean.ItemsBean();
                    itemsBean.setCardDetailID(mList.get(i).getCardDetailID());
                    itemsBean.setAmount(mList.get(i).getAmount());
                    itemsBean.setUnitPrice(mList.get(i).getUnitPrice());
                    itemsBean.setWorkHours(mList.get(i).getWorkHours());
                    itemsBean.setDiscountNumber(mList.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(mList.get(i).getDiscountPrice());
                    itemsBean.setId(mList.get(i).getItemID());
                    itemsBean.setItemName(mList.get(i).getFlowName());
                    itemsBean.setName(mList.get(i).getFlowName());
                    itemsBean.setBizTag(mList.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setItemCode(mList.get(i).getFlowCode());
                    mItemList.add(itemsBean);
                }else{
                    //物料
                    OperateSelectGoodsBean.ItemsBean goodsBean=new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(mList.get(i).getCardDetailID());
                    goodsBean.setAmount(mList.get(i).getAmount());
                    goodsBean.setUnitPrice(mList.get(i).getUnitPrice());
                    goodsBean.setSaleQty(mList.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(mList.get(i).getDiscountNumber());
                    goodsBean.setDiscountPrice(mList.get(i).getDiscountPrice());
                    goodsBean.setID(mList.get(i).getGoodsID());
                    goodsBean.setBrandName(mList.get(i).getBrandName());
                    goodsBean.setGoodsName(mList.get(i).getFlowName());
                    goodsBean.setBizTag(mList.get(i).getBizTag());
                    goodsBean.setComment("");
                    goodsBean.setQty(mList.get(i).getAmountQty());
                    goodsBean.setGoodsCode(mList.get(i).getFlowCode());
                    goodsBean.setSpec(mList.get(i).getSpec());
                    mGoodList.add(goodsBean);
                }
            }
            isChange = false;
            mOperateWashCarOrderProjectAdapter.addData(mItemList);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isChange = true;
                    Log.e("run2: ",isChange+"" );
                }
            }, 1000);

            setBottomTotal();
        }
    }

    /**
     * Success dialog that cannot be cancelled. "单据详情" needs permission "A028": without it a toast
     * appears and the dialog stays; with it the details screen opens and this screen finishes. The
     * other button finishes every activity and starts the main screen.
     */
    private void setSaveDialog(OperateWorkOrderWashCarListBean.ItemsBean itemsBean) {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("保存成功");
        dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (!CheckPermission.getOperatePermission("A028")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(OperateWashCarAddOrderActivity.this, OperateWashCarOrderDetailsActivity.class);
                intent.putExtra("data",itemsBean);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                ActivityUtils.finishAllActivities();
                Intent intent = new Intent(OperateWashCarAddOrderActivity.this, OperateMainActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only if registered, so destroying the screen never fails on an
        // unregistered subscriber.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(mOperateRepairOrderBuilderObserver!=null){
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // This notice carries one project item, which is inserted at the top of the list before
        // the totals are recomputed.
        if (notice.type == NoticeCode.OPERATE_ADD_PROJECT) {
            OperateProjectListBean.ItemsBean bean= (OperateProjectListBean.ItemsBean) notice.content;
            mOperateWashCarOrderProjectAdapter.addData(0,bean);
            setBottomTotal();
        }
    }
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
