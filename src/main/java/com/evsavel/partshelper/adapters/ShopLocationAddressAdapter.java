/*
 * Binds each location result to a row with a title text and a content text, and registers no click
 * targets of its own.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.LocationAddressInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 店铺定位地址列表
 */
public class ShopLocationAddressAdapter extends
        BaseQuickAdapter<LocationAddressInfo, BaseViewHolder> {

    public ShopLocationAddressAdapter(int layoutId, List<LocationAddressInfo> data) {
        super(layoutId, data);
    }

    /**
     * Both texts are written on every bind, so recycled rows never keep an earlier result's
     * address.
     */
    @Override
    protected void convert(BaseViewHolder helper, LocationAddressInfo item) {
        helper.setText(R.id.tv_item_search_title, item.getTitle());
        helper.setText(R.id.tv_item_search_content, item.getContent());
    }
}
