/*
 * Binds order-detail rows where any item may be a gift: each SalesPromotionGoodObject shows brand,
 * name and unit, codes, sales price, count after an "x" and its first image. A gift tag is shown
 * only when the item's is_gift value equals "1".
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SalesPromotionDetailGiftAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SalesPromotionDetailGiftAdapter() {
        // Shares the detail child layout, which also holds the txt_goods_gift tag toggled below.
        super(R.layout.item_sales_promotion_detail_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionGoodObject object = (SalesPromotionGoodObject) item;
        helper.setText(R.id.txt_goods_name, object.getParts_brand_name() + " " + object.getParts_name() + " " + object.getParts_unit_name())
                .setText(R.id.txt_goods_code, object.getParts_code() + "|" + object.getParts_factory_code())
                .setText(R.id.txt_goods_price, "¥" + object.getSales_price())
                .setText(R.id.txt_goods_count, "x" + CommonUtils.getNumber(object.getSales_count()));
        ImageView imageView = helper.getView(R.id.img_goods);
        // Only the first comma-separated image path is loaded; a null field gives an empty path.
        String[] paths = StringUtils.null2Length0(object.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 61, paths.length > 0 ? paths[0] : "", imageView);
        TextView txt_goods_gift = helper.getView(R.id.txt_goods_gift);
        // Any value other than "1" hides the tag. Visibility is set in both branches because rows
        // are recycled, and a null is_gift throws.
        if (object.getIs_gift().equals("1")) {
            txt_goods_gift.setVisibility(View.VISIBLE);
        } else {
            txt_goods_gift.setVisibility(View.GONE);
        }
    }
}
