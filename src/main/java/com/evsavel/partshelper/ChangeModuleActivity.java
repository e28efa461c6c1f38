/*
 * Hosts three pages in one frame and switches between them from a bottom tab bar. initData builds
 * the three tabs and opens the home page. The tab listener turns each bar position into a page
 * index through TAB_INDEX and passes it to setClick. setClick hides every known page and then
 * shows or adds the chosen one, all in one fragment transaction. The static isShowIndex is the
 * state shared with the pages, so getExtras resets it and setClick writes it before each switch.
 */
package com.evsavel.partshelper;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MyTab;
import com.evsavel.partshelper.fragments.changeModule.ChangeModuleHomeFragment;
import com.evsavel.partshelper.fragments.changeModule.ChangeModuleMineFragment;
import com.evsavel.partshelper.fragments.changeModule.DataHomeFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Module switch screen: home, data and mine pages as bottom tabs in content_frame. Other screens
 * find it in the activity stack by the "ChangeModuleActivity" class name and keep it open.
 */
public class ChangeModuleActivity extends BaseActivity {

    /**
     * Page shown now, read by the pages to refresh only while visible: 0 home, 1 mine, 2 data.
     * The data tab sits in the middle of the bar, so tab position and index differ.
     */
    public static int isShowIndex = 0;

    /**
     * Maps bar position to page index: position 0 gives 0 (home), position 1 gives 2 (data) and
     * position 2 gives 1 (mine).
     */
    private static final int[] TAB_INDEX = {0, 2, 1};

    CommonTabLayout commonTabLayout;
    private ChangeModuleHomeFragment mHomeFragment;
    private DataHomeFragment mDataHomeFragment;
    private ChangeModuleMineFragment mMineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and commonTabLayout are in place before super.onCreate runs, so whatever that
        // call runs can use them.
        setContentView(R.layout.activity_change_module);
        commonTabLayout = findViewById(R.id.commonTabLayout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // isShowIndex is static and outlives any earlier instance, so each new screen starts from
        // home.
        isShowIndex = 0;
    }

    @Override
    protected void initData() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new MyTab("首页", R.mipmap.nav_home_pre, R.mipmap.nav_home_nor));
        tabList.add(new MyTab("查适配", R.mipmap.table_icon_car_blue, R.mipmap.table_icon_car));
        tabList.add(new MyTab("我的", R.mipmap.nav_my_pre, R.mipmap.nav_my_nor));
        commonTabLayout.setTabData(tabList);
        // Bar and page both start on home, and setClick(0) adds the home page on its first
        // display.
        commonTabLayout.setCurrentTab(0);
        setClick(0);
    }

    @Override
    protected void setListener() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setClick(TAB_INDEX[position]);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Sets isShowIndex before the transaction, because the pages read it in onHiddenChanged.
     * Each page is added once and afterwards only hidden or shown.
     */
    private void setClick(int index) {
        isShowIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is re-created these fields start null while the fragment manager may
        // still hold the pages, so they are looked up by the class-name tag used when adding;
        // otherwise a second copy would be added.
        if (mHomeFragment == null) {
            mHomeFragment = (ChangeModuleHomeFragment) getSupportFragmentManager().findFragmentByTag(ChangeModuleHomeFragment.class.getName());
        }
        if (mMineFragment == null) {
            mMineFragment = (ChangeModuleMineFragment) getSupportFragmentManager().findFragmentByTag(ChangeModuleMineFragment.class.getName());
        }
        if (mDataHomeFragment == null) {
            mDataHomeFragment = (DataHomeFragment) getSupportFragmentManager().findFragmentByTag(DataHomeFragment.class.getName());
        }
        // Every known page is hidden first, so only the chosen one is visible after the commit.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mDataHomeFragment != null) {
            transaction.hide(mDataHomeFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
        switch (index) {
            case 0:
                // A page not yet created is added under its class name as tag, which the lookups
                // above match. For example, the first tap on the middle tab runs setClick(2) and
                // adds DataHomeFragment.
                if (mHomeFragment == null) {
                    mHomeFragment = new ChangeModuleHomeFragment();
                    transaction.add(R.id.content_frame, mHomeFragment, ChangeModuleHomeFragment.class.getName());
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mMineFragment == null) {
                    mMineFragment = new ChangeModuleMineFragment();
                    transaction.add(R.id.content_frame, mMineFragment, ChangeModuleMineFragment.class.getName());
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            case 2:
                if (mDataHomeFragment == null) {
                    mDataHomeFragment = new DataHomeFragment();
                    transaction.add(R.id.content_frame, mDataHomeFragment, DataHomeFragment.class.getName());
                } else {
                    transaction.show(mDataHomeFragment);
                }
                break;
            // Any other index leaves every page hidden.
            default:
                break;
        }
        // The hides and the single show or add take effect together in this one commit.
        transaction.commit();
    }
}
