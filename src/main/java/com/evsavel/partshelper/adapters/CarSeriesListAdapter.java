/*
 * Binds each car series record as one row whose only content is the model name in carModel_name.
 * This adapter registers no child click listeners, so taps arrive only through the adapter's item
 * click listener.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CarSeriesListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSeriesListAdapter extends BaseQuickAdapter<CarSeriesListBean, BaseViewHolder> {

    public CarSeriesListAdapter(int layoutResId, @Nullable List<CarSeriesListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CarSeriesListBean item) {
        helper.setText(R.id.carModel_name, item.getCarModel());
    }
}
