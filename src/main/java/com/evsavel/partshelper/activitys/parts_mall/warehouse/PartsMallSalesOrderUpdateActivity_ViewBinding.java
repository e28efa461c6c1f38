/*
 * Connects the activity's view fields to the views in its layout and releases them again. Each
 * field is looked up by resource id and expected type inside a source view. unbind nulls every
 * field and may run only once per binding.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallSalesOrderUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private PartsMallSalesOrderUpdateActivity target;

  @UiThread
  public PartsMallSalesOrderUpdateActivity_ViewBinding(PartsMallSalesOrderUpdateActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallSalesOrderUpdateActivity_ViewBinding(PartsMallSalesOrderUpdateActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is not found
    // or the view has a different type. The quoted field name only labels that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvSalesOrderUpdateOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_order_code, "field 'tvSalesOrderUpdateOrderCode'", TextView.class);
    target.tvSalesOrderUpdateCopy = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_copy, "field 'tvSalesOrderUpdateCopy'", TextView.class);
    target.tvSalesOrderUpdateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_order_time, "field 'tvSalesOrderUpdateOrderTime'", TextView.class);
    target.tvSalesOrderUpdateOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_order_name, "field 'tvSalesOrderUpdateOrderName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutSalesOrderUpdateOrderGoods = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_update_order_goods, "field 'layoutSalesOrderUpdateOrderGoods'", LinearLayout.class);
    target.tvSalesOrderUpdateAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_amount, "field 'tvSalesOrderUpdateAmount'", TextView.class);
    target.tvSalesOrderUpdateTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_type_count, "field 'tvSalesOrderUpdateTypeCount'", TextView.class);
    target.tvSalesOrderUpdatePay = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_pay, "field 'tvSalesOrderUpdatePay'", TextView.class);
    target.tvSalesOrderReturnGoodsConfirmChange = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return_goods_confirm_change, "field 'tvSalesOrderReturnGoodsConfirmChange'", TextView.class);
    target.tvSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_order_code_relation, "field 'tvSalesOrderDetailsOrderCodeRelation'", TextView.class);
    target.tvSalesOrderDetailsCopyRelation = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_copy_relation, "field 'tvSalesOrderDetailsCopyRelation'", TextView.class);
    target.layoutSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_details_order_code_relation, "field 'layoutSalesOrderDetailsOrderCodeRelation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallSalesOrderUpdateActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.titleBar = null;
    target.tvSalesOrderUpdateOrderCode = null;
    target.tvSalesOrderUpdateCopy = null;
    target.tvSalesOrderUpdateOrderTime = null;
    target.tvSalesOrderUpdateOrderName = null;
    target.recyclerView = null;
    target.layoutSalesOrderUpdateOrderGoods = null;
    target.tvSalesOrderUpdateAmount = null;
    target.tvSalesOrderUpdateTypeCount = null;
    target.tvSalesOrderUpdatePay = null;
    target.tvSalesOrderReturnGoodsConfirmChange = null;
    target.tvSalesOrderDetailsOrderCodeRelation = null;
    target.tvSalesOrderDetailsCopyRelation = null;
    target.layoutSalesOrderDetailsOrderCodeRelation = null;
  }
}
