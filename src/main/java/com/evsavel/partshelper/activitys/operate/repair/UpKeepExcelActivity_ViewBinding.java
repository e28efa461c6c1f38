/*
 * Connects three views in the activity's layout to its tabLayout, viewPager and titleBar fields,
 * and disconnects them on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor searches any root it is given. Each lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class UpKeepExcelActivity_ViewBinding implements Unbinder {
  private UpKeepExcelActivity target;

  @UiThread
  public UpKeepExcelActivity_ViewBinding(UpKeepExcelActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpKeepExcelActivity_ViewBinding(UpKeepExcelActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpKeepExcelActivity target = this.target;
    // Clearing target makes unbind one-shot, so a second call fails here and does not silently
    // null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.titleBar = null;
  }
}
