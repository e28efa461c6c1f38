/*
 * Connects the views of the sales-order out/in warehouse screen to the activity's fields, and
 * releases them again. The one-argument constructor searches the window's decor view and passes it
 * to the two-argument constructor, which fills each field through Utils.findRequiredViewAsType.
 * unbind then sets the same fields back to null. The binding can only be built once the layout
 * holding these ids is in place, and unbind can run only once.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallSalesOrderOutOrInWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind. unbind sets it to null, and that null is how a
   * second call is detected.
   */
  private PartsMallSalesOrderOutOrInWarehouseActivity target;

  public PartsMallSalesOrderOutOrInWarehouseActivity_ViewBinding(
      PartsMallSalesOrderOutOrInWarehouseActivity target) {
    // Searching from the decor view lets any view in the activity's content be found, without the
    // caller supplying a root.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallSalesOrderOutOrInWarehouseActivity_ViewBinding(
      PartsMallSalesOrderOutOrInWarehouseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvSalesOutWarehouseOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_order_code, "field 'tvSalesOutWarehouseOrderCode'", TextView.class);
    target.tvSalesOutWarehouseCopy = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_copy, "field 'tvSalesOutWarehouseCopy'", TextView.class);
    target.tvSalesOutWarehouseOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_order_time, "field 'tvSalesOutWarehouseOrderTime'", TextView.class);
    target.tvSalesOutWarehouseOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_order_name, "field 'tvSalesOutWarehouseOrderName'", TextView.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'scanImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutSalesOutWarehouseOrderGoods = Utils.findRequiredViewAsType(source, R.id.layout_sales_out_warehouse_order_goods, "field 'layoutSalesOutWarehouseOrderGoods'", LinearLayout.class);
    target.tvSalesOutWarehouseCheckedCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_checked_count, "field 'tvSalesOutWarehouseCheckedCount'", TextView.class);
    target.tvSalesOutWarehouseTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_total_count, "field 'tvSalesOutWarehouseTotalCount'", TextView.class);
    target.tvSalesOutWarehousePay = Utils.findRequiredViewAsType(source, R.id.tv_sales_out_warehouse_pay, "field 'tvSalesOutWarehousePay'", TextView.class);
    target.tvSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_code_relation, "field 'tvSalesOrderDetailsOrderCodeRelation'", TextView.class);
    target.tvSalesOrderDetailsCopyRelation = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_copy_relation, "field 'tvSalesOrderDetailsCopyRelation'", TextView.class);
    target.layoutSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_details_order_code_relation, "field 'layoutSalesOrderDetailsOrderCodeRelation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartsMallSalesOrderOutOrInWarehouseActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field removes the activity's references to the views, so the activity no
    // longer holds the view hierarchy after unbind.
    target.titleBar = null;
    target.tvSalesOutWarehouseOrderCode = null;
    target.tvSalesOutWarehouseCopy = null;
    target.tvSalesOutWarehouseOrderTime = null;
    target.tvSalesOutWarehouseOrderName = null;
    target.scanImg = null;
    target.recyclerView = null;
    target.layoutSalesOutWarehouseOrderGoods = null;
    target.tvSalesOutWarehouseCheckedCount = null;
    target.tvSalesOutWarehouseTotalCount = null;
    target.tvSalesOutWarehousePay = null;
    target.tvSalesOrderDetailsOrderCodeRelation = null;
    target.tvSalesOrderDetailsCopyRelation = null;
    target.layoutSalesOrderDetailsOrderCodeRelation = null;
  }
}
