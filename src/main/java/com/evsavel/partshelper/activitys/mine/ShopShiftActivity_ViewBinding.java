/*
 * Binds ShopShiftActivity's title bar and recycler view by id from the given root view, or from
 * the window's decor view for the one-argument constructor, and fails if either view is missing.
 * unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ShopShiftActivity_ViewBinding implements Unbinder {
  private ShopShiftActivity target;

  @UiThread
  public ShopShiftActivity_ViewBinding(ShopShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShiftActivity_ViewBinding(ShopShiftActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopShiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
