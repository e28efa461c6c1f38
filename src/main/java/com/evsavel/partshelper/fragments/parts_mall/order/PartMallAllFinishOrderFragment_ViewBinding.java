/*
 * Finds the fragment's RecyclerView and SpringView by id in the given view and stores them in its
 * fields; unbind sets both back to null.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllFinishOrderFragment_ViewBinding implements Unbinder {
    private PartMallAllFinishOrderFragment target;

    public PartMallAllFinishOrderFragment_ViewBinding(PartMallAllFinishOrderFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing either id fails here and not later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallAllFinishOrderFragment target = this.target;
        // A second unbind throws, because the first unbind clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
