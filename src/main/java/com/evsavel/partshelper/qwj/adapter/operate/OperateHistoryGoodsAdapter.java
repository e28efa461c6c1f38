/*
 * Binds the goods lines of a past order to item_operate_history_other_project, the same layout
 * that OperateHistoryProjectAdapter fills with service items.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateHistoryOrderObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateHistoryGoodsAdapter extends BaseQuickAdapter {

    public OperateHistoryGoodsAdapter() {
        super(R.layout.item_operate_history_other_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be the nested OperateHistoryGoodsObject, or the cast throws.
        OperateHistoryOrderObject.OperateHistoryGoodsObject operateHistoryGoodsObject = (OperateHistoryOrderObject.OperateHistoryGoodsObject) item;
        // Each value is shown as received behind its label. The quantity goes into txt_hour, the
        // slot the project adapter uses for hours, and an empty comment falls back to placeholder
        // text.
        helper.setText(R.id.txt_name, operateHistoryGoodsObject.getGoodsCode() + "  " + operateHistoryGoodsObject.getGoodsName())
                .setText(R.id.txt_money, "¥" + operateHistoryGoodsObject.getRealMoney())
                .setText(R.id.txt_price, "单价：" + operateHistoryGoodsObject.getSalePrice())
                .setText(R.id.txt_hour, "数量：" + operateHistoryGoodsObject.getSaleQty())
                .setText(R.id.txt_discount, "优惠：" + operateHistoryGoodsObject.getDiscountPrice())
                .setText(R.id.txt_user, "施工人员：" + operateHistoryGoodsObject.getTakeName())
                .setText(R.id.txt_remrks, "备注：" + (StringUtils.isEmpty(operateHistoryGoodsObject.getComment()) ? "暂无" : operateHistoryGoodsObject.getComment()));
    }
}
