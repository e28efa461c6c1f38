/*
 * Connects the urgent-goods entry activity's fields to the views in its layout, and later detaches
 * them. Construction fills fourteen fields by resource ID, each cast to the field's declared type.
 * unbind() clears the target and then nulls all fourteen, so calling it a second time throws.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateGoodsUrgentActivity_ViewBinding implements Unbinder {
  private OperateGoodsUrgentActivity target;

  @UiThread
  public OperateGoodsUrgentActivity_ViewBinding(OperateGoodsUrgentActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set before the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateGoodsUrgentActivity_ViewBinding(OperateGoodsUrgentActivity target, View source) {
    this.target = target;

    // This screen's title bar uses the ID title_bar, unlike the other goods screens, so the layout
    // must declare that exact ID.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvGoodsUrgentSelect = Utils.findRequiredViewAsType(source, R.id.tv_goods_urgent_select, "field 'tvGoodsUrgentSelect'", TextView.class);
    // Name, code, sale price, purchase price, count, amount and remark are bound as EditText for
    // typed input.
    target.etGoodsUrgentName = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_name, "field 'etGoodsUrgentName'", EditText.class);
    target.etGoodsUrgentCode = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_code, "field 'etGoodsUrgentCode'", EditText.class);
    // Brand, unit, type and supplier are bound as TextView even though their fields start with et,
    // so they must be plain text views in the layout.
    target.etAddGoodsBrand = Utils.findRequiredViewAsType(source, R.id.et_add_goods_brand, "field 'etAddGoodsBrand'", TextView.class);
    target.etAddGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_add_goods_unit, "field 'etAddGoodsUnit'", TextView.class);
    target.etGoodsUrgentPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_price, "field 'etGoodsUrgentPrice'", EditText.class);
    target.etAddGoodsType = Utils.findRequiredViewAsType(source, R.id.et_add_goods_type, "field 'etAddGoodsType'", TextView.class);
    target.etAddGoodsSupplier = Utils.findRequiredViewAsType(source, R.id.et_add_goods_supplier, "field 'etAddGoodsSupplier'", TextView.class);
    target.etGoodsUrgentPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_purchase_price, "field 'etGoodsUrgentPurchasePrice'", EditText.class);
    target.etGoodsUrgentPurchaseCount = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_purchase_count, "field 'etGoodsUrgentPurchaseCount'", EditText.class);
    target.etGoodsUrgentPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_purchase_amount, "field 'etGoodsUrgentPurchaseAmount'", EditText.class);
    target.etGoodsUrgentPurchaseRemark = Utils.findRequiredViewAsType(source, R.id.et_goods_urgent_purchase_remark, "field 'etGoodsUrgentPurchaseRemark'", EditText.class);
    // Any missing or mistyped view among these fourteen makes the constructor fail with an error
    // that names the field.
    target.tvGoodsUrgentOk = Utils.findRequiredViewAsType(source, R.id.tv_goods_urgent_ok, "field 'tvGoodsUrgentOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateGoodsUrgentActivity target = this.target;
    // The null check keeps unbind to a single call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding any of its
    // views.
    target.titleBar = null;
    target.tvGoodsUrgentSelect = null;
    target.etGoodsUrgentName = null;
    target.etGoodsUrgentCode = null;
    target.etAddGoodsBrand = null;
    target.etAddGoodsUnit = null;
    target.etGoodsUrgentPrice = null;
    target.etAddGoodsType = null;
    target.etAddGoodsSupplier = null;
    target.etGoodsUrgentPurchasePrice = null;
    target.etGoodsUrgentPurchaseCount = null;
    target.etGoodsUrgentPurchaseAmount = null;
    target.etGoodsUrgentPurchaseRemark = null;
    target.tvGoodsUrgentOk = null;
  }
}
