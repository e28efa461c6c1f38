/*
 * Feeds an alphabetically indexed car-brand list built on the indexablerv library. The library
 * asks this adapter for two kinds of rows: letter headers, which it passes as a title string, and
 * brand rows, which it passes as a BrandBean. Each kind has its own layout and view holder. Brand
 * rows show the name and a round logo loaded by Glide, with a default car icon used while loading
 * or when the logo fails or is null.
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
import com.evsavel.partshelper.bean.OperateCarBrandBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The library groups the entities and works out the index titles. This class only creates and
 * binds the two row kinds.
 */
public class OperateCarBrandSelectAdapter extends IndexableAdapter<OperateCarBrandBean.BrandBean> {

    /**
     * Created once from the context so that each onCreate call only inflates.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public OperateCarBrandSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;

    }

    /**
     * Header rows for the index letters use their own layout, separate from brand rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_operate_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_operate_contact, parent, false);
        return new ContentVH(view);
    }

    /**
     * The library supplies the header text for this position. The holder is always an IndexVH
     * because it was created by onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    /**
     * The image is cropped to a circle and sized to 30dp converted to pixels. The same default
     * icon covers three cases: a placeholder while loading, an error image when the load fails,
     * and a fallback when the logo is null.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, OperateCarBrandBean.BrandBean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getBrand());
        RequestOptions requestOptions = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2)
                .override(ConvertUtils.dp2px(30));
        Glide.with(mContext).load(entity.getLogo()).apply(requestOptions).into(vh.imaLogo);
    }

    /**
     * Caches the header text view so binding does not have to look it up again.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_operate_car_brand_index);
        }
    }

    /**
     * Caches the brand name and logo views for content rows.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imaLogo;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_operate_car_brand_name);
            imaLogo = (ImageView) itemView.findViewById(R.id.img_item_operate_car_brand_logo);
        }
    }
}
