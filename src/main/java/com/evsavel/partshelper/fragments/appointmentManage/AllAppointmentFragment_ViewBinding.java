/*
 * Binds the fragment's list and spring view fields to views found by id in the given root view.
 * unbind clears both fields and releases the fragment. A second unbind throws instead of running
 * again.
 */
package com.evsavel.partshelper.fragments.appointmentManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class AllAppointmentFragment_ViewBinding implements Unbinder {
  private AllAppointmentFragment target;

  @UiThread
  public AllAppointmentFragment_ViewBinding(AllAppointmentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAppointmentFragment target = this.target;
    // target is set to null on the first unbind, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
