/*
 * Assigns MineErrorCorrectionActivity's title bar, tab strip and pager from a root view and nulls
 * them in unbind. It must be constructed after the layout is set, because each lookup is required
 * and throws if the id is missing.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.error;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class MineErrorCorrectionActivity_ViewBinding implements Unbinder {
    private MineErrorCorrectionActivity target;

    public MineErrorCorrectionActivity_ViewBinding(MineErrorCorrectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineErrorCorrectionActivity_ViewBinding(MineErrorCorrectionActivity target, View source) {
        this.target = target;

        // Looks up R.id.title_bar, not titleBar as in the error-recovery layout. Renaming the id
        // in the layout breaks this lookup.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MineErrorCorrectionActivity target = this.target;
        // Unbinding twice throws. Clearing target first drops the binding's own hold on the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
