/*
 * Binds the fragment's search field, list and spring refresh container into its fields by their
 * layout ids, and the lookup fails if any of these views is missing. unbind sets those fields back
 * to null and may run only once per binding.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateCarFragment_ViewBinding implements Unbinder {
  private OperateCarFragment target;

  public OperateCarFragment_ViewBinding(OperateCarFragment target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateCarFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
