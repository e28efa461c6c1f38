/*
 * Adapter for ListView or GridView that shows each element of the list as a rounded image, using
 * the element's toString as the source, with the delete icon hidden. The list is kept by
 * reference, so its current size sets the item count.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;

import java.util.List;

/**
 * 图片加载
 */
public class ImageLoadAdapter extends BaseAdapter {

    /**
     * 资源数据
     */
    private List<Object> data;
    /**
     * 布局加载器
     */
    private LayoutInflater inflater;
    /**
     * Kept for GlideRoundImageUtils when loading each image.
     */
    private Context context;

    /**
     * @param context
     * @param data    存储照片路径，如："commentImg/20190613/201906130229139136.jpg"
     */
    public ImageLoadAdapter(Context context, List<Object> data) {

        this.data = data;
        inflater = LayoutInflater.from(context);

        this.context = context;
    }

    public ImageLoadAdapter(Context context, List<Object> data, int img_complaint) {
        this.data = data;
        inflater = LayoutInflater.from(context);

        this.context = context;
    }


    /**
     * 数量
     */
    @Override
    public int getCount() {
        // The list must not be null; a null list throws here.
        return data.size();
    }

    /**
     * 对应数据
     */
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * ID
     */
    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs are not stable when the list changes.
        return position;
    }

    /**
     * 渲染
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //优化控件
        if (convertView == null) {
            // Inflates only when no recycled view is passed in.
            convertView = inflater.inflate(R.layout.item_parts_mall_order_comment_check_img, parent, false);
        }

        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout);
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        ImageView document_del = (ImageView) convertView.findViewById(R.id.img_del);
        // The delete icon is hidden on every bind because this adapter only displays images. The
        // element's toString is loaded as a rounded image just below.
        document_del.setVisibility(View.GONE);
        //加载圆角图片
        GlideRoundImageUtils.setRoundImage(context, 5, 75, data.get(position).toString(), image);

        return convertView;
    }
}
