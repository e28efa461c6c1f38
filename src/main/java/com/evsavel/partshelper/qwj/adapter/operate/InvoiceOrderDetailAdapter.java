/*
 * Read-only detail row for an invoice line. It recomputes the uninvoiced amount the same way as
 * the document list and stores it on the item. The tax-inclusive, net and tax figures are shown as
 * the item already holds them, without recalculation.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class InvoiceOrderDetailAdapter extends BaseQuickAdapter {

    public InvoiceOrderDetailAdapter() {
        super(R.layout.item_invoice_order_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceDocumentItemObject object = (InvoiceDocumentItemObject) item;
        // Receipts minus the amount already invoiced, clamped at zero: receipts 80 with invoiced
        // 100 stores "0". Both strings must parse as decimals.
        BigDecimal bigDecimal = new BigDecimal(object.getTotalReceiptsMoney()).subtract(new BigDecimal(object.getSumRMoney()));
        if (bigDecimal.compareTo(new BigDecimal(0)) < 0) {
            object.setSpelling("0");
        } else {
            object.setSpelling("" + bigDecimal);
        }
        helper.setText(R.id.txt_sn, object.getCode())
                .setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_money1, "实收：" + object.getTotalReceiptsMoney())
                .setText(R.id.txt_money2, "已开票：" + object.getSumRMoney())
                .setText(R.id.txt_money3, "未开票：" + object.getSpelling())
                .setText(R.id.txt_money4, "开票（含税）：" + object.getAmountMoney())
                .setText(R.id.txt_money5, "开票（不含税）：" + object.getRMoney())
                .setText(R.id.txt_rate, "税率：" + object.getTaxRate() + "%")
                .setText(R.id.txt_money6, "税额：" + object.getTaxMoney());
    }
}
