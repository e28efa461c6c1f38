/*
 * Attaches the views of OperateSelectProjectRecommendGoodsActivity's layout to its fields and
 * detaches them, following ButterKnife's Unbinder contract. The constructor resolves nineteen ids
 * in the source view, which defaults to the window's decor view. unbind nulls the same nineteen
 * fields after clearing target. The bound views include the car header, three RecyclerViews, a
 * SpringView, a bottom count bar and the empty-state views.
 */
package com.evsavel.partshelper.activitys.operate.select;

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
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectProjectRecommendGoodsActivity_ViewBinding implements Unbinder {
  private OperateSelectProjectRecommendGoodsActivity target;

  public OperateSelectProjectRecommendGoodsActivity_ViewBinding(
      OperateSelectProjectRecommendGoodsActivity target) {
    // The decor view is a usable search root only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectProjectRecommendGoodsActivity_ViewBinding(
      OperateSelectProjectRecommendGoodsActivity target, View source) {
    this.target = target;

    // Each call fails at bind time with an IllegalStateException naming the quoted field when the
    // id is missing from source or its view is not of the stated class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgOperateProjectCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_operate_project_car_brand_logo, "field 'imgOperateProjectCarBrandLogo'", ImageView.class);
    target.tvOperateCarModel = Utils.findRequiredViewAsType(source, R.id.tv_operate_car_model, "field 'tvOperateCarModel'", TextView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.recyclerViewParts = Utils.findRequiredViewAsType(source, R.id.recyclerView_parts, "field 'recyclerViewParts'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // viewBottomTop is looked up untyped, so only its presence is checked and the field receives a
    // plain View with no cast.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    // The empty-state views are bound like the rest, so they must exist in the layout even when
    // the lists have data.
    target.imgDataEmpty = Utils.findRequiredViewAsType(source, R.id.img_dataEmpty, "field 'imgDataEmpty'", ImageView.class);
    target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dataEmpty, "field 'tvDataEmpty'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.layoutGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.layout_goods_empty, "field 'layoutGoodsEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateSelectProjectRecommendGoodsActivity target = this.target;
    // The null check, together with the clear on the next line, makes unbind a one-shot call: a
    // repeat throws with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, and afterwards each
    // of these fields reads as null.
    target.titleBar = null;
    target.imgOperateProjectCarBrandLogo = null;
    target.tvOperateCarModel = null;
    target.recyclerViewProject = null;
    target.recyclerViewParts = null;
    target.recyclerViewGoods = null;
    target.springView = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.layoutCountRight = null;
    target.layoutBottomCount = null;
    target.imgDataEmpty = null;
    target.tvDataEmpty = null;
    target.layoutEmpty = null;
    target.layoutGoodsEmpty = null;
  }
}
