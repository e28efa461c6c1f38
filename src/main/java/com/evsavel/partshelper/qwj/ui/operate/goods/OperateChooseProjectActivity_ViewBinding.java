/*
 * Butter Knife view binding for OperateChooseProjectActivity: the constructors look up the title
 * bar, input field and RecyclerView by id and store them in the activity's fields, and unbind
 * nulls those fields again. Binding must happen after the layout is set, and unbind may run only
 * once per binding object.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateChooseProjectActivity_ViewBinding implements Unbinder {
  private OperateChooseProjectActivity target;

  @UiThread
  public OperateChooseProjectActivity_ViewBinding(OperateChooseProjectActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateChooseProjectActivity_ViewBinding(OperateChooseProjectActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateChooseProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.list = null;
  }
}
