/*
 * Connects the brand picker's title bar and tag layout fields to the views with those ids in a
 * source view, which defaults to the window's decor view. unbind clears both fields and throws if
 * it is called a second time.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PartsBrandActivity_ViewBinding implements Unbinder {
  private PartsBrandActivity target;

  @UiThread
  public PartsBrandActivity_ViewBinding(PartsBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsBrandActivity_ViewBinding(PartsBrandActivity target, View source) {
    this.target = target;

    // Throws when either id is missing or its view has another type, so the layout must define
    // both.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flowLayout = null;
  }
}
