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
    TextView etRepairOrderAccountType;
    ImageView imgRepairOrderAccountType;//账户选择
    TextView scanGoodsTxt;  //扫商品
    ImageView shopWayImg;
    TextView shopWayTxt;
    TextView owemoneyTxt;//欠款总额
    TextView desmoneyTxt;
    LinearLayout wechatLayout; //微信支付
    ImageView wechat2Img;
    TextView wechatTxt;
    LinearLayout bottomLayout;
    RecyclerView buttonList;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    TextView cardTxt;

    private boolean isFirst = true;

    private String carId;
    private String orderId;
    private String customerId;

    private Intent intent;
    private Map<String, Object> mMap;

    private String carColor;// 汽车颜色
    private String mCarTypeId = "";
    private String LevelID = "";

    /*收款人*/
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    private boolean isPopup;
    private int mReceiverIndex = 0;
    /*业务类型*/
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private String mBusinessTypeId = "";
    private int mBusinessTypeIndex = 0;
    /*服务顾问*/
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    private String mSaleId = "";

    private String supplierId = null;
    private boolean detailsFlag = true;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private int mRepairGoodsIndex = 0;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * The totals are kept as display strings and start at "0.00", so they read as zero before any
     * amounts are loaded.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";// 会员卡抵扣
    private String unCollectedTotal = "0.00";

    private String safetyComp;//交强险
    private String safetyGroupId = null;
    private String nextInsuranDate;
    private String nextMidldDate;
    private String nextMidld;
    private int safetyGroupIndex = 0;

    private PopupWindow mPopupWindow;
    private MyBottomPopup myBottomPopup;
    private View popup_view;
    private TextView tv_popup_businessType;
    private TextView tv_popup_supplier;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /*记录左边点击的位置*/
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private boolean isFirstPop = true;
    private String gankDate;
    private String compEndDate;
    private String yearPassDay;
    private boolean isDetailsFlag = false;
    private CompressConfig compressConfig;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private Uri imageUri;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private double projectReceivableTotal;//项目应收
    private double goodsReceivableTotal;//选择商品应收
    private double surchargeReceivableTotal;//车旅费 临时费 追加应收
    private double surchargeReceivableCostTotal;
    private double goodsDiscountTotal;      //选择商品折扣额
    private double projectDiscountTotal; //项目折扣额
    double vipDeductTotal;
    private double vipDiscountTotal;
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;
    private OperateRepairDetailsOrderBean carBean = null;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private String currentCompName = "";
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private ArrayList<String> mPackIdList;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;

    private SoftKeyBoardListener softKeyBoardListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, because initData reads titleBar and the
        // recycler views and those views must already exist when the base setup runs.
        setContentView(R.layout.activity_operate_quotation_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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
        LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is transparent and fitsSystemWindows is off, so content draws underneath
        // it. Pushing the title bar down by the status bar height keeps it from sitting under the
        // clock and icons.
        LayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(LayoutParams);


        orderTypeTxt.setText("实际应收");

        // Mileage input goes through the same filter used for money amounts.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Each list adapter starts with no data and is filled later, once results arrive.
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        // The builder column is hidden for project and goods rows on a quotation.
        mOperateRepairOrderProjectAdapter.setShowBuilder(false);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        mOperateRepairOrderGoodsAdapter.setShowBuilder(false);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);

        // An empty or missing orderId means a new quotation, which starts from the car's customer
        // details. Otherwise the quotation is being edited and its existing details are loaded.
        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增报价单");
            //接车时间
            tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            //预计交车时间
            long nowDate = TimeUtils.getNowMills() + (60 * 60 * 1000);
            tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(nowDate), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

            Map<String, Object> map = new HashMap<>();
            map.put("id", carId);
            // For a new quotation, the car and customer details are fetched by the car id from the
            // "id" extra.
            mvpPresenter.carCustomerDetailsData(map);
            setEmptyLayout();
        } else {
            titleBar.setTitle("编辑报价单");
            setOrderDetailsData();
        }

        // These are the labels for choosing an image source: take a photo first, then pick from
        // the album. They are appended on every call to initData.
        list.add("拍照");
        list.add("从相册选择");

        //快捷开单订单数据
        intiButton();
    }

    // 新增快捷开单订单数据
    private void intiButton() {
        ArrayList<BindBankCardInfoItemBean> data = new ArrayList<>();
        data.add(new BindBankCardInfoItemBean("项目", "1", R.mipmap.order_icon_recmd));
        // The select-project and select-goods buttons are added only when the matching operate
        // permission is granted. Without them the grid holds four buttons.
        if (CheckPermission.getOperatePermission("A012")) {
            data.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        if (CheckPermission.getOperatePermission("A015")) {
            data.add(new BindBankCardInfoItemBean("选择商品", "0"));
        }
        data.add(new BindBankCardInfoItemBean("服务套餐", "1"));
        data.add(new BindBankCardInfoItemBean("会员卡", "1", R.mipmap.icon_list_vip_small));
        data.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.order_icon_recmd));
        // The grid has four columns. With both permission buttons present there are six entries,
        // which lay out as a row of four and a row of two.
        buttonList.setLayoutManager(new GridLayoutManager(this, 4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps within the double-click window are dropped, so one tap cannot open
                // the same picker twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);
                // Clicks are dispatched on the button label, so each case string must match the
                // name given when the button was added in the list above. A renamed label silently
                // stops responding.
                switch (item.getName()) {
                    case "项目":
                        intellectProject();
                        break;
                    case "选择项目":
                        chooseProject();
                        break;
                    case "选择商品":
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carId", carBean.getCarID());
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        // Every picker launched from this grid uses request code 0, so a result
                        // cannot be told apart by its request code alone.
                        startActivityForResult(intent, 0);
                        break;
                    case "服务套餐":
                        orderServicePackage();
                        break;
                    case "会员卡":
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
        // Picking a project needs the car type id. Without it the user is told to complete the car
        // information first and nothing is launched.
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
        // The details are reloaded on every resume only while isDetailsFlag is true. It starts
        // false, so the first load comes from initData.
        if (isDetailsFlag) {
            setOrderDetailsData();
        }
    }

    // 编辑时 获取订单详情数据
    private void setOrderDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", orderId);
        // The detail request is keyed by "sheetID", which is filled from orderId.
        mvpPresenter.quotationOrderDetailUpdate(map, true);
    }

    /**
     * 查询客户的账号信息
     */
    private void queryCustomerMoney() {
        Map<String, Object> map = new HashMap<>();
        // The account query is keyed by "customerID", which is filled from customerId. When no
        // customerId extra was passed, this value is null.
        map.put("customerID", customerId);
        mvpPresenter.queryCustomerMoney(map);
    }

}
