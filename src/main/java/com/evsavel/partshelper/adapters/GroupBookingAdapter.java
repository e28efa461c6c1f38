/*
 * Binds one group-buying campaign card with an image, team size, name, group price, a
 * struck-through original price, view and sale counts, and a state label. The state code picks the
 * label text, its background, whether the share button shows and the wording of the time range. A
 * tap on tv_share is sent to the BaseQuickAdapter child-click listener that the host registers.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GroupBookingBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupBookingAdapter extends BaseQuickAdapter<GroupBookingBean.ItemsBean, BaseViewHolder> {
    /**
     * Holds the Context passed to the constructor and hides the base class field of the same name.
     * Glide here loads through this one.
     */
    private Context mContext;

    public GroupBookingAdapter(int layoutResId, Context mContext, List<GroupBookingBean.ItemsBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingBean.ItemsBean item) {
        // Registering tv_share here lets the base adapter's child-click listener receive its taps.
        // The button itself may be hidden further down.
        helper.addOnClickListener(R.id.tv_share);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        options = RequestOptions
                .bitmapTransform(roundedCorners).placeholder(R.mipmap.pic_def200r10)
                .error(R.mipmap.pic_def200r10).fallback(R.mipmap.pic_def200r10);
        ImageView headerImage = (ImageView) helper.getView(R.id.img_header);
        Glide.with(mContext).load((item.getPhotoPath())).apply(options).into(headerImage);
        // For example, a person count of 3 gives "3人团".
        helper.setText(R.id.tv_group_num, item.getPersonCount() + "人团");
        helper.setText(R.id.tv_group_name, item.getName());
        helper.setText(R.id.tv_group_price, DoubleUtil.format(item.getPrice()));
        TextView textView = helper.getView(R.id.tv_group_unprice);
        // Strike-through is added to the paint's existing flags. It is set on every bind, so
        // reused views keep it.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("¥" + DoubleUtil.format(item.getItemPrice()));
        helper.setText(R.id.tv_group_visit, "浏览量 " + item.getBrowsingVolume());
        helper.setText(R.id.tv_group_sale, "已售 " + item.getSoldCount());
        // Only codes 0 to 3 are handled. Any other code leaves the state label, background, share
        // button and time text as they were on a recycled view.
        switch (item.getStart()) {
            // States 0 and 1 keep sharing available and label the range as the activity time.
            case 0:
                helper.setText(R.id.tv_group_state, "未开始");
                helper.setBackgroundRes(R.id.tv_group_state, R.drawable.shape_corner_ddd_3dp_bg);
                helper.setVisible(R.id.tv_share, true);
                helper.setText(R.id.tv_group_time, "活动时间：" + item.getStartTime() + " - " + item.getEndTime());
                break;
            case 1:
                helper.setText(R.id.tv_group_state, "进行中");
                helper.setBackgroundRes(R.id.tv_group_state, R.drawable.shape_corner_blue_3dp_bg);
                helper.setVisible(R.id.tv_share, true);
                helper.setText(R.id.tv_group_time, "活动时间：" + item.getStartTime() + " - " + item.getEndTime());
                break;
            // States 2 and 3 hide the share button and label the range as start and end time
            // instead.
            case 2:
                helper.setText(R.id.tv_group_state, "已失效");
                helper.setBackgroundRes(R.id.tv_group_state, R.drawable.shape_corner_ddd_3dp_bg);
                helper.setVisible(R.id.tv_share, false);
                helper.setText(R.id.tv_group_time, "起止时间：" + item.getStartTime() + " - " + item.getEndTime());
                break;
            case 3:
                helper.setText(R.id.tv_group_state, "已结束");
                helper.setBackgroundRes(R.id.tv_group_state, R.drawable.shape_corner_ddd_3dp_bg);
                helper.setVisible(R.id.tv_share, false);
                helper.setText(R.id.tv_group_time, "起止时间：" + item.getStartTime() + " - " + item.getEndTime());
                break;
        }
    }
}
