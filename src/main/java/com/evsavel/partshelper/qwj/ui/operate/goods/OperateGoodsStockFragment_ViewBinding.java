/*
 * Butter Knife binding for OperateGoodsStockFragment: it finds the RecyclerView with id list under
 * the fragment's root view, stores it in the fragment's list field, and unbind nulls that field.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class OperateGoodsStockFragment_ViewBinding implements Unbinder {
  private OperateGoodsStockFragment target;

  @UiThread
  public OperateGoodsStockFragment_ViewBinding(OperateGoodsStockFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateGoodsStockFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
