/*
 * Builds and saves an insurance bill for one customer's car, in two sections: a compulsory section
 * with two fixed rows and a commercial section whose rows come from a chooser screen. A passed
 * sheetId puts the screen in edit mode, and the presenter's bill detail reply, delivered to
 * loadData, fills in the car, people, dates, insurer and rows. Without it, car data comes from a
 * passed bean or from a car detail request, and the compulsory rows start blank. Edits or removals
 * in either row list rerun loadTotal, which keeps the shared BigDecimal totals and the shown
 * receivable amount current. Saving runs checkData, then any photo uploads, then saveData, which
 * sends an add or an update request.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectInsurerActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.operate.InsuranceBillDetailObject;
import com.evsavel.partshelper.bean.operate.InsuranceBillObject;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.evsavel.partshelper.qwj.adapter.operate.InsuranceCommercialItemAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.InsuranceCompulsoryItemAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.ui.operate.deposit_slip.OperateChooseInsuranceActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VinInputDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view through ILoadView, so every server reply arrives in loadData or
 * loadFail keyed by a tag string. It is also the TakePhoto result listener, so captured or picked
 * images arrive in takeSuccess. As the InvokeListener it receives the library's permission checks
 * in invoke.
 */
public class OperateInsuranceAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements TakePhoto.TakeResultListener,
        InvokeListener, ILoadView {

    /**
     * Created lazily by getTakePhoto. onCreate, onSaveInstanceState and onActivityResult all reach
     * it through that getter, so one proxied instance sees each lifecycle step.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending call that invoke saw in the WAIT state, so onRequestPermissionsResult can
     * hand it back to PermissionManager once the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Set by the grid click handlers just before the source popup opens; takeSuccess reads it to
     * decide which image list receives the new file.
     */
    private boolean isChooseCompusoryImg;
    /**
     * Holds the compulsory photos: File objects added by takeSuccess, or entries from
     * CommonUtils.stringToList when an existing bill is loaded. The grid adapter, the delete
     * callback and checkData all work on whatever list this field currently points to.
     */
    private List<Object> compulsoryImgs = new ArrayList<>();
    private List<Object> commercialImgs = new ArrayList<>();
    /**
     * Only written when a capture or pick starts; the camera path writes its photo to this file.
     */
    private Uri imageUri;
    private PartsMallGridViewImageMax6Adapter compulsoryImageAdapter;
    private PartsMallGridViewImageMax6Adapter commercialImageAdapter;
    private CompressConfig compressConfig;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_wechat1)
    ImageView wechat1Img;
    @BindView(R.id.img_wechat2)
    ImageView wechat2Img;
    @BindView(R.id.layout_repair_order_car_info)
    LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_repair_order_number)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_car_details_carModel)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_repair_order_name)
    TextView tvRepairOrderName;
    @BindView(R.id.tv_repair_order_phone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.vin_edt)
    EditText vinEdt;
    @BindView(R.id.txt_insurance_company)
    TextView insuranceCompanyTxt;
    @BindView(R.id.txt_contact_name)
    TextView constactNameTxt;
    @BindView(R.id.txt_contact_tel)
    TextView constactTelTxt;
    @BindView(R.id.txt_insurance_sales)
    TextView insuranceSalesTxt;
    @BindView(R.id.txt_insurance_createt)
    TextView insuranceCreatetTxt;
    @BindView(R.id.txt_insurance_effectivet)
    TextView insuranceEffectivetTxt;
    @BindView(R.id.txt_insurance_duet)
    TextView insuranceDuetTxt;
    @BindView(R.id.check_compulsory)
    CheckBox compulsoryCheckView;
    @BindView(R.id.layout_compulsory)
    LinearLayout compulsoryLayout;
    @BindView(R.id.list_compusory)
    RecyclerView compulsoryList;
    @BindView(R.id.img_compusory)
    MyGridView compusoryImgList;
    @BindView(R.id.check_commercial)
    CheckBox commercialCheckView;
    @BindView(R.id.layout_commercial)
    LinearLayout commercialLayout;
    @BindView(R.id.list_commercial)
    RecyclerView commercialList;
    @BindView(R.id.img_commercial)
    MyGridView commercialImgList;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.txt_order_amount)
    TextView orderAmountTxt;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    @BindView(R.id.layout)
    NestedScrollView layout;
    @BindView(R.id.beinsurance_code_edt)
    EditText beinsuranceCodeEdt;
    @BindView(R.id.txt_beinsurance_type)
    TextView beinsuranceTypeTxt;
    @BindView(R.id.insurance_remark_edt)
    EditText insuranceRemarkEdt;
    @BindView(R.id.insurance_sn_edt)
    EditText insuranceSnEdt;
    @BindView(R.id.commercial_insurance_sn_edt)
    EditText commercialInsuranceSnEdt;
    @BindView(R.id.insurance_name_edt)
    EditText insuranceNameEdt;
    @BindView(R.id.insurance_phone_edt)
    EditText insurancePhoneEdt;
    @BindView(R.id.insurance_type_txt)
    TextView insuranceTypeTxt;
    @BindView(R.id.insurance_code_edt)
    EditText insuranceCodeEdt;
    @BindView(R.id.beinsurance_name_edt)
    EditText beinsuranceNameEdt;
    @BindView(R.id.beinsurance_phone_edt)
    EditText beinsurancePhoneEdt;

    /**
     * Insurer that saveData sends. It is set from the chooser result (resultCode 100) or rebuilt
     * from the loaded bill in loadBascInfo.
     */
    private OperateInsurerBean insureObject;
    private InsuranceCompulsoryItemAdapter compulsoryItemAdapter = new InsuranceCompulsoryItemAdapter();
    private InsuranceCommercialItemAdapter commercialItemAdapter = new InsuranceCommercialItemAdapter();
    /**
     * These four totals are recomputed from scratch by loadTotal on each call and read later by
     * setBottomDetails and saveData, so they only reflect the latest loadTotal run.
     */
    private BigDecimal amountMoneyTotal;
    private BigDecimal businessMoneyTotal;
    private BigDecimal businessDiscount;
    private BigDecimal totalDiscountMoney;
    /**
     * Labels for the photo source popup. Position 0 starts the camera and position 1 the gallery
     * in showPopupWindow, so the order of the two adds in initImageAdapter matters.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Filled once in initData and shared by both ID type wheels, for the insured person and for
     * the insured party.
     */
    private List<String> certificateList = new ArrayList<>();
    /**
     * Non-empty only when editing. It decides whether insuranceData requests bill details and
     * whether saveData calls insuranceUpdate instead of insuranceAdd.
     */
    private String sheetId;
    private String carId;
    private String customerId;
    /**
     * Source of the car and customer fields shown in the header and sent by saveData. It comes
     * from the "bean" extra, from loadCarData after a detail reply, or from the bill detail reply.
     */
    private OperateRepairOrderCarListBean carListBean;
    /**
     * ID of the chosen salesperson, taken from the sales list reply or from the loaded bill.
     * saveData sends it under the "salesName" key.
     */
    private String salesId;
    /**
     * Index of the last chosen salesperson, passed back to the wheel so the next opening starts on
     * it.
     */
    private int salesPos = 0;
    private MyBottomPopup myBottomPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so anything the base class does with
        // views during its own onCreate already sees this layout. The photo helper then restores
        // any state saved across a camera round trip.
        setContentView(R.layout.activity_operate_insurance_add_order);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is optional, and an absent key leaves its field null. Note that the car ID
        // arrives under "id", not "carId".
        if (extras.containsKey("customerId")) {
            customerId = extras.getString("customerId");
        }
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("id")) {
            carId = extras.getString("id");
        }
        if (extras.containsKey("bean")) {
            carListBean = (OperateRepairOrderCarListBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        // The order matters: initList places the title bar before data arrives, and insuranceData
        // runs before initImageAdapter. So the no-sheet path of initInsuranceData must not touch
        // the image adapters, and it does not.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        initList();
        initScrollView();
        initDate();
        insuranceData();
        initImageAdapter();
        // Seven fixed ID document type labels for the two ID type wheels.
        String certificateTypes[] = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < certificateTypes.length; i++) {
            certificateList.add(certificateTypes[i]);
        }
    }

    private void insuranceData() {
        // Edit mode sends only the bill detail request; the car and rows are filled when its
        // "data" reply reaches loadData. New mode either requests car details (reply tag "detail")
        // or shows the passed bean at once, then checks profile completeness and starts the
        // compulsory list with its two blank rows.
        if (!StringUtils.isEmpty(sheetId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", sheetId);
            mvpPresenter.insuranceBillDetail(map, true);
        } else {
            if (carListBean == null) {
                carCustomerDetailsData();
            } else {
                setCarData();
            }
            customerCartsPerfectState();
            initInsuranceData(null);
        }
    }

    private void initList() {
        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is made transparent and fitsSystemWindows is turned off, so the title bar
        // is pushed down by the status bar height to avoid drawing under it.
        titleBarParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarParams);
        compulsoryList.setLayoutManager(new LinearLayoutManager(this));
        compulsoryList.setAdapter(compulsoryItemAdapter);
        commercialList.setLayoutManager(new LinearLayoutManager(this));
        commercialList.setAdapter(commercialItemAdapter);
    }

    private void initDate() {
        String curDate = DateUtils.currentTime();
        // Defaults: the insured and effective dates show today, and the due date is the same
        // calendar day one year later, formatted yyyy-MM-dd to match what the date pickers and
        // loadBascInfo produce.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 1); // 一年后
        insuranceCreatetTxt.setText(curDate);
        insuranceEffectivetTxt.setText(curDate);
        insuranceDuetTxt.setText(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
    }

    private void initImageAdapter() {
        list.add("拍照");
        list.add("从相册选择");
        // Each adapter is built on its own image list, and the delete callbacks and takeSuccess
        // later hand a list back through update to redraw the grid.
        compulsoryImageAdapter = new PartsMallGridViewImageMax6Adapter(this, compulsoryImgs, 10);
        compusoryImgList.setAdapter(compulsoryImageAdapter);
        commercialImageAdapter = new PartsMallGridViewImageMax6Adapter(this, commercialImgs, 10);
        commercialImgList.setAdapter(commercialImageAdapter);
    }

    private void initInsuranceData(InsuranceBillDetailObject object) {
        // The two default compulsory rows have empty IDs and fixed labels. setBottomDetails and
        // saveData read index 0 as the first row and index 1 as the second, so this order must
        // stay.
        List<InsuranceCompulsoryObject> list = new ArrayList<>();
        list.add(new InsuranceCompulsoryObject("", "交强险"));
        list.add(new InsuranceCompulsoryObject("", "代收车船税"));
        // With no loaded bill only the default rows are set. The commercial list keeps whatever it
        // holds, which is empty on first load.
        if (object == null) {
            compulsoryItemAdapter.setNewData(list);
        } else {
            if (object.isInsurance()) {
                compulsoryCheckView.setChecked(true);
                ArrayList<InsuranceCompulsoryObject> lists = object.getInsuranceDetails();
                for (InsuranceCompulsoryObject item : lists) {
                    // The server's discount number is copied into the discount field, since
                    // checkData requires getDiscount to be non-empty on every row before saving.
                    item.setDiscount(item.getDiscountNumber());
                }
                compulsoryItemAdapter.setNewData(lists);
                insuranceSnEdt.setText(object.getBillSheet().getInsuranceCode());
                // The field is replaced with a new list. The grid click and delete handlers read
                // the field at click time, so they follow the new list once update has been called
                // with it.
                compulsoryImgs = CommonUtils.stringToList(object.getInsuranceImg());
                compulsoryImageAdapter.update(compulsoryImgs);
            } else {
                compulsoryCheckView.setChecked(false);
                compulsoryItemAdapter.setNewData(list);
            }
            if (object.isBusiness()) {
                commercialCheckView.setChecked(true);
                ArrayList<InsuranceCompulsoryObject> lists = object.getBusinessDetails();
                for (InsuranceCompulsoryObject item : lists) {
                    // Commercial rows take their insurance type ID as their ID, because the
                    // chooser merge in onActivityResult (resultCode 8) matches rows by getId and
                    // would otherwise add duplicates of loaded rows.
                    item.setId(item.getInsuranceTypeID());
                    item.setDiscount(item.getDiscountNumber());
                }
                commercialItemAdapter.setNewData(lists);
                commercialInsuranceSnEdt.setText(object.getBillSheet().getBusinessCode());
                commercialImgs = CommonUtils.stringToList(object.getBusinessImg());
                commercialImageAdapter.update(commercialImgs);
            } else {
                commercialCheckView.setChecked(false);
            }
        }
        // Runs after both lists are set, so the amount bar and the stored totals match the rows
        // just shown.
        loadTotal();
    }

    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        // Both IDs go through getNullOrString, so a missing customerId or carId is sent in that
        // method's form rather than as a raw null; the reply comes back under the "state" tag.
        map.put("customerId", StringUtils.getNullOrString(customerId));
        map.put("carId", StringUtils.getNullOrString(carId));
        mvpPresenter.customerCartsPerfectState(map);
    }

    private void carCustomerDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.getNullOrString(carId));
        mvpPresenter.carCustomerDetailsData(map);
    }

    private void setCarData() {
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // The logo is cropped to a 35dp square, and the default car icon covers loading, failure
        // and a null logo URL.
        Glide.with(this).load(carListBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
        tvRepairOrderNumber.setText(carListBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carListBean.getCarModel()) ? "暂无" : carListBean.getCarModel());
        tvRepairOrderName.setText(carListBean.getCustomerName());
        tvRepairOrderPhone.setText(carListBean.getMobilePhone());
        vinEdt.setText(carListBean.getVIN());
        // Each icon is shown only when its setting is on. Each shows a grey variant when the car's
        // getWxMiniV2OpenID value is empty and the coloured one otherwise.
        if (ShareUtils.getWeixinDisabled()) {
            wechat1Img.setVisibility(View.VISIBLE);
            wechat1Img.setImageResource(StringUtils.isEmpty(carListBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(StringUtils.isEmpty(carListBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
        // Without the B008 operate permission the phone is masked. An 11-digit number such as
        // 13912345678 shows as 139****5678; any other length is shown as is, or as the placeholder
        // when empty. saveData later detects the asterisk and sends the real number.
        if (!CheckPermission.getOperatePermission("B008")) {
            String b = carListBean.getMobilePhone().trim();
            if (b.length() == 11) {
                tvRepairOrderPhone.setText(!StringUtils.isEmpty(b) ? b.substring(0, 3) + "****" + b.substring(7) : "暂无");
            } else {
                tvRepairOrderPhone.setText(StringUtils.isEmpty(b) ? "暂无" : b);
            }
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wechat1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Guarded by the double-click check so repeated taps do not start a second bind
                // flow for the same customer.
                new WechatBindUtils(context).wechatCode(customerId, wechat1Img);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new WechatBindUtils(context).wechatCodeV2(customerId, wechat2Img);
            }
        });

        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opening the car detail screen needs the B001 operate permission; without it the
                // user only gets a toast.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(OperateInsuranceAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", carId);
                startActivity(intent);
            }
        });
        vinEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateInsuranceAddOrderActivity.this);
                // The VIN field opens a dialog seeded with the current trimmed text instead of the
                // keyboard. The dialog's result replaces the field text.
                new VinInputDialog(context, vinEdt.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String vin) {
                        vinEdt.setText(vin);
                    }
                });
            }
        });
        compulsoryCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener also fires when onClick toggles the box or initInsuranceData
                // checks it, so visibility always follows the checked state. The rows stay in the
                // adapter when the section is hidden.
                compulsoryLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        compulsoryItemAdapter.setOnItemChangeListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object object) {
                // Any amount or discount edit in a compulsory row recomputes every total, so the
                // bottom bar never shows a partial sum.
                loadTotal();
            }
        });
        commercialCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                commercialLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        commercialItemAdapter.setOnItemChangeListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                // Item clicks in the commercial list arrive after the adapter has changed its
                // rows. When the last row is gone the empty view is shown, and the totals are
                // recomputed either way.
                if (commercialItemAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
                loadTotal();
            }

            @Override
            public void onItemChanged(int position, Object object) {
                loadTotal();
            }
        });
        imgListener();
    }

    private void loadTotal() {
        // Totals are rebuilt from both adapters on each call, whatever the check boxes say. Empty
        // strings count as zero. receivableTotal sums the rows' real money and is kept only in
        // orderAmountTxt, while the other four totals stay in fields for the popup and saveData.
        BigDecimal receivableTotal = new BigDecimal(0); // 应收总计
        amountMoneyTotal = new BigDecimal(0); // 合计总金额
        businessMoneyTotal = new BigDecimal(0); // 商业险总价
        businessDiscount = new BigDecimal(0); //商业险总折扣价
        totalDiscountMoney = new BigDecimal(0); //总折扣价
        ArrayList<InsuranceCompulsoryObject> list1 = (ArrayList<InsuranceCompulsoryObject>) compulsoryItemAdapter.getData();
        if (list1.size() > 0) {
            for (InsuranceCompulsoryObject object : list1) {
                // Rounding to two places HALF_UP happens after each addition rather than once at
                // the end. Two rows of 0.005 give 0.01 after the first add and 0.02 after the
                // second (0.015 rounded), not 0.01.
                receivableTotal = receivableTotal.add(new BigDecimal(StringUtils.isEmpty(object.getRealMoney()) ? "0" : object.getRealMoney())).setScale(2, BigDecimal.ROUND_HALF_UP);
                amountMoneyTotal = amountMoneyTotal.add(new BigDecimal(StringUtils.isEmpty(object.getAmountMoney()) ? "0" : object.getAmountMoney())).setScale(2, BigDecimal.ROUND_HALF_UP);
                totalDiscountMoney = totalDiscountMoney.add(new BigDecimal(StringUtils.isEmpty(object.getDiscountPrice()) ? "0" : object.getDiscountPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        ArrayList<InsuranceCompulsoryObject> list2 = (ArrayList<InsuranceCompulsoryObject>) commercialItemAdapter.getData();
        if (list2.size() > 0) {
            for (InsuranceCompulsoryObject object : list2) {
                receivableTotal = receivableTotal.add(new BigDecimal(StringUtils.isEmpty(object.getRealMoney()) ? "0" : object.getRealMoney())).setScale(2, BigDecimal.ROUND_HALF_UP);
                businessMoneyTotal = businessMoneyTotal.add(new BigDecimal(StringUtils.isEmpty(object.getAmountMoney()) ? "0" : object.getAmountMoney())).setScale(2, BigDecimal.ROUND_HALF_UP);
                businessDiscount = businessDiscount.add(new BigDecimal(StringUtils.isEmpty(object.getDiscountPrice()) ? "0" : object.getDiscountPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            // Commercial sums are folded into the overall totals. With compulsory amounts 950 and
            // 300 and commercial amounts 2000 and 500, amountMoneyTotal becomes 1250.00 + 2500.00
            // = 3750.00.
            amountMoneyTotal = amountMoneyTotal.add(businessMoneyTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
            totalDiscountMoney = totalDiscountMoney.add(businessDiscount).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // This text is the only place the receivable total is kept; setBottomDetails and saveData
        // both read it back from here.
        orderAmountTxt.setText(receivableTotal + "");
    }


    private void imgListener() {
        // A position equal to the image count is the cell after the last image and starts adding a
        // photo. Any lower position opens the preview dialog for that image.
        compusoryImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == compulsoryImgs.size()) {
                    isChooseCompusoryImg = true;
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateInsuranceAddOrderActivity.this, compulsoryImgs.get(i)).show();
                }
            }
        });
        // The adapter reports the index to delete; the same index is removed from the backing
        // list, which is then handed back so the grid redraws.
        compulsoryImageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int pos) {
                compulsoryImgs.remove(pos);
                compulsoryImageAdapter.update(compulsoryImgs);
            }
        });
        commercialImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == commercialImgs.size()) {
                    isChooseCompusoryImg = false;
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateInsuranceAddOrderActivity.this, commercialImgs.get(i)).show();
                }
                KeyboardUtils.hideSoftInput(OperateInsuranceAddOrderActivity.this);
            }
        });
        commercialImageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int pos) {
                commercialImgs.remove(pos);
                commercialImageAdapter.update(commercialImgs);
            }
        });
    }

    @OnClick({R.id.layout_commercial_check,
            R.id.layout_compulsory_check, R.id.layout_order_left, R.id.layout_order_right,
            R.id.layout_order_vin_scan, R.id.txt_beinsurance_info, R.id.txt_beinsurance_type,
            R.id.txt_insurance_info, R.id.txt_insurance_type, R.id.txt_insurance_company,
            R.id.txt_insurance_sales, R.id.txt_choose_insurance})
    public void onClick(View view) {
        // One Bundle is created per click but is used only by the two branches that open another
        // screen for a result.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_commercial_check:
                commercialCheckView.setChecked(!commercialCheckView.isChecked());
                break;
            case R.id.layout_compulsory_check:
                compulsoryCheckView.setChecked(!compulsoryCheckView.isChecked());
                break;
            case R.id.txt_choose_insurance:
                // The current commercial rows go to the chooser so it can show what is already
                // selected. Its reply comes back in onActivityResult with resultCode 8.
                bundle.putSerializable("data", (ArrayList) commercialItemAdapter.getData());
                readyGoForResult(OperateChooseInsuranceActivity.class, bundle, 0);
                break;
            case R.id.layout_order_left:
                setBottomPopup();
                break;
            case R.id.layout_order_right:
                checkData();
                break;
            case R.id.layout_order_vin_scan:
                // The VIN scanner starts only once the camera permission helper calls back. It
                // uses request code 2, and onActivityResult reads the scanned text when resultCode
                // is 666.
                new PermissionsMangerUtils(OperateInsuranceAddOrderActivity.this, "camera",
                        () -> {
                            Intent scanIntent = new Intent(OperateInsuranceAddOrderActivity.this, SmartvisionCameraActivity.class);
                            scanIntent.putExtra("type", "operate");
                            startActivityForResult(scanIntent, 2);
                        });
                break;
            case R.id.txt_insurance_info:
                // Copies the car owner's name, phone and ID details into the insured person
                // fields. This needs carListBean to be loaded already.
                insuranceNameEdt.setText(carListBean.getCustomerName());
                insurancePhoneEdt.setText(carListBean.getMobilePhone());
                insuranceTypeTxt.setText(carListBean.getIdType());
                insuranceCodeEdt.setText(carListBean.getIdCode());
                break;
            case R.id.txt_insurance_type:
                // The wheel writes the chosen ID type straight into the target text view, so no
                // callback is needed here.
                new BottomWheelView(this, "证件类型", insuranceTypeTxt, certificateList);
                break;
            case R.id.txt_beinsurance_info:
                beinsuranceNameEdt.setText(carListBean.getCustomerName());
                beinsurancePhoneEdt.setText(carListBean.getMobilePhone());
                beinsuranceTypeTxt.setText(carListBean.getIdType());
                beinsuranceCodeEdt.setText(carListBean.getIdCode());
                break;
            case R.id.txt_beinsurance_type:
                new BottomWheelView(this, "证件类型", beinsuranceTypeTxt, certificateList);
                break;
            case R.id.txt_insurance_company:
                bundle.putString("type", "insurance");
                // Insurer selection uses request code 0, like the insurance chooser. The two
                // replies are told apart by resultCode (100 here, 8 for the chooser).
                readyGoForResult(OperateSelectInsurerActivity.class, bundle, 0);
                break;
            case R.id.txt_insurance_sales:
                // The list is not cached: each tap requests salespeople again, and the reply opens
                // the wheel through the "salesList" case in loadData.
                mvpPresenter.insuranceSalesList();
                break;
            default:
                break;
        }
    }

    private void setBottomPopup() {
        // The arrow turns to point the other way and the window is dimmed to half alpha while the
        // breakdown is open. poponDismissListener undoes both when the popup closes.
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        //加载弹出框的布局
        View contentView = View.inflate(this, R.layout.popup_operate_insurance_order, null);
        //创建PopupWindow对象
        PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//要为popupWindow设置一个背景才有效；
        popupWindow.setFocusable(true);//可以获取焦点；
        popupWindow.setAnimationStyle(com.evsavel.partshelper.R.style.PopupAnimation);  //设置动画
        setBottomDetails(contentView);
        // Measuring with unspecified specs (0, 0) gives the popup's natural size before it is
        // shown, which the position below needs.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        int[] location = new int[2];
        layoutOrderLeft.getLocationOnScreen(location);
        //显示在左侧布局的上方，并与其水平居中
        popupWindow.showAtLocation(layoutOrderLeft, Gravity.NO_GRAVITY, location[0] + layoutOrderLeft.getWidth() / 2 - width / 2, location[1] - height);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    private void setBottomDetails(View view) {
        // Reads compulsory rows 0 and 1 directly, so it relies on the two rows created in
        // initInsuranceData. The totals shown come from the last loadTotal run, and the final line
        // copies the receivable text of the bottom bar.
        ArrayList<InsuranceCompulsoryObject> list1 = (ArrayList<InsuranceCompulsoryObject>) compulsoryItemAdapter.getData();
        LinearLayout layoutReceivableTotal = view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layoutReceivableTotalShow = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tvReceivableTotal = view.findViewById(R.id.tv_popup_receivable_total);
        tvReceivableTotal.setText(amountMoneyTotal + "");
        ImageView imgReceivableTotal = view.findViewById(R.id.img_popup_receivable_total);
        TextView tvProjectTotalPrice = view.findViewById(R.id.tv_popup_project_total);
        tvProjectTotalPrice.setText("¥ " + StringUtils.getNullOrStringNum(list1.get(0).getAmountMoney()));
        TextView tvGoodsTotalPrice = view.findViewById(R.id.tv_popup_goods_total);
        tvGoodsTotalPrice.setText("¥ " + StringUtils.getNullOrStringNum(list1.get(1).getAmountMoney()));
        TextView tvSurchargeTotalPrice = view.findViewById(R.id.tv_popup_surcharge_total);
        tvSurchargeTotalPrice.setText("¥ " + businessMoneyTotal);

        LinearLayout layoutDiscountTotal = view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layoutDiscountTotalShow = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tvDiscountTotal = view.findViewById(R.id.tv_popup_discount_total);
        tvDiscountTotal.setText(totalDiscountMoney + "");
        ImageView imgDiscountTotal = view.findViewById(R.id.img_popup_discount_total);
        TextView tvProjectDiscountTotal = view.findViewById(R.id.tv_popup_project_discount_total);
        tvProjectDiscountTotal.setText("¥ " + StringUtils.getNullOrStringNum(list1.get(0).getDiscountPrice()));
        TextView tvGoodsDiscountTotal = view.findViewById(R.id.tv_popup_goods_discount_total);
        tvGoodsDiscountTotal.setText("¥ " + StringUtils.getNullOrStringNum(list1.get(1).getDiscountPrice()));
        TextView tvVipDiscountTotal = view.findViewById(R.id.tv_popup_vip_discount_total);
        tvVipDiscountTotal.setText("¥ " + businessDiscount);

        TextView tvDeductTotal = view.findViewById(R.id.tv_popup_deduct_total);
        tvDeductTotal.setText("¥ " + orderAmountTxt.getText().toString());

        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each header toggles its detail block. The arrow is at 0 degrees while the block
                // is open and at 180 while it is folded.
                if (layoutReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    layoutReceivableTotalShow.setVisibility(View.GONE);
                    imgReceivableTotal.setRotation(180);
                } else {
                    layoutReceivableTotalShow.setVisibility(View.VISIBLE);
                    imgReceivableTotal.setRotation(0);
                }
            }
        });
        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    layoutDiscountTotalShow.setVisibility(View.GONE);
                    imgDiscountTotal.setRotation(180);
                } else {
                    layoutDiscountTotalShow.setVisibility(View.VISIBLE);
                    imgDiscountTotal.setRotation(0);
                }
            }
        });
    }

    /**
     * Restores the order arrow and full window alpha whenever the popup closes, including by a tap
     * outside.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            imgOrderImage.setRotation(0);
            bgAlpha(1.0f); //0.0-1.0
        }
    }

    //设置添加屏幕的背景透明度
    private void bgAlpha(float f) {
        // Changes the alpha of the whole activity window, which dims everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    private void checkData() {
        // Checks run in a fixed order and stop at the first failure with a toast: insurer,
        // salesperson, the three dates, then each checked section. Only the shown text is tested,
        // not insureObject or salesId.
        if (StringUtils.isEmpty(insuranceCompanyTxt.getText().toString())) {
            ToastUtils.showShort("请选择保险公司");
            return;
        }
        if (StringUtils.isEmpty(insuranceSalesTxt.getText().toString())) {
            ToastUtils.showShort("请选择销售人员");
            return;
        }
        if (StringUtils.isEmpty(insuranceCreatetTxt.getText().toString())) {
            ToastUtils.showShort("请选择投保日期");
            return;
        }
        if (StringUtils.isEmpty(insuranceEffectivetTxt.getText().toString())) {
            ToastUtils.showShort("请选择保险生效日");
            return;
        }
        if (StringUtils.isEmpty(insuranceDuetTxt.getText().toString())) {
            ToastUtils.showShort("请选择保险到期日");
            return;
        }
        boolean isCom = true; // 交强险
        // An unchecked section skips its checks entirely, so its rows may stay blank. A checked
        // compulsory section needs a policy number and discount, amount and discount price on
        // every row.
        if (compulsoryCheckView.isChecked()) {
            if (StringUtils.isEmpty(insuranceSnEdt.getText().toString())) {
                ToastUtils.showShort("请输入交强险保单号");
                return;
            }
            ArrayList<InsuranceCompulsoryObject> list1 = (ArrayList<InsuranceCompulsoryObject>) compulsoryItemAdapter.getData();
            for (InsuranceCompulsoryObject item : list1) {
                if (StringUtils.isEmpty(item.getDiscount()) || StringUtils.isEmpty(item.getAmountMoney())
                        || StringUtils.isEmpty(item.getDiscountPrice())) {
                    isCom = false;
                    break;
                }
            }
        }
        if (!isCom) {
            ToastUtils.showShort("请输入交强险相关金额");
            return;
        }
        boolean isBus = true; // 商业险
        // A checked commercial section needs a policy number, at least one row, and the compulsory
        // fields plus coverage on every row.
        if (commercialCheckView.isChecked()) {
            if (StringUtils.isEmpty(commercialInsuranceSnEdt.getText().toString())) {
                ToastUtils.showShort("请输入商业险保单号");
                return;
            }
            ArrayList<InsuranceCompulsoryObject> list2 = (ArrayList<InsuranceCompulsoryObject>) commercialItemAdapter.getData();
            if (list2.size() == 0) {
                ToastUtils.showShort("请选择商业险险种");
                return;
            }
            for (InsuranceCompulsoryObject item : list2) {
                if (StringUtils.isEmpty(item.getDiscount()) || StringUtils.isEmpty(item.getAmountMoney())
                        || StringUtils.isEmpty(item.getDiscountPrice())
                        || StringUtils.isEmpty(item.getCoverage())) {
                    isBus = false;
                    break;
                }
            }
        }
        if (!isBus) {
            ToastUtils.showShort("请输入商业险相关金额");
            return;
        }
        // Uploads are chained so saveData runs once with both results. Compulsory photos upload
        // first, and commercial photos upload inside its callback. A section that is unchecked or
        // has no photos passes an empty list, so exactly one of the four paths reaches saveData.
        if (compulsoryCheckView.isChecked() && compulsoryImgs.size() > 0) {
            new UploadImageUtils(this).uploadImages(compulsoryImgs, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> fileImages1) {
                    if (commercialCheckView.isChecked() && commercialImgs.size() > 0) {
                        new UploadImageUtils(OperateInsuranceAddOrderActivity.this).uploadImages(commercialImgs, new IUpdateImageInterface() {
                            @Override
                            public void onUpdateFinish(List<?> fileImages2) {
                                saveData(fileImages1, fileImages2);
                            }
                        });
                    } else {
                        saveData(fileImages1, new ArrayList<>());
                    }
                }
            });
        } else if ((commercialCheckView.isChecked() && commercialImgs.size() > 0)) {
            new UploadImageUtils(OperateInsuranceAddOrderActivity.this).uploadImages(commercialImgs, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> fileImages2) {
                    saveData(new ArrayList<>(), fileImages2);
                }
            });
        } else {
            saveData(new ArrayList<>(), new ArrayList<>());
        }
    }

    private void saveData(List<?> compusoryImages, List<?> commercialImages) {
        Map<String, Object> map = new HashMap<>();
        // billDate is the moment of saving, while insuredDate, effectiveDate and dueDate come from
        // the three date fields.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardID", StringUtils.getNullOrString(carListBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(carListBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(carListBean.getCustomerName()));
        map.put("plateNumber", StringUtils.getNullOrString(carListBean.getPlateNumber()));
        map.put("carModel", StringUtils.getNullOrString(carListBean.getCarModel()));
        // A phone containing an asterisk is the masked display form from the server, so the real
        // number is sent instead.
        map.put("mobilePhone", StringUtils.getNullOrString(carListBean.getMobilePhone().contains("*") ? carListBean.getMobilePhoneReal() : carListBean.getMobilePhone()));
        map.put("nLevelID", StringUtils.getNullOrString(carListBean.getNLevelID()));
        map.put("carID", carId);
        // The VIN is sent under both "vin" and "vIN", and only when the trimmed field is
        // non-empty. An empty field leaves both keys out of the request.
        if (!StringUtils.isEmpty(vinEdt.getText().toString().trim())) {
            map.put("vin", vinEdt.getText().toString().trim());
            map.put("vIN", vinEdt.getText().toString().trim());
        }
        // insureObject must be set by then, either from the insurer chooser or from loadBascInfo
        // in edit mode.
        map.put("insuranceCompanyName", insureObject.getName());
        map.put("insuranceCompanyID", insureObject.getId());
        map.put("insuranceCompanyContactor", StringUtils.isEmpty(insureObject.getContactor()) ? "" : insureObject.getContactor());
        map.put("insuranceCompanyContactorPhone", StringUtils.isEmpty(insureObject.getContactorPhone()) ? "" : insureObject.getContactorPhone());
        map.put("salesName", salesId);
        map.put("insuredDate", insuranceCreatetTxt.getText().toString());
        map.put("effectiveDate", insuranceEffectivetTxt.getText().toString());
        map.put("dueDate", insuranceDuetTxt.getText().toString());
        map.put("comment", insuranceRemarkEdt.getText().toString());
        map.put("isInsurance", compulsoryCheckView.isChecked());
        if (compulsoryCheckView.isChecked()) {
            map.put("insuranceCode", insuranceSnEdt.getText().toString());
            ArrayList<InsuranceCompulsoryObject> list1 = (ArrayList<InsuranceCompulsoryObject>) compulsoryItemAdapter.getData();
            map.put("insuranceDataList", new Gson().toJson(list1));
            map.put("insuranceImgList", new Gson().toJson(compusoryImages));
            // The compulsory totals per row are read from index 0 and index 1, matching the two
            // rows set up in initInsuranceData.
            map.put("insuranceMoneyTotal", list1.get(0).getAmountMoney() + "");
            map.put("insuranceDiscount", list1.get(0).getDiscountPrice() + "");
            map.put("carMoneyTotal", list1.get(1).getAmountMoney() + "");
            map.put("carDiscount", list1.get(1).getDiscountPrice() + "");
        }
        map.put("isBusiness", commercialCheckView.isChecked());
        if (commercialCheckView.isChecked()) {
            map.put("businessCode", commercialInsuranceSnEdt.getText().toString());
            ArrayList<InsuranceCompulsoryObject> list2 = (ArrayList<InsuranceCompulsoryObject>) commercialItemAdapter.getData();
            map.put("businessDataList", new Gson().toJson(list2));
            map.put("businessImgList", new Gson().toJson(commercialImages));
        }
        // These overall totals come from the last loadTotal run. They include rows of sections
        // whose boxes are unchecked, because loadTotal sums both adapters regardless.
        map.put("amountMoneyTotal", amountMoneyTotal + "");
        map.put("businessMoneyTotal", businessMoneyTotal + "");
        map.put("businessDiscount", businessDiscount + "");
        map.put("totalDiscountMoney", totalDiscountMoney + "");
        // The receivable total is read back from the bottom bar text, which loadTotal formats with
        // two decimals.
        map.put("realMoneyTotal", orderAmountTxt.getText().toString());
        map.put("insuredName", StringUtils.getNullOrString(insuranceNameEdt.getText().toString()));
        map.put("insuredPhone", StringUtils.getNullOrString(insurancePhoneEdt.getText().toString()));
        map.put("insuredIDType", StringUtils.getNullOrString(insuranceTypeTxt.getText().toString()));
        map.put("insuredIDCode", StringUtils.getNullOrString(insuranceCodeEdt.getText().toString()));
        map.put("beInsuredName", StringUtils.getNullOrString(beinsuranceNameEdt.getText().toString()));
        map.put("beInsuredPhone", StringUtils.getNullOrString(beinsurancePhoneEdt.getText().toString()));
        map.put("beInsuredIDType", StringUtils.getNullOrString(beinsuranceTypeTxt.getText().toString()));
        map.put("beInsuredIDCode", StringUtils.getNullOrString(beinsuranceCodeEdt.getText().toString()));
        // An empty sheetId creates a new bill; otherwise the same map plus sheetId updates the
        // existing one. Both replies end in loadData under "add" or "update".
        if (StringUtils.isEmpty(sheetId)) {
            mvpPresenter.insuranceAdd(map);
        } else {
            map.put("sheetId", sheetId);
            mvpPresenter.insuranceUpdate(map);
        }
    }

    @OnClick({R.id.txt_insurance_createt,
            R.id.txt_insurance_effectivet, R.id.txt_insurance_duet})
    public void onTimerClick(View view) {
        // The insured and due dates just take the picked day. Picking an effective date also
        // recomputes the due date, which the user can still override afterwards.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_insurance_createt: {
                TimerDialogUtil.showDateAccurateDay(this, insuranceCreatetTxt);
            }
            break;
            case R.id.txt_insurance_effectivet: {
                TimerDialogUtil.showDateAccurateDay(this, insuranceEffectivetTxt, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String phone) {
                        // The due date is the day before the same date one year later. Effective
                        // on the 1st of a month gives the last day of that month a year on, and
                        // effective on the 15th gives the 14th. Parse failures only log, and the
                        // due date keeps its old value.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(sdf.parse(insuranceEffectivetTxt.getText().toString()));
                            cal.add(Calendar.DAY_OF_MONTH, -1); // 减一天
                            cal.add(Calendar.YEAR, 1); // 加一年
                            // 闰年2月28日顺延到29日
                            if (cal.get(Calendar.YEAR) % 4 == 0 && cal.get(Calendar.MONTH) == 1 && cal.get(Calendar.DAY_OF_MONTH) == 28) {
                                cal.set(Calendar.DAY_OF_MONTH, 29);
                            }
                            insuranceDuetTxt.setText(sdf.format(cal.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            break;
            case R.id.txt_insurance_duet: {
                TimerDialogUtil.showDateAccurateDay(this, insuranceDuetTxt);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        // Each presenter reply is routed by its tag. "detail" falls through to default, which only
        // breaks, so it behaves like any other case.
        switch (tag) {
            case "state":
                CartsPerfectStateObejct model = (CartsPerfectStateObejct) object;
                // The dialog appears when either flag from the completeness reply is true. It
                // offers to open the car and customer editing flow with the current carId and
                // customerId.
                if (model.isPerfectCar() || model.isPerfectCustomer()) {
                    CommonUtils.showPointDialogUpdateCar(this, "客户车辆信息不完整请先完善信息", false, "去完善", carId, customerId);
                }
                break;
            case "data":
                InsuranceBillDetailObject result = (InsuranceBillDetailObject) object;
                // The car must be set before setCarData and loadBascInfo. carId is refreshed from
                // the bill's car before the completeness check so that request uses it.
                carListBean = result.getCar();
                setCarData();
                loadBascInfo(result.getBillSheet());
                carId = carListBean.getCarID();
                customerCartsPerfectState();
                initInsuranceData(result);
                break;
            case "salesList":
                ArrayList<OperateRepairOrderReceiverBean> lists = (ArrayList<OperateRepairOrderReceiverBean>) object;
                // An empty or missing list only toasts, and no wheel opens. Otherwise the display
                // names are built in the same order as the beans, so the wheel index maps back to
                // its bean in showSalesDialog.
                if (lists == null || lists.size() == 0) {
                    ToastUtils.showShort("销售人员为空");
                    return;
                }
                List<String> list = new ArrayList<>();
                for (OperateRepairOrderReceiverBean item : lists) {
                    list.add(item.getName());
                }
                showSalesDialog(list, lists);
                break;
            case "add":
            case "update": {
                InsuranceBillObject billObject = (InsuranceBillObject) object;
                // Add and update replies have the same shape. The title depends on the tag, and
                // the returned bill ID drives the details button.
                setSaveDialog(tag.equals("add") ? "保存成功" : "更新成功", billObject.getId());
            }
            break;
            case "detail":
                loadCarData((OperateCarDetailsBean) object);
                setCarData();
            default:
                break;
        }
    }

    private void setSaveDialog(String title, String sheetId) {
        // The dialog cannot be cancelled, so the user must choose one of the two exits after a
        // save.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage(title);
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                readyGoThenKill(OperateInsuranceOrderDetailsActivity.class, bundle);
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Finishes every activity through ActivityUtils and then starts a fresh main
                // screen, so back cannot return to this form.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateInsuranceAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    private void loadCarData(OperateCarDetailsBean result) {
        // Builds a fresh car bean from the detail reply, turning nulls into getNullOrString
        // values. The car ID comes from the detail's getId.
        carListBean = new OperateRepairOrderCarListBean();
        carListBean.setCarTypeID(StringUtils.getNullOrString(result.getCarTypeID()));
        carListBean.setLevelID(StringUtils.getNullOrString(result.getLevelID()));
        carListBean.setCustomerID(StringUtils.getNullOrString(result.getCustomerID()));
        carListBean.setBrandLogo(StringUtils.getNullOrString(result.getBrandLogo()));
        carListBean.setPlateNumber(StringUtils.getNullOrString(result.getPlateNumber()));
        carListBean.setCarModel(StringUtils.getNullOrString(result.getCarModel()));
        carListBean.setCustomerName(StringUtils.getNullOrString(result.getCustomerName()));
        carListBean.setMobilePhoneReal(StringUtils.getNullOrString(result.getMobilePhoneReal()));
        carListBean.setMobilePhone(StringUtils.getNullOrString(result.getMobilePhone()));
        carListBean.setMilage(StringUtils.getNullOrString(result.getMilage()));
        carListBean.setCustomerName(StringUtils.getNullOrString(result.getCustomerName()));
        carListBean.setVIN(StringUtils.getNullOrString(result.getVIN()));
        carListBean.setCarID(StringUtils.getNullOrString(result.getId()));
    }

    private void loadBascInfo(InsuranceBillObject object) {
        insuranceSalesTxt.setText(object.getSalesPersonName());
        // Each stored date keeps its first ten characters, the yyyy-MM-dd part of a longer
        // timestamp, so the strings must be at least that long.
        insuranceCreatetTxt.setText(object.getInsuredDate().substring(0, 10));
        insuranceEffectivetTxt.setText(object.getEffectiveDate().substring(0, 10));
        insuranceDuetTxt.setText(object.getDueDate().substring(0, 10));

        insuranceNameEdt.setText(object.getInsuredName());
        insurancePhoneEdt.setText(object.getInsuredPhone());
        insuranceTypeTxt.setText(object.getInsuredIDType());
        insuranceCodeEdt.setText(object.getInsuredIDCode());
        beinsuranceNameEdt.setText(object.getBeInsuredName());
        beinsurancePhoneEdt.setText(object.getBeInsuredPhone());
        beinsuranceTypeTxt.setText(object.getBeInsuredIDType());
        beinsuranceCodeEdt.setText(object.getBeInsuredIDCode());
        insuranceRemarkEdt.setText(object.getComment());

        // Rebuilds the insurer from the bill's fields, so an edited bill can be saved again
        // without picking the insurer a second time.
        insureObject = new OperateInsurerBean();
        insureObject.setName(object.getInsuranceCompanyName());
        insureObject.setId(object.getInsuranceCompanyID());
        insureObject.setContactor(object.getInsuranceCompanyContactor());
        insureObject.setContactorPhone(object.getInsuranceCompanyContactorPhone());
        loadInsuranceCompany();
        // Seeds the salesperson ID from the bill, so saving without reopening the wheel keeps the
        // original value.
        salesId = object.getSalesName();
    }

    private void loadInsuranceCompany() {
        // Missing contact name or phone shows the placeholder text instead of an empty label.
        insuranceCompanyTxt.setText(insureObject.getName());
        constactNameTxt.setText(new StringBuilder().append("联系人：").append(StringUtils.isEmpty(insureObject.getContactor()) ? "暂无" : insureObject.getContactor()).toString());
        constactTelTxt.setText(new StringBuilder().append("手机号：").append(StringUtils.isEmpty(insureObject.getContactorPhone()) ? "暂无" : insureObject.getContactorPhone()).toString());
    }

    private void showSalesDialog(List<String> list, ArrayList<OperateRepairOrderReceiverBean> lists) {
        // The wheel opens on salesPos. Confirming stores the chosen bean's ID and index alongside
        // the shown name.
        new BottomWheelView(this, insuranceSalesTxt, null, list, salesPos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int i) {
                insuranceSalesTxt.setText(s);
                salesId = lists.get(i).getID();
                salesPos = i;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo helper sees every result first. The switch then matches on resultCode, with
        // requestCode checked only for the VIN scan.
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 666: {
                // The scanner's text replaces the VIN only when both the request code and the
                // content extra match.
                if (requestCode == 2 && data.getStringExtra("content") != null) {
                    String result = data.getStringExtra("content");
                    vinEdt.setText(result);
                }
            }
            break;
            case 100: {
                // The insurer chooser returns the whole insurer under "item". It is stored for
                // saveData and shown in the company and contact labels.
                insureObject = (OperateInsurerBean) data.getSerializableExtra("item");
                loadInsuranceCompany();
            }
            break;
            case 8: {
                // Returned rows whose ID matches an existing row are dropped, and only new ones
                // are appended. With existing A and B and returned A and C, rst is [A] and only C
                // is added. When every returned row already exists, nothing changes. Existing rows
                // missing from the reply stay in place.
                ArrayList<InsuranceCompulsoryObject> obejcts = (ArrayList<InsuranceCompulsoryObject>) commercialItemAdapter.getData();
                ArrayList<InsuranceCompulsoryObject> list = (ArrayList<InsuranceCompulsoryObject>) data.getSerializableExtra("company");
                if (list.size() == 0) return;
                ArrayList<InsuranceCompulsoryObject> rst = new ArrayList<>();
                for (InsuranceCompulsoryObject item : obejcts) {
                    for (InsuranceCompulsoryObject item1 : list) {
                        if (item.getId().equals(item1.getId())) {
                            rst.add(item1);
                        }
                    }
                }
                if (list.size() == rst.size()) {
                    return;
                }
                list.removeAll(rst);
                if (list.size() > 0) {
                    commercialItemAdapter.addData(list);
                }
            }
            break;
            default:
                break;
        }
    }

    public void showPopupWindow() {
        // A new popup is built on each tap, and the field keeps the current one so the item
        // handler can dismiss it.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    takePhoto = getTakePhoto();
                    // Both paths compress the image to at most 500 * 1024 = 512000 bytes and 1200
                    // pixels, so takeSuccess always reads the compressed path.
                    compressConfig = new CompressConfig.Builder().setMaxSize(500 * 1024).setMaxPixel(1200).create();
                    takePhoto.onEnableCompress(compressConfig, true);
                    imageUri = getImageCropUri();
                    takePhoto.onPickFromCapture(imageUri);
                    myBottomPopup.dismissPop();
                } else if (position == 1) {
                    takePhoto = getTakePhoto();
                    compressConfig = new CompressConfig.Builder().setMaxSize(500 * 1024).setMaxPixel(1200).create();
                    takePhoto.onEnableCompress(compressConfig, true);
                    imageUri = getImageCropUri();
                    takePhoto.onPickFromGallery();
                    myBottomPopup.dismissPop();
                }
            }
        });
    }

    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, so its calls pass through
        // invoke for permission checks before they run.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("qwj", "----------3---------------");
        // Uses the compressed file produced under the settings from showPopupWindow and adds it to
        // the section chosen by isChooseCompusoryImg.
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        if (isChooseCompusoryImg) {
            compulsoryImgs.add(file);
            compulsoryImageAdapter.update(compulsoryImgs);
        } else {
            commercialImgs.add(file);
            commercialImageAdapter.update(commercialImgs);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed or cancelled pick only logs, and both image lists stay as they were.
        Log.i("qwj", "----------2---------------");
    }

    @Override
    public void takeCancel() {
        Log.i("qwj", "----------1---------------");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionManager turns the grant results into a type and resumes or drops the call
        // saved in invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is in flight, so the call is kept until
        // onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    // 保存拍照状态，用于拍照裁剪时恢复
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The helper's state is written before super, so a process recreated during capture can
        // restore it in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {     // 文件保存在SD卡的Problem目录下
        // Each photo gets a new file under the Problem folder of external storage, named by the
        // current time in milliseconds. The folder is created on first use.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }
        return Uri.fromFile(outputImage);
    }


    /**
     * Failed requests are ignored here, so the form stays as it was and the user can repeat the
     * action.
     */
    @Override
    public void loadFail(String tag, String msg) {

    }

    private void initScrollView() {
    }
}
