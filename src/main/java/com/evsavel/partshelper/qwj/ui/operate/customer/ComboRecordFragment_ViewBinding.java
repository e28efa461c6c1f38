/*
 * Looks up the fragment's search box, refresh container and record list in the inflated view and
 * assigns them to its fields. unbind clears those fields and throws if it is called a second time.
 * Each lookup throws when the id is missing or has another type, so the layout must provide all
 * three.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class ComboRecordFragment_ViewBinding implements Unbinder {
  private ComboRecordFragment target;

  public ComboRecordFragment_ViewBinding(ComboRecordFragment target, View source) {
    this.target = target;

    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComboRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
