/*
 * Connects the supplier-selection activity's five view fields to views in its layout and releases
 * them again; the one-argument constructor searches the activity's decor view, and unbind may be
 * called once only.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateProcureSelectSupplierActivity_ViewBinding implements Unbinder {
  private OperateProcureSelectSupplierActivity target;

  public OperateProcureSelectSupplierActivity_ViewBinding(
      OperateProcureSelectSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateProcureSelectSupplierActivity_ViewBinding(
      OperateProcureSelectSupplierActivity target, View source) {
    this.target = target;

    // The id and class given to each lookup must match the layout, otherwise binding throws with
    // the quoted field name in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateProcureSelectSupplierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check and throw.
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
