/*
 * Binds each coupon row with its amount, usage condition, name and validity days, and sets the
 * row's checkbox from the item's check flag.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateSettleCouponAdapter extends BaseQuickAdapter {

    public OperateSettleCouponAdapter() {
        super(R.layout.item_operate_settle_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        OperateSettleCouponObject item = (OperateSettleCouponObject) o;
        holder.setText(R.id.txt_money, item.getActMoney())
                .setText(R.id.txt_used, item.getWhereMoney())
                .setText(R.id.txt_name, item.getActName())
                .setText(R.id.txt_time, "领取后 " + item.getEndOffsetDays() + "天有效");
        CheckBox checkBox = holder.getView(R.id.view_check);
        // The checkbox is set on every bind because rows are recycled. Taps are handled by the
        // activity's item click, which flips the flag and rebinds the row.
        checkBox.setChecked(item.isCheck());
    }
}
