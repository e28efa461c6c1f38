/*
 * Shows three message tabs (operate, marketing and mall) as fragments in a ViewPager driven by a
 * SlidingTabLayout, and opens on the tab index passed by the launching intent. The layout is
 * inflated and the views are bound before super.onCreate, so the bound fields are already set when
 * the base class's onCreate runs. getExtras has to run before initData, because setTabLayout reads
 * the mIndex it stores.
 */
package com.evsavel.partshelper.activitys.parts_mall.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.parts_mall.message.PartMallMessageMallFragment;
import com.evsavel.partshelper.fragments.parts_mall.message.PartMallMessageMarketingFragment;
import com.evsavel.partshelper.fragments.parts_mall.message.PartMallMessageOperateFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class PartsMallMessageActivity extends BaseFragmentActivity {
    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private Intent mIntent;
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;
    /**
     * Position of the tab selected on open: 0 is operate, 1 marketing and 2 mall, matching the
     * order of mListFragment and mTitle.
     */
    private int mIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_message);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Falls back to 2, the mall tab, when the caller passes no "index" extra.
        mIndex = mIntent.getIntExtra("index", 2);
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    /**
     * Builds the fragment list and the titles, binds them to the pager through the tab layout with
     * this activity as the fragment host, and then selects mIndex.
     */
    private void setTabLayout() {
        // The null checks keep a second call from replacing the fragments, so the pager keeps the
        // same fragment instances.
        if (mListFragment == null) {
            mListFragment = new ArrayList<>();
            mListFragment.add(new PartMallMessageOperateFragment());
            mListFragment.add(new PartMallMessageMarketingFragment());
            mListFragment.add(new PartMallMessageMallFragment());
        }

        if (mTitle == null) {
            // The titles must match mListFragment in count and order, because setViewPager pairs
            // each title with the fragment at the same position.
            mTitle = new String[]{"运营", "营销", "商城"};
        }

        // 绑定
        tabLayout.setViewPager(viewPager, mTitle, this, mListFragment);
        // 下标
        tabLayout.setCurrentTab(mIndex);
    }

    @Override
    protected void setListener() {
        // The title bar's left button closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
