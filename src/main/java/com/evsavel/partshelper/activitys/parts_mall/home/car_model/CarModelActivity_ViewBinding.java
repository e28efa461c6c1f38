/*
 * Binds CarModelActivity's indexable brand layout and title bar into its fields by id, and nulls
 * them again on unbind. The one-argument constructor searches the activity's decor view, so it
 * must run after the layout has been set.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

import me.yokeyword.indexablerv.IndexableLayout;

public class CarModelActivity_ViewBinding implements Unbinder {
  private CarModelActivity target;

  @UiThread
  public CarModelActivity_ViewBinding(CarModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelActivity_ViewBinding(CarModelActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an IndexableLayout.
    target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.index_ableLayout, "field 'indexAbleLayout'", IndexableLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexAbleLayout = null;
    target.titleBar = null;
  }
}
