/*
 * Binds one goods line inside the warehouse card preview, showing brand plus name and a quantity.
 * When the brand is empty, the whole label is blank, name included. The quantity is the sales
 * count when the order type is 1, otherwise the returned count. The default 0 therefore shows
 * returned counts until the warehouse adapter sets the type.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Package-private; created by the warehouse adapter for each card's preview list.
 */
class PartsMallSalesOrderWarehouseGoodsAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseBean.ItemsBean.SheetDetailListBean, BaseViewHolder> {

    private int orderType;

    public PartsMallSalesOrderWarehouseGoodsAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseBean.ItemsBean.SheetDetailListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseBean.ItemsBean.SheetDetailListBean item) {
        helper.setText(R.id.item_tv_parts_mall_sales_order_warehouse_brand_goods, StringUtils.isEmpty(item.getParts_brand_name()) ? "" : item.getParts_brand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_parts_mall_sales_order_warehouse_count, "x" + DoubleUtil.getNumber(orderType == 1 ?
                item.getSales_count() : item.getReturn_count()));
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
