/*
 * Renders mall goods rows. Each row shows the first picture of a comma-separated picture list as a
 * rounded image, the top and bottom part text, three stock figures, the replacement count and a
 * two-size orange price. Five regions of the row are registered so their clicks reach the caller
 * through the base adapter's child click listener.
 */
package com.evsavel.partshelper.adapters;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.MallGoodsListBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商城 商品列表
 */
public class MallGoodsListAdapter extends BaseQuickAdapter<MallGoodsListBean.ListBean, BaseViewHolder> {


    private int Type = 0;

    public MallGoodsListAdapter(int layoutResId, List<MallGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsListBean.ListBean item) {

        String logo_net_url = "";
        // For "a.jpg,b.jpg" the text before the first comma gives "a.jpg". A value with no comma
        // is used whole, and null becomes "" through null2Length0. A value that starts with a
        // comma yields "".
        if (item.getPicurl()!=null&&!item.getPicurl().isEmpty() &&item.getPicurl().contains(",") ){
            logo_net_url = item.getPicurl().substring(0,item.getPicurl().indexOf(","));
        }else{
            logo_net_url = StringUtils.null2Length0(item.getPicurl());
        }

        GlideRoundImageUtils.setRoundImage(mContext, 3, 73, logo_net_url, (ImageView) helper.getView(R.id.item_img_goods_logo));
        // getStock_info must return an object, because its three stock getters are called
        // directly. A store stock of 3 shows as "本店 3".
        helper.setText(R.id.item_tv_goods_brand_goods_unit, item.getParts_top())
                .setText(R.id.item_tv_goods_model_code, item.getParts_bottom())
                .setText(R.id.item_tv_goods_store, "本店 " + item.getStock_info().getStore_stock())
                .setText(R.id.item_tv_goods_total_store, "总部 " + item.getStock_info().getOrg_stock())
                .setText(R.id.item_tv_goods_share_store, "分享 " + item.getStock_info().getShare_stock())
                .setText(R.id.item_tv_goods_replace, "替换件(" + item.getRepalce_num() + ")");

        // The yuan sign is drawn at size 12 and the price at size 14. Both are bold and share the
        // color_FF4F00 colour, and both go into one span set on a single TextView.
        SpannableStringBuilder spannableString = new SpanUtils()
                .append("¥").setFontSize(12, true).setBold().setForegroundColor(mContext.getResources().getColor(R.color.color_FF4F00))
                .append(item.getBuy_price()).setFontSize(14, true).setBold().setForegroundColor(mContext.getResources().getColor(R.color.color_FF4F00))
                .create();

        helper.setText(R.id.item_tv_goods_purchase_price, spannableString);
        // The cart, logo, top, bottom and replacement regions each report their own view id on
        // click.
        helper.addOnClickListener(R.id.item_layout_goods_cart);
        helper.addOnClickListener(R.id.item_layout_goods_logo);
        helper.addOnClickListener(R.id.item_layout_goods_top);
        helper.addOnClickListener(R.id.item_layout_goods_bottom);
        helper.addOnClickListener(R.id.layout_goods_replace);
    }

}
