/*
 * Shows a list of image paths as rounded thumbnails in a grid and opens a MyImageDialog with the
 * full image when one is tapped. getView reuses convertView and recomputes the thumbnail size on
 * every call from the screen width, a 40dp outer margin, 10dp gaps and cumln columns. It then
 * rebinds the click handler to the current position.
 */
package com.evsavel.partshelper.qwj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class LoadImgGridAdapter extends BaseAdapter {
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Column count used only to size thumbnails; it stays 4 when the constructor does not set it.
     */
    private int cumln = 4;

    /**
     * This constructor keeps the empty default list, so the grid shows nothing until data is
     * given.
     */
    public LoadImgGridAdapter(int cumln) {
        this.cumln = cumln;
    }

    public LoadImgGridAdapter(ArrayList<String> data) {
        this.data = data;
    }

    public LoadImgGridAdapter(ArrayList<String> data, int cumln) {
        this.data = data;
        this.cumln = cumln;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (data == null ? null : position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operate_load_img, parent, false);
        }

        // The gap between columns; one is subtracted for each space between cumln columns.
        int itemWidth = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int surplusSpace = ScreenUtils.getScreenWidth() -
                parent.getContext().getResources().getDimensionPixelSize(R.dimen.text_40dp);

        // Width left for the thumbnails. For example, at 1080px and density 3 with 4 columns: 1080
        // - 120 - 30*3 = 870.
        int w = surplusSpace - itemWidth * (cumln - 1);

        ImageView photoImg = convertView.findViewById(R.id.img);
        // The size handed to the loader is w / cumln converted to dp, e.g. 870 / 4 = 217px, about 72dp
        // at density 3.
        GlideRoundImageUtils.setRoundImage(parent.getContext(), 8, ConvertUtils.px2dp(w / cumln), data.get(position), photoImg);

        photoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // data is read at tap time, so the dialog shows whatever the list holds at that
                // position then.
                new MyImageDialog(parent.getContext(), data.get(position)).show();
            }
        });

        return convertView;
    }
}
