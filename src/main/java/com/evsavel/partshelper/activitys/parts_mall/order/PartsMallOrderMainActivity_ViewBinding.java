/*
 * Finds the order main screen's title bar, sliding tab strip and ViewPager by id and assigns them
 * to the activity's fields when ButterKnife.bind is called in the activity. unbind clears them and
 * refuses a second call.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 订单主页
 */
public class PartsMallOrderMainActivity_ViewBinding implements Unbinder {
    private PartsMallOrderMainActivity target;

    public PartsMallOrderMainActivity_ViewBinding(PartsMallOrderMainActivity target) {
        // Searches the window's decor view, so it must run after setContentView, as the activity's
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallOrderMainActivity_ViewBinding(PartsMallOrderMainActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PartsMallOrderMainActivity target = this.target;
        // Guard against a second unbind, since this.target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
