/*
 * Fills the fragment's six view fields by looking up their IDs in the given root view, and unbind
 * sets all of them back to null.
 */
package com.evsavel.partshelper.fragments.operate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OperateCustomerFragment_ViewBinding implements Unbinder {
    private OperateCustomerFragment target;

    @UiThread
    public OperateCustomerFragment_ViewBinding(OperateCustomerFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed; a missing view or a wrong type fails with a message
        // that names the field.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
        target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'serviceLayout'", LinearLayout.class);
        target.customerTxt =Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        OperateCustomerFragment target = this.target;
        // Unbinding is allowed once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.serviceTxt = null;
        target.serviceLayout = null;
        target.customerTxt=null;
        target.recyclerView = null;
        target.springView = null;
    }
}
