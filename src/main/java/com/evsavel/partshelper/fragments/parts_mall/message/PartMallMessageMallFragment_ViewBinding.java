/*
 * Fills the fragment's recyclerView and springView fields from the inflated view and clears them
 * again in unbind. Both views are required, so a layout missing either one fails at bind time.
 * unbind may be called only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallMessageMallFragment_ViewBinding implements Unbinder {
    private PartMallMessageMallFragment target;

    public PartMallMessageMallFragment_ViewBinding(PartMallMessageMallFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        PartMallMessageMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.springView = null;
    }
}
