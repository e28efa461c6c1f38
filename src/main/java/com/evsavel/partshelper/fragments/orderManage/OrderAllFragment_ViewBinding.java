/*
 * Binds the fragment's five annotated view fields to the views with matching ids inside the given
 * root view, and clears those fields again on unbind.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the field
    // name is passed for that error message.
    target.tvOrderAllState = Utils.findRequiredViewAsType(source, R.id.tv_order_all_state, "field 'tvOrderAllState'", TextView.class);
    target.imgOrderAllState = Utils.findRequiredViewAsType(source, R.id.img_order_all_state, "field 'imgOrderAllState'", ImageView.class);
    target.layoutOrderAllState = Utils.findRequiredViewAsType(source, R.id.layout_order_all_state, "field 'layoutOrderAllState'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFragment target = this.target;
    // Bindings can be cleared only once: the target is nulled first, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderAllState = null;
    target.imgOrderAllState = null;
    target.layoutOrderAllState = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
