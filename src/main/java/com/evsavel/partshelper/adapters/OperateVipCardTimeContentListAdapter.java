/*
 * Binds each item of a counted card's content to a row with its type, name, quantity and expiry
 * date.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCardTimeContentListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateVipCardTimeContentListAdapter extends BaseQuickAdapter<OperateCardTimeContentListBean, BaseViewHolder> {

    public OperateVipCardTimeContentListAdapter(int layoutId, List<OperateCardTimeContentListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardTimeContentListBean item) {

        // Only the string "1" is labelled goods; any other flow type is labelled a service item.
        helper.setText(R.id.tv_pack_item_type, item.getFlowType().equals("1") ? "商品" : "项目");
        helper.setText(R.id.tv_pack_item_name, StringUtils.isEmpty(item.getFlowName()) ? "暂无" : item.getFlowName());
        // The quantity gets a "*" prefix, so a quantity of 3 shows as "*3".
        helper.setText(R.id.tv_pack_item_count, "*" + item.getFlowQty());

        // Prints the raw expiry date to standard output on every bind.
        System.out.println(item.getExpireDate());
        // No expiry means permanent (永久); otherwise only the first 10 characters are shown.
        helper.setText(R.id.tv_pack_item_date, StringUtils.isEmpty(item.getExpireDate()) ? "永久" : item.getExpireDate().substring(0, 10));
    }
}
