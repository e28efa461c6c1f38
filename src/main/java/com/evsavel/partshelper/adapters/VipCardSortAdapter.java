/*
 * Binds membership card categories with a background image, name, bonus and top-up amounts, and a
 * delete icon. The delete icon appears only when CheckPermission grants "M002", and its taps are
 * routed to the adapter's item-child click listener.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VipCardSortBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCardSortAdapter extends BaseQuickAdapter<VipCardSortBean, BaseViewHolder> {

    public VipCardSortAdapter(int layoutResId, @Nullable List<VipCardSortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardSortBean item) {
        // The permission is checked on every bind, so a permission change shows up once rows are
        // redrawn.
        if (CheckPermission.getPermission("M002")){
            helper.getView(R.id.img_del).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_del).setVisibility(View.GONE);
        }

        // Registered even when the icon is gone, but a gone view receives no taps.
        helper.addOnClickListener(R.id.img_del);

        ImageView imageView = helper.getView(R.id.img_bg);
        // Loaded without placeholder or error image, so a failed load leaves the view empty.
        Glide.with(mContext).load(item.getBackgroundImg()).into(imageView);

        helper.setText(R.id.tv_card_name,item.getName());
        // Bonus money as "赠送" + amount + "元", with the top-up amount formatted the same way.
        helper.setText(R.id.tv_send_money,"赠送"+ DoubleUtil.format(item.getDiscountMoeny())+"元");
        helper.setText(R.id.tv_card_mongy, DoubleUtil.format(item.getRechargeMoney()));

    }



}
