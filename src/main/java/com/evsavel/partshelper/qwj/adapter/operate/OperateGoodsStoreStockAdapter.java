/*
 * Shows goods stock grouped by shop in a sectioned list. Header entries carry the shop name and
 * the shop's quantity packed into one string, and ordinary entries wrap an OperateGoodsObject for
 * one storage location. The base section adapter calls convertHead or convert for each entry and
 * inflates the matching layout.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsStockBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateGoodsStoreStockAdapter extends BaseSectionQuickAdapter<OperateGoodsStockBean,BaseViewHolder> {

    public OperateGoodsStoreStockAdapter(List<OperateGoodsStockBean> data) {
        super(R.layout.item_goods_stock_details,R.layout.item_goods_stock_header,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OperateGoodsStockBean item) {
        // header is "<shop name>-<quantity>"
        String header = item.header;
        // The string is split at the first hyphen, so "East Shop-12" gives shop "East Shop" and
        // quantity "12". A header with no hyphen makes indexOf return -1, and substring then
        // throws.
        String shopName = header.substring(0,header.indexOf("-"));
        String qty = header.substring(header.indexOf("-") + 1);

        helper.setText(R.id.txt_name,shopName)
        .setText(R.id.txt_count,CommonUtils.getNumber(qty));
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsStockBean item) {
        // For an entry that is not a header, t holds the wrapped OperateGoodsObject.
        OperateGoodsObject operateGoodsObject = item.t;
        helper.setText(R.id.txt_name,operateGoodsObject.getStorageName())
        .setText(R.id.txt_location,operateGoodsObject.getLocation())
        .setText(R.id.txt_count, CommonUtils.getNumber(operateGoodsObject.getQty()));
    }
}
