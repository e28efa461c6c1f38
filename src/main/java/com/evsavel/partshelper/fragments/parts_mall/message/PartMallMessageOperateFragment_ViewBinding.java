/*
 * Binds the fragment's recyclerView and springView to the views with matching ids in source, and
 * unbind sets both back to null. A second unbind throws because the stored target is already null.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallMessageOperateFragment_ViewBinding implements Unbinder {
  private PartMallMessageOperateFragment target;

  public PartMallMessageOperateFragment_ViewBinding(PartMallMessageOperateFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both lookups are required, so a layout that lacks either id makes construction throw.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallMessageOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
