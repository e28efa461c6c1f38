/*
 * Binds the views of OperateVipCardTimeTransactCompleteActivity's layout into its fields and
 * clears them when unbound. The one-argument constructor resolves views under the activity
 * window's decor view and hands off to the two-argument constructor, which assigns every field by
 * resource id. unbind nulls the same fields and may be called only once.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateVipCardTimeTransactCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private OperateVipCardTimeTransactCompleteActivity target;

  public OperateVipCardTimeTransactCompleteActivity_ViewBinding(
      OperateVipCardTimeTransactCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateVipCardTimeTransactCompleteActivity_ViewBinding(
      OperateVipCardTimeTransactCompleteActivity target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field description, when the id is not found under
    // source or the view is of another class. A layout that lacks any of these ids therefore fails
    // at bind time, before the activity touches the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The field refreshLayout is bound to the view with id layout_refresh; the field name and the
    // id differ, so both must be kept in step here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.tvSalesTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_time, "field 'tvSalesTime'", TextView.class);
    // The RecyclerView that shows the content list filled by the activity's adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvCardOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_original_price, "field 'tvCardOriginalPrice'", TextView.class);
    target.tvPracticalMoney = Utils.findRequiredViewAsType(source, R.id.tv_practical_money, "field 'tvPracticalMoney'", TextView.class);
    target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCardTimeName = Utils.findRequiredViewAsType(source, R.id.tv_card_time_name, "field 'tvCardTimeName'", TextView.class);
    // These three are the sections the activity folds and unfolds. layoutBill, layoutCardTime and
    // layoutOtherInfo below are their clickable headers, and tvBill, tvCardTime and tvOther are
    // the labels that carry the arrow.
    target.layoutBillDetail = Utils.findRequiredViewAsType(source, R.id.layout_bill_detail, "field 'layoutBillDetail'", LinearLayout.class);
    target.layoutCardTimeDetail = Utils.findRequiredViewAsType(source, R.id.layout_card_time_detail, "field 'layoutCardTimeDetail'", LinearLayout.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
    target.layoutBill = Utils.findRequiredViewAsType(source, R.id.layout_bill, "field 'layoutBill'", LinearLayout.class);
    target.layoutCardTime = Utils.findRequiredViewAsType(source, R.id.layout_card_time, "field 'layoutCardTime'", LinearLayout.class);
    target.layoutOtherInfo = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'layoutOtherInfo'", LinearLayout.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateVipCardTimeTransactCompleteActivity target = this.target;
    // target is copied to a local and the field cleared before the views are nulled, so a second
    // call hits the null check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds
    // these view references after unbind.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvCustomerName = null;
    target.tvMobilePhone = null;
    target.tvCardCode = null;
    target.tvBillCode = null;
    target.tvSalesTime = null;
    target.recyclerView = null;
    target.tvSaleName = null;
    target.tvCardPrice = null;
    target.tvCardOriginalPrice = null;
    target.tvPracticalMoney = null;
    target.tvPayeeName = null;
    target.tvSettlementTime = null;
    target.tvPayMethod = null;
    target.tvComment = null;
    target.tvCardTimeName = null;
    target.layoutBillDetail = null;
    target.layoutCardTimeDetail = null;
    target.layoutOther = null;
    target.layoutBill = null;
    target.layoutCardTime = null;
    target.layoutOtherInfo = null;
    target.tvBill = null;
    target.tvCardTime = null;
    target.tvOther = null;
    target.tvShopName = null;
    target.tvCarNumber = null;
  }
}
