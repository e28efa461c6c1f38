/*
 * Connects the activity's view fields to the views in its inflated layout and later disconnects
 * them. The constructor looks up each view by resource id and stores it in the matching field.
 * `unbind` must then run once, after which those fields are null.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateHistoryConsumeActivity_ViewBinding implements Unbinder {
  private OperateHistoryConsumeActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set on its window;
   * otherwise each required lookup fails.
   */
  public OperateHistoryConsumeActivity_ViewBinding(OperateHistoryConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateHistoryConsumeActivity_ViewBinding(OperateHistoryConsumeActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateHistoryConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
