/*
 * Binds one invoice record per list row: convert casts each item to InvoiceManagerItemObject and
 * fills the row's text views, so every item in the adapter's data must be of that type.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceManagerItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceDefiniteAdapter extends BaseQuickAdapter {

    public InvoiceDefiniteAdapter() {
        super(R.layout.item_invoice_definite);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceManagerItemObject object = (InvoiceManagerItemObject) item;
        // The serial slot shows getCode1, while the tax serial slot shows getCode plus the saved
        // label when the sheet state is "1" and the audited label for any other value. The sheet
        // state must be non-null because equals is called on it.
        helper.setText(R.id.txt_sn, object.getCode1())
                .setText(R.id.txt_money, "¥" + object.getAmountMoney() + "(含税)")
                .setText(R.id.txt_header, object.getTaxHeader())
                .setText(R.id.txt_code, object.getTaxCode())
                .setText(R.id.txt_taxsn, object.getCode() + "(" + (object.getSheetState().equals("1") ? "已保存" : "已审核") + ")")
                .setText(R.id.txt_date, object.getRTime())
                .setText(R.id.txt_user, object.getCustomerName() + "  " + object.getMobilePhone());
    }
}
