/*
 * Looks up the add-car screen's widgets in a view tree by resource id and stores each in a field
 * of OperateAddCarActivity, then clears those fields again on unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one, which runs the lookups in order. Each
 * lookup must find its id and match the declared class, or the constructor stops with an
 * exception. unbind nulls the same fields and can run only once per binding, because it clears the
 * saved target it checks first.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Holds the bound activity between construction and unbind; a non-null target is the only sign
 * that the bindings are still live.
 */
public class OperateAddCarActivity_ViewBinding implements Unbinder {
	/**
	 * Set once by the two-argument constructor and set back to null by unbind, which reads null as
	 * a second unbind.
	 */
	private OperateAddCarActivity target;

	/**
	 * Searches the whole window, so the activity's content view must already be inflated. If it is
	 * not, the first lookup (titleBar) finds nothing and the constructor throws before any field
	 * is set.
	 */
	public OperateAddCarActivity_ViewBinding(OperateAddCarActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * target is stored before any lookup. Each Utils.findRequiredViewAsType call returns the view
	 * cast to the given class, or throws IllegalStateException when the id is absent from source
	 * or the view has another type. The quoted description is what the message names, so errors
	 * point to the Java field rather than the id. A failure part-way leaves earlier fields set on
	 * the activity and later ones untouched.
	 */
	public OperateAddCarActivity_ViewBinding(OperateAddCarActivity target, View source) {
		this.target = target;

		// The class check is against MyTitleBar, so a layout that puts a plain view under this id
		// fails here rather than at first use.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
		target.tvAddCarScanCard = Utils.findRequiredViewAsType(source, R.id.tv_add_car_scan_card, "field 'tvAddCarScanCard'", TextView.class);

		// These two are the row containers; the edit texts for the same values are bound
		// separately further down (etAddCarNumber, etAddCarVIN).
		target.layoutAddCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_add_carNumber, "field 'layoutAddCarNumber'", LinearLayout.class);
		target.layoutAddCarVin = Utils.findRequiredViewAsType(source, R.id.layout_add_car_vin, "field 'layoutAddCarVin'", LinearLayout.class);


		target.etAddCarPhone = Utils.findRequiredViewAsType(source, R.id.et_add_car_phone, "field 'etAddCarPhone'", EditText.class);

		target.etAddCarName = Utils.findRequiredViewAsType(source, R.id.et_add_car_name, "field 'etAddCarName'", EditText.class);
		target.tvAddCarAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_car_adviser, "field 'tvAddCarAdviser'", TextView.class);
		// The label, the arrow image and the container for this section are separate fields, so
		// the activity can change each one on its own.
		target.tvAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_shift_show, "field 'tvAddCarCustomerShiftShow'", TextView.class);
		target.imgAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_customer_shift_show, "field 'imgAddCarCustomerShiftShow'", ImageView.class);
		target.layoutAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_shift_show, "field 'layoutAddCarCustomerShiftShow'", LinearLayout.class);
		// customerLayout (id layout_customer) and layoutAddCarCustomerShow are different views
		// with different ids, so one cannot stand in for the other.
		target.customerLayout = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'customerLayout'", LinearLayout.class);

		target.layoutAddCarCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_show, "field 'layoutAddCarCustomerShow'", LinearLayout.class);
		target.etAddCarCredit = Utils.findRequiredViewAsType(source, R.id.et_add_car_credit, "field 'etAddCarCredit'", EditText.class);
		target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_end_date, "field 'tvAddCarEndDate'", TextView.class);
		target.tvAddCarCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_rank, "field 'tvAddCarCustomerRank'", TextView.class);
		target.tvAddCarCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_source, "field 'tvAddCarCustomerSource'", TextView.class);
		// The group and both of its buttons are bound, so the selection can be read from the group
		// or from either button.
		target.rgAddCarCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_car_customer_type, "field 'rgAddCarCustomerType'", RadioGroup.class);
		target.rbAddCarPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_car_personal, "field 'rbAddCarPersonal'", RadioButton.class);
		target.rbAddCarCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_car_company, "field 'rbAddCarCompany'", RadioButton.class);
		// The company-name row and its text view are separate fields, so the row can be shown or
		// hidden apart from its text.
		target.layoutAddCarCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_car_company_name, "field 'layoutAddCarCompanyName'", LinearLayout.class);
		target.tvAddCarCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_car_company_name, "field 'tvAddCarCompanyName'", TextView.class);
		target.tvAddCarBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_car_birthday, "field 'tvAddCarBirthday'", TextView.class);
		target.etAddCarCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_car_customer_remark, "field 'etAddCarCustomerRemark'", EditText.class);


		// The field name and the id differ (addCustomerStoreTxt against tv_add_customer_store);
		// renaming one side does not rename the other.
		target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_store, "field 'addCustomerStoreTxt'", TextView.class);
		//客户档案上传图片
		target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.view_customerimgs, "field 'customerimgsView'", MyGridView.class);


		// Edit texts for the number and VIN inside the rows bound above. The id et_add_car_VIN is
		// upper-case, and R field names are case-sensitive.
		target.etAddCarNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_number, "field 'etAddCarNumber'", EditText.class);
		target.etAddCarVIN = Utils.findRequiredViewAsType(source, R.id.et_add_car_VIN, "field 'etAddCarVIN'", EditText.class);
		target.tvAddCarModel = Utils.findRequiredViewAsType(source, R.id.tv_add_car_model, "field 'tvAddCarModel'", TextView.class);
		target.tvAddCarType = Utils.findRequiredViewAsType(source, R.id.tv_add_car_type, "field 'tvAddCarType'", TextView.class);
		// Same three-view pattern as the customer section: label, arrow image and container,
		// followed by the container body.
		target.tvAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_shift_show, "field 'tvAddCarShiftShow'", TextView.class);
		target.imgAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_shift_show, "field 'imgAddCarShiftShow'", ImageView.class);
		target.layoutAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_shift_show, "field 'layoutAddCarShiftShow'", LinearLayout.class);
		target.layoutAddCarShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_show, "field 'layoutAddCarShow'", LinearLayout.class);
		target.tvAddCarColor = Utils.findRequiredViewAsType(source, R.id.tv_add_car_color, "field 'tvAddCarColor'", TextView.class);
		target.tvAddCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_register_date, "field 'tvAddCarRegisterDate'", TextView.class);
		target.etAddCarPermitName = Utils.findRequiredViewAsType(source, R.id.et_add_car_permit_name, "field 'etAddCarPermitName'", EditText.class);
		target.etAddCarGuidingPrice = Utils.findRequiredViewAsType(source, R.id.et_add_car_guiding_price, "field 'etAddCarGuidingPrice'", EditText.class);
		// Transmission choice as a group plus its manual and automatic buttons, bound the same way
		// as the customer-type group.
		target.rgAddCarTransmissionType = Utils.findRequiredViewAsType(source, R.id.rg_add_car_transmission_type, "field 'rgAddCarTransmissionType'", RadioGroup.class);
		target.rbAddCarManual = Utils.findRequiredViewAsType(source, R.id.rb_add_car_manual, "field 'rbAddCarManual'", RadioButton.class);
		target.rbAddCarAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_add_car_automatic, "field 'rbAddCarAutomatic'", RadioButton.class);
		target.etAddCarModelYear = Utils.findRequiredViewAsType(source, R.id.et_add_car_model_year, "field 'etAddCarModelYear'", EditText.class);
		target.etAddCarDisplacement = Utils.findRequiredViewAsType(source, R.id.et_add_car_displacement, "field 'etAddCarDisplacement'", EditText.class);
		target.etAddCarCylinders = Utils.findRequiredViewAsType(source, R.id.et_add_car_cylinders, "field 'etAddCarCylinders'", EditText.class);
		// This id is camel-cased (tv_add_car_driveType), unlike its neighbours, and must match the
		// layout exactly.
		target.tvAddCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_add_car_driveType, "field 'tvAddCarDriveType'", TextView.class);
		target.etAddCarChassis = Utils.findRequiredViewAsType(source, R.id.et_add_car_chassis, "field 'etAddCarChassis'", EditText.class);
		target.etAddCarEngineModel = Utils.findRequiredViewAsType(source, R.id.et_add_car_engine_model, "field 'etAddCarEngineModel'", EditText.class);
		target.etAddCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_engine_number, "field 'etAddCarEngineNumber'", EditText.class);
		target.etAddCarNewMileage = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_mileage, "field 'etAddCarNewMileage'", EditText.class);
		target.etAddCarNextMileage = Utils.findRequiredViewAsType(source, R.id.et_add_car_next_mileage, "field 'etAddCarNextMileage'", EditText.class);
		target.tvAddCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_next_maintain_date, "field 'tvAddCarNextMaintainDate'", TextView.class);
		target.etAddCarRepairName = Utils.findRequiredViewAsType(source, R.id.et_add_car_repair_name, "field 'etAddCarRepairName'", EditText.class);
		target.etAddCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.et_add_car_repair_phone, "field 'etAddCarRepairPhone'", EditText.class);
		target.etAddCarRemark = Utils.findRequiredViewAsType(source, R.id.et_add_car_remark, "field 'etAddCarRemark'", EditText.class);
		//车辆档案上传图片
		target.carimgsView = Utils.findRequiredViewAsType(source, R.id.view_carimgs, "field 'carimgsView'", MyGridView.class);

		//保险年检
		target.layoutAddCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_insurance_inspection_show, "field 'layoutAddCarInsuranceInspectionShow'", LinearLayout.class);
		// Image and body container for the insurance and inspection section, whose clickable
		// header is bound just above.
		target.imgAddCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_insurance_inspection_show, "field 'imgAddCarInsuranceInspectionShow'", ImageView.class);
		target.layoutAddCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layout_add_car_insurance_inspection, "field 'layoutAddCarInsuranceInspection'", LinearLayout.class);
		// The insurance dates are TextViews, while the policy numbers at 103 and 105 are
		// EditTexts, so the layout must use those exact classes for these ids.
		target.tvAddCarInsurer = Utils.findRequiredViewAsType(source, R.id.tv_add_car_insurer, "field 'tvAddCarInsurer'", TextView.class);
		target.tvAddCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_trial_date, "field 'tvAddCarTrialDate'", TextView.class);
		target.tvAddCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_next_insurance_date, "field 'tvAddCarNextInsuranceDate'", TextView.class);
		target.etAddCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_compulsory_insurance_number, "field 'etAddCarCompulsoryInsuranceNumber'", EditText.class);
		target.tvAddCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_compulsory_insurance_date, "field 'tvAddCarCompulsoryInsuranceDate'", TextView.class);
		target.etAddCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_commercial_insurance_number, "field 'etAddCarCommercialInsuranceNumber'", EditText.class);
		target.tvAddCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_commercial_insurance_date, "field 'tvAddCarCommercialInsuranceDate'", TextView.class);

		// Bottom bar container. It is required like every other lookup here, so a layout variant
		// without it fails the whole binding.
		target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);

		// These five are typed as BorderTextView. A layout that declares a plain TextView under
		// these ids fails the type check with IllegalStateException instead of binding.
		target.tvAdd5000 = Utils.findRequiredViewAsType(source, R.id.tv_add_5000, "field 'tvAdd5000'", BorderTextView.class);
		target.tvAdd7000 = Utils.findRequiredViewAsType(source, R.id.tv_add_7000, "field 'tvAdd7000'", BorderTextView.class);
		target.tvAdd10000 = Utils.findRequiredViewAsType(source, R.id.tv_add_10000, "field 'tvAdd10000'", BorderTextView.class);
		target.tvAdd3Month = Utils.findRequiredViewAsType(source, R.id.tv_add_3_month, "field 'tvAdd3Month'", BorderTextView.class);
		target.tvAdd6Month = Utils.findRequiredViewAsType(source, R.id.tv_add_6_month, "field 'tvAdd6Month'", BorderTextView.class);
		// Eight clear icons, one beside each date text bound above (end date, birthday, register
		// date, next maintenance, trial, next insurance, compulsory and commercial insurance).
		target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
		target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
		target.imgClearContentRegisterDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_register_date, "field 'imgClearContentRegisterDate'", ImageView.class);
		target.imgClearContentNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_maintain_date, "field 'imgClearContentNextMaintainDate'", ImageView.class);
		target.imgClearContentTrialDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_trial_date, "field 'imgClearContentTrialDate'", ImageView.class);
		target.imgClearContentNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_insurance_date, "field 'imgClearContentNextInsuranceDate'", ImageView.class);
		target.imgClearContentCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_compulsory_insurance_date, "field 'imgClearContentCompulsoryInsuranceDate'", ImageView.class);
		target.imgClearContentCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_commercial_insurance_date, "field 'imgClearContentCommercialInsuranceDate'", ImageView.class);
		// Certificate label and input use txt_ and edt_ id prefixes rather than the tv_ and et_
		// used elsewhere in this screen.
		target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate, "field 'certificateTxt'", TextView.class);
		target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.edt_certificate, "field 'certificateEdt'", EditText.class);

		//所在地区
		target.areaTxt = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTxt'", TextView.class);
		// Address input bound after areaTxt; both live in the region block and are the last
		// lookups before the constructor returns.
		target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);


	}

	/**
	 * Reverses the constructor so that the activity no longer holds the view tree; the activity
	 * code must not touch these fields after this call.
	 */
	@Override
	public void unbind() {
		// The local copy lets this.target be cleared first while the fields are still reachable
		// through the local.
		OperateAddCarActivity target = this.target;
		// A second unbind finds null and throws, so this binding cannot be unbound twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target before the fields means the next unbind call will throw.
		this.target = null;

		// The nulling list mirrors the constructor's lookups. A widget added to one list should be
		// added to the other, or its field keeps its view after unbind.
		target.titleBar = null;
		target.tvAddCarScanCard = null;
		target.layoutAddCarNumber = null;
		target.layoutAddCarVin = null;

		target.etAddCarPhone = null;

		target.etAddCarName = null;
		target.tvAddCarAdviser = null;
		target.tvAddCarCustomerShiftShow = null;
		target.imgAddCarCustomerShiftShow = null;
		target.layoutAddCarCustomerShiftShow = null;
		target.customerLayout = null;

		target.layoutAddCarCustomerShow = null;
		target.etAddCarCredit = null;
		target.tvAddCarEndDate = null;
		target.tvAddCarCustomerRank = null;
		target.tvAddCarCustomerSource = null;
		target.rgAddCarCustomerType = null;
		target.rbAddCarPersonal = null;
		target.rbAddCarCompany = null;
		target.layoutAddCarCompanyName = null;
		target.tvAddCarCompanyName = null;
		target.tvAddCarBirthday = null;
		target.etAddCarCustomerRemark = null;

		target.addCustomerStoreTxt = null;
		//客户档案上传图片
		target.customerimgsView = null;

		// Car section fields, cleared in the same order they were bound.
		target.etAddCarNumber = null;
		target.etAddCarVIN = null;
		target.tvAddCarModel = null;
		target.tvAddCarType = null;
		target.tvAddCarShiftShow = null;
		target.imgAddCarShiftShow = null;
		target.layoutAddCarShiftShow = null;
		target.layoutAddCarShow = null;
		target.tvAddCarColor = null;
		target.tvAddCarRegisterDate = null;
		target.etAddCarPermitName = null;
		target.etAddCarGuidingPrice = null;
		target.rgAddCarTransmissionType = null;
		target.rbAddCarManual = null;
		target.rbAddCarAutomatic = null;
		target.etAddCarModelYear = null;
		target.etAddCarDisplacement = null;
		target.etAddCarCylinders = null;
		target.tvAddCarDriveType = null;
		target.etAddCarChassis = null;
		target.etAddCarEngineModel = null;
		target.etAddCarEngineNumber = null;
		target.etAddCarNewMileage = null;
		target.etAddCarNextMileage = null;
		target.tvAddCarNextMaintainDate = null;
		target.etAddCarRepairName = null;
		target.etAddCarRepairPhone = null;
		target.etAddCarRemark = null;

		// carimgsView is the car image grid; customerimgsView above is the customer one.
		target.carimgsView = null;

		// Insurance and inspection fields, including the header, arrow and body container.
		target.layoutAddCarInsuranceInspectionShow = null;
		target.imgAddCarInsuranceInspectionShow = null;
		target.layoutAddCarInsuranceInspection = null;
		target.tvAddCarInsurer = null;
		target.tvAddCarTrialDate = null;
		target.tvAddCarNextInsuranceDate = null;
		target.etAddCarCompulsoryInsuranceNumber = null;
		target.tvAddCarCompulsoryInsuranceDate = null;
		target.etAddCarCommercialInsuranceNumber = null;
		target.tvAddCarCommercialInsuranceDate = null;

		target.layoutBottom = null;

		// The five BorderTextView fields, then the eight clear icons, as in the constructor.
		target.tvAdd5000 = null;
		target.tvAdd7000 = null;
		target.tvAdd10000 = null;
		target.tvAdd3Month = null;
		target.tvAdd6Month = null;
		target.imgClearContentEndDate = null;
		target.imgClearContentBirthday = null;
		target.imgClearContentRegisterDate = null;
		target.imgClearContentNextMaintainDate = null;
		target.imgClearContentTrialDate = null;
		target.imgClearContentNextInsuranceDate = null;
		target.imgClearContentCompulsoryInsuranceDate = null;
		target.imgClearContentCommercialInsuranceDate = null;
		// Certificate pair and the region pair close the list, matching the constructor's last
		// four lookups.
		target.certificateTxt = null;
		target.certificateEdt = null;

		target.areaTxt = null;
		target.addressEdt = null;
	}
}
