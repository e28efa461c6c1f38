/*
 * Backs a grid of mall title tiles. Here each item's app image field names a mipmap resource in
 * the app, not a URL. getView resolves that name to a resource id, loads it with Glide over a
 * default placeholder, shows the Chinese name in a fixed dark colour, and shows a "new" flag only
 * on the tile named "促销活动". setNewData replaces the list and redraws.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;

import java.util.List;

public class MallTitleAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is held by reference and must be non-null for getCount.
     */
    List<MallCategoryBrandListBean.ListBean> mCategoryBrandList;

    public MallTitleAdapter(Context context, List<MallCategoryBrandListBean.ListBean> mCategoryBrandList) {
        this.inflater = LayoutInflater.from(context);
        this.mCategoryBrandList = mCategoryBrandList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mCategoryBrandList.size();
    }

    @Override
    public MallCategoryBrandListBean.ListBean getItem(int i) {
        return mCategoryBrandList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // Besides the image and the name, the holder caches img_flag_new, so the flag view is
            // found only once for each inflated view.
            view = inflater.inflate(R.layout.item_mall_home_title, viewGroup, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.img);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.img_flag_new = view.findViewById(R.id.img_flag_new);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.car_icon_default)
                .error(R.mipmap.car_icon_default);

        // getIdentifier looks up getApp_img as a mipmap name in this package and returns 0 when
        // there is no match.
        int resId = context.getResources().getIdentifier(mCategoryBrandList.get(i).getApp_img(), "mipmap", context.getPackageName());
        Glide.with(context).load(resId).apply(options).into(holder.image);
        holder.tv_name.setText(mCategoryBrandList.get(i).getName_cn());
        // The text colour is set on every bind, so a reused view always starts from black333.
        holder.tv_name.setTextColor(context.getResources().getColor(R.color.black333));
        // The flag is hidden first and shown only on a match. A reused view that showed the flag
        // for another item is therefore cleared.
        holder.img_flag_new.setVisibility(View.GONE);
        // getName_cn must be non-null, since equals is called on it directly.
        if (mCategoryBrandList.get(i).getName_cn().equals("促销活动")){
            holder.img_flag_new.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView tv_name;
        public ImageView img_flag_new;
    }

    /**
     * The list is replaced and notifyDataSetChanged asks the grid to rebind every visible tile.
     */
    public void setNewData(List<MallCategoryBrandListBean.ListBean> mCategoryBrandList) {
        this.mCategoryBrandList = mCategoryBrandList;
        notifyDataSetChanged();
    }
}
