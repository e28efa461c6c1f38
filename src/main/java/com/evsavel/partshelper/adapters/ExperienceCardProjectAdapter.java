/*
 * Binds one service item of an experience card into a row: its photo loaded through Glide with
 * rounded corners, its name and its formatted price.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 服务项目
 */

public class ExperienceCardProjectAdapter extends BaseQuickAdapter<ExperienceCardDetailsBean.ItemsBean, BaseViewHolder> {

    public ExperienceCardProjectAdapter(int layoutResId, @Nullable List<ExperienceCardDetailsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceCardDetailsBean.ItemsBean item) {
        // Glide's RoundedCorners radius is in pixels, so the rounding is 10 px whatever the screen
        // density.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        // The same default picture covers three cases: while the photo loads, when loading fails,
        // and when the photo path is null.
        options = RequestOptions.bitmapTransform(roundedCorners)
                .placeholder(R.mipmap.pic_def200r10)
                .error(R.mipmap.pic_def200r10)
                .fallback(R.mipmap.pic_def200r10);
        ImageView imageView = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .apply(options)
                .into(imageView);
        helper.setText(R.id.tv_item_name, item.getName());
        // Only the formatted number is written; unlike the history rows, no currency sign is added
        // here.
        helper.setText(R.id.tv_item_price, DoubleUtil.format(item.getPrice()));
    }
}
