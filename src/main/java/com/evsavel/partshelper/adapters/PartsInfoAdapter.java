/*
 * Shows each picture of a part as a rounded, center-cropped square thumbnail loaded with Glide.
 * The Context passed to the constructor, not the adapter's own, is the one Glide ties each request
 * to.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsInfoAdapter extends BaseQuickAdapter<PartsInfoBean.ImgList, BaseViewHolder> {

    /**
     * Used for Glide.with below, so each image request follows this context's lifecycle.
     */
    private Context context;

    public PartsInfoAdapter(Context context, int layoutResId, @Nullable List<PartsInfoBean.ImgList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsInfoBean.ImgList item) {
        RequestOptions options = new RequestOptions();
        // Replaces the options created just above. CenterCrop fills the target first, then
        // RoundedCorners(10) rounds by 10 px. override(100) decodes to 100×100 px regardless of
        // the view's size.
        options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10))).override(100);
        // The same default image covers loading, load errors and a null getComponentImg()
        // (fallback).
        options.placeholder(R.mipmap.img_icon_default).error(R.mipmap.img_icon_default)
                .fallback(R.mipmap.img_icon_default);
        Glide.with(context).load(item.getComponentImg()).apply(options).into((ImageView) helper.getView(R.id.item_parts_image));
    }
}
