/*
 * Finds the fragment's RecyclerView and SpringView in the inflated view by id and assigns them to
 * its fields; unbind clears both fields again.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnCommentOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnCommentOrderFragment target;

  public PartMallAllUnCommentOrderFragment_ViewBinding(PartMallAllUnCommentOrderFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllUnCommentOrderFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
