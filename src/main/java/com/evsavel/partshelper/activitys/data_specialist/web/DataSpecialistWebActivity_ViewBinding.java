/*
 * Binds and later clears DataSpecialistWebActivity's layoutWeb container, the parent the web view
 * is attached to.
 */
package com.evsavel.partshelper.activitys.data_specialist.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class DataSpecialistWebActivity_ViewBinding implements Unbinder {
  private DataSpecialistWebActivity target;

  @UiThread
  public DataSpecialistWebActivity_ViewBinding(DataSpecialistWebActivity target) {
    // Looks up the container under the window's decor view; the lookup throws if layout_web is
    // missing or is not a ConstraintLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSpecialistWebActivity_ViewBinding(DataSpecialistWebActivity target, View source) {
    this.target = target;

    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSpecialistWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWeb = null;
  }
}
