/*
 * Wires the warehouse screen's views into a WarehouseFragment and later releases them. The
 * constructor looks up eleven views by resource id in the inflated source view and stores each in
 * a field of the target. unbind clears those same fields and may be called only once per binding,
 * so the order is bind, then a single unbind.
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

public class WarehouseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as spent.
   */
  private WarehouseFragment target;

  public WarehouseFragment_ViewBinding(WarehouseFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // and the message names the field.
    target.tvChoseProject = Utils.findRequiredViewAsType(source, R.id.tv_chose_project, "field 'tvChoseProject'", TextView.class);
    target.layoutChoseProject = Utils.findRequiredViewAsType(source, R.id.layout_chose_project, "field 'layoutChoseProject'", LinearLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.layoutSales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layoutSales'", LinearLayout.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
    target.layoutPageView = Utils.findRequiredViewAsType(source, R.id.layout_page_view, "field 'layoutPageView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above and throws, instead of
    // nulling the fields again.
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
    target.tvSetting = null;
    target.layoutBottom = null;
  }
}
