/*
 * Binds each goods-type record to one row showing only its Chinese name. The quick-adapter library
 * inflates the layout passed to the constructor and calls convert once for each bound item.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallGoodsTypeBottomAdapter extends BaseQuickAdapter<PartsMallGoodsListTypeBean, BaseViewHolder> {

    public PartsMallGoodsTypeBottomAdapter(int layoutResId, @Nullable List<PartsMallGoodsListTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsListTypeBean item) {
        helper.setText(R.id.tv_item_parts_mall_goods_type_bottom_name, item.getNameCn());
    }
}
