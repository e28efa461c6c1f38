/*
 * Finds the title bar, logo image, brand text and list of OperateCarDisplacementActivity by id,
 * stores them in that activity's package-visible fields, and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view, so it only works after the
 * content view has been set.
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

public class OperateCarDisplacementActivity_ViewBinding implements Unbinder {
  private OperateCarDisplacementActivity target;

  @UiThread
  public OperateCarDisplacementActivity_ViewBinding(OperateCarDisplacementActivity target) {
    // Uses the whole window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCarDisplacementActivity_ViewBinding(OperateCarDisplacementActivity target,
      View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is missing from the layout or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_car_brand_logo, "field 'imgCarBrandLogo'", ImageView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCarDisplacementActivity target = this.target;
    // A second unbind throws. The reference is cleared before the fields, so the fields are only
    // reset once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCarBrandLogo = null;
    target.tvCarBrand = null;
    target.recyclerView = null;
  }
}
