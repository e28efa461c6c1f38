/*
 * Binds 31 views from CardMoneyBuyActivity's layout to that activity's fields, and unbind sets
 * those same 31 fields back to null. The one-argument constructor searches from the activity's
 * window decor view, while the two-argument form takes any root view. Every lookup requires the
 * view to exist and to have the declared type. The binding holds the activity only until its
 * single allowed unbind call.
 */
package com.evsavel.partshelper.activitys.operate.vip;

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

public class CardMoneyBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set before any lookup runs, and reset to null only by unbind, which relies on it to detect a
   * repeated call.
   */
  private CardMoneyBuyActivity target;

  public CardMoneyBuyActivity_ViewBinding(CardMoneyBuyActivity target) {
    // The decor view contains the whole window content, so this works only after the activity has
    // set its layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are independent of one another, but the first missing or mistyped view throws,
   * leaving that field and all later fields unassigned.
   */
  public CardMoneyBuyActivity_ViewBinding(CardMoneyBuyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddCardmoneyPackage = Utils.findRequiredViewAsType(source, R.id.tv_add_cardmoney_package, "field 'tvAddCardmoneyPackage'", TextView.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_name, "field 'tvRepairCustomerName'", TextView.class);
    // Field names need not mirror ids: layout_wechat feeds wechatLayout, and the quoted text names
    // the Java field, so error messages point at the field, not the id.
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_manager_name, "field 'tvRepairManagerName'", TextView.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_phone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_card_number, "field 'etAddCardNumber'", EditText.class);
    target.layoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_card_number, "field 'layoutCardNumber'", LinearLayout.class);
    target.layoutPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_password_checkbox, "field 'layoutPasswordCheckbox'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.layoutPassword01 = Utils.findRequiredViewAsType(source, R.id.layout_password_01, "field 'layoutPassword01'", LinearLayout.class);
    target.etPassword01 = Utils.findRequiredViewAsType(source, R.id.et_password_01, "field 'etPassword01'", EditText.class);
    target.layoutPassword02 = Utils.findRequiredViewAsType(source, R.id.layout_password_02, "field 'layoutPassword02'", LinearLayout.class);
    // Two CheckBox fields exist: checkbox comes from R.id.checkbox and checkView from
    // R.id.view_check, so renaming either id needs only its own line changed.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.et_repair_card_comment, "field 'etRepairCardComment'", EditText.class);
    target.etGiftmoney = Utils.findRequiredViewAsType(source, R.id.et_gift_money, "field 'etGiftmoney'", EditText.class);
    target.etChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_charge_money, "field 'etChargeMoney'", EditText.class);
    target.etCheckoutMoney = Utils.findRequiredViewAsType(source, R.id.et_checkout_money, "field 'etCheckoutMoney'", EditText.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tv_repair_sale_name, "field 'tvRepairSaleName'", TextView.class);
    // reprirTimeTxt is bound from tv_repair_time; the quoted string must keep the field's exact
    // spelling to match it in errors.
    target.reprirTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_repair_time, "field 'reprirTimeTxt'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'etPayeeName'", EditText.class);
    target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_end_date, "field 'tvAddCarEndDate'", TextView.class);
    // Only the RecyclerView itself is bound here; nothing in this class attaches an adapter or
    // layout manager to it or to recyclerViewCar.
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    target.layoutBottomConfirm = Utils.findRequiredViewAsType(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'", LinearLayout.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_level, "field 'customerLevelTxt'", TextView.class);
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerViewCar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardMoneyBuyActivity target = this.target;
    // Calling unbind a second time reaches this check with null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity even before the activity's own
    // fields are reset.
    this.target = null;

    // This list mirrors the constructor's assignments one for one; a field added there but not
    // here keeps its view reference after unbind.
    target.titleBar = null;
    target.tvAddCardmoneyPackage = null;
    target.tvRepairCustomerName = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.wechat2Img = null;
    target.tvRepairManagerName = null;
    target.tvRepairCustomerPhone = null;
    target.etAddCardNumber = null;
    target.layoutCardNumber = null;
    target.layoutPasswordCheckbox = null;
    target.etPassword = null;
    target.layoutPassword01 = null;
    target.etPassword01 = null;
    target.layoutPassword02 = null;
    target.checkbox = null;
    target.etRepairCardComment = null;
    target.etGiftmoney = null;
    target.etChargeMoney = null;
    target.etCheckoutMoney = null;
    target.tvRepairSaleName = null;
    target.reprirTimeTxt = null;
    target.checkView = null;
    target.etPayeeName = null;
    target.tvAddCarEndDate = null;
    target.recyclerViewPayMethod = null;
    target.tvPayMethod = null;
    target.layoutPayMethodBtn = null;
    target.layoutBottomConfirm = null;
    target.customerLevelTxt = null;
    target.recyclerViewCar = null;
  }
}
