/*
 * Binds the activity's five view fields by resource id and clears them again on unbind. By default
 * the views are looked up under the window's decor view. findRequiredViewAsType fails when a view
 * is missing or has a different type.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperatePurchaseOrderManageActivity_ViewBinding implements Unbinder {
  private OperatePurchaseOrderManageActivity target;

  @UiThread
  public OperatePurchaseOrderManageActivity_ViewBinding(
      OperatePurchaseOrderManageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatePurchaseOrderManageActivity_ViewBinding(OperatePurchaseOrderManageActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatePurchaseOrderManageActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
