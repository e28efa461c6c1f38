/*
 * Connects the fragment's two view fields to its inflated layout and later clears them. The
 * constructor looks up recyclerView and springView by id in the given root view and casts them;
 * unbind sets both to null and can succeed only once per instance.
 */
package com.evsavel.partshelper.fragments.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallSalesOrderUnOutWarehouseFragment_ViewBinding implements Unbinder {
  private PartsMallSalesOrderUnOutWarehouseFragment target;

  @UiThread
  public PartsMallSalesOrderUnOutWarehouseFragment_ViewBinding(
      PartsMallSalesOrderUnOutWarehouseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallSalesOrderUnOutWarehouseFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
