/*
 * Fills the title bar and vehicle list fields of AppointmentCarActivity by view id and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window. A view that
 * is missing or of the wrong type fails at bind time, with the quoted field name in the message.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AppointmentCarActivity_ViewBinding implements Unbinder {
  private AppointmentCarActivity target;

  @UiThread
  public AppointmentCarActivity_ViewBinding(AppointmentCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCarActivity_ViewBinding(AppointmentCarActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentCarActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
