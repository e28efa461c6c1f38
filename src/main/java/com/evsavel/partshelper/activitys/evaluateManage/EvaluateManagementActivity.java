/*
 * Shows evaluations in three swipeable tabs (all, awaiting reply, replied) under a title bar whose
 * left button closes the screen.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.evaluateManage.AllEvaluateFragment;
import com.evsavel.partshelper.fragments.evaluateManage.ForReplyEvaluateFragment;
import com.evsavel.partshelper.fragments.evaluateManage.RepliedEvaluateFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class EvaluateManagementActivity extends BaseActivity {

    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_management);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Fragments and titles are matched by index: the title at position i labels fragment i, so
        // adding a tab means adding to both lists in the same order.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new AllEvaluateFragment());
        fragmentList.add(new ForReplyEvaluateFragment());
        fragmentList.add(new RepliedEvaluateFragment());
        String[] mTitleList = new String[]{"全部", "待回复", "已回复"};
        // The tab layout receives the pager together with this activity and the fragments, so it
        // supplies the pages itself rather than an adapter set here.
        tabLayout.setViewPager(viewPager, mTitleList, this, fragmentList);
    }

    @Override
    protected void setListener() {
        // The left title bar button closes the screen without setting a result.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
