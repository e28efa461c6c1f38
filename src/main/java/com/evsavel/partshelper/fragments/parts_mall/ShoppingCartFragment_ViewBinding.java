/*
 * Connects the shopping cart fragment's view fields to the views in its inflated layout and later
 * disconnects them. The constructor looks up fifteen views by resource id inside the given root
 * view and stores each one, cast to its widget type, in the matching field of the fragment.
 * unbind() sets all of those fields back to null and can run only once per binding. The binding
 * must be built after the layout exists and unbound before the views go away, so the fragment
 * never holds views that are no longer shown.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Holds the fragment between binding and unbinding and fills in its package-visible view fields
 * directly.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind call is detected.
     */
    private ShoppingCartFragment target;

    /**
     * Butter Knife's findRequiredViewAsType throws when an id is missing from source or the view
     * is of a different type, so a layout lacking any of these views fails at binding time rather
     * than later.
     */
    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        // The string argument names the field only so that a failed lookup gives a readable error
        // message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.recyclerViewGoodsInvalid = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_invalid, "field 'recyclerViewGoodsInvalid'", RecyclerView.class);
        target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
        target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
        target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
        target.tvPartsMallShoppingCartPay = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_pay, "field 'tvPartsMallShoppingCartPay'", TextView.class);
        target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbWarehouse = Utils.findRequiredViewAsType(source, R.id.rb_warehouse, "field 'rbWarehouse'", RadioButton.class);
        target.rbMall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'rbMall'", RadioButton.class);
        target.tvPartsMallShoppingCartInvalidCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_count, "field 'tvPartsMallShoppingCartInvalidCount'", TextView.class);
        target.tvPartsMallShoppingCartInvalidDel = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_del, "field 'tvPartsMallShoppingCartInvalidDel'", TextView.class);
        target.layoutPartsMallShoppingCartInvalid = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_invalid, "field 'layoutPartsMallShoppingCartInvalid'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the fragment's fields can still be cleared after
        // this.target has been set to null.
        ShoppingCartFragment target = this.target;
        // A second unbind call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference lets the old views be garbage collected while the fragment
        // instance lives on.
        target.titleBar = null;
        target.recyclerViewGoods = null;
        target.recyclerViewGoodsInvalid = null;
        target.cbPartsMallShoppingCartAll = null;
        target.tvPartsMallShoppingCartAmount = null;
        target.tvPartsMallShoppingCartTypeCount = null;
        target.tvPartsMallShoppingCartPay = null;
        target.rgState = null;
        target.rbAll = null;
        target.rbWarehouse = null;
        target.rbMall = null;
        target.tvPartsMallShoppingCartInvalidCount = null;
        target.tvPartsMallShoppingCartInvalidDel = null;
        target.layoutPartsMallShoppingCartInvalid = null;
        target.layoutBottom = null;
    }
}
