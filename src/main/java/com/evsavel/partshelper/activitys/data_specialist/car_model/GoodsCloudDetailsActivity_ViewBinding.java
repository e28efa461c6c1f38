/*
 * Connects the detail screen's view fields to its layout and releases them again. A constructor
 * looks up each bound view by id in a source view, checks its type and stores it in the matching
 * field of the activity. unbind clears those fields and the stored target, and it may run only
 * once.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class GoodsCloudDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private GoodsCloudDetailsActivity target;

  @UiThread
  public GoodsCloudDetailsActivity_ViewBinding(GoodsCloudDetailsActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCloudDetailsActivity_ViewBinding(GoodsCloudDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when an id is missing or its
    // view has another type, so the layout must contain all eleven ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgGoodsCloudImage = Utils.findRequiredViewAsType(source, R.id.img_goods_cloud_image, "field 'imgGoodsCloudImage'", ImageView.class);
    target.tvGoodsCloudPageCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_page_count, "field 'tvGoodsCloudPageCount'", TextView.class);
    target.layoutImgPage = Utils.findRequiredViewAsType(source, R.id.layout_img_page, "field 'layoutImgPage'", RelativeLayout.class);
    target.tvGoodsCloudBrandName = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_brand_name, "field 'tvGoodsCloudBrandName'", TextView.class);
    target.tvGoodsCloudModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_model, "field 'tvGoodsCloudModel'", TextView.class);
    target.tvGoodsCloudCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_code, "field 'tvGoodsCloudCode'", TextView.class);
    target.tvGoodsCloudSpecs = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_specs, "field 'tvGoodsCloudSpecs'", TextView.class);
    target.tvGoodsCloudAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_amount, "field 'tvGoodsCloudAmount'", TextView.class);
    target.tvGoodsCloudUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_cloud_unit, "field 'tvGoodsCloudUnit'", TextView.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basicInfo, "field 'recyclerViewBasicInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCloudDetailsActivity target = this.target;
    // A second call throws instead of clearing again; the target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these view fields, since each is null.
    target.titleBar = null;
    target.imgGoodsCloudImage = null;
    target.tvGoodsCloudPageCount = null;
    target.layoutImgPage = null;
    target.tvGoodsCloudBrandName = null;
    target.tvGoodsCloudModel = null;
    target.tvGoodsCloudCode = null;
    target.tvGoodsCloudSpecs = null;
    target.tvGoodsCloudAmount = null;
    target.tvGoodsCloudUnit = null;
    target.recyclerViewBasicInfo = null;
  }
}
