/*
 * Binds editable invoice lines, each an InvoiceDocumentItemObject holding a tax-inclusive amount
 * and a percent tax rate. convert splits the amount into tax and net parts, writes both back to
 * the item and shows them. Tapping the amount opens an AmountDialog whose result goes through
 * loadRMoney, which repeats the split on the new amount and updates the item before the host is
 * told. The delete control only reports the row position to the host, which does the removal.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class InvoiceOrderAdapter extends BaseQuickAdapter {

    /**
     * Host callback shared by every row. It may be null, so each use is guarded and events are
     * dropped until setOnItemClickListener has been called.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * Overloads the base class method with a different parameter type, so it sets only this field
     * and leaves the base item click listener as it is.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public InvoiceOrderAdapter() {
        super(R.layout.item_invoice_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final InvoiceDocumentItemObject object = (InvoiceDocumentItemObject) item;

        String amount = object.getAmountMoney();
        String taxRate = object.getTaxRate();
        BigDecimal bigDecimal = new BigDecimal(0);
        // With no rate, or a rate of "0", the tax stays 0 and the net equals the amount. Otherwise
        // the tax is amount × rate / (100 + rate), rounded half-up to two places, and the net is
        // amount minus tax: 113 at rate 13 gives tax 13.00 and net 100.00. The amount must parse
        // as a decimal.
        if (!StringUtils.isEmpty(taxRate) && !taxRate.equals("0")) {
            bigDecimal = new BigDecimal(amount)
                    .multiply(new BigDecimal(taxRate))
                    .divide(new BigDecimal(100).add(new BigDecimal(taxRate)), 2, BigDecimal.ROUND_HALF_UP);
            amount = new BigDecimal(amount).subtract(bigDecimal) + "";
        }
        object.setTaxMoney(bigDecimal + "");
        object.setRMoney(amount);

        // The uninvoiced figure is shown as the item already holds it; this adapter does not
        // recompute it.
        helper.setText(R.id.txt_sn, object.getCode())
                .setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_money1, "实收：" + object.getTotalReceiptsMoney())
                .setText(R.id.txt_money2, "已开票：" + object.getSumRMoney())
                .setText(R.id.txt_money3, "未开票：" + object.getSpelling())
                .setText(R.id.txt_rate, "税率：" + object.getTaxRate() + "%");

        final EditText moneyEdt = helper.getView(R.id.edt_money1);
        moneyEdt.setText(object.getAmountMoney());
        final TextView moneyTxt = helper.getView(R.id.edt_money2);
        moneyTxt.setText(object.getRMoney());
        final TextView taxMoneyTxt = helper.getView(R.id.txt_money6);
        taxMoneyTxt.setText("税额：" + object.getTaxMoney());

        moneyEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is seeded with the item's current amount. The row position is read
                // when the result arrives, not captured at bind time, so it stays correct if rows
                // have shifted.
                new AmountDialog(mContext, object.getAmountMoney(), 1).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        moneyEdt.setText(amount);
                        loadRMoney(moneyEdt, moneyTxt, taxMoneyTxt, object);
                        if (iAdapterItemInterface != null) {
                            iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                        }
                    }
                });
            }
        });

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "");
                }
            }
        });
    }

    /**
     * Recomputes tax and net from whatever the edit text holds. An empty entry stores "" as the
     * amount; with no rate the net text is also empty, while with a rate the split treats it as 0
     * and shows 0.00. The item's net is read back from the text view, so the item and the screen
     * agree.
     */
    private void loadRMoney(EditText edit, TextView rMoneyTxt, TextView taxMoneyTxt, InvoiceDocumentItemObject object) {
        String amount;
        if (StringUtils.isEmpty(edit.getText().toString())) {
            amount = "";
        } else {
            amount = edit.getText().toString();
        }
        String taxRate = object.getTaxRate();
        BigDecimal bigDecimal = new BigDecimal(0);
        if (StringUtils.isEmpty(taxRate) || taxRate.equals("0")) {
            rMoneyTxt.setText(amount);
        } else {
            bigDecimal = new BigDecimal(StringUtils.isEmpty(amount) ? "0" : amount)
                    .multiply(new BigDecimal(taxRate))
                    .divide(new BigDecimal(100).add(new BigDecimal(taxRate)), 2, BigDecimal.ROUND_HALF_UP);
            rMoneyTxt.setText(new BigDecimal(StringUtils.isEmpty(amount) ? "0" : amount).subtract(bigDecimal) + "");
        }
        taxMoneyTxt.setText("税额：" + bigDecimal);
        object.setTaxMoney(bigDecimal + "");
        object.setAmountMoney(amount);
        object.setRMoney(rMoneyTxt.getText().toString());
    }
}
