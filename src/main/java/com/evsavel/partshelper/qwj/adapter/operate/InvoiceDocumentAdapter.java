/*
 * Binds invoiceable document rows that carry a selection checkbox. For each item, convert maps the
 * sheet type code to a label and derives the uninvoiced amount, storing it on the item as its
 * spelling value. It then fills the text views and the checkbox from the item, so later readers of
 * getSpelling see the figure from the last bind.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class InvoiceDocumentAdapter extends BaseQuickAdapter {

    public InvoiceDocumentAdapter() {
        super(R.layout.item_invoice_document);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceDocumentItemObject object = (InvoiceDocumentItemObject) item;
        String typeStr = "";
        // The sheet type must be non-null, since a string switch on null throws; any code other
        // than "1", "2" or "3" gets the generic label.
        switch (object.getSheetType()) {
            case "1":
                typeStr = "维修单";
                break;
            case "2":
                typeStr = "销售单";
                break;
            case "3":
                typeStr = "洗车单";
                break;
            default:
                typeStr = "其他";
                break;
        }
        // Both money strings must parse as decimals. Uninvoiced is receipts minus the amount
        // already invoiced, clamped at zero: receipts 500 and invoiced 200.5 store "299.5", while
        // receipts 500 and invoiced 650 give -150, stored as "0".
        BigDecimal bigDecimal = new BigDecimal(object.getTotalReceiptsMoney()).subtract(new BigDecimal(object.getSumRMoney()));
        if (bigDecimal.compareTo(new BigDecimal(0)) < 0) {
            object.setSpelling("0");
        } else {
            object.setSpelling("" + bigDecimal);
        }
        // The pay column shows the clearing state only when the pay state is "2" and a dash
        // otherwise; the pay state must be non-null.
        helper.setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_type, typeStr)
                .setText(R.id.txt_rtype, object.getOpenState())
                .setText(R.id.txt_money, "实收：" + object.getTotalReceiptsMoney())
                .setText(R.id.txt_rmoney, "未开票：" + object.getSpelling())
                .setText(R.id.txt_sn, object.getCode() + "(" + object.getSheetStates() + ")")
                .setText(R.id.txt_paystate, object.getPayState().equals("2") ? object.getPayClearState() : "-")
                .setText(R.id.txt_date, object.getBillDate())
                .setText(R.id.txt_receive, "接待人员：" + object.getPickName());
        // The check is set on every bind so a recycled row shows this item's selection rather than
        // the previous one's.
        CheckBox checkBox = helper.getView(R.id.view_check);
        checkBox.setChecked(object.isCheck());
    }
}
