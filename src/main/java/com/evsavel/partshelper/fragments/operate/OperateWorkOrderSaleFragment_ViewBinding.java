/*
 * Connects the five view fields of OperateWorkOrderSaleFragment to views found by id in a given
 * root view, and later clears them. The constructor fills etInput, serviceTxt, flowLayout,
 * recyclerView and springView; unbind nulls the same fields and forgets the target, so a second
 * unbind throws IllegalStateException.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OperateWorkOrderSaleFragment_ViewBinding implements Unbinder {
  private OperateWorkOrderSaleFragment target;

  @UiThread
  public OperateWorkOrderSaleFragment_ViewBinding(OperateWorkOrderSaleFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted text names the
    // field in the error raised when the view is missing.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'serviceTxt'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateWorkOrderSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat unbind hit the exception above.
    this.target = null;

    target.etInput = null;
    target.serviceTxt = null;
    target.flowLayout = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
