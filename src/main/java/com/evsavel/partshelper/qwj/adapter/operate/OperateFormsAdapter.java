/*
 * Fills item_operate_forms rows from OperateFormsItemObject entries, showing the plate number,
 * paid amount, payment method and last payee name.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateFormsObejct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateFormsAdapter extends BaseQuickAdapter {

    public OperateFormsAdapter() {
        super(R.layout.item_operate_forms);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The item must be the nested OperateFormsItemObject, not the outer OperateFormsObejct, or
        // the cast throws ClassCastException.
        OperateFormsObejct.OperateFormsItemObject operateFormsObejct = (OperateFormsObejct.OperateFormsItemObject) item;
        helper.setText(R.id.txt_number,operateFormsObejct.getPlateNumber())
        .setText(R.id.txt_money,operateFormsObejct.getPayMoney())
        .setText(R.id.txt_way,operateFormsObejct.getPayMethod())
        .setText(R.id.txt_user,operateFormsObejct.getLastPayeeName());
    }
}
