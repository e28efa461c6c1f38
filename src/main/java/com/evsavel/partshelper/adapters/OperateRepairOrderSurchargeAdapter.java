/*
 * Binds each surcharge row: name, amount, price, cost and remark, with "0.00" shown for empty
 * money values. Edits to price, cost or remark go through text watchers to the listener set by
 * setSurchargeChangeListener, which receives the row's layout position and all three current field
 * texts. Each watcher is stored as a view tag keyed by its field's own id, so a recycled row can
 * remove the previous item's watchers before new text is set. The listener must be set before the
 * user edits any field, because the watchers call it directly.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

/**
 * 维修附加费适配器
 */
public class OperateRepairOrderSurchargeAdapter extends BaseQuickAdapter<OperateSelectSurchargeBean,BaseViewHolder> {
    /** 附加费更改监听 */
    private SurchargeChangeListener mSurchargeChangeListener;

    public OperateRepairOrderSurchargeAdapter(int layoutResId, List<OperateSelectSurchargeBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        //完整更新
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, which the base adapter carries out
            // through convert.
            onBindViewHolder(holder, position);
        } else {//局部刷新
            Log.d("PayloadAdapter", "onBindViewHolder payload: "+payloads);
            //取出刷新的数据,并赋值
            holder.setText(R.id.item_tv_repair_order_surcharge_amount,payloads.get(0).toString());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectSurchargeBean item) {
        // Watchers are removed before any setText. Without this, each rebind would stack one more
        // watcher per field, and the setText calls below would fire the old watchers with a
        // half-filled row.
        removeOldWatcher(helper.getView(R.id.item_et_repair_order_surcharge_price));
        removeOldWatcher(helper.getView(R.id.item_et_repair_order_surcharge_cost));
        removeOldWatcher(helper.getView(R.id.item_et_repair_order_surcharge_remark));
        helper.setText(R.id.item_tv_repair_order_surcharge_name,item.getName());
        // The amount text and the price field both come from getSurchargesMoeny.
        helper.setText(R.id.item_tv_repair_order_surcharge_amount,StringUtils.isEmpty(item.getSurchargesMoeny())?"0.00":item.getSurchargesMoeny());
        helper.setText(R.id.item_et_repair_order_surcharge_price,StringUtils.isEmpty(item.getSurchargesMoeny())?"0.00":item.getSurchargesMoeny());
        helper.setText(R.id.item_et_repair_order_surcharge_cost,!StringUtils.isEmpty(item.getSurchargesCostMoeny())?item.getSurchargesCostMoeny():"0.00");
        helper.setText(R.id.item_et_repair_order_surcharge_remark,StringUtils.isEmpty(item.getComment())?"":item.getComment());

        EasySwipeMenuLayout view = helper.getView(R.id.swipeMenuLayout);

        helper.getView(R.id.item_tv_repair_order_surcharge_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The row is looked up by its layout position at click time, so it stays correct
                // after earlier rows are removed. notifyDataSetChanged rebinds every row, and
                // resetStatus closes the swipe menu so the recycled view is not shown open.
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
                view.resetStatus();
            }
        });

        EditText et_price = helper.getView(R.id.item_et_repair_order_surcharge_price);
        EditText et_cost = helper.getView(R.id.item_et_repair_order_surcharge_cost);
        EditText et_remark = helper.getView(R.id.item_et_repair_order_surcharge_remark);

        // Watchers are attached only after all setText calls, so binding a row does not report a
        // change.
        addWatcher(et_price, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // A lone "." is not reported, because it is not yet a number.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                //删除.后面超过两位后的数据
                int posDot = temp.indexOf(".");
                if (temp.contains(".")) {
                    // Only one character is removed, the one in the third decimal place. Example:
                    // "12.345" has posDot 2 and length 6, and 6-2-1 = 3 > 2, so index 5 is
                    // deleted, leaving "12.34".
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // All three fields are reported, not just the one that changed, so the listener
                // can overwrite the whole row from one call.
                mSurchargeChangeListener.surchargeChange(helper.getLayoutPosition(),et_price.getText().toString(),et_cost.getText().toString(),et_remark.getText().toString());
            }
        });

        addWatcher(et_cost, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                //删除.后面超过两位后的数据
                int posDot = temp.indexOf(".");
                if (temp.contains(".")) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                mSurchargeChangeListener.surchargeChange(helper.getLayoutPosition(),et_price.getText().toString(),et_cost.getText().toString(),et_remark.getText().toString());
            }
        });

        addWatcher(et_remark, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // The remark gets the same lone-"." check but no decimal trimming.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                mSurchargeChangeListener.surchargeChange(helper.getLayoutPosition(),et_price.getText().toString(),et_cost.getText().toString(),et_remark.getText().toString());
            }
        });
    }

    private void removeOldWatcher(EditText editText) {
        // The tag key is the field's id, the same key addWatcher writes under, so each field holds
        // at most one tracked watcher.
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    private void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * 设置附加费更改监听
     */
    public void setSurchargeChangeListener(SurchargeChangeListener surchargeChangeListener) {
        mSurchargeChangeListener = surchargeChangeListener;
    }

    public interface SurchargeChangeListener{
        void surchargeChange(int position, String surchargeMoney,String surchargeCostMoney,String surchargeComment);
    }

}
