/*
 * Binds coupons with the same amount, condition, name and validity-days texts as the selectable
 * coupon list, but uses the dialog layout and binds no checkbox state.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateSettleCouponDialogAdapter extends BaseQuickAdapter {

    public OperateSettleCouponDialogAdapter() {
        super(R.layout.dialog_operate_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        OperateSettleCouponObject item = (OperateSettleCouponObject) o;
        holder.setText(R.id.txt_money, item.getActMoney())
                .setText(R.id.txt_used, item.getWhereMoney())
                .setText(R.id.txt_name, item.getActName())
                .setText(R.id.txt_time, "领取后 " + item.getEndOffsetDays() + "天有效");

    }
}
