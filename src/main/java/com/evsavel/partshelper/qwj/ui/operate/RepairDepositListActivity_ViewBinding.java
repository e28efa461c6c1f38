/*
 * Connects RepairDepositListActivity's four widget fields to views under a root view and clears
 * them on unbind. It sets no click listeners; the activity wires its own in setListener.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class RepairDepositListActivity_ViewBinding implements Unbinder {
  private RepairDepositListActivity target;

  public RepairDepositListActivity_ViewBinding(RepairDepositListActivity target) {
    // Binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RepairDepositListActivity_ViewBinding(RepairDepositListActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has the wrong class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairDepositListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
