/*
 * Binds the index layout and title bar of OperateCarBrandActivity from a root view, by default the
 * window's decor view, and nulls both fields on unbind.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

import me.yokeyword.indexablerv.IndexableLayout;

public class OperateCarBrandActivity_ViewBinding implements Unbinder {
  private OperateCarBrandActivity target;

  public OperateCarBrandActivity_ViewBinding(OperateCarBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateCarBrandActivity_ViewBinding(OperateCarBrandActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails during construction.
    target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.index_ableLayout, "field 'indexAbleLayout'", IndexableLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    OperateCarBrandActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexAbleLayout = null;
    target.titleBar = null;
  }
}
