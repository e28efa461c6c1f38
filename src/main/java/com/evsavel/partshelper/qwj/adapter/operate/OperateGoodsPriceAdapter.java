/*
 * Lists goods names with their sale price, using OperateGoodsLastPriceObject as the row model for
 * item_goods_price.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsLastPriceObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateGoodsPriceAdapter extends BaseQuickAdapter {

    public OperateGoodsPriceAdapter() {
        super(R.layout.item_goods_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateGoodsLastPriceObject operateGoodsLastPriceObject = (OperateGoodsLastPriceObject) item;
        // The sale price is shown as the getter returns it, without the currency sign or the
        // getDecimalFormat step that OperateGoodsLastPriceAdapter applies.
        helper.setText(R.id.txt_title, operateGoodsLastPriceObject.getName())
        .setText(R.id.txt_price, operateGoodsLastPriceObject.getSalePrice());
    }
}
