/*
 * Connects the title bar, search box, refresh layout and list of the stored-value card layout to
 * the activity's fields by id, and clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the root to search from.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class RepairStoredValueCardActivity_ViewBinding implements Unbinder {
    private RepairStoredValueCardActivity target;

    public RepairStoredValueCardActivity_ViewBinding(RepairStoredValueCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairStoredValueCardActivity_ViewBinding(RepairStoredValueCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has another type, and names the
        // field in its message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RepairStoredValueCardActivity target = this.target;
        // A second unbind call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so callbacks that arrive later must
        // check them before use.
        target.titleView = null;
        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
