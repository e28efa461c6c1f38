/*
 * Binds one group member row: a center-cropped avatar with a default image for loading, error and
 * null URL, the member's phone number, and a state label. State 0, 1 and 2 map to in progress,
 * success and failure. The Context given to the constructor is kept in its own field and used for
 * Glide.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GroupDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBookingDetailAdapter extends BaseQuickAdapter<GroupDetailsBean.CustomerInfoBean, BaseViewHolder> {
    private Context mContext;

    public GroupBookingDetailAdapter(int layoutResId, List<GroupDetailsBean.CustomerInfoBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailsBean.CustomerInfoBean item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()//裁剪
                .placeholder(R.mipmap.avatar_def80)  //加载中显示的图片
                .error(R.mipmap.avatar_def80) //加载错误显示的图片
                .fallback(R.mipmap.avatar_def80);//url 为空的时候显示的图片
        ImageView imgAvatar = (ImageView) helper.getView(R.id.img_header);
        Glide.with(mContext).load(item.getHeadImgurl()).apply(options).into(imgAvatar);
        helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
        // Any other state value leaves tv_state unchanged, so a recycled row keeps the previous
        // item's text.
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.tv_state, "进行中");
                break;
            case 1:
                helper.setText(R.id.tv_state, "成功");
                break;
            case 2:
                helper.setText(R.id.tv_state, "失败");
                break;
        }
    }
}
