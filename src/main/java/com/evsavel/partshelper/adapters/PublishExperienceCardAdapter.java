/*
 * Binds a chosen project into a compact card with a rounded Glide thumbnail, its name, and its
 * regular price formatted by DoubleUtil. Glide is given the context inherited from the library
 * adapter, since this class keeps none of its own.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublishExperienceCardAdapter extends BaseQuickAdapter<ChoseProjectBean.ItemsBean,
        BaseViewHolder> {

    public PublishExperienceCardAdapter(int layoutResId, List<ChoseProjectBean
            .ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseProjectBean.ItemsBean item) {

        // Uses 10-pixel rounded corners, and the same default picture covers loading, failure and
        // a null photo path.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        options = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.pic_def200r10).error(R.mipmap.pic_def200r10).fallback(R.mipmap.pic_def200r10);

        ImageView img = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .apply(options)
                .into(img);

        helper.setText(R.id.tv_item_name, item.getName());

        // Shows the regular price; no membership price is considered here.
        helper.setText(R.id.tv_item_price, DoubleUtil.format(item.getPrice()));
    }
}
