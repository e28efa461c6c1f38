/*
 * Attaches PurchaseMoneyFragment's six view fields to the views found by ID under a root view, and
 * clears them again in unbind. unbind may run only once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchaseMoneyFragment_ViewBinding implements Unbinder {
    private PurchaseMoneyFragment target;

    public PurchaseMoneyFragment_ViewBinding(PurchaseMoneyFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is absent or the view has
        // another type, so the layout must contain all six views.
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.lastMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_last_money, "field 'lastMoneyTxt'", TextView.class);
        target.rateTxt = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'rateTxt'", TextView.class);
        target.monthTxt = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'monthTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseMoneyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these are nulled, the fragment's null checks on refreshLayout skip the refresh
        // calls.
        target.moneyTxt = null;
        target.lastMoneyTxt = null;
        target.rateTxt = null;
        target.monthTxt = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
