/*
 * Looks up each view that DepositInquiryActivity uses by id under the window's decor view and
 * stores it in the matching field; unbind clears those fields again. No click listeners are
 * attached here, since the activity sets all of its listeners in its own setListener.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DepositInquiryActivity_ViewBinding implements Unbinder {
  private DepositInquiryActivity target;

  @UiThread
  public DepositInquiryActivity_ViewBinding(DepositInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositInquiryActivity_ViewBinding(DepositInquiryActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails binding with the field's
    // name in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'serviceLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositInquiryActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.serviceTxt = null;
    target.serviceLayout = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
