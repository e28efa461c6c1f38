/*
 * Binds MineErrorCorrectionActivity's title bar, tab layout and view pager from its layout, and
 * clears them on unbind. The one-argument constructor searches the activity's window. Each lookup
 * throws if its id is missing or the view has the wrong type.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class MineErrorCorrectionActivity_ViewBinding implements Unbinder {
  private MineErrorCorrectionActivity target;

  @UiThread
  public MineErrorCorrectionActivity_ViewBinding(
      MineErrorCorrectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineErrorCorrectionActivity_ViewBinding(MineErrorCorrectionActivity target,
      View source) {
    this.target = target;

    // This layout uses the id title_bar, not titleBar as the other screens do. The id must match
    // this layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineErrorCorrectionActivity target = this.target;
    // unbind may run only once. A second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
