/*
 * Fills a simple key-value table of a part's extra attributes, one row per entry.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsDetailsBasicInfoAdapter extends BaseQuickAdapter<PartsDetailsBean.ExtendDatasBean, BaseViewHolder> {


    public GoodsDetailsBasicInfoAdapter(int layoutResId, @Nullable List<PartsDetailsBean.ExtendDatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PartsDetailsBean.ExtendDatasBean extendDatasBean) {

        // Both strings are shown as received, with no label prefix or default text.
        holder.setText(R.id.tv_item_basic_info_key,extendDatasBean.getKey());
        holder.setText(R.id.tv_item_basic_info_value,extendDatasBean.getValue());

    }

}
