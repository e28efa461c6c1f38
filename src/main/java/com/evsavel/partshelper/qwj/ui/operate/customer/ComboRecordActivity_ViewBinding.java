/*
 * Assigns ComboRecordActivity's tab and pager fields from the view tree and routes clicks on the
 * back and add layouts to its onClick. The two clickable views are kept so that unbind can detach
 * their listeners and clear the activity's fields; a second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ComboRecordActivity_ViewBinding implements Unbinder {
  private ComboRecordActivity target;

  private View backLayoutView;

  private View addLayoutView;

  public ComboRecordActivity_ViewBinding(ComboRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComboRecordActivity_ViewBinding(final ComboRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout without
    // these views fails at bind time.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    backLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before they reach
    // onClick, on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComboRecordActivity target = this.target;
    // Guards against a second call, which would otherwise use the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.viewPager = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
  }
}
