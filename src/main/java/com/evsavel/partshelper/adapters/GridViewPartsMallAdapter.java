/*
 * Fills a grid with application tiles, each showing a logo and a name from an
 * OperateMyWorkApplyBean, followed by a final "更多应用" tile. getCount always adds that one extra
 * cell, and getView tells it apart from the data cells by comparing the position with the list
 * size. Logos are center-cropped and then given rounded corners. The host refreshes the grid by
 * passing a new list to updata.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;

import java.util.List;

public class GridViewPartsMallAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<OperateMyWorkApplyBean> data;
    private final int width;
    private Context context;

    public GridViewPartsMallAdapter(Context context, List<OperateMyWorkApplyBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        int padding = (int) (76 * context.getResources().getDisplayMetrics().density + 0.5f);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int size = wm.getDefaultDisplay().getWidth() - padding;
        width = size;
        this.context = context;
    }

    public void updata(List<OperateMyWorkApplyBean> newdata) {
        this.data = newdata;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is unbounded here, unlike the photo grids: n beans always give n + 1 tiles,
        // and an empty list gives just the "更多应用" tile.
        return data.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Positions below data.size() only. The last tile's position is one past the end of the
        // list.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_operate_home, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.image);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tile just past the data is the "更多应用" entry with a fixed icon. The text is set in
        // both branches so recycled tiles never keep a stale name.
        if (position==data.size()){
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            // MultiTransformation runs CenterCrop first and then RoundedCorners(10), so the
            // corners are rounded on the already-cropped square image.
            options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners));
            Glide.with(context).load(R.mipmap.home_icon_more).apply(options).into(holder.image);
            holder.text.setText("更多应用");
        }else {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners)).placeholder(R.mipmap.pic_def2)
                    .error(R.mipmap.pic_def2).fallback(R.mipmap.pic_def2);
            // If getLogo is null the fallback image is shown. If loading fails the error image is
            // shown.
            Glide.with(context).load(data.get(position).getLogo()).apply(options).into(holder.image);
            holder.text.setText(data.get(position).getName());
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        private TextView text;
        private LinearLayout layout_my_work_apply;
    }
}
