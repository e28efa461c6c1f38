/*
 * Binds the order-settlement screen's widgets onto the activity's fields by view id: points and
 * discount inputs, coupon and card sections, notification check boxes, deposit, capital,
 * payment-method and credit sections, remark fields and the totals bar. Unbind drops the activity
 * reference and sets each bound field back to null, so every field assigned in the constructor
 * must also be cleared there.
 */
package com.evsavel.partshelper.activitys.operate.repair;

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

public class OperateOrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a second
   * call.
   */
  private OperateOrderSettlementActivity target;

  public OperateOrderSettlementActivity_ViewBinding(OperateOrderSettlementActivity target) {
    // The decor view root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public OperateOrderSettlementActivity_ViewBinding(OperateOrderSettlementActivity target,
      View source) {
    // Target is stored before the lookups; if any lookup throws, the activity is left with only
    // the fields bound up to that point.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // etOrderIntegralMoney is looked up as TextView, so the activity field must be declared as
    // TextView or a supertype for this assignment to compile.
    target.etOrderIntegralMoney = Utils.findRequiredViewAsType(source, R.id.et_order_integral_money, "field 'etOrderIntegralMoney'", TextView.class);
    target.etOrderIntegral = Utils.findRequiredViewAsType(source, R.id.et_order_integral, "field 'etOrderIntegral'", EditText.class);
    target.tvOrderAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_order_available_integral, "field 'tvOrderAvailableIntegral'", TextView.class);
    // Lookups run in the order written and each throws if its id is missing from the layout, so
    // one absent id fails the whole binding.
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'couponLayout'", LinearLayout.class);
    target.couponCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_coupon_count, "field 'couponCountTxt'", TextView.class);
    target.etOrderDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.et_order_discounts_money, "field 'etOrderDiscountsMoney'", EditText.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.discountReasonEdt = Utils.findRequiredViewAsType(source, R.id.et_order_discounts_reason, "field 'discountReasonEdt'", EditText.class);
    // Card code and card password each get a container layout and an input; etCardCode is typed as
    // TextView while etCardPwd is an EditText.
    target.layoutCardPwd = Utils.findRequiredViewAsType(source, R.id.layout_card_pwd, "field 'layoutCardPwd'", LinearLayout.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.layoutCardCode = Utils.findRequiredViewAsType(source, R.id.layout_card_code, "field 'layoutCardCode'", LinearLayout.class);
    target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'etCardPwd'", EditText.class);
    // Both are typed as CheckBox, so the activity can read their checked state directly.
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.view_wechat, "field 'wechatView'", CheckBox.class);
    target.smsView = Utils.findRequiredViewAsType(source, R.id.view_sms, "field 'smsView'", CheckBox.class);
    target.czdkPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_czdk_price, "field 'czdkPriceTxt'", TextView.class);
    // recyclerViewCardPre is one of four RecyclerViews bound here, with depositList,
    // recyclerViewPayMethod and creditUnitList; this class only finds them and sets no adapter or
    // layout manager.
    target.recyclerViewCardPre = Utils.findRequiredViewAsType(source, R.id.recyclerView_card_pre, "field 'recyclerViewCardPre'", RecyclerView.class);
    target.layoutCardPreBtn = Utils.findRequiredViewAsType(source, R.id.layout_card_pre_btn, "field 'layoutCardPreBtn'", LinearLayout.class);
    target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
    target.depositList = Utils.findRequiredViewAsType(source, R.id.list_deposit, "field 'depositList'", RecyclerView.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.layout_deposit, "field 'depositLayout'", LinearLayout.class);
    // captitalLayout, capitalEdt and capitalTxt bind the capital row's container, input and text
    // under their existing names; renaming any means changing the activity field and both lines
    // here.
    target.captitalLayout = Utils.findRequiredViewAsType(source, R.id.layout_capital, "field 'captitalLayout'", LinearLayout.class);
    target.capitalEdt = Utils.findRequiredViewAsType(source, R.id.edt_capital, "field 'capitalEdt'", EditText.class);
    target.capitalTxt = Utils.findRequiredViewAsType(source, R.id.txt_capital, "field 'capitalTxt'", TextView.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    // The credit section has three levels: the overall layout with its price and text, a person
    // row with image, input, text and date, and a unit row holding a list.
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.creditPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_price, "field 'creditPriceTxt'", TextView.class);
    target.creditTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'creditTxt'", TextView.class);
    target.creditPersonLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_person, "field 'creditPersonLayout'", LinearLayout.class);
    target.creditPersonImg = Utils.findRequiredViewAsType(source, R.id.img_credit_person, "field 'creditPersonImg'", ImageView.class);
    target.creditPersonEdt = Utils.findRequiredViewAsType(source, R.id.edt_credit_person, "field 'creditPersonEdt'", EditText.class);
    target.creditPersonTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_person, "field 'creditPersonTxt'", TextView.class);
    target.creditPersonDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_person_date, "field 'creditPersonDateTxt'", TextView.class);
    target.creditUnitLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_unit, "field 'creditUnitLayout'", LinearLayout.class);
    target.creditUnitList = Utils.findRequiredViewAsType(source, R.id.list_credit_unit, "field 'creditUnitList'", RecyclerView.class);
    // Two free-input fields follow the credit section: etTheIntegral and the order comment, both
    // EditText.
    target.etTheIntegral = Utils.findRequiredViewAsType(source, R.id.et_the_integral, "field 'etTheIntegral'", EditText.class);
    target.etOrderComment = Utils.findRequiredViewAsType(source, R.id.et_order_comment, "field 'etOrderComment'", EditText.class);
    // The totals bar groups the money layout with total, difference, detail, code and pay texts;
    // tvBottomSave is the last view bound.
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'moneyLayout'", LinearLayout.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.differTxt = Utils.findRequiredViewAsType(source, R.id.txt_differ, "field 'differTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'detailTxt'", TextView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'codeTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'payTxt'", TextView.class);
    target.tvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'tvBottomSave'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateOrderSettlementActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are cleared in the same order as bound, so after unbind the activity holds none of
    // these view references.
    target.titleBar = null;
    target.etOrderIntegralMoney = null;
    target.etOrderIntegral = null;
    target.tvOrderAvailableIntegral = null;
    target.couponLayout = null;
    target.couponCountTxt = null;
    target.etOrderDiscountsMoney = null;
    target.countTxt = null;
    target.discountReasonEdt = null;
    target.layoutCardPwd = null;
    target.etCardCode = null;
    target.layoutCardCode = null;
    target.etCardPwd = null;
    target.wechatView = null;
    target.smsView = null;
    target.czdkPriceTxt = null;
    target.recyclerViewCardPre = null;
    target.layoutCardPreBtn = null;
    target.depositTxt = null;
    target.depositList = null;
    target.depositLayout = null;
    target.captitalLayout = null;
    target.capitalEdt = null;
    target.capitalTxt = null;
    target.recyclerViewPayMethod = null;
    target.layoutPayMethodBtn = null;
    target.creditLayout = null;
    target.creditPriceTxt = null;
    target.creditTxt = null;
    target.creditPersonLayout = null;
    target.creditPersonImg = null;
    target.creditPersonEdt = null;
    target.creditPersonTxt = null;
    target.creditPersonDateTxt = null;
    target.creditUnitLayout = null;
    target.creditUnitList = null;
    target.etTheIntegral = null;
    target.etOrderComment = null;
    target.moneyLayout = null;
    target.totalTxt = null;
    target.differTxt = null;
    target.detailTxt = null;
    target.codeTxt = null;
    target.payTxt = null;
    // tvBottomSave is the last field; any binding added to the constructor needs its null here
    // too.
    target.tvBottomSave = null;
  }
}
