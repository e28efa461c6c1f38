/*
 * Shows a parts-mall order list split into seven tabs, each backed by its own child fragment, and
 * opens an order search screen from the title bar. The base fragment drives the flow through the
 * overridden hooks: getExtras reads the starting tab and order type from the host activity's
 * intent, initData builds the tabs and selects that starting tab, and setListener wires the title
 * bar. The status bar is styled only while the host activity's static isMallShowIndex equals 2,
 * both on resume and when the fragment is shown again after being hidden.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderSearchActivity;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllFinishOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnCommentOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnConfirmOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnPaidOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnSendGoodsOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.order.PartMallAllUnTakeGoodsOrderFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PartsMallOrderFragment extends BaseFragment {
    /**
     * View fields are package-visible so PartsMallOrderFragment_ViewBinding can assign them by id;
     * they are null until that binding runs.
     */
    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private String[] mTitle;
    private ArrayList<Fragment> mListFragment;
    /**
     * Tab to open first and the order type passed on to search; both come from intent extras and
     * default to 0.
     */
    private int mOrderIndex, mOrderType;
    private Intent mIntent;


    /**
     * Starts on the first tab until getExtras replaces the index from the intent.
     */
    public PartsMallOrderFragment() {
        mOrderIndex = 0;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order;
    }

    @Override
    protected void getExtras() {
        // Relies on the fragment being attached; the intent is kept in mIntent, which the search
        // click later overwrites.
        mIntent = getActivity().getIntent();
        mOrderIndex = mIntent.getIntExtra("orderIndex", 0);
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume: ", "PartsMallOrderFragment");
        // The shared static index decides whether this page is the one on show; for example, with
        // value 2 the status bar turns white with fitted system windows.
        if (PartsMallMainActivity.isMallShowIndex == 2) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {  // 如果 Fragment 显示
            // Fragment show and hide calls do not trigger onResume, so the same styling is
            // repeated here when the fragment becomes visible.
            if (PartsMallMainActivity.isMallShowIndex == 2) {
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .statusBarColor(R.color.white)
                        .init();
            }
        }
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    private void setTabLayout() {
        // Built only once, so if initData runs again the same child fragments are reused rather
        // than recreated.
        if (mListFragment == null) {
            mListFragment = new ArrayList<>();
            mListFragment.add(new PartMallAllOrderFragment());
            mListFragment.add(new PartMallAllUnPaidOrderFragment());
            mListFragment.add(new PartMallAllUnConfirmOrderFragment());
            mListFragment.add(new PartMallAllUnSendGoodsOrderFragment());
            mListFragment.add(new PartMallAllUnTakeGoodsOrderFragment());
            mListFragment.add(new PartMallAllUnCommentOrderFragment());
            mListFragment.add(new PartMallAllFinishOrderFragment());
        }

        if (mTitle == null) {
            // Titles are, in order: all, awaiting payment, awaiting confirmation, awaiting
            // shipment, awaiting receipt, awaiting review, completed. Position i matches the i-th
            // fragment added above, so both lists must change together.
            mTitle = new String[] {"全部", "待付款", "待确认", "待发货", "待收货", "待评价", "已完成"};
        }

        tabLayout.setViewPager(viewPager, mTitle, getActivity(), mListFragment);
        // For example, an orderIndex extra of 3 opens the awaiting-shipment tab; the index must be
        // in 0..6 to match a tab.
        tabLayout.setCurrentTab(mOrderIndex);
    }

    @Override
    protected void setListener() {
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored order type on, so the search screen receives the same value
                // this fragment read from its own intent.
                mIntent = new Intent(getActivity(), PartsMallOrderSearchActivity.class);
                mIntent.putExtra("orderType", mOrderType);
                startActivity(mIntent);
            }
        });
    }
}
