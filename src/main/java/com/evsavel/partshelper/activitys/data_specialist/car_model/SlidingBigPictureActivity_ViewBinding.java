/*
 * Binds the pager, counter text and root layout of SlidingBigPictureActivity from a root view and
 * clears them on unbind. Each lookup throws when its id is missing or the view is of another type.
 * A second unbind throws because the target has already been cleared.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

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
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  public SlidingBigPictureActivity_ViewBinding(SlidingBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SlidingBigPictureActivity_ViewBinding(SlidingBigPictureActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layoutFull = Utils.findRequiredViewAsType(source, R.id.layout_full, "field 'layoutFull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SlidingBigPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNum = null;
    target.layoutFull = null;
  }
}
