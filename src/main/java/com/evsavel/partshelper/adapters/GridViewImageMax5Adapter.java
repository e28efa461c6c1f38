/*
 * Shows up to five photos in a grid of square cells, a third of the usable width on a side, with
 * no delete control. While fewer than five photos are held, an extra add-picture cell follows
 * them. The constructor fixes the width once, getCount decides whether the add cell exists, and
 * getView draws either the add icon or the photo at that position. The host swaps in a new list
 * through updata, which redraws the grid.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PictureBean;

import java.util.List;

public class GridViewImageMax5Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PictureBean> data;
    /**
     * Display width minus 76dp, worked out once. A rotation or size change is not picked up.
     */
    private final int width;
    private Context context;

    public GridViewImageMax5Adapter(Context context, List<PictureBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        int padding = (int) (76 * context.getResources().getDisplayMetrics().density + 0.5f);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int size = wm.getDefaultDisplay().getWidth() - padding;
        width = size;
        this.context = context;
    }

    public void updata(List<PictureBean> newdata) {
        this.data = newdata;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With five photos there are five cells and no add cell. Otherwise there is one extra
        // cell, so an empty list still shows a single add cell.
        if (data.size() == 5) {
            return 5;
        }
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below data.size(). The trailing add cell has no backing bean.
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
            convertView = inflater.inflate(R.layout.item_project_management_take_photo, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast assumes the image's parent in item_project_management_take_photo is a
        // LinearLayout. The params are changed in place, and both sides are set to width/3.
        LinearLayout.LayoutParams linearParams =(LinearLayout. LayoutParams)holder.image.getLayoutParams();
        // 每行三张图，宽高都取可用宽度的三分之一
        linearParams.height = width/3;

        linearParams.width = width/3;
        // The position equal to the list size is the add cell. Both photo and add images are
        // loaded scaled to 100 px, fit inside, with 10 px rounded corners.
        if (position == data.size()) {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            options= RequestOptions.bitmapTransform(roundedCorners).override(100).centerInside();
            Glide.with(context).load(R.mipmap.icon_addpic).apply(options).into(holder.image);
        } else {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            options= RequestOptions.bitmapTransform(roundedCorners).override(100).centerInside().placeholder(R.mipmap.pic_def2)
                    .error(R.mipmap.pic_def2).fallback(R.mipmap.pic_def2);
            // The placeholder is shown while loading, the error image on failure, and the fallback
            // when getPath returns null.
            Glide.with(context).load(data.get(position).getPath()).apply(options).into(holder.image);
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
    }
}
