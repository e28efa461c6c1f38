/*
 * Binds the title bar and tag flow layout of a PartsBrandActivity to its fields and releases them
 * again. Construction looks both views up by id, using the window's decor view as the root by
 * default. unbind clears the target first, so a second call throws instead of clearing twice.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PartsBrandActivity_ViewBinding implements Unbinder {
  private PartsBrandActivity target;

  public PartsBrandActivity_ViewBinding(PartsBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsBrandActivity_ViewBinding(PartsBrandActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails binding at once, and the error names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    PartsBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flowLayout = null;
  }
}
