/*
 * Binds CarModelGroupQueryActivity's title bar and recycler view by id from a source view, and
 * nulls them on unbind. A missing view or a view of the wrong type makes the lookup fail. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CarModelGroupQueryActivity_ViewBinding implements Unbinder {
  private CarModelGroupQueryActivity target;

  public CarModelGroupQueryActivity_ViewBinding(CarModelGroupQueryActivity target) {
    // Delegates to the two-argument constructor with the window's root view as the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  public CarModelGroupQueryActivity_ViewBinding(CarModelGroupQueryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarModelGroupQueryActivity target = this.target;
    // Unbinding twice is rejected, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
