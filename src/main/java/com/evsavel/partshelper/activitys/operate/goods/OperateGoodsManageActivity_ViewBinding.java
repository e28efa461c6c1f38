/*
 * Connects the goods management screen's view fields to the widgets in its layout. The constructor
 * looks up each widget by resource id under a root view, checks its type and assigns it to the
 * matching field on the activity. unbind() later sets every one of those fields back to null. Each
 * instance binds one activity and can be unbound once.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateGoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which marks this binding as used up.
   */
  private OperateGoodsManageActivity target;

  public OperateGoodsManageActivity_ViewBinding(OperateGoodsManageActivity target) {
    // With no root view given, the lookup starts from the window's decor view, so every id under
    // the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OperateGoodsManageActivity_ViewBinding(OperateGoodsManageActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a widget of another type makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error.
    target.layoutCustomerManageBack = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_back, "field 'layoutCustomerManageBack'", LinearLayout.class);
    target.layoutCustomerManageScan = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_scan, "field 'layoutCustomerManageScan'", LinearLayout.class);
    target.layoutCustomerManageAdd = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_add, "field 'layoutCustomerManageAdd'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_type, "field 'tvOperateGoodsType'", TextView.class);
    target.imgOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_type, "field 'imgOperateGoodsType'", ImageView.class);
    target.layoutOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_type, "field 'layoutOperateGoodsType'", LinearLayout.class);
    target.tvOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_enable, "field 'tvOperateGoodsEnable'", TextView.class);
    target.imgOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_enable, "field 'imgOperateGoodsEnable'", ImageView.class);
    target.layoutOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_enable, "field 'layoutOperateGoodsEnable'", LinearLayout.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.stockEnableImg = Utils.findRequiredViewAsType(source, R.id.img_stock_enable, "field 'stockEnableImg'", ImageView.class);
    target.stockLayout = Utils.findRequiredViewAsType(source, R.id.layout_stock, "field 'stockLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateGoodsManageActivity target = this.target;
    // A second unbind() call finds target already null and fails here instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer holds the
    // activity.
    this.target = null;

    target.layoutCustomerManageBack = null;
    target.layoutCustomerManageScan = null;
    target.layoutCustomerManageAdd = null;
    target.etInput = null;
    target.tvOperateGoodsType = null;
    target.imgOperateGoodsType = null;
    target.layoutOperateGoodsType = null;
    target.tvOperateGoodsEnable = null;
    target.imgOperateGoodsEnable = null;
    target.layoutOperateGoodsEnable = null;
    target.stockTxt = null;
    target.stockEnableImg = null;
    target.stockLayout = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
