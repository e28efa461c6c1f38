/*
 * Binds the intelligent-parts options of a sales order, showing each name. A row is marked checked
 * in blue or unchecked in dark grey, according to a map from layout position to checked state.
 * Callers supply that map and read it back through the accessors. Taps on a row are passed on as
 * item-child clicks.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProjectIntellectPartsListBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * desc: 营销中心销售单--商品信息-智能配件适配器
 */

public class OperateProjectIntellectPartsAdapter extends BaseQuickAdapter<OperateProjectIntellectPartsListBean.ListBean, BaseViewHolder> {
/**
 * Keyed by layout position, not by item. setCheckedMap must run before binding, and every bound
 * position needs an entry, because a missing key yields null and unboxing it throws
 * NullPointerException.
 */
private Map<Integer,Boolean> mCheckedMap;

    /**
     * Returns the same map object, so changes the caller makes through it show up on the next
     * bind.
     */
    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.mCheckedMap = checkedMap;
    }


    public OperateProjectIntellectPartsAdapter(int layoutResId, List<OperateProjectIntellectPartsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectIntellectPartsListBean.ListBean item) {
        CheckableLinearLayout mlayout=(CheckableLinearLayout)helper.getView(R.id.item_layout_operate_project_intellect_parts);
        helper.setText(R.id.item_layout_operate_project_intellect_parts_name, item.getName());// 智能配件名称

       // Checked state and colour are set in both branches so a reused row never keeps another
       // row's look.
       if(getCheckedMap().get(helper.getLayoutPosition())) {
           mlayout.setChecked(true);
           helper.setTextColor(R.id.item_layout_operate_project_intellect_parts_name,mContext.getResources().getColor(R.color.blue));
       }
        else {
           mlayout.setChecked(false);
           helper.setTextColor(R.id.item_layout_operate_project_intellect_parts_name,mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        helper.addOnClickListener(R.id.item_layout_operate_project_intellect_parts);
    }
}
