/*
 * Looks up the fragment's recyclerView and springView by id in the given root view and assigns
 * them to its fields; Utils.findRequiredViewAsType fails if either view is absent or of the wrong
 * type.
 */
package com.evsavel.partshelper.fragments.warehouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallSalesOrderOutWarehouseFinishFragment_ViewBinding implements Unbinder {
  private PartsMallSalesOrderOutWarehouseFinishFragment target;

  @UiThread
  public PartsMallSalesOrderOutWarehouseFinishFragment_ViewBinding(PartsMallSalesOrderOutWarehouseFinishFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartsMallSalesOrderOutWarehouseFinishFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields are cleared here, the fragment checks springView for null before using
    // it.
    target.recyclerView = null;
    target.springView = null;
  }
}
