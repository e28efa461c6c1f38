/*
 * Renders each section item as one summary line built from the first selected value in
 * getSectionItemValueList. With no selected value, or a selected value whose valueType is empty,
 * the line is the item name followed by a "not filled in" note. Otherwise valueType "1", "2" or
 * "3" picks a status label, a text colour and a background drawable, and CommonUtils.getTitle
 * combines them into the displayed text.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.graphics.Color;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class OperateCheckSectionItemAdapter extends BaseQuickAdapter  {

    public OperateCheckSectionItemAdapter(ArrayList<OperateCheckSectionListObject> data) {
        super(R.layout.item_operate_check_section_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckSectionListObject operateCheckSectionListObject = (OperateCheckSectionListObject)item;
        TextView tv = (TextView)helper.getView(R.id.txt_title);
        ArrayList<OperateCheckSectionValueObject> list = operateCheckSectionListObject.getSectionItemValueList();
        String valueType = "";
        String value = "";
        // The loop stops at the first selected entry, so if several are selected, only the
        // earliest in list order is shown.
        for(OperateCheckSectionValueObject operateCheckSectionValueObject:list){
            if(operateCheckSectionValueObject.isSelect()){
                valueType = operateCheckSectionValueObject.getValueType();
                value = operateCheckSectionValueObject.getValue();
                break;
            }
        }
        // This branch also covers a selected entry whose valueType is empty, not only the case
        // where nothing is selected.
        if(StringUtils.isEmpty(valueType)){
            tv.setText(operateCheckSectionListObject.getItemName()+"：未填写");
        }else{
            String content = "";
            // If valueType is non-empty but is not "1", "2" or "3", content stays "" and color and
            // bg stay 0 when passed to getTitle.
            int color = 0;
            int bg = 0;
            if(valueType.equals("1")){
                // For example, an item name N, value V and type "1" give "N:V  " followed by the
                // good-condition label, drawn with #999999 text and the ddd drawable.
                content = operateCheckSectionListObject.getItemName()+":"+value+"  "+"状况良好 ";
                color = Color.parseColor("#999999");
                bg = R.drawable.shape_corner_ddd_05dp_25dp_soild;
            }else if(valueType.equals("2")){
                content = operateCheckSectionListObject.getItemName()+":"+value+"  "+"密切关注 ";
                color = Color.parseColor("#F19D01");
                bg = R.drawable.shape_corner_f19d01_05dp_25dp_soild;
            }else if(valueType.equals("3")){
                content = operateCheckSectionListObject.getItemName()+":"+value+"  "+"急需处理 ";
                color = Color.parseColor("#F03B3B");
                bg = R.drawable.shape_corner_f03b3b_05dp_25dp_soild;
            }
            tv.setText(CommonUtils.getTitle(mContext,content,color,bg));
        }
    }
}
