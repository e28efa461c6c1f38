/*
 * Looks up each view the sales order details screen needs from a view hierarchy and stores it in
 * the matching field of the activity, then releases those references by nulling them on unbind.
 * The constructor does all the lookups at once, so the layout must already be in place and every
 * listed id must be present. The binder keeps the activity as its only state between the two
 * steps, and a null activity marks the binder as spent, so unbind works only once.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements Unbinder so the caller can keep it as a plain handle and release the views later
 * without knowing this activity type.
 */
public class PartsMallSalesOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is set in the constructor and cleared by unbind,
   * where null means the bindings are already gone.
   */
  private PartsMallSalesOrderDetailsActivity target;

  /**
   * Binds against the activity's window decor view, which contains the content view; if the layout
   * has not been set yet, the ids are not found and the first required lookup throws.
   */
  public PartsMallSalesOrderDetailsActivity_ViewBinding(PartsMallSalesOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that holds these
   * ids; each assignment below is an independent lookup.
   */
  public PartsMallSalesOrderDetailsActivity_ViewBinding(PartsMallSalesOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing id
    // or a wrong type throws, with the quoted field name in the message. A layout edit that drops
    // or retypes any of these views therefore fails here, during binding, rather than later at
    // use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvSalesOrderDetailsOrderState = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_state, "field 'tvSalesOrderDetailsOrderState'", TextView.class);
    target.tvSalesOrderDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_code, "field 'tvSalesOrderDetailsOrderCode'", TextView.class);
    target.tvSalesOrderDetailsCopy = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_copy, "field 'tvSalesOrderDetailsCopy'", TextView.class);
    target.tvSalesOrderDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_time, "field 'tvSalesOrderDetailsOrderTime'", TextView.class);
    target.tvSalesOrderDetailsOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_name, "field 'tvSalesOrderDetailsOrderName'", TextView.class);
    target.outLayout = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'outLayout'", LinearLayout.class);
    target.tvSalesOrderDetailsOutWarehouseTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_outWarehouse_time, "field 'tvSalesOrderDetailsOutWarehouseTime'", TextView.class);
    target.tvSalesOrderDetailsOutWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_outWarehouse_name, "field 'tvSalesOrderDetailsOutWarehouseName'", TextView.class);
    target.inLayout = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'inLayout'", LinearLayout.class);
    // The id is spelled intWarehouse while the field says InWarehouse; the id must match the
    // layout as written, so renaming only one side breaks this lookup.
    target.tvSalesOrderDetailsInWarehouseTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_intWarehouse_time, "field 'tvSalesOrderDetailsInWarehouseTime'", TextView.class);
    target.tvSalesOrderDetailsInWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_inWarehouse_name, "field 'tvSalesOrderDetailsInWarehouseName'", TextView.class);
    // The list is only located here; nothing in this binder sets its adapter or layout manager.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutSalesOrderDetailsOrderGoods = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_details_order_goods, "field 'layoutSalesOrderDetailsOrderGoods'", LinearLayout.class);
    target.tvSalesOrderDetailsOrderGoodsTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_goods_type_count, "field 'tvSalesOrderDetailsOrderGoodsTypeCount'", TextView.class);
    target.tvSalesOrderDetailsOrderGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_goods_amount, "field 'tvSalesOrderDetailsOrderGoodsAmount'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvInWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_in_warehouse, "field 'tvInWarehouse'", TextView.class);
    target.scanTxt = Utils.findRequiredViewAsType(source, R.id.txt_scan, "field 'scanTxt'", TextView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.warehouseGoodsTxt = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_goods, "field 'warehouseGoodsTxt'", TextView.class);
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
    target.tvSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_code_relation, "field 'tvSalesOrderDetailsOrderCodeRelation'", TextView.class);
    target.tvSalesOrderDetailsCopyRelation = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_copy_relation, "field 'tvSalesOrderDetailsCopyRelation'", TextView.class);
    // Any field added to the constructor must also be cleared in unbind, or the activity keeps
    // holding that view after release.
    target.layoutSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_details_order_code_relation, "field 'layoutSalesOrderDetailsOrderCodeRelation'", LinearLayout.class);
  }

  /**
   * Drops the activity's view references so the views are no longer held through its fields.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the binder can clear its own reference before it touches
    // the activity.
    PartsMallSalesOrderDetailsActivity target = this.target;
    // A second call finds null here and throws, so callers must unbind exactly once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, one for one; only the activity's
    // references change, and the views themselves are left as they are.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvSalesOrderDetailsOrderState = null;
    target.tvSalesOrderDetailsOrderCode = null;
    target.tvSalesOrderDetailsCopy = null;
    target.tvSalesOrderDetailsOrderTime = null;
    target.tvSalesOrderDetailsOrderName = null;
    target.outLayout = null;
    target.tvSalesOrderDetailsOutWarehouseTime = null;
    target.tvSalesOrderDetailsOutWarehouseName = null;
    target.inLayout = null;
    target.tvSalesOrderDetailsInWarehouseTime = null;
    target.tvSalesOrderDetailsInWarehouseName = null;
    target.recyclerView = null;
    target.layoutSalesOrderDetailsOrderGoods = null;
    target.tvSalesOrderDetailsOrderGoodsTypeCount = null;
    target.tvSalesOrderDetailsOrderGoodsAmount = null;
    target.tvCancel = null;
    target.tvUpdate = null;
    target.tvInWarehouse = null;
    target.scanTxt = null;
    target.layoutLeft = null;
    target.layoutRight = null;
    target.warehouseGoodsTxt = null;
    target.tvReturnGoods = null;
    target.tvSalesOrderDetailsOrderCodeRelation = null;
    target.tvSalesOrderDetailsCopyRelation = null;
    target.layoutSalesOrderDetailsOrderCodeRelation = null;
  }
}
