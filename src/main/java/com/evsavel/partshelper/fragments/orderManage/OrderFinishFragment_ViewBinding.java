/*
 * Butter Knife binding that fills recyclerView and springView in the fragment from the inflated
 * view and clears them again on unbind.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OrderFinishFragment_ViewBinding implements Unbinder {
    private OrderFinishFragment target;

    @UiThread
    public OrderFinishFragment_ViewBinding(OrderFinishFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the quoted field if the id is absent or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFinishFragment target = this.target;
        // Once cleared, target is null, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
