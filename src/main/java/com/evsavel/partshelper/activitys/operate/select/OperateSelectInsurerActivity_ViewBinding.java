/*
 * Connects the four views of OperateSelectInsurerActivity to its fields by resource id, and clears
 * them again on unbind.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectInsurerActivity_ViewBinding implements Unbinder {
  private OperateSelectInsurerActivity target;

  /**
   * With no explicit root, views are looked up from the window's decor view, so the layout must
   * already be set.
   */
  public OperateSelectInsurerActivity_ViewBinding(OperateSelectInsurerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectInsurerActivity_ViewBinding(OperateSelectInsurerActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or has another type. The
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateSelectInsurerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
