/*
 * Wires the seven views of the voucher preview screen into fields of a VoucherPreviewActivity.
 * unbind nulls those fields again, and only once, by dropping its own target reference.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VoucherPreviewActivity_ViewBinding implements Unbinder {
  private VoucherPreviewActivity target;

  public VoucherPreviewActivity_ViewBinding(VoucherPreviewActivity target) {
    // The decor view is the lookup root, so all seven ids must be inside the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherPreviewActivity_ViewBinding(VoucherPreviewActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail and names the field in the
    // message.
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
    target.tvUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_use_condition, "field 'tvUseCondition'", TextView.class);
    target.tvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tvUseRange'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvCirculation = Utils.findRequiredViewAsType(source, R.id.tv_circulation, "field 'tvCirculation'", TextView.class);
    target.layoutSure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layoutSure'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    VoucherPreviewActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoucherPrice = null;
    target.tvUseCondition = null;
    target.tvUseRange = null;
    target.tvValidity = null;
    target.tvCirculation = null;
    target.layoutSure = null;
    target.titleBar = null;
  }
}
