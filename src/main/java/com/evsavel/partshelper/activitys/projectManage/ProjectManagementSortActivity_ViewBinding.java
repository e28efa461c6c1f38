/*
 * Fills the titleBar, tabLayout and viewPager fields of a ProjectManagementSortActivity from its
 * view tree, and clears them again on unbind. The one-argument constructor searches the activity's
 * whole window decor view, while the two-argument one searches any given root.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class ProjectManagementSortActivity_ViewBinding implements Unbinder {
    private ProjectManagementSortActivity target;

    /**
     * Needs the content view to be set first, or the required lookups below fail because the ids
     * are not yet in the decor view.
     */
    public ProjectManagementSortActivity_ViewBinding(ProjectManagementSortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectManagementSortActivity_ViewBinding(ProjectManagementSortActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ProjectManagementSortActivity target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
