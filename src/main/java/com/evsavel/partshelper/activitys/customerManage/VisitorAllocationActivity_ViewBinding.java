/*
 * Connects VisitorAllocationActivity's four view fields to views in a layout tree, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and assigns it to the
 * activity field, failing if the view is absent. unbind releases those references and may be
 * called once.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VisitorAllocationActivity_ViewBinding implements Unbinder {
  private VisitorAllocationActivity target;

  /**
   * Uses the activity window's decor view as the root, so every view in the installed content
   * layout can be found.
   */
  @UiThread
  public VisitorAllocationActivity_ViewBinding(VisitorAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorAllocationActivity_ViewBinding(VisitorAllocationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvForService = Utils.findRequiredViewAsType(source, R.id.tv_for_service, "field 'tvForService'", TextView.class);
    target.tvForSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_for_subscribe, "field 'tvForSubscribe'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAllocationActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvForService = null;
    target.tvForSubscribe = null;
    target.tvVisitor = null;
  }
}
