/*
 * Looks up the fragment's four views under a given root and assigns them to recyclerView,
 * springView, viewGroup and emptyLayout. unbind nulls them again. Only a constructor taking an
 * explicit root exists, so the caller must pass the fragment's inflated view. Each lookup throws
 * if the id is missing or the view has the wrong type.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class UpKeepExtraFragment_ViewBinding implements Unbinder {
  private UpKeepExtraFragment target;

  @UiThread
  public UpKeepExtraFragment_ViewBinding(UpKeepExtraFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // ll_parent_view becomes viewGroup, the container that loadTabs draws each new table into.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.ll_parent_view, "field 'viewGroup'", ViewGroup.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpKeepExtraFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.viewGroup = null;
    target.emptyLayout = null;
  }
}
