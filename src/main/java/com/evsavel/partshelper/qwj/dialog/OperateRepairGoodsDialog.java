/*
 * Shows a bottom dialog, two thirds of the screen tall, for setting how many units of one goods
 * item are returned from each of its pick records. The header lists the item's fields and a total.
 * In each row the amount can be typed, picked in an AmountDialog, or stepped with minus and plus,
 * capped by that row's quantity. A per-row TextWatcher writes every change back to the record's
 * returnQty and calls onItemChanged, which sums all rows into the total again. Deleting a row also
 * recomputes the sum, and confirm passes the shown total text to onConfirm.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateRepairPickReturnObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OperateRepairGoodsDialog {
    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    public OperateRepairGoodsDialog(Context context, OperateRepairPickReturnObject object, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, object);
    }

    private void init(Context context, OperateRepairPickReturnObject object) {
        dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_repair_goods, null);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        // Plain string concatenation, so a null field shows as the word null.
        titleTxt.setText(object.getBrandName() + " " + object.getGoodsCode() + " " + object.getGoodsName() + " " + object.getSpec() + " " + object.getFactoryCode());
        final TextView totalTxt = view.findViewById(R.id.txt_total);
        // Starts from the parent object's returnQty; the total is summed from the rows only after
        // the first change.
        totalTxt.setText(object.getReturnQty());

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));

        final OperateRepairGoodsAdapter adapter = new OperateRepairGoodsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(object.getList());
        // This is the adapter's own overload taking IAdapterItemInterface, not BaseQuickAdapter's
        // item-click listener.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object object) {
                // Recomputed from scratch on each change, e.g. rows "1.0" and "2" give 3.0; each
                // returnQty must parse as a BigDecimal, and an empty text throws
                // NumberFormatException.
                BigDecimal total = new BigDecimal(0);
                for (OperateRepairPickReturnObject listObject : (ArrayList<OperateRepairPickReturnObject>) adapter.getData()) {
                    total = total.add(new BigDecimal(listObject.getReturnQty()));
                }
                totalTxt.setText(CommonUtils.getTotal(total));
            }
        });

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(totalTxt.getText().toString(), null);
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Integer division runs first: a 2000 px screen gives 666 * 2 = 1332, not 1333.
        layoutParams.height = ScreenUtils.getScreenHeight() / 3 * 2;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public class OperateRepairGoodsAdapter extends BaseQuickAdapter {
        private IAdapterItemInterface iAdapterItemInterface;

        public OperateRepairGoodsAdapter() {
            super(R.layout.item_dialog_repair_goods);
        }

        public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
            this.iAdapterItemInterface = iAdapterItemInterface;
        }

        @Override
        protected void convert(final BaseViewHolder helper, Object item) {
            final OperateRepairPickReturnObject object = (OperateRepairPickReturnObject) item;
            EditText oldEdt = (EditText) helper.getView(R.id.edt_count);
            // Bound views are reused, so the watcher from the previous binding is removed before
            // setText; otherwise it would write this row's value into the previous record.
            Object oldWatcher = oldEdt.getTag(R.id.edt_count);
            if (oldWatcher instanceof TextWatcher)
                oldEdt.removeTextChangedListener((TextWatcher) oldWatcher);
            // edt_count holds the editable amount. txt_count keeps the record's quantity as the
            // upper limit for the checks below, so an edited amount never lowers it.
            helper.setText(R.id.txt_ordersn,object.getCode())
                    .setText(R.id.edt_count,object.getReturnQty())
                    .setText(R.id.txt_count,object.getQty());
            // Called after the texts are set, so the new watcher does not fire for the initial
            // value.
            loadCount(helper, object);

            helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read again after removal; the shown listener ignores it and
                    // sums the remaining rows again.
                    remove(helper.getLayoutPosition());
                    if (iAdapterItemInterface!=null)
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "");
                }
            });
        }

        private void loadCount(final BaseViewHolder helper, final OperateRepairPickReturnObject object) {
            final EditText countEdt = (EditText) helper.getView(R.id.edt_count);
            final TextView countTxt = (TextView) helper.getView(R.id.txt_count);
            countEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick())
                        return;
                    AmountDialog amountDialog;
                    // An empty field opens the picker at "0".
                    String defaultNum = StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString();
                    amountDialog = new AmountDialog(mContext, defaultNum, 0);
                    amountDialog.setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String num) {
                            // A value is accepted only when 0 < num <= txt_count. With a quantity
                            // of 5, entering 6 or 0 shows a toast; entering 3 is written and fires
                            // the watcher. Both strings must parse as doubles.
                            if (Double.parseDouble(num) > Double.parseDouble(countTxt.getText().toString())) {
                                ToastUtils.showShort("退货数量不足");
                                return;
                            } else if (Double.parseDouble(num) <= 0) {
                                ToastUtils.showShort("退料数量大于0");
                                return;
                            } else {
                                countEdt.setText(num);
                            }
                        }
                    });
                }
            });

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keeps the record in step with the field, so the total and any later
                    // rebinding use the edited amount.
                    object.setReturnQty(countEdt.getText().toString());
                    if (iAdapterItemInterface!=null)
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "");
                }
            };
            countEdt.addTextChangedListener(watcher);
            // Saved under the edt_count key so the next convert on this view can find and remove
            // it.
            countEdt.setTag(R.id.edt_count, watcher);

            helper.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick())
                        return;
                    String preCount = StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString();
                    double count = Double.parseDouble(preCount);
                    // Minus never goes below 1 but still rewrites the text, e.g. "3" becomes "2.0"
                    // and "1" becomes "1.0", and each rewrite fires the watcher.
                    if (count > 1) {
                        count--;
                    }
                    countEdt.setText(count + "");
                }
            });
            helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick())
                        return;
                    String preCount = StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString();
                    double count = Double.parseDouble(preCount);
                    // Plus stops at the row's quantity: with a quantity of 5, a current "4"
                    // becomes "5.0" and a current "5" shows a toast.
                    if (count >= Double.parseDouble(countTxt.getText().toString())) {
                        ToastUtils.showShort("退货数量不足");
                        return;
                    } else {
                        count++;
                        countEdt.setText(count + "");
                    }
                }
            });
        }
    }
}
