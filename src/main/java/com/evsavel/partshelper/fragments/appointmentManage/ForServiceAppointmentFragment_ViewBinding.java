package com.evsavel.partshelper.fragments.appointmentManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 待服务预约单
 */
public class ForServiceAppointmentFragment_ViewBinding implements Unbinder {
    private ForServiceAppointmentFragment target;

    public ForServiceAppointmentFragment_ViewBinding(ForServiceAppointmentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    }

    @Override
    public void unbind() {
        ForServiceAppointmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSpringView = null;
    }
}
