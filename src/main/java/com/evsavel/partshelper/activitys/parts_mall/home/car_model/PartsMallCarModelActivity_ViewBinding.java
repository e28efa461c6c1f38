/*
 * Connects the four annotated view fields of PartsMallCarModelActivity to views in its layout and
 * clears them again on unbind.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallCarModelActivity_ViewBinding implements Unbinder {
  private PartsMallCarModelActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public PartsMallCarModelActivity_ViewBinding(PartsMallCarModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallCarModelActivity_ViewBinding(PartsMallCarModelActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, naming the quoted field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_car_brand_logo, "field 'imgCarBrandLogo'", ImageView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartsMallCarModelActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is nulled before the fields so any
    // later call detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCarBrandLogo = null;
    target.tvCarBrand = null;
    target.recyclerView = null;
  }
}
