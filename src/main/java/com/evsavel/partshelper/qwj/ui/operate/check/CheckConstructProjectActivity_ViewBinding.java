/*
 * Uses ButterKnife to assign CheckConstructProjectActivity's title bar and list fields from its
 * layout, and sends clicks on the bottom layout to the activity's onClick. The bottom layout has
 * no activity field, so it is held only here for unbind to detach its listener.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CheckConstructProjectActivity_ViewBinding implements Unbinder {
  private CheckConstructProjectActivity target;

  private View bottomLayoutView;

  public CheckConstructProjectActivity_ViewBinding(CheckConstructProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckConstructProjectActivity_ViewBinding(final CheckConstructProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The lookup is required: if the layout has no layout_bottom, binding throws instead of
    // leaving the click unwired.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckConstructProjectActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are gone.
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
