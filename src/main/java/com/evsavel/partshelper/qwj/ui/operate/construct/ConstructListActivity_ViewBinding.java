/*
 * ButterKnife view binding for the construction list: it looks up the four required views inside a
 * root view and assigns them to the activity's fields, with no click bindings. unbind sets those
 * fields back to null and throws if it is called a second time.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ConstructListActivity_ViewBinding implements Unbinder {
  private ConstructListActivity target;

  @UiThread
  public ConstructListActivity_ViewBinding(ConstructListActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructListActivity_ViewBinding(ConstructListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or has the wrong
    // view type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConstructListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.checkView = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
