/*
 * Binds the four views that PartsMallControlUpdateActivity uses by resource id and clears them
 * again in unbind. findRequiredViewAsType throws when a view is missing from the layout or has the
 * wrong type, so a layout change breaks the screen at bind time rather than later.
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

public class PartsMallControlUpdateActivity_ViewBinding implements Unbinder {
    private PartsMallControlUpdateActivity target;

    public PartsMallControlUpdateActivity_ViewBinding(PartsMallControlUpdateActivity target) {
        // With no source view given, the lookup searches the activity window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallControlUpdateActivity_ViewBinding(PartsMallControlUpdateActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.etPartsMallControlName = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_control_name, "field 'etPartsMallControlName'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvPartsMallControlSave = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_control_save, "field 'tvPartsMallControlSave'", TextView.class);
    }

    /**
     * Drops the target before nulling its fields, so a second call finds no target and throws
     * instead of clearing the fields twice.
     */
    @Override
    public void unbind() {
        PartsMallControlUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPartsMallControlName = null;
        target.recyclerView = null;
        target.tvPartsMallControlSave = null;
    }
}
