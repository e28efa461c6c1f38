/*
 * Binds staff rows in the parts mall with a name, a join-date line and a circular avatar loaded
 * through Glide. It keeps no state beyond the base adapter's data list.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 员工管理列表adapter
 */

public class PartsMallStaffManageAdapter extends BaseQuickAdapter<PersonnelManagementBean.ItemsBean, BaseViewHolder> {

    public PartsMallStaffManageAdapter(int layoutResId, List<PersonnelManagementBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonnelManagementBean.ItemsBean item) {
        holder.setText(R.id.item_tv_parts_mall_staff_name, item.getName());
        // When StringUtils.isEmpty reports the join date as empty, 暂无 follows the 入职时间 label, so
        // the line always reads as a label plus a value.
        holder.setText(R.id.item_tv_parts_mall_staff_time, "入职时间 " + (StringUtils.isEmpty(item.getJoinDate()) ? "暂无" : item.getJoinDate()));

        // One default avatar covers loading, load failure and a null source, so a recycled row
        // shows the default rather than an earlier row's picture while its own picture loads.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);

        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(requestOptions)
                .override(ConvertUtils.dp2px(40))
                .into((ImageView) holder.getView(R.id.item_img_parts_mall_staff_logo));
    }


}
