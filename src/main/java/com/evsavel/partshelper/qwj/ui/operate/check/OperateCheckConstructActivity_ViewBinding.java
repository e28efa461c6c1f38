/*
 * Uses ButterKnife to assign the header views, tab layout and pager of
 * OperateCheckConstructActivity from its layout, and clears them in unbind. There are no click
 * bindings, so unbind only nulls fields. Every lookup is required, so a missing or wrongly typed
 * view throws during binding instead of leaving a null field.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateCheckConstructActivity_ViewBinding implements Unbinder {
  private OperateCheckConstructActivity target;

  public OperateCheckConstructActivity_ViewBinding(OperateCheckConstructActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckConstructActivity_ViewBinding(OperateCheckConstructActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carKmTxt = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'carKmTxt'", BorderTextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateCheckConstructActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleView = null;
    target.img = null;
    target.carNumberTxt = null;
    target.carKmTxt = null;
    target.carInfoTxt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
