/*
 * Connects GroupBookingUndrewayFragment's recyclerView and mSpringView to views looked up by id in
 * the inflated source view. unbind reverses this by nulling both fields and the stored target.
 */
package com.evsavel.partshelper.fragments.groupBooking;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class GroupBookingUndrewayFragment_ViewBinding implements Unbinder {
  private GroupBookingUndrewayFragment target;

  @UiThread
  public GroupBookingUndrewayFragment_ViewBinding(GroupBookingUndrewayFragment target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail, and the quoted field name
    // identifies which one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    GroupBookingUndrewayFragment target = this.target;
    // Because target is cleared just below, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
