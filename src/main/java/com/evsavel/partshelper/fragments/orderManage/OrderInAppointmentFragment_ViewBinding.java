/*
 * Binds the fragment's recyclerView and springView fields to views found by id under the given
 * root, and nulls them on unbind. findRequiredViewAsType throws if an id is missing or has another
 * type.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OrderInAppointmentFragment_ViewBinding implements Unbinder {
    private OrderInAppointmentFragment target;

    @UiThread
    public OrderInAppointmentFragment_ViewBinding(OrderInAppointmentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        OrderInAppointmentFragment target = this.target;
        // Unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's springView null checks keep late network callbacks
        // from touching a destroyed view.
        target.recyclerView = null;
        target.springView = null;
    }
}
