/*
 * Binds labor-hour projects whose unit price and hours the user edits in place, and keeps the
 * shown fee equal to hours times unit price. Each bind first removes the TextWatchers left on the
 * recycled EditTexts and fills both fields from the item. It then attaches fresh watchers and
 * stores them in the views' tags so the next bind can find them. The watchers write edited text
 * back into the item and redraw only the fee text, without rebinding the row.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProjectPriceObject;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 多工时项目
 */


public class ProjectAdapter extends BaseQuickAdapter {

    public ProjectAdapter() {
        super(R.layout.item_project);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object o) {
        final ProjectPriceObject item = (ProjectPriceObject) o;
        // Both item values must be numeric text, because BigDecimal throws NumberFormatException
        // on empty or non-numeric input and NullPointerException on null.
        BigDecimal workHours = new BigDecimal(item.getWorkHours());
        BigDecimal unitPrice = new BigDecimal(item.getUnitPrice());
        // The fee is rounded half up to two places: 1.5 hours at 80 gives 120.00, and 2.5 hours at
        // 0.05 gives 0.125, shown as 0.13.
        BigDecimal price = workHours.multiply(unitPrice).setScale(2, RoundingMode.HALF_UP);
        helper.setText(R.id.txt_type, item.getName())
                .setText(R.id.txt_money, "工时费：" + price);
        // One filter instance is shared by both fields.
        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
        final EditText priceEdt = helper.getView(R.id.edt_price);
        // The old watcher is removed before setText, so filling the field for this item does not
        // run a watcher that belongs to the item the view showed before.
        Object oldPriceWatcher = priceEdt.getTag(R.id.edt_price);
        if (oldPriceWatcher instanceof TextWatcher) {
            priceEdt.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        // BigDecimal keeps the scale of the item's text, so "80.00" shows as "80.00".
        priceEdt.setText(unitPrice + "");
        priceEdt.setFilters(new InputFilter[]{filter});
        final EditText countEdt = helper.getView(R.id.edt_count);
        Object oldCountWatcher = countEdt.getTag(R.id.edt_count);
        if (oldCountWatcher instanceof TextWatcher) {
            countEdt.removeTextChangedListener((TextWatcher) oldCountWatcher);
        }
        countEdt.setText(workHours + "");
        countEdt.setFilters(new InputFilter[]{filter});
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to the item's current value changes nothing. The comparison is by
                // text, so "80.0" matches only "80.0".
                if (priceEdt.getText().toString().equals(item.getUnitPrice())) {
                    return;
                }
                // Clearing the field stores "0", so the fee becomes 0.00.
                item.setUnitPrice(StringUtils.isEmpty(priceEdt.getText().toString()) ? "0" : priceEdt.getText().toString());
                // Only the fee text is updated, without notifyItemChanged, so the field being
                // typed in is not reset by a rebind.
                helper.setText(R.id.txt_money, "工时费：" + loadTotal(item));
            }
        };
        priceEdt.addTextChangedListener(priceWatcher);
        // The tag is keyed by the view's own id, which is how the next bind finds this watcher to
        // remove it.
        priceEdt.setTag(R.id.edt_price, priceWatcher);

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hours use the same text comparison as the price.
                if (countEdt.getText().toString().equals(item.getWorkHours())) {
                    return;
                }
                item.setWorkHours(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                helper.setText(R.id.txt_money, "工时费：" + loadTotal(item));
            }
        };
        countEdt.addTextChangedListener(countWatcher);
        countEdt.setTag(R.id.edt_count, countWatcher);
    }

    private BigDecimal loadTotal(ProjectPriceObject item) {
        // Recomputes the fee from the item's current strings with the same multiplication and
        // half-up rounding used in the initial bind.
        return new BigDecimal(item.getWorkHours()).multiply(new BigDecimal(item.getUnitPrice())).setScale(2, RoundingMode.HALF_UP);
    }

}
