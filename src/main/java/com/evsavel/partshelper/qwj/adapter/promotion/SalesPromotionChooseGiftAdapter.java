/*
 * Lists gifts to choose from, showing part details and a quantity for each. When a part with the
 * same id is in the caller's selection list, that selected count is shown and also written into
 * the bound item. The minus, plus and number views are registered as child clicks, which
 * BaseQuickAdapter delivers through its item-child click listener.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/*
选择赠品使用
 */
public class SalesPromotionChooseGiftAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Caller's list reference, kept as passed; it starts empty so binding works before
     * setSelectData.
     */
    private ArrayList<SalesPromotionGoodObject> selectObjects = new ArrayList<>();

    public SalesPromotionChooseGiftAdapter() {
        super(R.layout.item_sales_promotion_choose_gift);
    }

    public void setSelectData(ArrayList<SalesPromotionGoodObject> selectObjects) {
        this.selectObjects = selectObjects;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SalesPromotionGoodObject object = (SalesPromotionGoodObject) item;
        helper.setText(R.id.txt_goods_name, object.getParts_brand_name() + " " + object.getParts_name() + " " + object.getParts_unit_name())
                .setText(R.id.txt_goods_code, object.getParts_code() + "|" + object.getParts_factory_code())
                .setText(R.id.txt_goods_price, "¥" + object.getSales_price_original());
        ImageView imageView = helper.getView(R.id.img_goods);
        String[] paths = StringUtils.null2Length0(object.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 61, paths.length > 0 ? paths[0] : "", imageView);
        TextView txt_goods_gift = helper.getView(R.id.txt_goods_gift);
        // The gift tag in this layout is always hidden in this list.
        txt_goods_gift.setVisibility(View.GONE);
        TextView txt_goods_number = helper.getView(R.id.txt_goods_number);
        // The item's own count is shown first and is replaced below if the part is selected.
        txt_goods_number.setText(object.getSales_count());
        //判断是否对该商品进行加购
        for (SalesPromotionGoodObject object1 : selectObjects) {
            if (object1.getParts_id().equals(object.getParts_id())) {
                txt_goods_number.setText(object1.getSales_count());
                // The selected count is written into the bound item itself, so it stays in the
                // adapter's data after the row scrolls away.
                object.setSales_count(object1.getSales_count());
            }
        }
        // Registered on every bind, so the recycled row's child views report clicks for the row's
        // current position.
        helper.addOnClickListener(R.id.img_goods_del)
                .addOnClickListener(R.id.img_goods_add)
                .addOnClickListener(R.id.txt_goods_number);
    }
}
