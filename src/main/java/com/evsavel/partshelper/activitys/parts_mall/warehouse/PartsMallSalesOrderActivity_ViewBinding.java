/*
 * Binds the three views of the sales order screen by id into the activity's fields and releases
 * them on unbind. When only the activity is given, it searches the decor view.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class PartsMallSalesOrderActivity_ViewBinding implements Unbinder {
  private PartsMallSalesOrderActivity target;

  @UiThread
  public PartsMallSalesOrderActivity_ViewBinding(PartsMallSalesOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallSalesOrderActivity_ViewBinding(PartsMallSalesOrderActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception here, so the layout must
    // declare all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallSalesOrderActivity target = this.target;
    // Calling unbind twice throws, because the target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
