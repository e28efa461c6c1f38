/*
 * Renders the left-hand group column of a two-pane worker picker. The row whose layout position
 * maps to true in an externally supplied map is highlighted. setCheckedMap must be called before
 * rows bind, and the map needs an entry for every position, because convert unboxes the lookup
 * directly. Taps on the row layout go to the adapter's child-click listener.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

//创建维修单、选择施工人员 管理的左侧adapter
public class OperateRepairOrderBuilderLeftAdapter extends BaseQuickAdapter<OperateRepairOrderBuilderListBean.ListBean, BaseViewHolder> {

    /**
     * Keys are layout positions and true marks the selected group. The map object is shared with
     * the caller, so edits made there show at the next bind.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.mCheckedMap = checkedMap;
    }

    public OperateRepairOrderBuilderLeftAdapter(int layoutResId, List<OperateRepairOrderBuilderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderBuilderListBean.ListBean item) {
        helper.setText(R.id.item_tv_operate_builder_left_name, item.getWorkerNameGroup());
        CheckableLinearLayout checkableLinearLayout = helper.getView(R.id.item_layout_operate_builder_left);
        Log.e("convert_left: ", String.valueOf(getCheckedMap().get(helper.getLayoutPosition())) +"");
        // Checked rows get blue text and unchecked rows get dark grey. Both branches set the
        // checked state, so a recycled row is reset either way.
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            checkableLinearLayout.setChecked(true);
            helper.setTextColor(R.id.item_tv_operate_builder_left_name, mContext.getResources().getColor(R.color.blue));
        } else {
            checkableLinearLayout.setChecked(false);
            helper.setTextColor(R.id.item_tv_operate_builder_left_name, mContext.getResources().getColor(R.color.color_3C3C3C));
        }

        // Registering the row layout id routes its clicks to the item-child-click listener instead
        // of the item-click listener.
        helper.addOnClickListener(R.id.item_layout_operate_builder_left);

    }


}
