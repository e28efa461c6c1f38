/*
 * Fills GeneralOverviewFragment's refresh layout, date label and two lists from the given root
 * view, and nulls those fields in unbind. Each lookup throws if an id is missing or the view has
 * another type. unbind works once; a repeat call throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class GeneralOverviewFragment_ViewBinding implements Unbinder {
    private GeneralOverviewFragment target;

    public GeneralOverviewFragment_ViewBinding(GeneralOverviewFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.monthList = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'monthList'", RecyclerView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GeneralOverviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.dateTxt = null;
        target.monthList = null;
        target.list = null;
    }
}
