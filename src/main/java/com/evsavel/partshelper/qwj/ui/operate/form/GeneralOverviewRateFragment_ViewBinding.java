/*
 * Binds the refresh container and the list of the fragment to the views found under the given
 * root, and clears those fields again on unbind.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class GeneralOverviewRateFragment_ViewBinding implements Unbinder {
    private GeneralOverviewRateFragment target;

    public GeneralOverviewRateFragment_ViewBinding(GeneralOverviewRateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GeneralOverviewRateFragment target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
    }
}
