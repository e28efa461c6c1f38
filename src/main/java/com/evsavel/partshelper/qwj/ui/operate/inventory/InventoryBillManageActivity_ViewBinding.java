/*
 * Connects the activity's four view fields to views found by id under a root view, and fails if a
 * view is missing or has the wrong type. It sets the same fields to null again on unbind.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InventoryBillManageActivity_ViewBinding implements Unbinder {
  private InventoryBillManageActivity target;

  @UiThread
  public InventoryBillManageActivity_ViewBinding(InventoryBillManageActivity target) {
    // With this constructor the window's decor view is the root used for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillManageActivity_ViewBinding(InventoryBillManageActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryBillManageActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why loadData and loadFail check
    // refreshLayout before using it.
    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
