/*
 * Shows a stored customer-and-car record that arrives in the "data" extra, and lets staff open
 * order screens, open the car detail screen, or rescan. A rescan starts one of three camera
 * activities, chosen by the "type" extra. Its result comes back through onActivityResult, is
 * parsed, and goes to setOldCustomerData, which queries the server by plate number or VIN. A reply
 * with a customer ID replaces the shared data field and redraws the fields through initView. A
 * reply without one forwards the scan to a result or add-car screen and finishes this one, unless
 * the add-car permission is missing; mImagePath tracks which scan image onDestroy must delete.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * getExtras, initData and setListener are hooks overridden from BaseActivity. initView
 * dereferences data without a check, so the launching screen must supply a record in the data
 * extra.
 */
public class ScanResultOldCustomerActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.tv_old_customer_car_number)
    TextView tvOldCustomerCarNumber;
    @BindView(R.id.tv_old_customer_name)
    TextView tvOldCustomerName;
    @BindView(R.id.tv_old_customer_phone)
    TextView tvOldCustomerPhone;
    @BindView(R.id.tv_old_customer_rank)
    TextView tvOldCustomerRank;
    @BindView(R.id.tv_old_customer_last_in_time)
    TextView tvOldCustomerLastInTime;
    @BindView(R.id.tv_old_customer_last_consume)
    TextView tvOldCustomerLastConsume;
    @BindView(R.id.tv_old_customer_next_insurance)
    TextView tvOldCustomerNextInsurance;
    @BindView(R.id.tv_old_customer_next_maintain)
    TextView tvOldCustomerNextMaintain;
    @BindView(R.id.tv_old_customer_annual_review)
    TextView tvOldCustomerAnnualReview;
    @BindView(R.id.layout_old_customer_add)
    LinearLayout layoutOldCustomerAdd;
    @BindView(R.id.layout_old_customer_rescan)
    LinearLayout layoutOldCustomerRescan;
    @BindView(R.id.layout_old_customer_details)
    LinearLayout layoutOldCustomerDetails;

    private Intent intent;
    /**
     * Scanner kind for a rescan: 0 is the plate camera, 1 the licence card camera and 2 the VIN
     * camera. The same number is used as the request code, so onActivityResult dispatches on it.
     * Any other value makes the rescan button do nothing, because its switch has no default
     * branch.
     */
    private int type = 0; //车牌

    /**
     * Replaced with a new observer on each call to setOldCustomerData.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Query parameters for the latest lookup; each new map holds exactly one key, vin or
     * plateNumber.
     */
    private Map<String, Object> map;

    private String mNumber = "";
    /**
     * Record shown on screen and passed to the order screens. It is set from the intent extra in
     * getExtras and replaced by the server reply whenever a rescan finds a known customer.
     */
    private OperateRepairOrderCarListBean data;

    /**
     * Image from the latest rescan. It is deleted in onDestroy unless it was handed to another
     * screen.
     */
    private String mImagePath = "";
    /**
     * Licence card fields parsed from the last card scan. They are forwarded under the data extra
     * when the card matches no customer.
     */
    private CardScanResultBean mResultBean = null;

    /**
     * Popup of order types. At most one instance is kept, because setBottomPopup dismisses the
     * previous one before building a new one.
     */
    private SupportPopupWindow mPopupWindow;

    /**
     * The layout is set and the views are bound before super.onCreate is called, so any work the
     * base class does in its onCreate already sees bound views. Keep this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_result_old_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the record from the data extra and the scanner kind from type, which defaults to 0
     * (plate) when the extra is absent.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        data = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        initView();
    }


    /**
     * Copies the record into the text views. It runs once at start through initData and again
     * after a rescan replaces data.
     */
    private void initView() {
        tvOldCustomerCarNumber.setText(data.getPlateNumber());
        tvOldCustomerName.setText(data.getCustomerName());
        tvOldCustomerPhone.setText(data.getMobilePhone());
        tvOldCustomerRank.setText(data.getLevelName());
        // Dates keep only their first ten characters, so for a timestamp written as a date
        // followed by a time, only the date part is shown. Values that StringUtils.isEmpty reports
        // as empty show as an empty string.
        tvOldCustomerLastInTime.setText(StringUtils.isEmpty(data.getLastTime()) ? "" : data.getLastTime().substring(0, 10));
        tvOldCustomerLastConsume.setText("¥ " + data.getCheckoutMoneyLast());

        // The next-maintenance line joins mileage and date. Mileage 5000 with a date gives "5000
        // km | " followed by the date; mileage 5000 without a date gives "5000 km". With no
        // mileage, the line shows only the date, or nothing.
        String date = StringUtils.isEmpty(data.getNextCareDate()) ? "" : data.getNextCareDate().substring(0, 10);
        String km = "";
        if (!StringUtils.isEmpty(date)) {
            km = StringUtils.isEmpty(data.getNextCareMilage()) ? "" : data.getNextCareMilage() + " km | ";
        } else {
            km = StringUtils.isEmpty(data.getNextCareMilage()) ? "" : data.getNextCareMilage() + " km";
        }
        tvOldCustomerNextMaintain.setText(km + date);


        // Unlike the other dates, the insurance date is cut at the shorter of ten characters and
        // its own length, so a six-character value is shown whole.
        tvOldCustomerNextInsurance.setText(StringUtils.isEmpty(data.getInsuranceExpireDate()) ? "" : data.getInsuranceExpireDate().substring(0, Math.min(10, data.getInsuranceExpireDate().length())));
        tvOldCustomerAnnualReview.setText(StringUtils.isEmpty(data.getNextAuditDate()) ? "" : data.getNextAuditDate().substring(0, 10));
    }

    /**
     * Looks up the scanned plate number or VIN on the server and routes by the reply. isImport
     * comes from the scanner's import extra and chooses between forwarding the image to a result
     * screen and opening the add-car screen. isScan gates everything except the assignment to
     * data; every caller in this class passes true.
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int resultType, String result) { //resultType：0车牌 1行驶证 2VIN
        map = new HashMap<>();
        // resultType 2 queries by vin. The values 0, 1 and any other value query by plateNumber.
        if (resultType == 2) {
            map.put("vin", result);
        } else {
            // An empty result is replaced by a fixed default value instead of being sent as empty.
            map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(result)) ? "鲁:" : result);
        }
        // observeOn below delivers this callback on the main thread, so it can update views and
        // start activities directly.
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // A non-null ID marks a known customer. The reply's fields are copied one by one
                // into the list-bean type, which the order screens receive as their bean extra.
                if (bean.getID() != null) {  //老用户
                    //构造OperateRepairOrderCarListBean
                    OperateRepairOrderCarListBean resultBean = new OperateRepairOrderCarListBean();
                    resultBean.setBrandLogo(bean.getBrandLogo());
                    resultBean.setCardCode(bean.getCardCode());
                    resultBean.setNLevelID(bean.getNLevelID());
                    resultBean.setCarID(bean.getCarId());
                    resultBean.setCardID(bean.getCardID());
                    resultBean.setCarModel(bean.getCarModel());
                    resultBean.setCarTypeID(bean.getCarTypeID());
                    resultBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    resultBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    resultBean.setCustomerID(bean.getID());
                    resultBean.setCustomerName(bean.getCustomerName());
                    resultBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    resultBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    resultBean.setVIN(bean.getVIN());
                    resultBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    resultBean.setNextCareDate(bean.getNextCareDate());
                    resultBean.setLevelID(bean.getLevelID());
                    resultBean.setLevelName(bean.getLevelName());
                    resultBean.setMobilePhone(bean.getMobilePhone());
                    resultBean.setPlateNumber(bean.getPlateNumber());
                    resultBean.setName(bean.getUserName());
                    resultBean.setLastTime(bean.getLastTime());
                    resultBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    resultBean.setNextCareMilage(bean.getNextCareMilage());
                    resultBean.setNextAuditDate(bean.getNextAuditDate());
                    resultBean.setMilage(bean.getMilage());
                    resultBean.setManagerID(bean.getManagerID());
                    resultBean.setSongCarRen(bean.getSongCarRen());
                    resultBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    resultBean.setShopID(bean.getShopID());

                    // data is replaced before the isScan check, so the popup and the details
                    // button use the new car even when the view is not redrawn. Both inner
                    // branches redraw the same way.
                    data = resultBean;
                    if (isScan) {//重新扫描到了老用户
                        if (isImport) {  //传来图片
                            data = resultBean;
                            initView();
                        } else { //没传来图片
                            data = resultBean;
                            initView();
                        }
                    }
                } else { //新用户
                    if (isScan) { //重新扫描到了新用户
                        if (isImport) {  //传来图片
                            // Each case forwards the scan text and the image path to the matching
                            // result screen. It then finishes that scanner's camera activity class
                            // and finishes this screen. The card case also passes the parsed card
                            // bean.
                            switch (resultType) {
                                case 0:
                                    intent = new Intent(ScanResultOldCustomerActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", result);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(PlateidCameraActivity.class);
                                    finish();
                                    break;
                                case 1:
                                    intent = new Intent(ScanResultOldCustomerActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", result);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(CardsCameraActivity.class);
                                    finish();
                                    break;
                                case 2:
                                    intent = new Intent(ScanResultOldCustomerActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", result);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(SmartvisionCameraActivity.class);
                                    finish();
                                    break;
                            }
                            // Clearing the path hands the image file over to the next screen, so
                            // onDestroy here skips deleting it. A resultType outside 0 to 2 also
                            // reaches this line, but no screen is started.
                            mImagePath = "";
                        } else { //没传来图片
                            // In this branch mImagePath is never cleared, so any image path
                            // received is deleted in onDestroy whether or not the add-car screen
                            // opens. Without permission B002, only a toast is shown and this
                            // screen stays open.
                            if (CheckPermission.getOperatePermission("B002")) {
                                intent = new Intent(ScanResultOldCustomerActivity.this, OperateAddCarActivity.class);
                                // The add-car screen gets the plate under carNumber, the card bean
                                // under data, or the VIN under vin, depending on resultType.
                                switch (resultType) {
                                    case 0:
                                        intent.putExtra("carNumber", result);
                                        ActivityUtils.finishActivity(PlateidCameraActivity.class);
                                        break;
                                    case 1:
                                        intent.putExtra("data", mResultBean);
                                        ActivityUtils.finishActivity(CardsCameraActivity.class);
                                        break;
                                    case 2:
                                        intent.putExtra("vin", result);
                                        ActivityUtils.finishActivity(SmartvisionCameraActivity.class);
                                        break;
                                }
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort("权限不足");
                            }
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOldCustomerObserver);
    }

    /**
     * Builds a full-screen popup offering wash, repair, sale and check orders for the current
     * record. Each option applies the double-click guard, then a null-record check, then its own
     * permission code: A029, A002, A019 or K001. After that it starts its order screen with the
     * car ID under id and the whole record under bean.
     */
    private void setBottomPopup() {
        // Dismisses any popup left from an earlier tap, so only one is showing.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer, null);
        mPopupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View viewBg = contentView.findViewById(R.id.view_popup_bg);
        LinearLayout layoutPopupWashCar = contentView.findViewById(R.id.layout_popup_wash_car);
        LinearLayout layoutPopupRepair = contentView.findViewById(R.id.layout_popup_repair);
        LinearLayout layoutPopupSale = contentView.findViewById(R.id.layout_popup_sale);
        LinearLayout layoutPopupCheck = contentView.findViewById(R.id.layout_popup_check);
        ImageView imgPopupCancel = contentView.findViewById(R.id.img_popup_cancel);

        // A background drawable is set before showing; PopupWindow needs one to react to outside
        // touches on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(contentView);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });

        // Tapping the dimmed background or the cancel icon only closes the popup.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        imgPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        layoutPopupWashCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A null record shows a dialog, then the popup is dismissed without starting any
                // screen.
                if (data == null) {
                    showTextDialog("数据异常");
                } else {
                    // When the permission is missing, the method returns before the dismiss call
                    // below, so the popup stays open after the toast. The other three options
                    // behave the same way.
                    if (!CheckPermission.getOperatePermission("A029")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(ScanResultOldCustomerActivity.this, OperateWashCarAddOrderActivity.class);
                    intent.putExtra("id", data.getCarID());
                    intent.putExtra("bean", data);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        layoutPopupRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (data == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("A002")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(ScanResultOldCustomerActivity.this, OperateRepairAddOrderActivity.class);
                    intent.putExtra("id", data.getCarID());
                    intent.putExtra("bean", data);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        layoutPopupSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (data == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("A019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(ScanResultOldCustomerActivity.this, OperateSaleAddOrderActivity.class);
                    intent.putExtra("id", data.getCarID());
                    intent.putExtra("bean", data);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        layoutPopupCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (data == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("K001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(ScanResultOldCustomerActivity.this, OperateCheckOrderAddActivity.class);
                    intent.putExtra("id", data.getCarID());
                    intent.putExtra("bean", data);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void setListener() {
        // The title bar's left button simply finishes this screen.
        titleBar.setLeftLayoutClickListener(v -> finish());

        layoutOldCustomerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The add button first checks CommonUtils.customerRoleType against the record's
                // shop ID and shows no popup when that check returns false.
                if (!CommonUtils.customerRoleType(ScanResultOldCustomerActivity.this, data.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                    return;
                }
                setBottomPopup();
            }
        });

        layoutOldCustomerRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each camera starts only inside the camera callback given to
                // PermissionsMangerUtils. Its request code equals type, so onActivityResult can
                // tell the scanners apart.
                switch (type) {
                    case 0:
                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(ScanResultOldCustomerActivity.this, PlateidCameraActivity.class);
                            startActivityForResult(intent, 0);
                        });
                        break;
                    case 1:
                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(ScanResultOldCustomerActivity.this, CardsCameraActivity.class);
                            startActivityForResult(intent, 1);
                        });
                        break;
                    case 2:
                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(ScanResultOldCustomerActivity.this, SmartvisionCameraActivity.class);
                            // Only the VIN camera receives a type extra, set to operate.
                            intent.putExtra("type", "operate");
                            startActivityForResult(intent, 2);
                        });
                        break;
                }

            }
        });

        // Opens the car details screen with only the car ID, after a null-record check and a check
        // for permission B001.
        layoutOldCustomerDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (data == null) {
                    showTextDialog("数据异常,请返回重试");
                } else {
                    if (CheckPermission.getOperatePermission("B001")) {
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateCarDetailsActivity.class);
                        intent.putExtra("id", data.getCarID());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("权限不足");
                    }
                }
            }
        });
    }

    /**
     * Inside this method, data is the returned Intent and shadows the record field of the same
     * name. Only result code 666 is handled; any other code, such as a cancelled camera, leaves
     * the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            switch (requestCode) {
                case 0: //车牌
                    // Plate and VIN text is passed on as it is. The import flag defaults to true
                    // when the scanner did not set it.
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 0, result);
                    }
                    break;
                case 1: //行驶证
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        // The card text loses its last character, then is split on commas into
                        // label:value fields. With fewer than ten fields the result is dropped: no
                        // query runs and mImagePath keeps its old value.
                        result = result.substring(0, result.length() - 1);
                        String[] strings = result.split(",");
                        if (strings.length < 10) {
                            break;
                        }
                        mResultBean = new CardScanResultBean();
                        // Field 0 is not used. Fields 1 to 9 fill, in order: plate, car type,
                        // name, address, brand model, VIN, engine number, registration date and
                        // issue date. Each value is what follows the first colon, so "k:v" gives
                        // "v". A field with no colon is kept whole, because indexOf returns -1 and
                        // -1 + 1 is 0.
                        for (int i = 0; i < strings.length; i++) {
                            Log.e("onActivityResult: ", strings[i].substring(strings[i].indexOf(":") + 1));
                            mResultBean.setCarNumber(strings[1].substring(strings[1].indexOf(":") + 1));
                            mResultBean.setCarType(strings[2].substring(strings[2].indexOf(":") + 1));
                            mResultBean.setName(strings[3].substring(strings[3].indexOf(":") + 1));
                            mResultBean.setAddress(strings[4].substring(strings[4].indexOf(":") + 1));
                            mResultBean.setCarBrandModel(strings[5].substring(strings[5].indexOf(":") + 1));
                            mResultBean.setVin(strings[6].substring(strings[6].indexOf(":") + 1));
                            mResultBean.setEngineNumber(strings[7].substring(strings[7].indexOf(":") + 1));
                            mResultBean.setRegisterDate(strings[8].substring(strings[8].indexOf(":") + 1));
                            mResultBean.setIssueDate(strings[9].substring(strings[9].indexOf(":") + 1));
                        }
                        Log.e("onActivityResult: ", result);
                        mImagePath = data.getStringExtra("image");
                        // The card is looked up by its parsed plate number. resultType 1 therefore
                        // takes the plateNumber branch in setOldCustomerData, including the
                        // default value when that field is empty.
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 1, mResultBean.getCarNumber());
                    }
                    break;
                case 2: //vin
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 2, result);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-empty path here means the image was never handed to another screen. The file is
        // deleted, and the same path is passed to CommonUtils.updateFileFromDatabase.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.delete(mImagePath);
            CommonUtils.updateFileFromDatabase(this, mImagePath);
        }
    }
}
