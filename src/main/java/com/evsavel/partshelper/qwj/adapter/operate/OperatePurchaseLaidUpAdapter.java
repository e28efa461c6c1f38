/*
 * Lists purchase-request lines before they join a purchase order. Each row shows a title built
 * from code, name, brand, spec and factory code, plus two read-only quantities and an editable
 * pick quantity. The pick quantity can be changed through an amount dialog or the step buttons,
 * and each change is written into the bean. Delete finds the bean in the adapter data and removes
 * it.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperatePurchaseLaidObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 采购入库申请列表加入采购单前页面列表
 */
public class OperatePurchaseLaidUpAdapter extends BaseQuickAdapter {

    public OperatePurchaseLaidUpAdapter() {
        super(R.layout.item_operate_purchase_laidup);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final OperatePurchaseLaidObject object = (OperatePurchaseLaidObject) item;
        helper.setText(R.id.txt_title, object.getGoodsCode() + " " + object.getGoodsName() + " " + object.getBrand() + " " + object.getSpec() + " " + object.getFactoryCode())
                .setText(R.id.txt_count1, object.getPurchaseQty())
                .setText(R.id.txt_count2, object.getPickingQty())
                .setText(R.id.edt_count, object.getPickQty());
        // Listeners are attached again on every bind, replacing those set on this recycled view
        // for a previous item.
        loadCount(helper, object);

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up by identity in the data list rather than from the
                // holder, and nothing happens if the bean is already gone (-1).
                int position = getData().indexOf(object);
                if (position >= 0)
                    remove(position);
            }
        });
    }

    private void loadCount(final BaseViewHolder helper, final OperatePurchaseLaidObject object) {
        final EditText countEdt = helper.getView(R.id.edt_count);
        countEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The dialog opens with the current text, or "0" if empty. Its result goes into
                // the bean, and the row rebind shows it in edt_count.
                new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString(), 0).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String count) {
                        object.setPickQty(count);
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        });

        helper.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The count is parsed as a double, so the text becomes e.g. "2.0": "3" steps down
                // to "2.0". The step stops at 1.
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                if (count > 1)
                    count--;
                countEdt.setText("" + count);
                object.setPickQty(countEdt.getText().toString());
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // An empty field counts as 0, so the first tap gives "1.0"; the bean stores the
                // displayed text.
                count++;
                countEdt.setText("" + count);
                object.setPickQty(countEdt.getText().toString());
            }
        });
    }
}
