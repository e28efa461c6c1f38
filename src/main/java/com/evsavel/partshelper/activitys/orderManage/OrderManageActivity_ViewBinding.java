/*
 * Connects the seven view fields of OrderManageActivity to the views with matching IDs under a
 * root view, and releases them again on unbind.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is of another class. The
    // quoted field name is what the error message reports.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.imgOrderTime = Utils.findRequiredViewAsType(source, R.id.img_order_time, "field 'imgOrderTime'", ImageView.class);
    target.layoutOrderTime = Utils.findRequiredViewAsType(source, R.id.layout_order_time, "field 'layoutOrderTime'", LinearLayout.class);
    target.tvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // Unbinding is allowed once. Because target is cleared first, a second call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any code touching them
    // afterwards gets null.
    target.titleBar = null;
    target.tvOrderTime = null;
    target.imgOrderTime = null;
    target.layoutOrderTime = null;
    target.tvOrderCancel = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
