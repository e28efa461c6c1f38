/*
 * Looks up the five views of PurchaseAnalysisActivity by id and stores them, cast to their types,
 * in the activity's fields. unbind clears those fields and throws IllegalStateException if it is
 * called a second time. No click listeners are attached here, since the activity registers its own
 * in setListener.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class PurchaseAnalysisActivity_ViewBinding implements Unbinder {
  private PurchaseAnalysisActivity target;

  @UiThread
  public PurchaseAnalysisActivity_ViewBinding(PurchaseAnalysisActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseAnalysisActivity_ViewBinding(PurchaseAnalysisActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.monthLayout = Utils.findRequiredViewAsType(source, R.id.lauout_month, "field 'monthLayout'", LinearLayout.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'monthTxt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.titleView = null;
    target.monthLayout = null;
    target.monthTxt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
