/*
 * Feeds an indexed, letter-grouped brand list built on IndexableAdapter. Title rows show the index
 * string and content rows show a brand's Chinese name. Selection state is not stored on the brand
 * but in a map from brand id to Boolean supplied through setCheckMap. Each bind reads that map to
 * style the row as selected or not.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;

import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;

/***
 * 品牌列表适配器
 */
public class PartsMallGoodsListBrandAdapter extends IndexableAdapter<PartsMallGoodsListBrandBean.ListBean> {

    /**
     * Created once from the constructor's context and reused for every title and content row.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    /**
     * Must be set, and must hold an entry for every brand id, before rows bind; the lookup below
     * unboxes the Boolean directly.
     */
    private Map<String, Boolean> mCheckMap;

    /**
     * The context is kept for the inflater and for resolving colours during binding.
     */
    public PartsMallGoodsListBrandAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Index headers and brand rows use different layouts, so each kind gets its own holder
        // type.
        View view = mInflater.inflate(R.layout.item_index_contact_mall, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact_mall, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PartsMallGoodsListBrandBean.ListBean entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getNameCn());
        // A true entry gives the blue border and blue text. Both branches set the background and
        // colour, so recycled rows never keep the other state.
        if (getCheckMap().get(entity.getId())) {
            vh.tvName.setBackgroundResource(R.drawable.shape_corners_shopping_cart_14dp_blue_bg);
            vh.tvName.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            vh.tvName.setBackgroundResource(R.drawable.shape_corners_shopping_cart_14dp_f4f5f7_bg);
            vh.tvName.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
    }

    /**
     * Caches the index title view so binding does not repeat findViewById.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the brand name view, which carries both the text and the selection styling.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        }
    }

}
