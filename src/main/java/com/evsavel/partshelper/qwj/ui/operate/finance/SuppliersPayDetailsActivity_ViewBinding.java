/*
 * Connects SuppliersPayDetailsActivity's view fields to views in its layout by id, and routes taps
 * on the bottom bar to the activity's onClick. The one-argument constructor searches the window's
 * decor view. unbind reverses every assignment and the listener, and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SuppliersPayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SuppliersPayDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View bottomLayoutView;

    /**
     * Uses the decor view as the search root, so the activity's content view must already be set.
     */
    public SuppliersPayDetailsActivity_ViewBinding(SuppliersPayDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuppliersPayDetailsActivity_ViewBinding(final SuppliersPayDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.suppliersTxt = Utils.findRequiredViewAsType(source, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
        target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'customerNameTxt'", TextView.class);
        target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
        target.orderInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_info, "field 'orderInfoList'", RecyclerView.class);
        target.settleInfoList = Utils.findRequiredViewAsType(source, R.id.list_settle_info, "field 'settleInfoList'", RecyclerView.class);
        // A single lookup serves both the bottomLayout field and the click wiring below.
        View view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'bottomLayout' and method 'onClick'");
        target.bottomLayout = Utils.castView(view, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        bottomLayoutView = view;
        // DebouncingOnClickListener drops a tap that follows another too quickly, before it
        // reaches onClick; the activity's NoDoubleClickUtils check adds its own filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SuppliersPayDetailsActivity target = this.target;
        // A second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.suppliersTxt = null;
        target.customerNameTxt = null;
        target.customerPhoneTxt = null;
        target.orderInfoList = null;
        target.settleInfoList = null;
        target.bottomLayout = null;

        // Removing the listener stops the view from holding the anonymous class that refers to the
        // activity.
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
    }
}
