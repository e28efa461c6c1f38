/*
 * Binds project rows showing name, code, an amount and a checkbox. The amount is unit price times
 * work hours. The checkbox state comes from a caller-owned map of item id to Boolean. That map is
 * set through setCheckMap before rows are bound, and changing an entry shows only once the row is
 * bound again.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateAlwaysProjectListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class OperateSelectAlwaysProjectAdapter extends BaseQuickAdapter<OperateAlwaysProjectListBean, BaseViewHolder> {

    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public OperateSelectAlwaysProjectAdapter(int layoutResId, List<OperateAlwaysProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAlwaysProjectListBean item) {
        helper.setText(R.id.item_tv_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
        helper.setText(R.id.item_tv_project_code, StringUtils.isEmpty(item.getItemCode()) ? "暂无" : item.getItemCode());
        // Blank price or hours count as zero. E.g. price "120" and hours "1.5" give 180.0, shown
        // as "¥ 180.00", and blank hours give "¥ 0.00".
        double amount = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice()) *
                Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
        helper.setText(R.id.item_tv_project_amount, "¥ " + new DecimalFormat("0.00").format(amount));
        Log.e("convert: ", "" + helper.getLayoutPosition());
        // The checkbox mirrors the map entry for this item's id, so the map is expected to hold an
        // entry for every id shown.
        if (getCheckMap().get(item.getId())) {
            helper.setChecked(R.id.item_cb_project_state, true);
        } else {
            helper.setChecked(R.id.item_cb_project_state, false);
        }
    }
}
