/*
 * Binds membership card rows with a background image, card name, bonus amount, top-up amount,
 * sales count and paid total. Amounts pass through DoubleUtil.format.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VipCardBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCardAdapter extends BaseQuickAdapter<VipCardBean.ItemsBean, BaseViewHolder> {

    public VipCardAdapter(int layoutResId, @Nullable List<VipCardBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.img_bg);
        // Loaded without placeholder or error image, so a failed load leaves the view empty.
        Glide.with(mContext).load(item.getBackgroundImg()).into(imageView);

        helper.setText(R.id.tv_card_name,item.getName());
        // Bonus money as "赠送" + amount + "元".
        helper.setText(R.id.tv_send_money,"赠送"+ DoubleUtil.format(item.getDiscountMoeny())+"元");
        helper.setText(R.id.tv_card_mongy, DoubleUtil.format(item.getRechargeMoney()));
        helper.setText(R.id.tv_sale_num,"已售 "+item.getVipCount());
        // Shows the paid total with a "¥" prefix, separate from the top-up amount.
        helper.setText(R.id.tv_total_money,"¥"+DoubleUtil.format(item.getRealMoney()));

    }
}
