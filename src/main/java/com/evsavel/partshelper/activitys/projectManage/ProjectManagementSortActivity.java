/*
 * Hosts five sort pages in a ViewPager under sliding tabs, with one Fragment per project group,
 * and lets the title bar's back area close the screen. initData builds the pages and the tab
 * titles in matching order and hands both to the tab layout, which sets up the pager's pages. The
 * views are not looked up anywhere in this class.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.projectManagement.AllProjectSortFragment;
import com.evsavel.partshelper.fragments.projectManagement.FeatureProjectSortFragment;
import com.evsavel.partshelper.fragments.projectManagement.HotProjectSortFragment;
import com.evsavel.partshelper.fragments.projectManagement.NewProjectSortFragment;
import com.evsavel.partshelper.fragments.projectManagement.PrivilegeSortFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 项目排序: one sort page per project group as tabs. Each page saves its own order and then closes
 * this screen.
 */
public class ProjectManagementSortActivity extends BaseActivity {

    /**
     * Bound by ProjectManagementSortActivity_ViewBinding in BaseActivity.onCreate.
     */
    MyTitleBar titleBar;
    /**
     * Like titleBar, tabLayout and viewPager are never assigned in this class; they must be bound
     * before initData uses them.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view binding done there finds these
        // views.
        setContentView(R.layout.activity_project_management_sort);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllProjectSortFragment());
        fragmentList.add(new HotProjectSortFragment());
        fragmentList.add(new FeatureProjectSortFragment());
        fragmentList.add(new NewProjectSortFragment());
        fragmentList.add(new PrivilegeSortFragment());
        // Same titles and order as the groups of ProjectManagermentActivity, without the warehouse.
        String[] titles = {"全部", "热门项目", "特色项目", "新项目", "会员特惠"};
        // Tab i shows titles[i] over fragmentList.get(i). Adding or removing a page means changing
        // both at the same position, and their lengths must stay equal.
        tabLayout.setViewPager(viewPager, titles, this, fragmentList);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
