/*
 * Binds the views of an `OperateVipMeteringTransactActivity` layout onto the activity's fields and
 * later clears them. The constructor looks up each view by id in a root view and assigns it to the
 * matching field with the expected widget type. `unbind` nulls the same fields and can run only
 * once per binding. The activity is the only state the constructor and `unbind` share.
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

public class OperateVipMeteringTransactActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. `unbind` sets it to null, and that null is how a
   * second `unbind` call is detected.
   */
  private OperateVipMeteringTransactActivity target;

  /**
   * Uses the activity window's decor view as the lookup root. The activity's content view must
   * already be set, or the required lookups below find nothing and throw.
   */
  public OperateVipMeteringTransactActivity_ViewBinding(
      OperateVipMeteringTransactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the views can come from any inflated hierarchy that contains
   * these ids, not only the activity window. Every lookup is required, so each id must be present
   * under `source`.
   */
  public OperateVipMeteringTransactActivity_ViewBinding(OperateVipMeteringTransactActivity target,
      View source) {
    this.target = target;

    // ButterKnife's `findRequiredViewAsType` throws if the id is missing or the view is not of the
    // given class, and the quoted field name goes into the error message. Lookups run top to
    // bottom. If one throws, the constructor stops there and every field after it stays
    // unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_name, "field 'tvRepairCustomerName'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_manager_name, "field 'tvRepairManagerName'", TextView.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_phone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_card_number, "field 'etAddCardNumber'", EditText.class);
    target.layoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_card_number, "field 'layoutCardNumber'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.layoutPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_password_checkbox, "field 'layoutPasswordCheckbox'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.layoutPassword01 = Utils.findRequiredViewAsType(source, R.id.layout_password_01, "field 'layoutPassword01'", LinearLayout.class);
    target.etPassword01 = Utils.findRequiredViewAsType(source, R.id.et_password_01, "field 'etPassword01'", EditText.class);
    target.layoutPassword02 = Utils.findRequiredViewAsType(source, R.id.layout_password_02, "field 'layoutPassword02'", LinearLayout.class);
    target.tvAddCardTime = Utils.findRequiredViewAsType(source, R.id.tv_add_card_time, "field 'tvAddCardTime'", TextView.class);
    target.tvAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_shift_show, "field 'tvAddCarCustomerShiftShow'", TextView.class);
    target.imgAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_customer_shift_show, "field 'imgAddCarCustomerShiftShow'", ImageView.class);
    target.layoutAddCardCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_card_customer_shift_show, "field 'layoutAddCardCustomerShiftShow'", LinearLayout.class);
    // This is the first of three separate `RecyclerView` lookups (`recyclerView`,
    // `recyclerViewPayMethod`, `recyclerViewCar`). Each is tied to its own id, so changing an id
    // here attaches a different list to that field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tv_repair_sale_name, "field 'tvRepairSaleName'", TextView.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.et_repair_card_comment, "field 'etRepairCardComment'", EditText.class);
    target.etCardPrice = Utils.findRequiredViewAsType(source, R.id.et_card_price, "field 'etCardPrice'", EditText.class);
    target.etCardOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_card_original_price, "field 'etCardOriginalPrice'", EditText.class);
    target.etPracticalMoney = Utils.findRequiredViewAsType(source, R.id.et_practical_money, "field 'etPracticalMoney'", EditText.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'etPayeeName'", EditText.class);
    target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_end_date, "field 'tvAddCarEndDate'", TextView.class);
    target.tvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'tvBottomSave'", TextView.class);
    target.layoutBottomConfirm = Utils.findRequiredViewAsType(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'", LinearLayout.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_level, "field 'customerLevelTxt'", TextView.class);
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerViewCar'", RecyclerView.class);
  }

  /**
   * Drops the activity's references to every view bound above so those views are no longer held
   * through its fields. It is meant to be called once.
   */
  @Override
  public void unbind() {
    OperateVipMeteringTransactActivity target = this.target;
    // A second call finds `target` already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are nulled, so even if a later line threw,
    // a repeat call would still be rejected.
    this.target = null;

    // This list mirrors the constructor's assignments one for one. A field added to the
    // constructor but not here keeps its view after unbinding.
    target.titleBar = null;
    target.tvRepairCustomerName = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.wechat2Img = null;
    target.tvRepairManagerName = null;
    target.tvRepairCustomerPhone = null;
    target.layoutRepairOrderCarInfo = null;
    target.layoutProjectTop = null;
    target.etAddCardNumber = null;
    target.layoutCardNumber = null;
    target.checkbox = null;
    target.layoutPasswordCheckbox = null;
    target.etPassword = null;
    target.layoutPassword01 = null;
    target.etPassword01 = null;
    target.layoutPassword02 = null;
    target.tvAddCardTime = null;
    target.tvAddCarCustomerShiftShow = null;
    target.imgAddCarCustomerShiftShow = null;
    target.layoutAddCardCustomerShiftShow = null;
    target.recyclerView = null;
    target.tvRepairSaleName = null;
    target.etRepairCardComment = null;
    target.etCardPrice = null;
    target.etCardOriginalPrice = null;
    target.etPracticalMoney = null;
    target.etPayeeName = null;
    target.tvAddCarEndDate = null;
    target.tvBottomSave = null;
    target.layoutBottomConfirm = null;
    target.recyclerViewPayMethod = null;
    target.tvPayMethod = null;
    target.layoutPayMethodBtn = null;
    target.customerLevelTxt = null;
    target.recyclerViewCar = null;
  }
}
