/*
 * Backs a GridView of third-level categories, each cell a rounded image and a name, using the
 * convertView and ViewHolder pattern. updata swaps in a new list and triggers a redraw. A null
 * list yields zero cells.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallCategoryAllBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;

import java.util.List;

class PartsMallCategoryAllRightTopAdapter extends BaseAdapter {

    private List<MallCategoryAllBean.ChildrenBeanX.ChildrenBean> data;
    private LayoutInflater inflater;
    private final int width;//屏幕宽度减去76dp
    private Context context;

    public PartsMallCategoryAllRightTopAdapter(Context context, List<MallCategoryAllBean.ChildrenBeanX.ChildrenBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        int gridWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The dp value is converted to pixels with rounding. At density 2.0, 76 × 2 + 0.5 = 152.5,
        // which truncates to 152px, so a 1080px screen gives 928.
        width = gridWidth - (int) (76.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        this.context = context;
    }

    public void updata(List<MallCategoryAllBean.ChildrenBeanX.ChildrenBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is not asked for any position.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when there is no recycled view. The holder is stored in the view's tag so
        // later reuses skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_parts_mall_category_all_right_top, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.img_logo);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (data != null) {
            GlideRoundImageUtils.setRoundImage(context, 5, 39, data.get(position).getUrl(), viewHolder.image);
            viewHolder.tv_name.setText(data.get(position).getName());
        }
        return convertView;
    }

    /**
     * Holds the two cell views found at inflation, and is reused through the convertView tag.
     */
    public class ViewHolder {
        public ImageView image;
        public TextView tv_name;
    }
}
