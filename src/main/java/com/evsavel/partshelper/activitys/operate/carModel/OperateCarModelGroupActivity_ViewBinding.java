/*
 * Binds OperateCarModelGroupActivity's title bar, list, brand logo image and brand text by id into
 * that activity's fields, and clears them on unbind. The lookup uses the id titleBar and the
 * img_item_operate_car_brand_logo and tv_item_operate_car_brand ids, which differs from the two
 * activities above.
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

public class OperateCarModelGroupActivity_ViewBinding implements Unbinder {
  private OperateCarModelGroupActivity target;

  @UiThread
  public OperateCarModelGroupActivity_ViewBinding(OperateCarModelGroupActivity target) {
    // Lookups start at the window's decor view, which only contains these views once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCarModelGroupActivity_ViewBinding(OperateCarModelGroupActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if titleBar is missing from the layout or is
    // not a MyTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The logo and brand text are taken from the activity's own layout under these item-style ids.
    target.imgItemOperateCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_item_operate_car_brand_logo, "field 'imgItemOperateCarBrandLogo'", ImageView.class);
    target.tvItemOperateCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_operate_car_brand, "field 'tvItemOperateCarBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCarModelGroupActivity target = this.target;
    // Calling unbind twice throws. Clearing the target first ensures the fields are only reset
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.imgItemOperateCarBrandLogo = null;
    target.tvItemOperateCarBrand = null;
  }
}
