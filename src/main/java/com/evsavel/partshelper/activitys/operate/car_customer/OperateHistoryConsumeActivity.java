/*
 * Shows a tabbed history screen whose title, right-hand button and tabs depend on three intent
 * extras, read in getExtras before initData builds the tabs. With "construct" true it shows goods
 * and project tabs. With an empty "type" it shows order, project, goods and check-item tabs;
 * otherwise it shows three tabs headed by OperateHistoryOtherFragment. The right button relaunches
 * this activity with "type" set to "old", which reaches the non-empty-type branch.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.operate.OperateHistoryGoodsFragment;
import com.evsavel.partshelper.fragments.operate.OperateHistoryOrderFragment;
import com.evsavel.partshelper.fragments.operate.OperateHistoryProjectFragment;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateHistoryOtherFragment;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class OperateHistoryConsumeActivity extends BaseActivity {

    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private Intent intent;
    private String intentType;//类型:若为空,则显示历史消费
    /**
     * Decides only the right-button visibility, and only when the type is empty; defaults to true.
     */
    private boolean isShow = true;
    private boolean isConstruct = false;//若为true,只显示历史商品和项目
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_history_consume);
        // ButterKnife.bind runs after setContentView because it looks views up in the inflated
        // layout, and before super.onCreate so the bound fields are set before the super call.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The received intent is kept and later reused by the right button, so the relaunch
        // carries the same "isShow" and "construct" extras.
        intent = getIntent();
        if (intent != null) {
            intentType = intent.getStringExtra("type");
            isShow = intent.getBooleanExtra("isShow", true);
            isConstruct = intent.getBooleanExtra("construct", false);
        }
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    private void setTabLayout() {
        //这里用于区别跳转过来的两个页面并显示不同的内容
        if (StringUtils.isEmpty(intentType)) {
            //显示所有消费历史订单
            titleBar.setTitle("历史消费");
            //显示右面的按钮,若isShow为false则不显示按钮
            titleBar.setRightLayoutVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            // With a non-empty type, "construct" decides only the title here; the tabs are chosen
            // separately below.
            if (isConstruct) {
                titleBar.setTitle("历史消费");
            } else {
                //显示第三方记录
                titleBar.setTitle("第三方记录");
            }
            //隐藏右边的按钮
            titleBar.setRightLayoutVisibility(View.GONE);
        }

        String[] mTitles;
        mFragmentList = new ArrayList<>();

        // The "construct" flag overrides the type when choosing tabs, so a non-empty type with
        // construct true still gets only the two goods and project tabs.
        if (isConstruct) {
            mTitles = new String[]{"历史商品", "历史项目"};
            mFragmentList.add(new OperateHistoryGoodsFragment());
            mFragmentList.add(new OperateHistoryProjectFragment());
        } else {
            if (StringUtils.isEmpty(intentType)) {
                mTitles = new String[]{"历史工单", "历史项目", "历史商品", "历史检测项"};
                mFragmentList.add(new OperateHistoryOrderFragment());
                mFragmentList.add(new OperateHistoryProjectFragment());
                mFragmentList.add(new OperateHistoryGoodsFragment());
                mFragmentList.add(new HistoryCheckFragment());
            } else {
                mTitles = new String[]{"历史工单", "历史项目", "历史商品"};
                mFragmentList.add(new OperateHistoryOtherFragment());
                mFragmentList.add(new OperateHistoryProjectFragment());
                mFragmentList.add(new OperateHistoryGoodsFragment());
            }
        }


        // Fewer than four tabs share the width equally, while the four-tab case keeps its own
        // widths. Example: construct gives 2 tabs and a non-empty type gives 3, both equal; only
        // the empty-type case gives 4.
        if (mFragmentList.size() < 4)
            tabLayout.setTabSpaceEqual(true);
        else
            tabLayout.setTabSpaceEqual(false);
        tabLayout.setViewPager(viewPager, mTitles, this, mFragmentList);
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
                // setClass points the stored intent at this activity and keeps its extras, and
                // "type" is overwritten with "old". Example: opened with construct true and an
                // empty type, the new screen keeps construct true. It therefore shows the title
                // 历史消费 with the two goods and project tabs, and the button hidden.
                intent.setClass(OperateHistoryConsumeActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("type", "old");
                startActivity(intent);
            }
        });
    }
}
