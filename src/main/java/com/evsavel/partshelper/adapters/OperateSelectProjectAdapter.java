/*
 * Binds project rows showing name, code, an amount of unit price times work hours, and a checkbox.
 * The checkbox state comes from a caller-owned map of item id to Boolean set through setCheckMap.
 * Items without an entry in that map show unchecked, so the map may cover only the selected ids.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class OperateSelectProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {

    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public OperateSelectProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
        helper.setText(R.id.item_tv_project_code, StringUtils.isEmpty(item.getItemCode()) ? "暂无" : item.getItemCode());
        // Blank price or hours count as zero. E.g. price "80" and hours "2" give 160.0, shown as
        // "¥ 160.00".
        double amount = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice()) *
                Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
        helper.setText(R.id.item_tv_project_amount, "¥ " + new DecimalFormat("0.00").format(amount));
        Log.e("convert: ", "" + helper.getLayoutPosition());
        // A missing entry is treated as false, so only ids mapped to true appear checked.
        if (mCheckMap.get(item.getId()) != null && mCheckMap.get(item.getId())) {
            helper.setChecked(R.id.item_cb_project_state, true);
        } else {
            helper.setChecked(R.id.item_cb_project_state, false);
        }
    }
}
