/*
 * Binds repair work items for quality inspection and switches each row between an uninspected and
 * an inspected layout based on the item's check value. A null check means there is no result yet:
 * the inspect action is shown, and the dismiss action, result block and remarks are hidden.
 * Otherwise the result appears as pass in one color or fail in another, and remarks appear only
 * when a comment exists. Both action views are routed to the adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateQualityObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检修 -  操作 -  质检
 */


public class OperateRepairQualityAdapter extends BaseQuickAdapter {

    public OperateRepairQualityAdapter() {
        super(R.layout.item_operate_repair_quality);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        OperateQualityObject item = (OperateQualityObject) o;
        holder.setText(R.id.txt_title, item.getItemName())
                .setText(R.id.txt_user, "施工人员：" + item.getWorkerName())
                .setText(R.id.txt_date, "质检人/时间：" + item.getCheckPerson() + "/" + item.getCheckTime())
                .setText(R.id.txt_remarks, "备注：" + item.getCheckComment());
        // getCheck returns a boxed Boolean. Null is tested first because unboxing it in the if
        // statement below would throw NullPointerException.
        if (item.getCheck() == null) {
            // setGone(id, true) makes the view visible, and false removes it from the layout.
            holder.setGone(R.id.txt_quality, true);
            holder.setGone(R.id.txt_dismiss, false);
            holder.setGone(R.id.layout_check, false);
            holder.setGone(R.id.txt_remarks, false);
        } else {
            holder.setGone(R.id.txt_quality, false);
            holder.setGone(R.id.txt_dismiss, true);
            holder.setGone(R.id.layout_check, true);
            TextView standardTxt = holder.getView(R.id.txt_standard);
            if (item.getCheck()) {
                standardTxt.setText("合格");
                standardTxt.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
            } else {
                standardTxt.setText("不合格");
                standardTxt.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            }
            holder.setGone(R.id.txt_remarks, !StringUtils.isEmpty(item.getCheckComment()));
        }
        CheckBox checkBox = holder.getView(R.id.view_check);
        // The checkbox only mirrors isChoose; tapping it is not handled here.
        checkBox.setChecked(item.isChoose());
        holder.addOnClickListener(R.id.txt_quality);
        holder.addOnClickListener(R.id.txt_dismiss);
    }
}
