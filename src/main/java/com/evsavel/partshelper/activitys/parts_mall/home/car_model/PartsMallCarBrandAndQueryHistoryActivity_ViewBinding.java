/*
 * Finds the back layout, the tab strip and the pager of the brand-and-history screen in a root
 * view and stores them in the activity's fields. unbind clears them again and throws if it is
 * called a second time. Each lookup is required, so a missing id or wrong view type throws in the
 * constructor.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PartsMallCarBrandAndQueryHistoryActivity_ViewBinding implements Unbinder {
    private PartsMallCarBrandAndQueryHistoryActivity target;

    /**
     * Searches from the window's decor view, so the content view must be set before this runs.
     */
    public PartsMallCarBrandAndQueryHistoryActivity_ViewBinding(PartsMallCarBrandAndQueryHistoryActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PartsMallCarBrandAndQueryHistoryActivity_ViewBinding(PartsMallCarBrandAndQueryHistoryActivity target, View view) {
        this.target = target;

        target.layoutLeftBack = Utils.findRequiredViewAsType(view, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PartsMallCarBrandAndQueryHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutLeftBack = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
