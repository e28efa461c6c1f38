/*
 * Fills every row with the same fixed sample texts (brand and name headings, stock 666, prices
 * 66.80 and unit /箱), whatever String the list holds. Only the list length affects what is shown.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PartsMallAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv_parts_mall_brand_goods, "品牌名称 商品名称");
        helper.setText(R.id.item_tv_parts_mall_model_code, "规格型号 | 出厂编码");
        helper.setText(R.id.item_tv_parts_mall_stock, "库存 666");
        helper.setText(R.id.item_tv_parts_mall_retail_price, "4S店售价 66.80");
        helper.setText(R.id.item_tv_parts_mall_purchase_price, "¥66.80");
        helper.setText(R.id.item_tv_parts_mall_purchase_price_unit, "/箱");

    }
}
