/*
 * Assigns the recycler view and SpringView of a CustomVoucherUsedFragment from the layout by id
 * and sets them back to null in unbind.
 */
package com.evsavel.partshelper.fragments.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class CustomVoucherUsedFragment_ViewBinding implements Unbinder {
  private CustomVoucherUsedFragment target;

  public CustomVoucherUsedFragment_ViewBinding(CustomVoucherUsedFragment target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    CustomVoucherUsedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check rather than run twice.
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
