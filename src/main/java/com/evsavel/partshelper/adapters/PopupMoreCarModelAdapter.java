/*
 * Lists alternative car models for a VIN lookup and binds only each entry's title to the row's
 * title view. No child click targets are registered, so any row click handling comes from the base
 * adapter's item click listener.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * VIN码查询车更多车型
 */

public class PopupMoreCarModelAdapter extends BaseQuickAdapter<OperateVINMoreCarModelChangeBean, BaseViewHolder> {

    public PopupMoreCarModelAdapter(int layoutResId, List<OperateVINMoreCarModelChangeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateVINMoreCarModelChangeBean item) {
        helper.setText(R.id.tv_item_vin_more_car_model_title,item.getTitle());
    }
}
