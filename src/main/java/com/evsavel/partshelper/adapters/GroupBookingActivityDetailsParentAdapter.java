/*
 * Binds one group-buying entry: the leader's avatar, phone, pay time, amount and a state badge. A
 * nested vertical list shows that group's participants through
 * GroupBookingActivityDetailsChildAdapter. Each bind sets a fresh layout manager and a fresh child
 * adapter on the row's inner RecyclerView, so a recycled row always shows the current item's
 * participants.
 */
package com.evsavel.partshelper.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GroupBookingActivityDetailBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBookingActivityDetailsParentAdapter extends BaseQuickAdapter<GroupBookingActivityDetailBean.ItemsBean, BaseViewHolder> {
    public GroupBookingActivityDetailsParentAdapter(int layoutResId, List<GroupBookingActivityDetailBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingActivityDetailBean.ItemsBean item) {
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形裁剪
                .placeholder(R.mipmap.avatar_def80)  //加载中显示的图片
                .error(R.mipmap.avatar_def80) //加载错误显示的图片
                .fallback(R.mipmap.avatar_def80);//url 为空的时候显示的图片
        ImageView imgAvatar = (ImageView) helper.getView(R.id.img_header);
        Glide.with(mContext).load(item.getHeadImgurl()).apply(options).into(imgAvatar);
        helper.setText(R.id.tv_customer_name, item.getMobilePhone());
        helper.setText(R.id.tv_group_time, item.getPayTime());
        helper.setText(R.id.tv_price, DoubleUtil.format(item.getMoney()));
        // Switching on a String needs getState to be non-null. A state other than "0", "1" or "2"
        // leaves img_state as it was, which on a recycled row is the previous item's badge.
        switch (item.getState()) {
            case "0":
                //拼团中
                helper.setImageDrawable(R.id.img_state, mContext.getResources().getDrawable(R.mipmap.table_zhong));
                break;
            case "1":
                helper.setImageDrawable(R.id.img_state, mContext.getResources().getDrawable(R.mipmap.table_ing));
                //拼团成功
                break;
            case "2":
                //拼团失败
                helper.setImageDrawable(R.id.img_state, mContext.getResources().getDrawable(R.mipmap.table_ed));
                break;
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling and focus are turned off so the inner list lays out in full inside the
        // outer row and lets the outer list handle scrolling.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // A new child adapter is built on every bind, with the list returned by getMapList as its
        // data.
        recyclerView.setAdapter(new GroupBookingActivityDetailsChildAdapter(R.layout.item_group_booking_activity_detail_child, item.getMapList()));
    }
}
