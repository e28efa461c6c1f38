/*
 * Feeds a GridView of picked image paths, capped at max (6 by default). While fewer than max
 * images are present, one extra add-picture cell is appended at the end. Each cell is a square
 * whose side is a quarter of the screen width after a fixed dimension is subtracted. Image cells
 * load rounded pictures and can show a delete button, which reports the position through delImg so
 * the owner can remove the path and call update.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;

import java.util.List;

public class PartsMallGridViewImageMax6Adapter extends BaseAdapter {

    private Context context;
    private List<Object> data;
    private LayoutInflater inflater;
    /**
     * Receives the position whose delete button was tapped. It is invoked only when isShowDel is
     * true, so it has to be set through setDelImg before such a tap.
     */
    private delImg delImg;
    /**
     * When false, every delete button is hidden, and the trailing add cell's image is hidden too.
     */
    private boolean isShowDel = true;
    private int max = 6;
    private final int width;

    public PartsMallGridViewImageMax6Adapter(Context context, List<Object> data) {

        this.data = data;
        this.inflater = LayoutInflater.from(context);
        // Screen width in pixels, read once when the adapter is constructed; it is used to size
        // every cell.
        width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        this.context = context;
    }

    public PartsMallGridViewImageMax6Adapter(Context context, List<Object> data, int max) {

        this.data = data;
        this.max = max;
        this.inflater = LayoutInflater.from(context);
        width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        this.context = context;
    }

    /*
     是否展示删除按钮
      */
    public void setShowDel(boolean showDel) {
        this.isShowDel = showDel;
    }


    public void setDelImg(PartsMallGridViewImageMax6Adapter.delImg delImg) {
        this.delImg = delImg;
    }


    public void update(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A full grid drops the add cell. With max 6, six images give 6 cells, while three images
        // give 4 cells (three images plus the add cell).
        if (data.size() == max) {
            return max;
        }

        return data.size() + 1;
    }

    @Override
    public Object getItem(int item) {
        // Positions run from 0 to data.size() - 1. The add cell's position, data.size(), has no
        // entry in data.
        return data.get(item);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_parts_mall_order_comment_check_img, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.img_del = (ImageView) convertView.findViewById(R.id.img_del);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        int spaceWidth = context.getResources().getDimensionPixelOffset(R.dimen.text_75dp);
        // For example, a 1080 px screen with a 200 px dimension gives w = 220, so each cell is 220
        // by 220 px.
        int w = (width - spaceWidth) / 4;
        params.height = w;
        params.width = w;
        Log.e("getView: ", position + "size=" + data.size());
        // The position just past the last image is the add-picture cell.
        if (position == data.size()) {

            RequestOptions options = new RequestOptions().override(w);
            Glide.with(context).load(R.mipmap.btn_pic)
                    .apply(options).into(holder.image);
            if (isShowDel) {
                Glide.with(context).load(R.mipmap.btn_pic)
                        .apply(options).into(holder.image);
            } else {
                // With delete mode off, the add cell shows nothing.
                holder.image.setVisibility(View.GONE);
            }
            holder.img_del.setVisibility(View.GONE);
        } else {
            // Visibility is restored because a recycled view may previously have been a hidden add
            // cell.
            holder.image.setVisibility(View.VISIBLE);
            GlideRoundImageUtils.setRoundImage(context, 5, 75, data.get(position).toString(), holder.image);
            holder.img_del.setVisibility(View.VISIBLE);
            if (isShowDel) {
                holder.img_del.setVisibility(View.VISIBLE);
                holder.img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final and captured at bind time, so the callback reports
                        // this cell's index in data.
                        delImg.del(position);
                    }
                });
            } else {
                holder.img_del.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public interface delImg {
        public void del(int position);
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView img_del;
    }
}
