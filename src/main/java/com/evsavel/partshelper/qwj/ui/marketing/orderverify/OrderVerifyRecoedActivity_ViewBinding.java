/*
 * Binds the record activity's views to its fields by id and routes taps on the verifier and date
 * layouts to its onClick through debouncing listeners. The constructor does every lookup once.
 * unbind reverses this by nulling the fields, removing both click listeners and clearing target,
 * so a second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.marketing.orderverify;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 核销
 * 营销
 */

public class OrderVerifyRecoedActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private OrderVerifyRecoedActivity target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View layoutVerifyView;
    private View layoutDateView;

    @UiThread
    public OrderVerifyRecoedActivity_ViewBinding(OrderVerifyRecoedActivity target) {
        // Uses the window's decor view as the root for the view search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderVerifyRecoedActivity_ViewBinding(final OrderVerifyRecoedActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, instead of leaving the field null.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.verifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_verify, "field 'verifyTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        layoutVerifyView = Utils.findRequiredView(source, R.id.layout_verify, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps before calling target.onClick.
        layoutVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        layoutDateView = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
        layoutDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderVerifyRecoedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind fails the null check above.
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.verifyTxt = null;
        target.dateTxt = null;
        target.countTxt = null;
        target.refreshLayout = null;
        target.list = null;

        layoutVerifyView.setOnClickListener(null);
        layoutVerifyView = null;
        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
    }
}
