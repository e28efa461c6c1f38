/*
 * Connects the tab screen's title bar, tab strip and pager to their views. unbind clears them and
 * may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateFormsActivity_ViewBinding implements Unbinder {
    private OperateFormsActivity target;

    public OperateFormsActivity_ViewBinding(OperateFormsActivity target) {
        // The window's decor view serves as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public OperateFormsActivity_ViewBinding(OperateFormsActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws at bind time.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OperateFormsActivity target = this.target;
        // unbind run twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tabView = null;
        target.viewPager = null;
    }
}
