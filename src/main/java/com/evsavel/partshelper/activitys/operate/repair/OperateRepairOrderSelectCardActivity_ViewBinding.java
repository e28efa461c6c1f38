/*
 * Wires the select-card activity to its layout. The constructor looks up the title bar, list, save
 * text and confirm layout by ID inside the given root view and writes them into the activity's
 * fields. unbind sets those fields back to null.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateRepairOrderSelectCardActivity_ViewBinding implements Unbinder {
    private OperateRepairOrderSelectCardActivity target;

    public OperateRepairOrderSelectCardActivity_ViewBinding(OperateRepairOrderSelectCardActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OperateRepairOrderSelectCardActivity_ViewBinding(OperateRepairOrderSelectCardActivity target, View source) {
        this.target = target;

        // Each lookup fails with the given field description if the ID is absent or the view has a
        // different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'tvBottomSave'", TextView.class);
        target.layoutBottomConfirm = Utils.findRequiredViewAsType(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OperateRepairOrderSelectCardActivity target = this.target;
        // The first call clears target, so any later call throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.tvBottomSave = null;
        target.layoutBottomConfirm = null;
    }
}
