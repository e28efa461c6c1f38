/*
 * Finds the fragment's two RecyclerView fields in the inflated layout by id and nulls them again
 * on unbind; a required lookup fails at bind time if a view is missing.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class OperateCheckPartsFragment_ViewBinding implements Unbinder {
  private OperateCheckPartsFragment target;

  @UiThread
  public OperateCheckPartsFragment_ViewBinding(OperateCheckPartsFragment target, View source) {
    this.target = target;

    target.classifyList = Utils.findRequiredViewAsType(source, R.id.list_classify, "field 'classifyList'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCheckPartsFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the fragment's views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyList = null;
    target.list = null;
  }
}
