/*
 * Binds key and value pairs of vehicle details into two text views per row.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.DetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VinDetailsAdapter extends BaseQuickAdapter<DetailBean.DataBean, BaseViewHolder> {


    public VinDetailsAdapter(int layoutResId, @Nullable List<DetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getKey());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
