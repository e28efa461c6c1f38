/*
 * Assigns the four view fields of MallGoodsBrandDetailsActivity from a root view by id and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so it must
 * be called after setContentView.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class MallGoodsBrandDetailsActivity_ViewBinding implements Unbinder {
  private MallGoodsBrandDetailsActivity target;

  public MallGoodsBrandDetailsActivity_ViewBinding(MallGoodsBrandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw, naming the field, when an id is missing from source or its view has another
   * type.
   */
  public MallGoodsBrandDetailsActivity_ViewBinding(MallGoodsBrandDetailsActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.imgBrandDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_details_logo, "field 'imgBrandDetailsLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_brand_name_info, "field 'tvBrandNameInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MallGoodsBrandDetailsActivity target = this.target;
    // Only the first unbind succeeds. target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgBrandDetailsLogo = null;
    target.tvBrandName = null;
    target.tvBrandNameInfo = null;
  }
}
