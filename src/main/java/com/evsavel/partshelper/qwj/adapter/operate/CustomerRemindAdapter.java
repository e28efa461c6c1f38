/*
 * Binds a summary tile with a title, a count and an icon; the item's id value is used directly as
 * the drawable resource id.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.OperateObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerRemindAdapter extends BaseQuickAdapter {


    public CustomerRemindAdapter(){
        super(R.layout.item_customer_remind);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        OperateObject object = (OperateObject) item;

        helper.setText(R.id.txt_title,object.getTitle())
                .setText(R.id.txt_count,object.getCount());

        helper.setImageResource(R.id.img,object.getId());

    }
}
