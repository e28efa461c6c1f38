/*
 * Binds each StockGoodsObject to a read-only stock row: names, codes, location, total stock,
 * available stock, in-transit amount and suggested restock. No listeners are set.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockGoodsObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockInquireAdapter extends BaseQuickAdapter {

    public StockInquireAdapter() {
        super(R.layout.item_stock_inquire);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StockGoodsObject stockGoods = (StockGoodsObject) item;
        // Available equals count minus freeze_count; for example, 10 and 3 give "可用 7". Both
        // values pass through DoubleUtil.getNumber and then Integer.parseInt, so they must come
        // out as whole-number text. The result is negative when the frozen amount exceeds the
        // count.
        int stock = Integer.parseInt(DoubleUtil.getNumber(stockGoods.getCount()))- Integer.parseInt(DoubleUtil.getNumber(stockGoods.getFreeze_count()));
        // Empty only when partition and location together are empty. Otherwise they are joined
        // with "-", even if one side is empty.
        String hw = StringUtils.isEmpty(stockGoods.getPartition()+stockGoods.getLocation())?"货位 暂无":stockGoods.getPartition()+"-"+stockGoods.getLocation();
        helper.setText(R.id.txt_goods_name,stockGoods.getBrand_name()+" "+stockGoods.getName_cn())
                .setText(R.id.txt_goods_code,stockGoods.getCode()+" | "+stockGoods.getFactory_code())
                .setText(R.id.txt_goods_hw,hw)
                .setText(R.id.txt_goods_stock, DoubleUtil.getNumber(stockGoods.getCount()))
                .setText(R.id.txt_gooos_stock_use,"可用 "+stock)
                .setText(R.id.txt_gooos_zt,"在途 "+DoubleUtil.getNumber(stockGoods.getOntheway()))
                .setText(R.id.txt_goods_count,"建议补货 "+DoubleUtil.getNumber(stockGoods.getReplenish_num()));
    }
}
