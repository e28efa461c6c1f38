/*
 * Binds OperatePurchaseReturnManageActivity's title bar, search box, refresh layout and list by id
 * into its fields. Unlike the choose screen's binding, it wires no click handlers. unbind nulls
 * those fields and may run once, since a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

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

public class OperatePurchaseReturnManageActivity_ViewBinding implements Unbinder {
  private OperatePurchaseReturnManageActivity target;

  @UiThread
  public OperatePurchaseReturnManageActivity_ViewBinding(
      OperatePurchaseReturnManageActivity activity) {
    // Uses the window's decor view, so ids are looked up across the whole activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OperatePurchaseReturnManageActivity_ViewBinding(
      OperatePurchaseReturnManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatePurchaseReturnManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
