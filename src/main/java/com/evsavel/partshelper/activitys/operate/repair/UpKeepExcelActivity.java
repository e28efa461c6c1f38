/*
 * Shows two tabs, 保养计划 and 油液信息, for one repair-order car, and each tab is an UpKeepExtraFragment.
 * getExtras reads the car bean and two optional strings from the intent. initData builds both
 * fragments with the same car, midle and level, which differ only in the action_extra_params mode
 * value, and hands them with the titles to the SlidingTabLayout over the ViewPager. Without the
 * car bean, no tabs are built.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class UpKeepExcelActivity extends BaseActivity {

    MyTitleBar titleBar;
    ViewPager viewPager;
    SlidingTabLayout tabLayout;

    private Unbinder unbinder;
    private OperateRepairOrderCarListBean mExtras;
    private ArrayList<Fragment> fragments;
    /**
     * As on the picking screen, the car is read only when this key is also added as an intent
     * category.
     */
    public static final String ACTION_FORM_KEY = "action_form_key";
    public static final String ACTION_MIDLE = "action_midle";
    public static final String ACTION_LEVEL = "action_level";
    /**
     * midle and level stay null when the intent lacks them, and are then passed to both fragments
     * as null.
     */
    private String midle;
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_keep_excel);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        if (getIntent() != null &&
                getIntent().hasCategory(ACTION_FORM_KEY) &&
                getIntent().getSerializableExtra(ACTION_FORM_KEY) != null &&
                getIntent().getSerializableExtra(ACTION_FORM_KEY) instanceof OperateRepairOrderCarListBean) {
            // Reads through getExtras(); requireNonNull throws if the intent has no extras bundle,
            // although the checks above already found the extra.
            mExtras = (OperateRepairOrderCarListBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable(ACTION_FORM_KEY);
        }
        if (getIntent() != null && getIntent().getStringExtra(ACTION_MIDLE) != null){
            midle = getIntent().getStringExtra(ACTION_MIDLE);
        }
        if (getIntent() != null && getIntent().getStringExtra(ACTION_LEVEL) != null){
            level = getIntent().getStringExtra(ACTION_LEVEL);
        }
    }

    @Override
    protected void initData() {
        if (mExtras == null) {
            return;
        }
        fragments = new ArrayList<>();
        // Titles pair with fragments by index: the action_task fragment is the first tab and the
        // action_message fragment is the second.
        String[] arr = {"保养计划", "油液信息"};

        UpKeepExtraFragment task = new UpKeepExtraFragment();
        Bundle taskBundle = new Bundle();
        // These argument keys must match what UpKeepExtraFragment reads; only action_extra_params
        // differs between the two tabs.
        taskBundle.putString("action_extra_params", "action_task");
        taskBundle.putString("action_midle_value", midle);
        taskBundle.putString("action_level", level);
        taskBundle.putSerializable("action_extra_data", mExtras);
        task.setArguments(taskBundle);
        fragments.add(task);

        UpKeepExtraFragment message = new UpKeepExtraFragment();
        Bundle messageBundle = new Bundle();
        messageBundle.putString("action_extra_params", "action_message");
        messageBundle.putString("action_midle_value", midle);
        messageBundle.putString("action_level", level);
        messageBundle.putSerializable("action_extra_data", mExtras);
        message.setArguments(messageBundle);
        fragments.add(message);

        // The title array and the fragment list must keep the same length and order for each tab
        // to get its own title.
        tabLayout.setViewPager(viewPager, arr, this, fragments);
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
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Empties the list after the base onDestroy; the fragments themselves are not otherwise
        // touched here.
        if (fragments != null) {
            fragments.clear();
        }
    }

}
