/*
 * Connects the profit screen's fields to their views and routes clicks on the date label to the
 * activity's onClick. unbind clears every field and removes that listener, and it may run only
 * once.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ProfitActivity_ViewBinding implements Unbinder {
    private ProfitActivity target;

    /**
     * Saved so that unbind can detach the click listener.
     */
    private View dateTxtClickView;

    public ProfitActivity_ViewBinding(ProfitActivity target) {
        // The lookups search the window's decor view, which covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        View view;
        // One lookup serves both the dateTxt field and the onClick method, and its description
        // names both.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        dateTxtClickView = view;
        // The debouncing listener drops further clicks until the main thread re-enables them, in
        // addition to NoDoubleClickUtils in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Required lookups throw at bind time if an id is absent or has another type.
        target.monthTxt = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'monthTxt'", TextView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.preTxt = Utils.findRequiredViewAsType(source, R.id.txt_pre, "field 'preTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfitActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.dateTxt = null;
        target.monthTxt = null;
        target.totalTxt = null;
        target.countTxt = null;
        target.preTxt = null;

        // Detaching the listener removes the view's reference to the activity, which the listener
        // captured.
        dateTxtClickView.setOnClickListener(null);
        dateTxtClickView = null;
    }
}
