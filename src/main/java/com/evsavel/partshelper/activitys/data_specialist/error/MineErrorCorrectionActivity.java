/*
 * Shows a two-tab screen of error corrections: the first tab holds replied items and the second
 * holds unreplied ones. Each tab is backed by its own fragment inside a ViewPager driven by a
 * SlidingTabLayout. onCreate sets the layout and binds views, initData builds the tabs, and
 * setListener makes the title bar's left area close the screen.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.error.ErrorCorrectionReplyFragment;
import com.evsavel.partshelper.fragments.error.ErrorCorrectionUnReplyFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MineErrorCorrectionActivity extends BaseFragmentActivity {

    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> mFragmentList;
    private ErrorCorrectionReplyFragment errorCorrectionReplyFragment;
    private ErrorCorrectionUnReplyFragment errorCorrectionUnReplyFragment;


    /**
     * This screen reads no intent extras.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate. That way titleBar,
        // tabLayout and viewPager are already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_mine_error_correction);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    private void setTabLayout() {
        // Titles match fragments by index: "已回复" (replied) goes with the reply fragment and "未回复"
        // (unreplied) with the unreplied one. Both arrays must keep the same length and order.
        String[] mTitles = {"已回复", "未回复"};
        mFragmentList = new ArrayList<>();
        errorCorrectionReplyFragment = new ErrorCorrectionReplyFragment();
        errorCorrectionUnReplyFragment = new ErrorCorrectionUnReplyFragment();
        mFragmentList.add(errorCorrectionReplyFragment);
        mFragmentList.add(errorCorrectionUnReplyFragment);
        // The tab layout is given this activity together with the fragment list, so the pager's
        // pages come from these two fragment instances.
        tabLayout.setViewPager(viewPager, mTitles, this, mFragmentList);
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
