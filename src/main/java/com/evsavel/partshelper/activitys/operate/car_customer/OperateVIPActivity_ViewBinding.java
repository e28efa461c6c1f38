/*
 * Fills and clears OperateVIPActivity's title bar, tab layout and pager fields. The constructor
 * looks each one up by id from the given root, which defaults to the window's decor view, and
 * throws IllegalStateException if a widget is missing or has another type. unbind() nulls the
 * three fields and throws on a second call. setTabLayout() and setListener() need these fields
 * filled first.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateVIPActivity_ViewBinding implements Unbinder {
  private OperateVIPActivity target;

  public OperateVIPActivity_ViewBinding(OperateVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateVIPActivity_ViewBinding(OperateVIPActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
