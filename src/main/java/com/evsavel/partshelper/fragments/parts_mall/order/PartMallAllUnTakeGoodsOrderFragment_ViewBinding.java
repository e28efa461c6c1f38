/*
 * Binds the fragment's recyclerView and springView fields to the views with those ids under the
 * given root, and sets both fields back to null on unbind.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnTakeGoodsOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnTakeGoodsOrderFragment target;

  public PartMallAllUnTakeGoodsOrderFragment_ViewBinding(
      PartMallAllUnTakeGoodsOrderFragment target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when a required view with this id is missing
    // or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllUnTakeGoodsOrderFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
