/*
 * Connects each view field of OperateCarInfoActivity to its view by resource id and later releases
 * them. The constructors look up every id under a root view, cast the view to the field's type and
 * assign it straight into the activity's fields, which is why those fields cannot be private.
 * unbind reverses this by setting each field to null. It may be called only once per binding
 * object.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Implements Unbinder so the caller can later release the views this object assigned.
 */
public class OperateCarInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private OperateCarInfoActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     * onCreate does this by calling setContentView before binding.
     */
    @UiThread
    public OperateCarInfoActivity_ViewBinding(OperateCarInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the given root for the id and casts the view to the expected class. A
     * missing view or a wrong type fails at once, with an error that names the field from the
     * quoted string, instead of leaving a null field to fail later.
     */
    @UiThread
    public OperateCarInfoActivity_ViewBinding(OperateCarInfoActivity target, View source) {
        this.target = target;

        // A new bound view needs a matching line here and a matching null assignment in unbind.
        // Otherwise the field stays null, or keeps its view after unbinding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
        target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
        target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        target.tvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'tvBuyDate'", TextView.class);
        target.tvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
        target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
        target.tvAnnualmoney = Utils.findRequiredViewAsType(source, R.id.tv_annualmoney, "field 'tvAnnualmoney'", TextView.class);
        target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'tvDisplacement'", TextView.class);
        target.tvTransmissionType = Utils.findRequiredViewAsType(source, R.id.tv_transmission_type, "field 'tvTransmissionType'", TextView.class);
        target.tvCylinderNum = Utils.findRequiredViewAsType(source, R.id.tv_cylinder_num, "field 'tvCylinderNum'", TextView.class);
        target.tvUpdateCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_update_car_driveType, "field 'tvUpdateCarDriveType'", TextView.class);
        target.etUpdateCarChassis = Utils.findRequiredViewAsType(source, R.id.et_update_car_chassis, "field 'etUpdateCarChassis'", TextView.class);
        target.etUpdateCarEngineModel = Utils.findRequiredViewAsType(source, R.id.et_update_car_engine_model, "field 'etUpdateCarEngineModel'", TextView.class);
        target.etUpdateCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_engine_number, "field 'etUpdateCarEngineNumber'", TextView.class);
        target.etUpdateCarNewMileage = Utils.findRequiredViewAsType(source, R.id.et_update_car_new_mileage, "field 'etUpdateCarNewMileage'", TextView.class);
        target.etUpdateCarNextMileage = Utils.findRequiredViewAsType(source, R.id.et_update_car_next_mileage, "field 'etUpdateCarNextMileage'", TextView.class);
        target.tvUpdateCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_next_maintain_date, "field 'tvUpdateCarNextMaintainDate'", TextView.class);
        target.etUpdateCarRepairName = Utils.findRequiredViewAsType(source, R.id.et_update_car_repair_name, "field 'etUpdateCarRepairName'", TextView.class);
        target.etUpdateCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.et_update_car_repair_phone, "field 'etUpdateCarRepairPhone'", TextView.class);
        target.etUpdateCarRemark = Utils.findRequiredViewAsType(source, R.id.et_update_car_remark, "field 'etUpdateCarRemark'", TextView.class);
        // The order here does not have to follow the order of the field declarations, because each
        // assignment is independent of the others.
        target.carimgsView = Utils.findRequiredViewAsType(source, R.id.view_carimgs, "field 'carimgsView'", MyGridView.class);
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
        target.imgUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.img_update_car_insurance_inspection_show, "field 'imgUpdateCarInsuranceInspectionShow'", ImageView.class);
        target.layoutUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layout_update_car_insurance_inspection_show, "field 'layoutUpdateCarInsuranceInspectionShow'", LinearLayout.class);
        target.tvUpdateCarInsurer = Utils.findRequiredViewAsType(source, R.id.tv_update_car_insurer, "field 'tvUpdateCarInsurer'", TextView.class);
        target.tvUpdateCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_trial_date, "field 'tvUpdateCarTrialDate'", TextView.class);
        target.tvUpdateCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_next_insurance_date, "field 'tvUpdateCarNextInsuranceDate'", TextView.class);
        target.etUpdateCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_compulsory_insurance_number, "field 'etUpdateCarCompulsoryInsuranceNumber'", TextView.class);
        target.tvUpdateCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_compulsory_insurance_date, "field 'tvUpdateCarCompulsoryInsuranceDate'", TextView.class);
        target.etUpdateCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_commercial_insurance_number, "field 'etUpdateCarCommercialInsuranceNumber'", TextView.class);
        target.tvUpdateCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_commercial_insurance_date, "field 'tvUpdateCarCommercialInsuranceDate'", TextView.class);
        target.layoutUpdateCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layout_update_car_insurance_inspection, "field 'layoutUpdateCarInsuranceInspection'", LinearLayout.class);
        // The last lookup. Each of the 39 annotated fields in the activity is assigned exactly
        // once in this constructor.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    /**
     * Releases the views so the activity no longer holds them after teardown.
     */
    @Override
    public void unbind() {
        OperateCarInfoActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then uses the local copy to clear the
        // activity's fields.
        this.target = null;

        // Each of the 39 fields assigned in the constructor is set back to null here. Activity
        // code that runs after unbind would see null views.
        target.titleBar = null;
        target.tvPlateNumber = null;
        target.tvVin = null;
        target.tvModel = null;
        target.tvCarType = null;
        target.tvAddCustomerShiftShow = null;
        target.imgAddCustomerShiftShow = null;
        target.layoutAddCustomerShiftShow = null;
        target.tvColor = null;
        target.tvBuyDate = null;
        target.tvDrivingLicense = null;
        target.tvGuidePrice = null;
        target.tvAnnualmoney = null;
        target.tvDisplacement = null;
        target.tvTransmissionType = null;
        target.tvCylinderNum = null;
        target.tvUpdateCarDriveType = null;
        target.etUpdateCarChassis = null;
        target.etUpdateCarEngineModel = null;
        target.etUpdateCarEngineNumber = null;
        target.etUpdateCarNewMileage = null;
        target.etUpdateCarNextMileage = null;
        target.tvUpdateCarNextMaintainDate = null;
        target.etUpdateCarRepairName = null;
        target.etUpdateCarRepairPhone = null;
        target.etUpdateCarRemark = null;
        target.carimgsView = null;
        target.layoutMore = null;
        target.imgUpdateCarInsuranceInspectionShow = null;
        target.layoutUpdateCarInsuranceInspectionShow = null;
        target.tvUpdateCarInsurer = null;
        target.tvUpdateCarTrialDate = null;
        target.tvUpdateCarNextInsuranceDate = null;
        target.etUpdateCarCompulsoryInsuranceNumber = null;
        target.tvUpdateCarCompulsoryInsuranceDate = null;
        target.etUpdateCarCommercialInsuranceNumber = null;
        target.tvUpdateCarCommercialInsuranceDate = null;
        target.layoutUpdateCarInsuranceInspection = null;
        // The last field cleared. The lists here and in the constructor must stay matched field
        // for field.
        target.scrollView = null;
    }
}
