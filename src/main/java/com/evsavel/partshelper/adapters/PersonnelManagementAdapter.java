/*
 * Binds staff management rows with name, earnings share formatted by DoubleUtil, work type,
 * circular avatar, join date and customer count. Clicks on the phone field reach the host as child
 * clicks. The adapter holds no selection or other state of its own.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 员工管理列表adapter
 */

public class PersonnelManagementAdapter extends BaseQuickAdapter<PersonnelManagementBean.ItemsBean, BaseViewHolder> {

    public PersonnelManagementAdapter(int layoutResId, List<PersonnelManagementBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelManagementBean.ItemsBean item) {
        // This is registered on every bind so that recycled rows keep the phone field clickable.
        // The host tells the field apart by view id.
        helper.addOnClickListener(R.id.tv_personnel_phone);
        helper.setText(R.id.tv_personnel_name, item.getName());
        helper.setText(R.id.tv_personnel_income, "¥"+ DoubleUtil.format(item.getShareRealMoney()));
        helper.setText(R.id.tv_personnel_job, item.getTypeOfWork());

        // One default avatar serves as placeholder, error image and fallback for a null URL, so a
        // row never sits blank while its avatar loads.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);

        // The 40dp override asks for a square decode of that size in pixels, for example 80px at
        // 2x density, before the circle crop.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(requestOptions)
                .override(ConvertUtils.dp2px(40))
                .into((ImageView) helper.getView(R.id.img_personnel_logo));

        // Both branches set the text, so a recycled row never keeps an earlier staff member's
        // date.
        if (StringUtils.isEmpty(item.getJoinDate())){
            helper.setText(R.id.tv_personnel_entry_time, "入职时间: 暂无");
        }else {
            helper.setText(R.id.tv_personnel_entry_time, "入职时间: " + item.getJoinDate());
        }

        // The count is wrapped as 客户 and 人; for example, a count of 12 reads 客户 12人.
        helper.setText(R.id.tv_personnel_custom_num,"客户 "+item.getCustomerCount()+"人");
    }
}
