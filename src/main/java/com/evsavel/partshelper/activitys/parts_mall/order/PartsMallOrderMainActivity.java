/*
 * Hosts the order list screen: seven order fragments shown in a sliding tab strip over a
 * ViewPager, opened on the tab given by the orderIndex extra. onCreate sets the layout and binds
 * the views before calling the base class. getExtras reads the orderIndex and orderType extras and
 * then builds the tabs. The title bar's left area closes the screen, and its right area opens the
 * order search with the same orderType.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllFinishOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnCommentOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnConfirmOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnPaidOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnSendGoodsOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnTakeGoodsOrderFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class PartsMallOrderMainActivity extends BaseActivity {
    /**
     * Holds the launching intent at first; a click on the right side of the title bar later
     * replaces it with the intent it starts.
     */
    private Intent mIntent;

    /**
     * Read from the orderType extra with a default of 0, and only forwarded to the search screen.
     */
    private int mOrderType;
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;
    /**
     * Position of the tab shown first, from the orderIndex extra; 0 picks the first tab.
     */
    private int mOrderIndex = 0;

    /**
     * Package-visible so the binding class in this package can assign them; null until
     * ButterKnife.bind runs.
     */
    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the fields are
        // already filled if the base onCreate calls the overridden hooks.
        setContentView(R.layout.activity_parts_mall_order_main);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        //接收数据
        mIntent = getIntent();
        // Example: orderIndex 4 selects the fifth tab, 待收货, while a missing extra gives 0, the 全部
        // tab.
        mOrderIndex = mIntent.getIntExtra("orderIndex", 0);
        mOrderType = mIntent.getIntExtra("orderType", 0);

        setTabLayout();
    }

    /**
     * 设置slidingTabLayout的属性
     */
    private void setTabLayout() {

        // Built only once, so later calls reuse the same fragment instances.
        if (mListFragment == null) {

            mListFragment = new ArrayList<>();
            mListFragment.add(new PartMallAllOrderFragment());//全部
            mListFragment.add(new PartMallAllUnPaidOrderFragment());//待付款
            mListFragment.add(new PartMallAllUnConfirmOrderFragment());//待确认
            mListFragment.add(new PartMallAllUnSendGoodsOrderFragment());//待发货
            mListFragment.add(new PartMallAllUnTakeGoodsOrderFragment());//待收货
            mListFragment.add(new PartMallAllUnCommentOrderFragment());//待评价
            mListFragment.add(new PartMallAllFinishOrderFragment());//已完成
        }

        if (mTitle == null) {
            // Titles are matched to fragments by index, so both lists must stay in the same order
            // and length, seven each.
            mTitle = new String[]{"全部", "待付款", "待确认", "待发货", "待收货", "待评价", "已完成"};
        }

        // Needs tabLayout and viewPager to be bound, so it must run after ButterKnife.bind; this
        // activity is passed as the host of the fragments.
        tabLayout.setViewPager(viewPager, mTitle, this, mListFragment);
        // Set after the pager is attached, so the index refers to the fragments just added; this
        // method does not check that it lies within 0 to 6.
        tabLayout.setCurrentTab(mOrderIndex);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the mIntent field that held the launching intent; getExtras has
                // already read its extras by this point.
                mIntent = new Intent(PartsMallOrderMainActivity.this, PartsMallOrderSearchActivity.class);
                mIntent.putExtra("orderType", mOrderType);
                startActivity(mIntent);
            }
        });
    }
}
