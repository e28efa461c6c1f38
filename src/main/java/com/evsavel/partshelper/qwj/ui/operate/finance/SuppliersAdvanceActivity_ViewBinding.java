/*
 * Connects a SuppliersAdvanceActivity to its layout by looking up four required views by resource
 * id (title bar, input field, refresh layout and list) and storing them in the activity's fields;
 * unbind later nulls the same four fields. No click listeners are attached here.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SuppliersAdvanceActivity_ViewBinding implements Unbinder {
  private SuppliersAdvanceActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public SuppliersAdvanceActivity_ViewBinding(SuppliersAdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuppliersAdvanceActivity_ViewBinding(SuppliersAdvanceActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuppliersAdvanceActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
