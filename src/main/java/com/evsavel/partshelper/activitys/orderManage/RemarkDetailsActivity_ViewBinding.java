/*
 * Binds the eleven views of RemarkDetailsActivity's layout into its fields by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so it must run
 * after the layout has been set. The two-argument constructor searches any root view it is given.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class RemarkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private RemarkDetailsActivity target;

  @UiThread
  public RemarkDetailsActivity_ViewBinding(RemarkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkDetailsActivity_ViewBinding(RemarkDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.tvCustomerReply = Utils.findRequiredViewAsType(source, R.id.tv_customer_reply, "field 'tvCustomerReply'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvToReply = Utils.findRequiredViewAsType(source, R.id.tv_toReply, "field 'tvToReply'", TextView.class);
    target.tvStaffReply = Utils.findRequiredViewAsType(source, R.id.tv_staff_reply, "field 'tvStaffReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkDetailsActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvCustomerName = null;
    target.tvTime = null;
    target.rb = null;
    target.tvCustomerReply = null;
    target.gridView = null;
    target.etProjectName = null;
    target.tvJobName = null;
    target.tvToReply = null;
    target.tvStaffReply = null;
  }
}
