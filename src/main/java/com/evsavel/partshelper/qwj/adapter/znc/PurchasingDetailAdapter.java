/*
 * Binds each PurchasDetailGoodsObject to a goods line. The name, code, price and unit are fixed
 * literal text, and only the quantity, shown after "x", comes from the item.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasDetailGoodsObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PurchasingDetailAdapter extends BaseQuickAdapter {
    public PurchasingDetailAdapter() {
        super(R.layout.item_purchasing_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasDetailGoodsObject detailGoods = (PurchasDetailGoodsObject) item;
        // Only the last setText reads the item, so the other four fields read the same on every
        // row.
        helper.setText(R.id.txt_goods_name,"耐诺思 铂金火花塞")
                .setText(R.id.txt_goods_code,"UH908980  |  909990003")
                .setText(R.id.txt_goods_price,"¥ 77576")
                .setText(R.id.txt_goods_unit,"/箱")
                .setText(R.id.txt_goods_count,"x"+ DoubleUtil.getNumber(detailGoods.getQty()));
    }
}
