/*
 * Fills the title bar, date header, date and time lists and finish button of
 * AppointmentTimeActivity with views found by id, and clears them on unbind. The one-argument
 * constructor searches from the window's decor view, so the layout must already be set. A view
 * that is missing or of another type fails at bind time, with the quoted field name in the
 * message.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AppointmentTimeActivity_ViewBinding implements Unbinder {
  private AppointmentTimeActivity target;

  @UiThread
  public AppointmentTimeActivity_ViewBinding(AppointmentTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentTimeActivity_ViewBinding(AppointmentTimeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerView_date, "field 'recyclerViewDate'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.tvAppointmentBottomFinish = Utils.findRequiredViewAsType(source, R.id.tv_appointment_bottom_finish, "field 'tvAppointmentBottomFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimeActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAppointmentDate = null;
    target.recyclerViewDate = null;
    target.recyclerViewTime = null;
    target.tvAppointmentBottomFinish = null;
  }
}
