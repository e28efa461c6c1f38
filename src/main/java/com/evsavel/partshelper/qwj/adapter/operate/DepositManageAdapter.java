/*
 * Binds a deposit management row: customer name and phone, the amount and total each prefixed with
 * a yen sign, the order code and the payee time, all shown as the item returns them.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositManageListObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DepositManageAdapter extends BaseQuickAdapter {


    public DepositManageAdapter() {
        super(R.layout.item_deposit_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        DepositManageListObject object = (DepositManageListObject) item;

        // The yen signs are prepended to the raw getter values; any number formatting comes from
        // the item.
        helper.setText(R.id.txt_name,object.getCustomerName())
                .setText(R.id.txt_money,"¥"+object.getMoney())
                .setText(R.id.txt_total,"¥"+object.getTotalMoney())
                .setText(R.id.txt_tel,object.getCustomerPhone())
                .setText(R.id.txt_ordersn,object.getCode())
                .setText(R.id.txt_date,object.getPayeeTime());


    }

}
