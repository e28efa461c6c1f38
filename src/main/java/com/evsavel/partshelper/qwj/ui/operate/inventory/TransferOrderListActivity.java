/*
 * Shows transfer orders in two tabs over a ViewPager, each tab backed by its own
 * TransferOrderListFragment told which list to show through a "type" argument.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class TransferOrderListActivity extends BaseFragmentActivity {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    /**
     * Filled in initData in the same order as titles, so tab i shows fragment i.
     */
    ArrayList<Fragment> fragments=new ArrayList<>();
    String[] titles={"调出单","调入单"};
    /**
     * Tab selected when the screen opens, where 0 is the first title.
     */
    int currentIndex=0;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views exist when the superclass setup
        // runs.
        setContentView(R.layout.activity_operate_check_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("调拨单管理");
        titleView.setRightImageResource(R.mipmap.icon_shaix);
        for (int i = 0; i < titles.length; i++) {
            TransferOrderListFragment fragment=new TransferOrderListFragment();
            Bundle fragmentBundle=new Bundle();
            // Each fragment receives its tab index as text: "0" for the first title and "1" for
            // the second.
            fragmentBundle.putString("type",i+"");
            fragment.setArguments(fragmentBundle);
            fragments.add(fragment);
        }
        // The tab layout builds the pager from this activity's fragments and labels them with
        // titles, so both must have the same length.
        tabView.setViewPager(viewPager,titles,this,fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
