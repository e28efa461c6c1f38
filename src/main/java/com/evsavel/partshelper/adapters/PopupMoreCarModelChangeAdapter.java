/*
 * Lists more car models for a VIN lookup from PartsMallVINMoreCarModelBean entries and binds each
 * title to the row's title view. No child clicks are registered, so rows respond only through the
 * base adapter's item click listener.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallVINMoreCarModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * VIN码查询车更多车型
 */

public class PopupMoreCarModelChangeAdapter extends BaseQuickAdapter<PartsMallVINMoreCarModelBean, BaseViewHolder> {

    public PopupMoreCarModelChangeAdapter(int layoutResId, List<PartsMallVINMoreCarModelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallVINMoreCarModelBean item) {
        helper.setText(R.id.tv_item_vin_more_car_model_title,item.getTitle());
    }
}
