/*
 * Wires the four view fields of OperateSupplierManageActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity window's decor view; the other
 * accepts any root view, and each lookup requires a view with that id and type. unbind drops the
 * target and nulls each field.
 */
package com.evsavel.partshelper.activitys.operate.supplier;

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

public class OperateSupplierManageActivity_ViewBinding implements Unbinder {
  private OperateSupplierManageActivity target;

  @UiThread
  public OperateSupplierManageActivity_ViewBinding(OperateSupplierManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSupplierManageActivity_ViewBinding(OperateSupplierManageActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateSupplierManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call hit the IllegalStateException above.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.springView = null;
    target.etInput = null;
  }
}
