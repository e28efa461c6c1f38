/*
 * Binds the history-project fragment's list, refresh container and search input by id, and
 * releases them when the fragment unbinds.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryProjectFragment_ViewBinding implements Unbinder {
  private OperateHistoryProjectFragment target;

  public OperateHistoryProjectFragment_ViewBinding(OperateHistoryProjectFragment target,
      View source) {
    this.target = target;

    // The fragment reads etInput in getExtras and the other two in initData, so all three ids must
    // be in fragment_operate_history_project.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OperateHistoryProjectFragment target = this.target;
    // Releasing twice throws; target is nulled before the fields so the fragment is no longer
    // referenced from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.etInput = null;
  }
}
