/*
 * Binds ten views of the appointment registration screen into the activity's fields: the title
 * bar, the project row and its text, the technician, time and vehicle texts, the remark box with
 * its text-change label, and the two bottom texts. The one-argument constructor searches the
 * activity's decor view. Every lookup is required and checks the view class, so a layout missing
 * one of these ids, or using another widget type for it, fails while binding. unbind nulls the
 * target first and then every field, and throws if called a second time.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class RegisterAppointmentActivity_ViewBinding implements Unbinder {
  private RegisterAppointmentActivity target;

  @UiThread
  public RegisterAppointmentActivity_ViewBinding(RegisterAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAppointmentActivity_ViewBinding(RegisterAppointmentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvRegisterProject = Utils.findRequiredViewAsType(source, R.id.tv_register_project, "field 'tvRegisterProject'", TextView.class);
    // The project text and its surrounding row are bound separately, so the activity can react to
    // taps on the whole row while updating only the text.
    target.layoutRegisterProject = Utils.findRequiredViewAsType(source, R.id.layout_register_project, "field 'layoutRegisterProject'", LinearLayout.class);
    target.tvRegisterTechnician = Utils.findRequiredViewAsType(source, R.id.tv_register_technician, "field 'tvRegisterTechnician'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvRegisterVehicle = Utils.findRequiredViewAsType(source, R.id.tv_register_vehicle, "field 'tvRegisterVehicle'", TextView.class);
    // The remark box is the only editable view bound here; the text-change label bound below is a
    // separate TextView.
    target.etRegisterRemark = Utils.findRequiredViewAsType(source, R.id.et_register_remark, "field 'etRegisterRemark'", EditText.class);
    target.tvRegisterBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_register_bottom_left, "field 'tvRegisterBottomLeft'", TextView.class);
    target.tvRegisterBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_register_bottom_right, "field 'tvRegisterBottomRight'", TextView.class);
    target.tvRegisterRemarkTextChange = Utils.findRequiredViewAsType(source, R.id.tv_register_remark_text_change, "field 'tvRegisterRemarkTextChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before touching the fields is what lets the check above reject a second
    // unbind.
    this.target = null;

    target.titleBar = null;
    target.tvRegisterProject = null;
    target.layoutRegisterProject = null;
    target.tvRegisterTechnician = null;
    target.tvRegisterTime = null;
    target.tvRegisterVehicle = null;
    target.etRegisterRemark = null;
    target.tvRegisterBottomLeft = null;
    target.tvRegisterBottomRight = null;
    target.tvRegisterRemarkTextChange = null;
  }
}
