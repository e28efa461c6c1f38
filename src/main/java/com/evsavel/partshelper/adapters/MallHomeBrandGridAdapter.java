/*
 * Backs a grid or list with brand tiles for the mall home screen. Each position loads the brand's
 * app image through Glide, using the default car icon while loading and on error, and shows the
 * brand's Chinese name. Row views are reused through a ViewHolder kept in the view tag. setNewData
 * swaps the list and redraws the grid.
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

public class MallHomeBrandGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is stored by reference as passed in, and getCount reads its size directly, so it
     * must not be null.
     */
    List<MallCategoryBrandListBean.ListBean> mCategoryBrandList;

    public MallHomeBrandGridAdapter(Context context, List<MallCategoryBrandListBean.ListBean> mCategoryBrandList) {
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
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A view is inflated only when none is offered for reuse. The holder in its tag lets later
        // binds skip findViewById.
        if (view == null) {

            view = inflater.inflate(R.layout.item_mall_home_brand, viewGroup, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.img);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // A new options object is built on every getView call. Placeholder and error both fall
        // back to the same default icon.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.car_icon_default)
                .error(R.mipmap.car_icon_default);
        Glide.with(context).load(mCategoryBrandList.get(i).getApp_img()).apply(options).into(holder.image);
        holder.tv_name.setText(mCategoryBrandList.get(i).getName_cn());
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView tv_name;
    }

   /**
    * The new list replaces the reference, and notifyDataSetChanged makes the grid call getCount
    * and getView again.
    */
   public void setNewData(List<MallCategoryBrandListBean.ListBean> mCategoryBrandList){
        this.mCategoryBrandList = mCategoryBrandList;
       notifyDataSetChanged();
   }
}
