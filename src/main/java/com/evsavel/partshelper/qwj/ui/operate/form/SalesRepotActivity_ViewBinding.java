/*
 * Attaches SalesRepotActivity's title bar and list to the views found by ID, and clears both in
 * unbind, which may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SalesRepotActivity_ViewBinding implements Unbinder {
    private SalesRepotActivity target;

    public SalesRepotActivity_ViewBinding(SalesRepotActivity target) {
        // Uses the window's decor view as the root, so the whole activity window is searched for
        // the IDs.
        this(target, target.getWindow().getDecorView());
    }

    public SalesRepotActivity_ViewBinding(SalesRepotActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesRepotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.listView = null;
    }
}
