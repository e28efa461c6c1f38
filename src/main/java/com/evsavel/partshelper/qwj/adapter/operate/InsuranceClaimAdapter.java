/*
 * Shows one editable insurance claim per row and writes each edit straight back into the item
 * object, so the list data follows what the user types. Each EditText keeps its current
 * TextWatcher in a view tag keyed by its own id. convert removes the stored watcher before setting
 * text and adds a fresh one afterwards, because rows are recycled and an old watcher would
 * otherwise write into the previous item. Price and compensation edits, and deletions, are
 * reported to an optional IAdapterItemInterface listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 保险理赔
 */
public class InsuranceClaimAdapter extends BaseQuickAdapter {

    /**
     * This listener is optional. It is null-checked before every call, so without it edits still
     * update the objects but nothing is notified.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public InsuranceClaimAdapter() {
        super(R.layout.item_insurance_claim);
    }

    /**
     * This takes an IAdapterItemInterface rather than the base adapter's listener type, so it only
     * sets this field and leaves the base row-click listener untouched.
     */
    public void setOnItemClickListener(IAdapterItemInterface iOnItemClickInterface) {
        this.iAdapterItemInterface = iOnItemClickInterface;
    }

    /**
     * Looks up the watcher stored under the view's own id. Anything else under that key, or
     * nothing at all, is ignored.
     */
    private static void clearWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Stores the watcher and returns it so the call can sit inside addTextChangedListener.
     * clearWatcher finds it under the same key on the next bind.
     */
    private static TextWatcher keepWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(editText.getId(), watcher);
        return watcher;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final InsuranceClaimObject object = (InsuranceClaimObject) item;

        // Clearing must come before setText. Otherwise filling in the new item's values would fire
        // the previous watchers, which hold the previous item and would copy these values into it.
        clearWatcher((EditText) helper.getView(R.id.edt_report_number));
        clearWatcher((EditText) helper.getView(R.id.edt_insurance_adjuster));
        clearWatcher((EditText) helper.getView(R.id.edt_insurance_price));
        clearWatcher((EditText) helper.getView(R.id.edt_indemnity));

        // Text is set while no watcher is attached, so filling the fields triggers neither a
        // write-back nor a callback.
        helper.setText(R.id.txt_title, object.getInsuranceCompanyName())
                .setText(R.id.edt_report_number, object.getReportNo())
                .setText(R.id.edt_insurance_adjuster, object.getAppraisalName())
                .setText(R.id.edt_insurance_price, object.getMoney())
                .setText(R.id.edt_indemnity, object.getCompensationName())
        ;

        final EditText edt_report_number = helper.getView(R.id.edt_report_number);
        final EditText edt_insurance_adjuster = helper.getView(R.id.edt_insurance_adjuster);
        final EditText edt_insurance_price = helper.getView(R.id.edt_insurance_price);
        final EditText edt_indemnity = helper.getView(R.id.edt_indemnity);


        // Each watcher captures this bind's object, so edits always land in the item currently
        // shown in the row.
        edt_report_number.addTextChangedListener(keepWatcher(edt_report_number, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field instead of the Editable argument. Both hold the same text once
                // the change is applied.
                object.setReportNo(edt_report_number.getText().toString());
            }
        }));
        edt_insurance_adjuster.addTextChangedListener(keepWatcher(edt_insurance_adjuster, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                object.setAppraisalName(edt_insurance_adjuster.getText().toString());
            }
        }));
        edt_insurance_price.addTextChangedListener(keepWatcher(edt_insurance_price, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only price and compensation edits notify the listener. Report number and
                // adjuster edits just update the object. The position is read when the edit
                // happens, not when the row was bound.
                object.setMoney(edt_insurance_price.getText().toString());

                if (null != iAdapterItemInterface) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
                }
            }
        }));
        edt_indemnity.addTextChangedListener(keepWatcher(edt_indemnity, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                object.setCompensationName(edt_indemnity.getText().toString());

                if (null != iAdapterItemInterface) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
                }
            }
        }));


        // A new click listener replaces the previous one on each bind, so a recycled row never
        // deletes its old position.
        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NoDoubleClickUtils filters out rapid repeat taps so one tap does not remove two
                // rows.
                if (!NoDoubleClickUtils.isDoubleClick()) {

                    // The item is removed from the adapter's data before the listener is told.
                    // onItemClick receives the holder's layout position as read after removal.
                    remove(helper.getLayoutPosition());

                    if (null != iAdapterItemInterface) {
                        iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                    }
                }
            }
        });


    }

}
