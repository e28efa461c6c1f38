/*
 * Binds the fragment's refreshLayout and list fields to the R.id.layout_refresh and R.id.list
 * views in the constructor, failing if either view is missing or of the wrong type. unbind() nulls
 * both fields and can run only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingApplyFragment_ViewBinding implements Unbinder {
  private PurchasingApplyFragment target;

  public PurchasingApplyFragment_ViewBinding(PurchasingApplyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchasingApplyFragment target = this.target;
    // A second unbind throws, because the line below clears target after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
