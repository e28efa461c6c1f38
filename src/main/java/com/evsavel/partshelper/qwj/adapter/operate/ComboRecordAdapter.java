/*
 * Binds package sale records to rows. The money column depends on a type set from outside: card
 * sales show the charge and gift amounts, and all others show the received amount.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.ComboRecordListObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 套餐记录adapter
 */
public class ComboRecordAdapter extends BaseQuickAdapter {
    /**
     * Must be set through setType before the first row binds, because convert calls equals on it.
     */
    private String type;

    public ComboRecordAdapter() {
        super(R.layout.item_combo_record);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ComboRecordListObject object = (ComboRecordListObject) item;

        // For type card with charge 500 and gift 50 this gives 500(赠送50); any other type puts ¥
        // before the received amount.
        String money = type.equals("card") ? object.getChargeMoney() + "(赠送" + object.getGiftMoney() + ")"
                : "¥" + object.getRecvedMoney();

        helper.setText(R.id.txt_customer, object.getCustomerName())
                .setText(R.id.txt_money, money)
                .setText(R.id.txt_tel, object.getCustomerPhone())
                .setText(R.id.txt_name, object.getPackName())
                .setText(R.id.txt_vip, object.getCardCode())
                .setText(R.id.txt_saler, object.getSaleName())
                .setText(R.id.txt_ordersn, object.getCode())
                .setText(R.id.txt_date, object.getSaleTime());
    }
}
