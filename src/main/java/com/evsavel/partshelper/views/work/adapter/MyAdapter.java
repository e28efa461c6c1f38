package com.evsavel.partshelper.views.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkAllApplyBean;
import com.evsavel.partshelper.fragments.operate.OperateMineFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * The user's own work entries in the DragGridView of OperateMineFragment. In edit mode each cell
 * shows a delete mark; tapping it lets the fragment unmark the entry in the catalogue and then
 * removes it here, unless it is the last one. The list is the fragment's own, changed in place.
 */
public class MyAdapter extends BaseAdapter {

    private OperateMineFragment fragment;
    private Context context;
    private List<OperateWorkAllApplyBean.AppUserFunctionListBean> list;
    private boolean isEdit = false;
    private int hidePosition = -1;

    public MyAdapter(OperateMineFragment fragment, Context context, List<OperateWorkAllApplyBean.AppUserFunctionListBean> list) {
        this.fragment = fragment;
        this.context = context;
        this.list = list;
    }

    public List<OperateWorkAllApplyBean.AppUserFunctionListBean> getData() {
        return list;
    }

    public void setEdit() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatue() {
        return isEdit;
    }

    /**
     * The cell at position is left blank while DragGridView draws it under the finger; -1 shows
     * all cells.
     */
    public void setHidePosition(int position) {
        hidePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Moves the entry at from to to, shifting the ones between, as a drag over the grid does.
     */
    public void move(int from, int to) {
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return;
        }
        list.add(to, list.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.items_cate_child, null);
            vh = new ViewHolder();
            vh.name = view.findViewById(R.id.tv_item_cate_child_name);
            vh.deleteImg = view.findViewById(R.id.delete_img);
            vh.iconImg = view.findViewById(R.id.icon_img);
            vh.layoutDeleteImg = view.findViewById(R.id.layout_delete_img);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final OperateWorkAllApplyBean.AppUserFunctionListBean bean = list.get(i);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2)
                .override(ConvertUtils.dp2px(30));
        Glide.with(context).load(bean.getLogo()).apply(options).into(vh.iconImg);
        vh.name.setText(bean.getName());
        view.setVisibility(i == hidePosition ? View.INVISIBLE : View.VISIBLE);

        if (isEdit) {
            vh.deleteImg.setVisibility(View.VISIBLE);
            vh.deleteImg.setBackgroundResource(R.mipmap.icon_delete);
            View.OnClickListener delete = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The fragment refuses to drop the last entry, so it is removed only when
                    // others remain.
                    fragment.DelMeun(bean, i);
                    if (list.size() > 1) {
                        list.remove(bean);
                        notifyDataSetChanged();
                    }
                }
            };
            vh.layoutDeleteImg.setOnClickListener(delete);
            vh.deleteImg.setOnClickListener(delete);
        } else {
            vh.deleteImg.setVisibility(View.GONE);
            vh.layoutDeleteImg.setOnClickListener(null);
            vh.layoutDeleteImg.setClickable(false);
        }
        return view;
    }

    private static class ViewHolder {
        private TextView name;
        private ImageView deleteImg;
        private ImageView iconImg;
        private LinearLayout layoutDeleteImg;
    }
}
