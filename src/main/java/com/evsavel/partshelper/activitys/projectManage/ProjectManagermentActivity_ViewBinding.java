/*
 * Fills the five view fields of a ProjectManagermentActivity by id from a root view and clears
 * them on unbind. The one-argument constructor uses the activity's window decor view as the root,
 * so the content view must already be set when it runs.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ProjectManagermentActivity_ViewBinding implements Unbinder {
    private ProjectManagermentActivity target;

    public ProjectManagermentActivity_ViewBinding(ProjectManagermentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectManagermentActivity_ViewBinding(ProjectManagermentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the tree or the view has another type, so
        // the layout must contain all five ids.
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        ProjectManagermentActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftImage = null;
        target.searchImage = null;
        target.addImage = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
