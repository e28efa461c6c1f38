/*
 * Renders a category list in which the row at clickPos is drawn as selected, with a white
 * background and an app-coloured name. All other rows get a grey background and dark text.
 * setClickPos only stores the index, so the caller must refresh the adapter for the change to
 * appear.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckPartObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PartsClassifyAdapter extends BaseQuickAdapter {

    private int clickPos = 0;


    public PartsClassifyAdapter() {
        super(R.layout.item_parts_classify);
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckPartObject operateCheckPartObject = (OperateCheckPartObject)item;
        LinearLayout layout  = (LinearLayout)helper.getView(R.id.layout);
        TextView name  = (TextView)helper.getView(R.id.txt_name);
        // getLayoutPosition counts any header rows added to the adapter, so clickPos must be given
        // in those same positions.
        if(clickPos==helper.getLayoutPosition()){
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            name.setTextColor(mContext.getResources().getColor(R.color.app));
        }else{
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F7F7F7));
            name.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        name.setText(operateCheckPartObject.getComponentName());
    }
}
