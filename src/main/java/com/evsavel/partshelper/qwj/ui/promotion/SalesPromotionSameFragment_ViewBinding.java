/*
 * Binds the text, tab strip and pager of SalesPromotionSameFragment, and sends clicks on the
 * img_show view to its onClick.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SalesPromotionSameFragment_ViewBinding implements Unbinder {
  private SalesPromotionSameFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View imgShowView;

  public SalesPromotionSameFragment_ViewBinding(final SalesPromotionSameFragment target,
      View source) {
    this.target = target;

    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    // Throws if no img_show view exists in the source.
    view = Utils.findRequiredView(source, R.id.img_show, "method 'onClick'");
    imgShowView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SalesPromotionSameFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.tabView = null;
    target.viewPager = null;

    // Removing the listener stops the view from calling back into the fragment.
    imgShowView.setOnClickListener(null);
    imgShowView = null;
  }
}
