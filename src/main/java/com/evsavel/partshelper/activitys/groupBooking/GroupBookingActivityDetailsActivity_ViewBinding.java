/*
 * Connects the details activity's annotated view fields to views in its layout. The constructor
 * finds each of the five views by id in the given root view and assigns it to the matching field;
 * unbind clears them. It must be constructed after the content view is set, because the lookups
 * run at once.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GroupBookingActivityDetailsActivity_ViewBinding implements Unbinder {
  private GroupBookingActivityDetailsActivity target;

  @UiThread
  public GroupBookingActivityDetailsActivity_ViewBinding(GroupBookingActivityDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookingActivityDetailsActivity_ViewBinding(GroupBookingActivityDetailsActivity target,
      View source) {
    this.target = target;

    // If an id is missing or has the wrong type, findRequiredViewAsType throws, and its message
    // names the field given as the description.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvChoseTime = Utils.findRequiredViewAsType(source, R.id.tv_chose_time, "field 'tvChoseTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookingActivityDetailsActivity target = this.target;
    // target being null marks that unbind has already run, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvChoseTime = null;
    target.tvOrderState = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
