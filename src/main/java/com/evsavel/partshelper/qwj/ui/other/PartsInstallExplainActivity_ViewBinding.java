/*
 * Connects PartsInstallExplainActivity's title bar and its file and video lists to their layout
 * views by ID and casts each to its field type. Binding uses the given source view, or else the
 * window's decor view. unbind sets the fields to null.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsInstallExplainActivity_ViewBinding implements Unbinder {
    private PartsInstallExplainActivity target;
    public PartsInstallExplainActivity_ViewBinding(PartsInstallExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PartsInstallExplainActivity_ViewBinding(PartsInstallExplainActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recyclerView_file, "field 'recyclerViewFile'", RecyclerView.class);
        target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'recyclerViewVideo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PartsInstallExplainActivity target = this.target;
        if (target == null) {
            // Calling unbind again after the fields were cleared throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.recyclerViewFile = null;
        target.recyclerViewVideo = null;
    }
}
