/*
 * Looks up recyclerView and springView by id in the root view, assigns them to the fragment, and
 * nulls them on unbind. A missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OrderInPaymentFragment_ViewBinding implements Unbinder {
    private OrderInPaymentFragment target;

    @UiThread
    public OrderInPaymentFragment_ViewBinding(OrderInPaymentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        OrderInPaymentFragment target = this.target;
        // A second unbind throws here, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These null fields are what the fragment's springView null checks test for after the view
        // is gone.
        target.recyclerView = null;
        target.springView = null;
    }
}
