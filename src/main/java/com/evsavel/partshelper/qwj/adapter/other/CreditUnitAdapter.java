/*
 * Lists the credit units on the settlement page, each with a name and an amount shown with ¥ and
 * two decimals.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CreditUnitObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 结算页面挂账单位适配器
 */
public class CreditUnitAdapter extends BaseQuickAdapter {

    public CreditUnitAdapter() {
        super(R.layout.item_operate_repair_order_detials_pay_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CreditUnitObject unitObject = (CreditUnitObject) item;
        // When the stay customer ID equals the customer ID, the row is labelled "个人" instead of
        // the unit name. A null stay customer ID throws here.
        String name = unitObject.getStayCustomerID().equals(unitObject.getCustomerID()) ? "个人" : unitObject.getStayName();
        helper.setText(R.id.item_tv_details_pay_method_key, name);
        // The amount must parse as a double or a NumberFormatException is thrown. For example,
        // "12.5" is shown as "¥12.50".
        helper.setText(R.id.item_tv_details_pay_method_value, "¥" + new DecimalFormat("0.00").format(Double.parseDouble(unitObject.getStayInMoney())));
    }
}
