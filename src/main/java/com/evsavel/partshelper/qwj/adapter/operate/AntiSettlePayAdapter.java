/*
 * Binds each anti-settlement payment item to a row showing its pay time, payment name and amount,
 * one text view each.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateAntiSettlePayObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 反结算款明细adapter
 */
public class AntiSettlePayAdapter extends BaseQuickAdapter {
    public AntiSettlePayAdapter() {
        super(R.layout.item_anti_settle);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list data must hold only OperateAntiSettlePayObject items, or this cast throws when
        // the row binds.
        OperateAntiSettlePayObject object = (OperateAntiSettlePayObject) item;

        helper.setText(R.id.txt_date, object.getPayTime())
                .setText(R.id.txt_way, object.getName())
                .setText(R.id.txt_money, object.getMoney());
    }
}
