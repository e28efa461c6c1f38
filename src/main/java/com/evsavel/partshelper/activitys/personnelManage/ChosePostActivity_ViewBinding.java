/*
 * Binds ChosePostActivity's title bar and tag flow layout under ButterKnife's Unbinder contract.
 * The constructor fills both fields from a root view, and unbind() nulls them once and throws on
 * any later call.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChosePostActivity_ViewBinding implements Unbinder {
  private ChosePostActivity target;

  @UiThread
  public ChosePostActivity_ViewBinding(ChosePostActivity target) {
    // Searches the activity's whole window through its decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosePostActivity_ViewBinding(ChosePostActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // A missing id or a wrong view type makes this required lookup throw IllegalStateException
    // that names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePostActivity target = this.target;
    // A second unbind() finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
  }
}
