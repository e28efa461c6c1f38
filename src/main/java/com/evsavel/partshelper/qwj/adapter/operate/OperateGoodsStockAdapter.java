/*
 * Lists stock per storage for a goods item, one row per OperateGoodsObject, with the storage name
 * and its quantity.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateGoodsStockAdapter extends BaseQuickAdapter {

    public OperateGoodsStockAdapter() {
        super(R.layout.item_goods_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateGoodsObject operateGoodsObject = (OperateGoodsObject) item;
        // The quantity is shown as received, without the CommonUtils formatting that the other
        // stock adapters apply.
        helper.setText(R.id.txt_title,operateGoodsObject.getStorageName())
        .setText(R.id.txt_count,operateGoodsObject.getQty());
    }
}
