/*
 * Assigns the title bar and RecyclerView fields of PartsMallCarModelDetailsActivity from a root
 * view by id and clears them on unbind, which throws if called a second time.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallCarModelDetailsActivity_ViewBinding implements Unbinder {
  private PartsMallCarModelDetailsActivity target;

  public PartsMallCarModelDetailsActivity_ViewBinding(PartsMallCarModelDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallCarModelDetailsActivity_ViewBinding(PartsMallCarModelDetailsActivity target,
      View source) {
    this.target = target;

    // This layout's title bar uses the id titleBar, not title_bar as in the brand screens. The
    // lookup throws if that view is absent or is not a MyTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartsMallCarModelDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
