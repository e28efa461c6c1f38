/*
 * Lists inspection sheets on three tabs, pending inspection, pending work and completed. Each tab
 * is an OperateCheckListFragment whose "type" argument is its tab index as a string, "0" to "2",
 * and the sliding tab bar drives the view pager over these fragments.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import butterknife.BindView;

/***********
 * 运营---检测单列表页面
 */
public class OperateCheckListActivity extends BaseFragmentActivity {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The number of titles sets the number of fragments, and each title's position is the type
     * string given to its fragment.
     */
    String[] titles = {"待检测", "待施工", "已完工"};
    /**
     * Tab selected when the screen opens; 0 is the first tab.
     */
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            OperateCheckListFragment fragment = new OperateCheckListFragment();
            Bundle bundle = new Bundle();
            // The loop index becomes the fragment's type, so the first title gets "0", the second
            // "1" and the third "2".
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        tabView.setViewPager(viewPager, titles, this, fragments);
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
