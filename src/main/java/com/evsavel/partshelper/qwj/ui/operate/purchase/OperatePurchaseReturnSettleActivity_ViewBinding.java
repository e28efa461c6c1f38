/*
 * Binds the purchase-return settle screen to its layout: the constructor stores eight required
 * views in the activity's fields and gives three views (date, payment and the bottom bar) a
 * debouncing listener that forwards to the activity's onClick. Those three views are kept here so
 * unbind can detach their listeners, and unbind clears everything and may succeed only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * 运营--采购管理--采购退货--详情--结算节点
 */

public class OperatePurchaseReturnSettleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind marks the bindings as cleared.
     */
    private OperatePurchaseReturnSettleActivity target;

    /**
     * Clickable views cached for unbind; the bottom bar has no activity field, so this is the only
     * reference to it.
     */
    private View viewDate;
    private View viewPayment;
    private View viewBottom;

    /**
     * Uses the decor view as the search root, so the content view must already be set.
     */
    public OperatePurchaseReturnSettleActivity_ViewBinding(OperatePurchaseReturnSettleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required and throws if the id is missing or the view has the wrong type.
     */
    public OperatePurchaseReturnSettleActivity_ViewBinding(final OperatePurchaseReturnSettleActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
        View dateView = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(dateView, R.id.txt_date, "field 'dateTxt'", TextView.class);
        viewDate = dateView;
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
        View paymentView = Utils.findRequiredView(source, R.id.txt_payment, "field 'paymentTxt' and method 'onClick'");
        target.paymentTxt = Utils.castView(paymentView, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
        viewPayment = paymentView;
        paymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.money2Edt = Utils.findRequiredViewAsType(source, R.id.edt_money2, "field 'money2Edt'", EditText.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'countView'", CheckBox.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        (viewBottom = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // The bottom bar is bound for its click only, and its listener forwards to the submit
            // branch of onClick.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperatePurchaseReturnSettleActivity target = this.target;
        // A second unbind throws rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.userTxt = null;
        target.dateTxt = null;
        target.moneyEdt = null;
        target.paymentTxt = null;
        target.money2Edt = null;
        target.countView = null;
        target.remarksEdt = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewPayment.setOnClickListener(null);
        viewPayment = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;
    }

}
