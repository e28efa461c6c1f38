/*
 * Shows operation-training categories as swipeable tabs. initData requests the category list on an
 * io thread and hands the result to an observer on the main thread. The observer copies each
 * category's name and id into the parallel arrays titles and types. setTabLayout then creates one
 * OperateTrainFragment per category with the id as its orderType argument, gives the fragments and
 * titles to the SlidingTabLayout together with the ViewPager, and selects the first tab. Tapping
 * the title bar's left area closes the screen.
 */
package com.evsavel.partshelper.activitys.operate.train;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.bean.OperateTrainCategoryBean;
import com.evsavel.partshelper.fragments.operate.OperateTrainFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 运营培训
 */

public class OperateTrainActivity extends BaseFragmentActivity {

    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private BaseObserver<List<OperateTrainCategoryBean>> mOperateTrainObserver;

    ArrayList<Fragment> fragments = new ArrayList<>();
    private OperateTrainFragment mOperateTrainFragment;
    /**
     * titles[i] labels tab i and types[i] holds that category's id; both stay null until the
     * category request succeeds, and setTabLayout reads both.
     */
    String[] titles;
    String[] types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so titleBar, tabLayout and
        // viewPager are already filled when the base class runs its setup.
        setContentView(R.layout.activity_operate_train);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTrainData();
    }

    private void setTrainData() {
        mOperateTrainObserver = new BaseObserver<List<OperateTrainCategoryBean>>(OperateTrainActivity.this, true) {
            @Override
            public void onSuccess(List<OperateTrainCategoryBean> operateTrainDetailsBeans) {

                // Example: categories (name A, id 3) and (name B, id 7) give titles [A, B] and
                // types [3, 7]; an empty list gives two empty arrays and so no fragments.
                List<String> strings = new ArrayList<>();
                List<String> types1 = new ArrayList<>();
                for (OperateTrainCategoryBean o : operateTrainDetailsBeans){
                    strings.add(o.getName());
                    types1.add(o.getId());
                }
                titles = strings.toArray(new String[strings.size()]);
                types = types1.toArray(new String[types1.size()]);
                setTabLayout();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateTrainCategory()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTrainObserver);
    }


    private void setTabLayout() {

        // Each fragment receives its category id under the key orderType, read from types at the
        // same index as its title.
        for (int i = 0; i < titles.length; i++) {
            mOperateTrainFragment = new OperateTrainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderType",types[i]);
            mOperateTrainFragment.setArguments(bundle);
            fragments.add(mOperateTrainFragment);
        }
        // Titles and fragments were built in the same order, so tab i shows the fragment for
        // types[i].
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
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

    @Override
    protected void getExtras() {

    }
}
