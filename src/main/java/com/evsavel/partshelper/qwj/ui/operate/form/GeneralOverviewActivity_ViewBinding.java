/*
 * Fills GeneralOverviewActivity's five view fields from a view tree and clears them in unbind.
 * Each lookup uses findRequiredViewAsType, which throws if an id is missing or the view has
 * another type. unbind works once; a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class GeneralOverviewActivity_ViewBinding implements Unbinder {
    private GeneralOverviewActivity target;

    public GeneralOverviewActivity_ViewBinding(GeneralOverviewActivity target) {
        // The window's decor view contains the content layout, so every id the activity binds is
        // searched for under it.
        this(target, target.getWindow().getDecorView());
    }

    public GeneralOverviewActivity_ViewBinding(GeneralOverviewActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.monthLayout = Utils.findRequiredViewAsType(source, R.id.lauout_month, "field 'monthLayout'", LinearLayout.class);
        target.monthTxt = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'monthTxt'", TextView.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GeneralOverviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.titleView = null;
        target.monthLayout = null;
        target.monthTxt = null;
        target.tabView = null;
        target.viewPager = null;
    }
}
