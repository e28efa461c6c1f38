/*
 * Binds the add-group-booking screen's fourteen views (title bar, project chooser row and its
 * label, project name and price labels with their container, the price, size and red-packet
 * inputs, the publish button, and the start and end time rows with their labels) from a root view
 * into the activity's fields, and sets all of them back to null in unbind. The one-argument
 * constructor uses the activity window's decor view as root, so the content view must already be
 * set when it runs.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AddGroupBookingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the binding as
   * already cleared.
   */
  private AddGroupBookingActivity target;

  public AddGroupBookingActivity_ViewBinding(AddGroupBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupBookingActivity_ViewBinding(AddGroupBookingActivity target, View source) {
    this.target = target;

    // Every lookup is required: any id missing from the root's view tree, or bound to a view of
    // another class, stops binding with an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvChoseProject = Utils.findRequiredViewAsType(source, R.id.tv_chose_project, "field 'tvChoseProject'", TextView.class);
    target.layoutChoseProject = Utils.findRequiredViewAsType(source, R.id.layout_chose_project, "field 'layoutChoseProject'", LinearLayout.class);
    // The ids and field names keep the projcet spelling; the layout, this lookup and the activity
    // field must all agree on it.
    target.tvProjcetName = Utils.findRequiredViewAsType(source, R.id.tv_projcet_name, "field 'tvProjcetName'", TextView.class);
    target.tvProjcetPrice = Utils.findRequiredViewAsType(source, R.id.tv_projcet_price, "field 'tvProjcetPrice'", TextView.class);
    target.layoutProjectInfo = Utils.findRequiredViewAsType(source, R.id.layout_project_info, "field 'layoutProjectInfo'", LinearLayout.class);
    target.etGroupPrice = Utils.findRequiredViewAsType(source, R.id.et_group_price, "field 'etGroupPrice'", EditText.class);
    target.etGroupNum = Utils.findRequiredViewAsType(source, R.id.et_group_num, "field 'etGroupNum'", EditText.class);
    target.etRedPacket = Utils.findRequiredViewAsType(source, R.id.et_red_packet, "field 'etRedPacket'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvGroupStartTime = Utils.findRequiredViewAsType(source, R.id.tv_group_start_time, "field 'tvGroupStartTime'", TextView.class);
    target.layoutGroupStartTime = Utils.findRequiredViewAsType(source, R.id.layout_group_start_time, "field 'layoutGroupStartTime'", LinearLayout.class);
    target.tvGroupEndTime = Utils.findRequiredViewAsType(source, R.id.tv_group_end_time, "field 'tvGroupEndTime'", TextView.class);
    target.layoutGroupEndTime = Utils.findRequiredViewAsType(source, R.id.layout_group_end_time, "field 'layoutGroupEndTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddGroupBookingActivity target = this.target;
    // target is copied to a local and cleared before the fields are nulled, so a repeat call
    // throws here rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields are null, so its code must not touch them after unbind.
    target.titleBar = null;
    target.tvChoseProject = null;
    target.layoutChoseProject = null;
    target.tvProjcetName = null;
    target.tvProjcetPrice = null;
    target.layoutProjectInfo = null;
    target.etGroupPrice = null;
    target.etGroupNum = null;
    target.etRedPacket = null;
    target.tvPublish = null;
    target.tvGroupStartTime = null;
    target.layoutGroupStartTime = null;
    target.tvGroupEndTime = null;
    target.layoutGroupEndTime = null;
  }
}
