/*
 * Connects the fragment's recyclerView and springView fields to views found by id in the inflated
 * layout, and fails if either view is missing or of the wrong type. unbind clears both fields and
 * the stored target, so the fields must not be used after it.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnSendGoodsOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnSendGoodsOrderFragment target;

  @UiThread
  public PartMallAllUnSendGoodsOrderFragment_ViewBinding(PartMallAllUnSendGoodsOrderFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartMallAllUnSendGoodsOrderFragment target = this.target;
    // A second unbind call throws, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
