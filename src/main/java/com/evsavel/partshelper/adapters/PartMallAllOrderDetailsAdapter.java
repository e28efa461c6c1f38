/*
 * Binds one part row on an order-details screen. It matches the order-card strip adapter but
 * passes 75 as the size argument to the image helper and adds a shipped-quantity line. The first
 * comma-separated picture URL is used, and the price is masked unless the "A001" mall permission
 * check passes.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallOrderDetailsBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartMallAllOrderDetailsAdapter extends BaseQuickAdapter <PartsMallOrderDetailsBean.PartslistBean, BaseViewHolder> {

    public PartMallAllOrderDetailsAdapter(int layoutResId, @Nullable List<PartsMallOrderDetailsBean.PartslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallOrderDetailsBean.PartslistBean item) {
        // Same first-URL rule: "a.jpg,b.jpg" yields "a.jpg". Null, "" or "," yield an empty
        // string; for "," that is because split drops trailing empty parts and returns an empty
        // array.
        String mPicUrl = StringUtils.null2Length0(item.getPicurl());
        String[] mPicList = mPicUrl.split(",");
        String mImgUrl = "";
        if (mPicList.length > 0) {
            mImgUrl = mPicList[0];
        }
        ImageView ivLogo = helper.getView(R.id.item_img_confirm_order_logo);
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, mImgUrl, ivLogo);
        helper.setText(R.id.item_tv_confirm_order_brand_goods, item.getParts_brand_name() + " " + item.getParts_name());
        // Produces text such as "P100| F200" from the part code and factory code.
        helper.setText(R.id.item_tv_confirm_order_model_code, item.getParts_code() + "|" + " " + item.getParts_factory_code());
        // The price shows only when the "A001" check passes, e.g. "¥ 12.5" versus "¥ -".
        helper.setText(R.id.item_tv_confirm_order_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getSales_price() : "-"));
        helper.setText(R.id.item_tv_confirm_order_purchase_count, "x" + item.getSales_count());
        helper.setText(R.id.item_tv_confirm_order_purchase_price_unit, "/" + item.getParts_unit_name());
        // Shows getFinal_count as 发货 N, next to the ordered count x N from getSales_count.
        helper.setText(R.id.item_tv_confirm_order_send_goods, "发货 " + item.getFinal_count());

    }
}
