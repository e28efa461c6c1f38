/*
 * Binds the repair pick screen's title bar, input box, flag list, refresh layout and main list
 * into the activity's fields by view id, and clears those fields again when unbind is called.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateRepairPickActivity_ViewBinding implements Unbinder {
    private OperateRepairPickActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public OperateRepairPickActivity_ViewBinding(OperateRepairPickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another type throws at once with the
     * quoted field name in the message, rather than leaving the field null.
     */
    public OperateRepairPickActivity_ViewBinding(OperateRepairPickActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.flagList = Utils.findRequiredViewAsType(source, R.id.list_flag, "field 'flagList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperateRepairPickActivity target = this.target;
        // A second unbind throws, since the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.flagList = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
