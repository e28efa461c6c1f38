/*
 * Binds the title bar, recycler view and refresh container of the voucher list activity by id and
 * clears them on unbind.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CustomerVoucherUnderwayActivity_ViewBinding implements Unbinder {
  private CustomerVoucherUnderwayActivity target;

  @UiThread
  public CustomerVoucherUnderwayActivity_ViewBinding(CustomerVoucherUnderwayActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerVoucherUnderwayActivity_ViewBinding(CustomerVoucherUnderwayActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerVoucherUnderwayActivity target = this.target;
    // Unbinding twice throws since the first call cleared the target; afterwards the activity's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
