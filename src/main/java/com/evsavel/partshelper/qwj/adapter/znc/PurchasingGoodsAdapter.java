/*
 * Binds each PurchaseGoodsObject to a title line and an "x" quantity line. The list is given to
 * the constructor, and setType chooses which quantity is shown.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseGoodsObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PurchasingGoodsAdapter extends BaseQuickAdapter {

    /**
     * Package-private and read by convert through type.equals, so it must be set before the first
     * bind.
     */
    String type;
    public PurchasingGoodsAdapter(List data) {
        super(R.layout.item_purchasing_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchaseGoodsObject goods = (PurchaseGoodsObject) item;
        // "purchase" selects buy_count; any other type selects return_count.
        String number = DoubleUtil.getNumber(type.equals("purchase")?goods.getBuy_count():goods.getReturn_count());
        helper.setText(R.id.txt_goods_title,goods.getParts_brand_name()+" "+goods.getParts_name())
                .setText(R.id.txt_goods_number,"x"+number);
    }

    public void setType(String type) {
        this.type = type;
    }
}
