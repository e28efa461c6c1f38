/*
 * Wires the eleven views of the voucher order screen into fields of a VoucherOrderActivity and
 * clears them again. A constructor looks up each view by id under a root view and casts it to the
 * field's type. unbind later nulls the same fields and detaches the binding from its target, so it
 * may run only once per binding.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VoucherOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is what marks the binding
   * as already cleared.
   */
  private VoucherOrderActivity target;

  public VoucherOrderActivity_ViewBinding(VoucherOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherOrderActivity_ViewBinding(VoucherOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgCustomerPhone = Utils.findRequiredViewAsType(source, R.id.img_customer_phone, "field 'imgCustomerPhone'", ImageView.class);
    target.tvProjcetName = Utils.findRequiredViewAsType(source, R.id.tv_projcet_name, "field 'tvProjcetName'", TextView.class);
    target.tvProjcetState = Utils.findRequiredViewAsType(source, R.id.tv_projcet_state, "field 'tvProjcetState'", TextView.class);
    target.tvProjcetPrice = Utils.findRequiredViewAsType(source, R.id.tv_projcet_price, "field 'tvProjcetPrice'", TextView.class);
    target.tvProjcetNum = Utils.findRequiredViewAsType(source, R.id.tv_projcet_num, "field 'tvProjcetNum'", TextView.class);
    target.tvProjcetAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_projcet_all_price, "field 'tvProjcetAllPrice'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoucherOrderActivity target = this.target;
    // Calling unbind a second time throws here instead of nulling fields on a target it no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvCustomerName = null;
    target.tvTime = null;
    target.imgCustomerPhone = null;
    target.tvProjcetName = null;
    target.tvProjcetState = null;
    target.tvProjcetPrice = null;
    target.tvProjcetNum = null;
    target.tvProjcetAllPrice = null;
    target.layoutOrder = null;
  }
}
