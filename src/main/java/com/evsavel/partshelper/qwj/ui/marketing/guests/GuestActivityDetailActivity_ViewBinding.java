/*
 * Connects GuestActivityDetailActivity's view fields to views in its layout and routes taps on the
 * two filter labels to the activity's onClick. The constructor looks up every required view by id,
 * assigns it to the matching field, and attaches a debouncing click listener to the arrival and
 * write-off labels. unbind reverses this: it nulls every field, detaches both listeners and drops
 * the target. A later unbind then fails.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GuestActivityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null in unbind so that a second unbind is detected.
     */
    private GuestActivityDetailActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View storeStatusView;
    private View collectorView;

    public GuestActivityDetailActivity_ViewBinding(GuestActivityDetailActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GuestActivityDetailActivity_ViewBinding(final GuestActivityDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout, and the error message
        // names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", BorderTextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        // This view is both a field and a click source, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.txt_store_status, "field 'storeStatusTxt' and method 'onClick'");
        target.storeStatusTxt = Utils.castView(view, R.id.txt_store_status, "field 'storeStatusTxt'", TextView.class);
        storeStatusView = view;
        // The debouncing listener filters rapid clicks before forwarding to onClick, which also
        // runs its own double-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_collector, "field 'collectorTxt' and method 'onClick'");
        target.collectorTxt = Utils.castView(view, R.id.txt_collector, "field 'collectorTxt'", TextView.class);
        collectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuestActivityDetailActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the fields nulled, the activity's null checks on refreshLayout skip callbacks that
        // arrive late.
        target.titleView = null;
        target.titleTxt = null;
        target.statusTxt = null;
        target.dateTxt = null;
        target.inputEdt = null;
        target.storeStatusTxt = null;
        target.collectorTxt = null;
        target.refreshLayout = null;
        target.list = null;

        storeStatusView.setOnClickListener(null);
        storeStatusView = null;
        collectorView.setOnClickListener(null);
        collectorView = null;
    }
}
