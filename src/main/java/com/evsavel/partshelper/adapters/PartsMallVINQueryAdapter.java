/*
 * Binds VIN lookup results. Each row shows the entry's title and exposes three child click
 * targets: the title area, an error action and a details action. The host handles these through
 * the adapter's child-click listener and tells them apart by view id.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallVINBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * VIN码查车型
 * 查询详情Adapter
 */

public class PartsMallVINQueryAdapter extends BaseQuickAdapter<PartsMallVINBean, BaseViewHolder> {

    public PartsMallVINQueryAdapter(int layoutResId, List<PartsMallVINBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallVINBean item) {
        helper.setText(R.id.tv_vin_content1, item.getTitle());

        // These are registered on every bind so that recycled rows keep all three targets
        // clickable. The host receives the position and the clicked view id.
        helper.addOnClickListener(R.id.linear_vin_title);
        helper.addOnClickListener(R.id.tv_vin_error);
        helper.addOnClickListener(R.id.tv_vin_details);
    }
}
