/*
 * Binds ExpandRewardInfoActivity's title bar, two text views and list to views found by id under a
 * root view, and sets them back to null on unbind. Butter Knife's required-view lookup throws when
 * an id is missing or the view has another type, so a layout mismatch fails at bind time.
 */
package com.evsavel.partshelper.activitys.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExpandRewardInfoActivity_ViewBinding implements Unbinder {
  private ExpandRewardInfoActivity target;

  public ExpandRewardInfoActivity_ViewBinding(ExpandRewardInfoActivity target) {
    // Defaults the root to the window's decor view, which holds the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpandRewardInfoActivity_ViewBinding(ExpandRewardInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvExpandFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_expand_finish_count, "field 'tvExpandFinishCount'", TextView.class);
    target.tvExpandFinishAmount = Utils.findRequiredViewAsType(source, R.id.tv_expand_finish_amount, "field 'tvExpandFinishAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpandRewardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat unbind hits the check above and throws.
    this.target = null;

    target.titleBar = null;
    target.tvExpandFinishCount = null;
    target.tvExpandFinishAmount = null;
    target.recyclerView = null;
  }
}
