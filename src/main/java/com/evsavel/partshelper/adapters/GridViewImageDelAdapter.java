/*
 * Supplies the cells of a photo grid with one extra trailing tile for adding a picture: getCount
 * is the list size plus one, and the position equal to the list size shows the add icon with its
 * delete badge hidden. Every other cell loads its list entry through Glide and shows a delete
 * badge whose tap is reported by position to the delImg callback.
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
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.List;

public class GridViewImageDelAdapter extends BaseAdapter {
    private List<Object> data;
    private LayoutInflater inflater;
    private final int width;
    private Context context;
    /**
     * Must be set with setDelImg before a delete badge is tapped, since the click calls it
     * directly.
     */
    private delImg delImg;

    public void setDelImg(delImg delImg) {
        this.delImg = delImg;
    }

    public GridViewImageDelAdapter(Context context, List<Object> object) {
        this.data = object;
        this.inflater = LayoutInflater.from(context);
        //GridView宽度取屏幕宽度
        int windowsWidth = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        width = windowsWidth;
        this.context = context;
    }

    public void updata(List<Object> object) {
        this.data = object;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra count is the add tile, which has no entry in data.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_check_img, viewGroup, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.img_del = (ImageView) view.findViewById(R.id.img_del);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        // The whole screen width is used, so each cell is a square of width / 4, e.g. 1080 / 4 =
        // 270 px.
        lp.height = width / 4;
        lp.width = width / 4;
        if (position == data.size()) {
            RequestOptions options = new RequestOptions();
            options.centerInside();
            Glide.with(context)
                    .load(R.mipmap.photo_icon_addimg)
                    .apply(options)
                    .into(holder.image);
            holder.img_del.setVisibility(View.GONE);
        } else {
            // Entries are plain Objects handed straight to Glide's load, cropped to fill the cell,
            // decoded at 100 px, with a default picture for loading, error and null.
            RequestOptions options = new RequestOptions();
            options = options.centerCrop()
                    .override(100)
                    .placeholder(R.mipmap.img_icon_default)
                    .error(R.mipmap.img_icon_default)
                    .fallback(R.mipmap.img_icon_default);
            Glide.with(context)
                    .load(data.get(position))
                    .apply(options)
                    .into(holder.image);
            holder.img_del.setVisibility(View.VISIBLE);
        }
        // The listener is set on every getView, so a recycled view reports its current position
        // rather than the one it was first built for.
        holder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                delImg.del(position);
            }
        });
        return view;
    }

    /**
     * For image cells the reported position is also the entry's index in data.
     */
    public interface delImg {
        void del(int position);
    }

    public class ViewHolder {
        public ImageView image, img_del;
    }
}
