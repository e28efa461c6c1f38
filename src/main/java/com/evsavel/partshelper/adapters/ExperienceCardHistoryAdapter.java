/*
 * Binds one experience-card history entry into a list row: the card name, its linked item count
 * and trial price, plus start and end times that are each parsed to a timestamp and reformatted
 * for display.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 体验卡历史
 */

public class ExperienceCardHistoryAdapter extends BaseQuickAdapter<ExperienceCardHistoryBean.ItemsBean, BaseViewHolder> {

    public ExperienceCardHistoryAdapter(int layoutResId, @Nullable List<ExperienceCardHistoryBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceCardHistoryBean.ItemsBean item) {
        helper.setText(R.id.tv_card_name, item.getName());

        helper.setText(R.id.tv_item_count, "关联项目：" + item.getItemCount());
        helper.setText(R.id.tv_price, "体 验 价：" + "¥" + DoubleUtil.format(item.getPrice()));

        try {
            // Each time is turned into a timestamp by dateToStamp, made a string with + "", and
            // formatted by stampToDate2; any failure is caught and printed so binding still
            // finishes, and if the start time fails the end time line is skipped.
            helper.setText(R.id.tv_start_time, "生效时间：" + DateUtils.stampToDate2(DateUtils.dateToStamp(item.getStartTime()) + ""));
            helper.setText(R.id.tv_end_time, "失效时间：" + DateUtils.stampToDate2(DateUtils.dateToStamp(item.getEndTime()) + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
