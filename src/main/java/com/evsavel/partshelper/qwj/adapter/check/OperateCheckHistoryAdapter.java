/*
 * Binds history rows, each showing a section name, a status text taken from getValueTypeName, a
 * status icon and a checkbox. The icon and the text colour follow value types "1", "2" and "3".
 * The checkbox reads and writes the item's own check flag.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OpercateCheckHistoryObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检测页面
 */
public class OperateCheckHistoryAdapter extends BaseQuickAdapter {
    public OperateCheckHistoryAdapter() {
        super(R.layout.item_operate_check_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OpercateCheckHistoryObject o = (OpercateCheckHistoryObject) item;
        helper.setText(R.id.txt_title, o.getSectionName())
                .setText(R.id.txt_status, o.getValueTypeName());
        ImageView statusImg = helper.getView(R.id.img_status);
        TextView statusTxt = helper.getView(R.id.txt_status);
        String valueType = o.getValueType();
        // valueType must be non-null; values outside "1" to "3" leave the icon and colour from the
        // view's previous binding.
        if (valueType.equals("1")) {
            statusImg.setImageResource(R.mipmap.icon_good_green);
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (valueType.equals("2")) {
            statusImg.setImageResource(R.mipmap.icon_mi);
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        } else if (valueType.equals("3")) {
            statusImg.setImageResource(R.mipmap.icon_ji);
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F03B3B));
        }

        // Each bind shows the item's state, and a tap copies the box's checked state into the item,
        // so the selection lives on the item rather than the view.
        final CheckBox checkView = helper.getView(R.id.view_check);
        checkView.setChecked(o.isCheck());
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time the click arrives, so a double click
                // flips it back, and the item keeps its earlier state.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    checkView.setChecked(!checkView.isChecked());
                    return;
                }
                // The listener captures the item bound at this call; a later rebind installs a new
                // listener for the new item.
                o.setCheck(checkView.isChecked());
            }
        });
    }
}
