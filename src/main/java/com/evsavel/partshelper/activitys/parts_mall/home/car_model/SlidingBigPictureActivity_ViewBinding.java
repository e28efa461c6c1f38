/*
 * Looks up the big-picture activity's pager, counter text and root layout by id and assigns them
 * to its fields. unbind clears them and may be called only once.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class SlidingBigPictureActivity_ViewBinding implements Unbinder {
  private SlidingBigPictureActivity target;

  /**
   * Searches the activity's whole window.
   */
  public SlidingBigPictureActivity_ViewBinding(SlidingBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SlidingBigPictureActivity_ViewBinding(SlidingBigPictureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout and the
    // fields must agree.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layoutFull = Utils.findRequiredViewAsType(source, R.id.layout_full, "field 'layoutFull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SlidingBigPictureActivity target = this.target;
    // Reached on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNum = null;
    target.layoutFull = null;
  }
}
