/*
 * Connects OperateTimesCountFragment to its layout: the constructor finds the recycler and
 * SpringView in the root view and assigns them to the fragment, and unbind sets them back to null.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateTimesCountFragment_ViewBinding implements Unbinder {
  private OperateTimesCountFragment target;

  @UiThread
  public OperateTimesCountFragment_ViewBinding(OperateTimesCountFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateTimesCountFragment target = this.target;
    // Guards against a second unbind: target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
