/*
 * Looks up the six views the activity declares with @BindView by their ids and stores them in its
 * fields, failing through Utils.findRequiredViewAsType if a view is missing or has the wrong type.
 * unbind clears the fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GetTheDetailsActivity_ViewBinding implements Unbinder {
  private GetTheDetailsActivity target;

  public GetTheDetailsActivity_ViewBinding(GetTheDetailsActivity target) {
    // Without a given root view, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GetTheDetailsActivity_ViewBinding(GetTheDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvProvideTime = Utils.findRequiredViewAsType(source, R.id.tv_provide_time, "field 'tvProvideTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerViewTab'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    GetTheDetailsActivity target = this.target;
    // Target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvProvideTime = null;
    target.tvState = null;
    target.recyclerViewTab = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
