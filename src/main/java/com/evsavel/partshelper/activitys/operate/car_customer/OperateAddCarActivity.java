/*
 * Registers a car, and its owner too unless an existing customer arrives by extra, then submits
 * both to the server. getExtras prefills the form from intent extras (customer, VIN, plate number
 * or a scanned document), initData loads colours and shop defaults, and setListener wires the
 * pickers, camera scanners, date fields and image grids. Model details come from a 17-character
 * VIN lookup or from the brand picker's EventBus event, and both write the same model fields that
 * setAddCarData later sends. After a successful save the page opens either the car details or,
 * chosen by the type extra, an order page for the new car, checking a permission code first.
 * Picker id fields, wheel indexes, the region strings and the shared map and intent fields are
 * mutable state that several handlers read and overwrite.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.carModel.OperateCarBrandActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectInsurerActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuyActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.OperateAddCarBean;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateCarColorBean;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateCarTypeBean;
import com.evsavel.partshelper.bean.OperateCustomerExistBean;
import com.evsavel.partshelper.bean.OperateCustomerRankBean;
import com.evsavel.partshelper.bean.OperateCustomerSourceBean;
import com.evsavel.partshelper.bean.OperateCustomerUnitBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.AddCarTypeDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.CarInputDialog;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VinInputDialog;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：新增车辆 页面Activity
 */
@SuppressLint("NonConstantResourceId,SetTextI18n")
public class OperateAddCarActivity extends BaseActivity {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and stays null until that
     * call, so nothing may touch these views before binding.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_add_car_customer_shift_show)
    LinearLayout layoutAddCarCustomerShiftShow;
    @BindView(R.id.img_add_car_customer_shift_show)
    ImageView imgAddCarCustomerShiftShow;
    @BindView(R.id.tv_add_car_customer_shift_show)
    TextView tvAddCarCustomerShiftShow;
    @BindView(R.id.layout_add_car_customer_show)
    LinearLayout layoutAddCarCustomerShow;
    @BindView(R.id.customerLayout)
    LinearLayout customerLayout;
    @BindView(R.id.et_add_car_phone)
    EditText etAddCarPhone;
    @BindView(R.id.et_add_car_name)
    EditText etAddCarName;
    @BindView(R.id.rg_add_car_customer_type)
    RadioGroup rgAddCarCustomerType;
    @BindView(R.id.rb_add_car_personal)
    RadioButton rbAddCarPersonal;
    @BindView(R.id.rb_add_car_company)
    RadioButton rbAddCarCompany;
    @BindView(R.id.layout_add_car_company_name)
    LinearLayout layoutAddCarCompanyName;
    @BindView(R.id.tv_add_car_company_name)
    TextView tvAddCarCompanyName;
    @BindView(R.id.tv_add_car_birthday)
    TextView tvAddCarBirthday;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.tv_add_car_customer_rank)
    TextView tvAddCarCustomerRank;
    @BindView(R.id.tv_add_car_customer_source)
    TextView tvAddCarCustomerSource;
    @BindView(R.id.et_add_car_customer_remark)
    EditText etAddCarCustomerRemark;
    @BindView(R.id.tvAddCarScanCard)
    TextView tvAddCarScanCard;
    @BindView(R.id.certificateTxt)
    TextView certificateTxt;
    @BindView(R.id.certificateEdt)
    EditText certificateEdt;
    @BindView(R.id.areaTxt)
    TextView areaTxt;
    @BindView(R.id.addressEdt)
    EditText addressEdt;
    @BindView(R.id.carimgsView)
    MyGridView carimgsView;
    @BindView(R.id.addCustomerStoreTxt)
    TextView addCustomerStoreTxt;
    @BindView(R.id.layout_add_car_shift_show)
    LinearLayout layoutAddCarShiftShow;
    @BindView(R.id.img_add_car_shift_show)
    ImageView imgAddCarShiftShow;
    @BindView(R.id.tv_add_car_shift_show)
    TextView tvAddCarShiftShow;
    @BindView(R.id.layout_add_car_show)
    LinearLayout layoutAddCarShow;
    @BindView(R.id.layout_add_car_number)
    LinearLayout layoutAddCarNumber;
    @BindView(R.id.et_add_car_number)
    EditText etAddCarNumber;
    @BindView(R.id.layout_add_car_vin)
    LinearLayout layoutAddCarVin;
    @BindView(R.id.et_add_car_vin)
    EditText etAddCarVIN;
    @BindView(R.id.tv_add_car_model)
    TextView tvAddCarModel;
    @BindView(R.id.et_add_car_guiding_price)
    EditText etAddCarGuidingPrice;
    @BindView(R.id.tv_add_car_type)
    TextView tvAddCarType;
    @BindView(R.id.tv_add_car_color)
    TextView tvAddCarColor;
    @BindView(R.id.et_add_car_new_mileage)
    EditText etAddCarNewMileage;
    @BindView(R.id.tv_add_car_register_date)
    TextView tvAddCarRegisterDate;
    @BindView(R.id.img_clear_content_register_date)
    ImageView imgClearContentRegisterDate;
    @BindView(R.id.et_add_car_engine_number)
    EditText etAddCarEngineNumber;
    @BindView(R.id.et_add_car_engine_model)
    EditText etAddCarEngineModel;
    @BindView(R.id.tv_add_car_drive_type)
    TextView tvAddCarDriveType;
    @BindView(R.id.et_add_car_chassis)
    EditText etAddCarChassis;
    @BindView(R.id.rg_add_car_transmission_type)
    RadioGroup rgAddCarTransmissionType;
    @BindView(R.id.rb_add_car_automatic)
    RadioButton rbAddCarAutomatic;
    @BindView(R.id.rb_add_car_manual)
    RadioButton rbAddCarManual;
    @BindView(R.id.et_add_car_next_mileage)
    EditText etAddCarNextMileage;
    @BindView(R.id.tv_add_car_next_maintain_date)
    TextView tvAddCarNextMaintainDate;
    @BindView(R.id.img_clear_content_next_maintain_date)
    ImageView imgClearContentNextMaintainDate;
    @BindView(R.id.et_add_car_remark)
    EditText etAddCarRemark;
    @BindView(R.id.et_add_car_model_year)
    EditText etAddCarModelYear;
    @BindView(R.id.et_add_car_displacement)
    EditText etAddCarDisplacement;
    @BindView(R.id.et_add_car_cylinders)
    EditText etAddCarCylinders;
    @BindView(R.id.img_add_car_insurance_inspection_show)
    ImageView imgAddCarInsuranceInspectionShow;
    @BindView(R.id.layout_add_car_insurance_inspection_show)
    LinearLayout layoutAddCarInsuranceInspectionShow;
    @BindView(R.id.layout_add_car_insurance_inspection)
    LinearLayout layoutAddCarInsuranceInspection;
    @BindView(R.id.tv_add_car_trial_date)
    TextView tvAddCarTrialDate;
    @BindView(R.id.img_clear_content_trial_date)
    ImageView imgClearContentTrialDate;
    @BindView(R.id.et_add_car_repair_name)
    EditText etAddCarRepairName;
    @BindView(R.id.et_add_car_repair_phone)
    EditText etAddCarRepairPhone;
    @BindView(R.id.et_add_car_credit)
    EditText etAddCarCredit;
    @BindView(R.id.et_add_car_permit_name)
    EditText etAddCarPermitName;
    @BindView(R.id.tv_add_car_end_date)
    TextView tvAddCarEndDate;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.tv_add_car_insurer)
    TextView tvAddCarInsurer;
    @BindView(R.id.tv_add_car_next_insurance_date)
    TextView tvAddCarNextInsuranceDate;
    @BindView(R.id.img_clear_content_next_insurance_date)
    ImageView imgClearContentNextInsuranceDate;
    @BindView(R.id.et_add_car_compulsory_insurance_number)
    EditText etAddCarCompulsoryInsuranceNumber;
    @BindView(R.id.tv_add_car_compulsory_insurance_date)
    TextView tvAddCarCompulsoryInsuranceDate;
    @BindView(R.id.img_clear_content_compulsory_insurance_date)
    ImageView imgClearContentCompulsoryInsuranceDate;
    @BindView(R.id.et_add_car_commercial_insurance_number)
    EditText etAddCarCommercialInsuranceNumber;
    @BindView(R.id.tv_add_car_commercial_insurance_date)
    TextView tvAddCarCommercialInsuranceDate;
    @BindView(R.id.img_clear_content_commercial_insurance_date)
    ImageView imgClearContentCommercialInsuranceDate;
    @BindView(R.id.tv_add_car_adviser)
    TextView tvAddCarAdviser;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_add_10000)
    BorderTextView tvAdd10000;
    @BindView(R.id.tv_add_5000)
    BorderTextView tvAdd5000;
    @BindView(R.id.tv_add_7000)
    BorderTextView tvAdd7000;
    @BindView(R.id.tv_add_3_month)
    BorderTextView tvAdd3Month;
    @BindView(R.id.tv_add_6_month)
    BorderTextView tvAdd6Month;
    @BindView(R.id.customerImgsView)
    MyGridView customerimgsView;
    /**
     * Observers sit in fields so onDestroy can call destroy on them; each field keeps only the
     * most recent request of its kind, because every new call replaces the instance.
     */
    private BaseObserver<List<OperateAddCarBean>> mOperateAddCarObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateCustomerExistBean> mOperateCustomerExistObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private BaseObserver<List<OperateCarColorBean>> mCarColorBeanObserver;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Becomes true only when the user accepts importing an existing customer. While it is true,
     * the next phone lookup fills the form, the certificate and region pickers refuse to open, and
     * touches outside edit texts make the phone field unfocusable.
     */
    private boolean isShowCustomerInfo = false;
    /**
     * Reused for the incoming intent and for every outgoing navigation, so it holds whatever was
     * assigned last; getExtras reads the incoming one before any click handler can overwrite it.
     */
    private Intent intent;
    /**
     * Request body shared by all queries; each query method assigns a fresh HashMap before filling
     * it, so a later request never adds keys to an earlier one's map.
     */
    private Map<String, Object> map;
    //分配服务顾问
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    /**
     * Bean list and name list are parallel: the wheel shows the names, and the index it returns
     * looks up the id in the bean list. The same pairing is used for rank, source, unit and car
     * type.
     */
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    /**
     * Sent as managerID. Defaults to the logged-in user when their role name contains the adviser
     * text, is replaced by an imported customer's manager, or is set by the wheel.
     */
    private String mAdviserId = "";
    /**
     * Shop id that submit sends under the key shopName; it comes from the saved shop or from the
     * store picker.
     */
    private String storeId = "";
    /**
     * Wheel start position, saved after each pick so the picker reopens on the last choice; the
     * other index fields work the same way.
     */
    private int mAdviserIndex = 0;
    //客户等级
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    /**
     * Required when a new customer is created; initData seeds it from the saved default level, so
     * the rank check passes without opening the picker whenever a default exists.
     */
    private String mRankId = "";
    private int mRankIndex = 0;
    //客户来源
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private int mSourceIndex = 0;
    //客户单位
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    /**
     * Sent as customerUnitID only while mCustomerType is 2; otherwise an empty string goes out,
     * even if a unit was picked earlier.
     */
    private String mUnitId = "";
    private int mUnitIndex = 0;
    //车辆类型
    private BaseObserver<List<OperateCarTypeBean>> mOperateCarTypeObserver;
    List<OperateCarTypeBean> mCarTypeList = new ArrayList<>();
    List<String> mStrCarTypeList = new ArrayList<>();
    /**
     * Submit requires it. It is set by the default type when the list loads, by the wheel, or by
     * the price-band dialog.
     */
    private String mCarTypeId = "";
    private int mCarTypeIndex = 0;
    //驱动方式
    List<String> mStrDriveTypeList = new ArrayList<>();
    private int mDriveTypeIndex = 0;
    /**
     * Set from the insurer page's reply (result code 100) and sent as insuranceCompany.
     */
    private String insurerId = "";
    /**
     * Colour names from setCarColorData; the colour popup reads this list directly, so it offers
     * nothing if the request has not finished yet.
     */
    List<String> goodsUnitList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Model attributes from the VIN lookup or the brand picker event, sent with the car; they stay
     * empty strings until one of those runs.
     */
    private String manufactor = "";
    private String brand = "";
    private String series = "";
    private String saleName = "";
    private String productionYear = "";
    private String discontinuationYear = "";
    private String model = "";
    private String brandLogo = "";
    private String nLevelID = "";
    /**
     * Guide price of the chosen model. Only this field, not the editable price box, drives the
     * car-type dialog.
     */
    private String mGuidingPrice = "";
    /**
     * Id of an existing customer found by phone. When non-empty it is sent as customerID alongside
     * the new-customer fields.
     */
    private String mCustomerId = "";
    private String mCarId = "";
    /**
     * 1 for personal, 2 for company; the radio group listener keeps it in sync, and the value 2 is
     * what lets customerUnitID carry the unit id.
     */
    private int mCustomerType = 1;
    /**
     * Transmission label sent as transmissionType. The radio group writes one of its two labels,
     * and the model lookups check the radios by comparing against the automatic label.
     */
    private String CarAutomaticType = "自动";
    private String vin = "";
    /**
     * Target page code from the caller's type extra; -1 when absent, in which case a successful
     * save opens the car details page.
     */
    private int type;
    private String carNumber;
    private CardScanResultBean resultBean;
    /**
     * Non-null when the page was opened for an existing customer: the customer section is hidden,
     * the customer checks are skipped and the car is saved through the customer endpoint.
     */
    private OperateCarCustomerDetailsBean.CustomerInfoBean mCustomerInfoBean = null;
    /**
     * Options of the image-source popup, in the order its click positions expect: 0 takes a photo,
     * 1 picks from the album.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Uploaded image entries behind the car and customer grids, joined into carImgs and imgs on
     * submit; a grid tap at position equal to the list size is treated as the add cell.
     */
    private List<Object> carfiles = new ArrayList<>();
    private List<Object> customerfiles = new ArrayList<>();
    /**
     * Certificate type options, filled once by initCertificate.
     */
    private ArrayList<String> certificateList = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;
    private PartsMallGridViewImageMax6Adapter carimageAdapter;
    private MyBottomPopup myBottomPopup;
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private PopupWindow popupWindow;
    private ShopPopupAdapter shopAdapter;
    /**
     * Parent id used to query the first region level when the address popup opens.
     */
    private String province = "0";
    /**
     * Number of levels picked in the current address popup; the third pick ends the selection.
     */
    private int areaClickCount = 0;
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    /**
     * Region codes and names sent with the customer; set from shop info, from an imported
     * customer, or rebuilt from title and area by loadArea.
     */
    private String mProvince = "";// 省
    private String provinceName = "";
    private String mCity = ""; // 市
    private String cityName = "";
    private String mArea = "";  // 区
    private String areaName = "";
    /**
     * Space-separated names (title) and ids (area) of the picked levels, kept in the same order so
     * loadArea can split both and pair them by index.
     */
    private String title;
    private String area;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any setup the base class
        // runs from its onCreate finds the views already bound.
        setContentView(R.layout.activity_operate_add_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    // 获取intent信息
    @Override
    protected void getExtras() {
        // The car-type request starts first because showCarTypeDialog filters mCarTypeList; both
        // requests are asynchronous, and if the VIN lookup returns first the list is still empty
        // and no type dialog appears.
        intent = getIntent();
        setCarTypeData();
        if (intent.getSerializableExtra("customer") != null) {
            // A passed customer hides the whole customer block; submit then sends only its id as
            // customerId.
            mCustomerInfoBean = (OperateCarCustomerDetailsBean.CustomerInfoBean) intent.getSerializableExtra("customer");
            customerLayout.setVisibility(View.GONE);
        }
        if (intent.getStringExtra("vin") != null) {
            vin = intent.getStringExtra("vin");
            etAddCarVIN.setText(vin);
            // Only a full 17-character VIN starts the model lookup, the same length rule the VIN
            // text watcher applies.
            if (vin.length() == 17) {
                setMoreCarModelData();
            }
        }
        // -1 means the caller asked for no target page.
        type = intent.getIntExtra("type", -1);

        if (intent.getStringExtra("carNumber") != null) {
            // A plate passed in is shown as is; submit trims and upper-cases it later.
            carNumber = intent.getStringExtra("carNumber");
            etAddCarNumber.setText(carNumber);
        }

        if (intent.getSerializableExtra("data") != null) {
            resultBean = (CardScanResultBean) intent.getSerializableExtra("data");
            // A scanned registration result fills plate, VIN, owner name (also used as permit
            // name), engine number, model text and register date. The model text is display only:
            // the model attribute fields stay empty.
            etAddCarNumber.setText(resultBean.getCarNumber());
            etAddCarVIN.setText(resultBean.getVin());
            etAddCarName.setText(resultBean.getName());
            etAddCarPermitName.setText(resultBean.getName());
            etAddCarEngineNumber.setText(resultBean.getEngineNumber());
            etAddCarEngineNumber.setText(resultBean.getEngineNumber());
            tvAddCarModel.setText(resultBean.getCarBrandModel());
            tvAddCarRegisterDate.setText(resultBean.getRegisterDate());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on each resume, unless already registered, lets the brand picker's EventBus
        // event reach onGetMessage when the user comes back to this page; unregistering happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("onResume: ", "EventBus注册");
        }
    }

    @Override
    protected void initData() {
        // Without permission code B007 the credit field is disabled; both money fields get
        // MoneyValueFilter as their only input filter, replacing any filters from the layout.
        if (!CheckPermission.getOperatePermission("B007")) etAddCarCredit.setEnabled(false);
        etAddCarCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddCarGuidingPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //进来默认隐藏
        isHide();
        //默认客户等级
        mRankId = ShareUtils.getCustomerLevelId();
        // The saved default level fills both the id and the label, so the two stay consistent
        // until the rank wheel or an imported customer changes them.
        tvAddCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
        // Colours are loaded now so the colour popup has options by the time the user opens it.
        setCarColorData();
        defaultData();
        initImageView();
        initCertificate();
    }

    /**
     * Fills the certificate options once, then, if shop info is saved, defaults the region to the
     * shop's province, city and area in the same name and id string form the address popup builds.
     */
    private void initCertificate() {
        String certificate[] = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < certificate.length; i++) {
            certificateList.add(certificate[i]);
        }
        String shopInfo = ShareUtils.getShopInfo();
        // Shop info is stored as JSON and parsed with GsonTools; when nothing is saved the region
        // fields keep their empty defaults.
        if (!StringUtils.isEmpty(shopInfo)) {
            LoginBean.ShopInfo shopInfoBean = GsonTools.changeGsonToBean(shopInfo, LoginBean.ShopInfo.class);
            mProvince = shopInfoBean.getProvince();
            provinceName = shopInfoBean.getProvince_name();
            mCity = shopInfoBean.getCity();
            cityName = shopInfoBean.getCity_name();
            mArea = shopInfoBean.getArea();
            areaName = shopInfoBean.getAreaName();
            // Names and ids are joined with single spaces in the same order, province first, so
            // index 0 of each refers to the same level.
            title = provinceName + " " + cityName + " " + areaName;
            area = mProvince + " " + mCity + " " + mArea;
            areaTxt.setText(title);
        }
    }

    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");
        // The 10 given to both adapters matches the 10 that showPopupWindow uses to work out how
        // many album images may still be picked. The adapters get the same list objects that
        // upload and delete code change, and update is called after each change.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);
        carimageAdapter = new PartsMallGridViewImageMax6Adapter(this, carfiles, 10);
        carimgsView.setAdapter(carimageAdapter);
    }

    private void defaultData() {
        String shopName = ShareUtils.getShopName();
        if (!StringUtils.isEmpty(shopName)) {
            addCustomerStoreTxt.setText(shopName);
            // The store id is taken only when a shop name is saved, so an empty name leaves
            // storeId empty.
            storeId = ShareUtils.getShopId();
        }
        // 默认服务顾问
        String roleName = ShareUtils.getRoleName();
        if (!StringUtils.isEmpty(roleName)) {
            // A user whose role name contains the adviser text becomes the default adviser; any
            // other role leaves the adviser empty until picked.
            if (roleName.contains("服务顾问")) {
                tvAddCarAdviser.setText(ShareUtils.getUserName());
                mAdviserId = ShareUtils.getUserId();
            }
        }
    }

    //先隐藏
    private void isHide() {
        //客户信息收起状态
        layoutAddCarCustomerShow.setVisibility(View.GONE);
        // Rotation 180 with the expand label marks a collapsed section; the toggles in setListener
        // switch between 180 and 0 using the same pairing.
        imgAddCarCustomerShiftShow.setRotation(180);
        tvAddCarCustomerShiftShow.setText("展开更多");
        //车辆信息收起状态
        layoutAddCarShow.setVisibility(View.GONE);
        imgAddCarShiftShow.setRotation(180);
        tvAddCarShiftShow.setText("展开更多");
        //车险信息收起状态
        layoutAddCarInsuranceInspection.setVisibility(View.GONE);
        // The insurance section has no text label, so only its arrow rotates.
        imgAddCarInsuranceInspectionShow.setRotation(180);
    }

    //根据手机号查询客户是否存在
    private void setCustomerExistData() {
        // Looks up a customer by phone, sending the number under the key name. It runs twice in
        // one flow: first with isShowCustomerInfo false, when a non-null result only raises the
        // import dialog; after the user accepts, the same query runs again with the flag true and
        // the result fills the form.
        map = new HashMap<>();
        map.put("name", etAddCarPhone.getText().toString());
        mOperateCustomerExistObserver = new BaseObserver<OperateCustomerExistBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerExistBean result) {
                if (!isShowCustomerInfo) {
                    if (result != null) {
                        setCustomerExistDialog();
                    }
                } else {
                    // Copies the stored customer into the form and locks certificate, address,
                    // phone, credit and warranty date so they keep the stored values; mCustomerId
                    // makes submit send customerID.
                    certificateTxt.setText(result.getiDType());
                    certificateEdt.setText(result.getiDCode());
                    mProvince = result.getProvince();
                    provinceName = result.getProvinceName();
                    mCity = result.getCity();
                    cityName = result.getCityName();
                    mArea = result.getArea();
                    areaName = result.getAreaName();
                    // Rebuilt in the same space-separated form, names in title and codes in area,
                    // so a later region pick or loadArea reads them consistently.
                    title = provinceName + " " + cityName + " " + areaName;
                    area = mProvince + " " + mCity + " " + mArea;
                    areaTxt.setText(title);
                    addressEdt.setText(result.getAddress());
                    certificateEdt.setFocusable(false);
                    addressEdt.setFocusable(false);
                    mCustomerId = result.getId();
                    etAddCarPhone.setText(result.getMobilePhone());
                    // The phone field stays disabled; dispatchTouchEvent re-enables it only while
                    // no customer has been imported.
                    etAddCarPhone.setEnabled(false);
                    etAddCarName.setText(result.getCustomerName());
                    mAdviserId = result.getManagerID();
                    tvAddCarAdviser.setText(result.getUserName());
                    etAddCarCredit.setText(result.getCreditMoney());
                    etAddCarCredit.setEnabled(false);
                    tvAddCarEndDate.setText(result.getStayInTime1());
                    tvAddCarEndDate.setEnabled(false);
                    mRankId = result.getLevelId();
                    tvAddCarCustomerRank.setText(result.getLevelName());
                    mSourceId = result.getTagsId();
                    tvAddCarCustomerSource.setText(result.getTagsName());
                    mUnitId = result.getCustomerUnitID();
                    tvAddCarCompanyName.setText(result.getUnitName());
                    // Checking a radio button fires the group's listener, which also sets
                    // mCustomerType and shows or hides the company row.
                    mCustomerType = result.getCusromerType();
                    if (mCustomerType == 2) {
                        rgAddCarCustomerType.check(R.id.rb_add_car_company);
                    } else {
                        rgAddCarCustomerType.check(R.id.rb_add_car_personal);
                    }
                    tvAddCarBirthday.setText(result.getBirthday1());
                    etAddCarCustomerRemark.setText(result.getComment());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerExist(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerExistObserver);

    }

    //选择多车型显示
    private void setMoreCarModelData() {
        // Queries models for the current vin with a fixed type 3. Several matches open a chooser,
        // exactly one fills the form directly, and an empty list changes nothing. Both paths copy
        // the same attributes and then call showCarTypeDialog, which must run after mGuidingPrice
        // is set.
        map = new HashMap<>();
        map.put("vin", vin);
        map.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> result) {
                // More than one match needs a user choice; the callback below fills the form from
                // the picked bean only.
                if (result.size() > 1) {
                    MyMoreCarModelPopup moreCarModelPopup = new MyMoreCarModelPopup(OperateAddCarActivity.this, null, result);
                    moreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvAddCarModel.setText(bean.getValue());
                            etAddCarGuidingPrice.setText(bean.getCarModelInfo().getGuidePrice());
                            etAddCarModelYear.setText(bean.getCarModelInfo().getModelYear());
                            etAddCarDisplacement.setText(bean.getCarModelInfo().getDisplacement());
                            // getTransmissionType must not be null, because equals is called on
                            // it. setChecked on a radio in the group can fire the group listener,
                            // which then overwrites CarAutomaticType with the label of the checked
                            // button.
                            CarAutomaticType = bean.getCarModelInfo().getTransmissionType();
                            if (CarAutomaticType.equals("自动")) {
                                rbAddCarAutomatic.setChecked(true);
                                rbAddCarManual.setChecked(false);
                            } else {
                                rbAddCarAutomatic.setChecked(false);
                                rbAddCarManual.setChecked(true);
                            }
                            etAddCarCylinders.setText(bean.getCarModelInfo().getCylinderNum());
                            tvAddCarDriveType.setText(bean.getCarModelInfo().getDrivingForm());
                            etAddCarChassis.setText(bean.getCarModelInfo().getChassisNum());
                            etAddCarEngineModel.setText(bean.getCarModelInfo().getEngineModel());
                            nLevelID = bean.getCarModelInfo().getNLevelID();
                            manufactor = bean.getCarModelInfo().getManufactor();
                            model = bean.getCarModelInfo().getCarModel();
                            brand = bean.getCarModelInfo().getBrand();
                            series = bean.getCarModelInfo().getCarSeries();
                            saleName = bean.getCarModelInfo().getSalesName();
                            productionYear = bean.getCarModelInfo().getProductionYear();
                            discontinuationYear = bean.getCarModelInfo().getDiscontinuationYear();
                            brandLogo = bean.getCarModelInfo().getLogo();
                            nLevelID = bean.getCarModelInfo().getNLevelID();
                            // mGuidingPrice is set last so that showCarTypeDialog, called next,
                            // filters by this model's price.
                            mGuidingPrice = bean.getCarModelInfo().getGuidePrice();

                            showCarTypeDialog();
                        }

                    });
                    moreCarModelPopup.showPopupWindow();
                } else if (result.size() > 0) {
                    // A single match gets the same field copy as the chooser callback, taken from
                    // the first element.
                    tvAddCarModel.setText(result.get(0).getValue());
                    etAddCarGuidingPrice.setText(result.get(0).getCarModelInfo().getGuidePrice());
                    etAddCarModelYear.setText(result.get(0).getCarModelInfo().getModelYear());
                    etAddCarDisplacement.setText(result.get(0).getCarModelInfo().getDisplacement());
                    CarAutomaticType = result.get(0).getCarModelInfo().getTransmissionType();
                    if (CarAutomaticType.equals("自动")) {
                        rbAddCarAutomatic.setChecked(true);
                        rbAddCarManual.setChecked(false);
                    } else {
                        rbAddCarAutomatic.setChecked(false);
                        rbAddCarManual.setChecked(true);
                    }
                    etAddCarCylinders.setText(result.get(0).getCarModelInfo().getCylinderNum());
                    tvAddCarDriveType.setText(result.get(0).getCarModelInfo().getDrivingForm());
                    etAddCarChassis.setText(result.get(0).getCarModelInfo().getChassisNum());
                    etAddCarEngineModel.setText(result.get(0).getCarModelInfo().getEngineModel());
                    nLevelID = result.get(0).getCarModelInfo().getNLevelID();
                    manufactor = result.get(0).getCarModelInfo().getManufactor();
                    model = result.get(0).getCarModelInfo().getCarModel();
                    brand = result.get(0).getCarModelInfo().getBrand();
                    series = result.get(0).getCarModelInfo().getCarSeries();
                    saleName = result.get(0).getCarModelInfo().getSalesName();
                    productionYear = result.get(0).getCarModelInfo().getProductionYear();
                    discontinuationYear = result.get(0).getCarModelInfo().getDiscontinuationYear();
                    brandLogo = result.get(0).getCarModelInfo().getLogo();
                    nLevelID = result.get(0).getCarModelInfo().getNLevelID();
                    mGuidingPrice = result.get(0).getCarModelInfo().getGuidePrice();

                    showCarTypeDialog();
                }
            }

        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);

    }

    /**
     * Offers the car types whose price band contains the guide price, bounds inclusive. Example: a
     * price of 150000 matches a type with limit 100000 and ceiling 200000, and also one whose
     * limit is exactly 150000. An empty mGuidingPrice offers nothing. Double.parseDouble throws on
     * non-numeric text, so a non-empty mGuidingPrice and both bounds of every type must be numeric
     * when this runs.
     */
    private void showCarTypeDialog() {
        if (StringUtils.isEmpty(mGuidingPrice)) return;
        Double price = Double.parseDouble(mGuidingPrice);
        ArrayList<OperateCarTypeBean> carTypeBeans = new ArrayList<>();
        for (OperateCarTypeBean carTypeBean : mCarTypeList) {
            Double top = Double.parseDouble(carTypeBean.getPriceCeiling());
            Double bottom = Double.parseDouble(carTypeBean.getPriceLimit());
            if (price >= bottom && price <= top) {
                carTypeBeans.add(carTypeBean);
            }
        }
        // No dialog when nothing matches, or when the only match is already the selected type; any
        // other outcome, including one match that differs from the current type, asks the user.
        if (carTypeBeans.size() == 0) return;
        if (carTypeBeans.size() == 1 && carTypeBeans.get(0).getId().equals(mCarTypeId)) return;
        new AddCarTypeDialog(this, mGuidingPrice, carTypeBeans, new IDialogInterface() {
            @Override
            public void onConfirm(Object position, String content) {
                // The dialog hands back the chosen row as an Object that must be an Integer index
                // into carTypeBeans.
                OperateCarTypeBean carTypeBean = carTypeBeans.get((int) position);
                tvAddCarType.setText(carTypeBean.getName());
                mCarTypeId = carTypeBean.getId();
            }
        });
    }

    //车辆详情
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        // Sends mCustomerId as id to the car-details query; the observer only logs the result and
        // changes nothing on screen.
        map.put("id", mCustomerId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean result) {
                Log.e("onSuccess: ", result + "");
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    //查询分配服务顾问
    private void setCarAdviserData() {
        // Fetches advisers on every click and replaces mAdviserList. It rebuilds the name list,
        // then either toasts that there are none or opens a wheel at the remembered index; the
        // pick maps back to an id by the same index.
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> result) {
                mAdviserList = result;
                // The name list is cleared before refilling so repeated clicks do not pile up
                // duplicate names.
                mStrAdviserList.clear();
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        mStrAdviserList.add(result.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0)
                    ToastUtils.showShort("暂无服务顾问");
                else
                    new BottomWheelView(OperateAddCarActivity.this, tvAddCarAdviser, null,
                            mStrAdviserList, mAdviserIndex).setWheelViewOKListener(
                            new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String string, int index) {
                                    tvAddCarAdviser.setText(string);
                                    // Uses getID on the adviser bean while the other pickers use
                                    // getId; the index is valid because names were added in list
                                    // order.
                                    mAdviserId = mAdviserList.get(index).getID();
                                    mAdviserIndex = index;
                                    Log.e("ok: ", mAdviserId);
                                }
                            });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAdviser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAdviserObserver);
    }

    //查询客户等级
    private void setCustomerRankData() {
        // Same fetch-then-wheel pattern as the adviser picker, for customer levels: the wheel
        // shows getLevelName and the pick stores getId as mRankId.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> result) {
                mRankList = result;
                mStrRankList.clear();
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        mStrRankList.add(result.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0)
                    ToastUtils.showShort("暂无客户等级");
                else
                    new BottomWheelView(OperateAddCarActivity.this, tvAddCarCustomerRank, null,
                            mStrRankList, mRankIndex).setWheelViewOKListener(
                            new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String string, int index) {
                                    tvAddCarCustomerRank.setText(string);
                                    mRankId = mRankList.get(index).getId();
                                    mRankIndex = index;
                                    Log.e("ok: ", mRankId);
                                }
                            });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerRank()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRankObserver);
    }

    //查询客户来源
    private void setCustomerSourceData() {
        // Same fetch-then-wheel pattern for customer sources; the pick is sent as customerTagID on
        // submit.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> result) {
                mSourceList = result;
                mStrSourceList.clear();
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        mStrSourceList.add(result.get(i).getName());
                    }
                }
                if (mStrSourceList.size() == 0)
                    ToastUtils.showShort("暂无客户来源");
                else
                    new BottomWheelView(OperateAddCarActivity.this, tvAddCarCustomerSource, null,
                            mStrSourceList, mSourceIndex).setWheelViewOKListener(
                            new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String string, int index) {
                                    tvAddCarCustomerSource.setText(string);
                                    mSourceId = mSourceList.get(index).getId();
                                    mSourceIndex = index;
                                    Log.e("ok: ", mSourceId);
                                }
                            });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerSource()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    //查询客户单位
    private void setCustomerUnitData() {
        // Same fetch-then-wheel pattern for customer units, shown in the company-name field; the
        // id is only sent while the customer type is company.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> result) {
                mUnitList = result;
                mStrUnitList.clear();
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        mStrUnitList.add(result.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0)
                    ToastUtils.showShort("暂无客户单位");
                else
                    new BottomWheelView(OperateAddCarActivity.this, tvAddCarCompanyName, null,
                            mStrUnitList, mUnitIndex).setWheelViewOKListener(
                            new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String string, int index) {
                                    tvAddCarCompanyName.setText(string);
                                    mUnitId = mUnitList.get(index).getId();
                                    mUnitIndex = index;
                                    Log.e("ok: ", mUnitId);
                                }
                            });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUnitObserver);
    }

    //查询车辆车型
    private void setCarTypeData() {
        // Loads car types and marks the default one as selected. If several are flagged default,
        // the last one wins because the loop does not stop; an empty list leaves the type unset,
        // which blocks submit.
        mOperateCarTypeObserver = new BaseObserver<List<OperateCarTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarTypeBean> result) {
                mCarTypeList = result;
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        if (mCarTypeList.get(i).isIsDefault()) {
                            tvAddCarType.setText(mCarTypeList.get(i).getName());
                            mCarTypeId = mCarTypeList.get(i).getId();
                            mCarTypeIndex = i;
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarTypeObserver);
    }

    //判断必填项，并提交
    private void setAddCarData() {
        // Validates, builds the body and posts it. The customer checks apply only when no customer
        // was passed in: phone required with at least 11 characters, name and level required.
        // Plate and car type are required in both cases, and each failure shows a dialog and
        // returns before any request.
        if (mCustomerInfoBean == null) {
            if (StringUtils.isEmpty(etAddCarPhone.getText().toString())) {
                showTextDialog("请输入手机号");
                return;
            }
            // Length only: a 10-character entry fails, while any entry of 11 or more characters
            // passes.
            if (etAddCarPhone.getText().toString().length() < 11) {
                showTextDialog("请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(etAddCarName.getText().toString())) {
                showTextDialog("请输入姓名");
                return;
            }
            if (StringUtils.isEmpty(mRankId)) {
                showTextDialog("请选择客户等级");
                return;
            }
        }

        if (StringUtils.isEmpty(etAddCarNumber.getText().toString())) {
            showTextDialog("请输入车牌号");
            return;
        }
        if (StringUtils.isEmpty(mCarTypeId)) {
            showTextDialog("请选择车辆类型");
            return;
        }
        map = new HashMap<>();
        // Model attributes are empty unless a VIN lookup or a brand pick filled them.
        map.put("manufactor", StringUtils.getNullOrString(manufactor));
        map.put("brand", StringUtils.getNullOrString(brand));
        map.put("series", StringUtils.getNullOrString(series));
        map.put("saleName", StringUtils.getNullOrString(saleName));
        map.put("productionYear", StringUtils.getNullOrString(productionYear));
        map.put("discontinuationYear", StringUtils.getNullOrString(discontinuationYear));
        map.put("model", StringUtils.getNullOrString(model));
        map.put("brandLogo", StringUtils.getNullOrString(brandLogo));
        // A new customer sends its profile fields; a passed-in customer sends only its id as
        // customerId, which differs from the customerID key added further down for a customer
        // found by phone.
        if (mCustomerInfoBean == null) {
            map.put("mobilePhone", etAddCarPhone.getText().toString());
            map.put("customerName", etAddCarName.getText().toString());
            map.put("levelID", StringUtils.getNullOrString(mRankId));
            map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
            map.put("cusromerType", mCustomerType);
            map.put("birthday", tvAddCarBirthday.getText().toString());
            map.put("comment", etAddCarCustomerRemark.getText().toString());
        } else {
            map.put("customerId", mCustomerInfoBean.getId());
        }
        // Empty credit is sent as the integer 0, otherwise as the typed text, so the value type
        // under creditMoney depends on the input.
        if (StringUtils.isEmpty(etAddCarCredit.getText().toString()))
            map.put("creditMoney", 0);
        else
            map.put("creditMoney", etAddCarCredit.getText().toString());
        // The plate is trimmed and upper-cased, and the same value goes under both plate keys; for
        // example ' ab123 ' becomes 'AB123'.
        map.put("plateNumber", etAddCarNumber.getText().toString().trim().toUpperCase());
        map.put("plateNumberInput", etAddCarNumber.getText().toString().trim().toUpperCase());
        map.put("vIN", etAddCarVIN.getText().toString());
        map.put("carModel", tvAddCarModel.getText().toString());
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        map.put("color", tvAddCarColor.getText().toString());
        map.put("milage", etAddCarNewMileage.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(nLevelID));
        // The guide price box is sent as typed, which may differ from mGuidingPrice if the user
        // edited it.
        map.put("guidePrice", etAddCarGuidingPrice.getText().toString());
        map.put("engineCode", etAddCarEngineNumber.getText().toString());
        map.put("engineType", etAddCarEngineModel.getText().toString());
        map.put("nextCareMilage", etAddCarNextMileage.getText().toString());
        map.put("nextCareDate", tvAddCarNextMaintainDate.getText().toString());
        map.put("comment1", etAddCarRemark.getText().toString());
        // A personal customer (type 1) sends an empty unit id even if a unit was chosen before
        // switching type.
        if (mCustomerType == 2) map.put("customerUnitID", StringUtils.getNullOrString(mUnitId));
        else map.put("customerUnitID", "");
        map.put("nextAuditDate", tvAddCarTrialDate.getText().toString());
        map.put("songCarRen", etAddCarRepairName.getText().toString());
        map.put("songCarRenPhone", etAddCarRepairPhone.getText().toString());
        map.put("compulsoryInsuranceCode", etAddCarCompulsoryInsuranceNumber.getText().toString());
        map.put("compulsoryInsuranceDate", tvAddCarCompulsoryInsuranceDate.getText().toString());
        map.put("commercialInsuranceCode", etAddCarCommercialInsuranceNumber.getText().toString());
        map.put("commercialInsuranceDate", tvAddCarCommercialInsuranceDate.getText().toString());
        map.put("insuranceCompany", StringUtils.getNullOrString(insurerId));
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        // The key is shopName but the value is the shop id from storeId.
        map.put("shopName", storeId);
        map.put("insuranceExpireDate", tvAddCarNextInsuranceDate.getText().toString());
        map.put("buyDate", tvAddCarRegisterDate.getText().toString());
        if (!StringUtils.isEmpty(mCustomerId)) map.put("customerID", StringUtils.getNullOrString(mCustomerId));
        map.put("transmissionType", CarAutomaticType);
        map.put("drivingLicense", etAddCarPermitName.getText().toString());
        map.put("displacement", etAddCarDisplacement.getText().toString());
        map.put("cylinderNum", etAddCarCylinders.getText().toString());
        map.put("drivingForm", tvAddCarDriveType.getText().toString());
        map.put("chassisNum", etAddCarChassis.getText().toString());
        map.put("annualmoney", etAddCarModelYear.getText().toString());
        map.put("stayInTime", tvAddCarEndDate.getText().toString());
        map.put("source",0);
        // Both image lists are flattened to single values by CommonUtils.listToString.
        map.put("imgs", CommonUtils.listToString(customerfiles));
        map.put("carImgs", CommonUtils.listToString(carfiles));
        map.put("idType", certificateTxt.getText().toString());
        map.put("idCode", certificateEdt.getText().toString());
        map.put("address", addressEdt.getText().toString());
        // Region is sent both as codes and as names, taken from whichever source last set them.
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("area", mArea);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        // The same check on mCustomerInfoBean picks both the endpoint and what happens after
        // success.
        if (mCustomerInfoBean == null) {
            mOperateAddCarObserver = new BaseObserver<List<OperateAddCarBean>>(this, true) {
                @Override
                public void onSuccess(List<OperateAddCarBean> list) {
                    // An empty result has no car id to open, so the user is asked to retry and the
                    // page stays open.
                    if (list.size() == 0) {
                        showTextDialog("数据异常,请重试");
                        return;
                    }
                    // With no target page, car details open only with permission B001; without it
                    // a toast shows and the page stays open.
                    if (type == -1) {
                        if (!CheckPermission.getOperatePermission("B001")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(OperateAddCarActivity.this, OperateCarDetailsActivity.class);
                        intent.putExtra("id", list.get(0).getCarID());
                        startActivity(intent);
                        finish();
                    } else {
                        // Each case checks its own permission code and returns, keeping the page,
                        // when it is missing; cases 8 and 9 open the same reservation page and
                        // differ only in the permission code and the type value passed on.
                        switch (type) {
                            case 0: // 洗车
                                if (!CheckPermission.getOperatePermission("A029")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateWashCarAddOrderActivity.class);
                                break;
                            case 1: // 维修
                                if (!CheckPermission.getOperatePermission("A002")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateRepairAddOrderActivity.class);
                                break;
                            case 2: // 销售
                                if (!CheckPermission.getOperatePermission("A019")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateSaleAddOrderActivity.class);
                                break;
                            case 3: // 质检
                                if (!CheckPermission.getOperatePermission("K001")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateCheckOrderAddActivity.class);
                                break;
                            case 4:
                                if (!CheckPermission.getOperatePermission("B016")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, CardMoneyBuyActivity.class);
                                break;
                            case 5:
                                if (!CheckPermission.getOperatePermission("B019")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateVipMeteringTransactActivity.class);
                                break;
                            case 7:
                                if (!CheckPermission.getOperatePermission("O002")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateInsuranceAddOrderActivity.class);
                                break;
                            case 8:
                                if (!CheckPermission.getOperatePermission("L001")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateReservationAddOrderActivity.class);
                                break;
                            case 9:
                                if (!CheckPermission.getOperatePermission("A063")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateReservationAddOrderActivity.class);
                                break;
                            case 10:
                                if (!CheckPermission.getOperatePermission("D059")) {
                                    ToastUtils.showShort("权限不足");
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, DepositSlipAddOrderActivity.class);
                                break;
                        }
                        if (intent != null) {
                            // The original type and the new car's id are passed on so the next
                            // page can work with this car; this page then closes.
                            intent.putExtra("type", type);
                            intent.putExtra("id", list.get(0).getCarID());
                            startActivity(intent);
                        }
                        finish();
                    }
                }
            };
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateAddCar(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateAddCarObserver);
        } else {
            // For a passed-in customer, success simply closes the page; the response body is not
            // read.
            BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object obj) {
                    finish();
                }
            };
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateCustomerAddCar(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    //设置点击事件
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setListener() {
        //返回/关闭
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //客户信息
        layoutAddCarCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isDoubleClick reports as a repeat is dropped, here and in each
                // handler that checks it first.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Visibility is the only stored state: rotation 0 and the collapse label mean
                // expanded, 180 and the expand label mean collapsed, matching isHide.
                if (layoutAddCarCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCarCustomerShow.setVisibility(View.GONE);
                    imgAddCarCustomerShiftShow.setRotation(180);
                    tvAddCarCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCarCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCarCustomerShiftShow.setRotation(0);
                    tvAddCarCustomerShiftShow.setText("收起");
                }
            }
        });

        //车辆信息
        layoutAddCarShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layoutAddCarShow.getVisibility() == View.VISIBLE) {
                    layoutAddCarShow.setVisibility(View.GONE);
                    imgAddCarShiftShow.setRotation(180);
                    tvAddCarShiftShow.setText("展开更多");
                } else {
                    layoutAddCarShow.setVisibility(View.VISIBLE);
                    imgAddCarShiftShow.setRotation(0);
                    tvAddCarShiftShow.setText("收起");
                }
            }
        });

        //车险信息及年检/保养信息
        layoutAddCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layoutAddCarInsuranceInspection.getVisibility() == View.VISIBLE) {
                    layoutAddCarInsuranceInspection.setVisibility(View.GONE);
                    imgAddCarInsuranceInspectionShow.setRotation(180);
                } else {
                    layoutAddCarInsuranceInspection.setVisibility(View.VISIBLE);
                    imgAddCarInsuranceInspectionShow.setRotation(0);
                }
            }
        });

        //客户类型
        rgAddCarCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Company type shows the unit row, and only in that state does submit send the
                // chosen unit.
                switch (checkedId) {
                    case R.id.rb_add_car_personal:
                        layoutAddCarCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    case R.id.rb_add_car_company:
                        layoutAddCarCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                }
            }
        });

        //车辆变速箱
        rgAddCarTransmissionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores one of the two labels; the model lookups compare against the automatic
                // one when they set these radios.
                switch (checkedId) {
                    case R.id.rb_add_car_automatic:
                        CarAutomaticType = "自动";
                        break;
                    case R.id.rb_add_car_manual:
                        CarAutomaticType = "手动";
                        break;
                }
            }
        });

        //分配服务顾问
        tvAddCarAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The adviser and rank pickers need permission codes B005 and B006; the source and
                // unit pickers have no permission check.
                if (!CheckPermission.getOperatePermission("B005")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCarAdviserData();
            }
        });

        //质保到期时间
        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarEndDate);
            }
        });
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // While an imported customer is shown, the certificate and region pickers stay
                // closed so those stored values are kept.
                if (isShowCustomerInfo) return;
                new BottomWheelView(OperateAddCarActivity.this, "证件类型", certificateTxt, certificateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String string, int index) {
                    }
                });
            }
        });
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (isShowCustomerInfo) return;
                setAddress();
            }
        });

        //客户等级
        tvAddCarCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckPermission.getOperatePermission("B006")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerRankData();
            }
        });
        //客户来源
        tvAddCarCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setCustomerSourceData();
            }
        });
        //客户单位
        tvAddCarCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setCustomerUnitData();
            }
        });

        //客户生日
        tvAddCarBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarBirthday);
            }
        });

        //车型
        tvAddCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Request code 0 is shared with the plate camera and the insurer page;
                // onActivityResult separates them by result code.
                intent = new Intent(OperateAddCarActivity.this, OperateCarBrandActivity.class);
                intent.putExtra("modelType", "operate");
                startActivityForResult(intent, 0);
            }
        });

        //车辆类型
        tvAddCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Names are rebuilt from mCarTypeList on each click, so the wheel always matches
                // the latest loaded list.
                mStrCarTypeList.clear();
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        mStrCarTypeList.add(mCarTypeList.get(i).getName());
                    }
                }
                if (mStrCarTypeList.size() == 0)
                    ToastUtils.showShort("暂无车辆类型");
                else
                    new BottomWheelView(OperateAddCarActivity.this, tvAddCarType, null,
                            mStrCarTypeList, mCarTypeIndex).setWheelViewOKListener(
                            new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String string, int index) {
                                    tvAddCarType.setText(string);
                                    // The wheel index maps into mCarTypeList because the names
                                    // were built from it in the same order.
                                    mCarTypeId = mCarTypeList.get(index).getId();
                                    mCarTypeIndex = index;
                                    Log.e("ok: ", mCarTypeId);
                                }
                            });
            }
        });

        //车身颜色
        tvAddCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setCarColor();
            }
        });

        //新车登记日期
        tvAddCarRegisterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarRegisterDate);
            }
        });

        //驱动方式
        tvAddCarDriveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The ten drive layouts are refilled on every open; mDriveTypeIndex preselects the
                // last wheel pick, while values written by model lookups go straight into the text
                // and do not move the index.
                mStrDriveTypeList.clear();
                mStrDriveTypeList.add("后置后驱");
                mStrDriveTypeList.add("后置四驱");
                mStrDriveTypeList.add("前轮驱动");
                mStrDriveTypeList.add("前置后驱");
                mStrDriveTypeList.add("前置前驱");
                mStrDriveTypeList.add("前置四驱");
                mStrDriveTypeList.add("四轮驱动");
                mStrDriveTypeList.add("中置后驱");
                mStrDriveTypeList.add("中置前驱");
                mStrDriveTypeList.add("中置四驱");
                new BottomWheelView(OperateAddCarActivity.this, tvAddCarDriveType, null,
                        mStrDriveTypeList, mDriveTypeIndex).setWheelViewOKListener(
                        new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String string, int index) {
                                tvAddCarDriveType.setText(string);
                                mDriveTypeIndex = index;
                                Log.e("ok: ", string);
                            }
                        });
            }
        });

        //下次保养时间
        tvAddCarNextMaintainDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarNextMaintainDate);
            }
        });

        //车险保险公司
        tvAddCarInsurer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The insurer page answers with result code 100, carrying the insurer id and name.
                startActivityForResult(new Intent(OperateAddCarActivity.this, OperateSelectInsurerActivity.class), 0);
            }
        });

        //车辆年检时间
        tvAddCarTrialDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarTrialDate);
            }
        });

        //下次保险到期时间
        tvAddCarNextInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarNextInsuranceDate);
            }
        });

        //交强险到期日期
        tvAddCarCompulsoryInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarCompulsoryInsuranceDate);
            }
        });

        //商业险到期时间
        tvAddCarCommercialInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvAddCarCommercialInsuranceDate);
            }
        });

        //底部创建按钮
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setAddCarData();
            }
        });

        //根据手机号查询客户
        etAddCarPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the phone field with non-blank text starts the lookup, whose first pass
                // only offers to import an existing customer.
                if (!hasFocus) {
                    if (!StringUtils.isEmpty(etAddCarPhone.getText().toString().trim())) {
                        setCustomerExistData();
                    }
                }
            }
        });

        //扫描证件
        tvAddCarScanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Each scanner opens only after a camera permission request; request codes 1
                // (document), 0 (plate) and 2 (VIN) tell onActivityResult how to read result code
                // 666.
                new PermissionsMangerUtils(OperateAddCarActivity.this,
                        "camera",
                        () -> startActivityForResult(new Intent(OperateAddCarActivity.this, CardsCameraActivity.class), 1));

            }
        });

        //车牌号
        layoutAddCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new PermissionsMangerUtils(OperateAddCarActivity.this,
                        "camera",
                        () -> startActivityForResult(new Intent(OperateAddCarActivity.this, PlateidCameraActivity.class), 0));
            }
        });

        //VIN码
        layoutAddCarVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new PermissionsMangerUtils(OperateAddCarActivity.this,
                        "camera",
                        () -> {
                            intent = new Intent(OperateAddCarActivity.this, SmartvisionCameraActivity.class);
                            intent.putExtra("type", "operate");
                            startActivityForResult(intent, 2);
                        });
            }
        });

        //VIN码回调查询车型
        etAddCarVIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves exactly 17 trimmed characters queries the models again,
                // including text set by the scanners; 16 or 18 characters do nothing.
                vin = editable.toString().trim();
                if (vin.length() == 17) {
                    setMoreCarModelData();
                }
            }
        });

        etAddCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The soft keyboard is hidden first so it does not sit over the plate dialog,
                // whose result replaces the plate text.
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
                CarInputDialog dialog = new CarInputDialog(etAddCarNumber.getText().toString());
                dialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String content) {
                        etAddCarNumber.setText(content);
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
        etAddCarVIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
                VinInputDialog dialog = new VinInputDialog(context, etAddCarVIN.getText().toString().trim());
                dialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String content) {
                        etAddCarVIN.setText(content);
                    }
                });
            }
        });
        // Quick-step buttons: the mileage ones add their step to the current mileage, and the date
        // ones shift the next maintenance date by 3 or 6.
        tvAdd5000.setOnClickListener(view -> setNewMileage(5000));
        tvAdd7000.setOnClickListener(view -> setNewMileage(7500));
        tvAdd10000.setOnClickListener(view -> setNewMileage(10000));
        tvAdd3Month.setOnClickListener(view -> setNewMaintainDate(3));
        tvAdd6Month.setOnClickListener(view -> setNewMaintainDate(6));
        // Each date field gets a clear icon that is visible only while the field has text.
        textChange(imgClearContentEndDate, tvAddCarEndDate);
        textChange(imgClearContentBirthday, tvAddCarBirthday);
        textChange(imgClearContentRegisterDate, tvAddCarRegisterDate);
        textChange(imgClearContentNextMaintainDate, tvAddCarNextMaintainDate);
        textChange(imgClearContentTrialDate, tvAddCarTrialDate);
        textChange(imgClearContentNextInsuranceDate, tvAddCarNextInsuranceDate);
        textChange(imgClearContentCompulsoryInsuranceDate, tvAddCarCompulsoryInsuranceDate);
        textChange(imgClearContentCommercialInsuranceDate, tvAddCarCommercialInsuranceDate);
        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                storeList();
            }
        });
        setImageViewListener();
    }

    private void setProvinceData(String id) {
        if (mAddressObserver != null) {
            // The previous address observer is destroyed before a new one is made, so only the
            // newest level's request is tracked.
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(OperateAddCarActivity.this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> result) {
                provinceItems = result;
                // The popup's adapter receives the child regions; an empty list ends the selection
                // early, for example after two picks when a city has no districts.
                shopAdapter.setNewData(provinceItems);
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }
                Log.i("qwj", "area     " + area + "\ntitle       " + title);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryShopAddress(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * Closes the popup and turns the collected title and area strings into the six region fields.
     * The trailing space added by each pick is cut first, then both strings are split on spaces
     * and paired by index; for example area '11 1101 110101 ' gives province 11, city 1101 and
     * area 110101.
     */
    public void loadArea() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // An empty title means no level was picked, so the codes stay as setAddress cleared
            // them.
            if (!StringUtils.isEmpty(title)) {
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);
                String[] ids = area.split(" ");
                String[] titles = title.split(" ");
                // With fewer than three picks only the first levels are reassigned.
                for (int i = 0; i < ids.length; i++) {
                    switch (i) {
                        case 0:
                            //省
                            mProvince = ids[0];
                            provinceName = titles[0];
                            break;
                        case 1:
                            //市
                            mCity = ids[1];
                            cityName = titles[1];
                            break;
                        case 2:
                            //区
                            mArea = ids[2];
                            areaName = titles[2];
                            break;
                    }
                }
            }
        }
    }

    /**
     * Starts a fresh region pick: requests the first level, clears the previous codes and strings,
     * and shows a full-screen popup. Each item tap appends the item's name and id with a trailing
     * space, shows the partial path, and loads the next level or, on the third tap, ends with
     * loadArea.
     */
    private void setAddress() {
        // The response is delivered on the main thread after this method returns, so shopAdapter,
        // created a few lines below, exists when the callback uses it.
        setProvinceData(province);
        areaClickCount = 0;
        title = "";
        area = "";
        mProvince = "";
        mCity = "";
        mArea = "";
        View contentView = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView address = contentView.findViewById(R.id.tv_popup_address);
        TextView cancel = contentView.findViewById(R.id.tv_popup_cancel);
        View view_popup_bg = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            areaClickCount++;
            title += shopAdapter.getItem(position).getName() + " ";
            area += shopAdapter.getItem(position).getId() + " ";
            address.setText(title);
            // The tapped id becomes the parent for the next query until three levels are chosen.
            if (areaClickCount != 3) setProvinceData(shopAdapter.getItem(position).getId());
            else loadArea();
        });
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        // 显示位置
        popupWindow.showAtLocation(cancel, Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Cancelling, or tapping the dimmed background, dismisses without calling
                // loadArea, so the region fields keep what setAddress left.
                area = "";
                popupWindow.dismiss();
            }
        });

        view_popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                area = "";
                popupWindow.dismiss();
            }
        });


    }

    private void setImageViewListener() {
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position equal to the list size is the add cell and opens the source popup with
                // request code 14 for customer images (15 for car images below); any other cell
                // shows that image enlarged.
                if (position == customerfiles.size()) {
                    showPopupWindow(14, customerfiles);
                } else {
                    showBigImage(customerfiles.get(position));
                }
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
            }
        });
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Deletes remove by position from the list shared with the adapter, then update
                // refreshes the grid.
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });
        carimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == carfiles.size()) {
                    showPopupWindow(15, carfiles);
                } else {
                    showBigImage(carfiles.get(position));
                }
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
            }
        });

        carimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                carfiles.remove(position);
                carimageAdapter.update(carfiles);
            }
        });

    }

    private void showBigImage(Object uri) {
        MyImageDialog myImageDialog = new MyImageDialog(this, uri);
        myImageDialog.show();
    }

    /**
     * code is passed to the picture helpers as the request code, and loadImages later routes by
     * the same 14 or 15. The album limit is 10 minus the images already present: with 7 images, 3
     * more may be picked.
     */
    public void showPopupWindow(final int code, final List<Object> imgs) {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: //拍照
                        PictureUtils.openCamera(OperateAddCarActivity.this, OperateAddCarActivity.this, code);
                        myBottomPopup.dismissPop();
                        break;
                    case 1: //从相册选择
                        PictureUtils.openPicture(OperateAddCarActivity.this, OperateAddCarActivity.this, 10 - imgs.size(), code, false);
                        myBottomPopup.dismissPop();
                        break;
                }

            }
        });
    }

    //获取门店信息
    public void storeList() {
        // Fetches stores on each tap; a null or empty list only shows a toast. The wheel starts at
        // 0, is given addCustomerStoreTxt for display, and the picked index maps to that store's
        // id, which becomes storeId.
        BaseObserver<List<StoreBean>> o = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> list) {
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("暂无所属门店");
                    return;
                }
                ArrayList<String> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(list.get(i).getShopName());
                }
                new BottomWheelView(OperateAddCarActivity.this, addCustomerStoreTxt, null, listData, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String string, int index) {
                        storeId = list.get(index).getShopID();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().storeList().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    private void textChange(ImageView imgClear, TextView edittext) {
        // The initial visibility is set here because the watcher only reacts to later changes.
        if (!edittext.getText().toString().isEmpty()) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }
        edittext.addTextChangedListener(new TextViewChangeUtils(imgClear));
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Clearing only empties the text; the watcher added above is what hides the icon
                // afterwards.
                edittext.setText("");
            }
        });
    }

    /**
     * Normalises the current mileage with CommonUtils.getNumber and writes current plus step into
     * the next-maintenance mileage. For example current 12000 with the 5000 button gives 17000,
     * and an empty current gives just the step; Integer.parseInt throws if the digits exceed the
     * int range.
     */
    private void setNewMileage(int mileage) {
        String nextMileage = CommonUtils.getNumber(etAddCarNewMileage.getText().toString());
        if (nextMileage.isEmpty()) {
            etAddCarNextMileage.setText(mileage + "");
        } else {
            etAddCarNextMileage.setText(Integer.parseInt(nextMileage) + mileage + "");
        }
    }

    @SuppressLint("SetTextI18n")
    private void setNewMaintainDate(int num) {
        String time = tvAddCarNextMaintainDate.getText().toString();
        if (time.isEmpty()) {
            tvAddCarNextMaintainDate.setText(DateUtils.setTime(num));
        } else {
            tvAddCarNextMaintainDate.setText(DateUtils.setTimeString(time, num));
        }
    }

    //时间控件
    private void setTime(TextView textView) {
        // Opens a picker with year, month and day only (hour, minute and second off) and writes
        // the choice as yyyy-MM-dd into the given view; every date field in the form uses this
        // helper.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /*
     * 键盘弹出时隐藏底部按钮，收起时显示
     * */
    private void setSoftKeyBoardListener() {
        // Hides the bottom submit bar while the keyboard is open and shows it again when the
        // keyboard closes.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    //车身颜色
    private void setCarColorData() {
        // Clears goodsUnitList before refilling so a repeated load does not duplicate colours; a
        // null or empty result leaves it empty.
        mCarColorBeanObserver = new BaseObserver<List<OperateCarColorBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarColorBean> list) {
                goodsUnitList.clear();
                if (list != null && !list.isEmpty()) {
                    for (OperateCarColorBean bean : list) {
                        goodsUnitList.add(bean.getColour());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarColor()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarColorBeanObserver);
    }

    /**
     * Dims the window, shows a colour tag list half the screen high with the current colour
     * preselected, and writes the tapped colour back. Deselecting the only selected tag clears the
     * colour, every selection change closes the popup, and the dismiss listener restores full
     * brightness.
     */
    private void setCarColor() {
        bgAlpha(0.5f);
        View view = View.inflate(OperateAddCarActivity.this, R.layout.popup_operate_goods_unit, null);
        TextView tv_title = view.findViewById(R.id.tv_popup_title);
        tv_title.setText("选择车身颜色");
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> adapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        for (int i = 0; i < goodsUnitList.size(); i++) {
            // Preselection needs an exact text match; a colour not in the list selects nothing.
            if (StringUtils.isEquals(tvAddCarColor.getText().toString(), goodsUnitList.get(i))) {
                adapter.setSelectedList(i);
            }
        }
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    // Only the first selected position is used, since the popup closes after one
                    // change.
                    int index = selectPosSet.iterator().next();
                    tvAddCarColor.setText(goodsUnitList.get(index));
                } else tvAddCarColor.setText("");
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        // A background drawable together with focusable lets the popup close on outside touches
        // and back.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /*
     * 设置透明度
     * */
    private void bgAlpha(float f) {
        // 0.5 dims the screen behind the colour popup and 1 restores it; FLAG_DIM_BEHIND is added
        // on each call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //EventBus 接收车辆品牌数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventCarInfoBean event) {
        // Applies the brand picker's model choice. showCarTypeDialog runs as soon as mGuidingPrice
        // is set, before the other fields are copied, since the dialog only needs the price; the
        // transmission radios are set as in the VIN lookup, so getTransmissionType must not be
        // null.
        tvAddCarModel.setText(event.getContent());
        mGuidingPrice = event.getGuidePrice();
        showCarTypeDialog();
        manufactor = event.getManufactor();
        brand = event.getCarBrand();
        series = event.getCarSeries();
        saleName = event.getSaleName();
        productionYear = event.getProductionYear();
        discontinuationYear = event.getDiscontinuationYear();
        model = event.getCarModel();
        brandLogo = event.getBrandLogo();
        nLevelID = event.getLevelID();
        etAddCarGuidingPrice.setText(mGuidingPrice);
        etAddCarModelYear.setText(event.getModelYear());
        etAddCarDisplacement.setText(event.getDisplacement());
        CarAutomaticType = event.getTransmissionType();
        if (CarAutomaticType.equals("自动")) {
            rbAddCarAutomatic.setChecked(true);
            rbAddCarManual.setChecked(false);
        } else {
            rbAddCarAutomatic.setChecked(false);
            rbAddCarManual.setChecked(true);
        }
        etAddCarCylinders.setText(event.getCylinderNum());
        tvAddCarDriveType.setText(event.getDrivingForm());
        etAddCarChassis.setText(event.getChassisNum());
        etAddCarEngineModel.setText(event.getEngineModel());
        nLevelID = event.getLevelID();
    }

    /**
     * Yes sets the flag and repeats the lookup, whose second result fills the form; No only closes
     * the dialog and leaves the flag false, so a later focus loss on the phone field asks again.
     */
    private void setCustomerExistDialog() {
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitle("提示");
        messageDialog.setTitleGone(true);
        messageDialog.setMessage("该客户是老客户，是否带入相关信息");
        messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                isShowCustomerInfo = true;
                messageDialog.dismiss();
                setCustomerExistData();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                isShowCustomerInfo = false;
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch keys on resultCode, not requestCode. Request code 0 is shared by the plate
        // camera, the car-brand page and the insurer page, so only the result code tells their
        // replies apart. 666 carries scanned text whose meaning depends on requestCode, 100 an
        // insurer, RESULT_CODE_ITEMS picked images, and 200 a model name.
        switch (resultCode) {
            case 666: //车牌号
                // Plate camera reply: content is the plate text.
                if (requestCode == 0) {
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");
                        data.getStringExtra("image");
                        data.getBooleanExtra("import", true);
                        etAddCarNumber.setText(content);
                    }
                } else if (requestCode == 1) {
                    // Document scan reply: content is a comma-separated list of key:value parts
                    // plus one final character that is dropped. Parts 1 to 9 are read by position,
                    // each keeping the text after its first colon; for example a part 'k:AB1'
                    // yields 'AB1'. Fewer than ten parts make the indexing throw.
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");
                        String substring = content.substring(0, content.length() - 1);
                        String[] split = substring.split(",");
                        CardScanResultBean resultBean = new CardScanResultBean();
                        for (int i = 0; i < split.length; i++) {
                            Log.e("onActivityResult: ", split[i].substring(split[i].indexOf(":") + 1));
                            resultBean.setCarNumber(split[1].substring(split[1].indexOf(":") + 1));
                            resultBean.setCarType(split[2].substring(split[2].indexOf(":") + 1));
                            resultBean.setName(split[3].substring(split[3].indexOf(":") + 1));
                            resultBean.setAddress(split[4].substring(split[4].indexOf(":") + 1));
                            resultBean.setCarBrandModel(split[5].substring(split[5].indexOf(":") + 1));
                            resultBean.setVin(split[6].substring(split[6].indexOf(":") + 1));
                            resultBean.setEngineNumber(split[7].substring(split[7].indexOf(":") + 1));
                            resultBean.setRegisterDate(split[8].substring(split[8].indexOf(":") + 1));
                            resultBean.setIssueDate(split[9].substring(split[9].indexOf(":") + 1));
                        }
                        Log.e("onActivityResult: ", substring);
                        data.getBooleanExtra("import", true);
                        data.getStringExtra("image");
                        // The scanned owner name fills both the customer name and the permit name.
                        etAddCarName.setText(resultBean.getName());
                        etAddCarPermitName.setText(resultBean.getName());
                        etAddCarNumber.setText(resultBean.getCarNumber());
                        etAddCarVIN.setText(resultBean.getVin());
                        tvAddCarModel.setText(resultBean.getCarBrandModel());
                        tvAddCarRegisterDate.setText(resultBean.getRegisterDate());
                    }
                } else if (data.getStringExtra("content") != null) {
                    String content = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    etAddCarVIN.setText(content);
                }
                break;
            case 100:
                // Insurer page reply: the id is kept for submit and the name is shown.
                insurerId = data.getStringExtra("insurerId");
                tvAddCarInsurer.setText(data.getStringExtra("insurerName"));
                break;
            case ImagePicker.RESULT_CODE_ITEMS:
                // Image picker reply; the request code 14 or 15 set by showPopupWindow decides the
                // target list in loadImages.
                if (data == null) return;
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() == 0) return;
                loadImages(images, requestCode);
                break;
            case 200:
                // Result code 200 sets only the displayed model text and leaves the model
                // attribute fields as they were.
                tvAddCarModel.setText(data.getStringExtra("carModel"));
                break;
        }
    }

    /**
     * Collects local paths and uploads them. The entries returned to onUpdateFinish, not the local
     * paths, are appended to the customer list for 14 or the car list for 15, and any other code
     * drops them; the appended entries are what submit later sends.
     */
    private void loadImages(ArrayList<ImageItem> images, final int requestCode) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).path);
        }

        UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
        uploadImageUtils.uploadImages(list, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> list) {
                if (requestCode == 14) {
                    customerfiles.addAll(list);
                    customerimageAdapter.update(customerfiles);
                } else if (requestCode == 15) {
                    carfiles.addAll(list);
                    carimageAdapter.update(carfiles);
                }
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down outside the focused EditText, the phone field is made unfocusable if
        // a customer was imported, otherwise re-enabled; the event is passed on to super in every
        // case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                if (isShowCustomerInfo) {
                    etAddCarPhone.setFocusable(false);
                } else {
                    etAddCarPhone.setEnabled(true);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its on-window
     * bounds. Comparisons are strict, so edges count as outside: for a field at left 0 and width
     * 100, x of 100 is outside and x of 50 is inside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Destroys each observer field that is non-null and unregisters from EventBus, undoing the
        // registration made in onResume.
        super.onDestroy();
        if (mOperateAdviserObserver != null) {
            mOperateAdviserObserver.destroy();
        }
        if (mOperateRankObserver != null) {
            mOperateRankObserver.destroy();
        }
        if (mOperateSourceObserver != null) {
            mOperateSourceObserver.destroy();
        }
        if (mOperateUnitObserver != null) {
            mOperateUnitObserver.destroy();
        }
        if (mOperateCarTypeObserver != null) {
            mOperateCarTypeObserver.destroy();
        }
        if (mOperateCustomerExistObserver != null) {
            mOperateCustomerExistObserver.destroy();
        }
        if (mVINMoreCarModelObserver != null) {
            mVINMoreCarModelObserver.destroy();
        }
        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        if (mOperateAddCarObserver != null) {
            mOperateAddCarObserver.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
