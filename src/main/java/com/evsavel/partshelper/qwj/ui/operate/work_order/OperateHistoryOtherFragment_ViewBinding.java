/*
 * Finds the refresh container and the list in the fragment's layout and assigns them to the
 * fragment's fields. unbind nulls both and may run only once, throwing if it is called again.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryOtherFragment_ViewBinding implements Unbinder {
  private OperateHistoryOtherFragment target;

  public OperateHistoryOtherFragment_ViewBinding(OperateHistoryOtherFragment target,
      View source) {
    this.target = target;

    // The caller supplies the root view; a missing id or wrong view class fails here, with the
    // field named in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateHistoryOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
