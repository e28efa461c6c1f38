/*
 * Binds one part in the horizontal strip of a parts-mall order card: first picture URL, brand and
 * name, codes, price, count and unit. The price is masked unless the "A001" mall permission check
 * passes.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallOrderBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class PartMallAllOrderContentAdapter extends BaseQuickAdapter<PartsMallOrderBean.ListBean.PartslistBean, BaseViewHolder> {

    public PartMallAllOrderContentAdapter(int layoutResId, @Nullable List<PartsMallOrderBean.ListBean.PartslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallOrderBean.ListBean.PartslistBean item) {
        // Null becomes "" first. split(",") drops trailing empty strings, so "a.jpg,b.jpg" gives
        // "a.jpg" and "" gives an empty URL. "," gives an empty array, which the length check
        // catches, again leaving "".
        String mPicUrl = StringUtils.null2Length0(item.getPicurl());
        String[] mPicList = mPicUrl.split(",");
        String mImgUrl = "";
        if (mPicList.length > 0) {
            mImgUrl = mPicList[0];
        }
        ImageView ivLogo = helper.getView(R.id.item_img_confirm_order_logo);
        // Passes 3 and 60 along with the URL; the details adapter makes the same call with 75.
        GlideRoundImageUtils.setRoundImage(mContext, 3, 60, mImgUrl, ivLogo);
        helper.setText(R.id.item_tv_confirm_order_brand_goods, item.getParts_brand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_confirm_order_model_code, item.getParts_code() + "|" + " " + item.getParts_factory_code());
        // Without the "A001" permission the price reads "¥ -".
        helper.setText(R.id.item_tv_confirm_order_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getSales_price() : "-"));
        helper.setText(R.id.item_tv_confirm_order_purchase_count, "x" + item.getSales_count());
        helper.setText(R.id.item_tv_confirm_order_purchase_price_unit, "/" + item.getParts_unit_name());

    }
}
