/*
 * Binds each promotion goods item into a gift row: brand, name and unit, the two codes, a fixed
 * "¥0" price, the first image and a gift marker shown on every row. Rows whose type is "4" show a
 * read-only "x" quantity. Every other type shows an editable count area instead, whose minus, plus
 * and number views are registered as child clicks so the hosting list's item-child click listener
 * can act on them.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SalesPromotionGiftAdapter extends BaseQuickAdapter {
    private String type;

    public SalesPromotionGiftAdapter() {
        super(R.layout.item_sales_promotion_choose_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionGoodObject object = (SalesPromotionGoodObject) item;
        helper.setText(R.id.txt_goods_name, object.getParts_brand_name() + " " + object.getParts_name() + " " + object.getParts_unit_name())
                .setText(R.id.txt_goods_code, object.getParts_code() + "|" + object.getParts_factory_code())
                .setText(R.id.txt_goods_price, "¥0");
        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);
        // null2Length0 turns a null image string into an empty one so split cannot fail; img holds
        // a comma-separated list, and only its first entry is loaded, e.g. "a.jpg,b.jpg" loads
        // "a.jpg".
        String[] arr = StringUtils.null2Length0(object.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 61, arr.length > 0 ? arr[0] : "", imgGoods);
        ((TextView) helper.getView(R.id.txt_goods_gift)).setVisibility(View.VISIBLE);
        TextView txtCount = (TextView) helper.getView(R.id.txt_count);
        LinearLayout layoutChange = (LinearLayout) helper.getView(R.id.layout_change);
        // Type "4" rows take their quantity from getSameCount and register no click targets, so
        // their count cannot be changed from the row.
        if (object.getType().equals("4")) {
            txtCount.setVisibility(View.VISIBLE);
            txtCount.setText("x" + CommonUtils.getNumber(object.getSameCount()));
            layoutChange.setVisibility(View.GONE);
        } else {
            txtCount.setVisibility(View.GONE);
            layoutChange.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.txt_goods_number)).setText(object.getSales_count());
            helper.addOnClickListener(R.id.img_goods_del);
            helper.addOnClickListener(R.id.img_goods_add);
            helper.addOnClickListener(R.id.txt_goods_number);
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
