/*
 * Lists the goods inside one order entry: each item is cast to SalesPromotionOrderListItemObject,
 * the brand, name and unit form the title, and the sales count, passed through
 * CommonUtils.getNumber, is shown after an "x".
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderListItemObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
我的订单-订单列表使用
 */
public class MineOrderListGoodsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private String type;

    /**
     * The given list becomes the base adapter's backing data, and every element must be a
     * SalesPromotionOrderListItemObject for convert to work.
     */
    public MineOrderListGoodsAdapter(List datas) {
        super(R.layout.item_mine_order_list_goods,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionOrderListItemObject salesPromotionOrderListItemObject=(SalesPromotionOrderListItemObject)item;
        // For example, brand "A", name "Filter" and unit "pc" give "A  Filter (pc)", with two
        // spaces after the brand.
        helper.setText(R.id.txt_goods_title,salesPromotionOrderListItemObject.getParts_brand_name()+"  "+
        salesPromotionOrderListItemObject.getParts_name()+" ("+salesPromotionOrderListItemObject.getParts_unit_name()+")")
        .setText(R.id.txt_goods_number,"x"+CommonUtils.getNumber(salesPromotionOrderListItemObject.getSales_count()));
    }

    public void setType(String type) {
        this.type = type;
    }
}
