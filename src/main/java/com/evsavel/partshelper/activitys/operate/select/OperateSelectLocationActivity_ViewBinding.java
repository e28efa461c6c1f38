/*
 * Connects the three views of OperateSelectLocationActivity to its fields by resource id and nulls
 * them on unbind, following the same steps as the insurer screen's binding but without a
 * SpringView.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateSelectLocationActivity_ViewBinding implements Unbinder {
  private OperateSelectLocationActivity target;

  public OperateSelectLocationActivity_ViewBinding(OperateSelectLocationActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectLocationActivity_ViewBinding(OperateSelectLocationActivity target,
      View source) {
    this.target = target;

    // Butter Knife throws here if an id is absent from the layout or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateSelectLocationActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
  }
}
