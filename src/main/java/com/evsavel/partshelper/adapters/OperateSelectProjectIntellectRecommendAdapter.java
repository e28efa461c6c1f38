/*
 * Binds one recommended service item per row: its name, an amount equal to unit price times work
 * hours shown with two decimals, and a checkbox whose state is read from a shared map keyed by
 * item ID. setCheckMap must supply an entry for the ID of every bound item before rows are bound,
 * since a missing entry cannot be unboxed in the check below.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class OperateSelectProjectIntellectRecommendAdapter extends BaseQuickAdapter<OperateProjectIntellectListBean, BaseViewHolder> {
    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public OperateSelectProjectIntellectRecommendAdapter(int layoutResId, List<OperateProjectIntellectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectIntellectListBean item) {
        helper.setText(R.id.item_tv_project_intellect_name, StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        // Empty price or hours count as zero, so the amount becomes 0.00. Non-numeric text throws
        // NumberFormatException. For example, price "12.5" and hours "2" give 25.0, shown as "¥
        // 25.00".
        double price = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
        double hour = Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
        double amount = price * hour;
        helper.setText(R.id.item_tv_project_intellect_amount, "¥ " + new DecimalFormat("0.00").format(amount));

        // 多选的逻辑
        Log.e("convert: ", "" + helper.getLayoutPosition());
        // The checkbox is set explicitly in both branches because recycled rows would otherwise
        // keep the previous item's checked state.
        if (getCheckMap().get(item.getItemID())) {
            helper.setChecked(R.id.item_cb_project_intellect_state, true);
        } else {
            helper.setChecked(R.id.item_cb_project_intellect_state, false);
        }
    }
}
