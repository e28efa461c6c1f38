/*
 * Binds one construction work item per list row: title and worker name, a status label chosen from
 * the item's station code, a checkbox that mirrors the item's checked flag, and a click hook on
 * the status label. Rows are recycled, so the remarks and checkbox visibility are set again on
 * every bind.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConstructProjectItemAdapter extends BaseQuickAdapter {


    public ConstructProjectItemAdapter(){
        super(R.layout.item_construct_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        OperateConstructItemObject object = (OperateConstructItemObject) item;

        helper.setText(R.id.txt_title,object.getItemName())
                .setText(R.id.txt_user,object.getWorkName());

        TextView stateText = helper.getView(R.id.txt_state);
        TextView remarksText = helper.getView(R.id.txt_remarks);
        // Remarks are not shown in this list.
        remarksText.setVisibility(View.GONE);
        CheckBox checkBox = helper.getView(R.id.view_check);
        // Set back to visible on every bind, so a recycled row that hid its checkbox for code "9"
        // shows it again for other codes.
        checkBox.setVisibility(View.VISIBLE);

        // Codes "1" through "9" each map to one fixed label; any other value sets no text here.
        switch (object.getItemStation()){
            case "1":
                stateText.setText("待派工");
                break;
            case "2":
                stateText.setText("待施工");
                break;
            case "3":
                stateText.setText("施工中");
                break;
            case "4":
                stateText.setText("暂停施工");
                break;
            case "5":
                stateText.setText("施工完成");
                break;
            case "6":
                stateText.setText("质检中");
                break;
            case "7":
                stateText.setText("暂停质检");
                break;
            case "8":
                stateText.setText("质检不合格");
                break;
            case "9":
                stateText.setText("质检合格");
                // Code "9" rows get no checkbox; INVISIBLE keeps the layout space, so the row
                // keeps its alignment.
                checkBox.setVisibility(View.INVISIBLE);
                break;
        }

        // The checked state comes from the item, not the view, so a selection stays with its item
        // when rows are reused.
        checkBox.setChecked(object.isCheck());


        // Taps on the status label go to the adapter's item-child click listener, which the owning
        // screen sets.
        helper.addOnClickListener(R.id.txt_state);

    }
}
