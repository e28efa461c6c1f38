/*
 * Connects a CarModelPartsTypeActivity to its layout. It finds each required view by id under a
 * root, stores it in the activity's fields, and routes clicks on the two parts-type layouts to the
 * activity's onViewClicked. It keeps its own references to those two clickable views so unbind can
 * detach their listeners after nulling the activity fields.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CarModelPartsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released, and a second unbind then throws.
   */
  private CarModelPartsTypeActivity target;

  private View linearPartsType01ClickView;

  private View linearPartsType02ClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public CarModelPartsTypeActivity_ViewBinding(CarModelPartsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarModelPartsTypeActivity_ViewBinding(final CarModelPartsTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw with the quoted field name
    // in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_carModel_name, "field 'tvCarModelName'", TextView.class);
    target.tvPartsTypeCarYear = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carYear, "field 'tvPartsTypeCarYear'", TextView.class);
    target.tvPartsTypeCarSalesName = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carSalesName, "field 'tvPartsTypeCarSalesName'", TextView.class);
    target.tvPartsTypeCarChassisNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carChassisNumber, "field 'tvPartsTypeCarChassisNumber'", TextView.class);
    target.tvPartsTypeCarVariator = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carVariator, "field 'tvPartsTypeCarVariator'", TextView.class);
    target.tvPartsTypeCarGearNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carGearNumber, "field 'tvPartsTypeCarGearNumber'", TextView.class);
    target.tvPartsTypeCarYearStartStop = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carYearStart_stop, "field 'tvPartsTypeCarYearStartStop'", TextView.class);
    target.tvPartsTypeCarFuelType = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carFuelType, "field 'tvPartsTypeCarFuelType'", TextView.class);
    target.tvPartsTypeCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carEngineNumber, "field 'tvPartsTypeCarEngineNumber'", TextView.class);
    target.tvPartsTypeCarMAXPower = Utils.findRequiredViewAsType(source, R.id.tv_parts_type_carMAXPower, "field 'tvPartsTypeCarMAXPower'", TextView.class);
    // Each clickable layout is fetched untyped first, so the same view can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.linear_parts_type_01, "field 'linearPartsType01' and method 'onViewClicked'");
    target.linearPartsType01 = Utils.castView(view, R.id.linear_parts_type_01, "field 'linearPartsType01'", LinearLayout.class);
    linearPartsType01ClickView = view;
    // The debouncing listener drops a click that follows another too quickly, before onViewClicked
    // applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_parts_type_02, "field 'linearPartsType02' and method 'onViewClicked'");
    target.linearPartsType02 = Utils.castView(view, R.id.linear_parts_type_02, "field 'linearPartsType02'", LinearLayout.class);
    linearPartsType02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarModelPartsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCarModelName = null;
    target.tvPartsTypeCarYear = null;
    target.tvPartsTypeCarSalesName = null;
    target.tvPartsTypeCarChassisNumber = null;
    target.tvPartsTypeCarVariator = null;
    target.tvPartsTypeCarGearNumber = null;
    target.tvPartsTypeCarYearStartStop = null;
    target.tvPartsTypeCarFuelType = null;
    target.tvPartsTypeCarEngineNumber = null;
    target.tvPartsTypeCarMAXPower = null;
    target.linearPartsType01 = null;
    target.linearPartsType02 = null;

    // Removing the listeners cuts the link from the still-living views back to this binding and
    // the activity. This step relies on the constructor having set both click views.
    linearPartsType01ClickView.setOnClickListener(null);
    linearPartsType01ClickView = null;
    linearPartsType02ClickView.setOnClickListener(null);
    linearPartsType02ClickView = null;
  }
}
