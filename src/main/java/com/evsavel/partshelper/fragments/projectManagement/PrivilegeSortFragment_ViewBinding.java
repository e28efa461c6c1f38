/*
 * Connects PrivilegeSortFragment's recyclerView and tvSubmit fields to the views with matching ids
 * in the given root view. unbind nulls both fields and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class PrivilegeSortFragment_ViewBinding implements Unbinder {
    private PrivilegeSortFragment target;

    public PrivilegeSortFragment_ViewBinding(PrivilegeSortFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivilegeSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSubmit = null;
    }
}
