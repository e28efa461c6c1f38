/*
 * Links the five annotated views of DepositManageActivity to its fields. Each field is looked up
 * by id in the activity's decor view, or in a given root view, and must exist with the right type.
 * unbind clears the fields and the stored target, so a second call to unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DepositManageActivity_ViewBinding implements Unbinder {
  private DepositManageActivity target;

  @UiThread
  public DepositManageActivity_ViewBinding(DepositManageActivity target) {
    // Uses the window's decor view as the root for the lookups, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositManageActivity_ViewBinding(DepositManageActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'serviceLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositManageActivity target = this.target;
    // The target is set to null on the first unbind, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.serviceLayout = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
