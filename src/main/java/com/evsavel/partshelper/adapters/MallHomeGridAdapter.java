/*
 * Backs a grid or list of circular category tiles for the mall home screen. Each position loads
 * its app image cropped to a circle, using the default car icon while loading and on error, and
 * shows the Chinese name. Views are recycled through a ViewHolder stored in the view tag.
 * setNewData replaces the list and triggers a full redraw.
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

public class MallHomeGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is kept by reference. It must be non-null, because getCount calls size on
     * it.
     */
    List<MallCategoryBrandListBean.ListBean> mCategoryBrandList;

    public MallHomeGridAdapter(Context context, List<MallCategoryBrandListBean.ListBean> mCategoryBrandList) {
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
        // The adapter position is returned as the id, so ids follow positions and do not stay with
        // items.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // The item_mall_home layout is inflated only for a fresh view. Recycled views get their
        // holder back from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.item_mall_home, viewGroup, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.img);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }



        // circleCrop turns the loaded image round, and this is what sets this tile apart from the
        // brand grid's plain image.
        RequestOptions cricleOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.car_icon_default)
                .error(R.mipmap.car_icon_default);

        Glide.with(context).load(mCategoryBrandList.get(i).getApp_img()).apply(cricleOptions).into(holder.image);
        holder.tv_name.setText(mCategoryBrandList.get(i).getName_cn());
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView tv_name;
    }

   /**
    * Swapping the reference and notifying are both needed. Without the notify, the grid would keep
    * showing the old rows.
    */
   public void setNewData(List<MallCategoryBrandListBean.ListBean> mCategoryBrandList){
        this.mCategoryBrandList = mCategoryBrandList;
       notifyDataSetChanged();
   }
}
