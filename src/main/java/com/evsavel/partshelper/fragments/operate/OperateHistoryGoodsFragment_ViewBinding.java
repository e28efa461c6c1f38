/*
 * Looks up the history-goods fragment's list, pull-to-refresh container and search box by id in
 * its layout, stores them on the fragment, and clears them again on unbind.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateHistoryGoodsFragment_ViewBinding implements Unbinder {
  private OperateHistoryGoodsFragment target;

  public OperateHistoryGoodsFragment_ViewBinding(OperateHistoryGoodsFragment target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's class; the quoted text names
    // the field in the error Butterknife raises when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OperateHistoryGoodsFragment target = this.target;
    // A second unbind throws here instead of doing nothing; target is cleared first, so this
    // binding holds no fragment reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.etInput = null;
  }
}
