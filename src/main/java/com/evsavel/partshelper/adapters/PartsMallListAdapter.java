/*
 * Binds a sectioned parts list whose header entries show a brand name and whose ordinary entries
 * wrap a parts record in item.t. Each part row shows a thumbnail, names, codes, stock counts, an
 * optional head-office stock, permission-gated prices and an optional remark. It also shows a
 * struck-through online price, a PLUS price and a cart icon. Five child layouts are registered so
 * the host receives their clicks through the library's child-click listener.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsListSectionBean;
import com.evsavel.partshelper.bean.PartsMallListBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallListAdapter extends BaseSectionQuickAdapter<PartsListSectionBean, BaseViewHolder> {
    /**
     * Stored and returned for callers only; convert never reads it.
     */
    private int type = 0;

    public PartsMallListAdapter(int layoutResId, int sectionHeadResId, List<PartsListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PartsListSectionBean item) {
        // Header rows show the section bean's header text. Which rows are headers is decided by
        // the library from the bean.
        helper.setText(R.id.item_tv_brand_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListSectionBean item) {
        PartsMallListBean partsBean = item.t;

        // Only the first of the comma-separated image paths is shown. For example, "x.png,y.png"
        // loads "x.png".
        String[] imgs = partsBean.getImg().split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75,
                imgs.length > 0 ? imgs[0] : "", helper.getView(R.id.item_img_parts_mall_logo));
        helper.setText(R.id.item_tv_parts_mall_brand_goods, partsBean.getBrand_name() + " " + partsBean.getName_cn());
        helper.setText(R.id.item_tv_parts_mall_model_code, partsBean.getCode() + " | " + partsBean.getFactory_code());
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + partsBean.getDmsQty());
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + partsBean.getShopQty());
        TextView textView = helper.getView(R.id.item_tv_goods_query_all);
        // The view is reset to hidden because holders are recycled. It is shown below only when
        // is_company equals "1".
        textView.setVisibility(View.GONE);
        ImageView img_cart = helper.getView(R.id.img_cart);
        // "1" means the part is already in the cart and selects the circled cart icon.
        if ((partsBean.getIs_add_car()).equals("1")) {
            img_cart.setImageResource(R.mipmap.icon_cart_circle);
        } else {
            img_cart.setImageResource(R.mipmap.icon_list_cart);
        }
        if (!StringUtils.isEmpty(partsBean.getIs_company()) && partsBean.getIs_company().equals("1")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("总仓" + partsBean.getCompany_stock());
        }
        // The purchase price appears only when the mall permission "A001" is granted; otherwise a
        // dash is shown.
        helper.setText(R.id.item_tv_parts_mall_purchase_price, "¥" + (CheckPermission.getMallPermission("A001") ? partsBean.getPrice() : "-"));
        helper.setText(R.id.item_tv_parts_mall_purchase_price_unit, "/" + partsBean.getUnit_name());
        helper.setText(R.id.item_tv_parts_mall_retail_price, "4S店售价 ¥" + partsBean.getPropose_price());
        // Both branches set visibility, so a recycled row never keeps another part's remark state.
        // In this library, setGone(id, true) shows the view.
        if (!StringUtils.isEmpty(partsBean.getModelRemark())) {
            helper.setGone(R.id.item_tv_parts_mall_retail_remark, true);
            helper.setText(R.id.item_tv_parts_mall_retail_remark, "备注: " + partsBean.getModelRemark());
        } else {
            helper.setGone(R.id.item_tv_parts_mall_retail_remark, false);
        }
        helper.addOnClickListener(R.id.item_layout_parts_mall_add);
        helper.addOnClickListener(R.id.layout_car_left);
        helper.addOnClickListener(R.id.item_layout_parts_mall_logo);
        helper.addOnClickListener(R.id.item_layout_parts_mall_details_top);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);

        final TextView priceTextView = helper.getView(R.id.txt_line);

        // A non-empty online price is shown struck through. The flag is ORed in so the paint's
        // other flags stay intact.
        if (!StringUtils.isEmpty(item.t.getOnline_price())) {
            priceTextView.getPaint().setFlags(priceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceTextView.setVisibility(View.VISIBLE);
            priceTextView.setText("¥" + item.t.getOnline_price());
        } else priceTextView.setVisibility(View.GONE);
        // The PLUS icon's visibility follows the online price, while the PLUS text follows the
        // plus price.
        helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.t.getOnline_price()));
        helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.t.getPlus_price()));
        helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.t.getPlus_price());
    }
}
