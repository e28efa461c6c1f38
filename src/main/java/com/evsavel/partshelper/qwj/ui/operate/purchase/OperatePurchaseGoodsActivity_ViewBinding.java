/*
 * Wires OperatePurchaseGoodsActivity to its layout: it finds the title bar, supplier text, count
 * text, total text and list by ID, and routes clicks on the supplier text and the confirm button
 * to target.onClick through debouncing listeners. The one-argument constructor binds against the
 * window's decor view. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperatePurchaseGoodsActivity_ViewBinding implements Unbinder {
    private OperatePurchaseGoodsActivity target;

    /**
     * The clicked views are held only so unbind can remove their listeners.
     */
    private View affirmView;
    private View suppliersView;

    @UiThread
    public OperatePurchaseGoodsActivity_ViewBinding(OperatePurchaseGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperatePurchaseGoodsActivity_ViewBinding(final OperatePurchaseGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        // The view is required: if the ID is missing from the layout, Utils throws with a message
        // naming the field and the method.
        view = Utils.findRequiredView(source, R.id.txt_suppliers, "field 'suppliersTxt' and method 'onClick'");
        target.suppliersTxt = Utils.castView(view, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
        suppliersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The confirm button gets no activity field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
        affirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OperatePurchaseGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the null check above.
        this.target = null;

        target.titleView = null;
        target.suppliersTxt = null;
        target.countTxt = null;
        target.totalTxt = null;
        target.list = null;

        suppliersView.setOnClickListener(null);
        suppliersView = null;
        affirmView.setOnClickListener(null);
        affirmView = null;
    }
}
