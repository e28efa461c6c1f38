/*
 * Connects the title bar, search box and unit list of the settle-unit layout to the activity's
 * fields by id, and clears them on unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SettleChooseUnitActivity_ViewBinding implements Unbinder {
    private SettleChooseUnitActivity target;

    public SettleChooseUnitActivity_ViewBinding(SettleChooseUnitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettleChooseUnitActivity_ViewBinding(SettleChooseUnitActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view has another type, and names the
        // field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettleChooseUnitActivity target = this.target;
        // Guards against a second unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are null after this, so code that runs later must not use
        // them.
        target.titleView = null;
        target.inputEdt = null;
        target.list = null;
    }
}
