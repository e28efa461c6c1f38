/*
 * Connects OperateSelectGoodsIntellectRecommendActivity's seventeen view fields to views looked up
 * by id, and releases them on unbind. With one argument the constructor searches from the window's
 * decor view; the two-argument form takes any root. Each field is found and cast in one call. That
 * call fails if the id is absent and names the field in the message. unbind nulls the same
 * seventeen fields and clears its target, so it can succeed only once.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectGoodsIntellectRecommendActivity_ViewBinding implements Unbinder {
  private OperateSelectGoodsIntellectRecommendActivity target;

  public OperateSelectGoodsIntellectRecommendActivity_ViewBinding(
      OperateSelectGoodsIntellectRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectGoodsIntellectRecommendActivity_ViewBinding(
      OperateSelectGoodsIntellectRecommendActivity target, View source) {
    this.target = target;

    // Lookups stop at the first missing id, so the fields after it stay unset when the exception
    // leaves the constructor.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // imgGoodsIntellectLogo and tvGoodsIntellectCarModel are single views. The parts and brand
    // groups below each bind a TextView, an ImageView and a LinearLayout.
    target.imgGoodsIntellectLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_intellect_logo, "field 'imgGoodsIntellectLogo'", ImageView.class);
    target.tvGoodsIntellectCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_intellect_car_model, "field 'tvGoodsIntellectCarModel'", TextView.class);
    target.tvGoodsIntellectParts = Utils.findRequiredViewAsType(source, R.id.tv_goods_intellect_parts, "field 'tvGoodsIntellectParts'", TextView.class);
    target.imgGoodsIntellectParts = Utils.findRequiredViewAsType(source, R.id.img_goods_intellect_parts, "field 'imgGoodsIntellectParts'", ImageView.class);
    target.layoutGoodsIntellectParts = Utils.findRequiredViewAsType(source, R.id.layout_goods_intellect_parts, "field 'layoutGoodsIntellectParts'", LinearLayout.class);
    target.tvGoodsIntellectBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_intellect_brand, "field 'tvGoodsIntellectBrand'", TextView.class);
    target.imgGoodsIntellectBrand = Utils.findRequiredViewAsType(source, R.id.img_goods_intellect_brand, "field 'imgGoodsIntellectBrand'", ImageView.class);
    target.layoutGoodsIntellectBrand = Utils.findRequiredViewAsType(source, R.id.layout_goods_intellect_brand, "field 'layoutGoodsIntellectBrand'", LinearLayout.class);
    // The list and its SpringView container use the same ids as the matching fields in the other
    // binders.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // These five count views match those of OperateSelectGoodsActivity_ViewBinding id for id.
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateSelectGoodsIntellectRecommendActivity target = this.target;
    // Throws once an earlier call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. A field bound there but missing here would keep its
    // view after unbind.
    target.titleBar = null;
    target.imgGoodsIntellectLogo = null;
    target.tvGoodsIntellectCarModel = null;
    target.tvGoodsIntellectParts = null;
    target.imgGoodsIntellectParts = null;
    target.layoutGoodsIntellectParts = null;
    target.tvGoodsIntellectBrand = null;
    target.imgGoodsIntellectBrand = null;
    target.layoutGoodsIntellectBrand = null;
    target.recyclerView = null;
    target.springView = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.layoutBottomCount = null;
  }
}
