/*
 * Connects the confirm-order screen's activity to its layout by looking up 29 views by id and
 * storing each in a field of the activity, then clears those same fields on unbind. Construction
 * does all lookups in one pass against a root view, so every id must exist in the inflated layout
 * before the binding is created. After unbind the activity's view fields are null and the binding
 * refuses a second unbind, so the activity must not touch these views after that point.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Holds the one activity whose fields it fills; the reference is both the link used by unbind and
 * the marker of whether unbind has already run.
 */
public class PartsMallConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled on the first unbind; a null value means the fields have already
   * been cleared.
   */
  private PartsMallConfirmOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the content set with setContentView; that content must already be set when this runs.
   */
  public PartsMallConfirmOrderActivity_ViewBinding(PartsMallConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller choose a narrower root than the window; every lookup below searches only inside
   * source.
   */
  public PartsMallConfirmOrderActivity_ViewBinding(PartsMallConfirmOrderActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing or
    // the view has another type, and puts the quoted field description into that message, so one
    // bad id stops the whole binding at that lookup.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvConfirmOrderAddressName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_name, "field 'tvConfirmOrderAddressName'", TextView.class);
    target.tvConfirmOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_phone, "field 'tvConfirmOrderAddressPhone'", TextView.class);
    target.tvConfirmOrderAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_details, "field 'tvConfirmOrderAddressDetails'", TextView.class);
    target.layoutAddressTitle = Utils.findRequiredViewAsType(source, R.id.layout_address_title, "field 'layoutAddressTitle'", LinearLayout.class);
    target.layoutConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_address, "field 'layoutConfirmOrderAddress'", LinearLayout.class);
    // The two lists are separate RecyclerView fields, so each needs its own layout manager and
    // adapter set up by the activity.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.etConfirmOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_remark, "field 'etConfirmOrderRemark'", EditText.class);
    // Each of the two sections gets its own select-all checkbox, amount text, type-count text and
    // layout, bound in matching groups of four.
    target.cbPartsMallWarehouseAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_warehouse_all, "field 'cbPartsMallWarehouseAll'", CheckBox.class);
    target.tvPartsMallWarehouseAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_warehouse_amount, "field 'tvPartsMallWarehouseAmount'", TextView.class);
    target.tvPartsMallWarehouseTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_warehouse_type_count, "field 'tvPartsMallWarehouseTypeCount'", TextView.class);
    target.layoutPartsMallWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse, "field 'layoutPartsMallWarehouse'", LinearLayout.class);
    target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
    target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
    target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", LinearLayout.class);
    target.layoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom, "field 'layoutOrderBottom'", LinearLayout.class);
    target.tvConfirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_amount, "field 'tvConfirmOrderAmount'", TextView.class);
    target.tvConfirmOrderGoodsTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_goods_type_count, "field 'tvConfirmOrderGoodsTypeCount'", TextView.class);
    target.tvConfirmOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_submit, "field 'tvConfirmOrderSubmit'", TextView.class);
    target.layoutOrderBottomSubmit = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom_submit, "field 'layoutOrderBottomSubmit'", LinearLayout.class);
    target.layoutPartsMallWarehouseLayout = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse_layout, "field 'layoutPartsMallWarehouseLayout'", LinearLayout.class);
    target.layoutPartsMallShoppingCartLayout = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_layout, "field 'layoutPartsMallShoppingCartLayout'", LinearLayout.class);
    target.layoutPartsMallWarehouseTitle = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse_title, "field 'layoutPartsMallWarehouseTitle'", LinearLayout.class);
    target.layoutPartsMallShoppingCartTitle = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_title, "field 'layoutPartsMallShoppingCartTitle'", LinearLayout.class);
    target.tvPartsMallConfirmHint = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_confirm_hint, "field 'tvPartsMallConfirmHint'", TextView.class);
    target.tvConfirmOrderPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_paymethod, "field 'tvConfirmOrderPaymethod'", TextView.class);
    // The field name and the layout id name differ here (paymethodImg against img_paymethod);
    // renaming either one means updating this line.
    target.paymethodImg = Utils.findRequiredViewAsType(source, R.id.img_paymethod, "field 'paymethodImg'", ImageView.class);
  }

  /**
   * Nulls every view field, breaking the activity's hold on the view tree once bindings end.
   */
  @Override
  public void unbind() {
    PartsMallConfirmOrderActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind sees the cleared state even though the
    // local copy is still used below.
    this.target = null;

    // Each field assigned in the constructor is nulled here; a view added there needs a matching
    // line here.
    target.titleBar = null;
    target.tvConfirmOrderAddressName = null;
    target.tvConfirmOrderAddressPhone = null;
    target.tvConfirmOrderAddressDetails = null;
    target.layoutAddressTitle = null;
    target.layoutConfirmOrderAddress = null;
    target.recyclerViewTop = null;
    target.recyclerViewBottom = null;
    target.etConfirmOrderRemark = null;
    target.cbPartsMallWarehouseAll = null;
    target.tvPartsMallWarehouseAmount = null;
    target.tvPartsMallWarehouseTypeCount = null;
    target.layoutPartsMallWarehouse = null;
    target.cbPartsMallShoppingCartAll = null;
    target.tvPartsMallShoppingCartAmount = null;
    target.tvPartsMallShoppingCartTypeCount = null;
    target.layoutPartsMallShoppingCart = null;
    target.layoutOrderBottom = null;
    target.tvConfirmOrderAmount = null;
    target.tvConfirmOrderGoodsTypeCount = null;
    target.tvConfirmOrderSubmit = null;
    target.layoutOrderBottomSubmit = null;
    target.layoutPartsMallWarehouseLayout = null;
    target.layoutPartsMallShoppingCartLayout = null;
    target.layoutPartsMallWarehouseTitle = null;
    target.layoutPartsMallShoppingCartTitle = null;
    target.tvPartsMallConfirmHint = null;
    target.tvConfirmOrderPaymethod = null;
    target.paymethodImg = null;
  }
}
