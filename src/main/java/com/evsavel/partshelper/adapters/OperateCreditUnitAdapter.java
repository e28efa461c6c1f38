/*
 * Edits a list of chosen credit units, one row per unit, for settling a payment against credit.
 * Each row shows the available credit, the accounting deadline, the unit name and an amount field.
 * Tapping delete removes the row, tapping the unit name asks for a unit to be picked, and tapping
 * the amount field passes its text out. All outward events go through the IAdapterItemInterface
 * set by setCardMoneyChanged, and each event is dropped when no interface has been set.
 */
package com.evsavel.partshelper.adapters;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateCreditUnitAdapter extends BaseQuickAdapter<SettleChooseUnitObject, BaseViewHolder> {

    /**
     * Receives row events. onItemClick(-1) means the list became empty; any other index is the row
     * whose unit name was tapped.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public OperateCreditUnitAdapter(int layoutResId, List<SettleChooseUnitObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleChooseUnitObject item) {
        // A missing amount counts as "0". A present amount must parse as a number, because
        // Double.parseDouble is applied to both values.
        String creditMoney = StringUtils.isEmpty(item.getCreditMoney()) ? "0" : item.getCreditMoney();
        String stayInMoney = !StringUtils.isEmpty(item.getStayInMoney()) ? item.getStayInMoney() : "0";
        // 可用额度等于 授信额度-滞留金额
        // 这里的用之前的数值减精度有问题, 需要使用bigdecimal来弄
        double surplusMoney = Double.parseDouble(creditMoney) - Double.parseDouble(stayInMoney);
        // A negative result shows as 0. For example, credit 500 and retained 120.5 give 379.5,
        // while credit 500 and retained 600 give -100, which is displayed as 0.
        helper.setText(R.id.txt_credit_unit, "可用额度：" + CommonUtils.getDecimalFormat((surplusMoney < 0 ? 0 : surplusMoney) + ""))
                .setText(R.id.txt_credit_unit_date, "记账截止日期：" + (StringUtils.isEmpty(item.getStayInTime()) ? "" : item.getStayInTime()));
        final TextView etPayMoney = helper.getView(R.id.edt_credit_unit);
        etPayMoney.setText(!StringUtils.isEmpty(item.getRealMoney()) ? item.getRealMoney() : "");
        helper.getView(R.id.img_credit_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击事件
                    return;
                }
                // The position is read at click time rather than captured at bind, so the tapped
                // row is the one removed even after earlier rows have shifted.
                remove(helper.getLayoutPosition());
                // The owner is told only when the last row goes, through the -1 index.
                if (getItemCount() == 0) {
                    if(iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemClick(-1);
                    }
                }
            }
        });

        final TextView txtChooseUnit = helper.getView(R.id.txt_credit_choose_unit);
        txtChooseUnit.setText(item.getUnitName());
        txtChooseUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击事件
                    return;
                }
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });

        // setFilters replaces any filters set earlier, so rebinding a recycled row does not stack
        // them.
        etPayMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        etPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击事件
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The amount is handed out when the field is clicked, with whatever text it
                    // holds at that moment, and not on each keystroke.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), etPayMoney.getText().toString());
                }
            }
        });
    }

    public void setCardMoneyChanged(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

}
