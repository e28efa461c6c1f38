/*
 * Finds the title bar, logo image, brand text and list of OperateCarModelActivity by id and stores
 * them in its fields. unbind resets those fields to null. The one-argument constructor searches
 * from the decor view, so the content view must already be set.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCarModelActivity_ViewBinding implements Unbinder {
  private OperateCarModelActivity target;

  @UiThread
  public OperateCarModelActivity_ViewBinding(OperateCarModelActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCarModelActivity_ViewBinding(OperateCarModelActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the field named in the message, if the id is
    // absent or the view is not of the requested type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_car_brand_logo, "field 'imgCarBrandLogo'", ImageView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCarModelActivity target = this.target;
    // Guards against a second unbind. The target reference is dropped first, so a repeat call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCarBrandLogo = null;
    target.tvCarBrand = null;
    target.recyclerView = null;
  }
}
