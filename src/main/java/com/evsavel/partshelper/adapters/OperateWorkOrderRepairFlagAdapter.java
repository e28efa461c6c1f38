/*
 * Shows repair-flag labels as selectable chips. Each chip is coloured from a selection map keyed
 * by layout position, which the owner supplies through setCheckMap; the adapter only reads the map
 * and never changes it.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * @desc 工单列表，维修标识
 */
public class OperateWorkOrderRepairFlagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Maps a position to whether that flag is selected. It must hold an entry for every position
     * before binding, because the looked-up Boolean is unboxed directly.
     */
    private Map<Integer, Boolean> checkMap;

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    public OperateWorkOrderRepairFlagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.item_tv_work_order_repair_flag);
        tv.setText(item);
        // Selected chips get blue text on one rounded background, the others dark text on another.
        // Both branches set colour and background, so a recycled chip is fully restyled.
        if (getCheckMap().get(helper.getLayoutPosition())) {//选中
            tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_18dp_eaf3ff_bg));
        } else {//没选中
            tv.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_18dp_f4f5f7_bg));
        }

    }
}
