/*
 * Fills the activity's annotated view fields with views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls every field and may run only once.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateVipMeteringActivity_ViewBinding implements Unbinder {
    private OperateVipMeteringActivity target;

    @UiThread
    public OperateVipMeteringActivity_ViewBinding(OperateVipMeteringActivity target) {
        // The decor view is the top of the window's view tree, so every view set by setContentView
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateVipMeteringActivity_ViewBinding(OperateVipMeteringActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.layoutCustomerManageBack = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_back, "field 'layoutCustomerManageBack'", LinearLayout.class);
        target.layoutCustomerManageAdd = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_add, "field 'layoutCustomerManageAdd'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OperateVipMeteringActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the activity is no longer held even though its fields
        // are cleared through the local copy.
        this.target = null;

        target.titleTxt = null;
        target.titleBar = null;
        target.etInput = null;
        target.layoutCustomerManageBack = null;
        target.layoutCustomerManageAdd = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
