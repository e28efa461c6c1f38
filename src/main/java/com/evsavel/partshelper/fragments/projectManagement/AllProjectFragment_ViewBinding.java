/*
 * Connects AllProjectFragment's view fields to views found by id in the given layout root, and
 * clears them again on unbind so the fragment stops holding those views.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class AllProjectFragment_ViewBinding implements Unbinder {
  private AllProjectFragment target;

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
   * wrong type. The quoted field name is used in that error message. viewDelete is read as a plain
   * View, so no type is checked for it.
   */
  public AllProjectFragment_ViewBinding(AllProjectFragment target, View source) {
    this.target = target;

    target.tvChoseProject = Utils.findRequiredViewAsType(source, R.id.tv_chose_project, "field 'tvChoseProject'", TextView.class);
    target.layoutChoseProject = Utils.findRequiredViewAsType(source, R.id.layout_chose_project, "field 'layoutChoseProject'", LinearLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.layoutSales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layoutSales'", LinearLayout.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
    target.layoutPageView = Utils.findRequiredViewAsType(source, R.id.layout_page_view, "field 'layoutPageView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvCancleRecommend = Utils.findRequiredViewAsType(source, R.id.tv_cancle_recommend, "field 'tvCancleRecommend'", TextView.class);
    target.tvSettingRecommend = Utils.findRequiredViewAsType(source, R.id.tv_setting_recommend, "field 'tvSettingRecommend'", TextView.class);
    target.viewDelete = Utils.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllProjectFragment target = this.target;
    // unbind works only once: it clears target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, a network callback that runs later sees mSpringView as null, which
    // is why the fragment checks it before use.
    target.tvChoseProject = null;
    target.layoutChoseProject = null;
    target.tvSales = null;
    target.layoutSales = null;
    target.tvPageView = null;
    target.layoutPageView = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.mSpringView = null;
    target.tvCancleRecommend = null;
    target.tvSettingRecommend = null;
    target.viewDelete = null;
    target.layoutBottom = null;
  }
}
