/*
 * Shows supplier detail pairs, one per row, by putting each item's key and value into the two text
 * views of the caller's layout, with no fallback text for empty values.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSupplierManageDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//供应商管理详情列表
public class OperateSupplierManageDetailsAdapter extends BaseQuickAdapter<OperateSupplierManageDetailsBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller and must contain both detail text views.
     */
    public OperateSupplierManageDetailsAdapter(int layoutId, List<OperateSupplierManageDetailsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSupplierManageDetailsBean item) {
        helper.setText(R.id.item_tv_supplier_details_key, item.getKey());
        helper.setText(R.id.item_tv_supplier_details_value, item.getValue());

    }

}
