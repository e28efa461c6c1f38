/*
 * Butter Knife binding for OperateGoodsStoreStockFragment: it finds the RecyclerView with id list
 * under the given root and stores it in the fragment's list field, which onFirstUserVisible
 * configures; unbind clears it and throws if called again.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class OperateGoodsStoreStockFragment_ViewBinding implements Unbinder {
  private OperateGoodsStoreStockFragment target;

  @UiThread
  public OperateGoodsStoreStockFragment_ViewBinding(OperateGoodsStoreStockFragment target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateGoodsStoreStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
