/*
 * Binds CommissionSummaryActivity's title bar, date text, refresh layout and list to views found
 * by id. Clicks on the date text are forwarded to the activity's onClick through a debouncing
 * listener. Every lookup is required, so a missing id throws during binding. unbind nulls those
 * four fields and removes the listener, and a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CommissionSummaryActivity_ViewBinding implements Unbinder {
  private CommissionSummaryActivity target;

  /**
   * Only the date view has a listener, so it alone is kept for unbind to detach.
   */
  private View txtDateView;

  @UiThread
  public CommissionSummaryActivity_ViewBinding(CommissionSummaryActivity target) {
    // Views are searched for in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSummaryActivity_ViewBinding(final CommissionSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    txtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSummaryActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;

    txtDateView.setOnClickListener(null);
    txtDateView = null;
  }
}
