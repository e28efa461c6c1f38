/*
 * Fills a popup list with shop addresses, writing each bean's name into the row's single text
 * view. Any selection handling belongs to listeners that the caller attaches to the adapter.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopPopupAdapter extends BaseQuickAdapter<ShopSettingAddressBean, BaseViewHolder> {

    public ShopPopupAdapter(int layoutResId, List<ShopSettingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSettingAddressBean item) {
        helper.setText(R.id.tv_item_shop_address, item.getName());
    }
}
