/*
 * Renders car series as a sectioned list in which each PartsMallCarSeriesSectionBean is either a
 * header or a content entry. The base adapter chooses the header layout or the item layout for
 * each entry and calls convertHead or convert to match.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallCarSeriesSectionBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description:配件商城 车辆系列adapter
 */
public class PartsMallCarSeriesAdapter extends BaseSectionQuickAdapter<PartsMallCarSeriesSectionBean, BaseViewHolder> {

    public PartsMallCarSeriesAdapter(int layoutResId, int sectionHeadResId, List<PartsMallCarSeriesSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PartsMallCarSeriesSectionBean item) {
        helper.setText(R.id.tv_parts_mall_car_series_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCarSeriesSectionBean item) {
        helper.setText(R.id.tv_parts_mall_car_series_content, item.t.getCarSeries());
    }
}
