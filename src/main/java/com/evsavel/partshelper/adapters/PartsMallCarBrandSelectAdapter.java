/*
 * Feeds an alphabet-indexed RecyclerView of car brands. The indexable-list base class asks for two
 * kinds of rows: title rows carrying an index header string, and content rows carrying one brand
 * bean. Each kind gets its own layout and its own private holder. Content rows show the brand name
 * and load the brand logo through Glide.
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
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Description:车辆品牌选择
 */
public class PartsMallCarBrandSelectAdapter extends IndexableAdapter<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean> {

    private LayoutInflater mInflater;
    private Context mContext;


    /**
     * The inflater is built once from the given context, and the same context is later handed to
     * Glide for every logo load.
     */
    public PartsMallCarBrandSelectAdapter(Context ctx) {
        mInflater = LayoutInflater.from(ctx);
        mContext = ctx;
    }

    /**
     * Title rows are the index headers the library inserts between groups of brands; they hold
     * only a text view.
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


    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getBrand());
        // The options circle-crop the logo and show the same default car icon while loading, on a
        // failed load, and when the logo model is null. The override makes Glide decode at a 30dp
        // square, for example 90px at density 3.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2)
                .override(ConvertUtils.dp2px(30));
        Glide.with(mContext)
                .load(entity.getLogo())
                .apply(requestOptions)
                .into(vh.imaLogo);
    }


    /**
     * Caches the header text view once per holder, so binding only sets text.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);

            tv = (TextView) itemView.findViewById(R.id.tv_operate_car_brand_index);
        }
    }

    /**
     * Looks up the name and logo views once at creation, so recycled rows skip the view-tree
     * search on each bind.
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
