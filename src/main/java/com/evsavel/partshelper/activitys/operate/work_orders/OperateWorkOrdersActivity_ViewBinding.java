/*
 * Connects an OperateWorkOrdersActivity to its layout: the constructor fills the title bar, tab
 * layout and ViewPager fields and attaches click listeners to four views, each forwarding to the
 * activity's onClick, which tells them apart by id. The four clickable views are kept in fields so
 * unbind can detach their listeners, which capture the activity, and then null everything.
 * Construct once after the content view is set; unbind may run only once.
 */
package com.evsavel.partshelper.activitys.operate.work_orders;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateWorkOrdersActivity_ViewBinding implements Unbinder {
    private OperateWorkOrdersActivity target;

    /**
     * Kept only for unbind; the activity has no fields for these four views.
     */
    private View viewCustomerManageBack;
    private View viewCustomerManageScan;
    private View viewCustomerManageAdd;
    private View viewRefresh;

    public OperateWorkOrdersActivity_ViewBinding(OperateWorkOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public OperateWorkOrdersActivity_ViewBinding(final OperateWorkOrdersActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The description names the method, not a field, because this view is looked up only to
        // receive clicks.
        viewCustomerManageBack = Utils.findRequiredView(source, R.id.layout_customer_manage_back, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops repeated clicks fired in quick succession,
        // on top of the activity's own double-click check.
        viewCustomerManageBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewCustomerManageScan = Utils.findRequiredView(source, R.id.layout_customer_manage_scan, "method 'onClick'");
        viewCustomerManageScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewCustomerManageAdd = Utils.findRequiredView(source, R.id.layout_customer_manage_add, "method 'onClick'");
        viewCustomerManageAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewRefresh = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClick'");
        viewRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OperateWorkOrdersActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener breaks the view-to-activity reference held through the captured
        // target before the field is dropped.
        viewCustomerManageBack.setOnClickListener(null);
        viewCustomerManageBack = null;
        viewCustomerManageScan.setOnClickListener(null);
        viewCustomerManageScan = null;
        viewCustomerManageAdd.setOnClickListener(null);
        viewCustomerManageAdd = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
