/*
 * Binds the three views OperateTrainActivity uses. The constructor looks up titleBar, tabLayout
 * and viewPager by id in the given root view, which is the window's decor view for the
 * one-argument form, and stores them in the activity's fields; unbind clears them again.
 */
package com.evsavel.partshelper.activitys.operate.train;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateTrainActivity_ViewBinding implements Unbinder {
  private OperateTrainActivity target;

  public OperateTrainActivity_ViewBinding(OperateTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateTrainActivity_ViewBinding(OperateTrainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateTrainActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
