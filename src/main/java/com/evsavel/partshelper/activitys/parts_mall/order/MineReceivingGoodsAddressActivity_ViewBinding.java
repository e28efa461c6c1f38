/*
 * Binds MineReceivingGoodsAddressActivity's title bar, list and spring view by id, and clears them
 * again on unbind, in the form ButterKnife's Unbinder expects.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class MineReceivingGoodsAddressActivity_ViewBinding implements Unbinder {
  private MineReceivingGoodsAddressActivity target;

  @UiThread
  public MineReceivingGoodsAddressActivity_ViewBinding(MineReceivingGoodsAddressActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set first, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReceivingGoodsAddressActivity_ViewBinding(MineReceivingGoodsAddressActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted string
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReceivingGoodsAddressActivity target = this.target;
    // A second unbind throws instead of doing nothing; clearing target first marks this binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
