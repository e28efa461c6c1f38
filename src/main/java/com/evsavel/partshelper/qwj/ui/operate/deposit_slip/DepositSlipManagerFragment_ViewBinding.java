/*
 * Finds the refresh container and the recycler view in the fragment's root view and stores them on
 * the fragment. unbind clears both and throws if the bindings were already cleared.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class DepositSlipManagerFragment_ViewBinding implements Unbinder {
  private DepositSlipManagerFragment target;

  /**
   * The root view must be passed in because a fragment has no window of its own.
   */
  public DepositSlipManagerFragment_ViewBinding(DepositSlipManagerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositSlipManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
