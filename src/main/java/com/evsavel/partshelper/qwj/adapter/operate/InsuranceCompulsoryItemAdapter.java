/*
 * Binds each editable compulsory insurance line item to a row with receivable amount, preferential
 * amount, discount percentage, remark and net price. Binding recomputes the net price from the
 * fields and stores it back on the object. Picking a new receivable or preferential amount in the
 * AmountDialog runs discount, and a new percentage runs discountPrice. Both end in total and an
 * onItemChanged call to the optional listener. The remark TextWatcher is kept in the view's tag so
 * that each rebind can detach the previous one.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class InsuranceCompulsoryItemAdapter extends BaseQuickAdapter {
    /**
     * Optional listener from setOnItemChangeListener; each use is guarded by a null check.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public InsuranceCompulsoryItemAdapter() {
        super(R.layout.item_insurance);
    }

    public void setOnItemChangeListener(IAdapterItemInterface modelItemInterface){
        this.iAdapterItemInterface = modelItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // Items must be InsuranceCompulsoryObject instances for this cast to succeed.
        final InsuranceCompulsoryObject object = (InsuranceCompulsoryObject) item;
        helper.setText(R.id.txt_title, object.getInsuranceName());
        final EditText remarkEdt = helper.getView(R.id.edt_remarks);
        Object oldRemarkWatcher = remarkEdt.getTag(R.id.edt_remarks);
        // Without this removal, the setText below would run the watcher left from the row's
        // previous item and write this comment into that other object.
        if (oldRemarkWatcher instanceof TextWatcher) {
            remarkEdt.removeTextChangedListener((TextWatcher) oldRemarkWatcher);
        }
        remarkEdt.setText(object.getComment());
        final EditText receiceEdt = helper.getView(R.id.edt_receive);
        receiceEdt.setText(object.getAmountMoney());
        final EditText preferenceEdt = helper.getView(R.id.edt_preference);
        preferenceEdt.setText(object.getDiscountPrice());
        final EditText discountEdt = helper.getView(R.id.edt_discount);
        discountEdt.setText(object.getDiscount());
        final TextView priceTxt = helper.getView(R.id.txt_price);
        // Unlike the commercial row, the price is recomputed here on every bind from the
        // receivable and preferential texts just set. This also overwrites the object's realMoney.
        total(receiceEdt, preferenceEdt, priceTxt, object);
        receiceEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when the double-click check flags the tap.
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    new AmountDialog(mContext, receiceEdt.getText().toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            receiceEdt.setText(amount);
                            object.setAmountMoney(amount);
                            // The preferential amount is kept and the percentage is rederived from
                            // it and the new receivable amount.
                            discount(receiceEdt, preferenceEdt, discountEdt, priceTxt, object);
                        }
                    });
                }
            }
        });
        preferenceEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    new AmountDialog(mContext, preferenceEdt.getText().toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            preferenceEdt.setText(amount);
                            object.setDiscountPrice(amount);
                            // Both receivable and preferential edits share discount, which
                            // recomputes the percentage from the two fields.
                            discount(receiceEdt, preferenceEdt, discountEdt, priceTxt, object);
                        }
                    });
                }
            }
        });
        discountEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    new AmountDialog(mContext, discountEdt.getText().toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            discountEdt.setText(amount);
                            object.setDiscount(amount);
                            // A percentage edit derives the preferential amount instead, so the
                            // three values stay consistent whichever one changed.
                            discountPrice(receiceEdt, preferenceEdt, discountEdt, priceTxt, object);
                        }
                    });
                }
            }
        });
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                object.setComment(remarkEdt.getText().toString());
            }
        };
        remarkEdt.addTextChangedListener(remarkWatcher);
        // The tag lets a later bind of this recycled view locate and remove this watcher.
        remarkEdt.setTag(R.id.edt_remarks, remarkWatcher);
    }

    /**
     * Reads the two fields, treats empty as 0, subtracts and rounds half up to two places. For
     * example, 200 − 20 gives ¥180.00, and "180.00" is stored as realMoney.
     */
    private void total(EditText receiceEdt, EditText preferenceEdt, TextView textView, InsuranceCompulsoryObject object) {
        BigDecimal SharePrice = new BigDecimal(0);
        SharePrice = new BigDecimal(StringUtils.isEmpty(receiceEdt.getText().toString().trim()) ? "0" : receiceEdt.getText().toString().trim()).subtract(
                new BigDecimal(StringUtils.isEmpty(preferenceEdt.getText().toString().trim()) ? "0" : preferenceEdt.getText().toString().trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
        textView.setText("¥" + SharePrice);
        object.setRealMoney(SharePrice + "");
    }

    // Derives the discount percentage from the receivable amount and the preferential amount
    private void discount(EditText receiceEdt, EditText preferenceEdt, EditText discountEdt, TextView textView, InsuranceCompulsoryObject object) {
        BigDecimal loss = new BigDecimal(StringUtils.isEmpty(receiceEdt.getText().toString().trim()) ? "0" : receiceEdt.getText().toString().trim());
        BigDecimal discount = new BigDecimal(StringUtils.isEmpty(preferenceEdt.getText().toString().trim()) ? "0" : preferenceEdt.getText().toString().trim());
        BigDecimal decrease = new BigDecimal(0);
        // A zero or empty receivable skips the division. The preferential amount becomes "0" and
        // the discount ends up 100.
        if (loss.compareTo(new BigDecimal(0)) == 0) {
            object.setDiscountPrice("0");
            preferenceEdt.setText(object.getDiscountPrice());
            decrease = new BigDecimal(0);
        } else {
            // The rounding constant passed as the scale gives four decimal places before the ×100.
            // For example, 20 / 200 = 0.1000, which becomes 10.00.
            decrease = discount.divide(loss, BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // For example, 100 − 10.00 stores "90.00" as the discount.
        object.setDiscount(new BigDecimal(100).subtract(decrease) + "");
        discountEdt.setText(object.getDiscount());
        // Called after the preferential field may have been reset, since total reads the views.
        total(receiceEdt, preferenceEdt, textView, object);
        if (iAdapterItemInterface !=null) {
            // Always reports 0 as the first argument together with the changed object.
            iAdapterItemInterface.onItemChanged(0, object);
        }
    }

    // Derives the preferential amount from the receivable amount and the discount percentage
    private void discountPrice(EditText receiceEdt, EditText preferenceEdt, EditText discountEdt, TextView textView, InsuranceCompulsoryObject object) {
        BigDecimal loss = new BigDecimal(StringUtils.isEmpty(receiceEdt.getText().toString().trim()) ? "0" : receiceEdt.getText().toString().trim());
        BigDecimal decrease = new BigDecimal(StringUtils.isEmpty(discountEdt.getText().toString().trim()) ? "0" : discountEdt.getText().toString().trim());
        // For example, a receivable of 200 at 90 gives 200 × 0.90 = 180.00, so the preferential
        // amount is "20.00".
        object.setDiscountPrice(loss.subtract(loss.multiply(decrease.divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP)) + "");
        preferenceEdt.setText(object.getDiscountPrice());
        total(receiceEdt, preferenceEdt, textView, object);
        if (iAdapterItemInterface !=null) {
            iAdapterItemInterface.onItemChanged(0, object);
        }
    }
}
