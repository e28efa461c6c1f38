/*
 * Shows one past sale of a goods item per row: the date, unit price, line total, shop, quantity
 * and document code.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsLastPriceObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateGoodsLastPriceAdapter extends BaseQuickAdapter {

    public OperateGoodsLastPriceAdapter() {
        super(R.layout.item_goods_last_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateGoodsLastPriceObject operateGoodsLastPriceObject = (OperateGoodsLastPriceObject) item;
        // Price, total and quantity go through CommonUtils.getDecimalFormat before the currency
        // sign, the amount label or "x" is added in front. Date, shop and code are shown as
        // received.
        helper.setText(R.id.txt_date, operateGoodsLastPriceObject.getLastPayTime())
        .setText(R.id.txt_price,"¥" + CommonUtils.getDecimalFormat(operateGoodsLastPriceObject.getSalePrice()))
        .setText(R.id.txt_total,"金额：¥" + CommonUtils.getDecimalFormat(operateGoodsLastPriceObject.getMoney()))
        .setText(R.id.txt_store,operateGoodsLastPriceObject.getShopName())
        .setText(R.id.txt_count,"x" + CommonUtils.getDecimalFormat(operateGoodsLastPriceObject.getSaleQty()))
        .setText(R.id.txt_sn,operateGoodsLastPriceObject.getCode());
    }
}
