/*
 * Shows up to five picked photos in a grid of square cells, each with a delete icon, plus an "add"
 * cell after the last photo while fewer than five are held. The constructor works out the usable
 * grid width once, and getView makes every cell a third of it. Tapping a delete icon passes that
 * cell's position to the GridViewDel listener set through onImageOnClick, so that listener must be
 * set before any delete icon can be tapped. The host changes the list itself and hands it back
 * through updata to redraw the grid.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * @Description: 店铺拍照界面的adapter，最多放5张图片，可删除
 */

public class GridViewImageDelMax5Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PictureBean> data;
    /**
     * Screen width minus 76dp, fixed at construction. For example, at density 3 the padding is
     * (int)(228 + 0.5) = 228 px, so a 1080 px screen gives 852 and each cell is 284 px square.
     */
    private final int width;
    private GridViewDel mGridViewDel;

    public GridViewImageDelMax5Adapter(Context context, List<PictureBean> data) {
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
        // Exactly five photos means no add cell. Fewer photos give one extra cell, so three photos
        // give a count of 4 with the add cell at position 3.
        if (data.size() == 5) {
            return 5;
        }
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below data.size() map to a photo. The add cell at position data.size()
        // has no bean behind it.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        //重用convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shop_take_photo, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgImage = (ImageView) convertView.findViewById(R.id.img_image);
            viewHolder.imgDel = (ImageView) convertView.findViewById(R.id.img_del);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The shared params object is resized in place on every bind, so a recycled view always
        // ends up with the current cell size.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolder.imgImage.getLayoutParams();
        // 每行三张图，宽高都取可用宽度的三分之一
        linearParams.height = width / 3;

        linearParams.width = width / 3;
        // The cell just past the last photo is the add button. Visibility is set in both branches
        // because a recycled view may come from the other kind of cell.
        if (position == data.size()) {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(roundedCorners).override(100).centerInside();
            Glide.with(context).load(R.mipmap.icon_addpic).apply(options).into(viewHolder.imgImage);
            viewHolder.imgDel.setVisibility(View.GONE);
        } else {
            viewHolder.imgDel.setVisibility(View.VISIBLE);
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            options = RequestOptions
                    .bitmapTransform(roundedCorners).override(100).centerInside().placeholder(R.mipmap.pic_def2)
                    .error(R.mipmap.pic_def2).fallback(R.mipmap.pic_def2);
            Glide.with(context).load(data.get(position).getPath()).apply(options).into(viewHolder.imgImage);
            // The listener is replaced on each bind, so a recycled view reports the position it
            // now shows and not an old one.
            viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // Taps for which NoDoubleClickUtils.isDoubleClick returns true are dropped
                    // before they get here.
                    mGridViewDel.imgDel(position);
                }
            });
        }
        return convertView;
    }

    /**
     * Stores the single delete listener. A later call replaces the earlier one.
     */
    public void onImageOnClick(GridViewDel gridViewDel) {
        mGridViewDel = gridViewDel;
    }

    public interface GridViewDel {
        void imgDel(int position);
    }

    public class ViewHolder {
        public ImageView imgImage;
        private ImageView imgDel;
    }
}
