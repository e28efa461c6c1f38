/*
 * Binds each component row by casting the item to
 * OperateComponentsObject.OperateComponentsItemObject and writing its name into the title view of
 * item_operate_component.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateComponentsObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateComponentAdapter extends BaseQuickAdapter {

    public OperateComponentAdapter() {
        super(R.layout.item_operate_component);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be of this nested type; any other class fails here with
        // ClassCastException.
        OperateComponentsObject.OperateComponentsItemObject data = (OperateComponentsObject.OperateComponentsItemObject)item;
        helper.setText(R.id.txt_title,data.getName());
        ImageView imageView = (ImageView)helper.getView(R.id.img);
    }
}
