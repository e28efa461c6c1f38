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

/**
 * Screen for creating a repair order, or for loading an existing one when a sheetId is passed. It
 * also receives photo results through TakePhoto.
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    MyTitleBar titleBar;

    /**
     * Static, so its value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static boolean isChange = true;

    RecyclerView buttonList;
    TextView cardTxt;
    private String compEndDate;
    private CompressConfig compressConfig;
    TextView desmoneyTxt;
    TextView etRepairOrderAccountType;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRemark;
    EditText etRepairOrderRepairPropose;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderVin;
    private String gankDate;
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
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderMore;
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderVinScan;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    private ArrayList<String> mPackIdList;
    private PopupWindow mPopupWindow;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    TextView moneyTxt;
    private MyBottomPopup myBottomPopup;
    private String nextInsuranDate;
    private String nextMidld;
    private String nextMidldDate;
    private List<OperateInsurerBean> operateInsurerBeanList;
    private String orderId;
    TextView owemoneyTxt;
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
    ImageView shopWayImg;
    TextView shopWayTxt;
    private SoftKeyBoardListener softKeyBoardListener;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    private TakePhoto takePhoto;
    TextView tvCarDetailsCarModel;
    TextView tvGoodsUrgent;
    TextView tvOrderAmount;
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderGoodsBuilder;
    TextView tvRepairOrderHistoryConsume;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderShow;
    private TextView tv_popup_supplier;
    double vipDeductTotal;
    private double vipDiscountTotal;
    ImageView wechat2Img;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    private String yearPassDay;
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    private String mSaleId = "";
    private String supplierId = null;
    private boolean detailsFlag = true;
    List<String> mStrAccountTypeList = new ArrayList<>();
    private int mRepairGoodsIndex = 0;
    /**
     * Amount totals start as the text "0.00" until items are priced.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    private boolean isFirstPop = true;
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private boolean isCheck = false;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private boolean isAddQuotation = false;
    private boolean isIntellectPurchase = false;
    private ArrayList<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds views before super.onCreate, because getExtras
        // and initData write to bound views such as tvRepairOrderReceiveTime and insuranceView; if
        // they run inside super.onCreate, binding afterwards would leave those fields null.
        setContentView(R.layout.activity_operate_repair_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // This cast holds only while titleBar's parent in the layout is a LinearLayout; any other
        // parent makes it throw ClassCastException. With a transparent status bar and
        // fitsSystemWindows(false), content draws under the status bar, so a top margin of the
        // bar's height keeps the title visible.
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
    private OperateRepairOrderCarListBean mBean;
    private List<OperateProjectListBean.ItemsBean> sheetItemsBeans = new ArrayList<>();
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;
    private String orderSheetID;
    private String checkSheetId;
    private String offerSheetId;
    private String offerSheetCode;
    @Override
    protected void getExtras() {
        intent = getIntent();
        orderSheetID =intent.getStringExtra("orderSheetID");
        checkSheetId = intent.getStringExtra("checkSheetId"); //传检测单id
        offerSheetId = intent.getStringExtra("offerSheetId");
        offerSheetCode = intent.getStringExtra("offerSheetCode");
        sheetId = intent.getStringExtra("sheetId");
        mCarId = intent.getStringExtra("id");
        // -1 marks a missing "type" extra. initData looks up the car by its id only in that case.
        type = intent.getIntExtra("type", -1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
        // getSerializableExtra returns null when the extra is absent, so this can replace the
        // empty-list default with null. The project adapter in initData receives whatever is left
        // here.
        sheetItemsBeans = (List<OperateProjectListBean.ItemsBean>) intent.getSerializableExtra("sheet");
        workOrderDetailsBean = (OperateWorkOrderDetailsBean) intent.getSerializableExtra("detailsBean");
        //设置接车时间
        tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        //设置预约时间
        long h = TimeUtils.getNowMills() + 3600000;
        // 3600000 ms is one hour, so the expected receive time defaults to one hour after the
        // receive time: 09:30:00 gives 10:30:00. Both are read from the device clock.
        tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(h), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // list and files are initialized as fields at construction, so they are non-null here even
        // though they are declared further down. Each call appends the two picker options again.
        list.add("拍照");
        list.add("从相册选择");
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
        mPackIdList = new ArrayList<>();
        //智能推荐选配件权限
        tvGoodsUrgent.setVisibility(CheckPermission.getOperatePermission("A056") ? View.VISIBLE : View.GONE);

        // EventBus throws when the same subscriber is registered twice, so this relies on initData
        // running once per activity instance.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();

        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, sheetItemsBeans);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);

        // A non-empty sheetId means an existing repair order. Its car, customer and detail data
        // are loaded from it, and the receiver and saler lookups below are skipped. Otherwise a
        // new order is prepared.
        if (!StringUtils.isEmpty(sheetId)) {
            //已有维修单，获取这个维修单的车辆客户基本信息
            carCustomerDetailsData();
            //设置工单详情数据
            setOrderDetailsData();
        } else {
            //如果有传入的工单信息，则加载工单内容
            if (workOrderDetailsBean != null) {
                // Kept after loadData so the bottom amounts are set only once the passed work
                // order's content is loaded.
                loadData();
                //修改底部金额数据
                setBottomTotal();
            } else {
                // Car details are fetched here only when no work order was passed and no "type"
                // extra was given.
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
}
