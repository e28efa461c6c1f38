/*
 * Binds the fragment's recyclerView and springView fields to the views with matching ids in the
 * given root view, and clears both fields again on unbind. The constructor fails if either view is
 * missing or has the wrong type.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallAllUnConfirmOrderFragment_ViewBinding implements Unbinder {
    private PartMallAllUnConfirmOrderFragment target;

    public PartMallAllUnConfirmOrderFragment_ViewBinding(PartMallAllUnConfirmOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallAllUnConfirmOrderFragment target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
