/*
 * Binds DeductionDefiniteActivity's title bar, tab strip and view pager from its layout using
 * ButterKnife's required lookups, and clears them in unbind. No click handlers are attached here;
 * the back action is set in the activity's setListener.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class DeductionDefiniteActivity_ViewBinding implements Unbinder {
  private DeductionDefiniteActivity target;

  @UiThread
  public DeductionDefiniteActivity_ViewBinding(DeductionDefiniteActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionDefiniteActivity_ViewBinding(DeductionDefiniteActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DeductionDefiniteActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
