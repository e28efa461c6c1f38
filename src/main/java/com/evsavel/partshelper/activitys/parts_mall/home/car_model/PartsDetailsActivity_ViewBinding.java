/*
 * Looks up each view of a PartsDetailsActivity by id, assigns it to the matching field, and clears
 * all of them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content must already be set. Each lookup fails at once if the view is missing or
 * of the wrong type, and the error names the field.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsDetailsActivity_ViewBinding implements Unbinder {
  private PartsDetailsActivity target;

  public PartsDetailsActivity_ViewBinding(PartsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsDetailsActivity_ViewBinding(PartsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so if one fails, the fields before it stay assigned and the ones
    // after it stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgGoodsDetailsImage = Utils.findRequiredViewAsType(source, R.id.img_goods_details_image, "field 'imgGoodsDetailsImage'", ImageView.class);
    target.tvGoodsDetailsPageCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_page_count, "field 'tvGoodsDetailsPageCount'", TextView.class);
    target.layoutImgPage = Utils.findRequiredViewAsType(source, R.id.layout_img_page, "field 'layoutImgPage'", RelativeLayout.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basicInfo, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layout_basicInfo, "field 'layoutBasicInfo'", LinearLayout.class);
    target.tvDetailsBrandName = Utils.findRequiredViewAsType(source, R.id.tv_details_brand_name, "field 'tvDetailsBrandName'", TextView.class);
    target.tvDetailsModel = Utils.findRequiredViewAsType(source, R.id.tv_details_model, "field 'tvDetailsModel'", TextView.class);
    target.tvDetailsCode = Utils.findRequiredViewAsType(source, R.id.tv_details_code, "field 'tvDetailsCode'", TextView.class);
    target.tvDetailsSpecs = Utils.findRequiredViewAsType(source, R.id.tv_details_specs, "field 'tvDetailsSpecs'", TextView.class);
    target.tvDetailsUnit = Utils.findRequiredViewAsType(source, R.id.tv_details_unit, "field 'tvDetailsUnit'", TextView.class);
    target.tvDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_details_amount, "field 'tvDetailsAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PartsDetailsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is nulled right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any code that touches them
    // afterwards, such as a callback arriving late, gets null.
    target.titleBar = null;
    target.imgGoodsDetailsImage = null;
    target.tvGoodsDetailsPageCount = null;
    target.layoutImgPage = null;
    target.recyclerViewBasicInfo = null;
    target.layoutBasicInfo = null;
    target.tvDetailsBrandName = null;
    target.tvDetailsModel = null;
    target.tvDetailsCode = null;
    target.tvDetailsSpecs = null;
    target.tvDetailsUnit = null;
    target.tvDetailsAmount = null;
  }
}
