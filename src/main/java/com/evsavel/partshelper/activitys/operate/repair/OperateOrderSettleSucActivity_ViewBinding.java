/*
 * Binds the settle-success screen's title bar and its detail and home image buttons onto the
 * activity's fields by view id, and nulls them on unbind.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateOrderSettleSucActivity_ViewBinding implements Unbinder {
  private OperateOrderSettleSucActivity target;

  public OperateOrderSettleSucActivity_ViewBinding(OperateOrderSettleSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateOrderSettleSucActivity_ViewBinding(OperateOrderSettleSucActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not of the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", ImageView.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    OperateOrderSettleSucActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping target before clearing fields means a repeated unbind hits the exception above.
    this.target = null;

    target.titleBar = null;
    target.btnDetail = null;
    target.btnHome = null;
  }
}
