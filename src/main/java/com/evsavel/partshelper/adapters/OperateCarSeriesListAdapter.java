/*
 * Shows a car series list in which each row displays only the car model name of its entry; the
 * layout resource and starting list pass straight through to BaseQuickAdapter.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCarSeriesListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateCarSeriesListAdapter extends BaseQuickAdapter<OperateCarSeriesListBean, BaseViewHolder> {


    public OperateCarSeriesListAdapter(int layoutResId, List<OperateCarSeriesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarSeriesListBean item) {
        helper.setText(R.id.carModel_name, item.getCarModel());
    }

}
