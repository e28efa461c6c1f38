/*
 * Binds each list item to the ImageView in item_operate_load_img by passing the item straight to
 * Glide as the load source. Each load caches everything on disk, decodes at original size in
 * RGB_565, and shows pic_def until the image arrives.
 */
package com.evsavel.partshelper.qwj.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LoadImgListAdapter extends BaseQuickAdapter {
    public LoadImgListAdapter() {
        super(R.layout.item_operate_load_img);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ImageView photoImg = baseViewHolder.getView(R.id.img);
        //设置默认显示图片
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.pic_def);

        RequestOptions options2 = new RequestOptions()
                .placeholder(R.mipmap.pic_def)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存图片
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565);

        // options2, not options, supplies the placeholder, caching, size and decode format for
        // this load.
        Glide.with(mContext)
                .setDefaultRequestOptions(options2)
                .load(o)
                .into(photoImg);
    }
}
