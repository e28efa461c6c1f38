/*
 * Wires eleven views of the return confirm screen, found by id under a root view, into the
 * package-private fields of PartsMallSalesOrderReturnGoodsConfirmActivity, and nulls them on
 * unbind. The activity relies on these fields being set before it fills in the header, the list
 * and the bottom totals, and before it attaches its click listeners. Each lookup throws if the id
 * is missing from the layout or the view has a different type, so a layout without one of these
 * ids fails at bind time and not later.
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

public class PartsMallSalesOrderReturnGoodsConfirmActivity_ViewBinding implements Unbinder {
    private PartsMallSalesOrderReturnGoodsConfirmActivity target;

    /**
     * Takes the window's decor view as the search root, so the activity's content view must
     * already be set when this runs.
     */
    public PartsMallSalesOrderReturnGoodsConfirmActivity_ViewBinding(PartsMallSalesOrderReturnGoodsConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Stores the target first so that unbind can later clear exactly the fields assigned below.
     */
    public PartsMallSalesOrderReturnGoodsConfirmActivity_ViewBinding(PartsMallSalesOrderReturnGoodsConfirmActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.tvSalesOrderReturnGoodsConfirmCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return_goods_confirm_code, "field 'tvSalesOrderReturnGoodsConfirmCode'", TextView.class);
        target.tvSalesOrderUpdateCopy = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_copy, "field 'tvSalesOrderUpdateCopy'", TextView.class);
        target.tvSalesOrderReturnGoodsConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return_goods_confirm_time, "field 'tvSalesOrderReturnGoodsConfirmTime'", TextView.class);
        target.tvSalesOrderReturnGoodsConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return_goods_confirm_name, "field 'tvSalesOrderReturnGoodsConfirmName'", TextView.class);
        target.tvSalesOrderReturnGoodsConfirmChange = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return_goods_confirm_change, "field 'tvSalesOrderReturnGoodsConfirmChange'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutSalesOrderReturnGoodsConfirmGoods = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_return_goods_confirm_goods, "field 'layoutSalesOrderReturnGoodsConfirmGoods'", LinearLayout.class);
        target.tvSalesOrderUpdateAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_amount, "field 'tvSalesOrderUpdateAmount'", TextView.class);
        target.tvSalesOrderUpdateTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_type_count, "field 'tvSalesOrderUpdateTypeCount'", TextView.class);
        target.tvSalesOrderUpdatePay = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_update_pay, "field 'tvSalesOrderUpdatePay'", TextView.class);
    }

    /**
     * Throws on a second call because target is already null, so the bindings can be cleared only
     * once.
     */
    @Override
    public void unbind() {
        PartsMallSalesOrderReturnGoodsConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer keeps
        // the activity or its views reachable.
        this.target = null;

        target.titleBar = null;
        target.tvSalesOrderReturnGoodsConfirmCode = null;
        target.tvSalesOrderUpdateCopy = null;
        target.tvSalesOrderReturnGoodsConfirmTime = null;
        target.tvSalesOrderReturnGoodsConfirmName = null;
        target.tvSalesOrderReturnGoodsConfirmChange = null;
        target.recyclerView = null;
        target.layoutSalesOrderReturnGoodsConfirmGoods = null;
        target.tvSalesOrderUpdateAmount = null;
        target.tvSalesOrderUpdateTypeCount = null;
        target.tvSalesOrderUpdatePay = null;
    }
}
