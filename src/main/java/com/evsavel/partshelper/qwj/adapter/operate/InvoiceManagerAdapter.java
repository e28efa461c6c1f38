/*
 * Binds one invoice summary per row, casting each item to InvoiceManagerItemObject and filling its
 * code, status, tax header, tax code, invoice kind, time and amount.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceManagerItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceManagerAdapter extends BaseQuickAdapter {

    public InvoiceManagerAdapter() {
        super(R.layout.item_invoice_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceManagerItemObject object = (InvoiceManagerItemObject) item;
        // Status is the saved label only for sheet state "1", and the kind is the ordinary-invoice
        // label only for type "1"; any other value gets the audited or special-invoice label. Both
        // values must be non-null.
        helper.setText(R.id.txt_sn, object.getCode())
                .setText(R.id.txt_status, object.getSheetState().equals("1") ? "已保存" : "已审核")
                .setText(R.id.txt_header, object.getTaxHeader())
                .setText(R.id.txt_code, object.getTaxCode())
                .setText(R.id.txt_type, object.getRType().equals("1") ? "(普票)" : "(专票)")
                .setText(R.id.txt_date, object.getRTime())
                .setText(R.id.txt_money, object.getAmountMoney());
    }
}
