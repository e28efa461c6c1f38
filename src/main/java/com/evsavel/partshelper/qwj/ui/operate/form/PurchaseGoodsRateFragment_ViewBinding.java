/*
 * Finds the refresh layout and list under the supplied root view and assigns them, cast to their
 * types, to the fragment's fields. unbind nulls both fields and throws IllegalStateException if
 * the binding was cleared before. Only the constructor with an explicit root view exists.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchaseGoodsRateFragment_ViewBinding implements Unbinder {
  private PurchaseGoodsRateFragment target;

  @UiThread
  public PurchaseGoodsRateFragment_ViewBinding(PurchaseGoodsRateFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseGoodsRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here makes any repeated unbind fail at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
