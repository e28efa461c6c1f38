/*
 * Binds each construction item to a row showing the goods name and the assigned worker's name.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 施工单 商品列表
 */
public class ConstructGoodsItemAdapter extends BaseQuickAdapter {
    public ConstructGoodsItemAdapter() {
        super(R.layout.item_construct_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Shares the item bean with the project rows but reads only the goods fields.
        OperateConstructItemObject object = (OperateConstructItemObject) item;

        helper.setText(R.id.txt_title, object.getGoodsName())
                .setText(R.id.txt_user, object.getWorkName());
    }
}
