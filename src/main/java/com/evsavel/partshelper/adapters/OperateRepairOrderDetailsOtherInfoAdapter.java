/*
 * Shows each other-info entry of a repair-order detail as a key and a value, with an empty value
 * shown as blank text.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//维修单详情 其他信息
public class OperateRepairOrderDetailsOtherInfoAdapter extends BaseQuickAdapter<OperateRepairOrderDetailsInfoBean, BaseViewHolder> {

    public OperateRepairOrderDetailsOtherInfoAdapter(int layoutResId, List<OperateRepairOrderDetailsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderDetailsInfoBean item) {

        // The key is set as given, and only the value goes through the empty check.
        helper.setText(R.id.item_tv_other_info_key, item.getKey());
        helper.setText(R.id.item_tv_other_info_value, StringUtils.isEmpty(item.getValue()) ? "" : item.getValue());


    }
}
