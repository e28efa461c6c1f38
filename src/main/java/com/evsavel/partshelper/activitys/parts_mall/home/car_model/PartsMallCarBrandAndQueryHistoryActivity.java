/*
 * Shows a screen with two tabs, a car-brand list and a model query history. Each tab is a fragment
 * in a ViewPager driven by a sliding tab strip, and the back layout closes the screen. Views are
 * bound in onCreate before the base class's onCreate runs. initData builds the tabs and
 * setListener attaches the back handler.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.parts_mall.car_model.PartsMallCarBrandFragment;
import com.evsavel.partshelper.fragments.parts_mall.car_model.PartsMallCarModelHistoryFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * @description: 选择车型(车型品牌、历史查询)
 */

public class PartsMallCarBrandAndQueryHistoryActivity extends BaseFragmentActivity {

    /**
     * Views assigned by the view binding; they are null before binding and after unbind.
     */
    LinearLayout layoutLeftBack;//返回布局
    SlidingTabLayout tabLayout;//分页标题
    ViewPager viewPager;//内容布局

    private Intent mIntent;
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the binding come before super.onCreate, so the bound fields are
        // already set for any setup the base class runs there.
        setContentView(R.layout.activity_parts_mall_car_brand_and_query_history);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    private void setTabLayout() {
        // The null checks keep the same fragment list and titles if the tabs are set up again,
        // rather than creating new fragment instances.
        if (mListFragment == null) {
            //设置当前fragment的显示数据
            mListFragment = new ArrayList<>();
            mListFragment.add(new PartsMallCarBrandFragment());
            mListFragment.add(new PartsMallCarModelHistoryFragment());
        }
        if (mTitle == null) {
            //设置显示title
            mTitle = new String[]{"\u9009\u62e9\u8f66\u578b", "\u67e5\u8be2\u5386\u53f2"};
        }
        // Title i labels fragment i, so the two collections must keep the same length and order,
        // two entries each.
        tabLayout.setViewPager(viewPager, mTitle, this, mListFragment);
    }

    @Override
    protected void setListener() {
        layoutLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click judged a double click is ignored, so one tap cannot call finish twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                finish();
            }
        });
    }
}
