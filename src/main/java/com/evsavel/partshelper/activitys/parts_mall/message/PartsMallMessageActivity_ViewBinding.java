/*
 * Finds the title bar, tab layout and pager by id and writes them into the activity's
 * package-visible fields. unbind clears those fields again.
 */
package com.evsavel.partshelper.activitys.parts_mall.message;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class PartsMallMessageActivity_ViewBinding implements Unbinder {
    private PartsMallMessageActivity target;

    public PartsMallMessageActivity_ViewBinding(PartsMallMessageActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, which onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallMessageActivity_ViewBinding(PartsMallMessageActivity target, View source) {
        this.target = target;

        // ButterKnife throws here if the id is missing from the layout or the view has a different
        // type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PartsMallMessageActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
