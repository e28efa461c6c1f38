/*
 * Connects eleven widgets from an inflated layout to fields of HotProjectFragment when it is
 * created, and releases them in unbind. The ids and widget types are the same as in
 * FeatureProjectFragment_ViewBinding, so both fragments expect layouts with the same set of ids. A
 * missing or wrongly typed view makes the constructor throw.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class HotProjectFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind; a later call sees this and throws.
   */
  private HotProjectFragment target;

  @UiThread
  public HotProjectFragment_ViewBinding(HotProjectFragment target, View source) {
    // Every id below is searched for under source, and the result is assigned directly to the
    // fragment's field.
    this.target = target;

    target.tvChoseProject = Utils.findRequiredViewAsType(source, R.id.tv_chose_project, "field 'tvChoseProject'", TextView.class);
    target.layoutChoseProject = Utils.findRequiredViewAsType(source, R.id.layout_chose_project, "field 'layoutChoseProject'", LinearLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.layoutSales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layoutSales'", LinearLayout.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
    target.layoutPageView = Utils.findRequiredViewAsType(source, R.id.layout_page_view, "field 'layoutPageView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The springView id must be a SpringView widget from the external library, or the cast fails
    // when the binding is created.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // layout_move must be a RelativeLayout, unlike the other containers, which are LinearLayouts.
    target.layoutMove = Utils.findRequiredViewAsType(source, R.id.layout_move, "field 'layoutMove'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps the fragment in a local so its fields can still be cleared after this.target is set to
    // null.
    HotProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eleven fields assigned in the constructor is reset here.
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
