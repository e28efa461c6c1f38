/*
 * Binds the activity's view fields from a root view and clears them again. Each field is looked up
 * by its id and cast with findRequiredViewAsType, which fails with the quoted field name when the
 * view is missing or of the wrong type. unbind nulls the same fields.
 */
package com.evsavel.partshelper.activitys.businessData;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class BusinessDataActivity_ViewBinding implements Unbinder {
  private BusinessDataActivity target;

  /**
   * Without an explicit root, views are searched in the window's decor view, so the content view
   * must already be set.
   */
  public BusinessDataActivity_ViewBinding(BusinessDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessDataActivity_ViewBinding(BusinessDataActivity target, View source) {
    this.target = target;

    target.tvChoseTime = Utils.findRequiredViewAsType(source, R.id.tv_chose_time, "field 'tvChoseTime'", TextView.class);
    target.layoutChoseTime = Utils.findRequiredViewAsType(source, R.id.layout_chose_time, "field 'layoutChoseTime'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutIncomeDetails = Utils.findRequiredViewAsType(source, R.id.layout_income_details, "field 'layoutIncomeDetails'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.feeTxt = Utils.findRequiredViewAsType(source, R.id.txt_fee, "field 'feeTxt'", TextView.class);
    target.tvConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_consume_money, "field 'tvConsumeMoney'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    target.tvRechargeExplain = Utils.findRequiredViewAsType(source, R.id.tv_recharge_explain, "field 'tvRechargeExplain'", TextView.class);
    target.tvChoseTechnician = Utils.findRequiredViewAsType(source, R.id.tv_chose_technician, "field 'tvChoseTechnician'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessDataActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoseTime = null;
    target.layoutChoseTime = null;
    target.titleBar = null;
    target.layoutIncomeDetails = null;
    target.tvIncome = null;
    target.feeTxt = null;
    target.tvConsumeMoney = null;
    target.tvRechargeMoney = null;
    target.tvRechargeExplain = null;
    target.tvChoseTechnician = null;
    target.tvPeopleNum = null;
    target.tvStoreNum = null;
    target.tvTitle = null;
  }
}
