/*
 * Puts the two views FeatureProjectSortFragment needs into its fields from the inflated root, and
 * nulls them in unbind.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class FeatureProjectSortFragment_ViewBinding implements Unbinder {
  private FeatureProjectSortFragment target;

  @UiThread
  public FeatureProjectSortFragment_ViewBinding(FeatureProjectSortFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, so the layout must
    // contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureProjectSortFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;
  }
}
