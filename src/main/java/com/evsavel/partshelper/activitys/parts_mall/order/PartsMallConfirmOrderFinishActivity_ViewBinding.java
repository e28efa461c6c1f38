/*
 * Binds the order-finished screen's 14 views by id into the activity's fields and clears them
 * again on unbind. All lookups happen in the constructor, so the layout must already be set and
 * must contain every id listed; unbind then nulls the same fields and may be called only once.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Keeps the activity it filled so unbind can clear the same fields later.
 */
public class PartsMallConfirmOrderFinishActivity_ViewBinding implements Unbinder {
  private PartsMallConfirmOrderFinishActivity target;

  public PartsMallConfirmOrderFinishActivity_ViewBinding(PartsMallConfirmOrderFinishActivity target) {
    // Searches the whole window from its decor view; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallConfirmOrderFinishActivity_ViewBinding(PartsMallConfirmOrderFinishActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException naming the quoted field, and no
    // later field gets bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvConfirmOrderFinishMain = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_finish_main, "field 'tvConfirmOrderFinishMain'", TextView.class);
    target.tvConfirmOrderFinishWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_finish_warehouse, "field 'tvConfirmOrderFinishWarehouse'", TextView.class);
    target.tvConfirmOrderMall = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_mall, "field 'tvConfirmOrderMall'", TextView.class);
    target.tvConfirmOrderFinishHint = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_finish_hint, "field 'tvConfirmOrderFinishHint'", TextView.class);
    target.tvOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount, "field 'tvOrderDetailsAmount'", TextView.class);
    target.tvOrderDetailsTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_count, "field 'tvOrderDetailsTypeCount'", TextView.class);
    target.layoutConfirmOrderFinishTitle = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_finish_title, "field 'layoutConfirmOrderFinishTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics, "field 'tvOrderDetailsLogistics'", TextView.class);
    // Field name scanTxt maps to the id txt_scan; both must change together.
    target.scanTxt = Utils.findRequiredViewAsType(source, R.id.txt_scan, "field 'scanTxt'", TextView.class);

    target.layoutOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_details_bottom, "field 'layoutOrderDetailsBottom'", LinearLayout.class);

    // These two layouts are the sections that getExtras shows or hides by order id.
    target.layoutWarehouseOrder=Utils.findRequiredViewAsType(source, R.id.layout_warehouse_order, "field 'layoutWarehouseOrder'", LinearLayout.class);
    target.layoutMallOrder=Utils.findRequiredViewAsType(source, R.id.layout_mall_order, "field 'layoutMallOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartsMallConfirmOrderFinishActivity target = this.target;
    // Fails on a repeated call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the cleared state holds even while the local copy is used below.
    this.target = null;

    // Each of the 14 fields set in the constructor is nulled here; keep the two lists in step when
    // adding a view.
    target.titleBar = null;
    target.tvConfirmOrderFinishMain = null;
    target.tvConfirmOrderFinishWarehouse = null;
    target.tvConfirmOrderMall = null;
    target.tvConfirmOrderFinishHint = null;
    target.tvOrderDetailsAmount = null;
    target.tvOrderDetailsTypeCount = null;
    target.layoutConfirmOrderFinishTitle = null;
    target.recyclerView = null;
    target.tvOrderDetailsLogistics = null;
    target.scanTxt = null;
    target.layoutOrderDetailsBottom = null;
    target.layoutWarehouseOrder=null;
    target.layoutMallOrder=null;
  }
}
