/*
 * Binds one part search result into an editable row with a quantity box, plus and minus buttons,
 * and a price line whose content depends on whether a customer code has been set. Every change to
 * the quantity text, typed or made by the buttons, goes through one TextWatcher per row, which
 * reports the row position and new count to the OnAmountChangeListener. The watcher is stored as a
 * tag on the EditText so the next bind of that recycled view can remove it before writing the new
 * count. The row's other buttons are registered as child clicks for the owning screen.
 */
package com.evsavel.partshelper.adapters;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GoodsQueryBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsQueryAdapter extends BaseQuickAdapter<GoodsQueryBean.ListBean, BaseViewHolder> {

    /**
     * One counter shared by every row's watcher and buttons; each handler reloads it from its own
     * row's text before using it, so it only holds the last value handled.
     */
    private int amount = 0;

    /**
     * Passed straight to setGone for the error button on every bind, so it takes effect for rows
     * bound after it changes.
     */
    public boolean isPartList = false;

    /**
     * When the project StringUtils reports it empty, the price line shows dashes instead of
     * amounts.
     */
    private String customer;//客户code

    private OnAmountChangeListener mListener;

    public boolean getIsPartList() {
        return isPartList;
    }

    public void setIsPartList(boolean partList) {
        isPartList = partList;
    }

    public GoodsQueryAdapter(int layoutResId, @Nullable List<GoodsQueryBean.ListBean> data) {
        super(layoutResId, data);
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsQueryBean.ListBean item) {
        helper.setText(R.id.tv_item_goods_name_brand, "[" + item.getBrand_name() + "]" + item.getName_cn()
                + "(" + item.getParts_unit_name() + ")");

        String specification = !StringUtils.isEmpty(item.getSpecification()) ? item.getSpecification() : "暂无规格型号";
        String factoryCode = !StringUtils.isEmpty(item.getFactory_code()) ? item.getFactory_code() : "暂无出厂编码";

        // Blue when at least one of specification or factory code exists, grey only when both are
        // missing; e.g. no specification and code A1 gives "暂无规格型号,A1" in blue.
        if (!StringUtils.isEmpty(item.getSpecification()) || !StringUtils.isEmpty(item.getFactory_code())) {
            helper.setTextColor(R.id.tv_item_goods_model_code, mContext.getResources().getColor(R.color.blue));
            helper.setText(R.id.tv_item_goods_model_code, specification + "," + factoryCode);
        } else {
            helper.setText(R.id.tv_item_goods_model_code, specification + "," + factoryCode);
            helper.setTextColor(R.id.tv_item_goods_model_code, mContext.getResources().getColor(R.color.black666));
        }


        EditText countView = helper.getView(R.id.et_item_goods_count);
        // The watcher from this view's previous bind is removed before the count is written;
        // otherwise setText would fire it and each bind would stack another watcher on the same
        // field.
        Object oldWatcher = countView.getTag(R.id.et_item_goods_count);
        if (oldWatcher instanceof TextWatcher) {
            countView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The count is written before the new watcher is attached, so binding itself does not
        // report an amount change.
        helper.setText(R.id.et_item_goods_count, "" + item.getSales_count());
        helper.setText(R.id.tv_item_goods_stock, "库存：" + item.getStock_count());

        // These ids are registered as child clicks, so the owning screen handles them through the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.tv_item_goods_error);
        if (getIsPartList()) {
            helper.setGone(R.id.tv_item_goods_error, true);
        } else {
            helper.setGone(R.id.tv_item_goods_error, false);
        }
        helper.addOnClickListener(R.id.tv_item_goods_replace);
        helper.addOnClickListener(R.id.tv_item_goods_details);
        helper.addOnClickListener(R.id.tv_item_goods_morePrice);
        helper.addOnClickListener(R.id.tv_item_goods_warehouse);
        helper.addOnClickListener(R.id.layout_goods_top);

        TextView tv_item_goods_plus = helper.getView(R.id.tv_item_goods_plus);
        TextView tv_item_goods_minus = helper.getView(R.id.tv_item_goods_minus);
        EditText editText = helper.getView(R.id.et_item_goods_count);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field puts back "0"; that setText runs this method again with "0",
                // which then reports 0 for the row.
                if (s.toString().isEmpty()) {
                    amount = 0;
                    editText.setText(amount + "");
                    return;
                }
                amount = Integer.parseInt(s.toString());
                if(mListener != null){
                    // The position is read when the text changes, so it follows the row's current
                    // place in the list.
                    mListener.onAmountChange(helper.getLayoutPosition(),amount);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_item_goods_count, watcher);

        tv_item_goods_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The button works from the text shown, and its setText triggers the watcher, so
                // "3" becomes "4" and the listener gets 4.
                amount = Integer.parseInt(editText.getText().toString());
                amount++;
                editText.setText(amount + "");
            }
        });

        tv_item_goods_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                amount = Integer.parseInt(editText.getText().toString());
                // The count never goes below zero: at "0" nothing is written and the listener is
                // not called.
                if (amount >= 1) {
                    amount--;
                    editText.setText(amount + "");
                }
            }
        });

        // With no customer code, both prices show as dashes. In either branch an empty sales price
        // leaves the price text blank.
        helper.setText(R.id.tv_item_goods_price, "");
        if (com.evsavel.partshelper.utils.StringUtils.isEmpty(getCustomer())) {
            if(!com.evsavel.partshelper.utils.StringUtils.isEmpty(item.getSales_price())) {
                helper.setText(R.id.tv_item_goods_price, new SpanUtils()
                        .append("会员价：").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black666))
                        .append("-").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black666))
                        .append("  历史售价：").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black666))
                        .append("-").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black666))
                        .create());
            }
        } else {
            // With a customer code the line shows the range price and the last sales price, each
            // after a ¥ sign, labels at 12 sp and amounts at 18 sp in the accent color.
            if(!com.evsavel.partshelper.utils.StringUtils.isEmpty(item.getSales_price())) {
                helper.setText(R.id.tv_item_goods_price, new SpanUtils()
                        .append("会员价：").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black666))
                        .append("¥").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F88A35))
                        .append(item.getRange_price()).setFontSize(18, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F88A35))
                        .append("  历史售价：").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black666))
                        .append("¥").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F88A35))
                        .append(item.getLast_sales_price()).setFontSize(18, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F88A35))
                        .create());
            }
        }

        helper.setText(R.id.tv_item_goods_remarks, "备注：" + item.getBig_remark());

    }

    /**
     * May be left unset; the watcher checks for null before reporting.
     */
    public void setOnAmountChangeListener(OnAmountChangeListener listener){
        this.mListener = listener;
    }

    /**
     * Receives the row's layout position and the parsed quantity after every change to a row's
     * count text.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(int position,int amount);
    }

}
