/*
 * Binds the comment details screen's title bar, SpringView and RecyclerView into fields of its
 * activity, and unbind clears them again; a constructor must run before those fields are read.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 评论详情页
 */
public class PartsMallOrderCommentDetailsActivity_ViewBinding implements Unbinder {
    private PartsMallOrderCommentDetailsActivity target;

    /**
     * Searches the window's decor view, so the activity's layout must already be set when this
     * runs.
     */
    public PartsMallOrderCommentDetailsActivity_ViewBinding(PartsMallOrderCommentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallOrderCommentDetailsActivity_ViewBinding(PartsMallOrderCommentDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or its view is not of the given
        // class, with the quoted field name in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PartsMallOrderCommentDetailsActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.springView = null;
        target.recyclerView = null;
    }
}
