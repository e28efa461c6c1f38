/*
 * Feeds a photo picker grid in which each entry of data becomes a square tile showing the image
 * with a delete button. While data holds fewer than maxNumber entries, one extra add tile follows
 * the last photo. Tile size is computed once in the constructors from the screen width, the column
 * count and fixed margins. Taps on either kind of tile go to a single IAdapterItemInterface:
 * onItemChanged with "add" or "delete", or onItemClick for a photo. The adapter never edits data
 * itself, so any change to the list comes back in through setData.
 */
package com.evsavel.partshelper.qwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class AddPicGridViewAdapter extends BaseAdapter {
    /**
     * Cap on photo tiles; once data holds this many entries, getCount and getView both drop the
     * add tile.
     */
    private int maxNumber = 9;
    /**
     * Column count used only by setItemWidth to divide the screen width; it does not set the
     * grid's columns.
     */
    private int horizentalNum = 4;
    protected ArrayList<Object> data = new ArrayList<>();
    private IAdapterItemInterface itemClickListener;
    private Context context;
    /**
     * One shared size object applied to every tile, built by setItemWidth.
     */
    private AbsListView.LayoutParams itemLayoutParams;

    public AddPicGridViewAdapter(Context ctx) {
        this.context = ctx;
        setItemWidth();
    }

    public AddPicGridViewAdapter(Context ctx, int horizentalNum) {
        this.context = ctx;
        this.horizentalNum = horizentalNum;
        setItemWidth();
    }

    public AddPicGridViewAdapter(Context ctx, int horizentalNum, int maxNum) {
        this.context = ctx;
        this.maxNumber = maxNum;
        this.horizentalNum = horizentalNum;
        // setItemWidth is called after both fields are assigned, so the width uses the column
        // count just passed in.
        setItemWidth();
    }

    public void setOnItemClickListener(IAdapterItemInterface itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an empty grid still shows the add tile: size 0 becomes
        // 1. With 9 photos and maxNumber 9, the count stays 9.
        int size = data == null ? 0 : data.size();
        if (size < maxNumber) {
            size++;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItemWidth() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The space taken is one small gap between each pair of columns plus a margin on each
        // side. For example, at 1080px wide with gaps of 15px, margins of 30px and 4 columns: 15*3
        // + 30*2 = 105, so each tile is (1080 - 105) / 4 = 243px.
        int horizentalSpace = context.getResources().getDimensionPixelSize(R.dimen.text_5dp) * (horizentalNum - 1) +
                context.getResources().getDimensionPixelSize(R.dimen.text_10dp) * 2;
        int itemWidth = (screenWidth - horizentalSpace) / horizentalNum;
        itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The slot right after the last photo is the add tile, which exists only while the list is
        // below maxNumber. It is built new each time and is never taken from convertView.
        if (data.size() != maxNumber && position == data.size()) {
            TalkAddGridHolder holder = new TalkAddGridHolder(parent.getContext());
            holder.setLayoutParams(itemLayoutParams);
            return holder;
        } else {
            TalkDeleteGridHolder holder;
            // A recycled view is reused only if it is a delete tile, since the view handed back
            // may be an add tile.
            if (convertView != null && (convertView instanceof TalkDeleteGridHolder)) {
                holder = (TalkDeleteGridHolder) convertView;
            } else {
                holder = new TalkDeleteGridHolder(parent.getContext());
                holder.setLayoutParams(itemLayoutParams);
                holder.setTag(holder);
                convertView = holder;
            }
            // fillData runs on every bind, fresh or recycled, so the click handlers always carry
            // the current position.
            holder.fillData(data.get(position), position);
            return convertView;
        }
    }

    /**
     * Tile that asks the listener to add a photo; it passes position 0 because no entry exists for
     * it yet.
     */
    class TalkAddGridHolder extends LinearLayout {
        private ImageView photoImg;

        public TalkAddGridHolder(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_add_pic, this, true);
            photoImg = findViewById(R.id.img_pic);
            photoImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NoDoubleClickUtils filters rapid repeat taps before the listener is told.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemChanged(0, "add");
                    }
                }
            });
        }
    }

    /**
     * Tile showing one stored image with a delete button; handlers are rebound in fillData because
     * the same view can be reused for another position.
     */
    class TalkDeleteGridHolder extends LinearLayout {
        private ImageView photoImg;//图片
        private ImageView deleteBtn;//删除

        public TalkDeleteGridHolder(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_delete_pic, this, true);
            photoImg = findViewById(R.id.img_pic);
            deleteBtn = findViewById(R.id.img_delete);
        }

        public void fillData(Object item, final int position) {
            // A null entry returns before any listener or image is set on the tile.
            if (item == null) {
                return;
            }

            photoImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (itemClickListener != null) {
                        // Only reports the position; removing the entry and refreshing the grid
                        // are left to the listener.
                        itemClickListener.onItemChanged(position, "delete");
                    }
                }
            });
            // The image path is the entry's toString(); the numbers 3 and 75 are passed to
            // GlideRoundImageUtils unchanged.
            GlideRoundImageUtils.setRoundImage(context, 3, 75, data.get(position).toString(), photoImg);
        }
    }

    /**
     * Replaces the list by reference; the grid only redraws once notifyDataSetChanged is called,
     * which this method does not do.
     */
    public void setData(ArrayList<Object> list) {
        this.data = list;
    }
}
