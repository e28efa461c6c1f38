/*
 * Binds each line of a repair return list, showing the part's joined description and its return
 * quantity. Rows can be deleted in place, and taps on the row content reach the owning screen
 * through the adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateRepairPickReturnObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检修 -  更多 - 退料
 */


public class OperateRepairPickingReturnAdapter extends BaseQuickAdapter {

    public OperateRepairPickingReturnAdapter() {
        super(R.layout.item_operate_repair_pick_return);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object o) {
        final OperateRepairPickReturnObject item = (OperateRepairPickReturnObject) o;
        helper.setText(R.id.txt_title, item.getBrandName() + " " + item.getGoodsCode() + " " + item.getGoodsName() + " " + item.getSpec() + " " + item.getFactoryCode())
                .setText(R.id.txt_count, item.getReturnQty());
        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the correct row is removed even after
                // earlier removals.
                remove(helper.getLayoutPosition());
            }
        });
        helper.addOnClickListener(R.id.layout_content);
    }
}
