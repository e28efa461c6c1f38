/*
 * Connects OperateUpdateCustomerActivity's view fields to the widgets of its layout through
 * ButterKnife's Unbinder contract, and later disconnects them. Building a binding looks up each
 * widget by resource id under one root view, casts it to the requested class and stores it
 * straight into the activity's package-visible field. unbind() undoes this by nulling the same
 * fields and dropping the reference to the activity. Both halves list the same fields, so adding
 * or removing a bound widget means editing the constructor and unbind() together.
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
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateUpdateCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled and cleared; it stays non-null from construction until the first
   * unbind(), and its null value is what marks the binding as spent.
   */
  private OperateUpdateCustomerActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * window; the content view must already be set when this runs, or the required lookups fail.
   */
  public OperateUpdateCustomerActivity_ViewBinding(OperateUpdateCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view with the given id under source and casts it to
   * the given class; a missing id or a view of another type throws IllegalStateException naming
   * the quoted field. Lookups run in order, so a failure part way leaves earlier fields set and
   * later ones unassigned.
   */
  public OperateUpdateCustomerActivity_ViewBinding(OperateUpdateCustomerActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etUpdateCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_update_customer_phone, "field 'etUpdateCustomerPhone'", EditText.class);
    target.etUpdateCustomerName = Utils.findRequiredViewAsType(source, R.id.et_update_customer_name, "field 'etUpdateCustomerName'", EditText.class);
    target.tvUpdateCustomerAdviser = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_adviser, "field 'tvUpdateCustomerAdviser'", TextView.class);
    target.tvUpdateCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_shift_show, "field 'tvUpdateCustomerShiftShow'", TextView.class);
    target.imgUpdateCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_update_customer_shift_show, "field 'imgUpdateCustomerShiftShow'", ImageView.class);
    target.layoutUpdateCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_update_customer_shift_show, "field 'layoutUpdateCustomerShiftShow'", LinearLayout.class);
    target.layoutUpdateCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_update_customer_show, "field 'layoutUpdateCustomerShow'", LinearLayout.class);
    target.tvUpdateCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_rank, "field 'tvUpdateCustomerRank'", TextView.class);
    target.tvUpdateCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_source, "field 'tvUpdateCustomerSource'", TextView.class);
    target.rgUpdateCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_update_customer_type, "field 'rgUpdateCustomerType'", RadioGroup.class);
    target.rbUpdateCustomerPersonal = Utils.findRequiredViewAsType(source, R.id.rb_update_customer_personal, "field 'rbUpdateCustomerPersonal'", RadioButton.class);
    target.rbUpdateCustomerCompany = Utils.findRequiredViewAsType(source, R.id.rb_update_customer_company, "field 'rbUpdateCustomerCompany'", RadioButton.class);
    target.tvUpdateCustomerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_company_name, "field 'tvUpdateCustomerCompanyName'", TextView.class);
    target.layoutUpdateCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_update_company_name, "field 'layoutUpdateCompanyName'", LinearLayout.class);
    // Looked up as TextView rather than EditText, so any TextView subclass under this id, EditText
    // included, satisfies the lookup.
    target.etUpdateCustomerCredit = Utils.findRequiredViewAsType(source, R.id.et_update_customer_credit, "field 'etUpdateCustomerCredit'", TextView.class);
    target.tvUpdateCustomerEndDate = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_end_date, "field 'tvUpdateCustomerEndDate'", TextView.class);
    target.tvUpdateCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_birthday, "field 'tvUpdateCustomerBirthday'", TextView.class);
    target.etUpdateCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_update_customer_remark, "field 'etUpdateCustomerRemark'", EditText.class);
    // Field and id names differ here: the value comes from R.id.tv_add_customer_store, so renaming
    // that layout id means changing it on this line, not renaming the field.
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_store, "field 'addCustomerStoreTxt'", TextView.class);
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.view_customerimgs, "field 'customerimgsView'", MyGridView.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate, "field 'certificateTxt'", TextView.class);
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.edt_certificate, "field 'certificateEdt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTxt'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
  }

  @Override
  public void unbind() {
    OperateUpdateCustomerActivity target = this.target;
    // The first unbind() nulls target, so a second call lands here and fails loudly instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so view access has to stop
    // once unbind() has run.
    target.titleBar = null;
    target.etUpdateCustomerPhone = null;
    target.etUpdateCustomerName = null;
    target.tvUpdateCustomerAdviser = null;
    target.tvUpdateCustomerShiftShow = null;
    target.imgUpdateCustomerShiftShow = null;
    target.layoutUpdateCustomerShiftShow = null;
    target.layoutUpdateCustomerShow = null;
    target.tvUpdateCustomerRank = null;
    target.tvUpdateCustomerSource = null;
    target.rgUpdateCustomerType = null;
    target.rbUpdateCustomerPersonal = null;
    target.rbUpdateCustomerCompany = null;
    target.tvUpdateCustomerCompanyName = null;
    target.layoutUpdateCompanyName = null;
    target.etUpdateCustomerCredit = null;
    target.tvUpdateCustomerEndDate = null;
    target.tvUpdateCustomerBirthday = null;
    target.etUpdateCustomerRemark = null;
    target.addCustomerStoreTxt = null;
    target.customerimgsView = null;
    target.certificateTxt = null;
    target.certificateEdt = null;
    target.areaTxt = null;
    target.addressEdt = null;
    target.layoutBottom = null;
    target.imgClearContentEndDate = null;
    target.imgClearContentBirthday = null;
  }
}
