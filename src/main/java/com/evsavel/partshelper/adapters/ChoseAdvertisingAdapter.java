/*
 * Shows one image per row from a list of image URL strings. Glide loads each into the row's
 * ImageView with fitCenter scaling, using the Context passed to the constructor.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoseAdvertisingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public ChoseAdvertisingAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.img);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter();
        // Glide ties the request to the stored Context's lifecycle, so loads stop when that
        // Context's screen is destroyed.
        Glide.with(context)
                .load(item)
                .apply(requestOptions).into(imageView);

    }
}
