/*
 * Feeds the indexable brand list from indexablerv. The library asks for title holders for index
 * headers and content holders for brands, and this adapter inflates and binds each kind. Title
 * rows show the index string. Content rows show the brand name and a circular logo loaded with
 * Glide. The Context passed in serves both layout inflation and the Glide requests.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CarBrandBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 品牌筛选
 */
public class CarBrandSelectAdapter extends IndexableAdapter<CarBrandBean.BrandListBean> {
    private LayoutInflater mInflater;
    private Context mContext;

    public CarBrandSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder only ever returns IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarBrandBean.BrandListBean entity) {
        // The cast holds because onCreateContentViewHolder only ever returns ContentVH.
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getBrand());
        // Logos are cropped to a circle and requested at 30dp converted to pixels. The default car
        // icon covers loading, failed loads and a null logo URL (fallback).
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.car_icon_default)
                .error(R.mipmap.car_icon_default)
                .fallback(R.mipmap.car_icon_default)
                .override(ConvertUtils.dp2px(30));
        Glide.with(mContext)
                .load(entity.getLogo())
                .apply(requestOptions)
                .into(vh.imaLogo);
    }

    /**
     * Caches the header TextView so binding a title row does no view lookup.
     */
    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the name and logo views found once at creation, so rebinding a brand row skips
     * findViewById.
     */
    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView imaLogo;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            imaLogo = (ImageView) itemView.findViewById(R.id.img_item_logo);
        }
    }
}
