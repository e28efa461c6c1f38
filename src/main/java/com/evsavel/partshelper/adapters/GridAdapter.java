/*
 * Shows a list of picture addresses as grid cells, each loaded by Glide into a recycled ImageView.
 * The cell side is computed once in the constructor as the screen width minus 38 dp on each side,
 * then divided by three in getView.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;

import java.util.List;

/**
 * Read-only grid of pictures given by address, in square cells a third of the grid wide.
 */
public class GridAdapter extends BaseAdapter {

    private final List<String> data;
    private final LayoutInflater inflater;
    private final int width;
    private final Context context;

    public GridAdapter(Context context, List<String> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        //屏幕宽度-padding值 等于 GridView宽度
        int windowsWidth = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // This is 38 dp per side in pixels, rounded by adding 0.5 before truncating. On a screen
        // 1080 px wide at density 3: 38*2*3 + 0.5 = 228.5, so padding is 228, width is 852 and
        // each cell is 284 px square.
        int padding = (int) (38 * 2 * context.getResources().getDisplayMetrics().density + 0.5f);
        width = windowsWidth - padding;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never reached for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; a recycled view carries its
        // ViewHolder in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_project_management_take_photo, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        // The size is set on every call, recycled view or not, so every cell is a square a third
        // of the computed width.
        lp.height = width / 3;
        lp.width = width / 3;
        holder.image.setLayoutParams(lp);
        // Decodes at 100 px and shows the same default picture while loading, after a failed load,
        // and when the address is null.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .override(100)
                .centerInside()
                .placeholder(R.mipmap.pic_def2)
                .error(R.mipmap.pic_def2)
                .fallback(R.mipmap.pic_def2);
        Glide.with(context)
                .load(data.get(position))
                .apply(options)
                .into(holder.image);
        return view;
    }

    public class ViewHolder {
        public ImageView image;
    }
}
