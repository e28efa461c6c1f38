/*
 * Binds the dispatch-task screen's title bar, list, confirm text and check box onto the activity's
 * fields by view id, and clears them again on unbind.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class DispatchTaskActivity_ViewBinding implements Unbinder {
  private DispatchTaskActivity target;

  public DispatchTaskActivity_ViewBinding(DispatchTaskActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchTaskActivity_ViewBinding(DispatchTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dispatch_list, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_task_confirm, "field 'tvConfirm'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DispatchTaskActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call fail above rather than rerun.
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.tvConfirm = null;
    target.checkView = null;
  }
}
