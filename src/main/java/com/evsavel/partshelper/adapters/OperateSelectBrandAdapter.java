/*
 * Binds one text view per row, showing either a brand name or a location taken from the same bean
 * type, with the choice fixed when the adapter is built.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateAddGoodsBrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectBrandAdapter extends BaseQuickAdapter<OperateAddGoodsBrandBean, BaseViewHolder> {

    /**
     * Chooses location over brand name. It is false unless the three-argument constructor sets it,
     * and no setter exists, so it stays fixed for the adapter's life.
     */
    private boolean isLocation;

    public OperateSelectBrandAdapter(int layoutResId, List<OperateAddGoodsBrandBean> data) {
        super(layoutResId, data);
    }

    public OperateSelectBrandAdapter(int layoutResId, List<OperateAddGoodsBrandBean> data, boolean isLocation) {
        super(layoutResId, data);
        this.isLocation = isLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAddGoodsBrandBean item) {
        helper.setText(R.id.item_tv_operate_select_brand, isLocation ? item.getLocation() : item.getBrandName());
    }
}
