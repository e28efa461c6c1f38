/*
 * Binds a customer voucher row: its face value, a minimum-spend rule, a scope label and a validity
 * range. convert works out each piece from the item and writes it to its view.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CustomerVoucherBean;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class CustomerVoucherAdapter extends BaseQuickAdapter<CustomerVoucherBean.ItemsBean, BaseViewHolder> {

    public CustomerVoucherAdapter(int layoutResId, @Nullable List<CustomerVoucherBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerVoucherBean.ItemsBean item) {
        helper.setText(R.id.tv_voucher_price, item.getMoney() + "");
        // A negative minimum spend means the voucher works on any amount. Zero and above take the
        // else branch and show the formatted threshold inside the spend-over text.
        if (item.getMoneyWhere() < 0) {
            helper.setText(R.id.tv_use_range, "满任意金额使用");
        } else {
            helper.setText(R.id.tv_use_range, "满" + DoubleUtil.format(item.getMoneyWhere()) + "元可用");
        }

        // Scope codes 1 to 5 map to labels. Any other code shows an empty label, because
        // useCondition starts as the empty string.
        String useCondition = "";
        switch (item.getScopeOfUse()) {
            case 1:
                useCondition = "店内通用";
                break;
            case 2:
                useCondition = "特色项目";
                break;
            case 3:
                useCondition = "新项目";
                break;
            case 4:
                useCondition = "会员特惠专区";
                break;
            case 5:
                useCondition = "热门项";
                break;
        }
        helper.setText(R.id.tv_use_condition, useCondition);
        // Both times are parsed to timestamps and formatted again with stampToDate2, giving "start
        // - end". If either parse fails, the validity text is not set.
        try {
            String startTime = DateUtils.stampToDate2(DateUtils.dateToStamp(item.getCreateTime()) + "");
            String endTime = DateUtils.stampToDate2(DateUtils.dateToStamp(item.getUserValidityPeriod()) + "");
            helper.setText(R.id.tv_validity, startTime + " - " + endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
