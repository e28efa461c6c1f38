/*
 * Lists stock per shop for a goods item, each row showing the shop name and the quantity formatted
 * by CommonUtils.getDecimalFormat.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateGoodsStockListAdapter extends BaseQuickAdapter {

    public OperateGoodsStockListAdapter() {
        super(R.layout.item_goods_stock_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateGoodsObject operateGoodsObject = (OperateGoodsObject) item;
        // The formatted quantity is written into the view with id txt_price in
        // item_goods_stock_list.
        helper.setText(R.id.txt_title, operateGoodsObject.getShopName())
        .setText(R.id.txt_price,CommonUtils.getDecimalFormat(operateGoodsObject.getQty()));
    }
}
