/*
 * Wires the views of CustomerInfoActivity's layout into its package-private fields and later
 * clears them. The constructor looks up each view by id under a root view and fails with the
 * quoted field name if a view is missing or has another type. unbind then nulls the same fields so
 * the activity stops referencing those views, and a binding can be unbound only once.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  private CustomerInfoActivity target;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // string names the field in that error.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'tvPrincipalName'", TextView.class);
    // The layout's tv_phone view must be an ImageView to match the field type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'tvVoucherNum'", TextView.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layout_voucher, "field 'layoutVoucher'", RelativeLayout.class);
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerViewTab'", RecyclerView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoActivity target = this.target;
    // A second unbind throws because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so a field added to one list must also be
    // added to the other.
    target.imgHeader = null;
    target.tvCustomerName = null;
    target.tvPrincipalName = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvShopNum = null;
    target.tvVoucherNum = null;
    target.layoutVoucher = null;
    target.recyclerViewTab = null;
    target.recyclerViewOrder = null;
    target.mSpringView = null;
    target.titleBar = null;
  }
}
