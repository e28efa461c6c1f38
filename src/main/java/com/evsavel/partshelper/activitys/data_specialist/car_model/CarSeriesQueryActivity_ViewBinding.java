/*
 * Binds CarSeriesQueryActivity's view fields to the views in a layout and wires both filter bars
 * to onViewClicked. Each view is looked up by id and cast to its field type, with a description
 * string used in the error if it is missing or of the wrong type. unbind clears those fields and
 * click listeners and may be called only once.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CarSeriesQueryActivity_ViewBinding implements Unbinder {
  private CarSeriesQueryActivity target;

  private View linearFactorView;
  private View linearCarSystemView;

  /**
   * Binding to an activity searches its whole decor view for the ids.
   */
  @UiThread
  public CarSeriesQueryActivity_ViewBinding(CarSeriesQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriesQueryActivity_ViewBinding(final CarSeriesQueryActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvCarModelFactor = Utils.findRequiredViewAsType(source, R.id.tv_carModel_factor, "field 'tvCarModelFactor'", TextView.class);
    target.imgFactor = Utils.findRequiredViewAsType(source, R.id.img_factor, "field 'imgFactor'", ImageView.class);
    // This view is both assigned to a field and given the click handler, so it is also kept in
    // linearFactorView for unbind.
    view = Utils.findRequiredView(source, R.id.linear_factor, "field 'linearFactor' and method 'onViewClicked'");
    target.linearFactor = Utils.castView(view, R.id.linear_factor, "field 'linearFactor'", LinearLayout.class);
    linearFactorView = view;
    // DebouncingOnClickListener filters out repeat clicks before onViewClicked is called, ahead of
    // the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarModelCarSystem = Utils.findRequiredViewAsType(source, R.id.tv_carModel_carSystem, "field 'tvCarModelCarSystem'", TextView.class);
    target.imgCarSystem = Utils.findRequiredViewAsType(source, R.id.img_carSystem, "field 'imgCarSystem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_carSystem, "field 'linearCarSystem' and method 'onViewClicked'");
    target.linearCarSystem = Utils.castView(view, R.id.linear_carSystem, "field 'linearCarSystem'", LinearLayout.class);
    linearCarSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // viewCarModelLine is a plain View, so no cast is needed; both popups are anchored below it.
    target.viewCarModelLine = Utils.findRequiredView(source, R.id.view_carModel_line, "field 'viewCarModelLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesQueryActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCarModelFactor = null;
    target.imgFactor = null;
    target.linearFactor = null;
    target.tvCarModelCarSystem = null;
    target.imgCarSystem = null;
    target.linearCarSystem = null;
    target.recyclerView = null;
    target.viewCarModelLine = null;

    // The saved views let the click listeners be removed after the activity's fields have been set
    // to null.
    linearFactorView.setOnClickListener(null);
    linearFactorView = null;
    linearCarSystemView.setOnClickListener(null);
    linearCarSystemView = null;
  }
}
