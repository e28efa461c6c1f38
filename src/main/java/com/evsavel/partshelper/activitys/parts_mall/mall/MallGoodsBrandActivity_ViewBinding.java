/*
 * Looks up twelve views of MallGoodsBrandActivity by resource id under a root view, stores them in
 * the activity's fields, and clears those fields on unbind. Either constructor does every lookup
 * at once. The one-argument form searches from the window's decor view, so the layout must already
 * be set when it runs. Each instance binds one activity once, and only its first unbind call
 * succeeds.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class MallGoodsBrandActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null is how a second unbind call is detected.
   */
  private MallGoodsBrandActivity target;

  public MallGoodsBrandActivity_ViewBinding(MallGoodsBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or its view
   * is not of the requested class. The layout must therefore hold every id listed here.
   */
  public MallGoodsBrandActivity_ViewBinding(MallGoodsBrandActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
    target.layoutGoodsCategory = Utils.findRequiredViewAsType(source, R.id.layout_goods_category, "field 'layoutGoodsCategory'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgMallBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_mall_brand_logo, "field 'imgMallBrandLogo'", ImageView.class);
    target.tvMallBrandName = Utils.findRequiredViewAsType(source, R.id.tv_mall_brand_name, "field 'tvMallBrandName'", TextView.class);
    target.tvMallBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_mall_brand_info, "field 'tvMallBrandInfo'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutTvMallBrandInfo = Utils.findRequiredViewAsType(source, R.id.layout_tv_mall_brand_info, "field 'layoutTvMallBrandInfo'", LinearLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // This field is bound as a CheckBox, so the view with this id must be a CheckBox or a subclass
    // of it.
    target.tvGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_only_warehouse, "field 'tvGoodsQueryOnlyWarehouse'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MallGoodsBrandActivity target = this.target;
    // Reading and nulling this.target before clearing the fields makes any later unbind throw
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object is still
    // held.
    target.titleBar = null;
    target.recyclerView = null;
    target.tvGoodsCategory = null;
    target.layoutGoodsCategory = null;
    target.appBarLayout = null;
    target.imgMallBrandLogo = null;
    target.tvMallBrandName = null;
    target.tvMallBrandInfo = null;
    target.toolbar = null;
    target.layoutTvMallBrandInfo = null;
    target.springView = null;
    target.tvGoodsQueryOnlyWarehouse = null;
  }
}
