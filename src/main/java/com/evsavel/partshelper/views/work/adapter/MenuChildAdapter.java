/*
 * Binds a list of function entries to rows that show a logo, a name and, in edit mode, an add
 * badge. The edit mode is fixed when the adapter is built. Tapping the badge passes the row's
 * entry to the static OperateMineFragment.AddMenu, but only when the entry is not already
 * selected.
 */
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

public class MenuChildAdapter extends BaseAdapter {

    private Context context;
    private List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> menuList;
    /**
     * Set only by the constructor, so every row of one adapter shares the same mode.
     */
    private boolean IsEdit = false;//是否处于编辑状态

    public MenuChildAdapter(Context context, List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> list, boolean clean) {
        this.context = context;
        this.menuList = list;
        this.IsEdit = clean;
    }

    @Override
    public int getCount() {
        return this.menuList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.menuList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the slot and not the entry when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHodler vh;
        // A recycled row keeps its holder in the tag, which avoids repeated findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.items_cate_child, null);
            vh = new ViewHodler();
            vh.tv_item_cate_child_name = view.findViewById(R.id.tv_item_cate_child_name);
            vh.deleteImg = view.findViewById(R.id.delete_img);
            vh.iconImg = view.findViewById(R.id.icon_img);
            vh.layoutDeleteImg = view.findViewById(R.id.layout_delete_img);
            view.setTag(vh);
        } else {
            vh = (ViewHodler) view.getTag();
        }
        // One image serves as placeholder, error and fallback, so a null logo also shows it. The
        // override decodes the logo at 30dp in pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2)
                .override(ConvertUtils.dp2px(30));
        Glide.with(context).load(menuList.get(i).getLogo()).apply(options).into(vh.iconImg);

        final OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean menuEntity = menuList.get(i);
        // Inside edit mode, an already selected entry shows the disabled badge, and its taps do
        // nothing.
        if (IsEdit) {
            //处于编辑状态
            vh.deleteImg.setVisibility(View.VISIBLE);
            if (menuEntity.isSelect()) {
                vh.deleteImg.setBackgroundResource(R.mipmap.icon_work_add_disable);
            } else {
                vh.deleteImg.setBackgroundResource(R.mipmap.icon_work_add_nor);
            }
            // Listeners are reassigned on every bind so that a recycled row captures the entry at
            // its current position, not its previous one.
            vh.layoutDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a tap that follows too soon after the last one, which avoids adding
                    // the same entry twice.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (!menuEntity.isSelect()) {
                        OperateMineFragment.AddMenu(menuEntity);
                    }
                }
            });
        } else {
            vh.deleteImg.setVisibility(View.GONE);
        }
        // Set in both modes, but outside edit mode the badge is GONE and cannot be tapped.
        vh.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!menuEntity.isSelect()) {
                    OperateMineFragment.AddMenu(menuEntity);
                }
            }
        });
        vh.tv_item_cate_child_name.setText(menuEntity.getName());
        return view;
    }

    private class ViewHodler {
        private TextView tv_item_cate_child_name;
        private ImageView deleteImg, iconImg;
        private LinearLayout layoutDeleteImg;
    }
}
