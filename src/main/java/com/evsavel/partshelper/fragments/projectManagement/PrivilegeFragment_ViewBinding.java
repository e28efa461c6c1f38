/*
 * Binds PrivilegeFragment's eleven annotated view fields to views found by id in the inflated
 * layout, and sets them back to null on unbind. In the constructor, findRequiredViewAsType raises
 * an error if a view is missing or has another type. unbind may run only once: a second call finds
 * target already null and throws IllegalStateException.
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

public class PrivilegeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as the already-unbound state.
   */
  private PrivilegeFragment target;

  @UiThread
  public PrivilegeFragment_ViewBinding(PrivilegeFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the required view is absent.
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
  @CallSuper
  public void unbind() {
    PrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields. Afterwards the fragment's own null checks on mSpringView see the
    // unbound state.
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
