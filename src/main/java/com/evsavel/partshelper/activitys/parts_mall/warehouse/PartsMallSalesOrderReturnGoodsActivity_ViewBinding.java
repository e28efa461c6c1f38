/*
 * Wires six views of the goods-selection return screen, found by id under a root view, into fields
 * of PartsMallSalesOrderReturnGoodsActivity, and clears those fields again on unbind. Each lookup
 * fails with an exception if the id is missing or the view has another type.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallSalesOrderReturnGoodsActivity_ViewBinding implements Unbinder {
    private PartsMallSalesOrderReturnGoodsActivity target;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout; the
     * window must already hold the content view.
     */
    public PartsMallSalesOrderReturnGoodsActivity_ViewBinding(PartsMallSalesOrderReturnGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps the target so that unbind can clear the same fields later.
     */
    public PartsMallSalesOrderReturnGoodsActivity_ViewBinding(PartsMallSalesOrderReturnGoodsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.cbSalesSelectGoodsAll = Utils.findRequiredViewAsType(source, R.id.cb_sales_select_goods_all, "field 'cbSalesSelectGoodsAll'", CheckBox.class);
        target.tvSalesSelectGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sales_select_goods_amount, "field 'tvSalesSelectGoodsAmount'", TextView.class);
        target.tvSalesSelectGoodsTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_select_goods_type_count, "field 'tvSalesSelectGoodsTypeCount'", TextView.class);
        target.tvSalesSelectGoodsOk = Utils.findRequiredViewAsType(source, R.id.tv_sales_select_goods_ok, "field 'tvSalesSelectGoodsOk'", TextView.class);
    }

    /**
     * A second call finds target null and throws, so each binding can be cleared only once.
     */
    @Override
    public void unbind() {
        PartsMallSalesOrderReturnGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer keeps the activity reachable
        // after its view fields are nulled.
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.cbSalesSelectGoodsAll = null;
        target.tvSalesSelectGoodsAmount = null;
        target.tvSalesSelectGoodsTypeCount = null;
        target.tvSalesSelectGoodsOk = null;
    }
}
