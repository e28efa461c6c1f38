/*
 * Finds the title bar, name field, grid and save button by id and writes them into the activity's
 * package-visible fields. unbind clears them so the activity no longer holds the views.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallControlAddActivity_ViewBinding implements Unbinder {
    private PartsMallControlAddActivity target;

    public PartsMallControlAddActivity_ViewBinding(PartsMallControlAddActivity target) {
        // Searches from the window's decor view, so setContentView must come before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallControlAddActivity_ViewBinding(PartsMallControlAddActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.etPartsMallControlName = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_control_name, "field 'etPartsMallControlName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvPartsMallControlSave = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_control_save, "field 'tvPartsMallControlSave'", TextView.class);
    }

    @Override
    public void unbind() {
        PartsMallControlAddActivity target = this.target;
        // The first unbind nulls target, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPartsMallControlName = null;
        target.recyclerView = null;
        target.tvPartsMallControlSave = null;
    }
}
