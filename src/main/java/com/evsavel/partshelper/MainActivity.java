/*
 * Hosts two pages in one frame and switches between them from a bottom tab bar. initData builds
 * the home and mine tabs and shows home. Each tap passes the bar position straight to setClick,
 * which records it in the static isShowIndex, hides both pages and shows or adds the chosen one in
 * a single fragment transaction.
 */
package com.evsavel.partshelper;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MyTab;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.evsavel.partshelper.fragments.MineFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Marketing module: the marketing home and mine pages as two bottom tabs in content_frame.
 * Extends BaseActivity because the pages' dialog helpers cast their host to it.
 */
public class MainActivity extends BaseActivity {

    CommonTabLayout commonTabLayout;

    /**
     * Static like the other module hosts: 0 is home, 1 is mine.
     */
    public static int isShowIndex = 0;
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and commonTabLayout are set before super.onCreate, so whatever that call runs
        // can use them.
        setContentView(R.layout.activity_main);
        commonTabLayout = findViewById(R.id.commonTabLayout);
        super.onCreate(savedInstanceState);
    }

    /**
     * isShowIndex is not reset here; initData sets it to 0 through setClick(0).
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new MyTab("首页", R.mipmap.nav_home_pre, R.mipmap.nav_home_nor));
        tabList.add(new MyTab("我的", R.mipmap.nav_my_pre, R.mipmap.nav_my_nor));
        commonTabLayout.setTabData(tabList);
        commonTabLayout.setCurrentTab(0);
        setClick(0);
    }

    @Override
    protected void setListener() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Here bar position and page index match: 0 is home and 1 is mine.
                setClick(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Each page is added on its first display and only hidden or shown after that.
     */
    private void setClick(int position) {
        isShowIndex = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A re-created activity starts with null fields while the fragment manager may still hold
        // the pages, so they are found by their class-name tag instead of being added again.
        if (mHomeFragment == null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        }
        if (mMineFragment == null) {
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        }
        // Both pages are hidden first; only the chosen one is shown or added below.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
        switch (position) {
            case 0:
                // On first display the page is added under its class-name tag, which the lookups
                // above rely on.
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content_frame, mHomeFragment, HomeFragment.class.getName());
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content_frame, mMineFragment, MineFragment.class.getName());
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            // Any other position leaves both pages hidden.
            default:
                break;
        }
        transaction.commit();
    }
}
