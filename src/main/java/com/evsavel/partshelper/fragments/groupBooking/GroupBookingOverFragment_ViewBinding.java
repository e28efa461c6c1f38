/*
 * Connects GroupBookingOverFragment's recyclerView and mSpringView to views found by id in the
 * source view, and clears both fields again on unbind.
 */
package com.evsavel.partshelper.fragments.groupBooking;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class GroupBookingOverFragment_ViewBinding implements Unbinder {
  private GroupBookingOverFragment target;

  @UiThread
  public GroupBookingOverFragment_ViewBinding(GroupBookingOverFragment target, View source) {
    this.target = target;

    // Each lookup is required: the view must exist under that id with the given type, and the
    // quoted field name labels the error if it does not.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    GroupBookingOverFragment target = this.target;
    // The stored target is nulled first, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
