/*
 * Connects OperateSelectGoodsActivity's nineteen view fields to views looked up by id, and
 * detaches them on unbind. The one-argument constructor searches from the window's decor view,
 * while the two-argument one accepts any root view. Each findRequiredViewAsType call finds and
 * casts the view in one step. It fails if the id is absent and names the field in the message.
 * unbind nulls the same nineteen fields, so the activity no longer holds the views afterwards.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectGoodsActivity_ViewBinding implements Unbinder {
  private OperateSelectGoodsActivity target;

  /**
   * Uses the whole window as the search root, so every id must be present somewhere in the
   * activity's content.
   */
  public OperateSelectGoodsActivity_ViewBinding(OperateSelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectGoodsActivity_ViewBinding(OperateSelectGoodsActivity target, View source) {
    this.target = target;

    // The lookups run in field order and stop at the first missing id, which leaves later fields
    // unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    // The type and stock groups each bind a TextView, an ImageView and a LinearLayout; the
    // category group below binds no ImageView.
    target.tvOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_type, "field 'tvOperateGoodsType'", TextView.class);
    target.imgOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_type, "field 'imgOperateGoodsType'", ImageView.class);
    target.layoutOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_type, "field 'layoutOperateGoodsType'", LinearLayout.class);
    target.tvOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_stock, "field 'tvOperateGoodsStock'", TextView.class);
    target.imgOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_stock, "field 'imgOperateGoodsStock'", ImageView.class);
    target.layoutOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_stock, "field 'layoutOperateGoodsStock'", LinearLayout.class);
    target.tvOperateGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_category, "field 'tvOperateGoodsCategory'", TextView.class);
    target.layoutOperateGoodsCategory = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_category, "field 'layoutOperateGoodsCategory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // These five count views use the same ids as the count fields bound by
    // OperateSelectGoodsIntellectRecommendActivity_ViewBinding.
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateSelectGoodsActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must also be
    // added here, or it keeps its view after unbind.
    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.tvOperateGoodsType = null;
    target.imgOperateGoodsType = null;
    target.layoutOperateGoodsType = null;
    target.tvOperateGoodsStock = null;
    target.imgOperateGoodsStock = null;
    target.layoutOperateGoodsStock = null;
    target.tvOperateGoodsCategory = null;
    target.layoutOperateGoodsCategory = null;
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
