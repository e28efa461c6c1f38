/*
 * Lists standard sale prices, one row per entry, showing its name and price text as given.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsPriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 配件标准售价Adapter
 */
public class OperateGoodsPriceAdapter extends BaseQuickAdapter<OperateGoodsPriceBean.PriceListBean, BaseViewHolder> {

    public OperateGoodsPriceAdapter(int layoutResId, List<OperateGoodsPriceBean.PriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsPriceBean.PriceListBean item) {
        helper.setText(R.id.item_tv_goods_price_name,item.getName())
                .setText(R.id.item_tv_goods_price_standard,item.getSalePrice());
        // Registering the price text as a child click target routes taps on it to the hosting
        // list's item-child click listener.
        helper.addOnClickListener(R.id.item_tv_goods_price_standard);
    }
}
