/*
 * Supplies square image cells for a GridView of photos, sizing each cell to a third of the grid
 * width, which is worked out once from the screen width minus fixed side padding. Each image path
 * is loaded through Glide with rounded corners and a default picture for loading, error and null
 * cases. updata swaps in a new list and redraws.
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

public class GridViewImageAdapter extends BaseAdapter {
    private List<PictureBean> data;
    private LayoutInflater inflater;
    private final int width;
    private Context context;

    public GridViewImageAdapter(Context context, List<PictureBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        //屏幕宽度-padding值 等于 GridView宽度
        int windowsWidth = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // 38 dp on each side converted to pixels and rounded: at density 3 this is (int)(228 +
        // 0.5) = 228 px, so a 1080 px screen leaves an 852 px grid.
        int padding = (int) (38 * 2 * context.getResources().getDisplayMetrics().density + 0.5f);
        width = windowsWidth - padding;
        this.context = context;
    }

    public void updata(List<PictureBean> list) {
        // The adapter keeps the caller's list itself, so getCount and getView read from it
        // directly.
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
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
        // View-holder reuse: the ImageView is looked up once per inflated view and kept in its
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_project_management_take_photo, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The cast requires the image's parent in the item layout to be a LinearLayout; the params
        // object is changed in place.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        // Each cell is a square a third of the grid width, e.g. 852 / 3 = 284 px.
        lp.height = width / 3;
        lp.width = width / 3;
        if (position == (data.size()))
        {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(roundedCorners)
                    .override(100)
                    .centerInside();
            Glide.with(context)
                    .load(R.mipmap.icon_addpic)
                    .apply(options)
                    .into(holder.image);
        }else{
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions();
            // override(100) asks Glide for a 100 px decode, and centerInside then fits it inside
            // the cell without cropping.
            options = RequestOptions.bitmapTransform(roundedCorners)
                    .override(100)
                    .centerInside()
                    .placeholder(R.mipmap.pic_def2)
                    .error(R.mipmap.pic_def2)
                    .fallback(R.mipmap.pic_def2);
            Glide.with(context)
                    .load(data.get(position).getPath())
                    .apply(options)
                    .into(holder.image);
        }

        return view;
    }

    public class ViewHolder {
        public ImageView image;
    }
}
