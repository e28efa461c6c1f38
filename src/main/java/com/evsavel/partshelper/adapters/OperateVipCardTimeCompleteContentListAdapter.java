/*
 * Lists the goods and service items bought with a counted card, showing each one's type, name,
 * total count and expiry.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairCardTimeDetailBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateVipCardTimeCompleteContentListAdapter extends BaseQuickAdapter<OperateRepairCardTimeDetailBean.CardTimesBuyDetailListBean, BaseViewHolder> {

    public OperateVipCardTimeCompleteContentListAdapter(int layoutId, List<OperateRepairCardTimeDetailBean.CardTimesBuyDetailListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairCardTimeDetailBean.CardTimesBuyDetailListBean item) {

        // Flow type is a string here; only "1" means goods, anything else is shown as a service
        // item.
        helper.setText(R.id.tv_pack_item_type, item.getFlowType().equals("1") ? "商品" : "项目");
        helper.setText(R.id.tv_pack_item_name, StringUtils.isEmpty(item.getFlowName()) ? "暂无" : item.getFlowName());
        // The total count is shown as given, with no fallback for an empty value.
        helper.setText(R.id.tv_count, item.getTotalQty());
        // An empty expiry shows as permanent (永久); otherwise the first 10 characters of the time
        // are kept.
        helper.setText(R.id.tv_validity, StringUtils.isEmpty(item.getExpireTime()) ? "永久" : item.getExpireTime().substring(0, 10));
    }
}
