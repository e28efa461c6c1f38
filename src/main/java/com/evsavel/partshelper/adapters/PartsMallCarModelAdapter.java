/*
 * Shows car model groups as a simple list. Each CarGroupListBean fills one row of the given
 * layout, and only its title is displayed, in the model text view.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description:配件商城 车辆型号Adapter
 */
public class PartsMallCarModelAdapter extends BaseQuickAdapter<PartsMallCarBrandSeriesModelBean.CarGroupListBean, BaseViewHolder> {


    public PartsMallCarModelAdapter(int layoutResId, List<PartsMallCarBrandSeriesModelBean.CarGroupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCarBrandSeriesModelBean.CarGroupListBean item) {
        helper.setText(R.id.tv_parts_mall_car_model, item.getTitle());
    }
}
