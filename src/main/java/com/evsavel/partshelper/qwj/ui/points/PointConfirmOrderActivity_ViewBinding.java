/*
 * Connects PointConfirmOrderActivity's package-level view fields to views found by id. It sends
 * clicks on the address layout, the empty-address layout and the submit text to the activity's
 * onClick through debounced listeners. When no source view is given, views are found in the
 * window's decor view. Each required lookup fails if its id is absent from the layout. unbind
 * clears every field and listener and can run only once.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PointConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared.
   */
  private PointConfirmOrderActivity target;

  /**
   * These three click views are kept only so unbind can detach their listeners.
   */
  private View addressLayoutClick;
  private View addressEmptyClick;
  private View submitClick;

  @UiThread
  public PointConfirmOrderActivity_ViewBinding(PointConfirmOrderActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointConfirmOrderActivity_ViewBinding(final PointConfirmOrderActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    View view;
    // One view serves both as a field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    addressLayoutClick = view;
    // Debounced here as well as by NoDoubleClickUtils inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_tel, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'addressDetailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address_empty, "field 'addressEmptyLayout' and method 'onClick'");
    target.addressEmptyLayout = Utils.castView(view, R.id.layout_address_empty, "field 'addressEmptyLayout'", LinearLayout.class);
    addressEmptyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
    // The submit text gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointConfirmOrderActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addressLayout = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.addressEmptyLayout = null;
    target.goodsList = null;
    target.totalTxt = null;
    target.pointTxt = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    addressLayoutClick.setOnClickListener(null);
    addressLayoutClick = null;
    addressEmptyClick.setOnClickListener(null);
    addressEmptyClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
