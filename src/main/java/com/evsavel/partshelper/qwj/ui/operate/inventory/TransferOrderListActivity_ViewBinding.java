/*
 * Connects the title bar, tab layout and ViewPager fields of TransferOrderListActivity to their
 * views by ID, and unbind sets them back to null.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class TransferOrderListActivity_ViewBinding implements Unbinder {
  private TransferOrderListActivity target;

  @UiThread
  public TransferOrderListActivity_ViewBinding(TransferOrderListActivity target) {
    // Searches the activity's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOrderListActivity_ViewBinding(TransferOrderListActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup fail, naming the field in the
    // error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOrderListActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
