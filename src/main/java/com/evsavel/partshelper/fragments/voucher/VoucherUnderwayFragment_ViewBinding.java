/*
 * Connects VoucherUnderwayFragment's view fields to the views in its inflated layout, then clears
 * them again. The constructor looks up each view by id and casts it to the field's type, failing
 * if a required view is missing. unbind sets the same fields back to null and can succeed only
 * once.
 */
package com.evsavel.partshelper.fragments.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class VoucherUnderwayFragment_ViewBinding implements Unbinder {
  private VoucherUnderwayFragment target;

  public VoucherUnderwayFragment_ViewBinding(VoucherUnderwayFragment target, View source) {
    this.target = target;

    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvNewVoucher = Utils.findRequiredViewAsType(source, R.id.tv_new_voucher, "field 'tvNewVoucher'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoucherUnderwayFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.tvNewVoucher = null;
    target.layoutBottom = null;
  }
}
