/*
 * Summarises past red-packet rounds with the start time, the received count after 已领, the total
 * count after 总数, and an end-state label.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.RedPacketHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedPacketHistoryAdapter extends BaseQuickAdapter<RedPacketHistoryBean.ItemsBean,
        BaseViewHolder> {

    public RedPacketHistoryAdapter(int layoutResId, List<RedPacketHistoryBean.ItemsBean>
            data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketHistoryBean.ItemsBean item) {
        helper.setText(R.id.tv_item_history_time, item.getStartTime());
        helper.setText(R.id.tv_item_history_get, "已领" + item.getReceivedCount());
        helper.setText(R.id.tv_item_history_count, "总数" + item.getCount());
        // A packet with 10 in total and 10 received has a residual of 0 and reads 已抢光 (all
        // grabbed), while a residual of 3 reads 已结束 (ended). Both outcomes describe a finished
        // round.
        if (item.getResidualCount() == 0) {
            helper.setText(R.id.tv_item_history_type, "已抢光");
        } else {
            helper.setText(R.id.tv_item_history_type, "已结束");
        }
    }
}
