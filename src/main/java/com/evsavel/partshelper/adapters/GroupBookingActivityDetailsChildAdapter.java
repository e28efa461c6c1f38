/*
 * Binds one participant row of a group-buying activity: a round avatar, the phone number, the pay
 * time and an optional amount. This parent item's nested list is handed to this adapter by
 * GroupBookingActivityDetailsParentAdapter, which creates one per bind.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GroupBookingActivityDetailBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBookingActivityDetailsChildAdapter extends BaseQuickAdapter<GroupBookingActivityDetailBean.ItemsBean.MapListBean, BaseViewHolder> {
    public GroupBookingActivityDetailsChildAdapter(int layoutResId, List<GroupBookingActivityDetailBean.ItemsBean.MapListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingActivityDetailBean.ItemsBean.MapListBean item) {
        // A single options object uses the same default avatar for the loading, error and null-URL
        // cases.
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形裁剪
                .placeholder(R.mipmap.avatar_def80)  //加载中显示的图片
                .error(R.mipmap.avatar_def80) //加载错误显示的图片
                .fallback(R.mipmap.avatar_def80);//url 为空的时候显示的图片

        ImageView imgAvatar = (ImageView) helper.getView(R.id.img_header);
        Glide.with(mContext).load(item.getHeadImgurl()).apply(options).into(imgAvatar);
        helper.setText(R.id.tv_customer_name, item.getMobilePhone());
        helper.setText(R.id.tv_group_time, item.getPayTime());
        // The price block shows only for a positive amount. Zero or negative amounts hide it. The
        // text is still set, so the hidden view holds the current value rather than one left over
        // from a recycled row.
        if (item.getMoney() > 0) {
            helper.setVisible(R.id.layout_price, true);
            helper.setText(R.id.tv_price, DoubleUtil.format(item.getMoney()));
        } else {
            helper.setVisible(R.id.layout_price, false);
            helper.setText(R.id.tv_price, DoubleUtil.format(item.getMoney()));
        }
    }
}
