/*
 * Looks up the activity's title bar, refresh container and list by resource ID and stores them in
 * its fields, failing with a message naming the field if a view is missing or of the wrong type.
 * unbind nulls those fields and may run only once per binding.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateUnCheckListActivity_ViewBinding implements Unbinder {
  private OperateUnCheckListActivity target;

  @UiThread
  public OperateUnCheckListActivity_ViewBinding(OperateUnCheckListActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateUnCheckListActivity_ViewBinding(OperateUnCheckListActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected class, so a layout
    // change surfaces here immediately.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateUnCheckListActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
