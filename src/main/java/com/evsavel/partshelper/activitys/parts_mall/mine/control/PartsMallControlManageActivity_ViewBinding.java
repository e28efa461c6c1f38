/*
 * Finds the title bar, list and SpringView by id and writes them into the activity's
 * package-visible fields. unbind nulls them again.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.control;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallControlManageActivity_ViewBinding implements Unbinder {
    private PartsMallControlManageActivity target;

    public PartsMallControlManageActivity_ViewBinding(PartsMallControlManageActivity target) {
        // Searches from the window's decor view, so the layout must be set before binding, which
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallControlManageActivity_ViewBinding(PartsMallControlManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartsMallControlManageActivity target = this.target;
        // target is cleared on the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
