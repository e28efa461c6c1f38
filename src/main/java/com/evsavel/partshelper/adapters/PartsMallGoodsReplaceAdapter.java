/*
 * Binds one replacement-part record to each row of a quick-adapter list. A row shows a rounded
 * thumbnail, brand and name, codes and two stock counts. It also shows an optional head-office
 * stock, retail and purchase prices, a struck-through online price and a PLUS price, plus a cart
 * icon that reflects whether the item is already in the cart. Four child layouts are registered so
 * the hosting screen receives their clicks through the library's child-click listener.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsReplaceBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallGoodsReplaceAdapter extends BaseQuickAdapter<PartsMallGoodsReplaceBean, BaseViewHolder> {


    public PartsMallGoodsReplaceAdapter(int layoutResId, @Nullable List<PartsMallGoodsReplaceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsReplaceBean item) {

        // For any non-null string, split on "," yields at least one element. For example,
        // "a.jpg,b.jpg" gives two paths and only "a.jpg" is shown.
        String[] imgs = item.getImgs().split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75,
                imgs.length > 0 ? imgs[0] : "", helper.getView(R.id.item_img_goods_query_logo));
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getBrand_name() + " " + item.getName_cn());
        helper.setText(R.id.item_tv_goods_query_model_code, item.getCode() + " | " + item.getFactory_code());
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + item.getDmsQty());
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + item.getShopQty());
        TextView textView = helper.getView(R.id.item_tv_goods_query_all);
        // The view is hidden first because a recycled holder may still be VISIBLE from an earlier
        // item. It is shown only when is_company equals "1".
        textView.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(item.getIs_company()) && item.getIs_company().equals("1")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("总仓" + item.getCompany_stock());
        }
        helper.setText(R.id.item_tv_goods_query_retail_price, "4S店售价 ¥" + item.getPropose_price());
        // The purchase price appears only when the mall permission check for "A001" passes;
        // otherwise a dash replaces it.
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getUnit_name());
        helper.addOnClickListener(R.id.item_layout_parts_mall_add);
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_top);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);

        final TextView priceTextView = helper.getView(R.id.txt_line);

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.getOnline_price())) {
            // ORs the strike-through flag onto the paint's current flags, so the other paint flags
            // are kept and the online price is drawn crossed out.
            priceTextView.getPaint().setFlags(priceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceTextView.setVisibility(View.VISIBLE);
            priceTextView.setText("¥" + item.getOnline_price());
        } else priceTextView.setVisibility(View.GONE);
        // In this library, setGone(id, true) shows the view. The PLUS icon follows the online
        // price being non-empty, while the PLUS text follows the plus price.
        helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.getOnline_price()));
        helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.getPlus_price()));
        helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.getPlus_price());

        ImageView imgAdd = helper.getView(R.id.img_parts_mall_add);
        // "1" marks the item as already in the cart and selects the circled cart icon; any other
        // value selects the plain list icon.
        if ((item.getIs_add_car()).equals("1")) {
            imgAdd.setImageResource(R.mipmap.icon_cart_circle);
        } else {
            imgAdd.setImageResource(R.mipmap.icon_list_cart);
        }
    }
}
