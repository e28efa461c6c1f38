/*
 * Shows a two-tab pager screen for a customer, driven by the launching Intent: the "id" and
 * "index" extras are read first, then two fragments are paired with two tab titles on a
 * SlidingTabLayout over a ViewPager, and the requested tab is selected. The title bar's left area
 * closes the screen.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.operate.OperateStoreFragment;
import com.evsavel.partshelper.fragments.operate.OperateTimesCountFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class OperateVIPActivity extends BaseFragmentActivity {

    private String mCustomerId = "";
    private int index = 0;

    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private Intent intent;
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base onCreate does with views
        // already finds this layout in place.
        setContentView(R.layout.activity_operate_vip);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // getStringExtra returns null when "id" is absent, which replaces the "" default.
        mCustomerId = intent.getStringExtra("id");
        // A missing "index" yields 0, which selects the first tab.
        index = intent.getIntExtra("index",0);
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    private void setTabLayout() {
        // Titles and fragments pair by position: mTitles[i] labels mFragmentList.get(i), so both
        // lists must keep the same order and length.
        String[] mTitles = {"计次", "储值"};
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new OperateTimesCountFragment());
        mFragmentList.add(new OperateStoreFragment());
        tabLayout.setViewPager(viewPager, mTitles, this, mFragmentList);
        // ViewPager clamps the item into range, e.g. index 5 with two pages selects page 1; true
        // animates the move.
        viewPager.setCurrentItem(index,true);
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
