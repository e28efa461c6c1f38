/*
 * Finds twelve views of the activity's layout by resource id and stores each one in a field of
 * OperateSaleExamineActivity, then clears those fields in unbind. The constructor has to run after
 * the activity's content view is set. unbind may run only once per instance.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateSaleExamineActivity_ViewBinding implements Unbinder {
  private OperateSaleExamineActivity target;

  public OperateSaleExamineActivity_ViewBinding(OperateSaleExamineActivity target) {
    // Searches the window's decor view, so it finds views only after setContentView has run;
    // called earlier, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSaleExamineActivity_ViewBinding(OperateSaleExamineActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not found under source, or if the view
    // is not an instance of the given class. The quoted field name appears in that message. If one
    // lookup fails, the fields before it stay assigned and the ones after it are never set.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvSelectPickingSalePerson = Utils.findRequiredViewAsType(source, R.id.tv_select_picking_sale_person, "field 'tvSelectPickingSalePerson'", TextView.class);
    target.imgSelectPersonIng = Utils.findRequiredViewAsType(source, R.id.img_select_person_ing, "field 'imgSelectPersonIng'", ImageView.class);
    target.tvSelectPickingSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_select_picking_sale_time, "field 'tvSelectPickingSaleTime'", TextView.class);
    target.etInputSaleRemark = Utils.findRequiredViewAsType(source, R.id.et_input_sale_remark, "field 'etInputSaleRemark'", EditText.class);
    target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_show, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
    target.imgRepairOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_goods, "field 'imgRepairOrderDetailsGoods'", ImageView.class);
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    // A subclass of NestedScrollView in the layout still passes the type check; any unrelated
    // scroll container does not.
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvPickingSalConfirm = Utils.findRequiredViewAsType(source, R.id.tv_picking_sale_confirm, "field 'tvPickingSalConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateSaleExamineActivity target = this.target;
    // A second unbind call ends up here, because the first call nulls this.target before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no references
    // to these views once unbind returns.
    target.titleBar = null;
    target.tvSelectPickingSalePerson = null;
    target.imgSelectPersonIng = null;
    target.tvSelectPickingSaleTime = null;
    target.etInputSaleRemark = null;
    target.tvRepairOrderDetailsGoodsShow = null;
    target.imgRepairOrderDetailsGoods = null;
    target.layoutGoodsTop = null;
    target.recyclerViewGoods = null;
    target.layoutGoodsBottom = null;
    target.nsView = null;
    target.tvPickingSalConfirm = null;
  }
}
