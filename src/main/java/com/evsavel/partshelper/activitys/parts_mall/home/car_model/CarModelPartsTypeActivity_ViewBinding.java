/*
 * Binds the views of the CarModelPartsTypeActivity layout into the activity's fields, wires clicks
 * on two parts-type rows to one handler, and undoes both on unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument form searches any given root.
 * Each lookup through Butter Knife's Utils fails with an exception naming the field when the id is
 * absent or has the wrong type. The two clickable views are kept here so unbind can detach their
 * listeners, and unbind may run only once per binding.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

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
   * Set on construction and nulled by unbind, so it also marks whether this binding is still live.
   */
  private CarModelPartsTypeActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's field holds the same view cast to
   * LinearLayout.
   */
  private View linearPartsType01Click;

  private View linearPartsType02Click;

  public CarModelPartsTypeActivity_ViewBinding(CarModelPartsTypeActivity target) {
    // The activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CarModelPartsTypeActivity_ViewBinding(final CarModelPartsTypeActivity target, View source) {
    this.target = target;

    View view;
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
    // Found as a plain View first so one instance serves the field, the listener and the kept
    // reference; the message covers both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.linear_parts_type_01, "field 'linearPartsType01' and method 'onViewClicked'");
    target.linearPartsType01 = Utils.castView(view, R.id.linear_parts_type_01, "field 'linearPartsType01'", LinearLayout.class);
    linearPartsType01Click = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows call the same handler, which must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_parts_type_02, "field 'linearPartsType02' and method 'onViewClicked'");
    target.linearPartsType02 = Utils.castView(view, R.id.linear_parts_type_02, "field 'linearPartsType02'", LinearLayout.class);
    linearPartsType02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarModelPartsTypeActivity target = this.target;
    // A second unbind lands here, because the first one cleared target.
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

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    linearPartsType01Click.setOnClickListener(null);
    linearPartsType01Click = null;
    linearPartsType02Click.setOnClickListener(null);
    linearPartsType02Click = null;
  }
}
