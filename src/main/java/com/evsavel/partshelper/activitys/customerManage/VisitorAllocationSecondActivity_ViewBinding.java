/*
 * Connects VisitorAllocationSecondActivity's title bar, RecyclerView, SpringView and move button
 * fields to views found in a layout tree, using ButterKnife's Unbinder contract. The constructor
 * looks up each view by id and assigns it, failing if one is missing. unbind nulls the fields,
 * which is why the activity checks mSpringView for null before using it in its request callbacks.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class VisitorAllocationSecondActivity_ViewBinding implements Unbinder {
  private VisitorAllocationSecondActivity target;

  @UiThread
  public VisitorAllocationSecondActivity_ViewBinding(VisitorAllocationSecondActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorAllocationSecondActivity_ViewBinding(VisitorAllocationSecondActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has a different view type, and the quoted field
    // name appears in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAllocationSecondActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mSpringView = null;
    target.tvMove = null;
  }
}
