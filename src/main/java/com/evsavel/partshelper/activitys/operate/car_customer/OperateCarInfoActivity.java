/*
 * Shows one car's stored details in read-only form and lets the user open the edit screen for it.
 * The car id arrives as the "id" intent extra in getExtras, and each onResume sends it to the
 * car-details API. onSuccess then fills every text view and the image grid, and sets shopId and
 * mCustomerId, which the title bar's right button reads later. Two header rows open and shut extra
 * sections. Network work runs on the io scheduler and the result comes back on the main thread, so
 * the callback can touch views directly.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.LoadImgGridAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述 运营-车辆信息
 */
public class OperateCarInfoActivity extends BaseActivity {


    /**
     * Each annotated view field below is filled by ButterKnife.bind in onCreate and set back to
     * null when the bindings are cleared, so the fields can only be used between those two points.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_add_customer_shift_show)
    TextView tvAddCustomerShiftShow;
    @BindView(R.id.img_add_customer_shift_show)
    ImageView imgAddCustomerShiftShow;
    @BindView(R.id.layout_add_customer_shift_show)
    LinearLayout layoutAddCustomerShiftShow;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_buy_date)
    TextView tvBuyDate;
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.tv_guide_price)
    TextView tvGuidePrice;
    @BindView(R.id.tv_annualmoney)
    TextView tvAnnualmoney;
    @BindView(R.id.tv_displacement)
    TextView tvDisplacement;
    @BindView(R.id.tv_transmission_type)
    TextView tvTransmissionType;
    @BindView(R.id.tv_cylinder_num)
    TextView tvCylinderNum;
    @BindView(R.id.tv_update_car_driveType)
    TextView tvUpdateCarDriveType;
    @BindView(R.id.et_update_car_chassis)
    TextView etUpdateCarChassis;
    @BindView(R.id.et_update_car_engine_model)
    TextView etUpdateCarEngineModel;
    @BindView(R.id.et_update_car_engine_number)
    TextView etUpdateCarEngineNumber;
    @BindView(R.id.et_update_car_new_mileage)
    TextView etUpdateCarNewMileage;
    @BindView(R.id.et_update_car_next_mileage)
    TextView etUpdateCarNextMileage;
    @BindView(R.id.tv_update_car_next_maintain_date)
    TextView tvUpdateCarNextMaintainDate;
    @BindView(R.id.et_update_car_repair_name)
    TextView etUpdateCarRepairName;
    @BindView(R.id.et_update_car_repair_phone)
    TextView etUpdateCarRepairPhone;
    @BindView(R.id.et_update_car_remark)
    TextView etUpdateCarRemark;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.view_carimgs)
    MyGridView carimgsView;

    @BindView(R.id.img_update_car_insurance_inspection_show)
    ImageView imgUpdateCarInsuranceInspectionShow;
    @BindView(R.id.layout_update_car_insurance_inspection_show)
    LinearLayout layoutUpdateCarInsuranceInspectionShow;
    @BindView(R.id.tv_update_car_insurer)
    TextView tvUpdateCarInsurer;
    @BindView(R.id.tv_update_car_trial_date)
    TextView tvUpdateCarTrialDate;
    @BindView(R.id.tv_update_car_next_insurance_date)
    TextView tvUpdateCarNextInsuranceDate;
    @BindView(R.id.et_update_car_compulsory_insurance_number)
    TextView etUpdateCarCompulsoryInsuranceNumber;
    @BindView(R.id.tv_update_car_compulsory_insurance_date)
    TextView tvUpdateCarCompulsoryInsuranceDate;
    @BindView(R.id.et_update_car_commercial_insurance_number)
    TextView etUpdateCarCommercialInsuranceNumber;
    @BindView(R.id.tv_update_car_commercial_insurance_date)
    TextView tvUpdateCarCommercialInsuranceDate;
    @BindView(R.id.layout_update_car_insurance_inspection)
    LinearLayout layoutUpdateCarInsuranceInspection;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Holds the launching intent after getExtras. The edit button replaces it with the intent it
     * starts, so after that tap it no longer holds the original.
     */
    private Intent mIntent;
    /**
     * mCarId comes from the "id" extra. mCustomerId stays null until the first details response
     * arrives, and is then passed on to the edit screen.
     */
    private String mCarId, mCustomerId;
    /**
     * A new adapter is built on every successful load, so the grid always shows the latest image
     * list.
     */
    private LoadImgGridAdapter adapter;
    /**
     * A new observer is created for each request in carDetailsData and stored here.
     */
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Empty until the details response sets it. The edit button passes it to the role check, so a
     * tap made before data arrives is checked against the empty value.
     */
    private String shopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate. If the base class calls
        // getExtras, setListener or initData from its onCreate, the view fields are already
        // non-null.
        setContentView(R.layout.activity_operate_car_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the details every time the screen comes
        // back to the front, for example after the user returns from the edit screen.
        carDetailsData();//车辆详情
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // If the extra is absent, mCarId is null and is sent as the request's "id" value as it is.
        mCarId = mIntent.getStringExtra("id");
    }


    //车辆详情
    private void carDetailsData() {
        // The request body holds a single "id" entry with the car id.
        Map<String, Object> parms = new HashMap<>();
        parms.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(final OperateCarDetailsBean bean) {
                // These two values are stored before any view is touched. They drive the
                // edit-button check and the extras passed to the edit screen.
                shopId = bean.getShopID();
                mCustomerId = bean.getCustomerID();
                // Every field here follows the same rule: a value that StringUtils.isEmpty reports
                // as empty shows the placeholder "暂无" instead of a blank, and any other value is
                // shown unchanged.
                tvPlateNumber.setText(StringUtils.isEmpty(bean.getPlateNumber()) ? "暂无" : bean.getPlateNumber());
                tvVin.setText(StringUtils.isEmpty(bean.getVIN()) ? "暂无" : bean.getVIN());
                tvModel.setText(StringUtils.isEmpty(bean.getCarModel()) ? "暂无" : bean.getCarModel());
                tvCarType.setText(StringUtils.isEmpty(bean.getCarType()) ? "暂无" : bean.getCarType());
                tvColor.setText(StringUtils.isEmpty(bean.getColor()) ? "暂无" : bean.getColor());
                tvBuyDate.setText(StringUtils.isEmpty(bean.getBuyDate()) ? "暂无" : bean.getBuyDate());
                tvDrivingLicense.setText(StringUtils.isEmpty(bean.getDrivingLicense()) ? "暂无" : bean.getDrivingLicense());
                tvGuidePrice.setText(StringUtils.isEmpty(bean.getGuidePrice()) ? "暂无" : bean.getGuidePrice());
                tvAnnualmoney.setText(StringUtils.isEmpty(bean.getAnnualmoney()) ? "暂无" : bean.getAnnualmoney());
                tvDisplacement.setText(StringUtils.isEmpty(bean.getDisplacement()) ? "暂无" : bean.getDisplacement());
                tvTransmissionType.setText(StringUtils.isEmpty(bean.getTransmissionType()) ? "暂无" : bean.getTransmissionType());
                tvCylinderNum.setText(StringUtils.isEmpty(bean.getCylinderNum()) ? "暂无" : bean.getCylinderNum());
                tvUpdateCarDriveType.setText(StringUtils.isEmpty(bean.getDrivingForm()) ? "暂无" : bean.getDrivingForm());
                etUpdateCarChassis.setText(StringUtils.isEmpty(bean.getChassisNum()) ? "暂无" : bean.getChassisNum());
                etUpdateCarEngineModel.setText(StringUtils.isEmpty(bean.getEngineType()) ? "暂无" : bean.getEngineType());
                etUpdateCarEngineNumber.setText(StringUtils.isEmpty(bean.getEngineCode()) ? "暂无" : bean.getEngineCode());
                etUpdateCarNewMileage.setText(StringUtils.isEmpty(bean.getMilage()) ? "暂无" : bean.getMilage());
                etUpdateCarNextMileage.setText(StringUtils.isEmpty(bean.getNextCareMilage()) ? "暂无" : bean.getNextCareMilage());
                tvUpdateCarNextMaintainDate.setText(StringUtils.isEmpty(bean.getNextCareTime()) ? "暂无" : bean.getNextCareTime());
                etUpdateCarRepairName.setText(StringUtils.isEmpty(bean.getSongCarRen()) ? "暂无" : bean.getSongCarRen());
                etUpdateCarRepairPhone.setText(StringUtils.isEmpty(bean.getSongCarRenPhone()) ? "暂无" : bean.getSongCarRenPhone());
                etUpdateCarRemark.setText(StringUtils.isEmpty(bean.getComment()) ? "暂无" : bean.getComment());
                //车辆图片展示
                final ArrayList<String> list = CommonUtils.stringToList(bean.getCarImgs(), ",");
                adapter = new LoadImgGridAdapter(list);
                carimgsView.setAdapter(adapter);
                //保险验车
                tvUpdateCarInsurer.setText(StringUtils.isEmpty(bean.getInscName()) ? "暂无" : bean.getInscName());
                tvUpdateCarTrialDate.setText(StringUtils.isEmpty(bean.getNextAuditTime()) ? "暂无" : bean.getNextAuditTime());
                // Only this date is cut to its first 10 characters, for example the yyyy-MM-dd
                // part of a longer timestamp. A non-empty value shorter than 10 characters is
                // shown whole.
                tvUpdateCarNextInsuranceDate.setText(StringUtils.isEmpty(bean.getInsuranceExpireDate()) ? "暂无" : bean.getInsuranceExpireDate().substring(0, Math.min(10, bean.getInsuranceExpireDate().length())));
                etUpdateCarCompulsoryInsuranceNumber.setText(StringUtils.isEmpty(bean.getCompulsoryInsuranceCode()) ? "暂无" : bean.getCompulsoryInsuranceCode());
                tvUpdateCarCompulsoryInsuranceDate.setText(StringUtils.isEmpty(bean.getCompulsoryInsuranceTime()) ? "暂无" : bean.getCompulsoryInsuranceTime());
                etUpdateCarCommercialInsuranceNumber.setText(StringUtils.isEmpty(bean.getCommercialInsuranceCode()) ? "暂无" : bean.getCommercialInsuranceCode());
                tvUpdateCarCommercialInsuranceDate.setText(StringUtils.isEmpty(bean.getCommercialInsuranceTime()) ? "暂无" : bean.getCommercialInsuranceTime());

            }
        };

        // The request is subscribed on the io scheduler and its results are observed on the main
        // thread. Without observeOn, onSuccess would update views off the UI thread, which Android
        // does not allow.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(parms)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }


    @Override
    protected void setListener() {
        // The back arrow closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two gates must both pass. The first is the role check against the car's shop,
                // which shows its own message when it fails. The second is the operation
                // permission code; failing it shows a short "权限不足" toast.
                if (!CommonUtils.customerRoleType(OperateCarInfoActivity.this, shopId, "当前账号无权限修改当前车辆，请联系管理员")) {
                    return;
                }
                if(CheckPermission.getOperatePermission("B003")){
                    // Both the car id and the customer id are passed on, so the edit screen works
                    // on the same record.
                    mIntent = new Intent(OperateCarInfoActivity.this, OperateUpdateCarActivity.class);
                    mIntent.putExtra("id", mCarId);
                    mIntent.putExtra("customerId", mCustomerId);
                    startActivity(mIntent);
                }else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
            }
        });

        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils treats as repeats are dropped, so one quick double
                // tap does not open the section and then shut it again.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The label text itself holds the state. "收起" means the extra section is open, so
                // a tap hides it, turns the arrow 180 degrees and relabels it "查看更多". Any other
                // label opens the section.
                if (tvAddCustomerShiftShow.getText().equals("收起")) {
                    tvAddCustomerShiftShow.setText("查看更多");
                    imgAddCustomerShiftShow.setRotation(180);
                    layoutMore.setVisibility(View.GONE);
                } else {
                    tvAddCustomerShiftShow.setText("收起");
                    imgAddCustomerShiftShow.setRotation(0);
                    layoutMore.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutUpdateCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Unlike the toggle above, this one uses the section's visibility as its state. An
                // arrow rotation of 0 marks open and 180 marks closed, the same as the other
                // toggle.
                if (layoutUpdateCarInsuranceInspection.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.GONE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(180);
                } else {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.VISIBLE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(0);
                }

            }
        });
    }


    /**
     * Nothing to do here, since all loading happens in onResume through carDetailsData.
     */
    @Override
    protected void initData() {

    }


}
