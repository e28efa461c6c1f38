/*
 * Binds each supplier row by showing only the supplier name, passed straight to the text view
 * without the empty-value fallback other adapters use.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateAddGoodsSupplierBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectSupplierAdapter extends BaseQuickAdapter<OperateAddGoodsSupplierBean, BaseViewHolder> {
    public OperateSelectSupplierAdapter(int layoutResId, List<OperateAddGoodsSupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAddGoodsSupplierBean item) {
        helper.setText(R.id.item_tv_operate_select_supplier, item.getSupplierName());
    }
}
