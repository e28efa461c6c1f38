/*
 * Connects GroupBookingActivity's annotated view fields to views in its layout. The constructor
 * looks up the title bar, two radio buttons and their group, a content frame and an add label by
 * id under the given root, and assigns each to its field; unbind sets them back to null.
 * Construction must follow setting the content view.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class GroupBookingActivity_ViewBinding implements Unbinder {
  private GroupBookingActivity target;

  @UiThread
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target) {
    // Searching from the decor view covers every view the activity's window holds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the message uses
    // the field description.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.rbUnderway = Utils.findRequiredViewAsType(source, R.id.rb_underway, "field 'rbUnderway'", RadioButton.class);
    target.rbOver = Utils.findRequiredViewAsType(source, R.id.rb_over, "field 'rbOver'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.addGroupBooking = Utils.findRequiredViewAsType(source, R.id.add_group_booking, "field 'addGroupBooking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingActivity target = this.target;
    // After the first unbind, target is null, so any later call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rbUnderway = null;
    target.rbOver = null;
    target.rgTab = null;
    target.contentFrame = null;
    target.addGroupBooking = null;
  }
}
