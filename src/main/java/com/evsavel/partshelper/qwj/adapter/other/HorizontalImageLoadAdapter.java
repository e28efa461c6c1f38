/*
 * Shows one image per SystemObject.ItemObejct, loaded by Glide from the item's content. Tapping an
 * image with non-empty content opens SlidingBigPictureActivity with a fade transition and passes
 * the comma-joined list built by setData. setData only builds that string and does not change the
 * adapter's rows, so it must be called before any tap, or the extra is null.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.bean.SystemObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 水平加载图片
 */
public class HorizontalImageLoadAdapter extends BaseQuickAdapter {
    /**
     * Comma-joined contents of every image passed to setData, sent as the "images" extra. It stays
     * null until setData is called.
     */
    private String mImgData;
    /**
     * Used to build the viewer intent and to apply the fade transition.
     */
    private Activity activity;

    public HorizontalImageLoadAdapter(Activity activity, int layout) {
        super(layout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SystemObject.ItemObejct object = (SystemObject.ItemObejct) item;

        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView tv_more = (TextView) helper.getView(R.id.tv_more);

        ViewGroup.LayoutParams params = tv_more.getLayoutParams();
        // The "more" label is widened to its max width on every bind.
        params.width = tv_more.getMaxWidth();
        tv_more.setLayoutParams(params);

        // The default icon is used while loading, on error and when the content is null.
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(R.mipmap.img_icon_default)
                .error(R.mipmap.img_icon_default)
                .fallback(R.mipmap.img_icon_default);
        Glide.with(mContext).load(object.getContent()).apply(requestOptions).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only images with content open the viewer. The viewer gets the whole joined list,
                // not the index of the tapped image.
                if (!StringUtils.isEmpty(object.getContent())) {
                    Intent intent = new Intent(activity, SlidingBigPictureActivity.class);
                    intent.putExtra("images", mImgData);
                    ActivityUtils.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Joins every content with commas, then drops the trailing comma. For example, "a.jpg" and
     * "b.jpg" become "a.jpg,b.jpg", and an empty list gives "". The list must not be null.
     */
    public void setData(List<SystemObject.ItemObejct> data) {
        StringBuffer sb = new StringBuffer();
        if (!data.isEmpty()) {
            for (SystemObject.ItemObejct obejct : data) {
                sb.append(obejct.getContent() + ",");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        mImgData = sb.toString();
    }
}
