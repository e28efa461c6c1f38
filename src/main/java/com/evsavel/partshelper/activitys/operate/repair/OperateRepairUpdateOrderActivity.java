package com.evsavel.partshelper.activitys.operate.repair;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectVIPActivity;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for editing an existing repair order, identified by the "id" extra. It also receives
 * photo results through TakePhoto.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_repair_order_number)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repair_order_name)
    TextView tvRepairOrderName;
    @BindView(R.id.tv_repair_order_phone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvRepairOrderBusinessType;
    @BindView(R.id.tv_repair_order_receiver)
    TextView tvRepairOrderReceiver;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.tv_repair_order_perfect_info)
    TextView tvRepairOrderPerfectInfo;
    @BindView(R.id.layout_repair_order_car_info)
    LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.tv_repair_order_oil)
    TextView tvRepairOrderOil;
    @BindView(R.id.et_repair_order_vin)
    EditText etRepairOrderVin;
    @BindView(R.id.img_repair_order_vin_scan)
    ImageView imgRepairOrderVinScan;
    @BindView(R.id.layout_repair_order_vin_scan)
    LinearLayout layoutRepairOrderVinScan;
    @BindView(R.id.et_repair_order_repairman)
    EditText etRepairOrderRepairman;
    @BindView(R.id.et_repair_order_repairman_phone)
    EditText etRepairOrderRepairmanPhone;
    @BindView(R.id.et_repair_order_fault_remark)
    EditText etRepairOrderFaultRemark;
    @BindView(R.id.et_repair_order_remark)
    EditText etRepairOrderRemark;
    @BindView(R.id.tv_goods_urgent)
    TextView tvGoodsUrgent;
    @BindView(R.id.tv_repair_order_project_builder)
    TextView tvRepairOrderProjectBuilder;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.tv_repair_order_goods_builder)
    TextView tvRepairOrderGoodsBuilder;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_repair_order_show)
    TextView tvRepairOrderShow;
    @BindView(R.id.img_repair_order_show)
    ImageView imgRepairOrderShow;
    @BindView(R.id.layout_repair_order_show)
    LinearLayout layoutRepairOrderShow;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.et_repair_order_into_mileage)
    EditText etRepairOrderIntoMileage;
    @BindView(R.id.tv_repair_order_last_mileage)
    TextView tvRepairOrderLastMileage;
    @BindView(R.id.tv_repair_order_history_consume)
    TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.tv_repair_order_maintain_info)
    TextView tvRepairOrderMaintainInfo;
    @BindView(R.id.tv_repair_order_expect_receive_time)
    TextView tvRepairOrderExpectReceiveTime;
    @BindView(R.id.img_repair_order_expect_receive_time)
    ImageView imgRepairOrderExpectReceiveTime;
    @BindView(R.id.img_repair_order_receive_time)
    ImageView imgRepairOrderReceiveTime;
    @BindView(R.id.tv_repair_order_receive_time)
    TextView tvRepairOrderReceiveTime;
    @BindView(R.id.img_repair_order_oil)
    ImageView imgRepairOrderOil;
    @BindView(R.id.insurance_view)
    MyGridView insuranceView;
    @BindView(R.id.et_repair_order_repair_propose)
    EditText etRepairOrderRepairPropose;
    @BindView(R.id.tv_repair_order_add_surcharge)
    TextView tvRepairOrderAddSurcharge;
    @BindView(R.id.recyclerView_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    // bottom layout
    @BindView(R.id.quotation_txt)
    TextView quotationTxt;
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.cardTxt)
    TextView cardTxt;
    @BindView(R.id.desmoney_txt)
    TextView desmoneyTxt;
    @BindView(R.id.wechatTxt)
    TextView wechatTxt;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.shopWayTxt)
    TextView shopWayTxt;
    @BindView(R.id.shopWayImg)
    ImageView shopWayImg;
    @BindView(R.id.purchase_txt)
    TextView purchaseTxt;
    @BindView(R.id.goods_salers_txt)
    TextView goodsSalersTxt;
    @BindView(R.id.project_salers_txt)
    TextView projectSalersTxt;
    @BindView(R.id.owemoney_txt)
    TextView owemoneyTxt;
    @BindView(R.id.insurance_claim_txt)
    TextView insuranceClaimTxt;
    @BindView(R.id.insurance_claim_layout)
    LinearLayout insuranceClaimLayout;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgRepairOrderReceiver;
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    @BindView(R.id.img_repair_order_account_type)
    ImageView imgRepairOrderAccountType;
    @BindView(R.id.layout_repair_order_more)
    LinearLayout layoutRepairOrderMore;
    @BindView(R.id.img_repair_order_business_type)
    ImageView imgRepairOrderBusinessType;
    @BindView(R.id.button_list)
    RecyclerView buttonList;
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private boolean isFirst = true;
    private PopupWindow mPopupWindow;
    private View popup_view;
    private Intent intent;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    private String mSheetId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private TextView tv_popup_supplier;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private String carColor;
    private CompressConfig compressConfig;
    private TakePhoto takePhoto;
    private List<Object> files = new ArrayList<>();

    private SoftKeyBoardListener softKeyBoardListener;
    private ArrayList<String> mPackIdList;
    private String compEndDate;
    private String gankDate;
    private double goodsDiscountTotal;
    private double goodsReceivableTotal;
    private Uri imageUri;
    private InvokeParam invokeParam;
    private OperateRepairDetailsOrderBean mBean;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private Map<String, Object> map;
    private MyBottomPopup myBottomPopup;
    private String nextInsuranDate;
    private String nextMidld;
    private String nextMidldDate;
    private double projectDiscountTotal;
    private double projectReceivableTotal;
    private String safetyComp;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    double vipDeductTotal;
    private double vipDiscountTotal;
    private String yearPassDay;
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    private String mSaleId = "";
    private String supplierId = null;
    private boolean detailsFlag = true;
    List<String> mStrAccountTypeList = new ArrayList<>();
    private int mRepairGoodsIndex = 0;
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    private boolean isFirstPop = true;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private boolean isAddQuotation = false;
    private String currentCompName = "";
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();

    // Collects the distinct service package ids of the order's goods and projects and opens the package picker
    private void servicePackage() {
        // The list is rebuilt on every call, so ids from earlier picks never carry over. initData
        // must have created it before this runs.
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
        // Goods and projects that have no package id are skipped. If nothing remains, an empty
        // list is still sent and the picker opens.
        if (!mPackIdList.isEmpty()) {
            ArrayList list = new ArrayList(mPackIdList.size());
            for (String packId : mPackIdList) {
                // This removes duplicates and keeps first-seen order. For example, goods [A, B]
                // and projects [A, C] give [A, B, C].
                if (!list.contains(packId))
                    list.add(packId);
            }
            mPackIdList.clear();
            mPackIdList.addAll(list);
        }
        intent = new Intent(this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", mPackIdList);
        // Request code 0 is also used by the goods and VIP pickers.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_update_repair_order);
        ButterKnife.bind(this);
        // Views are bound before super.onCreate runs, so any view access made from the base
        // class's onCreate already sees the bound fields.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
                .keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows(false), content draws under the
        // status bar. The title bar is pushed down by the status bar height so it stays visible.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // default of mSheetId.
        mSheetId = intent.getStringExtra("id");
        carColor = intent.getStringExtra("color");
    }
    private boolean isDetailsFlag = false;

    @Override
    protected void initData() {
        mPackIdList = new ArrayList<>();
        // The urgent label is shown only to users with permission A056.
        tvGoodsUrgent.setVisibility(CheckPermission.getOperatePermission("A056") ? View.VISIBLE : View.GONE);
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        // Mileage input goes through the same money filter class used for amount fields.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);
        // Order details are requested only after all three adapters exist, so the loaded data has
        // lists to go into.
        setOrderDetailsData();
        // These are the options for a picture source: take a photo or pick one from the album. The
        // field they go into is initialised with the instance, before initData runs.
        list.add("拍照");
        list.add("从相册选择");
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files, 10);
        insuranceView.setAdapter(imageAdapter);
        initButton();
    }
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private List<String> list = new ArrayList<>();
    private boolean isIntellectPurchase = false;
    /**
     * Builds the grid of action buttons. Which buttons appear depends on the user's operate
     * permissions.
     */
    private void initButton(){
        // The quotation entry is shown only with permission A063.
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063") ? View.VISIBLE : View.GONE);
       // This local list hides the field of the same name, so the photo source options added in
       // initData are left untouched.
       ArrayList<BindBankCardInfoItemBean> list = new ArrayList<>();
        list.add(new BindBankCardInfoItemBean("项目","1", R.mipmap.order_icon_recmd));
        // Permission A012 controls the add-project and choose-project buttons. Without it, only
        // the recommend and detection buttons for projects are shown.
        if (CheckPermission.getOperatePermission("A012")) { //新增项目权限
            list.add(new BindBankCardInfoItemBean("新增项目", "0"));
            list.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        list.add(new BindBankCardInfoItemBean("检测开单","1"));
        list.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.order_icon_recmd));
        // Permission A015 controls adding goods, choosing goods and the scan button. The recommend
        // goods button is always shown.
        if (CheckPermission.getOperatePermission("A015")) { //新增商品权限
            list.add(new BindBankCardInfoItemBean("新增商品", "0"));
            list.add(new BindBankCardInfoItemBean("选择商品", "0"));
            list.add(new BindBankCardInfoItemBean("商品","1",R.mipmap.icon_saomiao));
        }
        list.add(new BindBankCardInfoItemBean("会员卡","1",R.mipmap.icon_list_vip_small));
        list.add(new BindBankCardInfoItemBean("服务套餐","1"));
        // Buttons are laid out four per row, in the order they were added above.
        buttonList.setLayoutManager(new GridLayoutManager(this,4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one tap cannot open the same screen twice.
                if (NoDoubleClickUtils.isDoubleClick()){
                 return;
                }
                BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);
                // Buttons are dispatched by their display name. A label changed in initButton must
                // be changed in the matching case too, or the tap falls through to default and
                // does nothing.
                switch (item.getName()) {
                    case "新增商品":
                        intent = new Intent(context, OperateAddGoodsActivity.class);
                        intent.putExtra("type", "operate");
                        // mBean is read here and in several other cases below. These buttons rely
                        // on the order details having been loaded; before that, mBean is null.
                        intent.putExtra("carTypeId",mBean.getCarTypeId());
                        startActivity(intent);
                        break;
                    case "选择商品":
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);//会员等级ID
                        // This case passes the car type through getNullOrString, while the
                        // add-goods and add-project cases read it straight from mBean.
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));//车型ID
                        intent.putExtra("carId", mBean.getCarID());//车辆ID
                        startActivityForResult(intent, 0);
                        break;
                    case "商品":
                        // The two "商品" buttons share a label, so the icon tells them apart: the
                        // recommend icon opens intelligent goods selection, while the scan icon
                        // opens the barcode scanner.
                        if (item.getImgId()== R.mipmap.order_icon_recmd){
                            intellectGoods();
                        }else {
                            PermissionsMangerUtils.IAppPermissionsInterface iapi= () -> {
                                Intent intent1 = new Intent(OperateRepairUpdateOrderActivity.this, CaptureActivity.class);
                                startActivityForResult(intent1, 1);
                            };
                            // The scanner only opens once camera permission is granted. Its result
                            // comes back under request code 1.
                            new PermissionsMangerUtils(OperateRepairUpdateOrderActivity.this,"camera",iapi);
                        }
                        break;
                        case "项目":
                            intellectProject();
                            break;
                        case "检测开单":
                            isCheck();
                            break;
                        case "新增项目":
                            Bundle bundle = new Bundle();
                            bundle.putString("carTypeId",mBean.getCarTypeId());
                            intent = new Intent(context, AddProjectActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "选择项目":
                            chooseProject();
                            break;
                        case "服务套餐":
                            servicePackage();
                            break;
                        case "会员卡":
                            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectVIPActivity.class);
                            intent.putExtra("customerId", mCustomerId);
                            intent.putExtra("carId", mBean.getCarID());
                            // The VIP picker is opened with type 0, together with the customer and
                            // car of this order.
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 0);
                            break;
                    default:
                        break;
                }
            }
        });
    }
}
