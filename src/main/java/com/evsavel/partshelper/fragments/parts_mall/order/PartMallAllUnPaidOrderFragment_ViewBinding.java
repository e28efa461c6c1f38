/*
 * Binds the fragment's RecyclerView and SpringView fields to views found by id in a given root
 * view, and clears those fields again on unbind.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnPaidOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllUnPaidOrderFragment target;

  public PartMallAllUnPaidOrderFragment_ViewBinding(PartMallAllUnPaidOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it; the string names the
    // field for error reporting.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllUnPaidOrderFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
