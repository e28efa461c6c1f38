/*
 * Binds each editable commercial insurance line item to a row that shows coverage, receivable
 * amount, preferential amount, discount percentage, remark and net price. Tapping an amount field
 * opens an AmountDialog, and the chosen value is written to both the field and the bound object.
 * The receivable and preferential fields then feed discount, and the discount field feeds
 * discountPrice. Each of these calls total and then informs the optional IAdapterItemInterface
 * through onItemChanged. The remark field writes into the object through a TextWatcher kept in the
 * view's tag, and a delete link removes the row.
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

public class InsuranceCommercialItemAdapter extends BaseQuickAdapter {
    /**
     * Set through setOnItemChangeListener and may stay null, so every call site checks it before
     * use.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public InsuranceCommercialItemAdapter() {
        super(R.layout.item_insurance_commercial);
    }

    public void setOnItemChangeListener(IAdapterItemInterface modelItemInterface){
        this.iAdapterItemInterface = modelItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // Every item in this adapter's data must be an InsuranceCompulsoryObject, or this cast
        // throws ClassCastException.
        final InsuranceCompulsoryObject object = (InsuranceCompulsoryObject) item;
        helper.setText(R.id.txt_title, object.getInsuranceName());
        final EditText remarkEdt = helper.getView(R.id.edt_remarks);
        // A recycled row still carries the watcher bound for its previous item, so it is detached
        // first. Otherwise the setText below would fire it and overwrite that earlier item's
        // comment with this item's text.
        if (remarkEdt.getTag(R.id.edt_remarks) instanceof TextWatcher) {
            remarkEdt.removeTextChangedListener((TextWatcher) remarkEdt.getTag(R.id.edt_remarks));
        }
        remarkEdt.setText(object.getComment());
        final EditText insuredEdt = helper.getView(R.id.edt_insured);
        insuredEdt.setText(object.getCoverage());
        final EditText receiceEdt = helper.getView(R.id.edt_receive);
        receiceEdt.setText(object.getAmountMoney());
        final EditText preferenceEdt = helper.getView(R.id.edt_preference);
        preferenceEdt.setText(object.getDiscountPrice());
        final EditText discountEdt = helper.getView(R.id.edt_discount);
        discountEdt.setText(object.getDiscount());
        final TextView priceTxt = helper.getView(R.id.txt_price);
        // The label shows the stored realMoney as is and does not recompute it at bind time. An
        // empty value is shown as ¥0.
        priceTxt.setText("¥" + (StringUtils.isEmpty(object.getRealMoney()) ? "0" : object.getRealMoney()));
        insuredEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps flagged by the double-click check fall into the empty branch and are
                // ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    // Coverage is only stored on the object and does not feed into the discount or
                    // price calculations.
                    new AmountDialog(mContext, insuredEdt.getText().toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            insuredEdt.setText(amount);
                            object.setCoverage(amount);
                        }
                    });
                }
            }
        });
        receiceEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    new AmountDialog(mContext, receiceEdt.getText().toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            receiceEdt.setText(amount);
                            object.setAmountMoney(amount);
                            // A new receivable amount keeps the preferential amount and recomputes
                            // the discount percentage from the two.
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
                            // A new preferential amount goes through the same path as the
                            // receivable field: the percentage is derived from receivable and
                            // preferential.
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
                            // A new percentage takes the opposite direction: discountPrice derives
                            // the preferential amount from receivable and percentage.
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
        // Storing the watcher under this tag key lets the next bind of this view find it and
        // remove it.
        remarkEdt.setTag(R.id.edt_remarks, remarkWatcher);
        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    // The row is removed first, and the listener then receives the holder's layout
                    // position as read after that removal.
                    remove(helper.getLayoutPosition());
                    if (iAdapterItemInterface !=null) {
                        iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                    }
                }
            }
        });
    }

    /**
     * The net price is receivable minus preferential, read from the fields (not the object), with
     * empty text counted as 0 and the result rounded half up to two places. For example, 1000 −
     * 150 shows ¥850.00 and stores "850.00". Text that is not numeric makes the BigDecimal
     * constructor throw NumberFormatException.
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
        // A zero receivable would make the division below fail. In that case the preferential
        // amount is reset to "0", so the percentage off is 0 and the discount becomes 100.
        if (loss.compareTo(new BigDecimal(0)) == 0) {
            object.setDiscountPrice("0");
            preferenceEdt.setText(object.getDiscountPrice());
            decrease = new BigDecimal(0);
        } else {
            // The ROUND_HALF_UP constant (4) in the scale position gives a four-decimal quotient,
            // which is then turned into a percentage. For example, 150 / 1000 = 0.1500, which
            // becomes 15.0000 and then 15.00.
            decrease = discount.divide(loss, BigDecimal.ROUND_HALF_UP, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // The discount is stored as 100 minus the percentage off, so the example above stores
        // "85.00".
        object.setDiscount(new BigDecimal(100).subtract(decrease) + "");
        discountEdt.setText(object.getDiscount());
        // total runs only after the preferential field holds its final text, because it reads the
        // views rather than the object.
        total(receiceEdt, preferenceEdt, textView, object);
        if (iAdapterItemInterface !=null) {
            // The first argument is always 0, whatever the row's position.
            iAdapterItemInterface.onItemChanged(0, object);
        }
    }

    // Derives the preferential amount from the receivable amount and the discount percentage
    private void discountPrice(EditText receiceEdt, EditText preferenceEdt, EditText discountEdt, TextView textView, InsuranceCompulsoryObject object) {
        BigDecimal loss = new BigDecimal(StringUtils.isEmpty(receiceEdt.getText().toString().trim()) ? "0" : receiceEdt.getText().toString().trim());
        BigDecimal decrease = new BigDecimal(StringUtils.isEmpty(discountEdt.getText().toString().trim()) ? "0" : discountEdt.getText().toString().trim());
        // Division by 100 always terminates, so it needs no rounding mode. For example, a
        // receivable of 1000 at 85 gives 1000 × 0.85 = 850.00, so the preferential amount is 1000
        // − 850.00 = "150.00".
        object.setDiscountPrice(loss.subtract(loss.multiply(decrease.divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP)) + "");
        preferenceEdt.setText(object.getDiscountPrice());
        total(receiceEdt, preferenceEdt, textView, object);
        if (iAdapterItemInterface !=null) {
            iAdapterItemInterface.onItemChanged(0, object);
        }
    }
}
