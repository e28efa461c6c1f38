/*
 * Shows an operation entry as a title and an icon. The item's getId() value is passed straight to
 * setImageResource, so each item must carry a drawable resource id.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.OperateObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateAdapter extends BaseQuickAdapter {
    public OperateAdapter() {
        super(R.layout.item_operate);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateObject unifyItem = (OperateObject) item;
        helper.setText(R.id.txt, unifyItem.getTitle());

        ImageView imgId = helper.getView(R.id.img);
        imgId.setImageResource(unifyItem.getId());
    }
}
