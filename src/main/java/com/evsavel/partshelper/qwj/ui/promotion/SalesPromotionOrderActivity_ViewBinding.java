/*
 * Sets the order activity's title bar, search box, tab layout and pager from its window, and
 * clears them in unbind. Each lookup throws if its id is missing from the layout or names a view
 * of another type, so the layout must hold all four. A second call to unbind throws, because the
 * first one nulls target.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class SalesPromotionOrderActivity_ViewBinding implements Unbinder {
  private SalesPromotionOrderActivity target;

  public SalesPromotionOrderActivity_ViewBinding(SalesPromotionOrderActivity target) {
    // Searches under the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesPromotionOrderActivity_ViewBinding(SalesPromotionOrderActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SalesPromotionOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
