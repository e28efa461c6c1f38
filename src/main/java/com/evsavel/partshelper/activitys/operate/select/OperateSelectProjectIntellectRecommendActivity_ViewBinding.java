/*
 * Binds the five views of OperateSelectProjectIntellectRecommendActivity onto its @BindView fields
 * and clears them in unbind, implementing ButterKnife's Unbinder. The single-argument constructor
 * searches the window's decor view, so the content view must be set first. The activity does this
 * by calling setContentView before ButterKnife.bind.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateSelectProjectIntellectRecommendActivity_ViewBinding implements Unbinder {
  private OperateSelectProjectIntellectRecommendActivity target;

  public OperateSelectProjectIntellectRecommendActivity_ViewBinding(
      OperateSelectProjectIntellectRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectProjectIntellectRecommendActivity_ViewBinding(
      OperateSelectProjectIntellectRecommendActivity target, View source) {
    this.target = target;

    // A missing or differently typed id makes ButterKnife throw an IllegalStateException naming
    // the quoted field, so these ids must stay in the activity's layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgOperateProjectCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_operate_project_car_brand_logo, "field 'imgOperateProjectCarBrandLogo'", ImageView.class);
    target.tvOperateCarModel = Utils.findRequiredViewAsType(source, R.id.tv_operate_car_model, "field 'tvOperateCarModel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOperateProjectOk = Utils.findRequiredViewAsType(source, R.id.tv_operate_project_ok, "field 'tvOperateProjectOk'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateSelectProjectIntellectRecommendActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgOperateProjectCarBrandLogo = null;
    target.tvOperateCarModel = null;
    target.recyclerView = null;
    target.tvOperateProjectOk = null;
  }
}
