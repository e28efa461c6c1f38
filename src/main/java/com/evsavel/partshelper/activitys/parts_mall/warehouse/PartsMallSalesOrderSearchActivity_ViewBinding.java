/*
 * Binds the search screen's four views by id into the activity's fields and clears them again on
 * unbind. One constructor searches the activity's decor view; the other takes any root view.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallSalesOrderSearchActivity_ViewBinding implements Unbinder {
  private PartsMallSalesOrderSearchActivity target;

  public PartsMallSalesOrderSearchActivity_ViewBinding(PartsMallSalesOrderSearchActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallSalesOrderSearchActivity_ViewBinding(PartsMallSalesOrderSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout change breaks binding at once.
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.etPartsMallInput = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_input, "field 'etPartsMallInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartsMallSalesOrderSearchActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views.
    target.layoutTitleBarBack = null;
    target.etPartsMallInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
