/*
 * Looks up the three views ChoseAdvertisingActivity declares with @BindView by id, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ChoseAdvertisingActivity_ViewBinding implements Unbinder {
  private ChoseAdvertisingActivity target;

  @UiThread
  public ChoseAdvertisingActivity_ViewBinding(ChoseAdvertisingActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseAdvertisingActivity_ViewBinding(ChoseAdvertisingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseAdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails with "Bindings already cleared."
    // instead of clearing twice.
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.titleBar = null;
    target.recyclerView = null;
    target.tabLayout = null;
  }
}
