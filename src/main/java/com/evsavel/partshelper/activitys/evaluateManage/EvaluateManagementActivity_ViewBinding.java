/*
 * Fills EvaluateManagementActivity's title bar, tab strip and pager fields from its window and
 * clears them on unbind.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class EvaluateManagementActivity_ViewBinding implements Unbinder {
  private EvaluateManagementActivity target;

  @UiThread
  public EvaluateManagementActivity_ViewBinding(EvaluateManagementActivity target) {
    // The single-argument form searches the activity's decor view, so the content view has to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateManagementActivity_ViewBinding(EvaluateManagementActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched view type throws, with the quoted field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateManagementActivity target = this.target;
    // Nulling target before the fields means a repeated unbind fails fast rather than clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
