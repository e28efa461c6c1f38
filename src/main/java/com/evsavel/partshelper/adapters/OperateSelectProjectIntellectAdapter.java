/*
 * Binds project name chips whose selected look comes from a caller-owned map keyed by layout
 * position. A true entry gives the checked background with blue text, and anything else gives the
 * normal background with dark text.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperateSelectProjectIntellectAdapter extends BaseQuickAdapter<OperateProjectIntellectListBean, BaseViewHolder> {

    /**
     * Keyed by layout position, not by item, so selection follows row positions and needs an entry
     * for each bound position.
     */
    private Map<Integer, Boolean> checkMap;

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    public OperateSelectProjectIntellectAdapter(int layoutResId, List<OperateProjectIntellectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectIntellectListBean item) {
        TextView tvProjectName = helper.getView(R.id.item_tv_parts_name);
        tvProjectName.setText(item.getItemName());
        // The lookup uses the position at bind time, so after inserts or removals the map must be
        // rebuilt to keep the right chips highlighted.
        if (getCheckMap().get(helper.getLayoutPosition())) {
            tvProjectName.setBackground(mContext.getResources().getDrawable(R.drawable.checked_bg));
            tvProjectName.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvProjectName.setBackground(mContext.getResources().getDrawable(R.drawable.normal_two_bg));
            tvProjectName.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
    }
}
