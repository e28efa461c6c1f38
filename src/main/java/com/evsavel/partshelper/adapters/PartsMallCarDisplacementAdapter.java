/*
 * Binds a plain list of displacement strings to rows of the layout passed in, writing each string
 * unchanged into the row's displacement text view.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description:配件商城 车辆排量Adapter
 */
public class PartsMallCarDisplacementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PartsMallCarDisplacementAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_parts_mall_car_displacement, item);
    }
}
