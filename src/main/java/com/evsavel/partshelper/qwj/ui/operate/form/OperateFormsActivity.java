/*
 * Hosts four report tabs in a pager, each an OperateFormFragment. Each fragment's "type" argument
 * is its tab index as a string, which that fragment reads to choose its period. The title bar's
 * left button closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class OperateFormsActivity extends BaseActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;


    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the type checks in OperateFormFragment: index 0 becomes "0" (today) and
     * index 3 becomes "3" (custom range).
     */
    private String[] titles = {"今日", "本月", "本年", "自定义"};
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_forms);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            OperateFormFragment fragment = new OperateFormFragment();
            Bundle bundle = new Bundle();
            // The index becomes a string, such as 2 becoming "2", because the fragment compares
            // strings.
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // SlidingTabLayout builds the pager's adapter from this activity, the titles and the
        // fragments. The two arrays are paired by index.
        tabView.setViewPager(viewPager, titles, OperateFormsActivity.this, fragments);
        // currentIndex is never changed here, so the screen always opens on the first tab.
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
