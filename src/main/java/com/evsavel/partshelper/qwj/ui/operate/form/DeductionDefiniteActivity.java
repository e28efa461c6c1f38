/*
 * Hosts two DeductionDefiniteFragment pages in a ViewPager under a SlidingTabLayout, one page for
 * each entry in titles. Each page gets its mode through a "type" argument, and the tab strip
 * starts on currentIndex.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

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

public class DeductionDefiniteActivity extends BaseFragmentActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles for by day and by month; their order decides each page's type argument below.
     */
    private String[] titles = {"按日", "按月"};
    public int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deduction_definite);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Index 0 (按日) gets type "2", which the fragment treats as a day range, and index 1 (按月)
        // gets "1", its month mode.
        for (int i = 0; i < titles.length; i++) {
            DeductionDefiniteFragment fragment = new DeductionDefiniteFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type", i == 0 ? "2" : "1");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, this, fragments);
        // Selects the tab after setViewPager has attached the pages; currentIndex is 0, so the day
        // tab opens first unless the field is changed before initData runs.
        tabView.setCurrentTab(currentIndex);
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
