/*
 * Wires the add-customer screen's widgets into OperateAddCustomerActivity's fields through
 * ButterKnife, and releases them again. The constructor looks up each view id under a root view,
 * casts it to the field's declared type and stores it on the activity. unbind later clears the
 * same fields. The activity and this object share those fields, so the activity may use them only
 * between construction and unbind, and unbind may run only once.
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

public class OperateAddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value afterwards marks the binding as
   * released, which is how a second unbind is detected.
   */
  private OperateAddCustomerActivity target;

  /**
   * Searches the whole window through its decor view, so this must run after the activity has set
   * its content view. Before that, the ids are not in the hierarchy and the first lookup throws.
   */
  public OperateAddCustomerActivity_ViewBinding(OperateAddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is absent under
   * source or the view is of another type. A layout missing any of these ids therefore fails here
   * rather than later with a null field. The source may be any view that contains the ids, so the
   * caller can bind from a view other than the window.
   */
  public OperateAddCustomerActivity_ViewBinding(OperateAddCustomerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddCustomerScanLicense = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_scan_license, "field 'tvAddCustomerScanLicense'", TextView.class);
    target.etAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_add_customer_phone, "field 'etAddCustomerPhone'", EditText.class);
    target.etAddCustomerName = Utils.findRequiredViewAsType(source, R.id.et_add_customer_name, "field 'etAddCustomerName'", EditText.class);
    target.tvAddCustomerAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_adviser, "field 'tvAddCustomerAdviser'", TextView.class);
    target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
    target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
    target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
    target.layoutAddCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_show, "field 'layoutAddCustomerShow'", LinearLayout.class);
    target.tvAddCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_rank, "field 'tvAddCustomerRank'", TextView.class);
    target.tvAddCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_source, "field 'tvAddCustomerSource'", TextView.class);
    target.rgAddCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_customer_type, "field 'rgAddCustomerType'", RadioGroup.class);
    target.rbAddCustomerPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_personal, "field 'rbAddCustomerPersonal'", RadioButton.class);
    target.rbAddCustomerCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_company, "field 'rbAddCustomerCompany'", RadioButton.class);
    target.tvAddCustomerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_company_name, "field 'tvAddCustomerCompanyName'", TextView.class);
    target.layoutAddCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_company_name, "field 'layoutAddCompanyName'", LinearLayout.class);
    // The field is typed as TextView, so an EditText in the layout also passes the cast, since
    // EditText extends TextView. Through this field the activity sees only the TextView API.
    target.etAddCustomerCredit = Utils.findRequiredViewAsType(source, R.id.et_add_customer_credit, "field 'etAddCustomerCredit'", TextView.class);
    target.tvAddCustomerEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_end_date, "field 'tvAddCustomerEndDate'", TextView.class);
    target.tvAddCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_birthday, "field 'tvAddCustomerBirthday'", TextView.class);
    target.etAddCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_customer_remark, "field 'etAddCustomerRemark'", EditText.class);
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_store, "field 'addCustomerStoreTxt'", TextView.class);
    // customerimgsView uses the app's MyGridView, so the layout element for view_customerimgs must
    // be that class or a subclass for the cast to succeed.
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
    // Copying to a local first lets the method null this.target and still reach the activity's
    // fields. The null check makes a second call fail loudly instead of silently doing nothing.
    OperateAddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so after unbind the activity no longer
    // references its views. Any new field added to the constructor needs a matching null
    // assignment here.
    target.titleBar = null;
    target.tvAddCustomerScanLicense = null;
    target.etAddCustomerPhone = null;
    target.etAddCustomerName = null;
    target.tvAddCustomerAdviser = null;
    target.tvAddCustomerShiftShow = null;
    target.imgAddCustomerShiftShow = null;
    target.layoutAddCustomerShiftShow = null;
    target.layoutAddCustomerShow = null;
    target.tvAddCustomerRank = null;
    target.tvAddCustomerSource = null;
    target.rgAddCustomerType = null;
    target.rbAddCustomerPersonal = null;
    target.rbAddCustomerCompany = null;
    target.tvAddCustomerCompanyName = null;
    target.layoutAddCompanyName = null;
    target.etAddCustomerCredit = null;
    target.tvAddCustomerEndDate = null;
    target.tvAddCustomerBirthday = null;
    target.etAddCustomerRemark = null;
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
