/*
 * Lists control items, binding only each item's name into its row.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallControlBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallControlManageAdapter extends BaseQuickAdapter<PartsMallControlBean.ItemsBean, BaseViewHolder> {
    public PartsMallControlManageAdapter(int layoutResId, List<PartsMallControlBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallControlBean.ItemsBean item) {
        // The row holds no other state, so rebinding a recycled view only needs this text.
        helper.setText(R.id.item_tv_parts_mall_control_name, item.getName());
    }
}
