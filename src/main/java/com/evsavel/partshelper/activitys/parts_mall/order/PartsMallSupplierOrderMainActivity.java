/*
 * Shows a supplier's parts-mall orders as four swipeable tabs, each backed by its own fragment,
 * under a title bar. The left button of the title bar closes the screen and the right button opens
 * an order search. The launching intent supplies the starting tab and an order type. getExtras
 * reads both and then builds the tabs, and the order type is only passed on to the search screen.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnConfirmOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnPaidOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnSendGoodsOrderFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class PartsMallSupplierOrderMainActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Intent mIntent;
    private int mOrderIndex = 0;
    private int mOrderType = 0;
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate. getExtras and
        // setListener dereference tabLayout and titleBar, so they rely on this binding having
        // already run.
        setContentView(R.layout.activity_parts_mall_supplier_order_main);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Index of the tab to show first, defaulting to 0 (the first tab); setTabLayout applies
        // it.
        mOrderIndex = mIntent.getIntExtra("orderIndex", 0);
        mOrderType = mIntent.getIntExtra("orderType", 0);
        // The tabs are built here rather than in initData, which is left empty.
        setTabLayout();
    }

    @Override
    protected void initData() {

    }

    /**
     * The fragment at index i is shown under title i, so both lists must keep the same length and
     * order; for example, orderIndex 2 opens the third fragment.
     */
    private void setTabLayout() {
        // The null checks create the fragments and titles only once, so calling this again
        // reattaches the same instances.
        if (mListFragment == null) {
            mListFragment = new ArrayList<>();
            mListFragment.add(new PartMallAllOrderFragment());
            mListFragment.add(new PartMallAllUnConfirmOrderFragment());
            mListFragment.add(new PartMallAllUnPaidOrderFragment());
            mListFragment.add(new PartMallAllUnSendGoodsOrderFragment());
        }

        if (mTitle == null) {
            mTitle = new String[]{"全部", "待确认", "待付款", "待发货"};
        }

        tabLayout.setViewPager(viewPager, mTitle, this, mListFragment);
        tabLayout.setCurrentTab(mOrderIndex);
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
                // The field is reused for the outgoing intent, and only orderType is forwarded,
                // not the tab index.
                mIntent = new Intent(PartsMallSupplierOrderMainActivity.this, PartsMallOrderSearchActivity.class);
                mIntent.putExtra("orderType", mOrderType);
                startActivity(mIntent);
            }
        });
    }
}
