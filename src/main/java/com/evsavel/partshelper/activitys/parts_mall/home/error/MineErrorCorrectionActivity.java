/*
 * Shows the user's error-correction submissions on two swipeable tabs, one fragment per tab. The
 * layout is set and views are bound before super.onCreate runs. initData builds the fragment list
 * and attaches it, with the matching tab titles, to the tab strip and pager. The title bar's left
 * area closes the screen.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.error;

import android.os.Bundle;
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

    private ErrorCorrectionReplyFragment errorCorrectionReplyFragment;
    private ErrorCorrectionUnReplyFragment errorCorrectionUnReplyFragment;
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and ButterKnife binding come before super.onCreate, so titleBar, tabLayout
        // and viewPager are already assigned when the superclass code runs.
        setContentView(R.layout.activity_mine_error_correction);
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
        // Titles match the fragments by index, so the replied tab comes first and the unreplied
        // tab second. Both arrays must keep the same length and order.
        String[] tabTitles = new String[]{"已回复", "未回复"};
        mFragmentList = new ArrayList<>();
        errorCorrectionReplyFragment = new ErrorCorrectionReplyFragment();
        errorCorrectionUnReplyFragment = new ErrorCorrectionUnReplyFragment();
        mFragmentList.add(errorCorrectionReplyFragment);
        mFragmentList.add(errorCorrectionUnReplyFragment);
        // Passes this activity along with the titles and the fragment list, so the tab strip can
        // drive the ViewPager's pages.
        tabLayout.setViewPager(viewPager, tabTitles, this, mFragmentList);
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
