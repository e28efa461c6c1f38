/*
 * Shows a DeductionDefiniteFragment's views by filling its view fields from the given root and
 * sending taps on the date text to the fragment's onClick through a debouncing listener. unbind
 * reverses this. The date view is kept in view2131299919 so that unbind can detach its listener
 * after the fragment fields are nulled.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class DeductionDefiniteFragment_ViewBinding implements Unbinder {
    private DeductionDefiniteFragment target;

    private View view2131299919;

    public DeductionDefiniteFragment_ViewBinding(final DeductionDefiniteFragment target, View source) {
        this.target = target;

        View view;
        target.messageTxt = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'messageTxt'", TextView.class);
        // The date view is looked up once as a plain View. That one instance is then cast into
        // dateTxt and also given the click listener.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        view2131299919 = view;
        // DebouncingOnClickListener suppresses clicks that come in quick succession, so a rapid
        // double tap reaches the fragment's onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.flayList = Utils.findRequiredViewAsType(source, R.id.list_flag, "field 'flayList'", RecyclerView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeductionDefiniteFragment target = this.target;
        // A second unbind call fails here instead of clearing fields that this binding no longer
        // owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTxt = null;
        target.dateTxt = null;
        target.flayList = null;
        target.totalTxt = null;
        target.refreshLayout = null;
        target.list = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view2131299919.setOnClickListener(null);
        view2131299919 = null;
    }
}
