/*
 * Binds the fragment's list and submit views by id from the given root view, and unbind sets those
 * fields to null again.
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

public class HotProjectSortFragment_ViewBinding implements Unbinder {
  private HotProjectSortFragment target;

  @UiThread
  public HotProjectSortFragment_ViewBinding(HotProjectSortFragment target, View source) {
    this.target = target;

    // Looks up the view as a required view, so a layout without this id fails at bind time rather
    // than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProjectSortFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;
  }
}
