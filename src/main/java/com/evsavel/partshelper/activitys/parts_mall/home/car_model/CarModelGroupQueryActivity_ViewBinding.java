/*
 * Binds four views of CarModelGroupQueryActivity's layout (title bar, recycler view, a brand logo
 * image and a brand name text) into its fields by id, and nulls them on unbind. The one-argument
 * constructor searches the activity's decor view, so it must run after the layout has been set.
 * The two-argument constructor accepts any root view.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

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

public class CarModelGroupQueryActivity_ViewBinding implements Unbinder {
  private CarModelGroupQueryActivity target;

  @UiThread
  public CarModelGroupQueryActivity_ViewBinding(CarModelGroupQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelGroupQueryActivity_ViewBinding(CarModelGroupQueryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The brand logo and name views must be in the activity's own layout; each lookup throws if
    // its id is missing or has the wrong type.
    target.imgItemOperateCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_item_operate_car_brand_logo, "field 'imgItemOperateCarBrandLogo'", ImageView.class);
    target.tvItemOperateCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_operate_car_brand, "field 'tvItemOperateCarBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target doubles as the bound flag, so calling unbind twice throws IllegalStateException.
    CarModelGroupQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.imgItemOperateCarBrandLogo = null;
    target.tvItemOperateCarBrand = null;
  }
}
