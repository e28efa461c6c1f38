/*
 * Shows read-only warehouse lines for a confirm-order screen: brand and part name, part code and
 * factory code, the sales count as "x" plus the number, the unit, and the storage location.
 */
package com.evsavel.partshelper.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderWarehouseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallConfirmOrderWarehouseAdapter extends BaseQuickAdapter<PartsMallConfirmOrderWarehouseBean.PartslistBean, BaseViewHolder> {
    public PartsMallConfirmOrderWarehouseAdapter(int layoutResId, List<PartsMallConfirmOrderWarehouseBean.PartslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallConfirmOrderWarehouseBean.PartslistBean item) {
        helper.setText(R.id.item_tv_warehouse_goods_brand_goods, item.getBrand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_warehouse_goods_model_code, item.getParts_code() + " | " + item.getParts_factory_code());// 原厂件
        helper.setText(R.id.item_tv_warehouse_goods_count, "x" + item.getSales_count());
        helper.setText(R.id.item_tv_warehouse_goods_purchase_price_unit, "/" + item.getParts_unit_name());
        // An empty or missing location is replaced by the placeholder text instead of leaving the
        // field blank.
        if (!StringUtils.isEmpty(item.getLocation())) {
            helper.setText(R.id.item_tv_warehouse_goods_position, item.getLocation());
        } else {
            helper.setText(R.id.item_tv_warehouse_goods_position, "暂无");
        }
    }
}
