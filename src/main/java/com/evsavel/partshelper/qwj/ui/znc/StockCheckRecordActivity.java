/*
 * Hosts two stock-count record lists in swipeable tabs, one StockCheckRecordFragment per title.
 * Each fragment receives its tab index as the string "type", either "0" or "1", and uses it to
 * choose which record list it requests. The title bar's left area closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 盘点记录
 */
public class StockCheckRecordActivity extends BaseActivity {
    MyTitleBar titleView;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] titles = {"盘点单", "损溢单"};
    int currentIndex = 0;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_check_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The tab index becomes the fragment's type, so the order of titles decides which fragment
        // loads which list.
        for (int i = 0; i < titles.length; i++) {
            StockCheckRecordFragment fragment = new StockCheckRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        tabView.setViewPager(viewPager, titles, this, fragments);
        // currentIndex 0 opens on the first tab.
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
