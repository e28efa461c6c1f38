/*
 * Binds the fragment's five view fields from its inflated layout by id, requiring each view to
 * exist with the stated type. unbind clears the same fields.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OperateWorkOrderRepairFragment_ViewBinding implements Unbinder {
  private OperateWorkOrderRepairFragment target;

  /**
   * Each lookup fails with the quoted field name if the id is missing or the view has another
   * type.
   */
  public OperateWorkOrderRepairFragment_ViewBinding(OperateWorkOrderRepairFragment target,
      View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'serviceTxt'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateWorkOrderRepairFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means the binding no longer holds the
    // fragment.
    this.target = null;

    target.etInput = null;
    target.serviceTxt = null;
    target.flowLayout = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
