/*
 * Shows a swipeable set of zoomable PhotoView pages, one per PictureBean path, loaded with Glide.
 * Pages are built in instantiateItem and added to the container directly, and each view doubles as
 * its page key, which isViewFromObject compares by identity. update swaps in a new list and asks
 * the pager to refresh.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PictureLookPageAdapter extends PagerAdapter {
    private List<PictureBean> imagesUrl;
    private Context context;

    public PictureLookPageAdapter(List<PictureBean> imagesUrl, Context context) {
        this.imagesUrl = imagesUrl;
        this.context = context;
    }

    public void update(List<PictureBean> list) {
        this.imagesUrl = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so the pager requests no pages before data arrives.
        return imagesUrl == null || imagesUrl.size() == 0 ? 0 : imagesUrl.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //设置网络图片加载
        String url = imagesUrl.get(position).getPath();
        PhotoView imageView = new PhotoView(context);
        Glide.with(context).load(url).into(imageView);

        // The adapter has to attach the view itself; the pager does not add the returned object
        // for it.
        container.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
            }
        });

        imageView.setRotationTo(1f);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the same view it added to the
        // container.
        return view == object;
    }
}
