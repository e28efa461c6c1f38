/*
 * Binds the service-package activity's title bar, text input, SpringView container, list and
 * confirm button onto its fields, and clears them again. The one-argument constructor picks the
 * window's decor view as the search root and hands off to the two-argument one, which does the
 * lookups; unbind may run only once per binder.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateRepairOrderServicePackageActivity_ViewBinding implements Unbinder {
    private OperateRepairOrderServicePackageActivity target;

    public OperateRepairOrderServicePackageActivity_ViewBinding(OperateRepairOrderServicePackageActivity target) {
        // The decor view is the root of the whole window, so every id is searched across the
        // activity's full layout, which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OperateRepairOrderServicePackageActivity_ViewBinding(OperateRepairOrderServicePackageActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view has another type, so a layout change fails here rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", BorderTextView.class);
    }

    @Override
    public void unbind() {
        OperateRepairOrderServicePackageActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etInput = null;
        target.springView = null;
        target.recyclerView = null;
        target.tvOk = null;
    }
}
