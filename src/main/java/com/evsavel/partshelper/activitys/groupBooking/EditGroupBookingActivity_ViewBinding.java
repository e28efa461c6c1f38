/*
 * Connects EditGroupBookingActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * assigns it straight to the activity's package-private fields. unbind later sets the same fields
 * back to null and drops the reference to the activity. The activity's initData and listeners
 * dereference these fields, so binding has to happen first.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class EditGroupBookingActivity_ViewBinding implements Unbinder {
  private EditGroupBookingActivity target;

  @UiThread
  public EditGroupBookingActivity_ViewBinding(EditGroupBookingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupBookingActivity_ViewBinding(EditGroupBookingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing under source or
    // its view is of another type, so a layout lacking any of these ids fails here rather than
    // later with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvProjcetName = Utils.findRequiredViewAsType(source, R.id.tv_projcet_name, "field 'tvProjcetName'", TextView.class);
    target.tvProjcetPrice = Utils.findRequiredViewAsType(source, R.id.tv_projcet_price, "field 'tvProjcetPrice'", TextView.class);
    target.layoutProjectInfo = Utils.findRequiredViewAsType(source, R.id.layout_project_info, "field 'layoutProjectInfo'", LinearLayout.class);
    // The price, count and red-packet inputs are bound as TextView, which covers the setText and
    // setFilters calls the activity makes on them.
    target.etGroupPrice = Utils.findRequiredViewAsType(source, R.id.et_group_price, "field 'etGroupPrice'", TextView.class);
    target.etGroupNum = Utils.findRequiredViewAsType(source, R.id.et_group_num, "field 'etGroupNum'", TextView.class);
    target.tvGroupStartTime = Utils.findRequiredViewAsType(source, R.id.tv_group_start_time, "field 'tvGroupStartTime'", TextView.class);
    target.layoutGroupStartTime = Utils.findRequiredViewAsType(source, R.id.layout_group_start_time, "field 'layoutGroupStartTime'", LinearLayout.class);
    target.tvGroupEndTime = Utils.findRequiredViewAsType(source, R.id.tv_group_end_time, "field 'tvGroupEndTime'", TextView.class);
    target.layoutGroupEndTime = Utils.findRequiredViewAsType(source, R.id.layout_group_end_time, "field 'layoutGroupEndTime'", LinearLayout.class);
    target.etRedPacket = Utils.findRequiredViewAsType(source, R.id.et_red_packet, "field 'etRedPacket'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupBookingActivity target = this.target;
    // A second unbind throws, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views, so the activity holds no reference to them
    // after unbinding.
    target.titleBar = null;
    target.tvProjcetName = null;
    target.tvProjcetPrice = null;
    target.layoutProjectInfo = null;
    target.etGroupPrice = null;
    target.etGroupNum = null;
    target.tvGroupStartTime = null;
    target.layoutGroupStartTime = null;
    target.tvGroupEndTime = null;
    target.layoutGroupEndTime = null;
    target.etRedPacket = null;
    target.tvPublish = null;
    target.tvHint = null;
  }
}
