/*
 * Connects sixteen view fields of the shopping-cart activity to views found under a root view, and
 * nulls all of them again on unbind. The views cover the title bar, the refresh container, the
 * valid-goods and invalid-goods lists, the select-all box, the amount, type-count and pay texts, a
 * three-button state group, the invalid-goods count, delete and container, and the bottom layout.
 * The one-argument constructor uses the activity window's decor view as the root. The constructor
 * must run after the layout is set, or the required lookups fail.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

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
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallShoppingCartActivity_ViewBinding implements Unbinder {
  private PartsMallShoppingCartActivity target;

  public PartsMallShoppingCartActivity_ViewBinding(PartsMallShoppingCartActivity target) {
    // The decor view is the top of the window hierarchy, so any id in the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallShoppingCartActivity_ViewBinding(PartsMallShoppingCartActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws as soon as an id is missing or its view is not of
    // the expected class. The quoted field name is used in that error message, so a layout change
    // surfaces at bind time rather than as a later null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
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
    PartsMallShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.titleBar = null;
    target.refreshLayout = null;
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
