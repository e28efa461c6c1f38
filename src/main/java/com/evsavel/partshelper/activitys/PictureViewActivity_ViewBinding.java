/*
 * Assigns PictureViewActivity's title bar and pager fields from views found by id, and nulls them
 * again on unbind. The one-argument constructor searches the activity window's decor view. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or of the wrong type.
 */
package com.evsavel.partshelper.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.PhotoViewPager;

public class PictureViewActivity_ViewBinding implements Unbinder {
  private PictureViewActivity target;

  public PictureViewActivity_ViewBinding(PictureViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    PictureViewActivity target = this.target;
    // Unbinding works only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
