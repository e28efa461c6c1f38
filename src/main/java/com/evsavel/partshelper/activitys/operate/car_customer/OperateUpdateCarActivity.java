/*
 * Edits a car record and its owner's customer data. On start it loads the car by its id, or only
 * the customer when no car id was passed, fills every field, and also fetches car types and
 * colours. Adviser, level, source and unit pickers each fetch their list when tapped and keep the
 * chosen index and id in paired fields. Model data arrives from a 17-character VIN lookup, an
 * EventBus message or camera scans in onActivityResult. Saving checks required fields, copies
 * every field into the shared map and posts it, and onDestroy destroys every observer and
 * unregisters EventBus.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.RelativeLayout;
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
import com.evsavel.partshelper.activitys.operate.select.OperateSelectInsurerActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.OperateAddCarBean;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateCarColorBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateCarTypeBean;
import com.evsavel.partshelper.bean.OperateCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCustomerRankBean;
import com.evsavel.partshelper.bean.OperateCustomerSourceBean;
import com.evsavel.partshelper.bean.OperateCustomerUnitBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.AddCarTypeDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.CarInputDialog;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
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
 * Screen state lives in fields shared by the network callbacks, the click listeners and
 * onActivityResult, so a value set by one path (for example mCarTypeId from the details response)
 * is what the others read and what setUpdateCarData finally sends.
 */
public class OperateUpdateCarActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_update_car_customer_remark)
    EditText etUpdateCarCustomerRemark;
    @BindView(R.id.et_update_car_phone)
    EditText etUpdateCarPhone;
    @BindView(R.id.et_update_car_name)
    EditText etUpdateCarName;
    @BindView(R.id.tv_update_car_adviser)
    TextView tvUpdateCarAdviser;
    @BindView(R.id.tv_update_car_customer_rank)
    TextView tvUpdateCarCustomerRank;
    @BindView(R.id.tv_update_car_customer_source)
    TextView tvUpdateCarCustomerSource;
    @BindView(R.id.rg_update_car_customer_type)
    RadioGroup rgUpdateCarCustomerType;
    @BindView(R.id.rb_update_car_company)
    RadioButton rbUpdateCarCompany;
    @BindView(R.id.rb_update_car_personal)
    RadioButton rbUpdateCarPersonal;
    @BindView(R.id.layout_update_car_company_name)
    LinearLayout layoutUpdateCarCompanyName;
    @BindView(R.id.tv_update_car_company_name)
    TextView tvUpdateCarCompanyName;
    @BindView(R.id.et_update_car_credit)
    EditText etUpdateCarCredit;
    @BindView(R.id.tv_update_car_end_date)
    TextView tvUpdateCarEndDate;
    @BindView(R.id.tv_update_car_birthday)
    TextView tvUpdateCarBirthday;
    @BindView(R.id.et_update_car_remark)
    EditText etUpdateCarRemark;
    @BindView(R.id.layout_update_car_customer_shift_show)
    LinearLayout layoutUpdateCarCustomerShiftShow;
    @BindView(R.id.img_update_car_customer_shift_show)
    ImageView imgUpdateCarCustomerShiftShow;
    @BindView(R.id.tv_update_car_customer_shift_show)
    TextView tvUpdateCarCustomerShiftShow;
    @BindView(R.id.layout_update_car_customer_show)
    LinearLayout layoutUpdateCarCustomerShow;
    @BindView(R.id.layout_is_click)
    RelativeLayout layoutIsClick;
    @BindView(R.id.layout_show_customer)
    LinearLayout layoutShowCustomer;
    @BindView(R.id.et_update_car_number)
    EditText etUpdateCarNumber;
    @BindView(R.id.layout_update_car_number)
    LinearLayout layoutUpdateCarNumber;
    @BindView(R.id.et_update_car_vin)
    EditText etUpdateCarVIN;
    @BindView(R.id.layout_update_car_vin)
    LinearLayout layoutUpdateCarVin;
    @BindView(R.id.tv_update_car_model)
    TextView tvUpdateCarModel;
    @BindView(R.id.tv_update_car_type)
    TextView tvUpdateCarType;
    @BindView(R.id.tv_update_car_color)
    TextView tvUpdateCarColor;
    @BindView(R.id.et_update_car_new_mileage)
    EditText etUpdateCarNewMileage;
    @BindView(R.id.layout_update_car_shift_show)
    LinearLayout layoutUpdateCarShiftShow;
    @BindView(R.id.img_update_car_shift_show)
    ImageView imgUpdateCarShiftShow;
    @BindView(R.id.tv_update_car_shift_show)
    TextView tvUpdateCarShiftShow;
    @BindView(R.id.layout_update_car_show)
    LinearLayout layoutUpdateCarShow;
    @BindView(R.id.rb_update_car_automatic)
    RadioButton rbUpdateCarAutomatic;
    @BindView(R.id.rb_update_car_manual)
    RadioButton rbUpdateCarManual;
    @BindView(R.id.rg_update_car_transmission_type)
    RadioGroup rgUpdateCarTransmissionType;
    @BindView(R.id.tv_update_car_register_date)
    TextView tvUpdateCarRegisterDate;
    @BindView(R.id.et_update_car_guiding_price)
    EditText etUpdateCarGuidingPrice;
    @BindView(R.id.et_update_car_engine_number)
    EditText etUpdateCarEngineNumber;
    @BindView(R.id.et_update_car_engine_model)
    EditText etUpdateCarEngineModel;
    @BindView(R.id.et_update_car_permit_name)
    EditText etUpdateCarPermitName;
    @BindView(R.id.et_update_car_displacement)
    EditText etUpdateCarDisplacement;
    @BindView(R.id.et_update_car_cylinders)
    EditText etUpdateCarCylinders;
    @BindView(R.id.tv_update_car_drive_type)
    TextView tvUpdateCarDriveType;
    @BindView(R.id.et_update_car_chassis)
    EditText etUpdateCarChassis;
    @BindView(R.id.et_update_car_model_year)
    EditText etUpdateCarModelYear;
    @BindView(R.id.et_update_car_next_mileage)
    EditText etUpdateCarNextMileage;
    @BindView(R.id.tv_update_car_next_maintain_date)
    TextView tvUpdateCarNextMaintainDate;
    @BindView(R.id.tv_update_car_trial_date)
    TextView tvUpdateCarTrialDate;
    @BindView(R.id.et_update_car_repair_name)
    EditText etUpdateCarRepairName;
    @BindView(R.id.et_update_car_repair_phone)
    EditText etUpdateCarRepairPhone;
    @BindView(R.id.layout_update_car_insurance_inspection)
    LinearLayout layoutUpdateCarInsuranceInspection;
    @BindView(R.id.layout_update_car_insurance_inspection_show)
    LinearLayout layoutUpdateCarInsuranceInspectionShow;
    @BindView(R.id.img_update_car_insurance_inspection_show)
    ImageView imgUpdateCarInsuranceInspectionShow;
    @BindView(R.id.et_update_car_compulsory_insurance_number)
    EditText etUpdateCarCompulsoryInsuranceNumber;
    @BindView(R.id.tv_update_car_compulsory_insurance_date)
    TextView tvUpdateCarCompulsoryInsuranceDate;
    @BindView(R.id.et_update_car_commercial_insurance_number)
    EditText etUpdateCarCommercialInsuranceNumber;
    @BindView(R.id.tv_update_car_commercial_insurance_date)
    TextView tvUpdateCarCommercialInsuranceDate;
    @BindView(R.id.tv_update_car_insurer)
    TextView tvUpdateCarInsurer;
    @BindView(R.id.tv_update_car_next_insurance_date)
    TextView tvUpdateCarNextInsuranceDate;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_add_car_scan_card)
    TextView tvAddCarScanCard;
    @BindView(R.id.img_clear_content_menkan_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.img_clear_content_register_date)
    ImageView imgClearContentRegisterDate;
    @BindView(R.id.img_clear_content_next_maintain_date)
    ImageView imgClearContentNextMaintainDate;
    @BindView(R.id.img_clear_content_trial_date)
    ImageView imgClearContentTrialDate;
    @BindView(R.id.img_clear_content_next_insurance_date)
    ImageView imgClearContentNextInsuranceDate;
    @BindView(R.id.img_clear_content_compulsory_insurance_date)
    ImageView imgClearContentCompulsoryInsuranceDate;
    @BindView(R.id.img_clear_content_commercial_insurance_date)
    ImageView imgClearContentCommercialInsuranceDate;
    @BindView(R.id.tv_add_5000)
    BorderTextView tvAdd5000;
    @BindView(R.id.tv_add_3_month)
    BorderTextView tvAdd3Month;
    @BindView(R.id.tv_add_7000)
    BorderTextView tvAdd7000;
    @BindView(R.id.tv_add_10000)
    BorderTextView tvAdd10000;
    @BindView(R.id.tv_add_6_month)
    BorderTextView tvAdd6Month;
    /**
     * Adviser picker state: the beans from the last fetch, their names in the same order for the
     * wheel, the chosen manager id that is sent as managerID, and the wheel position reused the
     * next time the picker opens.
     */
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    private String mAdviserId = "";
    /**
     * Starts at 0, so the first picker opens on the first entry; it is updated only when the user
     * confirms a choice, not when details are loaded.
     */
    private int mAdviserIndex = 0;
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    /**
     * Customer level state, kept the same way as the adviser fields; mRankId is sent as levelID
     * and falls back to the ShareUtils default level when the loaded record has none.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    private String mRankId = "";
    private int mRankIndex = 0;
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    /**
     * Customer source state; mSourceId is filled from the loaded record and replaced by the wheel
     * choice, then sent as customerTagID.
     */
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private int mSourceIndex = 0;
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    /**
     * Customer unit state; mUnitId is only sent when the customer type is 2, otherwise an empty
     * customerUnitID goes out.
     */
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private String mUnitId = "";
    private int mUnitIndex = 0;
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    /**
     * Car type state; mCarTypeList also feeds showCarTypeDialog, whose price-band filter sees
     * nothing until setCarTypeData has stored a response here.
     */
    List<OperateCarTypeBean> mCarTypeList = new ArrayList<>();
    List<String> mStrCarTypeList = new ArrayList<>();
    private String mCarTypeId = "";
    private int mCarTypeIndex = 0;
    private BaseObserver<List<OperateCarTypeBean>> mOperateCarTypeObserver;
    /**
     * Drive type choices are a fixed list rebuilt on every tap; only the index is kept, and the
     * chosen text itself is read back from the TextView when saving.
     */
    List<String> mStrDriveTypeList = new ArrayList<>();
    private int mDriveTypeIndex = 0;
    /**
     * Set from the details response and from result code 100 returned by the insurer screen; sent
     * as insuranceCompanyID.
     */
    private String insurerId = "";
    @BindView(R.id.carimgsView)
    MyGridView carimgsView;
    /**
     * Latest trimmed VIN text, written by the VIN watcher and by the VIN scan result, and read by
     * setMoreCarModelData as its request value.
     */
    private String vin = "";
    /**
     * Colour names filled by setCarColorData and shown as tags by setCarColor; the popup works on
     * whatever this list holds at the moment it opens.
     */
    List<String> goodsUnitList = new ArrayList<>();
    private BaseObserver<List<OperateCarColorBean>> mCarColorBeanObserver;
    // popupwindow
    private PopupWindow mPopupWindow;
    // 车型
    private String manufactor = "";
    /**
     * These model fields are not shown directly; they are overwritten by the details response, the
     * VIN lookup and EventBus messages, and sent unchanged in the save request.
     */
    private String brand = "";
    private String series = "";
    private String saleName = "";
    private String productionYear = "";
    private String discontinuationYear = "";
    private String model = "";
    // 车标
    private String brandLogo = "";
    /**
     * Set by the same three sources as the model fields and sent as nLevelID.
     */
    private String nLevelID = "";
    /**
     * One map shared by every request that needs parameters; each request method replaces it with
     * a new HashMap before filling it, so parameters from an earlier call never leak into the
     * next.
     */
    private Map<String, Object> map;
    private BaseObserver<List<OperateAddCarBean>> mOperateUpdateCarObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    /**
     * Guide price used by showCarTypeDialog to choose matching car types; an empty value makes
     * that dialog return without showing.
     */
    private String mGuidingPrice = "";
    private String mCustomerId = "";
    private String mCarId = "";
    private BaseObserver<OperateCustomerDetailsBean> mOperateCustomerDetailsObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * From the isShowCustomer extra; when true the customer block is shown, a customer level
     * becomes required and pageType 10 is added to the save request.
     */
    private boolean mIsShowCustomer = false;
    /**
     * Holds the launch intent after getExtras, and is later reused for the VIN scan intent.
     */
    private Intent intent;
    /**
     * 1 for a person and 2 for a company, as set by the customer type radio group; 2 also makes
     * the unit id part of the save request.
     */
    private int mCustomerType = 1;
    /**
     * Only the exact text 自动 is treated as automatic; any other value loaded or received checks
     * the manual button instead.
     */
    private String CarAutomaticType = "自动"; //变速器类型
    private MyBottomPopup myBottomPopup;
    /**
     * The two labels for the add-photo popup; their positions 0 and 1 are the cases handled in
     * showPopupWindow.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Photo entries shown in the grid and sent as carImgs; it holds whatever
     * CommonUtils.stringToList and the uploader return, hence the Object element type.
     */
    private List<Object> carfiles =new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter carimageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the views before super.onCreate, so the bound
        // fields are already set when anything the base class runs during its own onCreate touches
        // them.
        setContentView(R.layout.activity_operate_update_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Reads the car id, customer id and the show-customer flag; a missing id leaves mCarId
        // null, which isHide treats like an empty id and loads customer details instead.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        mIsShowCustomer = intent.getBooleanExtra("isShowCustomer", false);
        scrollView.setOnClickListener(null);
        // The customer block only ever becomes visible here; when the flag is false the layout
        // keeps its own default visibility.
        if (mIsShowCustomer) {
            layoutShowCustomer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is checked first because onResume runs every time the screen returns to the
        // front, and registering the same subscriber twice is refused by EventBus. It stays
        // registered until onDestroy, so messages posted while the brand screen is on top still
        // reach onGetMessage.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("onResume: ", "EventBus注册");
        }
    }

    @Override
    protected void initData() {
        // Without permission B007 the credit field is disabled, so the loaded credit value is
        // shown but cannot be changed.
        if (!CheckPermission.getOperatePermission("B007")) {
            etUpdateCarCredit.setEnabled(false);
        }
        // The same MoneyValueFilter limits what can be typed into credit, current mileage and
        // guide price.
        etUpdateCarCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etUpdateCarNewMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etUpdateCarGuidingPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        isHide();
        initImageView();

    }
    /**
     * Prepares the two popup labels and the photo grid; the adapter starts with the empty carfiles
     * list and is refreshed later by updateCarData, uploads and deletions.
     */
    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");
        /**
         * 增加可展示照片
         */
        carimageAdapter = new PartsMallGridViewImageMax6Adapter(this, carfiles, 10);
        // The adapter is built with 10, the same number showPopupWindow uses to work out how many
        // album photos may still be chosen.
        carimgsView.setAdapter(carimageAdapter);
    }
    /**
     * Collapses the three expandable sections (a 180 degree arrow marks collapsed, 0 expanded, as
     * in the toggle listeners), then starts the loads that fill the form.
     */
    private void isHide() {
        layoutUpdateCarCustomerShow.setVisibility(View.GONE);
        imgUpdateCarCustomerShiftShow.setRotation(180);
        tvUpdateCarCustomerShiftShow.setText("展开更多");

        layoutUpdateCarShow.setVisibility(View.GONE);
        imgUpdateCarShiftShow.setRotation(180);
        tvUpdateCarShiftShow.setText("展开更多");

        layoutUpdateCarInsuranceInspection.setVisibility(View.GONE);
        imgUpdateCarInsuranceInspectionShow.setRotation(180);
        // With a car id the full car record is loaded, which already carries the customer fields;
        // without one only the customer is loaded and the car fields stay empty for a new entry.
        if (mCarId != null && !mCarId.isEmpty()) {
            updateCarData();
        } else {
            setCustomerDetailsData();
        }
        // Car types and colours are requested on every start regardless of the branch above, since
        // the type picker, the default type and the colour popup depend on them.
        setCarTypeData();
        setCarColorData();
    }

    // 查询修改的车辆信息
    private void updateCarData() {
        // Requests the car record by mCarId and copies each returned value into its field or view.
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                Log.e("onSuccess: ", bean + "");
                // 车型
                manufactor = bean.getManufactor();
                brand = bean.getBrand();
                series = bean.getSeries();
                saleName = bean.getSaleName();
                productionYear = bean.getProductionYear();
                discontinuationYear = bean.getDiscontinuationYear();
                model = bean.getModel();
                // 车标
                brandLogo = bean.getBrandLogo();

                etUpdateCarPhone.setText(bean.getMobilePhone());
                etUpdateCarName.setText(bean.getCustomerName());
                mRankId = bean.getLevelID();
                tvUpdateCarCustomerRank.setText(bean.getLevelName());
                // A record with no level id falls back to the default level stored in ShareUtils,
                // for both the id and the shown name.
                if (StringUtils.getNullOrString(mRankId).isEmpty()) {
                    mRankId = ShareUtils.getCustomerLevelId();
                tvUpdateCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
                }
                mSourceId = bean.getTagsId();
                tvUpdateCarCustomerSource.setText(bean.getName());
                mUnitId = bean.getCustomerUnitID();
                tvUpdateCarCompanyName.setText(bean.getUnitName());
                // Checking a radio button fires the customer type listener set in setListener,
                // which also shows or hides the company name row and sets mCustomerType again.
                mCustomerType = bean.getCusromerType();
                if (mCustomerType == 2) {
                    rgUpdateCarCustomerType.check(R.id.rb_update_car_company);
                } else {
                    rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                }
                tvUpdateCarBirthday.setText(bean.getBirthday());
                etUpdateCarCustomerRemark.setText(bean.getCustomerInfoComment());
                etUpdateCarCredit.setText(bean.getCreditMoney());
                etUpdateCarNumber.setText(bean.getPlateNumber());
                etUpdateCarVIN.setText(bean.getVIN());
                tvUpdateCarModel.setText(bean.getCarModel());
                mCarTypeId = bean.getCarTypeID();
                tvUpdateCarType.setText(bean.getCarType());
                tvUpdateCarColor.setText(bean.getColor());
                etUpdateCarNewMileage.setText(bean.getMilage());
                nLevelID = bean.getNLevelID();
                mGuidingPrice = bean.getGuidePrice();
                etUpdateCarGuidingPrice.setText(mGuidingPrice);
                etUpdateCarEngineNumber.setText(bean.getEngineCode());
                etUpdateCarEngineModel.setText(bean.getEngineType());
                etUpdateCarNextMileage.setText(bean.getNextCareMilage());
                tvUpdateCarNextMaintainDate.setText(bean.getNextCareTime());
                etUpdateCarRemark.setText(bean.getComment());
                tvUpdateCarTrialDate.setText(bean.getNextAuditTime());
                etUpdateCarRepairName.setText(bean.getSongCarRen());
                etUpdateCarRepairPhone.setText(bean.getSongCarRenPhone());
                etUpdateCarRemark.setText(bean.getComment());
                etUpdateCarCompulsoryInsuranceNumber.setText(bean.getCompulsoryInsuranceCode());
                tvUpdateCarCompulsoryInsuranceDate.setText(bean.getCompulsoryInsuranceTime());
                etUpdateCarCommercialInsuranceNumber.setText(bean.getCommercialInsuranceCode());
                tvUpdateCarCommercialInsuranceDate.setText(bean.getCommercialInsuranceTime());
                insurerId = bean.getInscId();
                tvUpdateCarInsurer.setText(bean.getInscName());
                mAdviserId = bean.getManagerID();
                tvUpdateCarAdviser.setText(bean.getUsersName());
                // Keeps at most the first 10 characters, so a value like YYYY-MM-DD hh:mm:ss is
                // shown as YYYY-MM-DD and a shorter value is shown whole; an empty value shows
                // nothing.
                tvUpdateCarNextInsuranceDate.setText(StringUtils.isEmpty(bean.getInsuranceExpireDate()) ? "" : bean.getInsuranceExpireDate().substring(0, Math.min(10, bean.getInsuranceExpireDate().length())));
                tvUpdateCarRegisterDate.setText(bean.getBuyDate());

                // The ids from the response replace the ones passed in the intent, so the save
                // request carries the ids the server returned.
                mCarId = bean.getID();
                mCustomerId = bean.getCustomerID();

                // 车型信息
                CarAutomaticType = bean.getTransmissionType();
                // StringUtils.isEquals is used here instead of equals, and any value other than
                // 自动, including none, checks the manual button.
                if (StringUtils.isEquals(CarAutomaticType, "自动")) {
                    rgUpdateCarTransmissionType.check(R.id.rb_update_car_automatic);
                } else {
                    rgUpdateCarTransmissionType.check(R.id.rb_update_car_manual);
                }

                etUpdateCarPermitName.setText(bean.getDrivingLicense());
                etUpdateCarDisplacement.setText(bean.getDisplacement());
                etUpdateCarCylinders.setText(bean.getCylinderNum());
                tvUpdateCarDriveType.setText(bean.getDrivingForm());
                etUpdateCarChassis.setText(bean.getChassisNum());
                etUpdateCarModelYear.setText(bean.getAnnualmoney());
                tvUpdateCarEndDate.setText(bean.getStayInTime());

                //可展示的车辆照片
                carfiles = CommonUtils.stringToList(bean.getCarImgs());
                // carfiles is replaced by the list parsed from the stored image string, and the
                // adapter is given the new list so the grid shows the saved photos.
                carimageAdapter.update(carfiles);

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    // 判断一个 vin 是否对应多个车型
    private void setMoreCarModelData() {
        // Looks up the car models for the current VIN; it is started by the VIN watcher once the
        // trimmed text reaches 17 characters.
        map = new HashMap<>();
        map.put("vin", vin);
        map.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                // More than one match opens a popup so the user picks one model; exactly one match
                // is applied at once; an empty list changes nothing.
                if (list.size() > 1) {
                    MyMoreCarModelPopup moreCarModelPopup = new MyMoreCarModelPopup(OperateUpdateCarActivity.this, null, list);
                    moreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvUpdateCarModel.setText(bean.getValue());
                            etUpdateCarGuidingPrice.setText(bean.getCarModelInfo().getGuidePrice());
                            etUpdateCarModelYear.setText(bean.getCarModelInfo().getModelYear());
                            etUpdateCarDisplacement.setText(bean.getCarModelInfo().getDisplacement());
                            CarAutomaticType = bean.getCarModelInfo().getTransmissionType();
                            if (CarAutomaticType.equals("自动")) {
                                rbUpdateCarAutomatic.setChecked(true);
                                rbUpdateCarManual.setChecked(false);
                            } else {
                                rbUpdateCarAutomatic.setChecked(false);
                                rbUpdateCarManual.setChecked(true);
                            }
                            etUpdateCarCylinders.setText(bean.getCarModelInfo().getCylinderNum());
                            tvUpdateCarDriveType.setText(bean.getCarModelInfo().getDrivingForm());
                            etUpdateCarChassis.setText(bean.getCarModelInfo().getChassisNum());
                            etUpdateCarEngineModel.setText(bean.getCarModelInfo().getEngineModel());
                            // After copying the chosen model into the form and the model fields,
                            // the car type suggestion runs with the new guide price.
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
                            mGuidingPrice = bean.getCarModelInfo().getGuidePrice();
                            // Runs after mGuidingPrice is set, because showCarTypeDialog filters
                            // car types by that price.
                            showCarTypeDialog();
                        }
                    });
                    moreCarModelPopup.showPopupWindow();
                } else if (list.size() > 0) {
                    // The single match is applied in the same order as the popup choice above,
                    // ending with the car type suggestion.
                    tvUpdateCarModel.setText(list.get(0).getValue());
                    etUpdateCarGuidingPrice.setText(list.get(0).getCarModelInfo().getGuidePrice());
                    etUpdateCarModelYear.setText(list.get(0).getCarModelInfo().getModelYear());
                    etUpdateCarDisplacement.setText(list.get(0).getCarModelInfo().getDisplacement());
                    CarAutomaticType = list.get(0).getCarModelInfo().getTransmissionType();
                    if (CarAutomaticType.equals("自动")) {
                        rbUpdateCarAutomatic.setChecked(true);
                        rbUpdateCarManual.setChecked(false);
                    } else {
                        rbUpdateCarAutomatic.setChecked(false);
                        rbUpdateCarManual.setChecked(true);
                    }
                    etUpdateCarCylinders.setText(list.get(0).getCarModelInfo().getCylinderNum());
                    tvUpdateCarDriveType.setText(list.get(0).getCarModelInfo().getDrivingForm());
                    etUpdateCarChassis.setText(list.get(0).getCarModelInfo().getChassisNum());
                    etUpdateCarEngineModel.setText(list.get(0).getCarModelInfo().getEngineModel());
                    nLevelID = list.get(0).getCarModelInfo().getNLevelID();

                    manufactor = list.get(0).getCarModelInfo().getManufactor();
                    model = list.get(0).getCarModelInfo().getCarModel();
                    brand = list.get(0).getCarModelInfo().getBrand();
                    series = list.get(0).getCarModelInfo().getCarSeries();
                    saleName = list.get(0).getCarModelInfo().getSalesName();
                    productionYear = list.get(0).getCarModelInfo().getProductionYear();
                    discontinuationYear = list.get(0).getCarModelInfo().getDiscontinuationYear();
                    brandLogo = list.get(0).getCarModelInfo().getLogo();
                    nLevelID = list.get(0).getCarModelInfo().getNLevelID();

                    mGuidingPrice = list.get(0).getCarModelInfo().getGuidePrice();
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

    // 展示车型弹窗
    private void showCarTypeDialog(){
        // Offers the car types whose price band covers the guide price; an empty price returns at
        // once, which also keeps parseDouble from being called on empty text.
        if (StringUtils.isEmpty(mGuidingPrice)) {
            return;
        }
        Double guidingPrice = Double.parseDouble(mGuidingPrice);
        Double priceCeiling;
        Double PriceLimit;
        // Bounds are inclusive. Example: a guide price of 150000 with bands 0 to 100000 and 100000
        // to 200000 keeps only the second; a price of exactly 100000 would keep both.
        final List<OperateCarTypeBean> carTypeBeans=new ArrayList<>();
        for (OperateCarTypeBean bean : mCarTypeList) {
            priceCeiling = Double.parseDouble(bean.getPriceCeiling());
            PriceLimit = Double.parseDouble(bean.getPriceLimit());
            if (guidingPrice >= PriceLimit && guidingPrice <= priceCeiling) {
                carTypeBeans.add(bean);
            }
        }
        // No matching band leaves the current car type as it is.
        if(carTypeBeans.size()==0){
            return;
        }
        // A single match that is already the chosen type needs no dialog.
        if(carTypeBeans.size()==1 && carTypeBeans.get(0).getId().equals(mCarTypeId)){
            return;
        }
        // The dialog gets only the filtered list, so the index it reports refers to carTypeBeans
        // and not to mCarTypeList.
        new AddCarTypeDialog(this, mGuidingPrice, carTypeBeans, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String msg) {
                // The confirmed object is an Integer position into carTypeBeans; the shown name
                // and the saved type id are taken from that bean.
                OperateCarTypeBean item = carTypeBeans.get((Integer) o);
                tvUpdateCarType.setText(item.getName());
                mCarTypeId = item.getId();
            }
        });
    }

    // 展示服务顾问弹窗
    private void setCarAdviserData() {
        // Fetches advisers on each tap, rebuilds the name list from scratch, and shows a toast
        // instead of a picker when there are none.
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> list) {
                mAdviserList = list;
                mStrAdviserList.clear();
                // Names are added in list order so a wheel position maps back to the bean at the
                // same index in mAdviserList.
                if (mAdviserList.size() > 0) {
                    for (int i = 0; i < mAdviserList.size(); i++) {
                        mStrAdviserList.add(mAdviserList.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0) {
                    ToastUtils.showShort("暂无服务顾问");
                    return;
                }
                // The wheel opens at the last confirmed position; the confirm callback turns the
                // returned position back into an id through mAdviserList.
                BottomWheelView bottomWheelView = new BottomWheelView(OperateUpdateCarActivity.this,
                        tvUpdateCarAdviser, null, mStrAdviserList, mAdviserIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String arg0, int arg1) {
                        tvUpdateCarAdviser.setText(arg0);
                        // The id comes from the list as it was when this picker opened, since
                        // mAdviserList is only replaced by a later fetch.
                        mAdviserId = mAdviserList.get(arg1).getID();
                        mAdviserIndex = arg1;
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

    // 展示客户等级弹窗
    private void setCustomerRankData() {
        // Same fetch and pick pattern as the adviser picker, using level names for the wheel and
        // storing the level id and position.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> list) {
                mRankList = list;
                mStrRankList.clear();
                if (mRankList.size() > 0) {
                    for (int i = 0; i < mRankList.size(); i++) {
                        mStrRankList.add(mRankList.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0) {
                    ToastUtils.showShort("暂无客户等级");
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateUpdateCarActivity.this,
                        tvUpdateCarCustomerRank, null, mStrRankList, mRankIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String arg0, int arg1) {
                        tvUpdateCarCustomerRank.setText(arg0);
                        mRankId = mRankList.get(arg1).getId();
                        mRankIndex = arg1;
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

    // 展示客户来源弹窗
    private void setCustomerSourceData() {
        // Same pattern for customer sources; the chosen bean's id becomes mSourceId.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> list) {
                mSourceList = list;
                mStrSourceList.clear();
                if (mSourceList.size() > 0) {
                    for (int i = 0; i < mSourceList.size(); i++) {
                        mStrSourceList.add(mSourceList.get(i).getName());
                    }
                }
                if (mStrSourceList.size() == 0) {
                    ToastUtils.showShort("暂无客户来源");
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateUpdateCarActivity.this,
                        tvUpdateCarCustomerSource, null, mStrSourceList, mSourceIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String arg0, int arg1) {
                        tvUpdateCarCustomerSource.setText(arg0);
                        mSourceId = mSourceList.get(arg1).getId();
                        mSourceIndex = arg1;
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

    // 展示客户单位弹窗
    private void setCustomerUnitData() {
        // Same pattern for customer units; the chosen id is only used in the save request when the
        // customer type is 2.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> list) {
                mUnitList = list;
                mStrUnitList.clear();
                if (mUnitList.size() > 0) {
                    for (int i = 0; i < mUnitList.size(); i++) {
                        mStrUnitList.add(mUnitList.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    ToastUtils.showShort("暂无客户单位");
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateUpdateCarActivity.this
                        , tvUpdateCarCompanyName, null, mStrUnitList, mUnitIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String arg0, int arg1) {
                        tvUpdateCarCompanyName.setText(arg0);
                        mUnitId = mUnitList.get(arg1).getId();
                        mUnitIndex = arg1;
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

    // 获取车辆类型，未选择时设置默认类型
    private void setCarTypeData() {
        // Stores the car type list for the picker and the price-band dialog, and picks a default
        // type only when none is chosen yet.
        mOperateCarTypeObserver = new BaseObserver<List<OperateCarTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarTypeBean> list) {
                mCarTypeList = list;
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        // Once the first default sets mCarTypeId, later defaults fail the empty
                        // check. Example: defaults at positions 2 and 4 give position 2, and a
                        // type already loaded from the car record is never overwritten.
                        if (StringUtils.getNullOrString(mCarTypeId).isEmpty() && mCarTypeList.get(i).isIsDefault()) {
                            tvUpdateCarType.setText(mCarTypeList.get(i).getName());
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

    // 查询修改的客户信息
    private void setCustomerDetailsData() {
        // Loads only the customer, used when no car id was passed; every value goes through
        // StringUtils.getNullOrString before being shown or stored.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean bean) {
                etUpdateCarPhone.setText(StringUtils.getNullOrString(bean.getMobilePhone()));
                etUpdateCarName.setText(StringUtils.getNullOrString(bean.getCustomerName()));
                mAdviserId = StringUtils.getNullOrString(bean.getManagerID());
                tvUpdateCarAdviser.setText(StringUtils.getNullOrString(bean.getUserName()));
                mRankId = StringUtils.getNullOrString(bean.getLevelID());
                tvUpdateCarCustomerRank.setText(StringUtils.getNullOrString(bean.getLevelName()));
                mSourceId = StringUtils.getNullOrString(bean.getCustomerTagID());
                tvUpdateCarCustomerSource.setText(StringUtils.getNullOrString(bean.getName()));
                // The type is turned into a string first; the company button is checked only for
                // type 2, every other case checks the personal button.
                String type = StringUtils.getNullOrString("" + bean.getCusromerType());
                if (!type.isEmpty()) {
                    if (bean.getCusromerType() == 2) {
                        rgUpdateCarCustomerType.check(R.id.rb_update_car_company);
                    } else {
                        rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                    }
                } else {
                    rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                }
                mUnitId = StringUtils.getNullOrString(bean.getCustomerUnitID());
                tvUpdateCarCompanyName.setText(StringUtils.getNullOrString(bean.getUnitName()));
                etUpdateCarCredit.setText(StringUtils.getNullOrString(bean.getCreditMoney()));
                // A non-empty stay-in time and birthday show only their first 10 characters, the
                // date part of a longer date-time value.
                tvUpdateCarEndDate.setText(StringUtils.isEmpty(StringUtils.getNullOrString(bean.getStayInTime())) ? "" : bean.getStayInTime().substring(0, 10));
                tvUpdateCarBirthday.setText(StringUtils.isEmpty(StringUtils.getNullOrString(bean.getBirthday())) ? "" : bean.getBirthday().substring(0, 10));
                etUpdateCarCustomerRemark.setText(StringUtils.getNullOrString(bean.getComment()));
                // Same level fallback as in updateCarData: no level id on the customer means the
                // ShareUtils default level is used.
                if (StringUtils.getNullOrString(mRankId).isEmpty()) {
                    mRankId = ShareUtils.getCustomerLevelId();
                    tvUpdateCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }

    // 修改车辆
    private void setUpdateCarData() {
        // Required fields are checked in this order and the first one missing shows its message
        // and stops the save: phone, name, plate number, car type, and the customer level only
        // when the customer block is shown.
        if (StringUtils.isEmpty(etUpdateCarPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(etUpdateCarName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(etUpdateCarNumber.getText().toString())) {
            showTextDialog("请输入车牌号");
            return;
        }
        if (StringUtils.isEmpty(mCarTypeId)) {
            showTextDialog("请选择车辆类型");
            return;
        }
        if (mIsShowCustomer && StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }
        // A new map is filled with every form value; text fields are sent as typed, and the stored
        // ids go through getNullOrString so that none is sent as null.
        map = new HashMap<>();
        map.put("manufactor", StringUtils.getNullOrString(manufactor));
        map.put("brand", StringUtils.getNullOrString(brand));
        map.put("series", StringUtils.getNullOrString(series));
        map.put("saleName", StringUtils.getNullOrString(saleName));
        map.put("productionYear", StringUtils.getNullOrString(productionYear));
        map.put("discontinuationYear", StringUtils.getNullOrString(discontinuationYear));
        map.put("model", StringUtils.getNullOrString(model));
        map.put("brandLogo", StringUtils.getNullOrString(brandLogo));
        map.put("mobilePhone", etUpdateCarPhone.getText().toString());
        map.put("customerName", etUpdateCarName.getText().toString());
        map.put("levelID", StringUtils.getNullOrString(mRankId));
        map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
        // The numeric customer type, 1 or 2, as last set by the radio group or a load.
        map.put("cusromerType", mCustomerType);
        map.put("birthday", tvUpdateCarBirthday.getText().toString());
        map.put("comment", etUpdateCarCustomerRemark.getText().toString());
        // An empty credit field is sent as the number 0; otherwise the typed text is sent.
        if (StringUtils.isEmpty(etUpdateCarCredit.getText().toString())) {
            map.put("creditMoney", 0);
        } else {
            map.put("creditMoney", etUpdateCarCredit.getText().toString());
        }
        map.put("plateNumber", etUpdateCarNumber.getText().toString());
        map.put("vIN", etUpdateCarVIN.getText().toString());
        map.put("carModel", tvUpdateCarModel.getText().toString());
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        map.put("color", tvUpdateCarColor.getText().toString());
        map.put("milage", etUpdateCarNewMileage.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(nLevelID));
        map.put("guidePrice", etUpdateCarGuidingPrice.getText().toString());
        map.put("engineCode", etUpdateCarEngineNumber.getText().toString());
        map.put("engineType", StringUtils.getNullOrString(etUpdateCarEngineModel.getText().toString()));
        map.put("nextCareMilage", etUpdateCarNextMileage.getText().toString());
        map.put("nextCareDate", StringUtils.getNullOrString(tvUpdateCarNextMaintainDate.getText().toString()));
        map.put("comment1", etUpdateCarRemark.getText().toString());
        // The unit id is sent only for company customers; a personal customer clears it by sending
        // an empty string.
        if (mCustomerType == 2) {
            map.put("customerUnitID", StringUtils.getNullOrString(mUnitId));
        } else {
            map.put("customerUnitID", "");
        }
        map.put("nextAuditDate", tvUpdateCarTrialDate.getText().toString());
        map.put("songCarRen", etUpdateCarRepairName.getText().toString());
        map.put("songCarRenPhone", etUpdateCarRepairPhone.getText().toString());
        map.put("compulsoryInsuranceCode", etUpdateCarCompulsoryInsuranceNumber.getText().toString());
        map.put("compulsoryInsuranceDate", tvUpdateCarCompulsoryInsuranceDate.getText().toString());
        map.put("commercialInsuranceCode", etUpdateCarCommercialInsuranceNumber.getText().toString());
        map.put("commercialInsuranceDate", tvUpdateCarCommercialInsuranceDate.getText().toString());
        map.put("insuranceCompanyID", StringUtils.getNullOrString(insurerId));
        map.put("insuranceCompany", tvUpdateCarInsurer.getText().toString());
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        map.put("insuranceExpireDate", tvUpdateCarNextInsuranceDate.getText().toString());
        map.put("buyDate", tvUpdateCarRegisterDate.getText().toString());
        // The id is added only when a car id exists, so the same request can serve a car that was
        // not loaded by id.
        if (mCarId != null && !mCarId.isEmpty()) {
            map.put("id", mCarId);
        }
        // pageType 10 is sent only when the customer block is shown.
        if (mIsShowCustomer) {
            map.put("pageType", "10");
        }
        // The customer id is sent when present, so the car stays linked to the customer passed in
        // or returned by the details load.
        if (mCustomerId != null && !mCustomerId.isEmpty()){
            map.put("customerID", mCustomerId);
        }
        // 车型信息
        map.put("transmissionType", CarAutomaticType);
        map.put("drivingLicense", etUpdateCarPermitName.getText().toString());
        map.put("displacement", etUpdateCarDisplacement.getText().toString());
        map.put("cylinderNum", etUpdateCarCylinders.getText().toString());
        map.put("drivingForm", tvUpdateCarDriveType.getText().toString());
        map.put("chassisNum", etUpdateCarChassis.getText().toString());
        map.put("annualmoney", etUpdateCarModelYear.getText().toString());
        map.put("stayInTime", tvUpdateCarEndDate.getText().toString());

        //可展示的车辆照片
        map.put("carImgs",CommonUtils.listToString(carfiles));

        // Success shows the 修改成功 toast and closes the screen; nothing is reset because the
        // activity ends.
        mOperateUpdateCarObserver = new BaseObserver<List<OperateAddCarBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddCarBean> list) {
                ToastUtils.showShort("修改成功");
                OperateUpdateCarActivity.this.finish();
            }
        };
        // The update is posted through queryOperateAddCar with the map built above, on the io
        // scheduler, with the result delivered on the main thread.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAddCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateCarObserver);
    }

    @Override
    protected void setListener() {
        // The back button in the title bar closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperateUpdateCarActivity.this.finish();
            }
        });

        // Toggles the extra customer fields: visible becomes gone with the arrow at 180 and the
        // 展开更多 label, gone becomes visible with the arrow at 0 and the 收起 label.
        layoutUpdateCarCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutUpdateCarCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarCustomerShow.setVisibility(View.GONE);
                    imgUpdateCarCustomerShiftShow.setRotation(180);
                    tvUpdateCarCustomerShiftShow.setText("展开更多");
                } else {
                    layoutUpdateCarCustomerShow.setVisibility(View.VISIBLE);
                    imgUpdateCarCustomerShiftShow.setRotation(0);
                    tvUpdateCarCustomerShiftShow.setText("收起");
                }
            }
        });

        // Same toggle for the extra car fields.
        layoutUpdateCarShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutUpdateCarShow.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarShow.setVisibility(View.GONE);
                    imgUpdateCarShiftShow.setRotation(180);
                    tvUpdateCarShiftShow.setText("展开更多");
                } else {
                    layoutUpdateCarShow.setVisibility(View.VISIBLE);
                    imgUpdateCarShiftShow.setRotation(0);
                    tvUpdateCarShiftShow.setText("收起");
                }
            }
        });
        // Same toggle for the insurance section, which has only the arrow and no label to change.
        layoutUpdateCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutUpdateCarInsuranceInspection.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.GONE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(180);
                } else {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.VISIBLE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(0);
                }
            }
        });
        // Keeps mCustomerType and the company name row in step with the checked button; checks
        // made in code by the load callbacks also pass through here.
        rgUpdateCarCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int flag) {
                switch (flag) {
                    case R.id.rb_update_car_company:
                        layoutUpdateCarCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2; //公司
                        break;
                    case R.id.rb_update_car_personal:
                        layoutUpdateCarCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1; //个人
                        break;
                }

            }
        });

        // Keeps CarAutomaticType in step with the transmission buttons, including when the load
        // and model callbacks check them in code.
        rgUpdateCarTransmissionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int flag) {
                switch (flag) {
                    case R.id.rb_update_car_automatic: // 自动挡
                        CarAutomaticType = "自动";
                        break;
                    case R.id.rb_update_car_manual:    // 手动挡
                        CarAutomaticType = "手动";
                        break;
                }

            }
        });
        // Opening the adviser picker needs permission B005; without it a toast is shown and
        // nothing is fetched.
        tvUpdateCarAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B005")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCarAdviserData();
            }
        });
        // Each date field opens the same year-month-day picker, which writes its result back into
        // the tapped field.
        tvUpdateCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarEndDate);
            }
        });
        tvUpdateCarCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Changing the customer level needs permission B006.
                if (!CheckPermission.getOperatePermission("B006")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerRankData();
            }
        });
        tvUpdateCarCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerSourceData();
            }
        });
        tvUpdateCarCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerUnitData();
            }
        });

        tvUpdateCarBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarBirthday);
            }
        });
        // Opens the brand screen with request code 0; the chosen model comes back either as an
        // EventBus message or as result code 200.
        tvUpdateCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OperateUpdateCarActivity.this, OperateCarBrandActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // Builds the wheel from the stored car type list on each tap, without a new fetch; until
        // setCarTypeData has stored a list, a toast is shown instead.
        tvUpdateCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mStrCarTypeList.clear();
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        mStrCarTypeList.add(mCarTypeList.get(i).getName());
                    }
                }
                if (mStrCarTypeList.size() == 0) {
                    ToastUtils.showShort("暂无车辆类型");
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarType, null, mStrCarTypeList, mCarTypeIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String arg0, int arg1) {
                        tvUpdateCarType.setText(arg0);
                        // Confirming maps the wheel position back to the type id through
                        // mCarTypeList and remembers the position for the next opening.
                        mCarTypeId = mCarTypeList.get(arg1).getId();
                        mCarTypeIndex = arg1;
                        Log.e("ok: ", mCarTypeId);
                    }
                });
            }
        });
        tvUpdateCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCarColor();
            }
        });
        tvUpdateCarRegisterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarRegisterDate);
            }
        });
        tvUpdateCarDriveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The fixed drive type labels are added again after clearing, so repeated taps
                // never duplicate entries.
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
                BottomWheelView bottomWheelView = new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarDriveType, null, mStrDriveTypeList, mDriveTypeIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String arg0, int arg1) {
                        tvUpdateCarDriveType.setText(arg0);
                        mDriveTypeIndex = arg1;
                        Log.e("ok: ", arg0);
                    }
                });
            }
        });
        tvUpdateCarNextMaintainDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarNextMaintainDate);
            }
        });
        // Opens the insurer screen with request code 0; its choice comes back as result code 100
        // with insurerId and insurerName.
        tvUpdateCarInsurer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OperateUpdateCarActivity.this, OperateSelectInsurerActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        tvUpdateCarTrialDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarTrialDate);
            }
        });
        tvUpdateCarNextInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarNextInsuranceDate);
            }
        });
        tvUpdateCarCompulsoryInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarCompulsoryInsuranceDate);
            }
        });
        tvUpdateCarCommercialInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCarCommercialInsuranceDate);
            }
        });

        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }
        });

        // The right side of the title bar starts the save; validation and the request happen in
        // setUpdateCarData.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setUpdateCarData();
            }
        });
        tvAddCarScanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scan screen opens from the permission callback's onClick(). Request code 1 marks
                // a driving licence scan in onActivityResult.
                new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",new PermissionsMangerUtils.IAppPermissionsInterface(){
                    @Override
                    public void onClick() {
                        /**
                         * 打开证件扫描界面。
                         */
                        Intent intent = new Intent(OperateUpdateCarActivity.this, CardsCameraActivity.class);
                        startActivityForResult(intent, 1);
                    }
                    });
            }
        });
        // 车牌扫描
        layoutUpdateCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                     /* 扫描界面 */
                   new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",new PermissionsMangerUtils.IAppPermissionsInterface(){
                       @Override
                       public void onClick() {
                           Intent intent = new Intent(OperateUpdateCarActivity.this, PlateidCameraActivity.class);
                           // Plate scanning uses request code 0, the same as the model and insurer
                           // screens; onActivityResult tells them apart by the result code, 666
                           // for scans.
                           startActivityForResult(intent, 0);
                       }
                   });

            }
        });

        layoutUpdateCarVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",new PermissionsMangerUtils.IAppPermissionsInterface(){
                    @Override
                    public void onClick() {
                        // Reuses the intent field for the VIN scan with type operate; request code
                        // 2 falls into the final branch of the 666 case in onActivityResult.
                        intent = new Intent(OperateUpdateCarActivity.this, SmartvisionCameraActivity.class);
                        intent.putExtra("type", "operate");

                        startActivityForResult(intent, 2);
                    }
                });
            }
        });

        etUpdateCarVIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the VIN text, typed, scanned or set by code, is trimmed and
                // stored; only a length of exactly 17 starts the model lookup.
                vin = editable.toString().trim();
                if (vin.length() == 17) {
                    setMoreCarModelData();
                }
            }
        });

        etUpdateCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Focus is removed and the keyboard hidden so the plate is entered through
                // CarInputDialog, which starts with the current text and writes its result back.
                etUpdateCarNumber.setFocusable(false);
                KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
                CarInputDialog carInputDialog = new CarInputDialog(etUpdateCarNumber.getText().toString());

                carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etUpdateCarNumber.setText(amount);
                    }
                });
                carInputDialog.show(getSupportFragmentManager());
            }
        });
        etUpdateCarVIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
                // The VIN dialog starts with the trimmed current VIN; a value it returns is
                // written back into the VIN field, which in turn runs the VIN watcher.
                VinInputDialog vinInputDialog = new VinInputDialog(context, etUpdateCarVIN.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etUpdateCarVIN.setText(amount);
                    }
                });
            }
        });
        //添加展开更多中上部“快捷添加”
        tvAdd5000.setOnClickListener(view -> {
            // Each quick-add button sets the next service mileage to the current mileage plus a
            // fixed step; this one adds 5000.
            setNewMileage(5000);
        });
        tvAdd7000.setOnClickListener(view -> {
            // This button adds 7500.
            setNewMileage(7500);
        });
        tvAdd10000.setOnClickListener(view -> {
            setNewMileage(10000);
        });
        tvAdd3Month.setOnClickListener(view -> {
            // The month buttons move the next service date forward by 3 or 6 through
            // setNewMaintainDate.
            setNewMaintainDate(3);
        });
        tvAdd6Month.setOnClickListener(view -> {
            setNewMaintainDate(6);
        });

        //输入监听清理清空控件
        textChange(imgClearContentEndDate,tvUpdateCarEndDate); //门槛时间
        // Each call ties a date field to its clear icon; the icon is shown only while the field
        // has text.
        textChange(imgClearContentBirthday,tvUpdateCarBirthday); //生日
        textChange(imgClearContentRegisterDate,tvUpdateCarRegisterDate); //上牌时间
        textChange(imgClearContentNextMaintainDate,tvUpdateCarNextMaintainDate); //下次保养时间
        textChange(imgClearContentTrialDate,tvUpdateCarTrialDate); //下次年审时间
        textChange(imgClearContentNextInsuranceDate,tvUpdateCarNextInsuranceDate); //下次投保时间
        textChange(imgClearContentCompulsoryInsuranceDate,tvUpdateCarCompulsoryInsuranceDate); //强制险时间
        textChange(imgClearContentCommercialInsuranceDate,tvUpdateCarCommercialInsuranceDate); //商业险时间
        // Photo grid listeners are set here, after the adapter was created in initData, because
        // setDelImg is called on that adapter.
        setImageViewListener();
    }
    /**
     * 只规定点击事件
     */
    private void setImageViewListener() {
        carimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows one add cell after the photos. Example: with 3 photos, positions
                // 0 to 2 open the photo and position 3 opens the add popup.
                if (position == carfiles.size()) {
                    //"+"点击事件
                    showPopupWindow();
                } else {
                    //点击图片查大图
                    MyImageDialog myImageDialog = new MyImageDialog(OperateUpdateCarActivity.this, carfiles.get(position));
                    myImageDialog.show();
                }
                KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
            }
        });

        carimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes the deleted entry from carfiles and refreshes the grid, so the next save
                // no longer sends it in carImgs.
                carfiles.remove(position);
                carimageAdapter.update(carfiles);
            }
        });
    }

    /**
     * Shows the camera and album choices; position 0 opens the camera and position 1 the album,
     * and each dismisses the popup.
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PictureUtils.openCamera(OperateUpdateCarActivity.this,OperateUpdateCarActivity.this,16);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        // The album may pick only the slots still free out of 10. Example: with 3
                        // photos, at most 7 more can be chosen.
                        PictureUtils.openPicture(OperateUpdateCarActivity.this,OperateUpdateCarActivity.this,10-carfiles.size(),16,false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }
    /**
     * 输入监听清理清空控件
     */
    private void textChange(ImageView imageView, TextView textView) {
        // 当文本框的内容为0时，即为没有输入的时候，隐藏
        if (!textView.getText().toString().isEmpty()) {
            // The icon's starting visibility follows the field's text at the moment of the call;
            // later changes are left to the TextViewChangeUtils watcher attached next.
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // 给文本框添加监听
        textView.addTextChangedListener(new TextViewChangeUtils(imageView));
        // 清除内容
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing the text also goes through that watcher, and the empty field is then
                // sent as an empty date when saving.
                textView.setText("");
            }
        });
    }
    /**
     * 添加保养里程
     */
    private void setNewMileage(int numerical_value){
        // Works from the number CommonUtils.getNumber returns for the current mileage text; an
        // empty result just puts the step itself in the next mileage field.
        String mileage =CommonUtils.getNumber(etUpdateCarNewMileage.getText().toString());
        if(mileage.isEmpty()){
            etUpdateCarNextMileage.setText(numerical_value+"");

        }else{
            // Example: a current mileage of 12000 with the 5000 button gives a next service
            // mileage of 17000.
            int value = Integer.parseInt(mileage)+numerical_value;
            etUpdateCarNextMileage.setText(value+"");
        }
    }
    /**
     * 添加下次保养时间
     */
    private void setNewMaintainDate(int numerical_value){
        // An empty next service date is filled by DateUtils.setTime with the given count; an
        // existing date is shifted by DateUtils.setTimeString with the same count.
        String date =tvUpdateCarNextMaintainDate.getText().toString();
        if(date.isEmpty()){
            tvUpdateCarNextMaintainDate.setText(DateUtils.setTime(numerical_value));

        }else{
            date = DateUtils.setTimeString(date,numerical_value);
            tvUpdateCarNextMaintainDate.setText(date);
        }
    }
    // 选择时间
    private void setTime(final TextView textView) {
        // Only year, month and day columns are shown, and the chosen date is written as yyyy-MM-dd
        // into the field passed in.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    //获取车身颜色
    private void setCarColorData() {
        // Fetches the colour list once at start; the list is cleared first and stays empty when
        // the response is null or empty.
        mCarColorBeanObserver = new BaseObserver<List<OperateCarColorBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarColorBean> orderCarColorBeans) {
                goodsUnitList.clear();
                if (orderCarColorBeans == null || orderCarColorBeans.isEmpty()) {
                    return;
                }
                for (OperateCarColorBean unit : orderCarColorBeans) {
                    goodsUnitList.add(unit.getColour());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarColor()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarColorBeanObserver);
    }

    //选择车身颜色
    private void setCarColor() {

        // 获取布局文件
        bgAlpha(0.5f);
        // Dims the window and builds a bottom popup of colour tags, half the screen high.
        final View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvPopupTitle = view.findViewById(R.id.tv_popup_title);
        tvPopupTitle.setText("选择车身颜色");
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> mAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_popup_tag_operate_goods_unit,
                                null);
                tv.setText(s);
                return tv;
            }
        };
        // The tag matching the current colour text is preselected, so reopening the popup shows
        // the previous choice.
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (StringUtils.isEquals(tvUpdateCarColor.getText().toString(), goodsUnitList.get(i))) {
                mAdapter.setSelectedList(i);
            }
        }
        tagFlowLayout.setAdapter(mAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selecting a tag sets the colour text; clearing the selection empties it; either
                // way the popup closes.
                if (selectPosSet.size() > 0) {
                    tvUpdateCarColor.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvUpdateCarColor.setText("");
                }
                // mPopupWindow is assigned below in this method, before the popup is shown, so it
                // is set by the time any tag can be tapped.
                mPopupWindow.dismiss();
            }
        });
        // 创建  PopupWindow 对象，指定宽度和高度
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        // PopupWindow 背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获取焦点
        mPopupWindow.setFocusable(true);
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 在屏幕底部显示
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 消失时恢复背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup in any way restores full window alpha, undoing the dimming
                // done at the start of setCarColor.
                bgAlpha(1f);
            }
        });
    }

    // 设置添加屏幕的背景透明度
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window and keeps FLAG_DIM_BEHIND set while
        // doing so.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
    }


    //接收车型数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventCarInfoBean eventBean) {
        // Applies a model chosen on the brand screen; it runs on the main thread because of
        // ThreadMode.MAIN, so the views can be set directly.
        tvUpdateCarModel.setText(eventBean.getContent());
        mGuidingPrice = eventBean.getGuidePrice();
        // The car type suggestion runs right after mGuidingPrice is set from the message, before
        // the remaining fields are copied.
        showCarTypeDialog();
        // 车型参数
        manufactor = eventBean.getManufactor();
        brand = eventBean.getCarBrand();
        series = eventBean.getCarSeries();
        saleName = eventBean.getSaleName();
        productionYear = eventBean.getProductionYear();
        discontinuationYear = eventBean.getDiscontinuationYear();
        model = eventBean.getCarModel();
        // 车标
        brandLogo = eventBean.getBrandLogo();
        nLevelID = eventBean.getLevelID();
        etUpdateCarGuidingPrice.setText(mGuidingPrice);

        etUpdateCarModelYear.setText(eventBean.getModelYear());
        etUpdateCarDisplacement.setText(eventBean.getDisplacement());
        // The transmission buttons follow the received type; only 自动 checks automatic.
        CarAutomaticType = eventBean.getTransmissionType();
        if (CarAutomaticType.equals("自动")) {
            rbUpdateCarAutomatic.setChecked(true);
            rbUpdateCarManual.setChecked(false);
        } else {
            rbUpdateCarAutomatic.setChecked(false);
            rbUpdateCarManual.setChecked(true);
        }
        etUpdateCarCylinders.setText(eventBean.getCylinderNum());
        tvUpdateCarDriveType.setText(eventBean.getDrivingForm());
        etUpdateCarChassis.setText(eventBean.getChassisNum());
        etUpdateCarEngineModel.setText(eventBean.getEngineModel());
        nLevelID = eventBean.getLevelID();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code, not request code, because request code 0 is shared
        // by the plate scan and the model and insurer screens.
        switch (resultCode) {
            case 100:
                // Result code 100 sets both the insurer id sent when saving and the shown insurer
                // name.
                insurerId = data.getStringExtra("insurerId");
                tvUpdateCarInsurer.setText(data.getStringExtra("insurerName"));
                break;
            case 200:
                // Result code 200 only sets the shown model text; the other model fields keep
                // their values.
                tvUpdateCarModel.setText(data.getStringExtra("carModel"));
                break;
            case 666:
                // Within result code 666 the request code says which scan finished: 0 for plate, 1
                // for driving licence, anything else for VIN.
                if (requestCode == 0) { //车牌识别扫描
                    if (data.getStringExtra("content") != null) {
                        String number = data.getStringExtra("content");
                        String image = data.getStringExtra("image");
                        boolean importImage = data.getBooleanExtra("import", true);
                        // 这里对车牌扫描结果进行输出
                        etUpdateCarNumber.setText(number);
                    }
                } else if (requestCode == 1) { //行驶证识别结果
                    if (data.getStringExtra("content") != null) {
                        String successScore = data.getStringExtra("content");
                        // The content drops its last character and is split on commas, and each
                        // value is the text after the first colon. Example: a:P,b:T,c:N, becomes
                        // a:P,b:T,c:N, from which entry 1 gives T as the plate number and entry 2
                        // gives N as the car type.
                        successScore = successScore.substring(0, successScore.length() - 1);
                        String[] strs = successScore.split(",");
                        CardScanResultBean cardScanResultBean = new CardScanResultBean();
                        for (int i = 0; i < strs.length; i++) {
                            String strTemp = strs[i].substring(strs[i].indexOf(":") + 1);
                            Log.e("onActivityResult: ", strTemp);
                            // The fixed entries 1 to 9 are read as plate, car type, owner name,
                            // address, brand model, VIN, engine number, register date and issue
                            // date.
                            String carNumber = strs[1].substring(strs[1].indexOf(":") + 1);
                            cardScanResultBean.setCarNumber(carNumber);
                            String carType = strs[2].substring(strs[2].indexOf(":") + 1);
                            cardScanResultBean.setCarType(carType);
                            String name = strs[3].substring(strs[3].indexOf(":") + 1);
                            cardScanResultBean.setName(name);

                            String address = strs[4].substring(strs[4].indexOf(":") + 1);
                            cardScanResultBean.setAddress(address);

                            String carBrandModel = strs[5].substring(strs[5].indexOf(":") + 1);
                            cardScanResultBean.setCarBrandModel(carBrandModel);

                            String vin = strs[6].substring(strs[6].indexOf(":") + 1);
                            cardScanResultBean.setVin(vin);

                            String engineNumber = strs[7].substring(strs[7].indexOf(":") + 1);
                            cardScanResultBean.setEngineNumber(engineNumber);

                            String registerDate = strs[8].substring(strs[8].indexOf(":") + 1);
                            cardScanResultBean.setRegisterDate(registerDate);

                            String issueDate = strs[9].substring(strs[9].indexOf(":") + 1);
                            cardScanResultBean.setIssueDate(issueDate);
                        }

                        // 这里对行驶证扫描结果进行输出
                        Log.e("onActivityResult: ", successScore);
                        boolean importImage = data.getBooleanExtra("import", true);
                        String image = data.getStringExtra("image");

                        // The owner name fills both the customer name and the licence holder name;
                        // setting the VIN also runs the VIN watcher.
                        etUpdateCarName.setText(cardScanResultBean.getName()); //车主信息(车主姓名)
                        etUpdateCarPermitName.setText(cardScanResultBean.getName());//行驶证上"所有人"
                        etUpdateCarNumber.setText(cardScanResultBean.getCarNumber()); //车牌号
                        etUpdateCarVIN.setText(cardScanResultBean.getVin());//车架号VIN
                        tvUpdateCarModel.setText(cardScanResultBean.getCarBrandModel());//车型
                        tvUpdateCarRegisterDate.setText(cardScanResultBean.getRegisterDate());//初次上牌日期

                    }
                } else { //VIN码识别
                    if (data.getStringExtra("content") != null) {
                        String vin = data.getStringExtra("content");
                        String image = data.getStringExtra("image");
                        boolean importImage = data.getBooleanExtra("import", true);

                        // Stores the scanned VIN before setting the text; the watcher then stores
                        // the trimmed text again and starts the lookup when it has 17 characters.
                        this.vin = vin;
                        etUpdateCarVIN.setText(vin);
                    }
                }
                break;
            // Photos picked from the album arrive under ImagePicker's result code; an empty
            // selection is ignored.
            case ImagePicker.RESULT_CODE_ITEMS://从相册选择返回
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if(images.size()==0){
                        return;
                    }
                    loadImages(images);
                }
                break;
        }
    }
    /**
     * 上传图片
     */
    private void loadImages(ArrayList<ImageItem> images){
        // Collects the local paths of the picked images and hands them to UploadImageUtils in one
        // call.
        List<String> list=new ArrayList<>();
        for(int i=0;i<images.size();i++){
            list.add(images.get(i).path);
        }
        UploadImageUtils uploadImageUtils=new UploadImageUtils(this);
        uploadImageUtils.uploadImages(list, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> imgPaths) {
                // The entries the uploader reports are appended after the existing photos, and the
                // grid is refreshed from carfiles.
                carfiles.addAll(imgPaths);
                carimageAdapter.update(carfiles);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Each observer field is checked for null since a request is created only when its path
        // ran, for example the adviser list only after a tap.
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
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }
        if (mVINMoreCarModelObserver != null) {
            mVINMoreCarModelObserver.destroy();
        }
        if (mOperateUpdateCarObserver != null) {
            mOperateUpdateCarObserver.destroy();
        }
        if (mOperateCustomerDetailsObserver != null) {
            mOperateCustomerDetailsObserver.destroy();
        }
        if (mCarColorBeanObserver != null) {
            mCarColorBeanObserver.destroy();
        }
        // Unregisters here rather than in onPause so that onGetMessage keeps receiving while the
        // brand screen is in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
