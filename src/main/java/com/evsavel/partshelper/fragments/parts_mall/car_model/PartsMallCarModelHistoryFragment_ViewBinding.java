/*
 * Looks up the history RecyclerView in the inflated layout and assigns it to the fragment's field,
 * then clears that field again on unbind.
 */
package com.evsavel.partshelper.fragments.parts_mall.car_model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

/**
 * Binds the fragment's history list.
 */
public class PartsMallCarModelHistoryFragment_ViewBinding implements Unbinder {
    private PartsMallCarModelHistoryFragment target;

    public PartsMallCarModelHistoryFragment_ViewBinding(PartsMallCarModelHistoryFragment target, View source) {
        this.target = target;

        // Butter Knife throws here if the layout has no view with this id or the view is not a
        // RecyclerView, so the layout and the field type must match.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PartsMallCarModelHistoryFragment target = this.target;
        // target is nulled just below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
