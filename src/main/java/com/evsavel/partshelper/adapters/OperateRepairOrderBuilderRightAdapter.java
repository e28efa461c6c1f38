/*
 * Renders the right-hand worker list of the two-pane picker, marking rows whose position maps to
 * true in a checked map. The map starts empty and can be replaced through its setter. Each row's
 * layout click is forwarded to the child-click listener, so selection is changed by the caller and
 * shown after a rebind.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//创建维修单、选择施工人员 的 右侧 员工信息 adapter
public class OperateRepairOrderBuilderRightAdapter extends BaseQuickAdapter<OperateRepairOrderBuilderListBean.ListBean.SubBean, BaseViewHolder> {

    /**
     * Keys are layout positions. An empty map means no worker is selected.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap = new HashMap<>();

    public OperateRepairOrderBuilderRightAdapter(int layoutResId, List<OperateRepairOrderBuilderListBean.ListBean.SubBean> data) {
        super(layoutResId, data);
    }

    public Map<Integer, Boolean> getBuilderRightCheckedMap() {
        return mBuilderRightCheckedMap;
    }

    /**
     * The replacement map is kept by reference, so the caller and this adapter see the same
     * entries.
     */
    public void setBuilderRightCheckedMap(Map<Integer, Boolean> builderRightCheckedMap) {
        this.mBuilderRightCheckedMap = builderRightCheckedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderBuilderListBean.ListBean.SubBean item) {
        CheckableLinearLayout checkableLinearLayout = helper.getView(R.id.item_layout_operate_builder_right);
        helper.setText(R.id.item_tv_operate_builder_right_name, item.getName());

        Log.e("convert_right: ", checkableLinearLayout.isChecked() +"");

        // The size check lets an empty map render every row unchecked. Once the map holds
        // anything, it must contain this row's position, because a missing key gives null, which
        // cannot be unboxed to boolean.
        if (getBuilderRightCheckedMap().size() > 0 && getBuilderRightCheckedMap().get(helper.getLayoutPosition())) {
            checkableLinearLayout.setChecked(true);
            helper.setTextColor(R.id.item_tv_operate_builder_right_name, mContext.getResources().getColor(R.color.blue));
        } else {
            checkableLinearLayout.setChecked(false);
            helper.setTextColor(R.id.item_tv_operate_builder_right_name, mContext.getResources().getColor(R.color.black333));
        }
        // Clicks on the row layout reach the item-child-click listener.
        helper.addOnClickListener(R.id.item_layout_operate_builder_right);
    }

}
