/*
 * Finds the four views of GroupBookingShareActivity by id under a root view and assigns them to
 * its fields, then sets those fields back to null on unbind.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class GroupBookingShareActivity_ViewBinding implements Unbinder {
  private GroupBookingShareActivity target;

  @UiThread
  public GroupBookingShareActivity_ViewBinding(GroupBookingShareActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingShareActivity_ViewBinding(GroupBookingShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, so a
    // layout change fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    target.tvShareMoments = Utils.findRequiredViewAsType(source, R.id.tv_share_moments, "field 'tvShareMoments'", TextView.class);
    target.tvGeneratePoster = Utils.findRequiredViewAsType(source, R.id.tv_generate_poster, "field 'tvGeneratePoster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingShareActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets them be collected even while the activity instance is
    // still held.
    target.titleBar = null;
    target.tvShareFriends = null;
    target.tvShareMoments = null;
    target.tvGeneratePoster = null;
  }
}
