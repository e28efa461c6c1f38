/*
 * Rows listing the count-based cards a vehicle holds, one per OperateTimesCountDetailsBean. Each
 * row shows the card name and the store it applies to.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateTimesCountDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 我的会员卡-车辆拥有的计次卡
 */
public class OperateCarDetailsTimesCountAdapter extends BaseQuickAdapter<OperateTimesCountDetailsBean, BaseViewHolder> {


    public OperateCarDetailsTimesCountAdapter(int layoutResId, @Nullable List<OperateTimesCountDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTimesCountDetailsBean item) {
        // An empty card name shows "暂无" so the row never renders blank.
        helper.setText(R.id.item_tv_times_count_name,
                StringUtils.isEmpty(item.getPackName()) ? "暂无" : item.getPackName());
        // An empty shop name means the card is shared across the chain, so "连锁共享" is shown
        // instead.
        helper.setText(R.id.item_tv_times_count_suit,
                StringUtils.isEmpty(item.getShopName()) ? "连锁共享" : item.getShopName());

    }
}
