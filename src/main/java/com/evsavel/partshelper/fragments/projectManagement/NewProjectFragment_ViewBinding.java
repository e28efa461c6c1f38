/*
 * Binds a NewProjectFragment's view fields to the views in its inflated layout and later clears
 * them. The constructor looks up each required view by id and casts it to the field's type. unbind
 * nulls the same fields and can run only once per binding.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class NewProjectFragment_ViewBinding implements Unbinder {
  private NewProjectFragment target;

  /**
   * Each lookup goes through ButterKnife's required-view helper, which fails at once if the layout
   * lacks that id or the view has another type. The quoted field name appears in that error, so a
   * broken layout shows up at bind time rather than later as a null field.
   */
  public NewProjectFragment_ViewBinding(NewProjectFragment target, View source) {
    this.target = target;

    target.tvChoseProject = Utils.findRequiredViewAsType(source, R.id.tv_chose_project, "field 'tvChoseProject'", TextView.class);
    target.layoutChoseProject = Utils.findRequiredViewAsType(source, R.id.layout_chose_project, "field 'layoutChoseProject'", LinearLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.layoutSales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layoutSales'", LinearLayout.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
    target.layoutPageView = Utils.findRequiredViewAsType(source, R.id.layout_page_view, "field 'layoutPageView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.layoutMove = Utils.findRequiredViewAsType(source, R.id.layout_move, "field 'layoutMove'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the views below can still be
    // cleared after this binding has given up its own reference.
    NewProjectFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoseProject = null;
    target.layoutChoseProject = null;
    target.tvSales = null;
    target.layoutSales = null;
    target.tvPageView = null;
    target.layoutPageView = null;
    target.recyclerView = null;
    target.mSpringView = null;
    target.tvDelete = null;
    target.layoutMove = null;
    target.layoutBottom = null;
  }
}
