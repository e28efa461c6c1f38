/*
 * Binds the views of OperateVipCardTimeListActivity's layout into its fields and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view
 * and hands off to the two-argument constructor. That constructor assigns each field by resource
 * id, and unbind later nulls the fields; unbind can run only once per binding.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateVipCardTimeListActivity_ViewBinding implements Unbinder {
  private OperateVipCardTimeListActivity target;

  public OperateVipCardTimeListActivity_ViewBinding(OperateVipCardTimeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateVipCardTimeListActivity_ViewBinding(OperateVipCardTimeListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the given field description, when the id is absent under source
    // or the view is of another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateVipCardTimeListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
