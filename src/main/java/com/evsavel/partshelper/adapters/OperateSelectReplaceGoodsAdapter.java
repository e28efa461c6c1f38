/*
 * Binds one replacement goods item per row. Each row shows a brand and name line, a three-part
 * styled code line, the unit price, the stock count and the applicable car model. Empty string
 * fields fall back to blank text, so rows never show a missing-value placeholder.
 */
package com.evsavel.partshelper.adapters;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectReplaceGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {
    public OperateSelectReplaceGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
        // The space after the brand is added only when a brand exists, so a missing brand leaves
        // just the goods name with no leading space.
        helper.setText(R.id.item_tv_operate_goods_brand_name, (StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName() + " ") + (StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName()));

        // Three 12dp spans are built: the goods code plus " | " in gray, the spec in orange, and "
        // | " plus the factory code in gray. The separators stay even when values are empty, so
        // code "A1", empty spec and factory "F9" render as "A1 |  | F9".
        SpanUtils spanUtils = new SpanUtils()
                .append(StringUtils.isEmpty(item.getGoodsCode()) ? " | " : item.getGoodsCode() + " | ")
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec())
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty(item.getFactoryCode()) ? " | " : " | " + item.getFactoryCode())
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999));
        helper.setText(R.id.item_tv_operate_goods_code, spanUtils.create());
        helper.setText(R.id.item_tv_operate_goods_amount, StringUtils.isEmpty(item.getUnitPrice()) ? "" : item.getUnitPrice());
        // Stock and car model are turned into text by string concatenation, so any field type
        // renders after its label.
        helper.setText(R.id.item_tv_operate_goods_stock, "库存 " + (StringUtils.isEmpty(item.getQty() + "") ? "" : item.getQty() + ""));
        helper.setText(R.id.item_tv_operate_goods_car_model, "适用车型： " + (StringUtils.isEmpty(item.getMatchCarModel() + "") ? "" : item.getMatchCarModel() + ""));
    }
}
