/*
 * Shows a goods detail specification table, with one row for each parameter key and its value.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallGoodsDetailsSpecificationAdapter extends BaseQuickAdapter<PartsMallGoodsDetailsBean.PartsParameterBean, BaseViewHolder> {
    public PartsMallGoodsDetailsSpecificationAdapter(int layoutResId, List<PartsMallGoodsDetailsBean.PartsParameterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsDetailsBean.PartsParameterBean item) {
        // The key and value go into two separate views of the same row; no formatting or
        // empty-value handling is applied.
        helper.setText(R.id.item_tv_goods_details_specification_key, item.getKey());
        helper.setText(R.id.item_tv_goods_details_specification_value, item.getValue());
    }
}
