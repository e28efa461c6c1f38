/*
 * Binds the service-project lines of a past order to item_operate_history_other_project, filling
 * in the name, paid amount, unit price, hours, discount, worker and remark.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateHistoryOrderObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateHistoryProjectAdapter extends BaseQuickAdapter {

    public OperateHistoryProjectAdapter() {
        super(R.layout.item_operate_history_other_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be the nested OperateHistoryProjectObject, or the cast throws.
        OperateHistoryOrderObject.OperateHistoryProjectObject operateHistoryProjectObject = (OperateHistoryOrderObject.OperateHistoryProjectObject) item;
        // Hours come from getSaleQty and go into txt_hour, the same slot the goods adapter uses
        // for quantity. Amounts are shown unformatted, and an empty comment falls back to
        // placeholder text.
        helper.setText(R.id.txt_name, operateHistoryProjectObject.getItemName())
                .setText(R.id.txt_money, "¥" + operateHistoryProjectObject.getRealMoney())
                .setText(R.id.txt_price, "单价：" + operateHistoryProjectObject.getSalePrice())
                .setText(R.id.txt_hour, "工时：" + operateHistoryProjectObject.getSaleQty())
                .setText(R.id.txt_discount, "优惠：" + operateHistoryProjectObject.getDiscountPrice())
                .setText(R.id.txt_user, "施工人员：" + operateHistoryProjectObject.getWorkerName())
                .setText(R.id.txt_remrks, "备注：" + (StringUtils.isEmpty(operateHistoryProjectObject.getComment()) ? "暂无" : operateHistoryProjectObject.getComment()));
    }
}
