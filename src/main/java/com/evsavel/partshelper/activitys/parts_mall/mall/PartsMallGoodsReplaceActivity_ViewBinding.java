/*
 * Connects the goods-replace activity's back layout and RecyclerView fields to views in the given
 * root, and clears them on unbind. Each lookup throws if the view is absent or of another type.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class PartsMallGoodsReplaceActivity_ViewBinding implements Unbinder {
  private PartsMallGoodsReplaceActivity target;

  public PartsMallGoodsReplaceActivity_ViewBinding(PartsMallGoodsReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallGoodsReplaceActivity_ViewBinding(PartsMallGoodsReplaceActivity target,
      View source) {
    this.target = target;

    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartsMallGoodsReplaceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBack = null;
    target.recyclerView = null;
  }
}
