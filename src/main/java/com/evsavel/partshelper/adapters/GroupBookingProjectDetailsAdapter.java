/*
 * Binds one project row in a group-buying project detail list: an image, a name, an optional
 * package-price line, a current price with an optional struck-through original price, and a sold
 * count. The package line and the original-price line are each shown or hidden in both branches on
 * every bind, so recycled rows never keep the previous item's visibility.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GroupBookingProjectDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBookingProjectDetailsAdapter extends BaseQuickAdapter<GroupBookingProjectDetailsBean.ItemListBean, BaseViewHolder> {
    public GroupBookingProjectDetailsAdapter(int layoutResId, List<GroupBookingProjectDetailsBean.ItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingProjectDetailsBean.ItemListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img_header);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.pic_def200).error(R.mipmap.pic_def200)
                .fallback(R.mipmap.pic_def200);
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into(imageView);
        helper.setText(R.id.tv_project_name, item.getName());
        // The package line needs both a positive package price and a positive use count. For
        // example, 300 and 5 give "套餐总价 ¥" + format(300) + "（含5次）".
        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal, true);
            helper.setText(R.id.tv_project_meal, "套餐总价 ¥" + DoubleUtil.format(item.getSetMealPrice()) + "（含" + item.getSetMealTotal() + "次）");
        } else {
            helper.setVisible(R.id.tv_project_meal, false);
        }

        TextView textView = helper.getView(R.id.tv_project_original_price);
        // The strike-through flag is ORed onto the paint on every bind, whether or not the view is
        // then shown.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A positive member price becomes the main price, with the normal price shown struck
        // through. Otherwise the normal price is the main price and the original-price view is
        // hidden.
        if (item.getMembershipPrice() > 0) {
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getMembershipPrice()));
            helper.setText(R.id.tv_project_original_price, "¥" + DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price,true);
        } else {
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price,false);
        }
        helper.setText(R.id.tv_sale_num, "已售 " + item.getSoldCount());
    }
}
