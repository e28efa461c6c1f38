/*
 * Connects OperateCheckListFragment to its layout: the constructor looks up three views by id in
 * source and assigns them to the fragment's package-private fields. It fails at once if a view is
 * missing or of the wrong type. unbind nulls those fields again, and may run only once per
 * binding.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateCheckListFragment_ViewBinding implements Unbinder {
  private OperateCheckListFragment target;

  public OperateCheckListFragment_ViewBinding(OperateCheckListFragment target, View source) {
    this.target = target;

    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateCheckListFragment target = this.target;
    // target is cleared here, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
