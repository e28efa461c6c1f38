/*
 * Connects OperateCustomerManageActivity's five view fields to views in its layout by resource id,
 * and clears them again. The one-argument constructor uses the activity window's decor view as the
 * root to search. Each lookup throws an exception naming the field if a required view is missing
 * or has another type. unbind can succeed only once per binding.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateCustomerManageActivity_ViewBinding implements Unbinder {
  private OperateCustomerManageActivity target;

  public OperateCustomerManageActivity_ViewBinding(OperateCustomerManageActivity target) {
    // Delegates to the two-argument constructor so that lookups start from the whole window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public OperateCustomerManageActivity_ViewBinding(OperateCustomerManageActivity target,
      View source) {
    this.target = target;

    target.layoutCustomerManageBack = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_back, "field 'layoutCustomerManageBack'", LinearLayout.class);
    target.layoutCustomerManageScan = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_scan, "field 'layoutCustomerManageScan'", LinearLayout.class);
    target.layoutCustomerManageAdd = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_add, "field 'layoutCustomerManageAdd'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateCustomerManageActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomerManageBack = null;
    target.layoutCustomerManageScan = null;
    target.layoutCustomerManageAdd = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
