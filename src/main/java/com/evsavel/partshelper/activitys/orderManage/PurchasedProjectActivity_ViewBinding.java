/*
 * Binds the title bar and the project list of the purchased-projects screen into the activity's
 * fields by id, searching the decor view when only the activity is given, and clears them on
 * unbind. Each lookup is required and typed, so a missing id or a view of another class fails
 * during binding.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PurchasedProjectActivity_ViewBinding implements Unbinder {
  private PurchasedProjectActivity target;

  @UiThread
  public PurchasedProjectActivity_ViewBinding(PurchasedProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedProjectActivity_ViewBinding(PurchasedProjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedProjectActivity target = this.target;
    // The target is cleared before the fields, so any second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
