/*
 * Binds one row of reward-expansion info. The row shows a circular avatar of 35dp, the nickname
 * from getWxNickName, a paid or unpaid state, the paid amount and the creation date. The state
 * decides both the state label's colour and whether the amount is visible.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ExpandRewardInfoBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpandRewardInfoAdapter extends BaseQuickAdapter<ExpandRewardInfoBean.ListBean, BaseViewHolder> {

    public ExpandRewardInfoAdapter(int layoutResId, @Nullable List<ExpandRewardInfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandRewardInfoBean.ListBean item) {
        // Loading is limited to 35dp converted to pixels. The default avatar covers loading, a
        // failed load and a null URL.
        RequestOptions options = new RequestOptions().circleCrop()
                .override(ConvertUtils.dp2px(35f))
                .placeholder(R.mipmap.avatar_def) //占位图
                .error(R.mipmap.avatar_def) //异常时候显示的图片
                .fallback(R.mipmap.avatar_def);
        ImageView img_logo = helper.getView(R.id.item_img_expand_info_loge);
        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(options)
                .into(img_logo);
        helper.setText(R.id.item_tv_expand_info_name, item.getWxNickName());
        // Paid rows show the state in darker text and a plus sign before the amount, so payMoney
        // 20 shows +20. Unpaid rows use lighter text and hide the amount view.
        if (item.isIsPay()) {
            helper.setText(R.id.item_tv_expand_info_state, "已支付");
            helper.setTextColor(R.id.item_tv_expand_info_state, mContext.getResources().getColor(R.color.black333));
            helper.setText(R.id.item_tv_expand_info_amount, "+" + item.getPayMoney());
            helper.setVisible(R.id.item_tv_expand_info_amount, true);
        } else {
            helper.setText(R.id.item_tv_expand_info_state, "未支付");
            helper.setTextColor(R.id.item_tv_expand_info_state, mContext.getResources().getColor(R.color.black999));
            helper.setVisible(R.id.item_tv_expand_info_amount, false);
        }
        // Only the first ten characters of the creation time are shown; an empty time shows a dash
        // instead.
        helper.setText(R.id.item_tv_expand_info_time, StringUtils.isEmpty(item.getCreateTime()) ? "-" : item.getCreateTime().substring(0, 10));
    }


}
