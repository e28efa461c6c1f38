/*
 * Binds each part line of a repair picking list and lets the user set how many of that part to
 * pick. Each row shows the part's description fields and three stored quantities, and the pick
 * quantity sits in an EditText. loadCount gives three ways to change that quantity: a dialog
 * entry, a minus button and a plus button. Each one writes the new text back into the item through
 * setPickqty, so the item list holds the chosen amounts. Rows can be removed in place, and taps on
 * the warehouse view are passed to the adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateRepairPickObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检修 -  领料
 */


public class OperateRepairPickingAdapter extends BaseQuickAdapter {

    public OperateRepairPickingAdapter() {
        super(R.layout.item_operate_repair_pick);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object o) {
        final OperateRepairPickObject item = (OperateRepairPickObject) o;
        // The title joins brand, goods code, name, spec and factory code with single spaces, so a
        // null field appears as the text "null".
        helper.setText(R.id.txt_title, item.getBrandName() + " " + item.getGoodsCode() + " " + item.getGoodsName() + " " + item.getSpec() + " " + item.getFactoryCode())
                .setText(R.id.txt_count1, item.getSaleQty())
                .setText(R.id.txt_count2, item.getPickingQty())
                .setText(R.id.txt_count3, item.getQty())
                .setText(R.id.edt_count, item.getPickqty())
                .setText(R.id.txt_warehouse, item.getStorageName())
                .setText(R.id.txt_location, item.getLocation())
                .setText(R.id.txt_count, CommonUtils.getNumber(item.getQty()));
        // Listeners are attached again on every bind, so they always refer to the current item and
        // holder rather than one that a recycled view showed before.
        loadCount(helper, item);
        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the view is tapped, not when the row is bound, so
                // the right row is removed even after earlier rows were deleted.
                remove(helper.getLayoutPosition());
            }
        });
        // This only registers the view; the handler is whatever OnItemChildClickListener the
        // owning screen sets on this adapter.
        helper.addOnClickListener(R.id.txt_warehouse);
    }

    /**
     * 加载数量
     */
    private void loadCount(final BaseViewHolder helper, final OperateRepairPickObject item) {
        final EditText countEdt = helper.getView(R.id.edt_count);
        countEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that NoDoubleClickUtils treats as too quick is ignored, so only one
                // dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString(), 0)
                        .setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount1) {
                                // The chosen amount must be above 0 and at most saleQty. With
                                // saleQty "5", "5" is accepted, "6" is refused with the
                                // not-enough-unpicked toast, and "0" is refused with the
                                // must-be-positive toast. Both values go through
                                // Double.parseDouble, so non-numeric text throws
                                // NumberFormatException.
                                if (Double.parseDouble(amount1) > Double.parseDouble(item.getSaleQty())) {
                                    ToastUtils.showShort("未领数量不足");
                                    return;
                                }
                                if (Double.parseDouble(amount1) <= 0) {
                                    ToastUtils.showShort("领料数量大于0");
                                    return;
                                }
                                item.setPickqty(amount1);
                                // Unlike the plus and minus buttons, the dialog path refreshes the
                                // row with notifyItemChanged, which rebinds it and shows the new
                                // pickqty in the EditText.
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
            }
        });
        View deleteTxt = helper.getView(R.id.txt_del);
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Minus subtracts one only when the count is above 1: "3" gives 2.0 and "1.5"
                // gives 0.5, while "1" stays at 1.0 and an empty field gives 0.0.
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                if (count > 1) {
                    count = count - 1;
                }
                // Concatenating a double always gives decimal text such as "2.0", and that text is
                // what setPickqty stores.
                countEdt.setText(count + "");
                item.setPickqty(countEdt.getText().toString());
            }
        });

        View addTxt = helper.getView(R.id.txt_add);
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // The check uses the count before one is added: with saleQty "3", a count of 2
                // becomes 3.0, while a count of 3 is refused.
                if (count >= Double.parseDouble(item.getSaleQty())) {
                    ToastUtils.showShort("未领数量不足");
                    return;
                }
                count = count + 1;
                countEdt.setText(count + "");
                // The new text goes straight into the field and the item without
                // notifyItemChanged, so the row is not rebound.
                item.setPickqty(countEdt.getText().toString());
            }
        });
    }

}
