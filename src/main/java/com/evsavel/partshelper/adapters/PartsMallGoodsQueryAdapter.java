/*
 * Binds goods search results. Each row shows a thumbnail, the name and codes,
 * intelligent-warehouse and mall stock, an optional head-office stock, the 4S store price, a
 * purchase price that needs mall permission A001, a struck-through online price and a PLUS price.
 * A cart icon reflects whether the item is already in the cart. Four regions register child clicks
 * so the host can tell adding to the cart apart from opening details.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsListBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallGoodsQueryAdapter extends BaseQuickAdapter<PartsMallGoodsListBean.ListBean, BaseViewHolder> {
    public PartsMallGoodsQueryAdapter(int layoutResId, List<PartsMallGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsListBean.ListBean item) {
        String imgs = item.getImgs();
        // Starts empty so that an empty imgs string gives no URL; the ternary below then passes an
        // empty string.
        String[] split = new String[0];
        if (!imgs.isEmpty()) {
            split = imgs.split(",");
        }
        ImageView imageView = helper.getView(R.id.item_img_goods_query_logo);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, split.length > 0 ? split[0] : "", imageView);
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getBrand_name() + " " + item.getName_cn());
        helper.setText(R.id.item_tv_goods_query_model_code, item.getCode() + " | " + item.getFactory_code());
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + item.getDmsQty());// 4S仓
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + item.getShopQry());//零售
        ImageView imageView1 = helper.getView(R.id.img_cart);
        // is_add_car "1" shows the circled cart icon, and any other value shows the plain list
        // icon.
        if (item.getIs_add_car().equals("1")) {
            imageView1.setImageResource(R.mipmap.icon_cart_circle);
        } else {
            imageView1.setImageResource(R.mipmap.icon_list_cart);
        }
        TextView itemTvGoodsQueryAll = (TextView) helper.getView(R.id.item_tv_goods_query_all); // // 总仓库存 预留
        // Hidden by default on every bind so a recycled row does not keep the previous item's
        // stock text.
        itemTvGoodsQueryAll.setVisibility(View.GONE);
        boolean aBoolean = StringUtils.isEmpty(item.getIs_company());
        // Head-office stock appears only when is_company is "1", for example "总仓" followed by
        // company_stock.
        if ("1".equals(item.getIs_company()) & !aBoolean) {
            itemTvGoodsQueryAll.setVisibility(View.VISIBLE);
            itemTvGoodsQueryAll.setText("总仓" + item.getCompany_stock());
        }
        helper.setText(R.id.item_tv_goods_query_retail_price, "4S店售价 ¥" + item.getPropose_price());
        // Without permission A001 the purchase price reads "¥ -" instead of the amount.
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getUnit_name());
        // These ids go to the host's item child click listener: add to cart, logo, the upper
        // detail area and the lower price area.
        helper.addOnClickListener(R.id.item_layout_parts_mall_add); // add
        helper.addOnClickListener(R.id.item_layout_goods_query_logo); // logo
        helper.addOnClickListener(R.id.item_layout_goods_query_details_top); // 零件上
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom); // 价格下
        TextView txtLine = (TextView) helper.getView(R.id.txt_line);
        if (!StringUtils.isEmpty(item.getOnline_price())) {
            // The strike-through flag is OR'ed into the existing paint flags so other flags are
            // kept.
            txtLine.getPaint().setFlags(txtLine.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中滑线
            txtLine.setVisibility(View.VISIBLE);
            txtLine.setText("¥" + item.getOnline_price());
        } else {
            txtLine.setVisibility(View.GONE);
        }

        // setGone shows the view when the flag is true. The plus icon follows online_price, while
        // the PLUS text follows plus_price.
        helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.getOnline_price()));
        helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.getPlus_price()));
        // The text is always set, even when the view is hidden, so an empty plus_price still
        // yields "PLUS价 ¥" behind GONE.
        helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.getPlus_price());


    }
}
