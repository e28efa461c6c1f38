/*
 * Binds the single title bar of AkaroaExplainActivity by id and clears it again on unbind.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AkaroaExplainActivity_ViewBinding implements Unbinder {
  private AkaroaExplainActivity target;

  @UiThread
  public AkaroaExplainActivity_ViewBinding(AkaroaExplainActivity target) {
    // With no root given, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AkaroaExplainActivity_ViewBinding(AkaroaExplainActivity target, View source) {
    this.target = target;

    // This throws if R.id.titleBar is missing from the root or is not a MyTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AkaroaExplainActivity target = this.target;
    // This guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
