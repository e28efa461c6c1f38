/*
 * Binds the history-order fragment's list and pull-to-refresh container to their views by id, and
 * nulls both fields on unbind.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryOrderFragment_ViewBinding implements Unbinder {
  private OperateHistoryOrderFragment target;

  public OperateHistoryOrderFragment_ViewBinding(OperateHistoryOrderFragment target,
      View source) {
    this.target = target;

    // Both views must exist in the fragment's layout under these ids, or binding fails before the
    // fragment can use them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateHistoryOrderFragment target = this.target;
    // Unbinding twice fails fast; after this the fragment's two view fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
