/*
 * Builds a repair order, or a quotation, for one car and sends it to the server through Retrofit.
 * The screen gathers car and customer data and fills three lists: labour projects, goods and
 * surcharges. The user can then edit each row's price, discount, builders and salesman. getExtras
 * reads the intent, and initData picks one of three start paths: reload an existing sheet by
 * sheetId, copy a passed work order, or show the car bean that came in. Rows arrive from other
 * screens through result codes, EventBus, RxBus notices and server lookups, land in the three
 * adapters, and every change ends in setBottomTotal, which rebuilds the shared total fields.
 * Saving runs saveRepairOrder (checks and photo upload), then saveRepair (submit beans), then
 * setAddRepairOrderData (request map); the flags isAddQuotation, isCheck and isIntellectPurchase
 * choose the endpoint and the screen that follows, while all popups share mPopupWindow and the
 * static isChange and detailsFlag gate listeners during rewrites.
 */
package com.evsavel.partshelper.activitys.operate.repair;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.blankj.utilcode.util.TimeUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.permission.InvokeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import android.support.v7.widget.GridLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.text.DecimalFormat;
import butterknife.BindView;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.google.gson.Gson;
import android.util.Log;
import com.evsavel.partshelper.bean.operate.OperateRepairObject;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.adapters.OperatePopupSurchargeAdapter;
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
import android.text.InputType;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import android.text.TextUtils;
import android.widget.AdapterView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateGoodsUrgentActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.VinInputDialog;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import java.math.BigDecimal;
import java.util.UUID;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import android.os.Build;
import android.os.Environment;
import com.evsavel.partshelper.activitys.operate.sign.CustomerSignActivity;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import java.io.File;
import java.lang.reflect.Method;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    MyTitleBar titleBar;

    /**
     * Static, so it is shared by every instance of this screen. It is set to false right before
     * adapter rows are replaced or appended, and a Handler sets it back to true 500 or 1000 ms
     * later. setListener reads it only once, when it installs the goods change callback, and
     * installs that callback only if the flag is true at that moment.
     */
    public static boolean isChange = true;

    RecyclerView buttonList;
    /**
     * 优惠卷
     */
    TextView cardTxt;
    /**
     * Expiry of commercial insurance as confirmed in the 完善信息 popup. Like gankDate,
     * nextInsuranDate, nextMidld, nextMidldDate, yearPassDay and safetyComp, it stays null until
     * that popup's OK button is pressed. While it is null, the order request and the update
     * request both fall back to the matching value on mBean.
     */
    private String compEndDate;
    private CompressConfig compressConfig;
    /**
     * 挂账金额
     */
    TextView desmoneyTxt;
    /**
     * 账户类型
     */
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    EditText etRepairOrderFaultRemark;
    @BindView(R.id.et_repair_order_intoMileage)
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRemark;
    EditText etRepairOrderRepairPropose;
    /**
     * 维修工
     */
    @BindView(R.id.et_repair_order_repairman)
    EditText etRepairOrderRepairman;
    /**
     * 维修工手机
     */
    @BindView(R.id.et_repair_order_repairman_phone)
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderVin;
    private String gankDate;
    /**
     * Goods discount total from the last setBottomTotal run. This field and the other double
     * totals are reset to zero and rebuilt on every call, then formatted with two decimals when
     * setAddRepairOrderData builds the request, so their values are only current right after
     * setBottomTotal.
     */
    private double goodsDiscountTotal;
    private double goodsReceivableTotal;
    TextView goodsSalersTxt;
    private Uri imageUri;
    ImageView imgCarDetailsLogo;
    ImageView imgOrderImage;
    ImageView imgRepairOrderAccountType;
    ImageView imgRepairOrderBusinessType;
    ImageView imgRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderOil;
    ImageView imgRepairOrderReceiveTime;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderShow;
    ImageView imgRepairOrderVinScan;
    LinearLayout insuranceClaimLayout;
    TextView insuranceClaimTxt;
    MyGridView insuranceView;
    private InvokeParam invokeParam;
    LinearLayout layoutBottomOrder;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;
    //车辆信息
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderMore;
    //展开更多
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderVinScan;
    /**
     * Checked state of the builder popup's left category list, keyed by row index. setBuilderPopup
     * rebuilds it each time the popup opens, with row 0 checked and every other row unchecked.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Builder categories, each with its builders, filled asynchronously by setBuilderData.
     * setBuilderPopup reads getList() from it, so the builder popup can only be built after that
     * request has returned.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Checked state of the right-hand builder grid, keyed by index within the category currently
     * shown. It is rebuilt whenever a left category is picked, because the same index stands for a
     * different builder in each category.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Parameters of the VIN model lookup; setMoreCarModelData replaces the map on every call.
     */
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    /**
     * Goods rows of the order. Its getData() list is the source for the totals, for the submit
     * list built in saveRepair and for the shortage lines built in the purchase flow.
     */
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    //接口添加维修工单，成功返回
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    /**
     * Labour project rows of the order, read the same way as the goods rows by setBottomTotal and
     * saveRepair.
     */
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    /**
     * Surcharge rows; setAddRepairOrderData serializes getData() straight into the BillSurcharges
     * value.
     */
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    /**
     * Distinct service package ids already on the order, handed to the package screen. It is
     * created in initData and refilled by servicePackage before each use.
     */
    private ArrayList<String> mPackIdList;
    /**
     * The single popup field shared by the details, oil, surcharge, builder, totals and info
     * popups. Each of those methods stores a new PopupWindow here, and their cancel and OK
     * handlers dismiss whichever popup the field holds at that time.
     */
    private PopupWindow mPopupWindow;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    /**
     * Builders picked so far in the builder popup, across all categories. It is filled before the
     * popup shows (with the row's current builders in single-row mode), changed by taps in the
     * right grid, read by OK, and emptied when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    /**
     * 账户余额
     */
    TextView moneyTxt;
    private MyBottomPopup myBottomPopup;
    /**
     * Expiry of the car insurance from the info popup; null until confirmed, and while null the
     * requests use mBean's value.
     */
    private String nextInsuranDate;
    /**
     * Next service mileage from the info popup; null until confirmed, and while null the requests
     * and the check order screen use mBean's value.
     */
    private String nextMidld;
    private String nextMidldDate;
    /**
     * Insurer list cached by setCardMoney after the first fetch; while it is null, a tap on the
     * insurer field fetches the list from the server.
     */
    private List<OperateInsurerBean> operateInsurerBeanList;
    //工单ID
    private String orderId;
    /**
     * 应收余额
     */
    TextView owemoneyTxt;
    /**
     * Content view of the 完善信息 popup. It is inflated once and reused, so its fields keep their
     * text, and the tags that textChange puts on its views, from one opening to the next.
     */
    private View popup_view;
    private double projectDiscountTotal;
    private double projectReceivableTotal;
    TextView projectSalersTxt;
    TextView purchaseTxt;
    TextView quotationTxt;
    RecyclerView recyclerViewGoods;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewSurcharge;
    private String safetyComp;
    @BindView(R.id.img_shop_way)
    ImageView shopWayImg;
    TextView shopWayTxt;
    private SoftKeyBoardListener softKeyBoardListener;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    private TakePhoto takePhoto;
    /*车型切换*/
    TextView tvCarDetailsCarModel;
    TextView tvGoodsUrgent;
    TextView tvOrderAmount;
    TextView tvRepairOrderAddSurcharge;
    /**
     * 业务类型
     */
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvRepairOrderBusinessType;
    //预计交车时间
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderGoodsBuilder;
    TextView tvRepairOrderHistoryConsume;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repair_order_oil)
    TextView tvRepairOrderOil;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderProjectBuilder;
    //接车时间
    TextView tvRepairOrderReceiveTime;
    @BindView(R.id.tv_repair_order_receiver)
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderShow;
    /**
     * Supplier field of the details popup built last; activityResultOther writes the supplier name
     * returned by the supplier screen into it.
     */
    private TextView tv_popup_supplier;
    double vipDeductTotal;
    private double vipDiscountTotal;
    ImageView wechat2Img;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    private String yearPassDay;
    /**
     * Car type id, copied from mBean by setCarData together with LevelID and mCustomerId. These
     * three go out as extras to the selection screens and as parameters of the scan lookup and
     * account queries.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    /**
     * Id of the chosen receiver, sent as pickNameID. Once set it is kept, so setCarData does not
     * overwrite a receiver that was already chosen or loaded.
     */
    private String mReceiverId = "";
    /**
     * Index of the chosen receiver in the list fetched last; the receiver wheel opens at this
     * index the next time.
     */
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /*业务员*/
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    /**
     * Names of salesListBeans in the same order, so the index a wheel returns for a name can be
     * used directly on salesListBeans to get the id.
     */
    private List<String> salesLists = new ArrayList<>();
    /**
     * Salesman id of the row being edited: the details popup loads it from the row, the salesman
     * wheel replaces it, and the popup's OK writes it back into the row.
     */
    private String mSaleId = "";
    /**
     * Outsourcing supplier id of the project in the details popup; it is loaded from the row,
     * replaced by the supplier screen's result, and set to null when outsourcing is unticked on
     * save.
     */
    private String supplierId = null;
    /**
     * Re-entry guard shared by the five TextWatchers of the details popup. A watcher works only
     * when the flag is true and clears it first; each setText it then makes fires that other
     * field's watcher, which finds the flag false and merely sets it back to true, so the code
     * clears it again before its next setText. Example: typing a price writes the amount, the
     * amount watcher resets the flag, the price watcher clears it again, writes the discount, and
     * the discount watcher resets it.
     */
    private boolean detailsFlag = true;
    /*账户类别*/
    List<String> mStrAccountTypeList = new ArrayList<>();
    /**
     * Goods row being replaced; set when the replace screen opens and read when that screen
     * returns with result code 400.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * Totals as two-decimal strings from setBottomTotal, sent in the order request (amountMoney,
     * cardMoneyT) and shown in the totals popup.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    /**
     * Insurer id chosen in the info popup. While it is null the requests send mBean's insurer id;
     * finishUnEditMessage loads it from mBean on the popup's first opening.
     */
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    /**
     * True until the info popup has been opened once; afterwards the popup refills its fields from
     * the confirmed values instead of from mBean.
     */
    private boolean isFirstPop = true;
    /**
     * When true, onResume reloads car and customer details. It is set before going to the car
     * details screen and when the server reports the info must be completed, and cleared after a
     * reload or after an order load.
     */
    private boolean isDetailsFlag = false;
    /**
     * Insurance claim entries of this order: loaded for an existing sheet, replaced by the
     * INSURANCE_CLAIM notice, passed to the claim screen, and sent as billInsuranceList when not
     * empty.
     */
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    /**
     * Set when the user agrees to save before creating a check sheet; addRepair's success handler
     * clears it and opens the check order screen instead of the save dialog.
     */
    private boolean isCheck = false;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    /**
     * Makes setAddRepairOrderData send a quotation instead of a repair order; addQuotation resets
     * it right after subscribing.
     */
    private boolean isAddQuotation = false;
    /**
     * Set by the purchase confirmation; after a successful repair save it sends the user to the
     * purchase screen with goodIds instead of showing the save dialog.
     */
    private boolean isIntellectPurchase = false;
    /**
     * Goods ids with a shortage, collected next to goodIds in the purchase flow.
     */
    private ArrayList<String> ids = new ArrayList<>();

    /**
     * Sets the layout and binds the views, gives TakePhoto the saved state so a capture in
     * progress can be restored, and lets the content draw under a transparent status bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Paired with getTakePhoto().onSaveInstanceState in onSaveInstanceState; TakePhoto
        // restores from the bundle that call filled.
        getTakePhoto().onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows off, the layout starts at the very
        // top of the screen, so the title bar gets a top margin equal to the status bar height to
        // sit below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // 标题栏下移状态栏高度
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);


    }

    /**
     * 获取activity传递过来的信息
     */

    private Intent intent;
    private String sheetId;
    private String mCarId = "";
    private int type;
    //保存ID，车型ID
    private OperateRepairOrderCarListBean mBean;
    private List<OperateProjectListBean.ItemsBean> sheetItemsBeans = new ArrayList<>();
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;
    private String orderSheetID;
    private String checkSheetId;
    //报价单id
    private String offerSheetId;
    private String offerSheetCode;
    /**
     * Reads every extra this screen accepts and sets the default times and the photo grid. type
     * stays -1 when no type extra is given, and initData and onResume branch on that value. The
     * sheet extra replaces the empty default project list that initData later hands to the project
     * adapter.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        // Id of a source order; sent as orderSheetID only when not empty.
        orderSheetID =intent.getStringExtra("orderSheetID");
        // A check sheet id means this order was started from a check sheet: 检测开单 is then refused,
        // and the id is sent as checkSheetID.
        checkSheetId = intent.getStringExtra("checkSheetId"); //传检测单id
        // Quotation id and code; both are sent with the order when the id is not empty.
        offerSheetId = intent.getStringExtra("offerSheetId");
        offerSheetCode = intent.getStringExtra("offerSheetCode");
        // An existing sheet id makes initData reload the order from the server, and makes
        // setCarData leave the delivery person fields as the order set them.
        sheetId = intent.getStringExtra("sheetId");
        // Car id used by the car details, account, history, completeness and info update requests.
        mCarId = intent.getStringExtra("id");
        // -1 when the caller passed no type; initData then shows mBean at once, and onResume only
        // reloads the car when asked to.
        type = intent.getIntExtra("type", -1);
        // Car bean shown on the first display; carCustomerDetailsData later replaces it with one
        // built from the server response.
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
        sheetItemsBeans = (List<OperateProjectListBean.ItemsBean>) intent.getSerializableExtra("sheet");
        // Work order whose rows and header fill the screen when no sheetId is given.
        workOrderDetailsBean = (OperateWorkOrderDetailsBean) intent.getSerializableExtra("detailsBean");
        //设置接车时间
        tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        //设置预约时间
        long h = TimeUtils.getNowMills() + 3600000;
        // The expected delivery time starts one hour (3600000 ms) after now: a receive time of
        // 10:00:00 gives 11:00:00. saveRepairOrder rejects a receive time later than this value.
        tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(h), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // The two photo source choices; showPopupWindow maps position 0 to the camera and 1 to the
        // album, so this order must match.
        list.add("拍照");
        list.add("从相册选择");
        // The grid adapter works on the same files list this activity changes; every add or delete
        // below calls imageAdapter.update afterwards.
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files, 10);
        insuranceView.setAdapter(imageAdapter);

    }

    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();




    /**
     * 页面渲染
     */
    @Override
    protected void initData() {
        // Starts the screen on one of three paths. With a sheetId it reloads car and order from
        // the server, and the order callback then fetches builders and salesmen. With a passed
        // work order it copies its rows and totals them; otherwise, when no type was passed, it
        // shows the car bean from the intent. Builders and salesmen are fetched directly on those
        // two paths; business types and the action grid are set up on all three.
        mPackIdList = new ArrayList<>();
        //智能推荐选配件权限
        tvGoodsUrgent.setVisibility(CheckPermission.getOperatePermission("A056") ? View.VISIBLE : View.GONE);

        // Registered for setEventMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();

        // The outsourcing cost field of the details popup uses the same MoneyValueFilter.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Starts with the project list from the sheet extra; the goods and surcharge adapters
        // start with null, which BaseQuickAdapter turns into an empty list.
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, sheetItemsBeans);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);

        // A sheet id means an existing order is reopened, so rows come from the server rather than
        // from the intent.
        if (!StringUtils.isEmpty(sheetId)) {
            //已有维修单，获取这个维修单的车辆客户基本信息
            carCustomerDetailsData();
            //设置工单详情数据
            setOrderDetailsData();
        } else {
            //如果有传入的工单信息，则加载工单内容
            if (workOrderDetailsBean != null) {
                loadData();
                //修改底部金额数据
                setBottomTotal();
            } else {
                // type == -1 means no type extra was passed, so mBean from the intent is shown at
                // once; with any other type the car is left to onResume, which reloads it by car
                // id.
                if (type == -1) {
                    //根据车辆ID查询车辆信息 车辆详情
                    setCarData();
                }
            }
            //设置接车人
            setBuilderData();

            //查询销售人员
            queryOperateRepairOrderSalerList();
        }
        //查询业务类型
        setBusinessTypeData();

        //获取页面按钮
        initButton();
    }

    private Map<String, Object> map;

    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();

    /**
     * Builds the action grid from operate permissions and routes taps by each item's name. Two
     * items can be named 商品: the one with the order_icon_recmd icon opens goods recommendation,
     * and the one with the scan icon, added only with permission A015, opens the barcode scanner
     * with request code 1, whose result onActivityResult turns into a goods lookup.
     */
    private void initButton() {
        // The quotation save button is shown only with permission A063.
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063") ? View.VISIBLE : View.GONE);
        List<BindBankCardInfoItemBean> datas = new ArrayList<>();
        datas.add(new BindBankCardInfoItemBean("项目", "1", R.mipmap.order_icon_recmd));

        if (CheckPermission.getOperatePermission("F012")) {//新增项目
            datas.add(new BindBankCardInfoItemBean("新增项目", "0"));
        }
        if (CheckPermission.getOperatePermission("A012")) {//选择项目
            datas.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        datas.add(new BindBankCardInfoItemBean("检测开单", "1"));
        datas.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.order_icon_recmd));

        if (CheckPermission.getOperatePermission("F002")) {//新增商品
            datas.add(new BindBankCardInfoItemBean("新增商品", "0"));
        }
        if (CheckPermission.getOperatePermission("A015")) {//选择商品
            datas.add(new BindBankCardInfoItemBean("选择商品", "0"));
            datas.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.icon_saomiao));
        }
        datas.add(new BindBankCardInfoItemBean("会员卡", "1", R.mipmap.icon_list_vip_small));
        datas.add(new BindBankCardInfoItemBean("服务套餐", "1"));

        buttonList.setLayoutManager(new GridLayoutManager(this, 4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(datas);
        // 设置条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                BindBankCardInfoItemBean bean = (BindBankCardInfoItemBean) adapter.getItem(position);
                switch (bean.getName()) {
                    case "新增项目"://新增项目
                        Bundle bundle = new Bundle();
                        // The new project screen takes the car type from mBean, so mBean must
                        // already be set when this button is tapped.
                        bundle.putString("carTypeId", mBean.getCarTypeID());
                        intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "选择项目":
                        chooseProject();
                        break;
                    case "商品":
                        // The icon id, not the name, tells the recommendation entry apart from the
                        // scan entry.
                        if (bean.getImgId() == R.mipmap.order_icon_recmd) {
                            intellectGoods();
                        } else {
                            // The scanner is started from the callback handed to
                            // PermissionsMangerUtils for the camera permission; request code 1
                            // routes its result to the goods lookup in onActivityResult.
                            new PermissionsMangerUtils(OperateRepairAddOrderActivity.this, "camera", () -> {
                                Intent intent = new Intent(OperateRepairAddOrderActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            });
                        }
                        break;
                    case "新增商品":
                        intent = new Intent(context, OperateAddGoodsActivity.class);
                        intent.putExtra("type", "operate");
                        intent.putExtra("carTypeId", mBean.getCarTypeID());
                        startActivity(intent);
                        break;
                    case "服务套餐":
                        servicePackage();
                        break;
                    case "选择商品":
                        intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mCarId);
                        // Request code 0 is shared by several screens; activityResultOther tells
                        // their results apart by result code, 300 for chosen goods.
                        startActivityForResult(intent, 0);
                        break;
                    case "检测开单":
                        // A check sheet id passed in means a check sheet already exists for this
                        // flow, so another check order is refused with a prompt to save the repair
                        // order.
                        if (!StringUtils.isEmpty(checkSheetId)) {
                            ToastUtils.showShort("请先保存维修单");
                            return;
                        }
                        // With no saved order yet the user is asked to save first; once saved, the
                        // server is asked whether a check sheet is already linked.
                        if (StringUtils.isEmpty(orderId)) {
                            showCheckDialog();
                        } else {
                            isCheck();
                        }
                        break;
                    case "项目":
                        intellectProject();
                        break;
                    case "会员卡":
                        intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectVIPActivity.class);
                        intent.putExtra("customerId", mCustomerId);
                        intent.putExtra("carId", mCarId);
                        // type 0 is passed to the VIP screen; the chosen card items come back with
                        // result code 100.
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 0);
                        break;
                }
            }
        });
    }

    /**
     * Collects the service package ids already used by goods and projects, keeps each once in the
     * order first seen, and opens the package screen with them. Example: goods with packs A and B
     * and projects with packs A and C give [A, B, C]. The chosen packages come back with result
     * code 800.
     */
    private void servicePackage() {
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (bean.getServicePackID() != null && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter.getData()) {
            if (bean.getServicePackID() != null && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }

        //去除重复的ID
        if (!mPackIdList.isEmpty()) {
            // The temporary list keeps the first occurrence of each id and skips later ones, then
            // replaces the contents of mPackIdList.
            List<String> listTemp = new ArrayList<>(mPackIdList.size());
            for (String packId : mPackIdList) {
                if (!listTemp.contains(packId)) {
                    listTemp.add(packId);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(listTemp);
        }

        intent = new Intent(OperateRepairAddOrderActivity.this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", mPackIdList);
        startActivityForResult(intent, 0);
    }

    /**
     * Goods recommendation needs the model level id on mBean, which comes with the passed bean or
     * from setMoreCarModelData after a VIN lookup; without it the user is asked to enter the VIN.
     */
    private void intellectGoods() {
        if (!StringUtils.isEmpty(mBean.getNLevelID())) {
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", mBean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    /**
     * Project selection needs the car type id; the level id is passed along as it is, possibly
     * empty.
     */
    private void chooseProject() {// 选择项目
        if (!StringUtils.isEmpty(mCarTypeId)) {
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    /**
     * Project recommendation needs the model level id and an entry mileage above zero. Examples:
     * an empty field or 0 shows the mileage message, while 12000 opens the recommendation screen
     * with the mileage text.
     */
    private void intellectProject() {
        if (StringUtils.isEmpty(mBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
            return;
        }
        if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
            showTextDialog("进厂里程，必须大于0");
        } else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data", mBean);
            intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("进厂里程，必须大于0");
        }
    }

    /**
     * Copies a passed work order into the three adapters, replacing their rows. Each detail is
     * mapped field by field into the bean type the adapters use. For goods the per-unit discount
     * is kept separately in DiscountPriceOne, which the VIP count watcher and the goods change
     * callback later multiply by quantity.
     */
    private void loadData() {
        List<OperateProjectListBean.ItemsBean> mDataList = new ArrayList<>();
        if (workOrderDetailsBean.getBillItemDetailList() != null && workOrderDetailsBean.getBillItemDetailList().size() > 0) {
            List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList = workOrderDetailsBean.getBillItemDetailList();
            for (int i = 0; i < mProjectList.size(); i++) {
                OperateProjectListBean.ItemsBean projectBean = new OperateProjectListBean.ItemsBean();
                projectBean.setId(mProjectList.get(i).getItemID());
                projectBean.setItemCode(mProjectList.get(i).getItemCode());
                projectBean.setComment(mProjectList.get(i).getComment());
                projectBean.setAmount(mProjectList.get(i).getRealMoney());
                projectBean.setBizTag(mProjectList.get(i).getBizTag());
                projectBean.setBuilderId(mProjectList.get(i).getWorkerID());
                projectBean.setBuilderName(mProjectList.get(i).getWorkerName());
                projectBean.setBizTag(mProjectList.get(i).getBizTag());
                projectBean.setCardDetailID(mProjectList.get(i).getCardDetailID());
                projectBean.setDiscountNumber(mProjectList.get(i).getDiscountNumber());
                projectBean.setDiscountPrice(mProjectList.get(i).getDiscountPrice());
                projectBean.setItemName(mProjectList.get(i).getItemName());
                projectBean.setName(mProjectList.get(i).getItemName());
                projectBean.setSortID(mProjectList.get(i).getSortID());
                projectBean.setUnitPrice(mProjectList.get(i).getSalePrice());
                projectBean.setWorkHours(mProjectList.get(i).getSaleQty());
                projectBean.setExternalSupplierID(mProjectList.get(i).getExternalSupplierID());
                projectBean.setExternalSupplierName(mProjectList.get(i).getExternalSupplierName());
                projectBean.setExternalCostMoney(mProjectList.get(i).getExternalCostMoney());
                projectBean.setItemType(mProjectList.get(i).getItemType());
                projectBean.setServicePackID(mProjectList.get(i).getServicePackID());
                projectBean.setServicePackName(mProjectList.get(i).getServicePackName());
                projectBean.setServicePackDetailID(mProjectList.get(i).getServicePackDetailID());
                projectBean.setSaleManID(mProjectList.get(i).getSaleManID());
                projectBean.setSaleManName(mProjectList.get(i).getSaleManName());
                mDataList.add(projectBean);
            }
        }
        // setNewData replaces the adapter's rows, so any earlier project rows are dropped.
        mOperateRepairOrderProjectAdapter.setNewData(mDataList);

        List<OperateSelectGoodsBean.ItemsBean> mDataList2 = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDetailList() != null && workOrderDetailsBean.getBillPartDetailList().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDetailList().size(); i++) {
                OperateWorkOrderDetailsBean.BillPartDetailListBean goodsBean = workOrderDetailsBean.getBillPartDetailList().get(i);
                OperateSelectGoodsBean.ItemsBean newGoodsBean = new OperateSelectGoodsBean.ItemsBean();
                newGoodsBean.setBillPartDetailID(goodsBean.getId());
                newGoodsBean.setID(goodsBean.getGoodsID());
                newGoodsBean.setGoodsCode(goodsBean.getGoodsCode());
                newGoodsBean.setComment(goodsBean.getComment());
                newGoodsBean.setAmount(goodsBean.getRealMoney());
                newGoodsBean.setBizTag(goodsBean.getBizTag());
                newGoodsBean.setBuilderName(goodsBean.getWorkName());
                newGoodsBean.setBizTag(goodsBean.getBizTag());
                newGoodsBean.setCardDetailID(goodsBean.getCardDetailID());
                newGoodsBean.setDiscountNumber(goodsBean.getDiscountNumber());

                //计算单价
                double pricePer = Double.parseDouble(goodsBean.getDiscountPrice()) / Double.parseDouble(goodsBean.getSaleQty());
                newGoodsBean.setDiscountPrice(goodsBean.getDiscountPrice());
                // Per-unit discount is the row's total discount divided by its sale quantity, two
                // decimals: a discount of 30.00 on quantity 3 gives 10.00.
                newGoodsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(pricePer));

                newGoodsBean.setBrandName(goodsBean.getBrand());
                newGoodsBean.setGoodsName(goodsBean.getGoodsName());
                newGoodsBean.setCostPrice(goodsBean.getCostPrice());
                newGoodsBean.setQty(goodsBean.getQty());
                newGoodsBean.setSaleQty(goodsBean.getSaleQty());
                newGoodsBean.setUnitPrice(goodsBean.getSalePrice());
                newGoodsBean.setSpec(goodsBean.getSpec());
                newGoodsBean.setUnit(goodsBean.getUnit());
                newGoodsBean.setServicePackID(goodsBean.getServicePackID());
                newGoodsBean.setServicePackName(goodsBean.getServicePackName());
                newGoodsBean.setServicePackDetailID(goodsBean.getServicePackDetailID());
                newGoodsBean.setSaleManID(goodsBean.getSaleManID());
                newGoodsBean.setSaleManName(goodsBean.getSaleManName());
                newGoodsBean.setPickingQty(goodsBean.getPickingQty());
                newGoodsBean.setErpID(goodsBean.getErpID());
                mDataList2.add(newGoodsBean);
            }
        }
        mOperateRepairOrderGoodsAdapter.setNewData(mDataList2);

        List<OperateSelectSurchargeBean> mDataList3 = new ArrayList<>();
        if (workOrderDetailsBean.getBillSurchargesList() != null && workOrderDetailsBean.getBillSurchargesList().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillSurchargesList().size(); i++) {
                OperateWorkOrderDetailsBean.BillSurchargesListBean goodsBean = workOrderDetailsBean.getBillSurchargesList().get(i);
                OperateSelectSurchargeBean newSurchargeBean = new OperateSelectSurchargeBean();
                newSurchargeBean.setComment(goodsBean.getComment());
                newSurchargeBean.setId(goodsBean.getId());
                newSurchargeBean.setName(goodsBean.getSurchargesName());
                newSurchargeBean.setSurchargesCostMoeny(goodsBean.getSurchargesCostMoeny());
                newSurchargeBean.setSurchargesID(goodsBean.getSurchargesID());
                newSurchargeBean.setSurchargesMoeny(goodsBean.getSurchargesMoeny());
                newSurchargeBean.setSurchargesName(goodsBean.getSurchargesName());
                mDataList3.add(newSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(mDataList3);
    }

    /**
     * Loads the insurance claims of the existing sheet. The list is cleared and refilled rather
     * than replaced, so insuranceClaimObjects keeps referring to the same list object.
     */
    private void setInsuranceClaimData() {
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver observeropen = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> bean) {
                insuranceClaimObjects.clear();
                insuranceClaimObjects.addAll(bean);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observeropen);
    }

    /**
     * Reloads an existing order. It starts the claim query, then fetches the sheet and, on
     * success, fills the header fields and rebuilds projects, goods and surcharges from the detail
     * lists. Only after that does it fetch builders, recompute totals and fetch salesmen.
     */
    private void setOrderDetailsData() {
        setInsuranceClaimData();
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver observeropen = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                tvRepairOrderBusinessType.setText(bean.getBizTag());
                etRepairOrderRepairman.setText(bean.getSongCarRen());
                etRepairOrderRepairmanPhone.setText(bean.getSongCarRenPhone());
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                queryCustomerMoney();
                // Cleared so onResume does not start another car reload for this order.
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> mItemsBeans = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
                        mItemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        mItemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mItemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mItemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mItemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mItemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        mItemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mItemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mItemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        mItemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        mItemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        mItemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        mItemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        mItemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        mItemsBeans.add(mItemsBean);
                    }
                }
                mOperateRepairOrderProjectAdapter.setNewData(mItemsBeans);
                List<OperateSelectGoodsBean.ItemsBean> mItemsBeanGoods = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
                        mItemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        mItemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        mItemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        mItemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // 单价 = 折后总价 / 数量
                        Double mDoubleOne = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice());
                        Double mDoubleTwo = Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        // Same per-unit discount rule as loadData: total discount over sale
                        // quantity, two decimals.
                        Double mQtyPrice = mDoubleOne / mDoubleTwo;
                        mItemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        mItemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(mQtyPrice));
                        mItemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        mItemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        mItemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        mItemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        mItemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        mItemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        mItemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        mItemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        mItemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        mItemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        mItemsBeanGoods.add(mItemsBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(mItemsBeanGoods);
                List<OperateSelectSurchargeBean> mItemsBeanSurcharges = new ArrayList<>();
                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        OperateSelectSurchargeBean mItemsBean = new OperateSelectSurchargeBean();
                        mItemsBean.setComment(bean.getBillSurcharges().get(i).getComment());
                        mItemsBean.setId(bean.getBillSurcharges().get(i).getId());
                        mItemsBean.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mItemsBean.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        mItemsBean.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        mItemsBean.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        mItemsBean.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mItemsBeanSurcharges.add(mItemsBean);
                    }
                }
                mOperateRepairOrderSurchargeAdapter.setNewData(mItemsBeanSurcharges);
                // Totals are computed only after all three lists are in place, so they reflect the
                // loaded rows.
                setBuilderData();
                setBottomTotal();
                queryOperateRepairOrderSalerList();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observeropen);
    }

    /**
     * Fetches the account figures of mCustomerId and shows the usable coupon count, balance,
     * amount owed and deposit.
     */
    private void queryCustomerMoney() {
        BaseObserver observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches salesmen. The name list is rebuilt in the same order as the bean list, so wheel
     * index i selects salesListBeans.get(i); with no salesmen, both salesman wheels show a toast
     * instead of opening.
     */
    private void queryOperateRepairOrderSalerList() {
        BaseObserver<List<OperateSaleUsersBean>> o = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> beans) {
                salesListBeans = beans;
                salesLists.clear();
                if (beans != null && beans.size() != 0) {
                    for (OperateSaleUsersBean b : beans) {
                        salesLists.add(b.getName());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /***
     * 查询当前客户是否存在未结算工单
     * 若存在是否前往查看或者继续开单
     */
    private void queryUnCheckOutOrder() {
        // Asks whether this customer has unsettled repair orders and, if there are any, offers to
        // view them or keep creating this one; continuing only closes the dialog.
        BaseObserver<List<OperateUnCheckObject>> o = new BaseObserver<List<OperateUnCheckObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> list) {
                if (list != null && list.size() > 0) {
                    final MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("当前客户存在未结算维修单");
                    myMessageDialog.setMessageGone(false);
                    myMessageDialog.setYesOnclickListener("前往查看", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("customerID", mCustomerId);
                            bundle.putString("sheetType", "1");
                            final Intent intent = new Intent(context, OperateUnCheckListActivity.class);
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
        map.put("sheetType", "1");//1是维修单
        RetrofitUtil.getInstance().getApiService().queryUnCheckOutOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Asks the server about the car's and customer's info. When isPerfectCar or isPerfectCustomer
     * comes back true, a dialog leads the user to complete the info and isDetailsFlag is set, so
     * onResume reloads the car after the user returns.
     */
    private void
    customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> o = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct data) {
                if (data.isPerfectCar() || data.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateRepairAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Runs on every return to the screen: it reloads car details when isDetailsFlag is set or a
     * type was passed, and repeats the completeness check each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isDetailsFlag || type != -1) {
            carCustomerDetailsData();
        }
        customerCartsPerfectState();
    }

    /**
     * Fetches the car by mCarId, builds a new mBean from the response and shows it through
     * setCarData. Because mBean is replaced, values held only by the previous bean, such as a
     * model level id from a VIN lookup or the card fields, are not carried over.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean beans) {
                mBean = new OperateRepairOrderCarListBean();
                mCarTypeId = StringUtils.getNullOrString(beans.getCarTypeID());
                mBean.setCarTypeID(StringUtils.getNullOrString(beans.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(beans.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(beans.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(beans.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(beans.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(beans.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(beans.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(beans.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(beans.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(beans.getMilage()));
                mBean.setVIN(StringUtils.getNullOrString(beans.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(beans.getId()));
                mBean.setWxNickName(beans.getWxNickName());
                mBean.setWxOpenID(beans.getWxOpenID());
                mBean.setWxMiniV2OpenID(beans.getWxMiniV2OpenID());

                mBean.setNextCareMilage(beans.getNextCareMilage());
                mBean.setNextCareDate(beans.getNextCareDate());
                mBean.setInsuranceCompanyID(beans.getInscId());
                mBean.setInsuranceCompanyName(beans.getInscName());

                mBean.setCompulsoryInsuranceDate(beans.getCompulsoryInsuranceDate());
                mBean.setNextAuditDate(beans.getNextAuditDate());
                mBean.setCommercialInsuranceDate(beans.getCommercialInsuranceDate());
                mBean.setInsuranceExpireDate(beans.getInsuranceExpireDate());
                mBean.setManagerID(beans.getManagerID());
                mBean.setName(beans.getUsersName());
                setCarData();
                // Cleared after the reload so the next onResume does not fetch again unless
                // something sets it.
                isDetailsFlag = false;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Shows mBean on screen and copies its ids into the fields the other queries use. It runs on
     * the first display and after every reload, and starts the account and unsettled-order queries
     * each time.
     */
    private void setCarData() {
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        // Both queries read mCustomerId, which is set just above.
        queryCustomerMoney();
        queryUnCheckOutOrder();
        // The brand logo is loaded at 35 dp, with the default car icon while loading, on error and
        // when the URL is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
        // A receiver already set is kept when onResume reloads the car, so a picked one stays.
        // Otherwise the car's manager comes first, then the logged-in user when
        // ShareUtils.getManager() is 1, else the field is left blank.
        if (!StringUtils.isEmpty(mReceiverId)) {
        } else if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else {
            if (ShareUtils.getManager() == 1) {
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
            } else {
                tvRepairOrderReceiver.setText("");
            }
        }
        // Only a new order (no sheetId) takes its delivery person from the car: first the
        // customer's name and phone, then the real phone when the shown one contains *, then the
        // bean's own delivery person when set, each overriding the one before.
        if (StringUtils.isEmpty(sheetId)) {
            etRepairOrderRepairman.setText(mBean.getCustomerName());
            etRepairOrderRepairmanPhone.setText(mBean.getMobilePhone());
            if (mBean.getMobilePhone().contains("*")) {
                etRepairOrderRepairmanPhone.setText(mBean.getMobilePhoneReal());
            }
            if (!(mBean.getSongCarRen() == null || mBean.getSongCarRen().isEmpty())) {
                etRepairOrderRepairman.setText(mBean.getSongCarRen());
            }
            if (!(mBean.getSongCarRenPhone() == null || mBean.getSongCarRenPhone().isEmpty())) {
                etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
            }
        }

        // A passed work order then overrides the header fields with its own values, keeping the
        // delivery person from above when the work order has none.
        if (workOrderDetailsBean != null) {
            OperateWorkOrderDetailsBean.BillSheetBean bean = workOrderDetailsBean.getBillSheet();
            tvRepairOrderBusinessType.setText(bean.getBizTag());
            shopWayTxt.setText(bean.getShopWay());
            tvRepairOrderReceiveTime.setText(bean.getPickTime());
            tvRepairOrderExpectReceiveTime.setText(bean.getEstimatedDeliveryTime());
            etRepairOrderIntoMileage.setText(bean.getCurrentMileage());
            etRepairOrderAccountType.setText(bean.getAccountCategory());
            tvRepairOrderOil.setText(bean.getOilQuantity());
            etRepairOrderRemark.setText(bean.getComment());
            etRepairOrderFaultRemark.setText(bean.getFaultDescription());
            etRepairOrderRepairPropose.setText(bean.getRepairDescription());
            if (!(bean.getSongCarRen() == null || bean.getSongCarRen().isEmpty())) {
                etRepairOrderRepairman.setText(bean.getSongCarRen());
            }
            if (!(bean.getSongCarRenPhone() == null || bean.getSongCarRenPhone().isEmpty())) {
                etRepairOrderRepairmanPhone.setText(bean.getSongCarRenPhone());
            }
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // The WeChat label appears only when ShareUtils.getWeixinDisabled() returns true; it reads
        // 绑定 with a grey icon when the car has no WeChat open id, and the nickname otherwise.
        if (ShareUtils.getWeixinDisabled()){
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable= getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()){
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
        // Without permission B008, an 11-digit phone is masked in the middle: 12345678901 shows as
        // 123****8901. Other lengths show unchanged, or 暂无 when empty.
        if (!CheckPermission.getOperatePermission("B008")) {
            String newPhone = mBean.getMobilePhone().trim();
            if (newPhone.length() == 11) {
                tvRepairOrderPhone.setText(!StringUtils.isEmpty(newPhone) ? newPhone.substring(0, 3) + "****" + newPhone.substring(7) : "暂无");
            } else {
                tvRepairOrderPhone.setText(StringUtils.isEmpty(newPhone) ? "暂无" : newPhone);
            }
        }
        // An empty mileage shows as 上次里程：km.
        String milage = !StringUtils.isEmpty(mBean.getMilage()) ? mBean.getMilage() : "";
        tvRepairOrderLastMileage.setText("上次里程：" + milage + "km");

        etRepairOrderVin.setText(mBean.getVIN());
    }

    /**
     * Fetches builder categories and keeps them for setBuilderPopup; onDestroy calls destroy on
     * this observer.
     */
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean beans) {
                mBuilderListBean = beans;

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }
    /**
     * 保存添加工单
     */
    private void setAddRepairOrderData(List<SubmitProjectListBean> listItemsBean, List<SubmitGoodsListBean> listPartBean, String bdimg) {
        // Builds the save request from the screen fields, mBean and the totals of the last
        // setBottomTotal run, then sends it as a repair order or a quotation. Values confirmed in
        // the info popup take precedence over mBean's; fields never confirmed (still null) fall
        // back to mBean.
        map = new HashMap<>();
        // The bill date is the moment of saving, in the same pattern as the receive time.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // A masked phone, one containing *, is replaced by the real number, so the masked form is
        // not sent.
        map.put("mobilePhone", mBean.getMobilePhone().contains("*") ? mBean.getMobilePhoneReal() : mBean.getMobilePhone());
        map.put("carID", mCarId);
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());//选择员工
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());//选择业务类型
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());//送车人
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());//送车手机号
        map.put("carModel", tvCarDetailsCarModel.getText().toString());//车辆信息
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        // Each of these fields uses the info popup's value when it was confirmed and mBean's
        // otherwise.
        map.put("nextCareMilage", StringUtils.getNullOrString((nextMidld == null) ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString((nextMidldDate == null) ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString((nextInsuranDate == null) ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString((yearPassDay == null) ? mBean.getNextAuditDate() : yearPassDay));
        // Unlike the other fallbacks, a chosen insurer id is sent as it is, without
        // StringUtils.getNullOrString.
        map.put("insuranceCompanyID", (safetyGroupId == null) ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString((gankDate == null) ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString((compEndDate == null) ? mBean.getCommercialInsuranceDate() : compEndDate));
        // The VIN is included only when it is exactly 17 characters after trimming;
        // saveRepairOrder has already stopped any other non-empty length.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() == 17) {
            map.put("vIN", etRepairOrderVin.getText().toString().trim());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());//选择入账类型
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());//接车时间
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());//交车时间
        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());//输入油量
        map.put("comment", etRepairOrderRemark.getText().toString().trim());//备注
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());//故障描述
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());//维修建议
        // Money totals go out as two-decimal strings: 1234.5 becomes 1234.50.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));//保存时成本金额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));//保存时应收款金额
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);//应收款合计
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal)); //商品合计优惠金额
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal)); //项目合计优惠金额
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        // The entry mileage goes out as both milage and currentMileage, and the car's stored
        // mileage as formerMileage.
        String currentMileage = etRepairOrderIntoMileage.getText().toString();
        map.put("milage", currentMileage);//进店里程
        map.put("currentMileage", currentMileage);//本次行驶里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));//上次行驶里程
        // Item lists travel as JSON strings built by Gson; surcharges are serialized straight from
        // the adapter's rows.
        map.put("BillPartDetail", new Gson().toJson(listPartBean));//配件
        map.put("BillItemDetail", new Gson().toJson(listItemsBean));
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        // Joined result of the photo upload, or empty when there were no photos.
        map.put("bdimg", bdimg);
        // The way the customer came in is sent only when one was picked.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            map.put("shopWay",shopWayTxt.getText().toString());//施工方式
        }
        // Links to a source order, quotation or check sheet are added only when those ids came in
        // through the intent.
        if (!StringUtils.isEmpty(orderSheetID))
            map.put("orderSheetID", orderSheetID);//开单ID
        if (!StringUtils.isEmpty(offerSheetId)) {
            map.put("offerSheetId", offerSheetId);//报价单ID
            map.put("offerSheetCode",offerSheetCode);//报价单编号
        }
        if (!StringUtils.isEmpty(checkSheetId)){
            map.put("checkSheetID", checkSheetId);//检查单ID
        }
        // Claims are sent only when the list holds at least one entry.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0){
            map.put("billInsuranceList",new Gson().toJson(insuranceClaimObjects));
        }
        // The flag was set by the button that started the save.
        if (!isAddQuotation) {
            addRepair(map);
        } else {
            addQuotation(map);
        }
    }

    /**
     * Sends the map as a quotation. On success a dialog that cannot be cancelled offers the
     * quotation details or the main screen, and both choices close this screen.
     */
    private void addQuotation(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(final OperateAddRepairOrderBean bean) {
                final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                myMessageDialog.setTitleGone(false);
                myMessageDialog.setLogoGone(true);
                myMessageDialog.setCancelable(false);
                myMessageDialog.setMessage("保存成功");
                myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId", bean.getId());
                        bundle.putString("plateNumber", bean.getPlateNumber());
                        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateQuotationOrderDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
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
        };
        RetrofitUtil.getInstance().getApiService().quotationOrderAdd(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateRepairOrderObserver);
        // Reset right after subscribing, not in the callback, so the next save goes to the repair
        // endpoint whatever this request's outcome.
        isAddQuotation = false;
    }

    /**
     * Sends the map as a repair order. On success the new id goes into orderId and one of three
     * paths follows: the check order screen when isCheck is set, the purchase screen when
     * isIntellectPurchase is set, or the save dialog.
     */
    private void addRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                // Stored before any branch, so a later tap on 检测开单 finds the saved order.
                orderId = bean.getId();
                if (isCheck) {
                    isCheck = false;
                    readyCheckActivity();
                    return;
                }
                // The response is copied into a list item bean, the shape the details, signing and
                // purchase screens receive.
                itemsBean.setAmountMoney(bean.getAmountMoney());
                itemsBean.setBillDate(bean.getBillDate());
                itemsBean.setBizTag(bean.getBizTag());
                itemsBean.setBrandLogo("");
                itemsBean.setCardMoneyT(bean.getCardMoneyT());
                itemsBean.setCarID(bean.getCarID());
                itemsBean.setCarModel(bean.getCarModel());
                itemsBean.setCode(bean.getCode());
                itemsBean.setComment(bean.getComment());
                itemsBean.setCustomerID(bean.getCustomerID());
                itemsBean.setId(bean.getId());
                itemsBean.setCustomerID(bean.getCustomerID());
                itemsBean.setCustomerName(bean.getCustomerName());
                itemsBean.setDiscountMoney(bean.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(bean.getEstimatedDeliveryTime());
                itemsBean.setIsCheck(bean.isIsCheck());
                itemsBean.setIsDelete(bean.isIsDelete());
                itemsBean.setIsFinished(bean.isIsFinished());
                itemsBean.setIsWorker(bean.isIsWorker());
                itemsBean.setLastPayTime(bean.getLastPayTime());
                itemsBean.setManagerName("");
                itemsBean.setMobilePhone(bean.getMobilePhone());
                itemsBean.setPayState(bean.getPayState());
                itemsBean.setPickName(bean.getPickName());
                itemsBean.setPickQty("");
                itemsBean.setPickTime(bean.getPickTime());
                itemsBean.setPlateNumber(bean.getPlateNumber());
                itemsBean.setRecvedMoney(bean.getRecvedMoney());
                itemsBean.setSheetState(bean.getSheetState());
                itemsBean.setSheetType(bean.getSheetType());
                itemsBean.setVIN("");
                itemsBean.setWorkName(bean.getWorkTime());
                // The purchase path does not close this screen; it passes the shortage lines, a
                // car bean holding type id, car id and level id, and the saved order.
                if(isIntellectPurchase){
                    isIntellectPurchase = false;
                    OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
                    car.setCarTypeID(mCarTypeId);
                    car.setCarID(mCarId);
                    car.setLevelID(LevelID);
                    Intent intent;
                    for (ShoppingCartSubmitBean goodId : goodIds) {
                        if (StringUtils.isEmpty(goodId.getErpId()))
                            break;
                    }
                    intent = new Intent(OperateRepairAddOrderActivity.this, IntellectPurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodIds", goodIds);
                    bundle.putSerializable("car", car);
                    bundle.putSerializable("data", itemsBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                setSaveDialog(itemsBean);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateRepairOrderObserver);
    }
    /**
     * Asks the server whether the saved order has a check sheet. An empty answer opens the check
     * order screen; otherwise the answer's text is used as the check sheet id in a dialog that
     * offers to open it.
     */
    private void isCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        BaseObserver<Object> mOperateCheckSuccess = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                if (StringUtils.isEmpty(bean.toString()))
                    readyCheckActivity();
                else showCheckDialog(bean.toString());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryIsCheck(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateCheckSuccess);
    }

    /**
     * Offers to open the check sheet already linked to this order, by the id the server returned.
     */
    public void showCheckDialog(final String checkOrderSn) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setTitle("该维修单已关联检测单，是否前往查看？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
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

    /**
     * Asks to save the order before creating a check sheet; 下一步 sets isCheck and starts the normal
     * save, whose success handler then opens the check order screen.
     */
    public void showCheckDialog() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setTitle("是否保存当前维修单，继续检测开单流程");
        myMessageDialog.setYesOnclickListener("下一步", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                isCheck = true;
                saveRepairOrder();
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

    /**
     * Opens the check order screen with the receiver, business type, entry mileage, oil level and
     * next service mileage and date, plus the car id and the saved order id.
     */
    public void readyCheckActivity() {
        OperateRepairObject o = new OperateRepairObject();
        o.setServiceName(tvRepairOrderReceiver.getText().toString());
        o.setServiceId(mReceiverId);
        o.setType(tvRepairOrderBusinessType.getText().toString());
        o.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        o.setOil(tvRepairOrderOil.getText().toString().trim());
        // Popup values first, mBean's when the popup was never confirmed, as in the order request.
        o.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        o.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));

        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work",o);
        intent.putExtra("id",mBean.getCarID());
        intent.putExtra("repairId",orderId);
        startActivity(intent);
    }

    //查询进店途径
    private void queryShopWay() {
        // Fetches the ways a customer came in and shows them in a wheel starting at the first
        // entry; an empty list shows a toast instead.
        BaseObserver observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> weChatListBeans) {
                List<String> shopWayNames = new ArrayList<>();
                if (weChatListBeans.size() > 0) {
                    for (int index = 0; index < weChatListBeans.size(); index ++) {
                        shopWayNames.add(weChatListBeans.get(index).getname());
                    }
                }
                if (shopWayNames.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                new BottomWheelView(OperateRepairAddOrderActivity.this, shopWayTxt,shopWayImg, shopWayNames, 0)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int index) {
                                shopWayTxt.setText(s);
                            }
                        });

            }
        };

        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /* 选择接待人 */
    private void setReceiverData() {
        // Fetches receivers on every tap of the field. The wheel opens at the index picked last,
        // and a pick stores that receiver's id and index.
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBeans) {
                mReceiverList = operateRepairOrderReceiverBeans;
                mStrReceiverList.clear();
                if (operateRepairOrderReceiverBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderReceiverBeans.size(); i++) {
                        mStrReceiverList.add(operateRepairOrderReceiverBeans.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                new BottomWheelView(OperateRepairAddOrderActivity.this, tvRepairOrderReceiver, imgRepairOrderReceiver, mStrReceiverList, mReceiverIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int index) {
                                tvRepairOrderReceiver.setText(content);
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

    /* 业务类型 */
    private void setBusinessTypeData() {
        // Fetches business types and keeps a name list whose first entry is 请选择, so wheel index 1
        // is the first type. If the field already holds 保险索赔, for example from a loaded order, the
        // insurance claim section is shown.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeans) {
                mBusinessTypeList = operateRepairOrderBusinessTypeBeans;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (operateRepairOrderBusinessTypeBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderBusinessTypeBeans.size(); i++) {
                        mStrBusinessTypeList.add(operateRepairOrderBusinessTypeBeans.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }
                if (!StringUtils.isEmpty(tvRepairOrderBusinessType.getText().toString())) {
                    boolean equals = tvRepairOrderBusinessType.getText().toString().equals("保险索赔");
                    insuranceClaimLayout.setVisibility(equals ? View.VISIBLE : View.GONE);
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

    /* 选择业务类型 */
    private void showBusinessDialog(final boolean isDetails, TextView tvBusinessType) {
        // Shows the business type wheel for the given field. Only the main field (isDetails false)
        // shows or hides the insurance claim section; the details popup's field leaves it alone.
        // The OK callback does not set the text itself.
        new BottomWheelView(OperateRepairAddOrderActivity.this, "业务类型", tvBusinessType, mStrBusinessTypeList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        if (!isDetails)
                            insuranceClaimLayout.setVisibility(content.equals("保险索赔") ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /* 附加费 */
    private void setSurchargeData() {
        // Fetches all surcharges and opens the selection popup with them.
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> operateSelectSurchargeBeans) {
                setAddSurchargeBottomPopup(operateSelectSurchargeBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    /* 选择账户类别 */
    private void setAccountTypeData() {
        // Offers the fixed account categories. The OK callback is empty; the wheel is given
        // etRepairOrderAccountType as its target view.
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
        new BottomWheelView(OperateRepairAddOrderActivity.this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                    }
                });
    }

    /* VIN车型切换 */
    private void setMoreCarModelData(String vin) {
        // Looks up models for a 17-character VIN that the caller has uppercased. Several matches
        // open a chooser, exactly one is applied directly, and none leaves the model as it was.
        // Applying a model sets the shown model plus the level id and model name on mBean, which
        // the recommendation features check.
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                // More than one match lets the user choose; the choice fills the same fields as
                // the single-match branch.
                if (list.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateRepairAddOrderActivity.this, null, list);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean data) {
                            tvCarDetailsCarModel.setText(data.getTitle());
                            mBean.setNLevelID(data.getCarModelInfo().getNLevelID());
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (list.size() > 0) {
                    tvCarDetailsCarModel.setText(list.get(0).getTitle());
                    mBean.setNLevelID(list.get(0).getCarModelInfo().getNLevelID());
                    mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /* 选择业务员 */
    private void setSaleUsersData(TextView tvRepairSaleName) {
        // Salesman wheel for the details popup; a pick sets the popup's field and mSaleId through
        // the shared index.
        if (salesLists.size() == 0) {
            ToastUtils.showShort("暂无销售人员");
            return;
        }
        new BottomWheelView(this, "销售人员", tvRepairSaleName, salesLists)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        tvRepairSaleName.setText(content);
                        // The wheel's index is valid for salesListBeans because salesLists was
                        // built from it in the same order.
                        mSaleId = salesListBeans.get(index).getId();
                    }
                });
    }

    //项目商品詳情
    private void setProjectGoodsDetails(final boolean isVip, final int option, final int position) {
        // Opens the editing popup for one row: option 0 edits a project, any other value a goods
        // row. Price, count, discount, rate and amount are tied together by five TextWatchers
        // guarded by detailsFlag, and OK writes the values back into the row and recomputes
        // totals. With isVip (rows from a card or service package) the money fields are not
        // focusable, though goods keep an editable count.
        bgAlpha(0.5f);
        final View inflate = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title = (TextView) inflate.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = (LinearLayout) inflate.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_code = (TextView) inflate.findViewById(R.id.tv_popup_details_code);
        final EditText tv_popup_name = (EditText) inflate.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price_text = (TextView) inflate.findViewById(R.id.tv_popup_details_price);
        final EditText et_popup_price = (EditText) inflate.findViewById(R.id.et_popup_details_price);
        final TextView tv_popup_salesman = (TextView) inflate.findViewById(R.id.tv_popup_details_salesman);
        TextView tv_popup_count_text = (TextView) inflate.findViewById(R.id.tv_popup_details_count);
        final EditText et_popup_count = (EditText) inflate.findViewById(R.id.et_popup_details_count);
        final EditText et_popup_discount = (EditText) inflate.findViewById(R.id.et_popup_details_discount);
        final EditText et_popup_rate = (EditText) inflate.findViewById(R.id.et_popup_details_rate);
        final EditText et_popup_amount = (EditText) inflate.findViewById(R.id.et_popup_details_amount);
        final TextView tv_popup_businessType = (TextView) inflate.findViewById(R.id.tv_popup_details_businessType);
        final EditText et_popup_remark = (EditText) inflate.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = (TextView) inflate.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_ok = (TextView) inflate.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_popup_repair = (LinearLayout) inflate.findViewById(R.id.layout_popup_details_repair);
        final CheckBox cb_popup_repair = (CheckBox) inflate.findViewById(R.id.cb_popup_details_repair);
        final LinearLayout layout_popup_repair_child = (LinearLayout) inflate.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = (TextView) inflate.findViewById(R.id.tv_popup_details_supplier);
        final TextView et_popup_cost = (TextView) inflate.findViewById(R.id.et_popup_details_cost);
        if (isVip) {
            if (option == 0) {//项目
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
        // Projects get an editable name and the outsourcing section, which starts ticked when the
        // row already has a supplier id.
        if (option == 0) {
            tv_popup_name.setFocusable(true);
            tv_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            layout_popup_code.setVisibility(View.GONE);
            tv_popup_title.setText("项目详情");
            tv_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price_text.setText("工时单价");
            et_popup_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_count_text.setText("工时");
            et_popup_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            // The popup starts from the row's salesman; a wheel pick replaces mSaleId and OK
            // writes it back.
            mSaleId = mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManID();
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName()
            );
            // The supplier starts from the row; the supplier screen's result or an untick on save
            // replaces it.
            supplierId = mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID();
            et_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney()
            );
            layout_popup_repair.setVisibility(View.VISIBLE);
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() == null ||
                    mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            } else {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            // Goods show their code and a read-only name, both in grey.
            layout_popup_code.setVisibility(View.VISIBLE);
            tv_popup_name.setFocusable(false);
            tv_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            tv_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_price_text.setText("销售单价");
            et_popup_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_count_text.setText("数量");
            et_popup_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
            mSaleId = mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManID();
        }

        if (tv_popup_price_text.getText().toString().equals("0") || tv_popup_price_text.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (tv_popup_count_text.getText().toString().equals("0") || tv_popup_count_text.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        // A zero price or a zero count starts the rate at 0.00.
        if (et_popup_price.getText().toString().equals("0") || et_popup_price.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        if (et_popup_count.getText().toString().equals("0") || et_popup_count.getText().toString().equals("0.00")) {
            et_popup_rate.setText("0.00");
        }
        //托外成本输入限制
        et_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //选择业务员
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });
        //选择供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Supplier selection comes back with result code 4, handled in
                // activityResultOther.
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // 单价
        TextWatcher priceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes amount and discount from price, count and rate. Example: price 200,
                // count 2 and rate 90 give a one-percent value of 4, amount 360.00 and discount
                // 40.00; a zero price or count gives discount 0.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    // A lone dot is left as typed until more digits follow.
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        // Keeps at most two decimals by deleting the third: in 12.345 the dot is
                        // at index 2 with three digits after it, so index 5 is removed, giving
                        // 12.34. The deletion fires this watcher again, which finds the flag false
                        // and resets it.
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    // Blank fields are read as 0.
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rates = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    double onePercent = price * count / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(onePercent * rates));
                    // Cleared again because the amount watcher just set it back to true.
                    detailsFlag = false;
                    if (price != 0 && count != 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(onePercent * (100 - rates)));
                    } else {
                        et_popup_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };
        et_popup_price.addTextChangedListener(priceTextWatcher);

        // 数量
        TextWatcher countTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same steps as the price watcher when the count changes, except for VIP goods:
                // there the discount is the per-unit discount times the count, and the amount is
                // price times count minus that. Example: per-unit discount 10, count 3 and price
                // 50 give discount 30.00 and amount 120.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rates = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    //VIP 客户的商品按会员折扣单价计算折扣
                    if (isVip && option == 1) {
                        double allPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(allPrice));
                        detailsFlag = false;

                        et_popup_amount.setText(new DecimalFormat("#0.00").format((price * count) - allPrice));
                    } else {
                        double onePercent = price * count / 100;
                        double amount = onePercent * rates;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(onePercent * (100 - rates)));
                        } else {
                            et_popup_discount.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };
        et_popup_count.addTextChangedListener(countTextWatcher);

        //折扣编辑监听
        TextWatcher discountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the discount at price times count, then, for non-VIP rows, derives amount
                // and rate from it. Example: price 200, count 2 and discount 40 give amount 360.00
                // and rate 90.00, and a discount of 500 is first cut back to 400.00. A zero price
                // or count gives rate 0.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double amount = 0;
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double all = price * count;
                    //折扣大于总价时，最大值为总价
                    if (Double.compare(all, discount) < 0) {
                        // The field is rewritten with the total and the discount reread from it,
                        // so later steps use the capped value.
                        et_popup_discount.setText(new DecimalFormat("#0.00").format((all)));
                        //新的折扣
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // VIP rows keep their amount and rate when the discount changes.
                    if (!isVip) {
                        amount = (all) - discount;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount));
                        detailsFlag = false;
                        double rate = 0;
                        if (price == 0 || count == 0) {
                            rate = 0;
                            et_popup_rate.setText("0.00");
                        } else {
                            rate = (amount / all) * 100;
                            et_popup_rate.setText(new DecimalFormat("#0.00").format(rate));
                        }
                    }

                } else {
                    detailsFlag = true;
                }
            }
        };
        et_popup_discount.addTextChangedListener(discountTextWatcher);

        //折率监听
        TextWatcher rateTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A rate above 100 is reset to 100.00; otherwise, for non-VIP rows, discount and
                // amount follow from the rate. Example: price 200, count 2 and rate 75 give
                // discount 100.00 and amount 300.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    double rate = 0;
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString())
                            , Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                    } else {
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                        //解析折扣(结果未使用)
                        Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        // A rate text of NaN or containing ∞, as DecimalFormat writes for a rate
                        // computed from a zero total, counts as 0.
                        if (et_popup_rate.getText().toString().equals("NaN") || et_popup_rate.getText().toString().contains("∞")) {
                            rate = 0.00;
                        } else {
                            rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                        }
                        if (!isVip) {
                            double discount = (price * count) - (rate * (price * count) / 100);
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            double r_amount = (price * count) - discount;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(r_amount));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };

        et_popup_rate.addTextChangedListener(rateTextWatcher);
        //金额监听
        TextWatcher amountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the amount exceeds price times count, a toast names the limit and amount,
                // discount and rate are reset to the full price, 0 and 100. Otherwise discount and
                // rate follow: price 200, count 2 and amount 300 give discount 100.00 and rate
                // 75.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        detailsFlag = true;
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double all = (Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString()) * Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString()));
                    if (amount > all) {
                        if (option == 0) {//项目
                            ToastUtils.showShort("金额不能大于工时单价*工时");
                        } else {
                            ToastUtils.showShort("金额不能大于销售单价*数量");
                        }
                        // The reset amount is the total as a plain double string, such as 400.0.
                        et_popup_amount.setText(all + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                    } else {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(all - amount));
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format((amount / all) * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        };

        et_popup_amount.addTextChangedListener(amountTextWatcher);

        //业务类型
        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup's business type field passes isDetails true, so the insurance claim
                // section is left as it is.
                showBusinessDialog(true, tv_popup_businessType);
            }
        });
        //返回
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //保存
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An outsourced project needs both a supplier and a cost before it can be saved.
                if (cb_popup_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }else if (et_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    // Unticking outsourcing clears the supplier id and name and sets the cost to
                    // 0.00 before the row is written.
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    et_popup_cost.setText("0.00");
                }
                // Blank fields count as 0, and every number is written back with two decimals.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                // A project also needs a name, since the name field is editable for projects.
                if (option == 0) {//项目
                    if (StringUtils.isEmpty(tv_popup_name.getText().toString())) {
                        ToastUtils.showShort("请输入项目名称");
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(tv_popup_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    // Item type 1 marks an outsourced project and 0 a normal one; saveRepair sends
                    // it with the row.
                    if (cb_popup_repair.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());
                    // isChange is false while the rows are set again and turns true 1000 ms later
                    // through the Handler below.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", isChange+"");
                } else {
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Re-arms the watcher guard so the next popup's watchers start active.
                detailsFlag = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                // Totals are recomputed from the rows just written.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup takes 80 percent of the screen height and is anchored to the bottom.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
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
     * 设置油量
     */
    private void setOil() {
        // Shows the five oil levels as tags, preselecting the one equal to the current text. A tap
        // sets the text, or clears it when the tag was deselected, and closes the popup; the arrow
        // stays turned while the popup is open.
        bgAlpha(0.5f);
        //按钮动画，箭头旋转
        imgRepairOrderOil.setRotation(180);
        List<String> mOilList = new ArrayList<>();
        mOilList.add("空");
        mOilList.add("1/4");
        mOilList.add("1/2");
        mOilList.add("3/4");
        mOilList.add("满");
        View mOilView = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvOilTitle = mOilView.findViewById(R.id.tv_popup_title);
        TagFlowLayout mOilFlowLayout = mOilView.findViewById(R.id.tagFlowLayout);
        tvOilTitle.setText("选择油量");
        TagAdapter<String> mOilAdapter = new TagAdapter<String>(mOilList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        for (int i = 0; i < mOilList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(),mOilList.get(i))){
                mOilAdapter.setSelectedList(i);
            }
        }
        mOilFlowLayout.setAdapter(mOilAdapter);
        mOilFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection set means the tapped tag was deselected.
                if (selectPosSet.size() > 0) {
                    tvRepairOrderOil.setText(mOilList.get(selectPosSet.iterator().next()));
                }else {
                    tvRepairOrderOil.setText("");
                }
                mPopupWindow.dismiss();
            }
        });
        //设置弹窗内容和高度
        int mHeight = (int) (ScreenUtils.getScreenHeight() * 0.5);
        mPopupWindow = new PopupWindow(mOilView, ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //聚集焦点
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹窗在底部显示
        mPopupWindow.showAtLocation(mOilView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗消失后，背景恢复1f
                bgAlpha(1f);
                //按钮动画，箭头旋转
                imgRepairOrderOil.setRotation(0);
            }
        });
    }

    /**
     * 选择附加费
     */
    private void setAddSurchargeBottomPopup(List<OperateSelectSurchargeBean> beanList) {
        // Shows all surcharges with ticks keyed by surcharge id, pre-ticking those already on the
        // order. OK appends only newly ticked ones, each starting at 0.00 money, 0.00 cost and an
        // empty comment.
        bgAlpha(0.5f);
        View surchargeView = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvSurchargeTitle = surchargeView.findViewById(R.id.tv_popup_title);
        TextView tvSurchargeCancel = surchargeView.findViewById(R.id.tv_popup_cancel);
        TextView tvSurchargeOk = surchargeView.findViewById(R.id.tv_popup_ok);
        RecyclerView mRecyclerSurcharge = surchargeView.findViewById(R.id.recyclerView);
        Map mCheckMap = new HashMap<>();
        // Ticks are keyed by id, so the match with rows already on the order works even though the
        // server returns new objects.
        for (int i = 0; i < beanList.size(); i++) {
            mCheckMap.put(beanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size()>0){
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())){
                        mCheckMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }
        OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, beanList);
        mRecyclerSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSurcharge.addItemDecoration(new SpacesItemDecoration(1));
        mRecyclerSurcharge.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(beanList);
        tvSurchargeTitle.setText("附加费");
        tvSurchargeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tvSurchargeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Ticked entries are reset before being collected, so a surcharge is added with
                // empty money, cost and comment.
                List<OperateSelectSurchargeBean> list = new ArrayList<>();
                //获取选中项
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        list.add(projectAdapter.getData().get(i));
                    }
                }
                // Ticked entries whose id matches a row already on the order are taken out of the
                // list to append, so existing rows keep their money and comment.
                if (list.size()>0){
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())){
                                list.remove(j);
                            }
                        }
                    }
                }
                mOperateRepairOrderSurchargeAdapter.addData(list);
                mPopupWindow.dismiss();
            }
        });
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the row's id in the tick map and sets the data again to redraw the
                // ticks.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }
                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(beanList);
            }
        });
        //设置弹窗内容和高度
        mPopupWindow = new PopupWindow(surchargeView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //聚集焦点
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹窗在底部显示
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        // Closing the popup, by OK or otherwise, recomputes the totals.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗消失后，背景恢复1f
                bgAlpha(1f);
                setBottomTotal();
            }
        });
    }

    //技师管理分类的POPUP
    private void setBuilderPopup(final boolean isAll, final int type, final int position, String title) {
        // Opens the builder picker for one row (isAll false, at position) or for all rows (isAll
        // true), of projects (type 0) or goods (type 1); the type parameter hides the field of the
        // same name. An empty category list returns without a popup.
        if (mBuilderListBean.getList().isEmpty()) {
            return;
        }
        bgAlpha(0.5f);
        View contentView = View.inflate(OperateRepairAddOrderActivity.this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = (TextView) contentView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = (TextView) contentView.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left = (RecyclerView) contentView.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = (RecyclerView) contentView.findViewById(R.id.recyclerView_popup_right);
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // The first category is checked and its builders fill the right grid when the popup opens.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(title);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(OperateRepairAddOrderActivity.this));
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(OperateRepairAddOrderActivity.this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(15.0F)));
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(
                R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        //默认把当前item已选的技师加入临时集合
        if (!isAll && type == 0) {
            // In single-row mode the row's current builders go into the temporary selection, so
            // they show ticked.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null &&
                    mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean
                            .ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else if (!isAll && type == 1) {
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null &&
                    mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean
                            .ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }
        // A builder is ticked when its id is in the temporary selection, whichever category it was
        // picked from.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        rightAdapter.setNewData(rightAdapter.getData());
        // Picking a category clears every left check, checks the tapped row according to its
        // CheckableLinearLayout state, and refills the right grid with that category's builders,
        // ticking those already in the temporary selection.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                //若同时需要checkbox单选,需要先清除之前所有的checkbox
                for (int j = 0; j < mBuilderListBean.getList().size(); j++) {
                    mBuilderLeftCheckedMap.put(j, false);
                }

                //checkbox在checked和unchecked之间切换
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position1, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(position1, true);
                } else {
                    mBuilderLeftCheckedMap.put(position1, false);
                }
                //点击左侧recyclerView的item刷新右侧
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                //点击左侧时按临时集合重建右侧checkbox
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position1).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position1).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(position1).getSub());

            }
        });
        //右侧加入临时集合
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped view's checked state decides the change: checked adds the builder to
                // the temporary selection, unchecked removes entries with its id.
                if (((CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right)).isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            if (mSubBuilderList.get(j).getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(j);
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
                // With nothing picked the popup just closes and the rows keep their builders.
                if (mSubBuilderList.size() == 0) {
                    mPopupWindow.dismiss();
                    return;
                }
                // The picked builders become a builder list plus comma-joined ids and names with
                // the trailing comma cut off: ids 3 and 7 give 3,7. In all-rows mode the same
                // builder list object is set on every row.
                if (isAll) {//应用到全部item
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //把临时集合的数据加到所有的item上
                        for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderId(builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderName(builderName.substring(0, builderName.length() - 1));

                        }
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //把临时集合的数据加到所有的item上
                        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderId(builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderName(builderName.substring(0, builderName.length() - 1));

                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }

                } else {//只应用到当前item
                    // Single-row mode writes the same three values only to the row at position.
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //当前当击item添加临时集合
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //当前当击item添加临时集合
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }

                }

                mPopupWindow.dismiss();
            }

        });
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Dismissing, by OK or otherwise, empties the temporary selection, so the next popup
        // starts from its row's own builders.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1f);
            }
        });
    }

    /**
     * 显示弹窗
     */
    private void setBottomPopup() {
        //旋转底部的小图标
        imgOrderImage.setRotation(180);
        //让背景成为半透明
        bgAlpha(0.5f);

        // Shows the totals breakdown above the bottom bar, using the figures of the last
        // setBottomTotal run.
        View popupView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        //设置弹出popupwindow的高
        int popupHigh = getResources().getDimensionPixelSize(R.dimen.text_400dp);

        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHigh);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        setBottomDetails(popupView);

        //这里是获取popupwindow的宽高
        popupView.measure(0, 0);
        // measure(0, 0) measures with an unspecified size, giving the content's natural width and
        // height before the popup is shown.
        int popupWindowHigh = popupView.getMeasuredHeight();
        int popupWindowWidth = popupView.getMeasuredWidth();

        int[] l = new int[2];
        layoutBottomOrder.getLocationOnScreen(l);

        // Centres the popup over the bottom bar with its bottom edge at the bar's top: a bar at x
        // 0, width 1080 and top 1800 with a 1080 by 900 popup gives position 0, 900.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, l[0] + layoutBottomOrder.getWidth() / 2 - popupWindowWidth / 2, l[1] - popupWindowHigh);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //还原小图标方向
                imgOrderImage.setRotation(0);
                //设置背景完全显示
                bgAlpha(1f);
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Dims the whole window through its alpha; popups set 0.5 on opening and 1 in their
        // dismiss listeners.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置底部总计
     */
    private void setBottomTotal() {
        // Recomputes every total from the three adapters. Receivable sums price times quantity
        // over projects and goods plus surcharge money. Rows without a card detail id add their
        // discount to the project or goods discount; card rows add their discount to the VIP
        // discount and their amount to the VIP deduction. The uncollected figure is receivable
        // minus discounts minus deduction.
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

        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {//工时合计
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                // A blank discount on a normal project row counts as 0.
                if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {//常规
                    projectDiscountTotal += Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice()) ? "0.00" : mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                } else {//会员抵扣
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                }
                projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
            }
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() > 0) {//配件合计
            for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//常规
                    goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                } else {//会员抵扣
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
                }
                // A blank goods quantity counts as 0.
                goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            }
        }

        if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {//附加费合计
            for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
                surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
            }
        }

        // Example: a project at 100 times 2 hours with discount 20, a card goods row at 30 times 2
        // with discount 10 and amount 50, and a surcharge of 15 give receivable 275.00, discount
        // 30.00, deduction 50.00 and 195.00 shown.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**
     * 设置底部分类
     *
     * @param popupView
     */
    private void setBottomDetails(View popupView) {
        // Fills the totals popup with the three groups (receivable, discount, deduction) and their
        // parts. Each group header expands or collapses its parts and flips its arrow.
        ImageView img_popup_receivable_total;
        LinearLayout layout_popup_receivable_total;
        LinearLayout layout_popup_receivable_total_show;
        layout_popup_receivable_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total);
        layout_popup_receivable_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total_show);
        ((TextView) popupView.findViewById(R.id.tv_popup_receivable_total)).setText(receivableTotal);
        img_popup_receivable_total = (ImageView) popupView.findViewById(R.id.img_popup_receivable_total);
        ((TextView) popupView.findViewById(R.id.tv_popup_project_total)).setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_goods_total)).setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_surcharge_total)).setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));


        ImageView img_popup_discount_total;
        LinearLayout layout_popup_discount_total;
        LinearLayout layout_popup_discount_total_show;
        layout_popup_discount_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total);
        layout_popup_discount_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total_show);
        ((TextView) popupView.findViewById(R.id.tv_popup_discount_total)).setText(discountTotal);
        img_popup_discount_total = (ImageView) popupView.findViewById(R.id.img_popup_discount_total);
        ((TextView) popupView.findViewById(R.id.tv_popup_project_discount_total)).setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_goods_discount_total)).setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        ((TextView) popupView.findViewById(R.id.tv_popup_vip_discount_total)).setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));


        ImageView img_popup_deduct_total;
        LinearLayout layout_popup_deduct_total;
        LinearLayout layout_popup_deduct_total_show;
        layout_popup_deduct_total = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total);
        layout_popup_deduct_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total_show);
        ((TextView) popupView.findViewById(R.id.tv_popup_deduct_total)).setText(deductTotal);
        img_popup_deduct_total = (ImageView) popupView.findViewById(R.id.img_popup_deduct_total);
        ((TextView) popupView.findViewById(R.id.tv_popup_vip_deduct_total)).setText("¥ " + deductTotal);

        //点击展开/收起明细
        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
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

        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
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

        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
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
     * 选择保险分公司
     *
     * @param currentView
     */
    private void setCardMoney(TextView currentView) {
        // Makes the insurer field open a wheel of insurers on tap. The list is fetched once with
        // an empty name filter and cached in operateInsurerBeanList; the wheel opens at the index
        // picked last, and a pick sets the text, safetyGroupId and safetyGroupIndex.
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(currentView.getContext(), false) {
                    @Override
                    public void onSuccess(final List<OperateInsurerBean> operateInsurerBean) {
                        // An empty result shows a toast and leaves the cache null, so the next tap
                        // fetches again.
                        if (operateInsurerBean.isEmpty()) {
                            ToastUtils.showShort("暂无保险分公司");
                            return;
                        }
                        operateInsurerBeanList = operateInsurerBean;

                        new BottomWheelView(OperateRepairAddOrderActivity.this, currentView, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String text, int index) {
                                currentView.setText(text);//赋值
                                safetyGroupId = operateInsurerBean.get(index).getId();//保存选中的id
                                safetyGroupIndex = index;//保存选中的下标
                            }
                        });
                    }
                };
                //判断是否存在，不存在重新获取
                if (operateInsurerBeanList == null) {
                    // A null cache means no successful fetch yet.
                    map = new HashMap<>();
                    map.put("name", "");

                    RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map).
                            subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mOperateInsurerObserver);
                } else {
                    // Cached path: same wheel and same pick handling, reading ids from the cached
                    // list.
                    new BottomWheelView(OperateRepairAddOrderActivity.this, currentView, imgRepairOrderBusinessType, operateInsurerBeanList, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int index) {
                            currentView.setText(text);//赋值
                            safetyGroupId = operateInsurerBeanList.get(index).getId();//保存选中的id
                            safetyGroupIndex = index;//保存选中的下标
                        }
                    });
                }
            }
        });
    }

    /**
     * 字符串日期格式YYYY-MM-DD HH:MM:SS转成YYYY-MM-DD
     */
    private String nullAndHasHmsToYMD(String date) {
        // Turns null or empty into an empty string and keeps only the text before the first space,
        // dropping the time part of a date-time.
        if (date == null || date.isEmpty()) {//不存在
            date = "";
        } else {//存在
            if (date.contains(" ")) {//存在" "
                String[] split = date.split(" ");
                date = split[0];
            }
        }
        return date;
    }
    private void finishUnEditMessage() {
        // Opens the info popup for next service, insurance and inspection data. OK copies every
        // field into nextMidld and its sibling fields and sends them at once with
        // setUpdateRepairOrderData; the same values go out again with the order. Date fields get a
        // date-only picker and a clear icon, and the insurer field gets the insurer wheel.
        bgAlpha(0.5f);
        // The view is inflated only on the first call and reused afterwards.
        if(popup_view==null)popup_view= View.inflate(this, R.layout.popup_operate_finish_unedit_message,null);
        TextView tv_popup_title = ( TextView) popup_view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_cancel = ( TextView) popup_view.findViewById(R.id.tv_popup_cancel);
        TextView tv_popup_ok = ( TextView) popup_view.findViewById(R.id.tv_popup_ok);
        TextView tv_add_5000 = (TextView) popup_view.findViewById(R.id.tv_add_5000);
        TextView tv_add_7000 = (TextView) popup_view.findViewById(R.id.tv_add_7000);
        TextView tv_add_10000 = (TextView) popup_view.findViewById(R.id.tv_add_10000);
        TextView tv_add_3_month = (TextView) popup_view.findViewById(R.id.tv_add_3_month);
        TextView tv_add_6_month = (TextView) popup_view.findViewById(R.id.tv_add_6_month);

        tv_popup_title.setText("完善信息");
        EditText et_next_midle = (EditText) popup_view.findViewById(R.id.et_next_midle);
        // The next service mileage accepts digits only.
        et_next_midle.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tv_next_midle_date = (TextView) popup_view.findViewById(R.id.tv_next_midle_date);
        TextView tv_next_insurance_date = (TextView) popup_view.findViewById(R.id.tv_next_insurance_date);
        TextView tv_year_pass_date = (TextView) popup_view.findViewById(R.id.tv_year_pass_date);
        TextView tv_safety_group = (TextView) popup_view.findViewById(R.id.tv_safety_group);
        TextView tv_gank_date = (TextView) popup_view.findViewById(R.id.tv_gank_date);
        TextView tv_comp_date = (TextView) popup_view.findViewById(R.id.tv_comp_date);

        // Taken from the bean on the first opening only; later openings keep the last choice.
        if (isFirstPop) safetyGroupId = mBean.getInsuranceCompanyID();

        // The first opening fills the fields from mBean with time parts cut off; later openings
        // overwrite only the fields whose confirmed value is not null, and the rest keep what the
        // reused views already show.
        if(isFirstPop) {
            et_next_midle.setText(defaultNullString(mBean.getNextCareMilage()));
            tv_next_midle_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getNextCareDate())));
            tv_safety_group.setText(defaultNullString(mBean.getInsuranceCompanyName()));
            tv_gank_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCompulsoryInsuranceDate())));
            tv_year_pass_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getNextAuditDate())));
            tv_comp_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCommercialInsuranceDate())));
            tv_next_insurance_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getInsuranceExpireDate())));
            isFirstPop = false;
        }else {
            bindTextValueFormPre(et_next_midle,nextMidld);
            bindTextValueFormPre(tv_next_midle_date,nextMidldDate);
            bindTextValueFormPre(tv_next_insurance_date,nextInsuranDate);
            bindTextValueFormPre(tv_year_pass_date,yearPassDay);
            bindTextValueFormPre(tv_gank_date,gankDate);
            bindTextValueFormPre(tv_comp_date,compEndDate);
            bindTextValueFormPre(tv_safety_group,safetyComp);
        }
        // Each call installs a fresh tap listener on the reused views, replacing the previous one.
        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_comp_date);

        setCardMoney(tv_safety_group);

        ImageView img_clear_content = (ImageView) popup_view.findViewById(R.id.img_clear_content);
        ImageView img_clear_content_insurance = (ImageView) popup_view.findViewById(R.id.img_clear_content_insurance);
        ImageView img_clear_content_year_pass = (ImageView) popup_view.findViewById(R.id.img_clear_content_year_pass);
        ImageView img_clear_content_gank_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_gank_date);
        ImageView img_clear_content_comp_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_comp_date);
        // Each clear icon is tied to its date field.
        textChange(img_clear_content,tv_next_midle_date);
        textChange(img_clear_content_insurance,tv_next_insurance_date);
        textChange(img_clear_content_year_pass,tv_year_pass_date);
        textChange(img_clear_content_gank_date,tv_gank_date);
        textChange(img_clear_content_comp_date,tv_comp_date);
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                 // Every value is stored trimmed, so a confirmed empty field becomes an empty
                 // string rather than null and no longer falls back to mBean.
                 nextMidld = et_next_midle.getText().toString().trim();
                  nextMidldDate = tv_next_midle_date.getText().toString().trim();
                 nextInsuranDate = tv_next_insurance_date.getText().toString().trim();
                 yearPassDay = tv_year_pass_date.getText().toString().trim();
                 safetyComp = tv_safety_group.getText().toString().trim();
                 gankDate = tv_gank_date.getText().toString().trim();
                 compEndDate = tv_comp_date.getText().toString().trim();

                // The values are sent right away, before the order itself is saved.
                setUpdateRepairOrderData();
                mPopupWindow.dismiss();
            }
        });

        // Quick buttons set the next service mileage to the entry mileage plus 5000, 7500 or 10000
        // (the tv_add_7000 button adds 7500), or move the next service date by three or six
        // months.
        tv_add_5000.setOnClickListener(v -> setNewMileage(5000,et_next_midle));
        tv_add_7000.setOnClickListener(v -> setNewMileage(7500,et_next_midle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000,et_next_midle));
        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3,tv_next_midle_date));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6,tv_next_midle_date));

        // Popup height is two thirds of the screen (height minus a third).
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()-ScreenUtils.getScreenHeight()/3);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // INPUT_METHOD_NEEDED lets the keyboard open for the mileage field inside the popup.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM,
                0,0);
        // 设置的是PopWindow的监听器
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }
    // Shows the clear icon only while the text view has content; tapping it clears the text
    private void textChange(ImageView img_clear_content, TextView tv_next_midle_date) {
        if (!tv_next_midle_date.getText().toString().isEmpty()) {
            img_clear_content.setVisibility(View.VISIBLE);
        } else {
            img_clear_content.setVisibility(View.GONE);
        }
        // The tag marks views that already have the watcher, so reopening the reused popup does
        // not add another one.
        if (tv_next_midle_date.getTag() == null) {
            tv_next_midle_date.setTag(Boolean.TRUE);
            tv_next_midle_date.addTextChangedListener(new TextViewChangeUtils(img_clear_content));
        }
        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_next_midle_date.setText("");
            }
        });

    }
    private void setNewMileage(int addMileage,EditText et_next_midle){
        // The base is the entry mileage as returned by CommonUtils.getNumber; an empty result uses
        // the increment alone.
        String mileage = CommonUtils.getNumber(etRepairOrderIntoMileage.getText().toString());
        if (mileage.isEmpty()){
            et_next_midle.setText(""+addMileage);
        }else {
            // Example: an entry mileage of 12000 and the 5000 button give 17000.
            int newMileage = Integer.parseInt(mileage)+addMileage;
            et_next_midle.setText(""+newMileage);
        }
    }
    /**
     * An empty date takes DateUtils.setTime(addMonth); otherwise DateUtils.setTimeString receives
     * the shown date and the months.
     */
    private void setNewMaintainDate(int addMonth,TextView tv_next_midle_date){
        String monthDate = tv_next_midle_date.getText().toString();
        if (monthDate.isEmpty()){
            tv_next_midle_date.setText(com.evsavel.partshelper.utils.DateUtils.setTime(addMonth));
        }else {
            tv_next_midle_date.setText(com.evsavel.partshelper.utils.DateUtils.setTimeString(monthDate, addMonth));
        }
    }

    /**
     * A null value means that field was never confirmed, so the field keeps its current text.
     */
    private void bindTextValueFormPre(TextView tv,String value){
        if(value != null && tv != null) {
            tv.setText(value);
        }
    }

    private boolean isEmptyStr(String... tvList){
        if(tvList ==null)return true;
        for(int i = 0;i<tvList.length;i++){
            String tv = tvList[i];
            if(tv==null)return true;
            if(tv.isEmpty() | tv.equals("请选择"))return true;
            if(tv.equals("请输入") | tv.equals("请选择"))return true;
        }
        return false;
    }

    /**
     * Wires every tap on the screen: header fields, pickers, photo grid, save buttons and the row
     * actions of the three adapters. Most handlers return early on a double click through
     * NoDoubleClickUtils.
     */
    @Override
    protected void setListener() {
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // WeChat binding uses mCustomerId, so it relies on setCarData having run.
                new WechatBindUtils(context).wechatCode(mCustomerId, wechatTxt);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });
        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finishUnEditMessage();
            }
        });
        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Maintenance info needs the model level id and an entry mileage; both, with
                // mBean, go to UpKeepExcelActivity.
                if (mBean == null || mBean.getNLevelID() == null || TextUtils.isEmpty(mBean.getNLevelID())) {
                    ToastUtils.showShort("请选择车型或输入VIN信息");
                    return;
                }
                if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入进厂里程");
                    return;
                }
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, UpKeepExcelActivity.class);
                intent.putExtra("action_form_key", mBean);
                intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                intent.putExtra("action_level", mBean.getNLevelID());

                intent.setAction("action_form_key");
                intent.addCategory("action_form_key");
                startActivity(intent);
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateRepairAddOrderActivity.this.finish();
            }
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Car details need permission B001.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Makes onResume reload the car when the user comes back from the details screen.
                isDetailsFlag = true;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateCarDetailsActivity.class);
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
                // Toggles the section of extra fields together with its arrow and label.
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
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The receiver list is fetched again on each tap.
                setReceiverData();
            }
        });
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });
        insuranceClaimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The claim screen gets the current claim list; its result comes back through the
                // INSURANCE_CLAIM notice.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", insuranceClaimObjects);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow turns while the date-time picker is open and turns back when it is
                // dismissed.
                imgRepairOrderReceiveTime.setRotation(180);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime);
            }
        });
        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180);
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime);
            }
        });
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
                // The VIN dialog writes its text back; only a 17-character VIN, uppercased,
                // triggers a model lookup.
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etRepairOrderVin.setText(amount);
                        if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                            setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                        }
                    }
                });
            }
        });
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                queryShopWay();
            }
        });
        insuranceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the number of photos is treated as the add cell and opens
                // the photo source chooser; other positions preview that photo.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateRepairAddOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Deleting removes the file from the shared list and refreshes the grid.
                files.remove(position);
                imageAdapter.update(files);
            }
        });
        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The surcharge list is fetched again on each tap.
                setSurchargeData();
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
        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setOil();
            }
        });
        projectSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Batch salesman for all projects; it needs at least one project row.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                showBusinessDialog(false);
            }
        });
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // Batch builders for all project rows; position 0 is passed, but every row is
                // changed.
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });
        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                // Batch salesman for all goods; it needs at least one goods row.
                showBusinessDialog(true);
            }
        });
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人");
            }
        });
        // Project row actions: delete, edit details, pick builders, or edit discount, price or
        // hours in an AmountDialog. Rows from a card or service package (either id set) open the
        // details popup read-only and ignore taps on the three number fields.
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del:
                        // Deleting recomputes the totals at once.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    case R.id.item_et_repair_order_project_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // A discount above price times hours is cut to that product:
                                    // price 100, hours 2 and an entered 250 store 200.00. The
                                    // four-argument setProjectAmountChange then derives amount and
                                    // rate from the kept discount.
                                    double priceAll = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(amount) > priceAll) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(priceAll));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                        break;
                    case R.id.item_et_repair_order_project_price:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // This check runs before the new price is stored, so the
                                    // discount is compared with the old price times hours; the
                                    // three-argument update then keeps the rate and rederives
                                    // discount and amount.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });


                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // Here the new hours are stored first, so the discount is
                                    // checked against the new total; a discount above it becomes
                                    // 0.00 before the rate-keeping update.
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });


                        }
                        break;
                }
            }
        });
        // Goods row actions: builders, details, replace, delete, and edits of discount, price and
        // count. Card and package rows ignore discount and price edits, but the count dialog opens
        // for every row.
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_builder:
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {

                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        // Remembers the row for the replacement result (result code 400) and
                        // closes the row's swipe menu.
                        final EasySwipeMenuLayout viewByPosition = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        viewByPosition.resetStatus();
                        mRepairGoodsIndex = position;
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        // Deleting recomputes the totals at once.
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // Same cap as for projects: a discount above price times
                                    // quantity becomes that product, then amount and rate follow
                                    // from the discount.
                                    double priceAll = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                            * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(amount) > priceAll) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(priceAll));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_price:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The new price is stored before the check, so the discount is
                                    // compared with the new total.
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });


                        }
                        break;
                    case R.id.item_et_repair_order_goods_count:
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new count is stored first; a discount above the new total
                                // becomes 0.00, then the rate-keeping update recomputes discount
                                // and amount.
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                }
            }
        });
        // Read once here; the callback is installed only if isChange is true when setListener
        // runs.
        if (isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String unitPrice, String saleQty, String discountPrice) {
                    Double.parseDouble(StringUtils.isEmpty(unitPrice) ? "0.00" : unitPrice);
                    double qtyDouble = Double.parseDouble(StringUtils.isEmpty(saleQty) ? "0.00" : saleQty);
                    double disDouble = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
                    // Normal rows keep the edited discount unless it exceeds quantity times price,
                    // in which case it becomes 0.00; card and package rows take the per-unit
                    // discount times the quantity. The three-argument update that follows then
                    // recomputes discount and amount from the row's rate.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(disDouble));
                        }
                    } else {
                        double m = qtyDouble * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(m));
                    }
                    setGoodsAmountChange(position, unitPrice, saleQty);
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
        // Surcharge edits: blank values count as 0, money and cost are stored with two decimals
        // together with the remark, and the totals are refreshed.
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String surchargeMoney, String surchargeCostMoney, String remark) {
                String surchargeMoneyNum = StringUtils.isEmpty(surchargeMoney) ? "0.00" : surchargeMoney;
                String surchargeCostMoneyNum = StringUtils.isEmpty(surchargeCostMoney) ? "0.00" : surchargeCostMoney;
                String surchargeMoneyResult = new DecimalFormat("0.00").format(Double.parseDouble(surchargeMoneyNum));
                String surchargeCostMoneyResult = new DecimalFormat("0.00").format(Double.parseDouble(surchargeCostMoneyNum));
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(surchargeMoneyResult);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(surchargeCostMoneyResult);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(remark);
                // The exception from notifyItemChanged is caught and printed, so the totals below
                // are still updated.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, surchargeMoneyResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setBottomTotal();
            }
        });
        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Quotation save: the flag sends the request through addQuotation.
                isAddQuotation = true;
                saveRepairOrder();
            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // A normal save clears the quotation flag first.
                isAddQuotation = false;
                saveRepairOrder();
            }
        });
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Totals are refreshed before the popup reads them.
                setBottomTotal();
                setBottomPopup();
            }
        });
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // VIN scanning starts with request code 2 once the camera permission is handled;
                // the scanner's result comes back with result code 666.
                new PermissionsMangerUtils(OperateRepairAddOrderActivity.this
                        , "camera", () -> {
                    intent = new Intent(OperateRepairAddOrderActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });
        tvGoodsUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Urgent goods return through the shared request code 0 and are told apart by
                // their result code.
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateGoodsUrgentActivity.class);
                intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                getPermisson();
            }
        });
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                // The customer id is sent empty; the car id alone selects the history.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // Hides the bottom bar while the keyboard is up and shows it again when it closes.
        setSoftKeyBoardListener();
    }

    // 批量设置商品或项目的销售人
    private void showBusinessDialog(boolean isGoods) {

        // Sets one salesman on every goods row (isGoods) or every project row; the wheel index
        // picks from salesListBeans, which is in the same order as the names.
        if (salesLists.size() == 0) {
            ToastUtils.showShort("暂无销售人员");
            return;
        }

        BottomWheelView bottomWheelView = new BottomWheelView(OperateRepairAddOrderActivity.this, "批量销售人", salesLists);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String msg, int position) {
                if (isGoods) {
                    for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
                        itemsBean.setSaleManID(salesListBeans.get(position).getId());
                        itemsBean.setSaleManName(salesListBeans.get(position).getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
                        itemsBean.setSaleManID(salesListBeans.get(position).getId());
                        itemsBean.setSaleManName(salesListBeans.get(position).getName());
                    }
                }
            }
        });
    }

    /**
     * 保存
     */
    private void saveRepairOrder() {
        // Checks the form, uploads any photos, then builds the request through saveRepair.
        // Required are a receiver, a receive time not after the expected delivery time, and a VIN
        // that is empty or exactly 17 characters. Photos are uploaded first and their results
        // joined by CommonUtils.listToString into the bdimg value; without photos bdimg is empty.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        // Both times are parsed to milliseconds; equal times pass.
        if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
            showTextDialog("接车时间不能大于预计交车时间");
            return;
        }
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() != 17) {
            showTextDialog("VIN输入有误");
            cancelProgressDialog();
            return;
        }
        // The upload callback continues the save, so the request is only built after the photos
        // are done.
        if (files.size() > 0) {
            new UploadImageUtils(OperateRepairAddOrderActivity.this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> objects) {
                    final String picStr = CommonUtils.listToString(objects);
                    saveRepair(picStr);
                }
            });
        } else {
            saveRepair("");
        }
    }

    // 检验是否存在智能采购
    private void getPermisson() {
        // Checks whether the shop has the purchase service: an empty erp customer id shows a
        // toast. Otherwise a confirmation collects, for every goods row whose sale quantity
        // exceeds its Qty, the difference as a purchase line, and then saves the order with
        // isIntellectPurchase set.
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(OperateRepairAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject operateStockPerssionObject) {
                if (StringUtils.isEmpty(operateStockPerssionObject.getErpCustomerID())) {
                    ToastUtils.showShort("暂未开通该服务，请联系您的销售经理");
                    return;
                }

                final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                myMessageDialog.setMessageGone(false);
                myMessageDialog.setLogoGone(false);
                myMessageDialog.setCancelable(false);
                myMessageDialog.setTitle("是否确定保存当前维修单信息并智能采购？");

                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Both lists are emptied first, so each confirmation starts fresh.
                        List<OperateSelectGoodsBean.ItemsBean> goodsLists = mOperateRepairOrderGoodsAdapter.getData();
                        goodIds.clear();
                        ids.clear();
                        ShoppingCartSubmitBean shoppingCartSubmitBean;
                        if (null != goodsLists && goodsLists.size() > 0) {
                            for (OperateSelectGoodsBean.ItemsBean itemsBean : goodsLists) {
                                BigDecimal saleQty = new BigDecimal(itemsBean.getSaleQty());
                                BigDecimal qty = new BigDecimal(itemsBean.getQty());

                                // BigDecimal keeps the difference exact: sale quantity 5 and Qty 2
                                // give a line of 3, written as the BigDecimal's string.
                                if (saleQty.compareTo(qty) > 0) {
                                    shoppingCartSubmitBean = new ShoppingCartSubmitBean();
                                    shoppingCartSubmitBean.setErpId(itemsBean.getErpID());
                                    shoppingCartSubmitBean.setId(itemsBean.getID());
                                    shoppingCartSubmitBean.setParts_id(itemsBean.getErpID());
                                    shoppingCartSubmitBean.setQty(saleQty.subtract(qty) + "");
                                    shoppingCartSubmitBean.setCount(saleQty.subtract(qty) + "");

                                    ids.add(itemsBean.getID());
                                    goodIds.add(shoppingCartSubmitBean);
                                }
                            }
                        }
                        // The normal save runs next; addRepair's success handler then opens the
                        // purchase screen.
                        isIntellectPurchase = true;
                        saveRepairOrder();
                        myMessageDialog.dismiss();
                    }
                });

                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Turns the adapter rows into submit beans, projects and goods separately, with the row index
     * as sortID and price times quantity as amountMoney, then passes them on with the photo
     * string.
     */
    private void saveRepair(String img) {
        List<SubmitProjectListBean> mSubmitProjectListBeans = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean mSubmitProjectListBean = new SubmitProjectListBean();
                mSubmitProjectListBean.setSortID(i);
                mSubmitProjectListBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                mSubmitProjectListBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                double amountMoney = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                mSubmitProjectListBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
                mSubmitProjectListBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                mSubmitProjectListBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                mSubmitProjectListBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                mSubmitProjectListBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                mSubmitProjectListBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // A rate that StringUtils.isInfinite reports is sent as 100.00.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    mSubmitProjectListBean.setDiscountNumber("100.00");
                } else {
                    mSubmitProjectListBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }
                mSubmitProjectListBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());

                mSubmitProjectListBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());

                // The row's amount is sent as realMoney and its comma-joined builders as workIds
                // and workName.
                mSubmitProjectListBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());

                mSubmitProjectListBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                mSubmitProjectListBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());

                mSubmitProjectListBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                mSubmitProjectListBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                mSubmitProjectListBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                mSubmitProjectListBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                mSubmitProjectListBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());

                mSubmitProjectListBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                mSubmitProjectListBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                mSubmitProjectListBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                mSubmitProjectListBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());

                mSubmitProjectListBeans.add(mSubmitProjectListBean);
            }
        }


        List<SubmitGoodsListBean> mSubmitGoodsListBeans = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean mSubmitGoodsListBean = new SubmitGoodsListBean();
            // Each goods line gets a new random UUID as its detail id on every save, and a picking
            // quantity of 0.
            mSubmitGoodsListBean.setBillPartDetailID(UUID.randomUUID().toString());
            mSubmitGoodsListBean.setSortID(i);
            mSubmitGoodsListBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            mSubmitGoodsListBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double amountMoney = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            mSubmitGoodsListBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
            mSubmitGoodsListBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            mSubmitGoodsListBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());

            mSubmitGoodsListBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            mSubmitGoodsListBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            mSubmitGoodsListBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                mSubmitGoodsListBean.setDiscountNumber("100.00");
            } else {
                mSubmitGoodsListBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }
            mSubmitGoodsListBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());

            mSubmitGoodsListBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());

            mSubmitGoodsListBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());

            mSubmitGoodsListBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            mSubmitGoodsListBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());

            mSubmitGoodsListBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            mSubmitGoodsListBean.setPickingQty(0);
            mSubmitGoodsListBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            mSubmitGoodsListBean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());
            mSubmitGoodsListBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            mSubmitGoodsListBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());

            mSubmitGoodsListBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            mSubmitGoodsListBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            mSubmitGoodsListBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            mSubmitGoodsListBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            mSubmitGoodsListBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());

            mSubmitGoodsListBeans.add(mSubmitGoodsListBean);
        }
        setAddRepairOrderData(mSubmitProjectListBeans, mSubmitGoodsListBeans, img);
    }

    /**
     * Stores price and quantity and derives amount and rate from a given discount: price 50,
     * quantity 3 and discount 30 give amount 120.00 and rate 80.00. The quantity is stored as
     * given, without formatting.
     */
    private void setGoodsAmountChange(int i, String price, String count, String discountPrice) {
        double itemPrice = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double saleQty = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double discount = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
        mOperateRepairOrderGoodsAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(itemPrice));
        mOperateRepairOrderGoodsAdapter.getData().get(i).setSaleQty(count);

        double amount = itemPrice * saleQty;
        double realMoney = amount - discount;
        mOperateRepairOrderGoodsAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(realMoney));

        mOperateRepairOrderGoodsAdapter.getData().get(i).setDiscountNumber(new DecimalFormat("0.00").format((realMoney  / amount) * 100));
        setBottomTotal();
    }

    /***
     *商品数量更改
     * @param position 就是那件商品
     * @param count 单价
     * @param priceCount 数量
     */
    private void setGoodsAmountChange(int position, String count, String priceCount) {
        // Keeps the row's rate and derives amount and discount from it; count holds the price and
        // priceCount the quantity. Example: price 50, quantity 3 and rate 80 give amount 120.00
        // and discount 30.00. A blank rate counts as 0.
        double price = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double amount = Double.parseDouble(StringUtils.isEmpty(priceCount) ? "0.00" : priceCount);
        String discountNumber = mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber();
        double discountNumberDouble = Double.parseDouble(StringUtils.isEmpty(discountNumber) ? "0.00" : discountNumber);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(priceCount);
        double all = (price * amount);
        double discountAmount = (all / 100) * discountNumberDouble;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(discountAmount));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(all - discountAmount));
        setBottomTotal();
    }

    /***
     *项目数量更改
     * @param position 就是那件商品
     */
    private void setProjectAmountChange(int position, String price, String hours, String discountAmount) {
        // Project version with a given discount: price 100, hours 2 and discount 20 give amount
        // 180.00 and rate 90.00.
        double priceDouble = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double hoursDouble = Double.parseDouble(StringUtils.isEmpty(hours) ? "0.00" : hours);
        double discountAmountDouble = Double.parseDouble(StringUtils.isEmpty(discountAmount) ? "0.00" : discountAmount);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceDouble));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(hoursDouble));
        double all = priceDouble * hoursDouble;
        double discountAmountAll = all - discountAmountDouble;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(discountAmountAll));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((discountAmountAll / all) * 100));
        setBottomTotal();
    }

    /***
     *项目数量更改
     * @param position 就是那件商品
     * @param hours 工时
     */
    private void setProjectAmountChange(int position, String price, String hours) {
        // Project version that keeps the rate: price 100, hours 2 and rate 90 give amount 180.00
        // and discount 20.00.
        double priceDouble = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double hoursDouble = Double.parseDouble(StringUtils.isEmpty(hours) ? "0.00" : hours);
        String discount = mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double discountDouble = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceDouble));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(hoursDouble));
        double all = (priceDouble * hoursDouble);
        double discountAmount = (all / 100) * discountDouble;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(discountAmount));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(all - discountAmount));
        setBottomTotal();
    }

    /***
     * 选择年月日时分秒
     * @param time 显示的控件
     * @param img 时间选择器取消或完成后图片旋转
     */
    private void setTime(final TextView time, final ImageView img) {
        // Full date-time picker; the choice is written in the same pattern getExtras uses for the
        // default times.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue)).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build();
        pvTime.show();
        // The listener only turns the arrow back; the text is set in the select callback.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                img.setRotation(0);
            }
        });
    }

    /***
     * 点击后选择年月日
     * @param time 显示的控件
     */
    private void setTime(final TextView time) {
        // Installs a tap listener that opens a date-only picker as a dialog; finishUnEditMessage
        // installs it on each date field every time the popup opens.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new TimePickerBuilder(OperateRepairAddOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("选择时间")
                        .setTitleColor(getResources().getColor(R.color.blue)).setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).build().show();
            }
        });
    }

    /**
     * 设置软键盘监听，软键盘弹出时隐藏底部布局
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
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

    /***
     *商品，项目，附加费设置适配器空布局
     */
    private void setEmptyLayout() {
        View projectLayoutEmpty = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView projectEmptyText = projectLayoutEmpty.findViewById(R.id.tv_empty_repair_order_text);
        TextView projectEmptyAdd = projectLayoutEmpty.findViewById(R.id.tv_empty_repair_order_add);
        View goodsLayoutEmpty = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView goodsEmptyText = goodsLayoutEmpty.findViewById(R.id.tv_empty_repair_order_text);
        TextView goodsEmptyAdd = goodsLayoutEmpty.findViewById(R.id.tv_empty_repair_order_add);
        View surchargeLayoutEmpty = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView surchargeEmptyText = surchargeLayoutEmpty.findViewById(R.id.tv_empty_repair_order_text);
        TextView surchargeEmptyAdd = surchargeLayoutEmpty.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            projectEmptyText.setText("暂未添加项目");
            projectEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(projectLayoutEmpty);
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            goodsEmptyText.setText("暂未添加商品");
            goodsEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(goodsLayoutEmpty);
        }

        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            surchargeEmptyText.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(surchargeLayoutEmpty);
        }
        projectEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
        goodsEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mCarId);
                startActivityForResult(intent, 0);
            }
        });

        surchargeEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSurchargeData();
            }
        });
        setBottomTotal();
    }

    /**
     * Handles the scanner (request 1) and the image picker (request 12) by request code; every
     * other result goes to activityResultOther, which switches on the result code instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        // A scanned code is looked up as a goods name, together with the car type
                        // and level ids.
                        Map<String, String> parr = new HashMap<>();
                        parr.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        parr.put("name", content);
                        parr.put("levelID", StringUtils.getNullOrString(LevelID));
                        queryGoodsByCode(parr);
                    }
                    break;
                case RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        } else if (requestCode == 12) {
            // Picked images arrive as ImagePicker items; their paths are collected and compressed.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //添加图片返回
                if (data != null) {
                    //返回图片集合
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // This local list hides the field of the same name; setLuBan adds the
                    // compressed files to the field.
                    List<Object> files = new ArrayList<>();//请求到的图片路径都放到这里
                    for (int i = 0; i < images.size(); i++) {
                        files.add(images.get(i).path);
                    }
                    setLuBan(files);
                } else {
                    ToastUtils.showShort("没有数据域");
                }
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }
    }

    /***
     *通过编码查询相关的商品
     * @param map 参数
     */
    public void queryGoodsByCode(Map map) {
        // Searches goods by the scanned code; no match shows a toast, and matches are priced and
        // appended by loadGoodsData.
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> t) {
                if (t == null || t.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                loadGoodsData(t);
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // Handles the results that other screens return to this activity, such as supplier, project,
    // goods, VIP and service package selections, and updates the order lists and totals accordingly.
    private void activityResultOther(int resultCode, Intent data, int requestCode) {
        // Result codes: 4 supplier, 200 projects, 300 goods, 400 replacement, 666 VIN scan, 500
        // recommended goods, 800 service packages, 100 VIP card items; anything else goes to
        // TakePhoto.
        switch (resultCode) {
            // 选择供应商
            case 4:
                // Fills the supplier of the details popup that is open, through tv_popup_supplier.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            // 添加维修项目
            case 200:
                List<OperateProjectListBean.ItemsBean> data1 = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < data1.size(); i++) {
                    double unitPrice1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getUnitPrice()) ? "0.00" : data1.get(i).getUnitPrice());
                    double workHours1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getWorkHours()) ? "0.00" : data1.get(i).getWorkHours());
                    double discountPrice1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getDiscountPrice()) ? "0.00" : data1.get(i).getDiscountPrice());
                    // Amount is price times hours minus discount: 80 times 1.5 minus 20 gives
                    // 100.00. Comments are cleared.
                    double amount1 = (unitPrice1 * workHours1) - discountPrice1;
                    data1.get(i).setAmount(new DecimalFormat("0.00").format(amount1));
                    data1.get(i).setComment("");
                }

                // isChange stays false while rows are appended and turns true 500 ms later.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData( data1);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //0.5秒后执行这里的内容
                }, 500);
                //设置底部总金额
                setBottomTotal();
                break;
            // 添加维修配件
            case 300:
                List<OperateSelectGoodsBean.ItemsBean> datas = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                //设置数据
                loadGoodsData(datas);
                break;
            // 替换维修配件
            case 400:
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean dataBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                // Only identity fields are replaced; the row keeps its price, quantity, discount
                // and amount, and is redrawn.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(dataBean.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(dataBean.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(dataBean.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(dataBean.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(dataBean.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(dataBean.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(dataBean.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(dataBean.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(dataBean.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(dataBean.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(dataBean.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(dataBean.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());

                isChange = false;
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //0.5秒后执行这里的内容
                }, 500);
                //设置底部总金额
                setBottomTotal();
                break;
            // 扫描VIN
            case 666:
                // Only request code 2 carries a VIN here; it fills the field without a model
                // lookup.
                if (requestCode == 2 && data.getStringExtra("content") != null) {
                    String vin = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    etRepairOrderVin.setText(vin);
                }
                break;
            // 智能推荐配件
            case 500:
                // Recommended goods become goods rows with their given amounts, Qty set to their
                // sale quantity.
                List<OperateGoodsIntellectRecommendBean> goodsIntellectRecommendData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsIntellectRecommendDataReplace = new ArrayList<>();
                for (int i = 0; i < goodsIntellectRecommendData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(goodsIntellectRecommendData.get(i).getCardDetailID());
                    itemsBean.setAmount(goodsIntellectRecommendData.get(i).getAmount());
                    itemsBean.setUnitPrice(goodsIntellectRecommendData.get(i).getUnitPrice());
                    itemsBean.setSaleQty(goodsIntellectRecommendData.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(goodsIntellectRecommendData.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(goodsIntellectRecommendData.get(i).getDiscountPrice());
                    itemsBean.setID(goodsIntellectRecommendData.get(i).getID());
                    itemsBean.setBrandName(goodsIntellectRecommendData.get(i).getBrandName());
                    itemsBean.setGoodsName(goodsIntellectRecommendData.get(i).getGoodsName());
                    itemsBean.setBizTag(goodsIntellectRecommendData.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(goodsIntellectRecommendData.get(i).getSaleQty());
                    itemsBean.setGoodsCode(goodsIntellectRecommendData.get(i).getGoodsCode());
                    itemsBean.setFactoryCode(goodsIntellectRecommendData.get(i).getFactoryCode());
                    itemsBean.setErpID(goodsIntellectRecommendData.get(i).getErpID());
                    goodsIntellectRecommendDataReplace.add(itemsBean);
                }
                isChange = false;
                mOperateRepairOrderGoodsAdapter.addData( goodsIntellectRecommendDataReplace);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //0.5秒后执行这里的内容
                }, 500);
                //设置底部总金额
                setBottomTotal();
                break;
            // 添加服务套餐
            case 800:
                List<OperateServicePackageConvertBean> servicePackageData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> servicePackageDataProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> servicePackageDataGoods = new ArrayList<>();
                for (OperateServicePackageConvertBean bean : servicePackageData) {
                    // Flow type 2 becomes a project row, any other value a goods row.
                    if (bean.getFlowType().equals("2")) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours()) ? "0.00" : bean.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());
                        // Project amount is price times hours minus discount, and the rate is
                        // amount over the full price: 100, 2 hours and discount 20 give 180.00 and
                        // 90.00; a zero price or zero hours gives rate 0.
                        double amount = (unitPrice * workHours) - discountPrice;
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setWorkHours(bean.getWorkHours());
                        if (unitPrice != 0.00 && workHours != 0.00) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / (unitPrice * workHours)) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        itemsBean.setDiscountPrice(bean.getDiscountPrice());
                        itemsBean.setId(bean.getItemID());
                        itemsBean.setItemName(bean.getFlowName());
                        itemsBean.setName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        servicePackageDataProject.add(itemsBean);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double flowQty = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty()) ? "0.00" : bean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());
                        // Goods discounts are per unit here: price 40, quantity 2 and unit
                        // discount 5 give amount 70.00, total discount 10.00 and rate 87.50, and
                        // the unit discount is kept in DiscountPriceOne.
                        double amount = (unitPrice * flowQty) - (discountPrice * flowQty);
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setSaleQty(bean.getFlowQty());
                        if (unitPrice != 0.00 && flowQty != 0.00) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / (unitPrice * flowQty)) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        double discountPriceSum = flowQty * discountPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceSum));
                        itemsBean.setDiscountPriceOne(bean.getDiscountPrice());
                        itemsBean.setID(bean.getGoodsID());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(bean.getWorkHours());
                        itemsBean.setGoodsCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        itemsBean.setFactoryCode(bean.getFactoryCode());
                        itemsBean.setSpec(bean.getSpec());
                        itemsBean.setErpID(bean.getErpID());
                        servicePackageDataGoods.add(itemsBean);
                    }
                }

                // Projects and goods are appended together, with isChange false for the next 1000
                // ms.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData( servicePackageDataProject);
                mOperateRepairOrderGoodsAdapter.addData(servicePackageDataGoods);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //1秒后执行这里的内容
                }, 1000);
                //设置底部总金额
                setBottomTotal();
                break;
            // 添加会员卡项目
            case 100:
                List<OperateSelectVIPBean.ListBean> addVipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> addVipDataProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> addVipDataGoods = new ArrayList<>();
                for (int i = 0; i < addVipData.size(); i++) {
                    // Items with flow type 2 become projects, taking amount and discount as given;
                    // the rest become goods, whose total discount is sale quantity times the unit
                    // discount, for example 2 times 15 gives 30.00.
                    if (addVipData.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(addVipData.get(i).getCardDetailID());
                        itemsBean.setAmount(addVipData.get(i).getAmount());
                        itemsBean.setUnitPrice(addVipData.get(i).getUnitPrice());
                        itemsBean.setWorkHours(addVipData.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(addVipData.get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(addVipData.get(i).getDiscountPrice());
                        itemsBean.setId(addVipData.get(i).getItemID());
                        itemsBean.setItemName(addVipData.get(i).getFlowName());
                        itemsBean.setName(addVipData.get(i).getFlowName());
                        itemsBean.setBizTag(addVipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(addVipData.get(i).getFlowCode());
                        addVipDataProject.add(itemsBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(addVipData.get(i).getCardDetailID());
                        itemsBean.setAmount(addVipData.get(i).getAmount());
                        itemsBean.setUnitPrice(addVipData.get(i).getUnitPrice());
                        itemsBean.setSaleQty(addVipData.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(addVipData.get(i).getDiscountNumber());
                        double discountPriceSum = Double.parseDouble(addVipData.get(i).getSaleQty()) * Double.parseDouble(addVipData.get(i).getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceSum));
                        itemsBean.setDiscountPriceOne(addVipData.get(i).getDiscountPrice());
                        itemsBean.setID(addVipData.get(i).getGoodsID());
                        itemsBean.setBrandName(addVipData.get(i).getBrandName());
                        itemsBean.setGoodsName(addVipData.get(i).getFlowName());
                        itemsBean.setFactoryCode(addVipData.get(i).getFactoryCode());
                        itemsBean.setSpec(addVipData.get(i).getSpec());
                        itemsBean.setBizTag(addVipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(addVipData.get(i).getAmountQty());
                        itemsBean.setGoodsCode(addVipData.get(i).getFlowCode());
                        itemsBean.setErpID(addVipData.get(i).getErpID());
                        addVipDataGoods.add(itemsBean);
                    }
                }
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData( addVipDataProject);
                mOperateRepairOrderGoodsAdapter.addData(addVipDataGoods);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                    //1秒后执行这里的内容
                }, 1000);
                //设置底部总金额
                setBottomTotal();
                break;
            default:
                // Results not listed above, such as camera results, are passed to TakePhoto.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //计算商品金额并加入商品列表
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> beans) {
        // Prices a batch of goods and appends it: a sale quantity of 0 becomes 1, a blank price or
        // discount counts as 0, and amount is price times quantity minus discount. Example: price
        // 12.50, quantity 2 and discount 5 give amount 20.00.
        for (int i = 0; i < beans.size(); i++) {
            if (Double.parseDouble(beans.get(i).getSaleQty()) == 0) {
                beans.get(i).setSaleQty("1");
            }
            String price;
            if (StringUtils.isEmpty(beans.get(i).getUnitPrice())) {
                price = "0.00";
            } else {
                price = beans.get(i).getUnitPrice();
            }
            double unPrice = Double.parseDouble(price);
            double goodsCount = Double.parseDouble(beans.get(i).getSaleQty());

            String discount;
            if (StringUtils.isEmpty(beans.get(i).getDiscountPrice())) {
                discount = "0.00";
            } else {
                discount = beans.get(i).getDiscountPrice();
            }
            double discountPrice = Double.parseDouble(discount);
            double amountPrice = unPrice * goodsCount - discountPrice;

            // The price is stored back as a plain double string: 12.50 becomes 12.5.
            beans.get(i).setUnitPrice(unPrice + "");//单价
            beans.get(i).setAmount(new DecimalFormat("0.00").format(amountPrice));//合计
            beans.get(i).setComment("");
        }
        // Rows are appended after the existing ones, and totals follow.
        mOperateRepairOrderGoodsAdapter.addData(beans);
        // Sets isChange back to true 500 ms after the append.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    //保存成功--返回提示
    private void setSaveDialog(OperateWorkOrderRepairListBean.ItemsBean bean) {
        // After a successful save, offers the order details, which need permission A001 (without
        // it the dialog stays open), or the owner's signature screen; both pass the saved order
        // and close this screen.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (!CheckPermission.getOperatePermission("A001")) {
                    ToastUtils.showShort("权限不足");
                } else {
                    Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateRepairOrderDetailsActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    myMessageDialog.dismiss();
                    finish();
                }
            }
        });
        myMessageDialog.setNoOnclickListener("车主签名", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                intent = new Intent(OperateRepairAddOrderActivity.this, CustomerSignActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    //智能选配-接收传递过来的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean eventBean) {
        // Receives recommended projects and goods over EventBus on the main thread and appends
        // them as rows, keeping the amounts and discounts they came with; the local mBean hides
        // the car bean field.
        List<OperateProjectIntellectListBean> intellectProjectData = (List<OperateProjectIntellectListBean>) eventBean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
        for (int i = 0; i < intellectProjectData.size(); i++) {
            OperateProjectListBean.ItemsBean mBean = new OperateProjectListBean.ItemsBean();
            mBean.setCardDetailID(intellectProjectData.get(i).getCardDetailID());
            mBean.setAmount(intellectProjectData.get(i).getAmount());
            mBean.setUnitPrice(intellectProjectData.get(i).getUnitPrice());
            mBean.setWorkHours(intellectProjectData.get(i).getWorkHours());
            mBean.setDiscountNumber(intellectProjectData.get(i).getDiscountNumber());
            mBean.setDiscountPrice(intellectProjectData.get(i).getDiscountPrice());
            mBean.setId(intellectProjectData.get(i).getItemID());
            mBean.setItemName(intellectProjectData.get(i).getItemName());
            mBean.setName(intellectProjectData.get(i).getName());
            mBean.setBizTag(intellectProjectData.get(i).getBizTag());
            mBean.setComment("");//备注
            mBean.setItemCode(intellectProjectData.get(i).getItemCode());
            projectList.add(mBean);
        }
        List<OperateGoodsIntellectRecommendBean> intellectGoodsData = (List<OperateGoodsIntellectRecommendBean>) eventBean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
        for (int i = 0; i < intellectGoodsData.size(); i++) {
            OperateSelectGoodsBean.ItemsBean mBean = new OperateSelectGoodsBean.ItemsBean();
            mBean.setCardDetailID(intellectGoodsData.get(i).getCardDetailID());
            mBean.setAmount(intellectGoodsData.get(i).getAmount());
            mBean.setUnitPrice(intellectGoodsData.get(i).getUnitPrice());
            mBean.setSaleQty(intellectGoodsData.get(i).getSaleQty());
            mBean.setDiscountNumber(intellectGoodsData.get(i).getDiscountNumber());
            mBean.setDiscountPrice(intellectGoodsData.get(i).getDiscountPrice());
            mBean.setID(intellectGoodsData.get(i).getID());
            mBean.setBrandName(intellectGoodsData.get(i).getBrandName());
            mBean.setGoodsName(intellectGoodsData.get(i).getGoodsName());
            mBean.setBizTag(intellectGoodsData.get(i).getBizTag());
            mBean.setComment("");//备注
            mBean.setQty(intellectGoodsData.get(i).getSaleQty());
            mBean.setGoodsCode(intellectGoodsData.get(i).getGoodsCode());
            mBean.setErpID(intellectGoodsData.get(i).getErpID());
            goodsList.add(mBean);
        }
        // Both lists are appended with isChange false for the next 500 ms, then totals follow.
        isChange = false;
        mOperateRepairOrderProjectAdapter.addData(projectList);
        mOperateRepairOrderGoodsAdapter.addData(goodsList);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * 完善处理
     */
    private void setUpdateRepairOrderData() {
        // Sends the info popup's values for this car, each falling back to mBean when never
        // confirmed; the success callback does nothing.
        map = new HashMap<>();
        map.put("carId", StringUtils.getNullOrString(mCarId));
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));//保养里程
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));//保养时间
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));//保险到期日
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));//年检到期日
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);//车险公司
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));//交强险到期日
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));//商业到期日
        //保存车辆信息 observer
        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object o) {

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairPerfectInfo(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }

    /**
     * 屏蔽系统输入键盘
     */
    private void setShowSoftInputOnFocus(EditText... editTexts) {
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            for (EditText editText : editTexts) {
                editText.setInputType(InputType.TYPE_NULL);
            }
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputOnFocus.setAccessible(true);
                for (EditText editText : editTexts) {
                    setSoftInputOnFocus.invoke(editText, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    @Override
    protected void dealRxbus(Notice msg) {
        super.dealRxbus(msg);
        switch (msg.type) {
            case NoticeCode.OPERATE_ADD_PROJECT:
                OperateProjectListBean.ItemsBean bean = (OperateProjectListBean.ItemsBean) msg.content;
                mOperateRepairOrderProjectAdapter.addData(0,bean);
                setBottomTotal();
                break;
            case NoticeCode.OPERATE_ADD_GOOD:
                // A single goods item is wrapped in a list so it is priced the same way as
                // OPERATE_CHOOSE_GOOD.
                OperateSelectGoodsBean.ItemsBean goodsBean = (OperateSelectGoodsBean.ItemsBean) msg.content;
                List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                list.add(goodsBean);
                // A single goods row goes through the same pricing as a chosen batch.
                loadGoodsData(list);
                break;
            case NoticeCode.OPERATE_CHOOSE_GOOD:
                List<OperateSelectGoodsBean.ItemsBean> beans = (List<OperateSelectGoodsBean.ItemsBean>) msg.content;
                loadGoodsData(beans);
                break;
            case NoticeCode.INSURANCE_CLAIM:
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) msg.content;
                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 选择拍照或相册的弹出框
     */
    public void showPopupWindow() {
        // Position 0 opens the camera and 1 the album; both use request code 12, whose result
        // onActivityResult compresses.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PictureUtils.openCamera(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, 12);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        PictureUtils.openPicture(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, 9, 12, false);
                        myBottomPopup.dismissPop();
                        break;
                }

            }
        });
    }

    /**
     * @param file 鲁班压缩多张图片
     */
    private void setLuBan(List<Object> file) {
        // Compresses the picked images with Luban, leaving files under 100 KB as they are. Each
        // finished file is appended to files and the grid refreshed; a failure shows a toast.
        Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                //压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                //压缩成功后调用，返回压缩后的图片文件
                imageAdapter.update(files);
            }

            @Override
            public void onError(Throwable e) {
                //当压缩过程出现问题时调用
                ToastUtils.showShort("图片压缩失败");
            }
        }).launch();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Creates TakePhoto once, wrapped by TakePhotoInvocationHandler so its calls go through
        // invoke for the permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(
                    new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // The compressed path of the captured image is appended to the photo list.
        String path = result.getImage().getCompressPath();
        File memberFile = new File(path);
        files.add(memberFile);
        imageAdapter.update(files);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the permission answer to TakePhoto together with the invokeParam that invoke
        // saved.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Keeps the pending call when the check says to wait, so onRequestPermissionsResult can
        // resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 存储状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state, paired with the call in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 剪切图片
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(),
                "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
