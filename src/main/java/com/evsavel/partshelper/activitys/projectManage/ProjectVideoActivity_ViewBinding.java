/*
 * Fills videoView, viewTop and viewBottom of a ProjectVideoActivity by id from a root view, the
 * window decor view by default, and nulls them on unbind. Lookups throw if an id is missing; the
 * two plain views are not type-checked.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.dueeeke.videoplayer.player.VideoView;

public class ProjectVideoActivity_ViewBinding implements Unbinder {
    private ProjectVideoActivity target;

    public ProjectVideoActivity_ViewBinding(ProjectVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectVideoActivity_ViewBinding(ProjectVideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    }

    @Override
    public void unbind() {
        ProjectVideoActivity target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.viewTop = null;
        target.viewBottom = null;
    }
}
