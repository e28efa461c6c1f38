/*
 * Binds the fragment's recyclerView and springView fields to views in its layout, and clears them
 * again. The constructor looks up both views by id and fails if either is missing or has another
 * type; unbind sets the fields to null and may run only once.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllOrderFragment_ViewBinding implements Unbinder {
  private PartMallAllOrderFragment target;

  public PartMallAllOrderFragment_ViewBinding(PartMallAllOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallAllOrderFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
