/*
 * Fills the activity's view fields from its layout and clears them again, treating every field in
 * the same way. Construction runs one required, type-checked lookup per field and stops at the
 * first id that is absent or belongs to a widget of another class. `unbind` reverses this once, by
 * nulling the binding's reference to the activity and then every bound field. The two lists must
 * stay in step: each field assigned in the constructor is nulled in `unbind`, so a field added to
 * one belongs in the other.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Implements ButterKnife's `Unbinder`, whose single `unbind` method is the only way this class
 * lets the activity release its views.
 */
public class OperateUpdateCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and is null after `unbind`; that null is how a second `unbind`
   * call is detected.
   */
  private OperateUpdateCarActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity's window before this binding is created.
   */
  public OperateUpdateCarActivity_ViewBinding(OperateUpdateCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below finds the view with the given id under `source`, casts it to the given class
   * and writes it into the activity field. The quoted string names that field in the exception
   * thrown when the id is missing or the view has another class. Lookups run in order, so a
   * failure leaves earlier fields assigned and later ones untouched, and the constructor throws
   * without returning a binding.
   */
  public OperateUpdateCarActivity_ViewBinding(OperateUpdateCarActivity target, View source) {
    this.target = target;

    // The title bar and several fields below use custom view classes from the app's own views
    // package, so the layout must declare that class or a subclass of it for the cast to succeed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddCarScanCard = Utils.findRequiredViewAsType(source, R.id.tv_add_car_scan_card, "field 'tvAddCarScanCard'", TextView.class);
    target.layoutUpdateCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_update_car_number, "field 'layoutUpdateCarNumber'", LinearLayout.class);
    target.layoutUpdateCarVin = Utils.findRequiredViewAsType(source, R.id.layout_update_car_vin, "field 'layoutUpdateCarVin'", LinearLayout.class);
    target.etUpdateCarPhone = Utils.findRequiredViewAsType(source, R.id.et_update_car_phone, "field 'etUpdateCarPhone'", EditText.class);
    target.etUpdateCarName = Utils.findRequiredViewAsType(source, R.id.et_update_car_name, "field 'etUpdateCarName'", EditText.class);
    // Text, image and layout lookups that share a name stem are separate views: binding one binds
    // none of the others, and each can fail on its own.
    target.tvUpdateCarAdviser = Utils.findRequiredViewAsType(source, R.id.tv_update_car_adviser, "field 'tvUpdateCarAdviser'", TextView.class);
    target.tvUpdateCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_update_car_customer_shift_show, "field 'tvUpdateCarCustomerShiftShow'", TextView.class);
    target.imgUpdateCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_update_car_customer_shift_show, "field 'imgUpdateCarCustomerShiftShow'", ImageView.class);
    target.layoutUpdateCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_update_car_customer_shift_show, "field 'layoutUpdateCarCustomerShiftShow'", LinearLayout.class);
    target.layoutUpdateCarCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_update_car_customer_show, "field 'layoutUpdateCarCustomerShow'", LinearLayout.class);
    target.etUpdateCarCredit = Utils.findRequiredViewAsType(source, R.id.et_update_car_credit, "field 'etUpdateCarCredit'", EditText.class);
    target.tvUpdateCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_end_date, "field 'tvUpdateCarEndDate'", TextView.class);
    target.tvUpdateCarCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_update_car_customer_rank, "field 'tvUpdateCarCustomerRank'", TextView.class);
    target.tvUpdateCarCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_update_car_customer_source, "field 'tvUpdateCarCustomerSource'", TextView.class);
    // The group and both of its radio buttons are bound as three independent fields, each found by
    // its own id under `source` rather than through the group.
    target.rgUpdateCarCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_update_car_customer_type, "field 'rgUpdateCarCustomerType'", RadioGroup.class);
    target.rbUpdateCarPersonal = Utils.findRequiredViewAsType(source, R.id.rb_update_car_personal, "field 'rbUpdateCarPersonal'", RadioButton.class);
    target.rbUpdateCarCompany = Utils.findRequiredViewAsType(source, R.id.rb_update_car_company, "field 'rbUpdateCarCompany'", RadioButton.class);
    target.layoutUpdateCarCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_update_car_company_name, "field 'layoutUpdateCarCompanyName'", LinearLayout.class);
    target.tvUpdateCarCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_update_car_company_name, "field 'tvUpdateCarCompanyName'", TextView.class);
    target.tvUpdateCarBirthday = Utils.findRequiredViewAsType(source, R.id.tv_update_car_birthday, "field 'tvUpdateCarBirthday'", TextView.class);
    target.etUpdateCarCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_update_car_customer_remark, "field 'etUpdateCarCustomerRemark'", EditText.class);
    target.etUpdateCarNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_number, "field 'etUpdateCarNumber'", EditText.class);
    // Resource ids are matched by their exact generated names, including the mixed case here and
    // in `tv_update_car_driveType` below; renaming the id in the layout requires changing the `R`
    // reference here too.
    target.etUpdateCarVIN = Utils.findRequiredViewAsType(source, R.id.et_update_car_VIN, "field 'etUpdateCarVIN'", EditText.class);
    target.tvUpdateCarModel = Utils.findRequiredViewAsType(source, R.id.tv_update_car_model, "field 'tvUpdateCarModel'", TextView.class);
    target.tvUpdateCarType = Utils.findRequiredViewAsType(source, R.id.tv_update_car_type, "field 'tvUpdateCarType'", TextView.class);
    target.tvUpdateCarShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_update_car_shift_show, "field 'tvUpdateCarShiftShow'", TextView.class);
    target.imgUpdateCarShiftShow = Utils.findRequiredViewAsType(source, R.id.img_update_car_shift_show, "field 'imgUpdateCarShiftShow'", ImageView.class);
    target.layoutUpdateCarShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_update_car_shift_show, "field 'layoutUpdateCarShiftShow'", LinearLayout.class);
    target.layoutUpdateCarShow = Utils.findRequiredViewAsType(source, R.id.layout_update_car_show, "field 'layoutUpdateCarShow'", LinearLayout.class);
    target.tvUpdateCarColor = Utils.findRequiredViewAsType(source, R.id.tv_update_car_color, "field 'tvUpdateCarColor'", TextView.class);
    target.tvUpdateCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_register_date, "field 'tvUpdateCarRegisterDate'", TextView.class);
    target.etUpdateCarPermitName = Utils.findRequiredViewAsType(source, R.id.et_update_car_permit_name, "field 'etUpdateCarPermitName'", EditText.class);
    target.etUpdateCarGuidingPrice = Utils.findRequiredViewAsType(source, R.id.et_update_car_guiding_price, "field 'etUpdateCarGuidingPrice'", EditText.class);
    target.rgUpdateCarTransmissionType = Utils.findRequiredViewAsType(source, R.id.rg_update_car_transmission_type, "field 'rgUpdateCarTransmissionType'", RadioGroup.class);
    target.rbUpdateCarManual = Utils.findRequiredViewAsType(source, R.id.rb_update_car_manual, "field 'rbUpdateCarManual'", RadioButton.class);
    target.rbUpdateCarAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_update_car_automatic, "field 'rbUpdateCarAutomatic'", RadioButton.class);
    target.etUpdateCarModelYear = Utils.findRequiredViewAsType(source, R.id.et_update_car_model_year, "field 'etUpdateCarModelYear'", EditText.class);
    target.etUpdateCarDisplacement = Utils.findRequiredViewAsType(source, R.id.et_update_car_displacement, "field 'etUpdateCarDisplacement'", EditText.class);
    target.etUpdateCarCylinders = Utils.findRequiredViewAsType(source, R.id.et_update_car_cylinders, "field 'etUpdateCarCylinders'", EditText.class);
    target.tvUpdateCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_update_car_driveType, "field 'tvUpdateCarDriveType'", TextView.class);
    target.etUpdateCarChassis = Utils.findRequiredViewAsType(source, R.id.et_update_car_chassis, "field 'etUpdateCarChassis'", EditText.class);
    target.etUpdateCarEngineModel = Utils.findRequiredViewAsType(source, R.id.et_update_car_engine_model, "field 'etUpdateCarEngineModel'", EditText.class);
    target.etUpdateCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_engine_number, "field 'etUpdateCarEngineNumber'", EditText.class);
    // Lookups of `EditText` fields only guarantee the class; nothing here reads or checks their
    // text, which stays whatever the layout and the activity put there.
    target.etUpdateCarNewMileage = Utils.findRequiredViewAsType(source, R.id.et_update_car_new_mileage, "field 'etUpdateCarNewMileage'", EditText.class);
    target.etUpdateCarNextMileage = Utils.findRequiredViewAsType(source, R.id.et_update_car_next_mileage, "field 'etUpdateCarNextMileage'", EditText.class);
    target.tvUpdateCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_next_maintain_date, "field 'tvUpdateCarNextMaintainDate'", TextView.class);
    target.etUpdateCarRepairName = Utils.findRequiredViewAsType(source, R.id.et_update_car_repair_name, "field 'etUpdateCarRepairName'", EditText.class);
    target.etUpdateCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.et_update_car_repair_phone, "field 'etUpdateCarRepairPhone'", EditText.class);
    target.etUpdateCarRemark = Utils.findRequiredViewAsType(source, R.id.et_update_car_remark, "field 'etUpdateCarRemark'", EditText.class);
    // Here the field name and the id differ: the `R` reference selects the view, while the quoted
    // string only carries the field name into error messages.
    target.carimgsView = Utils.findRequiredViewAsType(source, R.id.view_carimgs, "field 'carimgsView'", MyGridView.class);
    target.layoutUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layout_update_car_insurance_inspection_show, "field 'layoutUpdateCarInsuranceInspectionShow'", LinearLayout.class);
    target.imgUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.img_update_car_insurance_inspection_show, "field 'imgUpdateCarInsuranceInspectionShow'", ImageView.class);
    target.layoutUpdateCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layout_update_car_insurance_inspection, "field 'layoutUpdateCarInsuranceInspection'", LinearLayout.class);
    target.tvUpdateCarInsurer = Utils.findRequiredViewAsType(source, R.id.tv_update_car_insurer, "field 'tvUpdateCarInsurer'", TextView.class);
    target.tvUpdateCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_trial_date, "field 'tvUpdateCarTrialDate'", TextView.class);
    target.tvUpdateCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_next_insurance_date, "field 'tvUpdateCarNextInsuranceDate'", TextView.class);
    target.etUpdateCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_compulsory_insurance_number, "field 'etUpdateCarCompulsoryInsuranceNumber'", EditText.class);
    target.tvUpdateCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_compulsory_insurance_date, "field 'tvUpdateCarCompulsoryInsuranceDate'", TextView.class);
    target.etUpdateCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_update_car_commercial_insurance_number, "field 'etUpdateCarCommercialInsuranceNumber'", EditText.class);
    target.tvUpdateCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_update_car_commercial_insurance_date, "field 'tvUpdateCarCommercialInsuranceDate'", TextView.class);
    // Container classes must match as well: the views with these ids have to be declared as
    // `LinearLayout`, `RelativeLayout` or `NestedScrollView` as listed, or as subclasses of them.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutIsClick = Utils.findRequiredViewAsType(source, R.id.layout_isClick, "field 'layoutIsClick'", RelativeLayout.class);
    // `NestedScrollView` comes from the v4 support library, as does `ViewPager` in the sibling
    // binding, so the layout must use the support class rather than a framework scroll view for
    // the cast to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layoutShowCustomer = Utils.findRequiredViewAsType(source, R.id.layout_show_customer, "field 'layoutShowCustomer'", LinearLayout.class);
    // These five fields share the `BorderTextView` class and are each looked up separately, so
    // removing any one of them from the layout breaks construction of the whole binding.
    target.tvAdd5000 = Utils.findRequiredViewAsType(source, R.id.tv_add_5000, "field 'tvAdd5000'", BorderTextView.class);
    target.tvAdd7000 = Utils.findRequiredViewAsType(source, R.id.tv_add_7000, "field 'tvAdd7000'", BorderTextView.class);
    target.tvAdd10000 = Utils.findRequiredViewAsType(source, R.id.tv_add_10000, "field 'tvAdd10000'", BorderTextView.class);
    target.tvAdd3Month = Utils.findRequiredViewAsType(source, R.id.tv_add_3_month, "field 'tvAdd3Month'", BorderTextView.class);
    target.tvAdd6Month = Utils.findRequiredViewAsType(source, R.id.tv_add_6_month, "field 'tvAdd6Month'", BorderTextView.class);
    // The eight `ImageView` lookups from here to the end each share a name suffix with a date text
    // field bound above, but nothing in this class links them; any relation between each
    // `ImageView` and its date field is up to the activity.
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.imgClearContentNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_maintain_date, "field 'imgClearContentNextMaintainDate'", ImageView.class);
    target.imgClearContentRegisterDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_register_date, "field 'imgClearContentRegisterDate'", ImageView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    target.imgClearContentTrialDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_trial_date, "field 'imgClearContentTrialDate'", ImageView.class);
    target.imgClearContentNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_insurance_date, "field 'imgClearContentNextInsuranceDate'", ImageView.class);
    target.imgClearContentCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_compulsory_insurance_date, "field 'imgClearContentCompulsoryInsuranceDate'", ImageView.class);
    target.imgClearContentCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_commercial_insurance_date, "field 'imgClearContentCommercialInsuranceDate'", ImageView.class);
  }

  /**
   * Must be called exactly once; a second call throws `IllegalStateException` because the first
   * call set `target` to null.
   */
  @Override
  public void unbind() {
    // Copies the reference to a local first, since `this.target` is cleared before the fields are
    // reset through that local.
    OperateUpdateCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference makes the binding drop its hold on the activity, and it is what the
    // null check above tests on a repeat call.
    this.target = null;

    // Nulling every field releases the activity's references to the view tree; activity code that
    // reads these fields after `unbind` gets null, so it must not touch them once unbinding has
    // happened.
    target.titleBar = null;
    target.tvAddCarScanCard = null;
    target.layoutUpdateCarNumber = null;
    target.layoutUpdateCarVin = null;
    target.etUpdateCarPhone = null;
    target.etUpdateCarName = null;
    target.tvUpdateCarAdviser = null;
    target.tvUpdateCarCustomerShiftShow = null;
    target.imgUpdateCarCustomerShiftShow = null;
    target.layoutUpdateCarCustomerShiftShow = null;
    target.layoutUpdateCarCustomerShow = null;
    target.etUpdateCarCredit = null;
    target.tvUpdateCarEndDate = null;
    target.tvUpdateCarCustomerRank = null;
    target.tvUpdateCarCustomerSource = null;
    target.rgUpdateCarCustomerType = null;
    target.rbUpdateCarPersonal = null;
    target.rbUpdateCarCompany = null;
    target.layoutUpdateCarCompanyName = null;
    target.tvUpdateCarCompanyName = null;
    target.tvUpdateCarBirthday = null;
    target.etUpdateCarCustomerRemark = null;
    target.etUpdateCarNumber = null;
    target.etUpdateCarVIN = null;
    target.tvUpdateCarModel = null;
    target.tvUpdateCarType = null;
    target.tvUpdateCarShiftShow = null;
    target.imgUpdateCarShiftShow = null;
    target.layoutUpdateCarShiftShow = null;
    target.layoutUpdateCarShow = null;
    target.tvUpdateCarColor = null;
    target.tvUpdateCarRegisterDate = null;
    target.etUpdateCarPermitName = null;
    target.etUpdateCarGuidingPrice = null;
    target.rgUpdateCarTransmissionType = null;
    target.rbUpdateCarManual = null;
    target.rbUpdateCarAutomatic = null;
    target.etUpdateCarModelYear = null;
    target.etUpdateCarDisplacement = null;
    target.etUpdateCarCylinders = null;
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
    // The order here mirrors the constructor, which makes a field missing from one list easy to
    // spot; the order itself has no effect, since each statement only stores null.
    target.carimgsView = null;
    target.layoutUpdateCarInsuranceInspectionShow = null;
    target.imgUpdateCarInsuranceInspectionShow = null;
    target.layoutUpdateCarInsuranceInspection = null;
    target.tvUpdateCarInsurer = null;
    target.tvUpdateCarTrialDate = null;
    target.tvUpdateCarNextInsuranceDate = null;
    target.etUpdateCarCompulsoryInsuranceNumber = null;
    target.tvUpdateCarCompulsoryInsuranceDate = null;
    target.etUpdateCarCommercialInsuranceNumber = null;
    target.tvUpdateCarCommercialInsuranceDate = null;
    target.layoutBottom = null;
    target.layoutIsClick = null;
    target.scrollView = null;
    target.layoutShowCustomer = null;
    target.tvAdd5000 = null;
    target.tvAdd7000 = null;
    target.tvAdd10000 = null;
    target.tvAdd3Month = null;
    target.tvAdd6Month = null;
    target.imgClearContentEndDate = null;
    target.imgClearContentNextMaintainDate = null;
    target.imgClearContentRegisterDate = null;
    target.imgClearContentBirthday = null;
    target.imgClearContentTrialDate = null;
    target.imgClearContentNextInsuranceDate = null;
    target.imgClearContentCompulsoryInsuranceDate = null;
    // This is the last field in both lists; a new binding added at the end of the constructor
    // needs its matching null assignment after this line.
    target.imgClearContentCommercialInsuranceDate = null;
  }
}
