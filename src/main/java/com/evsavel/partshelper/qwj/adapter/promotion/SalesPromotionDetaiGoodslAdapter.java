/*
 * Binds read-only rows for the parts in an order detail: each item is cast to
 * SalesPromotionGoodObject, and the row shows brand, name and unit, the two codes joined by "|",
 * the original sales price, the count after an "x", and the first image path as a rounded image.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
系统活动订单详情：已加购件商品列表
 */
public class SalesPromotionDetaiGoodslAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SalesPromotionDetaiGoodslAdapter() {
        // Shares the child row layout used by SalesPromotionDetailAdapter.
        super(R.layout.item_sales_promotion_detail_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionGoodObject object = (SalesPromotionGoodObject) item;
        helper.setText(R.id.txt_goods_name, object.getParts_brand_name() + " " + object.getParts_name() + " " + object.getParts_unit_name())
                .setText(R.id.txt_goods_code, object.getParts_code() + "|" + object.getParts_factory_code())
                .setText(R.id.txt_goods_price, "¥" + object.getSales_price_original())
                .setText(R.id.txt_goods_count, "x" + CommonUtils.getNumber(object.getSales_count()));
        ImageView imageView = helper.getView(R.id.img_goods);
        // Only the first comma-separated path is loaded; a null image field gives one empty path.
        String[] paths = StringUtils.null2Length0(object.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 61, paths.length > 0 ? paths[0] : "", imageView);
    }
}
