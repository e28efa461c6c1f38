/*
 * Binds one check-item row. It shows the item name, and shows the last-check remark with a
 * prefixed label only when that remark is non-empty. It then fills a FlowLayout with the item's
 * candidate values. A tap on a value runs changeCheckStates on the same list the FlowAdapter
 * reads, then refreshes that adapter, so the selection is stored in the item's own value objects
 * and is redrawn in place. The two click ids are registered so the host's child-click callback
 * receives taps on them.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.flowlayout.FlowAdapter;
import com.evsavel.partshelper.views.flowlayout.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OperateCheckSectionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    private int clickPos = -1;


    /*
    * 布局适配器
    * */
    public OperateCheckSectionAdapter() {
        super(R.layout.item_operate_check_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckSectionListObject operateCheckSectionListObject = (OperateCheckSectionListObject)item;
        helper.setText(R.id.txt_name,operateCheckSectionListObject.getItemName());
        TextView tvPoint = (TextView)helper.getView(R.id.txt_point);
        // The hint is hidden when the remark is empty because a recycled row may still hold
        // VISIBLE from an earlier item.
        if(StringUtils.isEmpty(operateCheckSectionListObject.getLastCheckRemark())){
            tvPoint.setVisibility(View.GONE);
        }else{
            tvPoint.setVisibility(View.VISIBLE);
            tvPoint.setText("上次检测提示："+operateCheckSectionListObject.getLastCheckRemark());
        }
        /*绑定点检子项值适配器*/
        final ArrayList<OperateCheckSectionValueObject> valueList = operateCheckSectionListObject.getValueList();
        // A new FlowAdapter is built on every bind but wraps the item's own list, so selections
        // made earlier are kept in the data and shown again after recycling.
        final FlowAdapter adapter = new FlowAdapter(mContext,valueList);
        FlowLayout flowLayout = (FlowLayout)helper.getView(R.id.layout_flow);
        flowLayout.setAdapter(adapter);
        flowLayout.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {//点击的时候更新列表
                changeCheckStates(valueList,position);
                adapter.notifyDataSetChanged();
            }
        });
        /*子项点击*/
        helper.addOnClickListener(R.id.txt_click1);
        helper.addOnClickListener(R.id.txt_click2);
    }

    /*
    * 改变选中检测结果
    * */
    private void changeCheckStates(ArrayList<OperateCheckSectionValueObject> valueList,int position){
        if(valueList.get(position).isSelect()){
            valueList.get(position).setSelect(false);
        }else{
            for (int i = 0; i < valueList.size(); i++) {
                valueList.get(i).setSelect(false);
            }
            valueList.get(position).setSelect(true);
        }
    }
}
