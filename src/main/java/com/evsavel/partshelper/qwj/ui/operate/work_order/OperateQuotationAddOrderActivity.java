/*
 * Builds a new repair quotation sheet for one car, or edits a saved one, and submits it as a
 * single request map. The screen is in edit mode when orderId is set; otherwise it loads the car
 * and customer by carId. Three lists (labour items, goods and surcharges) are filled from
 * selection screens, barcode and VIN scans, EventBus and RxBus messages, and saved sheet data.
 * Most list changes end in setBottomTotal, which recomputes receivable, discount, card-deduction
 * and outstanding totals from the adapters' rows. Presenter results return through
 * loadData(Object, String), keyed by a mark string. Several popups share the single mPopupWindow
 * field. Photos are compressed into files and uploaded before the sheet is saved.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.TimeUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.permission.InvokeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import android.view.ViewGroup;
import com.evsavel.partshelper.adapters.OperatePopupSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.Set;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import android.view.WindowManager;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import android.widget.AdapterView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.VinInputDialog;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderServicePackageActivity;
import com.evsavel.partshelper.activitys.operate.repair.UpKeepExcelActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.text.ParseException;
import java.util.Calendar;
import java.util.UUID;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import android.os.Environment;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import java.io.File;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * TakeResultListener and InvokeListener tie the activity to the TakePhoto helper: capture results
 * arrive in takeSuccess/takeFail/takeCancel, and permission checks for its calls go through
 * invoke.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter>
        implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    MyTitleBar titleBar;
    TextView tvRepairOrderName;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderPerfectInfo;
    ImageView imgCarDetailsLogo;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderMaintainInfo;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutRepairOrderCarInfo;
    EditText etRepairOrderVin;
    LinearLayout layoutRepairOrderVinScan;
    ImageView imgRepairOrderVinScan;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderOil;
    ImageView imgRepairOrderOil;
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderMore;
    TextView tvRepairOrderBusinessType;
    ImageView imgRepairOrderBusinessType;
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderLastMileage;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairPropose;
    TextView tvRepairOrderShow;
    ImageView imgRepairOrderShow;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewGoods;
    RecyclerView recyclerViewSurcharge;
    TextView tvOrderAmount;
    TextView tvRepairOrderReceiver;
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderReceiveTime;
    EditText etRepairOrderRemark;
    ImageView imgOrderImage;
    MyGridView quotationView;
    TextView orderTypeTxt;
    TextView moneyTxt;
    /**
     * Although named like an input, this is a TextView. Its text comes from the account-type wheel
     * opened by setAccountTypeData, and it is sent trimmed as accountCategory.
     */
    TextView etRepairOrderAccountType;
    ImageView imgRepairOrderAccountType;//账户选择
    TextView scanGoodsTxt;  //扫商品
    /**
     * Sales-channel arrow. The channel text beside it is filled from the "shopWay" presenter
     * result, or from a saved sheet in edit mode.
     */
    ImageView shopWayImg;
    /**
     * Its text is sent as shopWay only when it is non-empty. When it is empty, the key is left out
     * of the request map.
     */
    TextView shopWayTxt;
    /**
     * Filled only by the "money" presenter result, from the customer's StayInMoney value.
     */
    TextView owemoneyTxt;//欠款总额
    TextView desmoneyTxt;
    LinearLayout wechatLayout; //微信支付
    ImageView wechat2Img;
    TextView wechatTxt;
    /**
     * Bottom bar with the totals and submit areas. It is hidden while the soft keyboard is up, and
     * the totals popup is positioned above it.
     */
    LinearLayout bottomLayout;
    /**
     * Grid of quick actions built by intiButton. Clicks are dispatched by each item's display
     * name.
     */
    RecyclerView buttonList;
    /**
     * Grid adapter over the same files list that the submit step uploads. Callers change files
     * first and then call update(files) so the grid redraws.
     */
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    /**
     * Shows the customer's available coupon count from the "money" result.
     */
    TextView cardTxt;

    /**
     * True until the VIN field's first afterTextChanged. That first change, usually setCarData
     * filling the stored VIN, does not start a model lookup; later 17-character values do.
     */
    private boolean isFirst = true;

    /**
     * Car id from the "id" extra. In new mode it keys the car-details request, and it is passed to
     * the card-selection screen.
     */
    private String carId;
    /**
     * Saved sheet id. Null or empty means a new quotation. Otherwise the screen edits that sheet,
     * and submission calls quotationOrderUpdate with sheetID instead of quotationOrderAdd.
     */
    private String orderId;
    /**
     * May arrive as an extra, but setCarData overwrites it with carBean's customer id before the
     * balance query runs.
     */
    private String customerId;

    /**
     * Shared by every screen launch in this class; each launch builds a fresh Intent into it
     * before starting.
     */
    private Intent intent;
    /**
     * Request map used only by the VIN-to-model lookup in setMoreCarModelData.
     */
    private Map<String, Object> mMap;

    private String carColor;// 汽车颜色
    /**
     * Car type id. It stays empty until car data loads, and chooseProject refuses to open the
     * project picker while it is empty.
     */
    private String mCarTypeId = "";
    private String LevelID = "";

    /*收款人*/
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    /**
     * Id sent as pickNameID. It is set from the car or sheet, then the car's manager or the
     * current manager user in new mode, and finally from the receiver wheel at the same index as
     * the chosen name.
     */
    private String mReceiverId = "";
    /**
     * Set just before the detail popup asks for business types. The "bustype" result then writes
     * into the popup's field instead of the form's field, and the flag is cleared after that wheel
     * is shown.
     */
    private boolean isPopup;
    private int mReceiverIndex = 0;
    /*业务类型*/
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /**
     * Chosen business-type id. The wheel list starts with a placeholder, so wheel index k maps to
     * mBusinessTypeList entry k-1, and index 0 maps to "".
     */
    private String mBusinessTypeId = "";
    private int mBusinessTypeIndex = 0;
    /*服务顾问*/
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Last index picked in the salesperson wheel. The next wheel opens on it.
     */
    private int mSaleIndex = 0;
    /**
     * Salesperson id shared with the detail popup. Opening the popup loads it from the row, the
     * wheel may change it, and OK writes it back into the row.
     */
    private String mSaleId = "";

    /**
     * Outsourcing supplier for the project detail popup. It is loaded from the row, replaced by
     * result code 4, and set to null on OK when outsourcing is unchecked.
     */
    private String supplierId = null;
    // 标识解决冲突
    private boolean detailsFlag = true;
    //项目
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    //商品
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /**
     * Goods row being replaced. It is set when the replacement screen opens, and result code 400
     * writes the chosen goods into this index.
     */
    private int mRepairGoodsIndex = 0;
    //附加
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * Gross total as a two-decimal string (labour hours×price + goods qty×price + surcharges). It
     * is sent as amountMoney.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    /**
     * Card deduction as a two-decimal string: the summed amounts of rows that carry a card detail
     * id.
     */
    String deductTotal = "0.00";// 会员卡抵扣
    /**
     * Outstanding amount: receivable minus discount minus deduction. setBottomTotal shows it in
     * tvOrderAmount.
     */
    private String unCollectedTotal = "0.00";

    private String safetyComp;//交强险
    private String safetyGroupId = null;
    private String nextInsuranDate;
    private String nextMidldDate;
    private String nextMidld;
    private int safetyGroupIndex = 0;

    /**
     * One window field shared by the detail, oil, surcharge, builder and totals popups. Each open
     * replaces the reference, and the buttons inside dismiss whichever popup is current.
     */
    private PopupWindow mPopupWindow;
    private MyBottomPopup myBottomPopup;
    private View popup_view;
    /**
     * Kept as a field so the "bustype" presenter result can write into the open detail popup.
     */
    private TextView tv_popup_businessType;
    /**
     * Kept as a field so result code 4 can write the chosen supplier's name into the open detail
     * popup.
     */
    private TextView tv_popup_supplier;
    /**
     * Craft categories for the builder popup. The popup reads the first category's sub items as
     * the default right-hand list.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Crafts ticked in the builder popup. It is seeded from the row being edited and cleared when
     * the popup is dismissed, so each opening starts from the row's own picks.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Position-to-checked map for the right-hand list of the current category. It is rebuilt each
     * time a category is chosen.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /*记录左边点击的位置*/
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private boolean isFirstPop = true;
    private String gankDate;
    private String compEndDate;
    private String yearPassDay;
    /**
     * Set when the car details screen opens. onResume then reloads car or sheet data once and
     * clears it.
     */
    private boolean isDetailsFlag = false;
    private CompressConfig compressConfig;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private Uri imageUri;
    /**
     * Compressed picture files shown in the grid and uploaded on submit. A grid position equal to
     * its size is the add button.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * Labels for the photo-source chooser. Their order must match the position cases in
     * showPopupWindow: 0 takes a photo, 1 opens the album.
     */
    private List<String> list = new ArrayList<>();
    /**
     * This and the following double totals are reset to zero and summed again on every
     * setBottomTotal. setBottomDetails and the submit map read their last values.
     */
    private double projectReceivableTotal;//项目应收
    private double goodsReceivableTotal;//选择商品应收
    private double surchargeReceivableTotal;//车旅费 临时费 追加应收
    private double surchargeReceivableCostTotal;
    private double goodsDiscountTotal;      //选择商品折扣额
    private double projectDiscountTotal; //项目折扣额
    double vipDeductTotal;
    private double vipDiscountTotal;
    /**
     * Saved sheet from the "orderDetail" result. loadData() rebuilds the three lists from it.
     */
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;
    /**
     * Car and customer data used by most handlers, so the car or sheet must be loaded before they
     * run. In edit mode it is the same object as workOrderDetailsBean; in new mode loadCarData
     * builds it from the car details.
     */
    private OperateRepairDetailsOrderBean carBean = null;
    /**
     * Adapter for the quick-action grid filled in intiButton.
     */
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private String currentCompName = "";
    /**
     * Destroyed in onDestroy when non-null.
     */
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private ArrayList<String> mPackIdList;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * The layout is set before super.onCreate runs. The saved state is then handed to the
     * TakePhoto helper, which pairs with onSaveInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_quotation_order);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The activity is passed both as context and as the view callback, so every presenter
        // result comes back through loadData with a mark string.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Every key read below is optional; a missing key leaves the field at its default.
        super.getBundleExtras(extras);
        getIntent();

        if (extras.containsKey("id")) {
            carId = getIntent().getStringExtra("id");
        }
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("customerId")) {
            customerId = extras.getString("customerId");
        }
        if (extras.containsKey("mBean")) {
            carBean = (OperateRepairDetailsOrderBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is made transparent and windows do not fit it, so the title bar is pushed
        // down by the status bar height to stay visible.
        LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        LayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(LayoutParams);


        orderTypeTxt.setText("实际应收");

        // Mileage typing is limited by the same MoneyValueFilter used for amount fields in the
        // detail popup.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // All three adapters start with null data. Later loads use setNewData or addData.
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        mOperateRepairOrderProjectAdapter.setShowBuilder(false);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        mOperateRepairOrderGoodsAdapter.setShowBuilder(false);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);

        // New quotation. Receive time is now, and expected delivery is now plus 3,600,000 ms, one
        // hour later; for example 09:15:00 gives 10:15:00.
        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增报价单");
            //接车时间
            tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            //预计交车时间
            long nowDate = TimeUtils.getNowMills() + (60 * 60 * 1000);
            tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(nowDate), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

            // New mode requests the car by carId. The result arrives as the "detail" mark and
            // fills carBean through loadCarData.
            Map<String, Object> map = new HashMap<>();
            map.put("id", carId);
            mvpPresenter.carCustomerDetailsData(map);
            setEmptyLayout();
        } else {
            // Edit mode loads the saved sheet. The result arrives as "orderDetail".
            titleBar.setTitle("编辑报价单");
            setOrderDetailsData();
        }

        list.add("拍照");
        list.add("从相册选择");
        // Adapter over files. setLuBan, takeSuccess and the delete callback keep it in step with
        // the list.
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files, 10);
        quotationView.setAdapter(imageAdapter);

        //快捷开单订单数据
        intiButton();
    }

    // 新增快捷开单订单数据
    private void intiButton() {
        // Builds the quick-action grid. "选择项目" and "选择商品" appear only when their operate
        // permissions are granted; the other four always show.
        ArrayList<BindBankCardInfoItemBean> data = new ArrayList<>();
        data.add(new BindBankCardInfoItemBean("项目", "1", R.mipmap.order_icon_recmd));
        if (CheckPermission.getOperatePermission("A012")) {
            data.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        if (CheckPermission.getOperatePermission("A015")) {
            data.add(new BindBankCardInfoItemBean("选择商品", "0"));
        }
        data.add(new BindBankCardInfoItemBean("服务套餐", "1"));
        data.add(new BindBankCardInfoItemBean("会员卡", "1", R.mipmap.icon_list_vip_small));
        data.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.order_icon_recmd));
        buttonList.setLayoutManager(new GridLayoutManager(this, 4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a second tap that comes too soon after the previous one.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);
                // Dispatch is by label text, so renaming an item in the list above requires the
                // same change in these cases.
                switch (item.getName()) {
                    case "项目":
                        intellectProject();
                        break;
                    case "选择项目":
                        chooseProject();
                        break;
                    case "选择商品":
                        // Needs carBean loaded, since its car id goes into the request.
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carId", carBean.getCarID());
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        break;
                    case "服务套餐":
                        orderServicePackage();
                        break;
                    case "会员卡":
                        // Card items picked here come back with result code 100 and are split into
                        // project and goods rows.
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectVIPActivity.class);
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("carId", carId);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 0);
                        break;
                    case "商品":
                        intellectGood();
                        break;
                }

            }
        });
    }

    /**
     * 选择项目
     */
    private void chooseProject() {
        // The project picker is filtered by car type, so it refuses while the car type id is
        // unknown.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from car details (isDetailsFlag) reloads the details once: the car's for a new
        // quotation, the sheet's for an edit. The flag starts false, so the first load comes from
        // initData.
        if (isDetailsFlag) {
            isDetailsFlag = false;
            if (StringUtils.isEmpty(orderId)) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", carBean.getCarID());
                mvpPresenter.carCustomerDetailsData(map);
            } else {
                setOrderDetailsData();
            }
        }
    }

    // 编辑时 获取订单详情数据
    private void setOrderDetailsData() {
        // Requests the saved sheet by id. The presenter returns it under "orderDetail", which
        // fills carBean, the lists and the totals.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", orderId);
        mvpPresenter.quotationOrderDetailUpdate(map, true);
    }

    /**
     * 查询客户的账号信息
     */
    private void queryCustomerMoney() {
        // The balance result returns under "money" and fills the coupon, balance, debt and deposit
        // labels.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", customerId);
        mvpPresenter.queryCustomerMoney(map);
    }

    /**
     * Copies carBean into the header and form. It runs in both modes, after carBean is set.
     * mCarTypeId and customerId are set first because queryCustomerMoney reads customerId.
     */
    private void setCarData() {
        mCarTypeId = carBean.getCarTypeId();
        customerId = carBean.getCustomerID();
        queryCustomerMoney();
        LevelID = carBean.getLevelID();
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2); //url为空的时候,显示的图片
        Glide.with(this).load(carBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
        // Edit mode keeps the sheet's receiver. New mode replaces it below.
        mReceiverId = StringUtils.getNullOrString(carBean.getPickNameID());
        tvRepairOrderReceiver.setText(carBean.getPickName());
        etRepairOrderRemark.setText(carBean.getComment());
        tvRepairOrderBusinessType.setText(carBean.getBizTag());
        if (StringUtils.isEmpty(orderId)) {
            // New mode receiver priority: the car's manager if present; else the current user when
            // ShareUtils reports a manager flag of 1; else blank, which blocks submit until one is
            // chosen.
            if (!StringUtils.getNullOrString(carBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(carBean.getManagerID());
                tvRepairOrderReceiver.setText(StringUtils.getNullOrString(carBean.getName()));
            } else {
                if (ShareUtils.getManager() == 1) {
                    tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                    mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    tvRepairOrderReceiver.setText("");
                }
            }
            etRepairOrderRepairman.setText(carBean.getCustomerName());
            etRepairOrderRepairmanPhone.setText(carBean.getMobilePhone());
            if (carBean.getMobilePhone().contains("*")) {
                etRepairOrderRepairmanPhone.setText(carBean.getMobilePhone());
            }
            // New mode shows the car's stored mileage as the last reading. Edit mode shows
            // FormerMileage and fills the entry field with the sheet's mileage.
            tvRepairOrderLastMileage.setText("上次里程：" + StringUtils.getNullOrString(carBean.getMilage()) + "km");
        } else {
            etRepairOrderAccountType.setText(carBean.getAccountCategory());
            etRepairOrderIntoMileage.setText(StringUtils.getNullOrString(carBean.getMilage()));
            tvRepairOrderLastMileage.setText("上次里程：" + StringUtils.getNullOrString(carBean.getFormerMileage()) + "km");
        }
        tvRepairOrderOil.setText(carBean.getOilQuantity());
        etRepairOrderFaultRemark.setText(carBean.getFaultDescription());
        etRepairOrderRepairPropose.setText(carBean.getRepairDescription());
        tvRepairOrderNumber.setText(carBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carBean.getCarModel()) ? "暂无" : carBean.getCarModel());
        tvRepairOrderName.setText(carBean.getCustomerName());
        tvRepairOrderPhone.setText(carBean.getMobilePhone());
        // This setText fires the VIN watcher. The first call is absorbed by isFirst, so loading
        // data does not start a model lookup.
        etRepairOrderVin.setText(carBean.getVIN());

        // WeChat controls appear only when the matching ShareUtils settings are on. An empty open
        // id shows the grey icon and the bind label.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText((StringUtils.isEmpty(carBean.getWxOpenID()) ? "绑定" : carBean.getWxNickName()));
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(carBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource((!StringUtils.isEmpty(carBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1));
        }

        moneyTxt.setText("¥" + carBean.getMoney());
        desmoneyTxt.setText("¥" + carBean.getDepositMoney());

        // A stored sender name and phone override the customer name and phone filled above.
        if (carBean.getSongCarRen() != null && !carBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(carBean.getSongCarRen());
        }
        if (carBean.getSongCarRenPhone() != null && !carBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(carBean.getSongCarRenPhone());
        }
    }

    /**
     * Looks up car models for a 17-character VIN. Several matches open a chooser, exactly one is
     * applied directly, and none changes nothing. The chosen model's NLevelID goes into carBean,
     * which intellectGood and intellectProject require.
     */
    private void setMoreCarModelData(String vin) {
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                if (list.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateQuotationAddOrderActivity.this, null, list);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvCarDetailsCarModel.setText(bean.getTitle());
                            carBean.setNLevelID(bean.getCarModelInfo().getNLevelID());
                            carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (list.size() > 0) {
                    tvCarDetailsCarModel.setText(list.get(0).getTitle());
                    carBean.setNLevelID(list.get(0).getCarModelInfo().getNLevelID());
                    carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /**
     * Builds the submit map from the form, carBean and the prepared rows. Mode decides the call:
     * with orderId it adds sheetID and updates, without it adds billDate and creates a sheet.
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String powerDuty) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", StringUtils.getNullOrString(carBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(carBean.getCustomerName()));
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", carBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(carBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(carBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(carBean.getNLevelID()));
        // The VIN is sent only when it is exactly 17 characters after trimming; otherwise the vIN
        // key is absent.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() == 17) {
            map.put("vIN", etRepairOrderVin.getText().toString().trim());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());
        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        // The surcharge totals come from the last setBottomTotal run, formatted to two decimals.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        // The row lists are sent as JSON strings. Surcharges are serialized straight from the
        // adapter's data.
        map.put("BillPartDetail", new Gson().toJson(goodsList));
        map.put("BillItemDetail", new Gson().toJson(projectList));
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        // powerDuty is the uploaded images joined into one string, sent as on the repair orders.
        map.put("bdimg", powerDuty);
        // Gross receivable before discounts and deductions.
        map.put("amountMoney", receivableTotal);
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        // The stored car mileage is sent as the former reading, next to the typed current mileage.
        map.put("formerMileage", StringUtils.getNullOrString(carBean.getMilage()));
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("cardCode", StringUtils.getNullOrString(carBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(carBean.getCardID()));
        if (!StringUtils.isEmpty(orderId)) {
            map.put("sheetID", orderId);
            mvpPresenter.quotationOrderUpdate(map);
        } else {
            map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            mvpPresenter.quotationOrderAdd(map);
        }
    }

    /**
     * Fetches salespeople on every call. An empty list only shows a toast. Otherwise a wheel opens
     * on mSaleIndex, and confirming sets the text and mSaleId from the same index.
     */
    private void setSaleUsersData(final TextView tvRepairSaleName) {
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> mSaleList) {
                OperateQuotationAddOrderActivity.this.mSaleList = mSaleList;
                mStrSaleList.clear();
                // The name list is rebuilt in the same order as mSaleList, so a wheel index maps
                // directly to an entry.
                if (mSaleList.size() > 0) {
                    for (int i = 0; i < mSaleList.size(); i++) {
                        mStrSaleList.add(mSaleList.get(i).getName());
                    }
                }
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(OperateQuotationAddOrderActivity.this, tvRepairSaleName, null, mStrSaleList,
                        mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int index) {
                        tvRepairSaleName.setText(value);
                        mSaleIndex = index;
                        mSaleId = OperateQuotationAddOrderActivity.this.mSaleList.get(index).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * Opens an editor for one row: type 0 is a labour item and type 1 is a goods row, both taken
     * at position. isVIP marks card or service-package rows, which lock price, rate, discount and
     * amount; goods rows also keep count editable. The five linked fields keep amount, discount
     * and rate consistent, and OK writes them back to the row before recomputing totals.
     */
    private void setProjectGoodsDetails(boolean isVIP, int type, int position) {
        bgAlpha(0.5f);
        // 底部弹窗初始化
        View popupView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title, tv_popup_code, tv_popup_price, tv_popup_count, tv_popup_cancel, tv_popup_ok, tv_popup_salesman, tv_popup_cost;
        EditText et_popup_discount, et_popup_rate, et_popup_amount, et_popup_remark, et_popup_name, et_popup_price, et_popup_count;
        tv_popup_title = popupView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = popupView.findViewById(R.id.layout_popup_details_code);
        tv_popup_code = popupView.findViewById(R.id.tv_popup_details_code);
        et_popup_name = popupView.findViewById(R.id.tv_popup_details_name);
        tv_popup_price = popupView.findViewById(R.id.tv_popup_details_price);
        et_popup_price = popupView.findViewById(R.id.et_popup_details_price);
        tv_popup_count = popupView.findViewById(R.id.tv_popup_details_count);
        et_popup_count = popupView.findViewById(R.id.et_popup_details_count);
        et_popup_discount = popupView.findViewById(R.id.et_popup_details_discount);
        et_popup_rate = popupView.findViewById(R.id.et_popup_details_rate);
        et_popup_amount = popupView.findViewById(R.id.et_popup_details_amount);
        tv_popup_businessType = popupView.findViewById(R.id.tv_popup_details_businessType);
        et_popup_remark = popupView.findViewById(R.id.et_popup_details_remark);
        tv_popup_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);
        tv_popup_ok = popupView.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_popup_salesman = popupView.findViewById(R.id.layout_popup_details_salesman);
        // The salesperson row is hidden in this popup. The value loaded from the row is still
        // written back on OK.
        layout_popup_salesman.setVisibility(View.GONE);
        tv_popup_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);
        final LinearLayout layout_popup_repair = popupView.findViewById(R.id.layout_popup_details_repair);
        final LinearLayout layout_popup_repair_child = popupView.findViewById(R.id.layout_popup_details_repair_child);
        CheckBox checkBox_popup_repost = popupView.findViewById(R.id.cb_popup_details_repair);
        tv_popup_supplier = popupView.findViewById(R.id.tv_popup_details_supplier);
        tv_popup_cost = popupView.findViewById(R.id.et_popup_details_cost);
        if (isVIP) {
            if (type == 0) {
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
        // Labour rows keep an editable name and can be outsourced. Goods rows show a read-only
        // code and name.
        if (type == 0) {
            layout_popup_code.setVisibility(View.GONE);
            et_popup_name.setFocusable(true);
            et_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_title.setText("项目详情");
            et_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price.setText("工时单价");
            et_popup_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("工时");
            et_popup_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            mSaleId = mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManID();
            supplierId = mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID();
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName());
            tv_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney());
            layout_popup_repair.setVisibility(View.GONE);
            // Outsourcing is on when the row has a non-empty supplier id, which also shows the
            // supplier and cost inputs.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null && !mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                checkBox_popup_repost.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                checkBox_popup_repost.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            checkBox_popup_repost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            layout_popup_code.setVisibility(View.VISIBLE);
            et_popup_name.setFocusable(false);
            et_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            et_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_price.setText("销售单价");
            et_popup_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("数量");
            et_popup_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
            mSaleId = mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManID();
        }
        // A zero price or count makes the rate 0.00 so the form never shows a percentage of a zero
        // total.
        if (tv_popup_price.getText().toString().equals("0") || tv_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (tv_popup_count.getText().toString().equals("0") || tv_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_price.getText().toString().equals("0") || et_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_count.getText().toString().equals("0") || et_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        // 限制托外成本的输入格式
        tv_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // 业务员选择
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                setSaleUsersData(tv_popup_salesman);

            }

        });

        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent i = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(i, 0);
            }

        });

        //联动计算，detailsFlag 防止互相触发
        et_popup_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price changed by the user. Amount = price×count/100×rate and discount =
                // price×count/100×(100−rate). For example, price 200, count 1.5 and rate 80 give
                // amount 240.00 and discount 60.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    // A lone "." cannot be parsed, so the watcher re-arms the flag and waits for
                    // more input.
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        // With more than two decimals the third one is cut. For "12.345", posDot
                        // is 2 and three digits follow, so index 5 is deleted, giving "12.34".
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置金额
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());

                    et_popup_amount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * price3));
                    // Set false again before the next dependent setText, because the amount
                    // field's watcher has just flipped it back to true.
                    detailsFlag = false;
                    if (price1 != 0 && price2 != 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * (100 - price3)));
                    } else {
                        et_popup_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }

            }
        });
        //联动计算，detailsFlag 防止互相触发
        et_popup_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Count changed by the user. Non-card rows use the same rate formula as the price
                // watcher.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置金额
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3;

                    price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());


                    // Card goods rows use a fixed per-unit discount. Discount = one-unit
                    // discount×count and amount = price×count − discount. For example, unit
                    // discount 5, price 30 and count 3 give discount 15.00 and amount 75.00.
                    if (isVIP && type == 1) {
                        double pd = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * price2;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(pd));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format((price1 * price2) - pd));
                    } else {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * price3));
                        detailsFlag = false;
                        if (price1 != 0 && price2 != 0) {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(price1 * price2 / 100 * (100 - price3)));
                        } else {
                            et_popup_discount.setText("0.00");
                        }
                    }

                } else {
                    detailsFlag = true;
                }

            }
        });


        //联动计算，detailsFlag 防止互相触发
        et_popup_discount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Discount changed by the user. It is capped at price×count; for example, 250
                // against a total of 200 is reset to 200.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置金额
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double price4 = price1 * price2;

                    if (Double.compare(price4, price3) < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price4));
                        price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // For non-card rows: amount = total − discount, and rate = amount/total×100.
                    // Price 100, count 2 and discount 50 give amount 150.00 and rate 75.00. The
                    // rate is 0.00 when price or count is zero.
                    if(!isVIP){
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price4 - price3));
                        detailsFlag = false;
                        if (price1 != 0 && price2 != 0) {
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((price4 - price3) / price4 * 100));
                        } else {
                            et_popup_rate.setText("0.00");
                        }
                    }

                } else {
                    detailsFlag = true;
                }

            }
        });

        //联动计算，detailsFlag 防止互相触发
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
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置折扣价
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                        return;
                    }
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double price4 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());

                    // For non-card rows: discount = total − total×rate/100, and amount = total −
                    // discount. A total of 200 at rate 85 gives discount 30.00 and amount 170.00.
                    if (!isVIP) {
                        double total = price1 * price2;
                        double discount = total - (total * price4 / 100);
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(total - discount));
                    }

                } else {
                    detailsFlag = true;
                }

            }
        });


        //联动计算，detailsFlag 防止互相触发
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
                    String temp = s.toString().trim();

                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    //删除多余输入的字(不会显示出来)
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    //设置折扣价和折扣率
                    double price3 = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());

                    double price4 = price1 * price2;
                    // An amount above price×count is rejected with a toast, and the fields reset
                    // to full price: amount equals the total, discount "0" and rate "100".
                    if (price3 > price4) {
                        if (type == 0) {
                            ToastUtils.showShort("金额不能大于工时单价*工时");
                        } else {
                            ToastUtils.showShort("金额不能大于销售单价*数量");
                        }
                        et_popup_amount.setText(price4 + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                        return;
                    }

                    // Otherwise discount = total − amount and rate = amount/total×100. A total of
                    // 200 with amount 150 gives discount 50.00 and rate 75.00.
                    et_popup_discount.setText(new DecimalFormat("#0.00").format((price4 - price3)));
                    detailsFlag = false;
                    et_popup_rate.setText(new DecimalFormat("#0.00").format(price3 / price4 * 100));

                } else {
                    detailsFlag = true;
                }

            }
        });
        //业务类型
        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Marks the request as coming from the popup, so the "bustype" result fills
                // tv_popup_businessType.
                isPopup = true;
                mvpPresenter.queryOperateRepairOrderBusinessType();
            }
        });
        //点击取消
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPopupWindow.dismiss();
            }
        });
        //点击确定
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // When outsourcing is checked, both a supplier and a cost are required. When
                // unchecked, the supplier is cleared and the cost reset to 0.00 so the row carries
                // no outsourcing data.
                if (checkBox_popup_repost.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (tv_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    tv_popup_cost.setText("0.00");
                }
                // Every field is parsed again here, with blanks read as 0. Values are written back
                // to the row as two-decimal strings.
                double price1 = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                double price2 = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                double price3 = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                double price4 = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                double price5 = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                if (type == 0) {

                    if (StringUtils.isEmpty(et_popup_name.getText().toString())) {
                        ToastUtils.showShort("请输入项目名称");
                        return;
                    }

                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(et_popup_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price1));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(price2));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price3));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(price4));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(price5));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    if (checkBox_popup_repost.isChecked()) {
                        // The item type records outsourcing: "1" when checked, "0" otherwise. It
                        // is sent with the row on submit.
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(tv_popup_cost.getText().toString());
                    // The static flag is cleared before setNewData and raised again by the delayed
                    // Runnable below. setListener registers the goods change listener only if the
                    // flag is true when it runs.
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", "" + OperateRepairAddOrderActivity.isChange);
                } else {
                    // Goods names are not written back, because the name field is read-only for
                    // goods.
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price1));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(price2));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price3));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(price4));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(price5));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Re-arms the watcher guard so the next popup starts in the recompute state.
                detailsFlag = true;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);
                // Totals are recomputed from the edited rows before the popup closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup is 80% of the screen height; a 2000-pixel screen gives 1600 pixels.
        mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180f);
            }
        });
    }

    /**
     * 打开弹窗设置油量
     */
    private void setOil() {
        // Dims the window and flips the oil arrow while the level chooser is open.
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180);
        final List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");


        final View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        final TextView tv = view.findViewById(R.id.tv_popup_title);
        tv.setText("选择油量");
        TagFlowLayout mFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> customerCarAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(o);
                return tv;
            }
        };
        // Pre-selects the tag that matches the current text. An unknown value leaves no tag
        // selected.
        for (int i = 0; i < oliList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                customerCarAdapter.setSelectedList(i);
            }
        }
        mFlowLayout.setAdapter(customerCarAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Picking a tag sets its label. Deselecting every tag clears the field. Either way
                // the popup closes right away.
                if (selectPosSet.size() > 0) {
                    tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
                } else {
                    tvRepairOrderOil.setText("");
                }
                mPopupWindow.dismiss();
            }
        });


        // popupWindow的宽度和高度自己设置
        int height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // 设置popupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(0);
            }
        });
    }

    /**
     * 设置添加附加费弹窗
     */
    private void setAddSurchargeBottomPopup(List<OperateSelectSurchargeBean> beanList) {
        // Lists the available surcharges with the ones already on the order pre-checked. OK
        // appends only the newly checked ones, reset to zero money, zero cost and an empty remark.
        // Dismissal always recomputes totals.
        bgAlpha(0.5f);
        final View view = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        final TextView tv_popup_title = view.findViewById(R.id.tv_popup_title);
        final TextView mTvPopupCancel = view.findViewById(R.id.tv_popup_cancel);
        final TextView mTvPopupOk = view.findViewById(R.id.tv_popup_ok);
        final RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);

        //点击的集合
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        //数据遍历，判断数据是选中还是未选中，默认未选.数据回显
        for (int i = 0; i < beanList.size(); i++) {
            // The check map is keyed by surcharge id; an id already in the order's list starts
            // checked.
            mCheckMap.put(beanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        mCheckMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }
        //附加费适配器
        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, beanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(beanList);

        tv_popup_title.setText("附加费");
        //取消
        mTvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();

            }
        });
        //确定
        mTvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //存储选择的项目
                List<OperateSelectSurchargeBean> selList = new ArrayList<>();
                //拿到选择的附加费
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    // Each checked entry starts from zero money, zero cost and an empty remark.
                    // Amounts are entered later on the row.
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        selList.add(projectAdapter.getData().get(i));
                    }
                }
                // Entries already on the order are filtered out, so a second pick of the same
                // surcharge is not added twice.
                if (selList.size() > 0) {
                    //最外层循环集合
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        //循环集合
                        for (int j = 0; j < selList.size(); j++) {
                            if (selList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                selList.remove(j);
                            }
                        }
                    }
                }
                mOperateRepairOrderSurchargeAdapter.addData(selList);
                mPopupWindow.dismiss();
            }
        });

        //recycler点击事件
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap toggles its id in the map and rebinds the list so the tick redraws.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }
                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(beanList);
            }
        });

        // popupWindow的宽度和高度自己设置
        int height = ScreenUtils.getScreenHeight() / 2;
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // 设置popupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                setBottomTotal();
            }
        });
    }

    /**
     * 设置施工工艺的pop
     * 1.isAll 为true时设置到列表的所有行，否则只设置到position行
     * 2.type 工时项目列表 type=0,配件列表 type=1
     * 3.position 行下标
     * 4.title pop顶部的标题
     */
    private void setBuilderPopup(final boolean isAll, final int type, final int position, String title) {
        //背景变暗
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_repair_builder, null);

        TextView tv_popup_title = (TextView) view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = (TextView) view.findViewById(R.id.tv_popup_ok);

        final RecyclerView recyclerView_popup_left = (RecyclerView) view.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = (RecyclerView) view.findViewById(R.id.recyclerView_popup_right);

        //设置工艺分类默认选中状态
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // The first craft category starts selected, matching the right-hand list, which opens on
        // that category's sub items.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tv_popup_title.setText(title);

        //工艺分类
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter operateRepairOrderBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        operateRepairOrderBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateRepairOrderBuilderLeftAdapter);

        //工艺子类别
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        final OperateRepairOrderBuilderRightAdapter operateRepairOrderBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateRepairOrderBuilderRightAdapter);

        // When editing one row, its current crafts are copied into mSubBuilderList so they show as
        // ticked, matched by id.
        if (!isAll && type == 0) {
            //单个已选中的工艺
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else {
            if (!isAll && type == 1) {
                //单个已选中的工艺
                if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); j++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                        subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }

        //设置已选中的工艺分类子项
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {//默认第一个父项ArrayList大小
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {//已选中的子项ArrayList
                    if ((mSubBuilderList.get(j).getId()).equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());

        //父项 点击事件
        operateRepairOrderBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //设置父项选中状态
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                final CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) operateRepairOrderBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (checkableLinearLayout.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                operateRepairOrderBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                operateRepairOrderBuilderLeftAdapter.setNewData(mBuilderListBean.getList());

                //设置子项选中状态
                mBuilderRightCheckedMap = new HashMap<>();
                // The right-hand ticks are rebuilt for the newly chosen category, so ticks made
                // under other categories survive in mSubBuilderList.
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if ((mSubBuilderList.get(j).getId()).equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });

        //子项列表 的 点击事件
        operateRepairOrderBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) operateRepairOrderBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                // Ticking adds the sub item; unticking removes every entry with the same id.
                if (checkableLinearLayout.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(operateRepairOrderBuilderRightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if ((mSubBuilderList.get(i).getId()).equals(operateRepairOrderBuilderRightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
            }
        });

        //确定按钮点击事件
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // With nothing ticked, OK only closes the popup and the rows keep their
                    // current crafts.
                    if (mSubBuilderList.size() == 0) {
                        mPopupWindow.dismiss();
                    } else {
                        // isAll applies the same crafts to every row of the chosen list; otherwise
                        // only the row at position changes.
                        if (isAll) {
                            if (type == 0) {
                                //过滤
                                List<OperateProjectListBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                //赋值
                                for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                                    mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(builders);
                                    // Ids and names are joined with commas and the trailing comma
                                    // is cut. Picks "a" and "b" build "a,b," and store "a,b".
                                    mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                    mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                }
                                mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                            } else {
                                //过滤
                                List<OperateSelectGoodsBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(builders);
                                    mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                    mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                }
                                mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                            }
                        } else {
                            if (type == 0) {
                                //过滤
                                List<OperateProjectListBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                //赋值
                                mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builders);
                                mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                            } else {
                                //过滤
                                List<OperateSelectGoodsBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builders);
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                            }
                        }
                        mPopupWindow.dismiss();
                    }
                }
            }
        });

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);//箭头
                // Clearing here makes the next opening start from the target row's own crafts
                // rather than leftovers.
                mSubBuilderList.clear();//隐藏后清空
                Log.e("onDismiss: ", "" + mSubBuilderList.size());
                bgAlpha(1f);//背景变亮
            }
        });


    }

    private void setBottomPopup() {
        // Opens the totals breakdown above the bottom bar, horizontally centred on it.
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int contentHeight = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 去除默认背景色透明
        mPopupWindow.setFocusable(true);// popupwindow设置焦点
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Labels are filled before measuring, so the measured size reflects the real content.
        setBottomDetails(contentView);//需要在展示弹窗之前
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        //获取bottomLayout在屏幕上的位置坐标
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        // x = bar left + bar width/2 − popup width/2, and y = bar top − popup height. A bar at (0,
        // 1800) that is 1080 wide, with a 1000×600 popup, gives x 40 and y 1200.
        mPopupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, location[0] + bottomLayout.getWidth() / 2 - width / 2, location[1] - height);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void bgAlpha(float bgAlpha) {
        // Sets the whole window's alpha: 0.5 dims it behind a popup, and 1 restores it. Each popup
        // pairs the dimming on open with the restore in its dismiss listener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void setBottomTotal() {
        // Everything is reset first, so the totals always come from the current rows and never
        // accumulate across calls.
        receivableTotal = "0.00";
        projectReceivableTotal = 0;
        goodsReceivableTotal = 0;
        surchargeReceivableTotal = 0;
        surchargeReceivableCostTotal = 0;

        discountTotal = "0.00";
        projectDiscountTotal = 0;
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;

        deductTotal = "0.00";
        vipDeductTotal = 0;

        //维修项目计算
        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            // Rows with a card detail id count their discount as card discount and their amount as
            // card deduction. Other rows count their discount as an ordinary discount. Every row
            // adds price×quantity to the receivable. The parsed fields must hold numeric text.
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {//vip折扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//VIP折扣=优惠金额
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//VIP抵扣
            } else {
                projectDiscountTotal += Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice()) ? "0.00" : mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//项目折扣
            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());//项目应收
        }
        //配件商品计算
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//vip折扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//VIP折扣=优惠金额
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//VIP抵扣
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//商品折扣
            }
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());//商品应收
        }
        //附加费用计算
        for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());//附加费用应收
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());//附加费用成本
        }
        //应收总应收=项目应收+商品应收+附加费用应收
        receivableTotal = new DecimalFormat("0.00").format((projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal));
        //总优惠=项目优惠+商品优惠+vip折扣
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        //待收=应收-优惠-抵扣
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));

        tvOrderAmount.setText(unCollectedTotal);
        // Re-checks which lists are empty so their placeholders stay correct after removals.
        setEmptyLayout();
    }

    /**
     * Shows the values from the last setBottomTotal run; callers recompute first. Each section
     * header toggles its breakdown, with the arrow at 180 degrees while hidden.
     */
    private void setBottomDetails(View contentView) {
        LinearLayout layoutReceivableTotal = contentView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = contentView.findViewById(R.id.layout_popup_receivable_total_show);
        ((TextView) contentView.findViewById(R.id.tv_popup_receivable_total)).setText(receivableTotal);
        ImageView img_popup_receivable_total = contentView.findViewById(R.id.img_popup_receivable_total);
        ((TextView) contentView.findViewById(R.id.tv_popup_project_total)).setText("¥ " + new DecimalFormat("0.00").format((projectReceivableTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_goods_total)).setText("¥ " + new DecimalFormat("0.00").format((goodsReceivableTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_surcharge_total)).setText("¥ " + new DecimalFormat("0.00").format((surchargeReceivableTotal)));

        LinearLayout layoutDiscountTotal = contentView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = contentView.findViewById(R.id.layout_popup_discount_total_show);
        ((TextView) contentView.findViewById(R.id.tv_popup_discount_total)).setText(discountTotal);
        ImageView img_popup_discount_total = contentView.findViewById(R.id.img_popup_discount_total);
        ((TextView) contentView.findViewById(R.id.tv_popup_project_discount_total)).setText("¥ " + new DecimalFormat("0.00").format((projectDiscountTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_goods_discount_total)).setText("¥ " + new DecimalFormat("0.00").format((goodsDiscountTotal)));
        ((TextView) contentView.findViewById(R.id.tv_popup_vip_discount_total)).setText("¥ " + new DecimalFormat("0.00").format((vipDiscountTotal)));
        LinearLayout layoutDeductTotal = contentView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = contentView.findViewById(R.id.layout_popup_deduct_total_show);
        ((TextView) contentView.findViewById(R.id.tv_popup_deduct_total)).setText(deductTotal);
        ImageView img_popup_deduct_total = contentView.findViewById(R.id.img_popup_deduct_total);
        ((TextView) contentView.findViewById(R.id.tv_popup_vip_deduct_total)).setText("¥ " + deductTotal);

        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);
                }
            }
        });
        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0);
                }
            }
        });
        layoutDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0);
                }
            }
        });
    }

    /**
     * 判断NULL并且包含时分秒
     */
    private String nullAndHasHmsToYMD(String value) {
        // Null or empty gives "". A value with a time part keeps only the text before the first
        // space.
        if (value == null || value.isEmpty()) {
            return "";
        }
        if (value.contains(" ")) {
            value = value.split(" ")[0];
        }
        return value;
    }

    private void textChange(ImageView imageDelete, TextView textView) {
        // The delete icon is visible only while there is text. TextViewChangeUtils keeps it in
        // sync afterwards, and tapping it clears the text.
        if (!textView.getText().toString().isEmpty()) {
            imageDelete.setVisibility(View.VISIBLE);
        } else {
            imageDelete.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(imageDelete));
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                textView.setText("");
            }
        });
    }

    private void setNewMileage(int param, EditText editText) {
        // Adds param to the digits of the entry mileage. 12000 plus 5000 shows 17000, and an empty
        // entry shows param alone.
        String mileage = CommonUtils.getNumber(etRepairOrderIntoMileage.getText().toString());
        if (mileage.isEmpty()) {
            editText.setText(param + "");
        } else {
            int newMileage = Integer.parseInt(mileage) + param;
            editText.setText(newMileage + "");
        }
    }

    private void setNewMaintainDate(int month, TextView textView) {
        // An empty field asks DateUtils for a value from month alone; otherwise the current text
        // and month are passed together.
        String maintainDate = textView.getText().toString();
        if (maintainDate.isEmpty()) {
            textView.setText(DateUtils.setTime(month));
        } else {
            textView.setText(DateUtils.setTimeString(maintainDate, month));
        }
    }

    /**
     * 绑定文本值
     */
    private void bindTextValueFormPre(TextView view, String text) {
        // A null text or view leaves the current text untouched.
        if (text != null && view != null) {
            view.setText(text);
        }
    }

    /**
     * 判断所有参数其中有一个为null或者empty
     */
    private boolean isEmptyStr(String... strParams) {
        // True when the array is null or any entry is null, empty, "请选择" or "请输入". For example
        // ("a", "请选择") gives true, and ("a", "b") gives false.
        if (strParams == null) {
            return true;
        }
        for (int i = 0; i < strParams.length; i++) {
            String param = strParams[i];
            if (param == null) {
                return true;
            }
            if (param.isEmpty() | param.equals("请选择")) {
                return true;
            }
            if (param.equals("请输入")) {
                return true;
            }
        }
        return false;
    }

    // 绑定报价单表单的各项监听：VIN 输入与扫描、图片网格，以及项目、商品、附加费列表
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //输入vin弹窗
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
                // The dialog opens with the current VIN, and its confirmed value replaces the
                // field text, which also runs the watcher below.
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String money) {
                        etRepairOrderVin.setText(money);
                    }
                });
            }
        });
        etRepairOrderVin.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                //转大写时先移除监听，避免重复触发
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(editable.toString().toUpperCase());
                etRepairOrderVin.setSelection(editable.toString().length());
                etRepairOrderVin.addTextChangedListener(this);

                // A model lookup starts once the value reaches exactly 17 characters, except on
                // the first change after opening.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17 && !isFirst) {
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
                isFirst = false;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        quotationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Tapping the position just past the last picture opens the source chooser; any
                // other position shows that picture full size.
                if (position == files.size()) {//当点击的位置为添加图片按钮时
                    showPopupWindow();
                } else {//查看大图
                    MyImageDialog myImageDialog = new MyImageDialog(OperateQuotationAddOrderActivity.this, files.get(position));
                    myImageDialog.show();
                }
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removing from files also removes the picture from the upload on submit.
                files.remove(position);
                imageAdapter.update(files);
            }
        });
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_repair_order_project_price:
                        // Price, discount and hours are editable only on rows with neither a card
                        // nor a service-package detail id.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String money) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(money);
                                    //单价 工时变化重新计算折扣
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());

                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String money) {
                                    //当折扣金额大于标准金额时改为标准金额
                                    double standardAmountNumber = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    // A discount above price×hours is capped at that total. A
                                    // total of 120 with 150 typed gives discount 120.00, amount
                                    // 0.00 and rate 0.00.
                                    if (Double.parseDouble(money) > standardAmountNumber) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(standardAmountNumber));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(money);
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String money) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(money);
                                    //单价 工时变化重新计算折扣
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());

                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // Row deletion needs its operate permission. Totals are recomputed right
                        // after removal.
                        if (!CheckPermission.getOperatePermission("A058")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }

                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        // Card and service-package rows open the detail popup in its locked mode.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                }
            }
        });
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_repair_order_goods_count:
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        // Count stays editable on every goods row. For card and service-package
                        // rows, setGoodsAmountChange then replaces the discount with the one-unit
                        // discount times the new count.
                        new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String count) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(count);
                                // As for labour rows, a discount larger than count×price is
                                // dropped to 0.00 before recomputing.
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position,
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());

                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_repair_order_goods_price:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String price) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(price);
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());

                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String discount) {
                                    //当折扣金额大于标准金额时改为标准金额
                                    double standardAmountNumber = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(discount) > standardAmountNumber) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(standardAmountNumber));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(discount);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        if (!CheckPermission.getOperatePermission("A059")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();

                        break;
                    case R.id.item_layout_repair_order_goods_builder:
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        // The position is remembered for result code 400, and the row's swipe menu
                        // is closed before the replacement screen opens.
                        EasySwipeMenuLayout esml = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        esml.resetStatus();
                        mRepairGoodsIndex = position;
                        break;
                }
            }
        });
        // Registered only when the static flag is true at the moment setListener runs.
        if (OperateRepairAddOrderActivity.isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String price, String PriceQty, String discount) {
                    double price1 = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double Qty = Double.parseDouble(StringUtils.isEmpty(PriceQty) ? "0" : PriceQty);
                    double discount1 = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
                    // Ordinary rows keep the passed discount unless the row's current discount
                    // exceeds its current total, in which case it becomes 0.00. Card rows use the
                    // one-unit discount×quantity.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount1));
                        }
                    } else {
                        discount1 = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * Qty;
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount1));
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price1));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(PriceQty);
                    Log.e("setChangeGoods: ", price);
                    Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
                    // Amount = price×quantity − discount. Price 20, quantity 3 and discount 6 give
                    // amount 54.00 and, for an ordinary row, rate 90.00.
                    double standardAmountNumber = price1 * Qty;
                    double amount = standardAmountNumber - discount1;

                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        String GoodsDiscountNumber = new DecimalFormat("0.00").format(amount / standardAmountNumber * 100);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(GoodsDiscountNumber);
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    Log.e("GoodsDiscountNumber: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                    setBottomTotal();
                }
            });
        }
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String surchargeAmount, String surchargeCostAmount, String surchargeRemarks) {
                // Blank inputs become zero and all values are formatted to two decimals, so "12.5"
                // is stored as "12.50" before totals run.
                surchargeAmount = StringUtils.isEmpty(surchargeAmount) ? "0.00" : surchargeAmount;
                surchargeCostAmount = StringUtils.isEmpty(surchargeCostAmount) ? "0.00" : surchargeCostAmount;

                surchargeAmount = new DecimalFormat("0.00").format(Double.parseDouble(surchargeAmount));
                surchargeCostAmount = new DecimalFormat("0.00").format(Double.parseDouble(surchargeCostAmount));

                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(surchargeAmount);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(surchargeCostAmount);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(surchargeRemarks);//附加备注
                try {
                    // A failure while redrawing the row is printed and skipped, so the totals
                    // below are still recomputed.
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, surchargeAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setBottomTotal();
            }
        });
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The camera opens only after the permission helper's callback. Its VIN result
                // returns with result code 666 for request code 2.
                new PermissionsMangerUtils(OperateQuotationAddOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });


        // Hides the bottom bar while the keyboard is up so it does not sit over the inputs.
        setSoftKeyBoardListener();
    }

    private void intellectGood() {
        // Goods recommendation needs a model level id, which the VIN lookup or the loaded car
        // provides. Car fields are copied into a list bean, with some names left blank, and the
        // picks return with result code 500.
        if (!StringUtils.isEmpty(carBean.getNLevelID())) {
            OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
            mBean.setBrandLogo(carBean.getBrandLogo());
            mBean.setCardCode(carBean.getCardCode());
            mBean.setCarID(carBean.getCarID());
            mBean.setNLevelID(carBean.getNLevelID());
            mBean.setCardID(carBean.getCardID());
            mBean.setCarModel(carBean.getCarModel());
            mBean.setCarTypeID(carBean.getCarTypeId());
            mBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
            mBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
            mBean.setCustomerID(carBean.getCustomerID());
            mBean.setCustomerName(carBean.getCustomerName());
            mBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
            mBean.setInsuranceCompanyName("");
            mBean.setVIN(carBean.getVIN());
            mBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
            mBean.setNextCareDate(carBean.getNextCareDate());
            mBean.setLevelID(carBean.getLevelID());
            mBean.setLevelName("");
            mBean.setMobilePhone(carBean.getMobilePhone());
            mBean.setPlateNumber(carBean.getPlateNumber());
            mBean.setName(carBean.getName());
            mBean.setLastTime("");
            mBean.setCheckoutMoneyLast("");
            mBean.setNextCareMilage(carBean.getNextCareMilage());
            mBean.setNextAuditDate(carBean.getNextAuditDate());
            mBean.setManagerID("");
            intent = new Intent(this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", mBean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    private void intellectProject() {
        // Labour recommendation needs the model level id and an entry mileage above 0. Empty or
        // non-positive mileage shows the same dialog, and the mileage is passed to the screen.
        if (StringUtils.isEmpty(carBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
        } else {
            if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
                showTextDialog("进厂里程，必须大于0");
            } else {
                if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
                    OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
                    mBean.setBrandLogo(carBean.getBrandLogo());
                    mBean.setCardCode(carBean.getCardCode());
                    mBean.setCarID(carBean.getCarID());
                    mBean.setNLevelID(carBean.getNLevelID());
                    mBean.setCardID(carBean.getCardID());
                    mBean.setCarModel(carBean.getCarModel());
                    mBean.setCarTypeID(carBean.getCarTypeId());
                    mBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
                    mBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
                    mBean.setCustomerID(carBean.getCustomerID());
                    mBean.setCustomerName(carBean.getCustomerName());
                    mBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
                    mBean.setInsuranceCompanyName("");
                    mBean.setVIN(carBean.getVIN());
                    mBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
                    mBean.setNextCareDate(carBean.getNextCareDate());
                    mBean.setLevelID(carBean.getLevelID());
                    mBean.setLevelName("");
                    mBean.setMobilePhone(carBean.getMobilePhone());
                    mBean.setPlateNumber(carBean.getPlateNumber());
                    mBean.setName(carBean.getName());
                    mBean.setLastTime("");
                    mBean.setCheckoutMoneyLast("");
                    mBean.setNextCareMilage(carBean.getNextCareMilage());
                    mBean.setNextAuditDate(carBean.getNextAuditDate());
                    mBean.setManagerID("");
                    intent = new Intent(this, OperateSelectProjectIntellectRecommendActivity.class);
                    intent.putExtra("data", mBean);
                    intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("进厂里程，必须大于0");
                }
            }
        }


    }

    private void orderServicePackage() {
        // Collects service-package ids from goods rows and then labour rows, skipping null or
        // empty ones. Chosen packages return with result code 800.
        ArrayList<String> goodIdlist = new ArrayList<>();
        //添加商品
        for (OperateSelectGoodsBean.ItemsBean mItemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (mItemsBean.getServicePackID() != null) {
                if (!mItemsBean.getServicePackID().equals("")) {
                    goodIdlist.add(mItemsBean.getServicePackID());
                }
            }
        }
        for (OperateProjectListBean.ItemsBean mItemsBean : mOperateRepairOrderProjectAdapter.getData()) {
            if (mItemsBean.getServicePackID() != null) {
                if (!mItemsBean.getServicePackID().equals("")) {
                    goodIdlist.add(mItemsBean.getServicePackID());
                }
            }
        }
        if (!goodIdlist.isEmpty()) {
            // Duplicates are dropped but first-seen order is kept: ["p1","p2","p1"] becomes
            // ["p1","p2"].
            ArrayList<String> list = new ArrayList<>(goodIdlist.size());
            for (String cd : goodIdlist) {
                if (!list.contains(cd)) {
                    list.add(cd);
                }
            }
            goodIdlist.clear();
            goodIdlist.addAll(list);
        }
        intent = new Intent(this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", goodIdlist);
        startActivityForResult(intent, 0);
    }

    public void onTimerClick(View view) {
        // Routes the two time fields to the shared picker.
        switch (view.getId()) {
            case R.id.tv_repair_order_receive_time:
                showDateTimer(tvRepairOrderReceiveTime);
                break;
            case R.id.tv_repair_order_expect_receive_time:
                showDateTimer(tvRepairOrderExpectReceiveTime);
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void showDateTimer(final TextView textView) {
        // The picker shows year to minute. A pre-filled value with seconds still parses, because
        // parse reads only the leading text that matches the pattern.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(sdf.format(date))) {
                    textView.setText(sdf.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分，不显示秒
                .setLabel("年", "月", "日", "时", "分", "秒")//各列的单位
                .setCancelColor(getResources().getColor(R.color.app))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.app))//确定按钮文字颜色
                .build();
        // The picker opens on the field's current time when there is one; otherwise it opens on
        // its default.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(textView.getText().toString())) {
            Date date = null;
            try {
                date = sdf.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timePickerView.setDate(calendar);
        }
        timePickerView.show();
    }

    private void setAccountTypeData() {
        // Four fixed account categories. The chosen one is shown in etRepairOrderAccountType.
        List<String> typeList = new ArrayList<>();
        typeList.add("客账");
        typeList.add("保险账");
        typeList.add("索赔/返修");
        typeList.add("内部账");
        if (typeList.size() == 0) {
            ToastUtils.showShort("账户类别为空");
            return;
        }
        //账户类别弹出view
        showPullDialog("type", typeList, etRepairOrderAccountType);
    }

    private void maintainInfo() {
        // The maintenance table needs a model level id and an entry mileage. Both go to
        // UpKeepExcelActivity, along with the list bean.
        if (carBean != null && carBean.getNLevelID() != null && !TextUtils.isEmpty(carBean.getNLevelID())) {
            if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入进厂里程");
            } else {
                OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
                mBean.setNLevelID(carBean.getNLevelID());
                mBean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
                Intent intent = new Intent(this, UpKeepExcelActivity.class);
                intent.putExtra("action_form_key", mBean);
                intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                intent.putExtra("action_level", carBean.getNLevelID());
                intent.setAction("action_form_key");
                intent.addCategory("action_form_key");
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort("请选择车型或输入VIN信息");
        }
    }

    public void onClick(View view) {
        // 防止快速在短时间内多次点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_wechat2:
                //添加联系人扫码
                new WechatBindUtils(context).wechatCodeV2(carBean.getCustomerID(), wechat2Img);
                break;
            case R.id.tv_repair_order_add_surcharge:
                // The result returns as "surcharge" and opens the surcharge picker.
                mvpPresenter.queryOperateSelectSurcharge();
                break;
            case R.id.tv_repair_order_receiver:
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.txt_scan_goods:
                // Barcode scan uses request code 1. onActivityResult looks the code up as a goods
                // name.
                startActivityForResult(new Intent(this, CaptureActivity.class), 1);
                break;
            case R.id.layout_order_left:
                //商品列表合计
                setBottomTotal();
                setBottomPopup();
                break;
            case R.id.layout_order_right: //提交
                //没有接待人
                if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
                    showTextDialog("请选择接待人");
                } else if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"))
                        > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"))) {
                    showTextDialog("接车时间不能大于预计交车时间");
                } else if (StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())
                        || etRepairOrderVin.getText().toString().trim().length() == 17) {
                    if (files.size() > 0) {
                        new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                            @Override
                            public void onUpdateFinish(List<?> list) {
                                saveRepair(CommonUtils.listToString(list));
                            }
                        });
                    } else {
                        saveRepair("");
                    }
                } else {
                    showTextDialog("VIN输入有误");
                    cancelProgressDialog();
                }
                break;
            case R.id.tv_repair_order_maintain_info:
                //保养项目
                maintainInfo();
                break;
            case R.id.txt_shop_way:
                //销售方式
                mvpPresenter.queryShopWayList();
                break;
            case R.id.layout_car_info:
                //判断有无权限
                if (CheckPermission.getOperatePermission("B001")) {
                    isDetailsFlag = true;
                    intent = new Intent(this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", carBean.getCarID());
                    startActivityForResult(intent, 12);
                } else {
                    ToastUtils.showShort("权限不足");
                }
                break;
            case R.id.tv_repair_order_history_consume:
                //历史消费
                intent = new Intent(this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", carBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
                break;
            case R.id.layout_wechat:
                new WechatBindUtils(context).wechatCode(carBean.getCustomerID(), wechatTxt);
                break;
            case R.id.tv_repair_order_business_type:
                //业务类别
                mvpPresenter.queryOperateRepairOrderBusinessType();
                break;
            case R.id.layout_repair_order_vin_scan:
                new PermissionsMangerUtils(this, "camera", () -> {
                    intent = new Intent(this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
                break;
            case R.id.layout_repair_order_show:
                // Toggles the extra form section, its arrow and its label.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
                break;
            case R.id.et_repair_order_account_type:
                //账户类别
                setAccountTypeData();
                break;
            case R.id.tv_repair_order_oil:
                //加油量
                setOil();
                break;
            default:
                break;
        }
    }

    private void saveRepair(String repairId) {
        // Turns the adapter rows into submit beans. sortID is the row index, and amountMoney is
        // the gross price×quantity. repairId carries the joined picture upload result.
        List<SubmitProjectListBean> projectList = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean mBean = new SubmitProjectListBean();
                mBean.setSortID(i);
                mBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                mBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                double mUnitPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                double mSaleQty = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                double mAmountMoney = mUnitPrice * mSaleQty;
                mBean.setAmountMoney(new DecimalFormat("0.00").format(mAmountMoney));
                mBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                mBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                mBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                mBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                mBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // A rate text that StringUtils.isInfinite flags is sent as 100.00 instead.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    mBean.setDiscountNumber("100.00");
                } else {
                    mBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }
                mBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                mBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                mBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                mBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                mBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                mBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                mBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                mBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                mBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                mBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                mBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                mBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                mBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                mBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                projectList.add(mBean);
            }
        }
        List<SubmitGoodsListBean> goodsList = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean mBean = new SubmitGoodsListBean();
            // Saved goods rows keep their detail id. New or replaced rows get a random UUID.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                mBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
            } else {
                mBean.setBillPartDetailID(UUID.randomUUID().toString());
            }
            mBean.setSortID(i);
            mBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            mBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double mUnitPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            double mSaleQty = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double mAmountMoney = mUnitPrice * mSaleQty;
            mBean.setAmountMoney(new DecimalFormat("0.00").format(mAmountMoney));
            mBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            mBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            mBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            mBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            mBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                mBean.setDiscountNumber("100.00");
            } else {
                mBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }
            mBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            mBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            mBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            mBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            mBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            mBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // Picking quantity always starts at 0 for submitted goods.
            mBean.setPickingQty(0);
            mBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            mBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            mBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());
            mBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            mBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            mBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            mBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            mBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());
            goodsList.add(mBean);
        }
        setUpdateRepairOrderData(projectList, goodsList, repairId);
    }

private void setGoodsAmountChange(int position, String etUnitPrice, String etGoodsCount, String etRealAmount) {
        // Blank inputs read as 0. Amount = price×count − discount. Price 25, count 4 and discount
        // 10 give amount 90.00 and rate 90.00. Card or package rows ignore the passed discount and
        // use one-unit discount×count; a unit discount of 5 gives discount 20.00 and amount 80.00,
        // and their rate is left unchanged.
        double mUnitPrice = Double.parseDouble(StringUtils.isEmpty(etUnitPrice) ? "0.00" : etUnitPrice);
        double mGoodsCount = Double.parseDouble(StringUtils.isEmpty(etGoodsCount) ? "0.00" : etGoodsCount);
        double mRealAmount = Double.parseDouble(StringUtils.isEmpty(etRealAmount) ? "0.00" : etRealAmount);
        if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) || !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
            mRealAmount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * mGoodsCount;
        }
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(mUnitPrice));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(etGoodsCount);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(mRealAmount));
        Log.e("setChangeGoods: ", etUnitPrice);
        Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
        double mAmountData = mUnitPrice * mGoodsCount;
        double mRealAmountData = mAmountData - mRealAmount;
        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
            double mDiscountProjectNumber = mRealAmountData / mAmountData * 100;
            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(mDiscountProjectNumber));
        }
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(mRealAmountData));
        setBottomTotal();
    }

private void setProjectAmountChange(int position, String etUnitPrice, String etWorkingHours, String etDiscountPrice) {
        // Unlike goods, labour rows always get a fresh rate. Price 80, hours 1.5 and discount 12
        // give total 120, amount 108.00 and rate 90.00.
        double mUnitPrice = Double.parseDouble(StringUtils.isEmpty(etUnitPrice) ? "0.00" : etUnitPrice);
        double workingHours = Double.parseDouble(StringUtils.isEmpty(etWorkingHours) ? "0.00" : etWorkingHours);
        double mDiscountPrice = Double.parseDouble(StringUtils.isEmpty(etDiscountPrice) ? "0.00" : etDiscountPrice);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(mUnitPrice));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(workingHours));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(mDiscountPrice));
        double mAmountData = mUnitPrice * workingHours;
        double mDiscountData = mAmountData - mDiscountPrice;
        double mDiscountProjectNumber = mDiscountData / mAmountData * 100;
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(mDiscountProjectNumber));
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(mDiscountData));
        Log.e("ProjectDiscountNumber: ", mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
        setBottomTotal();
    }

    /**
     * 通用时间选择
     *
     * @param textView 显示所选时间的控件
     */
    private void setTime(TextView textView) {
        // Unlike showDateTimer, this picker shows seconds and writes yyyy-MM-dd HH:mm:ss.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                textView.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * 软键盘监听
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setEmptyLayout() {
        // Three new placeholder views are inflated on each call, but each is installed only on a
        // list that is currently empty.
        View projectEmptyView = LinearLayout.inflate(OperateQuotationAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyText = projectEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyButton = projectEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        View goodsEmptyView = LinearLayout.inflate(OperateQuotationAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyGoodsText = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyGoodsButton = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        View surchargeEmptyView = LinearLayout.inflate(OperateQuotationAddOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptySurchargeText = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptySurchargeButton = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            tvEmptyText.setText("暂未添加项目");
            // The add buttons on the placeholders follow the same permissions as the quick
            // actions.
            tvEmptyButton.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(projectEmptyView);
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            tvEmptyGoodsText.setText("暂未添加商品");
            tvEmptyGoodsButton.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(goodsEmptyView);
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            tvEmptySurchargeText.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(surchargeEmptyView);
        }
        tvEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same launch as the quick action, but it does not check for a car type id first.
                intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
        tvEmptyGoodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carId", carBean.getCarID());
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        tvEmptySurchargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mvpPresenter.queryOperateSelectSurcharge();
            }
        });
    }

    /**
     * ActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the barcode scanner and request 12 is the image picker. Everything else is
        // dispatched by result code in activityResultOther.
        if (requestCode == 1) {
            //处理扫描结果
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //商品/扫描结果
                    String codeFormat = data.getStringExtra("codedContent");
                    Map<String, String> goodsMap = new HashMap<>();
                    goodsMap.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                    goodsMap.put("name", codeFormat);
                    goodsMap.put("levelID", LevelID);
                    queryGoodsByCode(goodsMap);
                }
            } else if (resultCode == RESULT_CANCELED) {//点击返回键
                ToastUtils.showShort("扫描已取消");
            } else {
                ToastUtils.showShort("扫描失败");
            }
        } else if (requestCode == 12) {
            // For request 12 the picker reports success with its own result code rather than
            // RESULT_OK. Other codes are ignored without a message.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    // The picked paths go to Luban. Each compressed file joins files as it
                    // finishes.
                    List<Object> lubanPhotoList = new ArrayList<>();
                    //获取选择器返回的数据
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int i = 0; i < images.size(); i++) {
                        lubanPhotoList.add(images.get(i).path);
                    }
                    setLuBan(lubanPhotoList);
                } else {
                    ToastUtils.showShort("没有数据域");
                }
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }
    }

    /**
     * 处理返回数据
     *
     * @param resultCode  返回码
     * @param data        数据
     * @param requestCode 请求码
     */
    private void activityResultOther(int resultCode, Intent data, int requestCode) {
        // Branches on result code rather than request code, because the selection screens are all
        // started with request 0 and tell themselves apart by result code. Unmatched codes go to
        // TakePhoto.
        switch (resultCode) {
            case 200://维修管理项目
                List<OperateProjectListBean.ItemsBean> intelligentProjectList = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                // Each recommended item's amount = price×hours − discount, with blanks read as 0.
                // 150×2 − 30 gives 270.00.
                for (int i = 0; i < intelligentProjectList.size(); i++) {
                    double unitPriceOne = Double.parseDouble(StringUtils.isEmpty(intelligentProjectList.get(i).getUnitPrice()) ? "0.00" : intelligentProjectList.get(i).getUnitPrice());
                    double workHoursOne = Double.parseDouble(StringUtils.isEmpty(intelligentProjectList.get(i).getWorkHours()) ? "0.00" : intelligentProjectList.get(i).getWorkHours());
                    double discountPriceOne = Double.parseDouble(StringUtils.isEmpty(intelligentProjectList.get(i).getDiscountPrice()) ? "0.00" : intelligentProjectList.get(i).getDiscountPrice());
                    double amountCount = unitPriceOne * workHoursOne - discountPriceOne;
                    intelligentProjectList.get(i).setAmount(new DecimalFormat("0.00").format(amountCount));
//                    项目侧  传个空就行
                    intelligentProjectList.get(i).setComment("");
                }
                OperateRepairAddOrderActivity.isChange = false;

                mOperateRepairOrderProjectAdapter.addData(intelligentProjectList);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 300://维修管理商品
                List<OperateSelectGoodsBean.ItemsBean> intelligentGoodsList = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(intelligentGoodsList);
                break;
            case 400://维修管理替换商品(编辑商品)
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                // Only the goods identity fields change; price, quantity and discount stay with
                // the row. The detail id is cleared so saveRepair issues a new one.
                OperateSelectGoodsBean.ItemsBean modifyGoodBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(modifyGoodBean.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(modifyGoodBean.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(modifyGoodBean.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(modifyGoodBean.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(modifyGoodBean.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(modifyGoodBean.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(modifyGoodBean.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(modifyGoodBean.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(modifyGoodBean.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(modifyGoodBean.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(modifyGoodBean.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                //替换后 表格不对应  解决办法 把原来的数量带过去
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 4://维修管理选择供应商  返回的数据
                // Writes into the open detail popup. OK stores the supplier id on the row.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 6://车身颜色
                carColor = data.getStringExtra("color");
                break;
            case 500://维修管理智能带出商品
                List<OperateGoodsIntellectRecommendBean> goodsIntellect = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsBeanList = new ArrayList<>();
                for (int i = 0; i < goodsIntellect.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(goodsIntellect.get(i).getCardDetailID());
                    goodsBean.setAmount(goodsIntellect.get(i).getAmount());
                    goodsBean.setUnitPrice(goodsIntellect.get(i).getUnitPrice());
                    goodsBean.setSaleQty(goodsIntellect.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(goodsIntellect.get(i).getDiscountNumber());
                    goodsBean.setDiscountPrice(goodsIntellect.get(i).getDiscountPrice());
                    goodsBean.setID(goodsIntellect.get(i).getID());
                    goodsBean.setBrandName(goodsIntellect.get(i).getBrandName());
                    goodsBean.setGoodsName(goodsIntellect.get(i).getGoodsName());
                    goodsBean.setBizTag(goodsIntellect.get(i).getBizTag());
                    goodsBean.setComment("");
                    goodsBean.setQty(goodsIntellect.get(i).getSaleQty());
                    goodsBean.setGoodsCode(goodsIntellect.get(i).getGoodsCode());

                    goodsBeanList.add(goodsBean);
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(goodsBeanList);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 666://车架号扫描结果
                // Only a VIN result from the scan request is applied. Setting the text runs the
                // watcher, which starts the model lookup when it has 17 characters.
                if (requestCode == 2 && data.getStringExtra("content") != null) {
                    String content = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    etRepairOrderVin.setText(content);
                }
                break;
            case 100://选择vip套餐 选择数据后返回
                List<OperateSelectVIPBean.ListBean> vipBeanList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipBeanListDataProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipBeanListDataGoods = new ArrayList<>();
                for (int i = 0; i < vipBeanList.size(); i++) {
                    // Flow type 2 becomes a labour row; every other type becomes a goods row.
                    if (vipBeanList.get(i).getFlowType() == 2) {
                        //2添加项目数据
                        OperateProjectListBean.ItemsBean itemsBeanProject = new OperateProjectListBean.ItemsBean();
                        itemsBeanProject.setCardDetailID(vipBeanList.get(i).getCardDetailID());
                        itemsBeanProject.setAmount(vipBeanList.get(i).getAmount());
                        itemsBeanProject.setUnitPrice(vipBeanList.get(i).getUnitPrice());
                        itemsBeanProject.setWorkHours(vipBeanList.get(i).getWorkHours());
                        itemsBeanProject.setDiscountNumber(vipBeanList.get(i).getDiscountNumber());
                        itemsBeanProject.setDiscountPrice(vipBeanList.get(i).getDiscountPrice());
                        itemsBeanProject.setId(vipBeanList.get(i).getItemID());
                        itemsBeanProject.setItemName(vipBeanList.get(i).getFlowName());
                        itemsBeanProject.setName(vipBeanList.get(i).getFlowName());
                        itemsBeanProject.setBizTag(vipBeanList.get(i).getBizTag());
//                        项目侧  传个空就行
                        itemsBeanProject.setComment("");
                        itemsBeanProject.setItemCode(vipBeanList.get(i).getFlowCode());
                        vipBeanListDataProject.add(itemsBeanProject);
                    } else {
//                    1添加商品数据
                        OperateSelectGoodsBean.ItemsBean itemsBeanGoods = new OperateSelectGoodsBean.ItemsBean();
                        itemsBeanGoods.setCardDetailID(vipBeanList.get(i).getCardDetailID());
                        itemsBeanGoods.setAmount(vipBeanList.get(i).getAmount());
                        itemsBeanGoods.setUnitPrice(vipBeanList.get(i).getUnitPrice());
                        itemsBeanGoods.setSaleQty(vipBeanList.get(i).getSaleQty());
                        itemsBeanGoods.setDiscountNumber(vipBeanList.get(i).getDiscountNumber());
//                        折扣价
                        double count = Double.parseDouble(vipBeanList.get(i).getSaleQty()) * Double.parseDouble(vipBeanList.get(i).getDiscountPrice());
                        itemsBeanGoods.setDiscountPrice(new DecimalFormat("0.00").format(count));
                        itemsBeanGoods.setDiscountPriceOne(vipBeanList.get(i).getDiscountPrice());
                        itemsBeanGoods.setID(vipBeanList.get(i).getGoodsID());
                        itemsBeanGoods.setBillPartDetailID("");
                        itemsBeanGoods.setBrandName(vipBeanList.get(i).getBrandName());
                        itemsBeanGoods.setGoodsName(vipBeanList.get(i).getFlowName());
                        itemsBeanGoods.setBizTag(vipBeanList.get(i).getBizTag());
                        itemsBeanGoods.setComment("");
                        itemsBeanGoods.setQty(vipBeanList.get(i).getAmountQty());
                        itemsBeanGoods.setSpec(vipBeanList.get(i).getSpec());
                        itemsBeanGoods.setGoodsCode(vipBeanList.get(i).getFlowCode());
                        vipBeanListDataGoods.add(itemsBeanGoods);
                    }
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipBeanListDataProject);
                mOperateRepairOrderGoodsAdapter.addData(vipBeanListDataGoods);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 800://选择服务套餐 选择数据后返回
                List<OperateServicePackageConvertBean> servicePackageBeans = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> projectItemsList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsItemsList = new ArrayList<>();
                for (OperateServicePackageConvertBean servicePackageBean : servicePackageBeans) {
                    // Flow type "2" becomes a labour row: amount = price×hours − discount, and
                    // rate = amount/gross×100, or "0" when the gross is zero. Price 100, hours 1
                    // and discount 20 give 80.00 at rate 80.00.
                    if (servicePackageBean.getFlowType().equals("2")) {
//                    2添加项目数据
                        double unitPriceOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getUnitPrice()) ? "0.00" : servicePackageBean.getUnitPrice());
                        double workHoursOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getWorkHours()) ? "0.00" : servicePackageBean.getWorkHours());
                        double discountPriceOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getDiscountPrice()) ? "0.00" : servicePackageBean.getDiscountPrice());
                        double amountCount = unitPriceOne * workHoursOne - discountPriceOne;

                        OperateProjectListBean.ItemsBean itemsBeanProject = new OperateProjectListBean.ItemsBean();
                        itemsBeanProject.setAmount(new DecimalFormat("0.00").format(amountCount));
                        itemsBeanProject.setUnitPrice(servicePackageBean.getUnitPrice());
                        itemsBeanProject.setWorkHours(servicePackageBean.getWorkHours());
                        if (unitPriceOne != 0 && workHoursOne != 0) {
                            itemsBeanProject.setDiscountNumber(new DecimalFormat("0.00").format(amountCount / (unitPriceOne * workHoursOne) * 100));
                        } else {
                            itemsBeanProject.setDiscountNumber("0");
                        }
                        itemsBeanProject.setDiscountPrice(servicePackageBean.getDiscountPrice());
                        itemsBeanProject.setId(servicePackageBean.getItemID());
                        itemsBeanProject.setItemName(servicePackageBean.getFlowName());
                        itemsBeanProject.setName(servicePackageBean.getFlowName());
                        itemsBeanProject.setBizTag(servicePackageBean.getBizTag());
//                        项目侧  传个空就行
                        itemsBeanProject.setComment("");
                        itemsBeanProject.setItemCode(servicePackageBean.getFlowCode());
//                        服务套餐需要的信息
                        itemsBeanProject.setServicePackID(servicePackageBean.getServicePackID());
                        itemsBeanProject.setServicePackDetailID(servicePackageBean.getServicePackDetailID());
                        itemsBeanProject.setServicePackName(servicePackageBean.getServicePackName());
                        projectItemsList.add(itemsBeanProject);
                    } else {
//                    1添加商品数据
                        double saleQtyOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getUnitPrice()) ? "0.00" : servicePackageBean.getUnitPrice());
                        double workHoursOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getFlowQty()) ? "0.00" : servicePackageBean.getFlowQty());
                        double discountPriceOne = Double.parseDouble(StringUtils.isEmpty(servicePackageBean.getDiscountPrice()) ? "0.00" : servicePackageBean.getDiscountPrice());
                        double amountCount = saleQtyOne * workHoursOne - discountPriceOne * workHoursOne;

                        OperateSelectGoodsBean.ItemsBean itemsBeanGoods = new OperateSelectGoodsBean.ItemsBean();
                        itemsBeanGoods.setAmount(new DecimalFormat("0.00").format(amountCount));
                        itemsBeanGoods.setUnitPrice(servicePackageBean.getUnitPrice());
                        itemsBeanGoods.setSaleQty(servicePackageBean.getFlowQty());
//                        折扣数
                        if (saleQtyOne != 0 && workHoursOne != 0) {
                            itemsBeanGoods.setDiscountNumber(new DecimalFormat("0.00").format(amountCount / (saleQtyOne * workHoursOne) * 100));
                        } else {
                            itemsBeanGoods.setDiscountNumber("0");
                        }

//                        折扣价
                        double count = Double.parseDouble(servicePackageBean.getFlowQty()) * Double.parseDouble(servicePackageBean.getDiscountPrice());
                        itemsBeanGoods.setDiscountPrice(new DecimalFormat("0.00").format(count));
                        itemsBeanGoods.setDiscountPriceOne(servicePackageBean.getDiscountPrice());
                        itemsBeanGoods.setID(servicePackageBean.getGoodsID());
                        itemsBeanGoods.setBrandName(servicePackageBean.getBrandName());
                        itemsBeanGoods.setGoodsName(servicePackageBean.getFlowName());
                        itemsBeanGoods.setBizTag(servicePackageBean.getBizTag());
                        itemsBeanGoods.setComment("");
                        itemsBeanGoods.setQty(servicePackageBean.getWorkHours());
                        itemsBeanGoods.setGoodsCode(servicePackageBean.getFlowCode());
//                        服务套餐需要的信息
                        itemsBeanGoods.setServicePackID(servicePackageBean.getServicePackID());
                        itemsBeanGoods.setServicePackDetailID(servicePackageBean.getServicePackDetailID());
                        itemsBeanGoods.setServicePackName(servicePackageBean.getServicePackName());
                        itemsBeanGoods.setSpec(servicePackageBean.getSpec());
                        goodsItemsList.add(itemsBeanGoods);
                    }
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectItemsList);
                mOperateRepairOrderGoodsAdapter.addData(goodsItemsList);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 商品条码
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> ob =

                new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {

                    @Override
                    public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> list) {
                        // An empty or null result only shows a toast.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showShort("未查询到相关商品");
                            return;
                        }
                        loadGoodsData(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        super.onFail(message);
                    }

                };

        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);//订阅

    }

    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> list) {
        // A zero quantity becomes 1. Amount = price×quantity − discount, with blanks read as 0:
        // price 35, quantity 0 and discount 5 give quantity 1 and amount 30.00.
        for (int i = 0; i < list.size(); i++) {
            if (Double.parseDouble(list.get(i).getSaleQty()) == 0) {
                list.get(i).setSaleQty("1");
            }
            //金额=零售价*数量-折扣
            double money = Double.parseDouble(StringUtils.isEmpty(list.get(i).getUnitPrice()) ? "0.00" : list.get(i).getUnitPrice()) * Double.parseDouble(list.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(list.get(i).getDiscountPrice()) ? "0.00" : list.get(i).getDiscountPrice());
            list.get(i).setAmount(new DecimalFormat("0.00").format(money));
            list.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(list);
        // Raises the shared static flag again after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean eventIntellectRecommendProjectBean) {
        //智能推荐工时
        List<OperateProjectIntellectListBean> project_intellect_data = (List<OperateProjectIntellectListBean>) eventIntellectRecommendProjectBean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> pro_list = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean item = new OperateProjectListBean.ItemsBean();
            item.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            item.setAmount(project_intellect_data.get(i).getAmount());
            item.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            item.setWorkHours(project_intellect_data.get(i).getWorkHours());
            item.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            item.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            item.setId(project_intellect_data.get(i).getItemID());
            item.setItemName(project_intellect_data.get(i).getItemName());
            item.setName(project_intellect_data.get(i).getName());
            item.setBizTag(project_intellect_data.get(i).getBizTag());
            item.setComment("");
            item.setItemCode(project_intellect_data.get(i).getItemCode());
            pro_list.add(item);
        }

        //智能推荐商品
        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = (List<OperateGoodsIntellectRecommendBean>) eventIntellectRecommendProjectBean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goods_list = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean item = new OperateSelectGoodsBean.ItemsBean();
            item.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            item.setAmount(goods_intellect_data.get(i).getAmount());
            item.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            item.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            item.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            item.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            item.setID(goods_intellect_data.get(i).getID());
            item.setBrandName(goods_intellect_data.get(i).getBrandName());
            item.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            item.setBizTag(goods_intellect_data.get(i).getBizTag());
            item.setComment("");
            item.setQty(goods_intellect_data.get(i).getSaleQty());
            item.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());
            goods_list.add(item);
        }
        OperateRepairAddOrderActivity.isChange = false;
        mOperateRepairOrderProjectAdapter.addData(pro_list);
        mOperateRepairOrderGoodsAdapter.addData(goods_list);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only if registered, and releases the builder observer.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // 选择商品返回
        if (notice.type == NoticeCode.OPERATE_CHOOSE_GOOD) {
            // It carries the goods picked on the selection screen. The content is cast
            // unchecked to the item list.
            loadGoodsData((List<OperateSelectGoodsBean.ItemsBean>) notice.content);
        }
    }

    /**
     * 选择照片
     */
    public void showPopupWindow() {
        // Position 0 opens the camera and position 1 the album, both with request code 12 so the
        // picker branch of onActivityResult handles them.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://相机
                        PictureUtils.openCamera(OperateQuotationAddOrderActivity.this, OperateQuotationAddOrderActivity.this, 12);
                        myBottomPopup.dismissPop();
                        break;
                    case 1://相册
                        PictureUtils.openPicture(OperateQuotationAddOrderActivity.this, OperateQuotationAddOrderActivity.this, 9, 12, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    //压缩图片
    private void setLuBan(List<Object> imgUri) {
        // Luban's ignoreBy(100) leaves pictures under 100 KB uncompressed. Each successful file is
        // appended and the grid refreshed; a failure only shows a toast.
        Luban.with(this)
                .load(imgUri)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }


                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);
                        imageAdapter.update(files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }

    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so its calls pass through invoke
        // for the permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The helper's compressed path becomes a new entry in files.
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        files.add(file);
        imageAdapter.update(files);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to PermissionManager together with the call stored in invoke, so
        // a call that was waiting can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means permission was requested, so the call is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        // The file is placed under a Problem folder in external storage, named by the current
        // milliseconds with .jpg; missing folders are created.
        String outputPath = "/Problem/" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), outputPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    @Override
    public void loadData(Object object, String mark) {
        // Dispatch for presenter results: "detail" (car), "order" (saved), "orderDetail" (sheet to
        // edit), "receiver", "shopWay", "bustype", "surcharge" and "money".
        switch (mark) {
            case "detail":
                //1.车辆数据
                loadCarData((OperateCarDetailsBean) object);
                break;
            case "order":
                OperateAddRepairOrderBean bean = (OperateAddRepairOrderBean) object;

                setSaveDialog(bean);

                break;

            case "orderDetail":

                // Order matters: carBean must be set before setCarData, and the lists must be
                // rebuilt by loadData() before the empty views and totals run.
                workOrderDetailsBean = (OperateRepairDetailsOrderBean) object;

                shopWayTxt.setText(workOrderDetailsBean.getShopWay());
                tvRepairOrderReceiveTime.setText(workOrderDetailsBean.getPickTime());
                tvRepairOrderExpectReceiveTime.setText(workOrderDetailsBean.getEstimatedDeliveryTime());
                carBean = workOrderDetailsBean;
                setCarData();
                loadData();
                setEmptyLayout();
                setBottomTotal();
                break;
            case "receiver":
                //适配数据给list赋值
                this.mReceiverList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> receiverList = new ArrayList<>();
                // Receiver names are listed in the same order as mReceiverList, so showPullDialog
                // maps the wheel index back to an id.
                if (mReceiverList != null && mReceiverList.size() > 0) {
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        receiverList.add(mReceiverList.get(i).getName());
                    }
                }
                if (receiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                showPullDialog("receiver", receiverList, tvRepairOrderReceiver);
                break;
            case "shopWay": {

                List<OperateRepairOrderReceiverBean> mList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> shopWayList = new ArrayList<>();
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        shopWayList.add(mList.get(i).getname());
                    }
                }
                if (shopWayList.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                showPullDialog("shopWay", shopWayList, shopWayTxt);

                break;
            }
            case "bustype":
                mBusinessTypeList = (List<OperateRepairOrderBusinessTypeBean>) object;
                List<String> bustypeList = new ArrayList<>();
                // The placeholder occupies index 0, so this list is never empty; showPullDialog
                // offsets the index by one.
                bustypeList.add("请选择");
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        bustypeList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if (bustypeList.size() == 0) {
                    ToastUtils.showShort("暂无业务类型");
                    return;
                }
                // The target field depends on where the request came from; the flag is cleared
                // once the wheel is shown.
                showPullDialog(mark, bustypeList, isPopup ? tv_popup_businessType : tvRepairOrderBusinessType);
                isPopup = false;
                break;
            case "surcharge":
                setAddSurchargeBottomPopup((List) object);
                break;
            case "money":
                OperateCarDetailsBean bean2 = (OperateCarDetailsBean) object;
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean2.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean2.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean2.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean2.getDepositMoney()));
                break;
        }
    }

    private void setSaveDialog(OperateAddRepairOrderBean itemsBean) {
        // The dialog cannot be cancelled. Both buttons close this screen, either opening the
        // sheet's details or returning home.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", itemsBean.getId());
                bundle.putString("plateNumber", itemsBean.getPlateNumber());
                readyGo(OperateQuotationOrderDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    private void loadCarData(OperateCarDetailsBean carData) {
        // Builds a fresh carBean from the car details, then fills the form through setCarData,
        // which also queries the balance.
        carBean = new OperateRepairDetailsOrderBean();
        mCarTypeId = StringUtils.getNullOrString(carData.getCarTypeID());
        carBean.setCarTypeId(StringUtils.getNullOrString(carData.getCarTypeID()));
        carBean.setLevelID(StringUtils.getNullOrString(carData.getLevelID()));
        carBean.setCustomerID(StringUtils.getNullOrString(carData.getCustomerID()));
        carBean.setBrandLogo(StringUtils.getNullOrString(carData.getBrandLogo()));
        carBean.setPlateNumber(StringUtils.getNullOrString(carData.getPlateNumber()));
        carBean.setCarModel(StringUtils.getNullOrString(carData.getCarModel()));
        carBean.setCustomerID(StringUtils.getNullOrString(carData.getCustomerID()));
        carBean.setCustomerName(StringUtils.getNullOrString(carData.getCustomerName()));
        carBean.setMobilePhone(StringUtils.getNullOrString(carData.getMobilePhoneReal()));
        carBean.setMobilePhone(StringUtils.getNullOrString(carData.getMobilePhone()));
        carBean.setMilage(StringUtils.getNullOrString(carData.getMilage()));
        carBean.setVIN(StringUtils.getNullOrString(carData.getVIN()));
        carBean.setCarID(StringUtils.getNullOrString(carData.getId()));
        carBean.setWxNickName(carData.getWxNickName());
        carBean.setWxOpenID(carData.getWxOpenID());
        carBean.setWxMiniV2OpenID(carData.getWxMiniV2OpenID());
        carBean.setNextCareMilage(carData.getNextCareMilage());
        carBean.setNextCareDate(carData.getNextCareDate());
        carBean.setInsuranceCompanyID(carData.getInscId());
        carBean.setCompulsoryInsuranceDate(carData.getCompulsoryInsuranceDate());
        carBean.setNextAuditDate(carData.getNextAuditDate());
        carBean.setCommercialInsuranceDate(carData.getCommercialInsuranceDate());
        carBean.setInsuranceExpireDate(carData.getInsuranceExpireDate());
        carBean.setManagerID(carData.getManagerID());
        carBean.setName(carData.getUsersName());
        setCarData();
        isDetailsFlag = false;
    }

    /**
     * 弹出选择框
     */
    public void showPullDialog(String type, List<String> list, TextView textView) {
        // Only "receiver" gets the receiver title; every other type uses the business-type title.
        BottomWheelView bottomWheelView = new BottomWheelView(this, type.equals("receiver") ? "接待人" : "业务类型", textView, list);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String options1Items, int index) {
                // Receiver picks set mReceiverId from the same index. Business-type picks use
                // index−1 because of the placeholder, and index 0 gives "". Other types record no
                // id.
                if (type.equals("receiver")) {
                    mReceiverId = mReceiverList.get(index).getID();
                } else if (type.equals("bustype") && !isPopup) {
                    mBusinessTypeId = index > 0 ? mBusinessTypeList.get(index - 1).getId() : "";
                }
            }
        });
    }

    private void loadData() {
        // Rebuilds the three lists from the saved sheet, replacing any current rows.
        List<OperateProjectListBean.ItemsBean> listProject = new ArrayList<>();
        if (workOrderDetailsBean.getBillItemDtail() != null && workOrderDetailsBean.getBillItemDtail().size() > 0) {
            List<OperateRepairDetailsOrderBean.BillItemDtailBean> listItem = workOrderDetailsBean.getBillItemDtail();
            for (int i = 0; i < listItem.size(); i++) {
                OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                itemsBean.setId(listItem.get(i).getItemID());
                itemsBean.setItemCode(listItem.get(i).getItemCode());
                itemsBean.setComment(listItem.get(i).getComment());
                itemsBean.setAmount(listItem.get(i).getRealMoney());
                itemsBean.setBizTag(listItem.get(i).getBizTag());
                itemsBean.setBuilderId(listItem.get(i).getWorkerID());
                itemsBean.setBuilderName(listItem.get(i).getWorkerName());
                itemsBean.setBizTag(listItem.get(i).getBizTag());
                itemsBean.setCardDetailID(listItem.get(i).getCardDetailID());
                itemsBean.setDiscountNumber(listItem.get(i).getDiscountNumber());
                itemsBean.setDiscountPrice(listItem.get(i).getDiscountPrice());
                itemsBean.setItemName(listItem.get(i).getItemName());
                itemsBean.setName(listItem.get(i).getItemName());
                itemsBean.setSortID(listItem.get(i).getSortID());
                itemsBean.setUnitPrice(listItem.get(i).getSalePrice());
                itemsBean.setWorkHours(listItem.get(i).getSaleQty());
                itemsBean.setExternalSupplierID(listItem.get(i).getExternalSupplierID());
                itemsBean.setExternalSupplierName(listItem.get(i).getExternalSupplierName());
                itemsBean.setExternalCostMoney(listItem.get(i).getExternalCostMoney());
                itemsBean.setItemType(listItem.get(i).getItemType());
                itemsBean.setServicePackID(listItem.get(i).getServicePackID());
                itemsBean.setServicePackName(listItem.get(i).getServicePackName());
                itemsBean.setServicePackDetailID(listItem.get(i).getServicePackDetailID());
                itemsBean.setSaleManID(listItem.get(i).getSaleManID());
                itemsBean.setSaleManName(listItem.get(i).getSaleManName());
                listProject.add(itemsBean);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(listProject);


        List<OperateSelectGoodsBean.ItemsBean> listParts = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDtail() != null && workOrderDetailsBean.getBillPartDtail().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDtail().size(); i++) {
                OperateRepairDetailsOrderBean.BillPartDtailBean billPartDtailBean = workOrderDetailsBean.getBillPartDtail().get(i);
                OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                itemsBean.setBillPartDetailID(billPartDtailBean.getId());
                itemsBean.setID(billPartDtailBean.getGoodsID());
                itemsBean.setGoodsCode(billPartDtailBean.getGoodsCode());
                itemsBean.setComment(billPartDtailBean.getComment());
                itemsBean.setAmount(billPartDtailBean.getRealMoney());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setBuilderName(billPartDtailBean.getWorkName());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setCardDetailID(billPartDtailBean.getCardDetailID());
                itemsBean.setDiscountNumber(billPartDtailBean.getDiscountNumber());
                // The saved goods discount is a row total, so the one-unit value is
                // discount/quantity: 30 over 3 gives 10.00.
                double d = Double.parseDouble(billPartDtailBean.getDiscountPrice()) / Double.parseDouble(billPartDtailBean.getSaleQty());
                itemsBean.setDiscountPrice(billPartDtailBean.getDiscountPrice());
                itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(d));
                itemsBean.setBrandName(billPartDtailBean.getBrandName());
                itemsBean.setGoodsName(billPartDtailBean.getGoodsName());
                itemsBean.setCostPrice(billPartDtailBean.getCostPrice());
                itemsBean.setQty("0");
                itemsBean.setSaleQty(billPartDtailBean.getSaleQty());
                itemsBean.setUnitPrice(billPartDtailBean.getSalePrice());
                itemsBean.setSpec(billPartDtailBean.getSpec());
                itemsBean.setFactoryCode(billPartDtailBean.getFactoryCode());
                itemsBean.setUnit(billPartDtailBean.getUnit());
                itemsBean.setServicePackID(billPartDtailBean.getServicePackID());
                itemsBean.setServicePackName(billPartDtailBean.getServicePackName());
                itemsBean.setServicePackDetailID(billPartDtailBean.getServicePackDetailID());
                itemsBean.setSaleManID(billPartDtailBean.getSaleManID());
                itemsBean.setSaleManName(billPartDtailBean.getSaleManName());
                itemsBean.setPickingQty(billPartDtailBean.getPickingQty());
                listParts.add(itemsBean);
            }
        }
        mOperateRepairOrderGoodsAdapter.setNewData(listParts);

        List<OperateSelectSurchargeBean> listBillSurcharges = new ArrayList<>();
        if (workOrderDetailsBean.getBillSurcharges() != null && workOrderDetailsBean.getBillSurcharges().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillSurcharges().size(); i++) {
                OperateRepairDetailsOrderBean.BillSurchargesBean surcharges = workOrderDetailsBean.getBillSurcharges().get(i);
                OperateSelectSurchargeBean operateSelectSurchargeBean = new OperateSelectSurchargeBean();
                operateSelectSurchargeBean.setComment(surcharges.getComment());
                operateSelectSurchargeBean.setId(surcharges.getId());
                operateSelectSurchargeBean.setName(surcharges.getSurchargesName());
                operateSelectSurchargeBean.setSurchargesCostMoeny(surcharges.getSurchargesCostMoeny());
                operateSelectSurchargeBean.setSurchargesID(surcharges.getSurchargesID());
                operateSelectSurchargeBean.setSurchargesMoeny(surcharges.getSurchargesMoeny());
                operateSelectSurchargeBean.setSurchargesName(surcharges.getSurchargesName());
                listBillSurcharges.add(operateSelectSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(listBillSurcharges);

    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true to the base activity's RxBus hook; goods-selection notices are handled in
        // dealRxbus.
        return true;
    }

    @Override
    public void takeFail(TResult result, String msg) {


    }

    @Override
    public void takeCancel() {


    }

    @Override
    public void loadFail(String code, String message) {


    }

}
