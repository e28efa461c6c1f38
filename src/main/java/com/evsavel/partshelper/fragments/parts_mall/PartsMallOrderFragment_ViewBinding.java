/*
 * Binds the title bar, tab strip and pager of PartsMallOrderFragment by resource id when
 * constructed, failing with the field name if any is missing or of another class. Unbind releases
 * the three references once and throws if it is called again.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class PartsMallOrderFragment_ViewBinding implements Unbinder {
    private PartsMallOrderFragment target;

    public PartsMallOrderFragment_ViewBinding(PartsMallOrderFragment target, View source) {
        this.target = target;

        // Lookups run in order; a failure here leaves no fields set, while a failure on a later
        // line leaves the earlier ones assigned.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PartsMallOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
