/*
 * Binds CardMoneyDetailActivity's annotated fields to views. The constructors look up each id
 * under a source view and assign the result to the matching field. unbind sets all of those fields
 * back to null and can succeed only once. ButterKnife.bind(this) in the activity finds this class
 * by its name, so the fields it assigns must match the activity's @BindView fields.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CardMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CardMoneyDetailActivity target;

  public CardMoneyDetailActivity_ViewBinding(CardMoneyDetailActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardMoneyDetailActivity_ViewBinding(CardMoneyDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an exception that
    // names the field from the quoted description. The activity's fields are package-private so
    // that this class can assign them.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.layoutBill = Utils.findRequiredViewAsType(source, R.id.layout_bill, "field 'layoutBill'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.tvSalesTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_time, "field 'tvSalesTime'", TextView.class);
    target.layoutBillDetail = Utils.findRequiredViewAsType(source, R.id.layout_bill_detail, "field 'layoutBillDetail'", LinearLayout.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.layoutCardTime = Utils.findRequiredViewAsType(source, R.id.layout_card_time, "field 'layoutCardTime'", LinearLayout.class);
    target.tvCardTimeName = Utils.findRequiredViewAsType(source, R.id.tv_card_time_name, "field 'tvCardTimeName'", TextView.class);
    target.tvCardTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_card_time_price, "field 'tvCardTimePrice'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvGiving = Utils.findRequiredViewAsType(source, R.id.tv_giving, "field 'tvGiving'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.layoutCardTimeDetail = Utils.findRequiredViewAsType(source, R.id.layout_card_time_detail, "field 'layoutCardTimeDetail'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.layoutOtherInfo = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'layoutOtherInfo'", LinearLayout.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvPracticalMoney = Utils.findRequiredViewAsType(source, R.id.tv_practical_money, "field 'tvPracticalMoney'", TextView.class);
    target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled, so a repeated call
    // reaches the check and throws IllegalStateException.
    CardMoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvBill = null;
    target.layoutBill = null;
    target.tvCustomerName = null;
    target.tvMobilePhone = null;
    target.tvCardCode = null;
    target.tvBillCode = null;
    target.tvSalesTime = null;
    target.layoutBillDetail = null;
    target.tvCardTime = null;
    target.layoutCardTime = null;
    target.tvCardTimeName = null;
    target.tvCardTimePrice = null;
    target.tvRecharge = null;
    target.tvGiving = null;
    target.dateTxt = null;
    target.layoutCardTimeDetail = null;
    target.tvOther = null;
    target.layoutOtherInfo = null;
    target.tvSaleName = null;
    target.tvPracticalMoney = null;
    target.tvPayeeName = null;
    target.tvSettlementTime = null;
    target.tvPayMethod = null;
    target.tvComment = null;
    target.layoutOther = null;
  }
}
