/*
 * Assigns the fragment's RecyclerView and SpringView fields from the inflated view by id and
 * clears them on unbind. findRequiredViewAsType throws when a view is missing or has the wrong
 * type.
 */
package com.evsavel.partshelper.fragments.appointmentManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class ConfirmingAppointmentFragment_ViewBinding implements Unbinder {
  private ConfirmingAppointmentFragment target;

  public ConfirmingAppointmentFragment_ViewBinding(ConfirmingAppointmentFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    ConfirmingAppointmentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
