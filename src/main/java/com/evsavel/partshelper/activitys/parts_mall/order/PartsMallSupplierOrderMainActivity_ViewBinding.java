/*
 * Looks up the activity's title bar, tab strip and view pager by id and stores them in its fields,
 * then sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view as the root.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class PartsMallSupplierOrderMainActivity_ViewBinding implements Unbinder {
  private PartsMallSupplierOrderMainActivity target;

  @UiThread
  public PartsMallSupplierOrderMainActivity_ViewBinding(PartsMallSupplierOrderMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallSupplierOrderMainActivity_ViewBinding(PartsMallSupplierOrderMainActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallSupplierOrderMainActivity target = this.target;
    // unbind may succeed only once: the target reference is cleared before the fields, so a second
    // call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
