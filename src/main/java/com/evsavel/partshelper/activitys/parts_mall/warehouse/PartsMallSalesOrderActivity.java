/*
 * Lists parts-mall sales orders, or their returns, in two tabs: one for orders still pending and
 * one for finished orders, each shown by its own fragment. getExtras reads the starting tab and
 * the order type from the intent. Type 2 changes the title bar text and the first tab's title. The
 * type is also handed to both fragments and to the search screen opened from the title bar's right
 * button. initData builds the tabs afterwards, so the type must already be read when it runs.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.warehouse.PartsMallSalesOrderOutWarehouseFinishFragment;
import com.evsavel.partshelper.fragments.warehouse.PartsMallSalesOrderUnOutWarehouseFragment;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class PartsMallSalesOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Intent mIntent;
    private int mOrderIndex = 0;
    private int mOrderType = 1;                 //订单类型 1 销售单  2 销售单退货单
    private ArrayList<Fragment> mListFragment;
    private String mStrTitle = "待出库";
    private String[] mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate because getExtras already writes to titleBar.
        setContentView(R.layout.activity_parts_mall_sales_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mOrderIndex = mIntent.getIntExtra("orderIndex", 0);
        // Defaults to 1 when the extra is absent; any value other than 2 keeps the default titles.
        mOrderType = mIntent.getIntExtra("orderType", 1);
        if (mOrderType == 2) titleBar.setTitle("销售退货单");
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    private void setTabLayout() {
        // One Bundle is shared by both fragments, and they receive the type under the key
        // "mOrderType", which differs from the intent extra name.
        Bundle bundle = new Bundle();
        bundle.putInt("mOrderType", mOrderType);
        if (mListFragment == null) {
            mListFragment = new ArrayList<>();
            PartsMallSalesOrderUnOutWarehouseFragment fragmentUnOut = new PartsMallSalesOrderUnOutWarehouseFragment();
            fragmentUnOut.setArguments(bundle);
            mListFragment.add(fragmentUnOut);

            PartsMallSalesOrderOutWarehouseFinishFragment fragmentFinish = new PartsMallSalesOrderOutWarehouseFinishFragment();
            fragmentFinish.setArguments(bundle);
            mListFragment.add(fragmentFinish);
        }

        // For example, orderType 2 with orderIndex 1 uses the alternate first title and opens on
        // the second, finished tab.
        if (mOrderType == 2) {
            mStrTitle = "待入库";
        }

        // The title array is built only once, so mStrTitle must be settled before this point; a
        // later type change would not rename the tab.
        if (mTitle == null) {
            mTitle = new String[]{mStrTitle, "已完成"};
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
                mIntent = new Intent(PartsMallSalesOrderActivity.this, PartsMallSalesOrderSearchActivity.class);
                // Forwards the same order type so that the search matches whichever kind of order
                // this screen shows.
                mIntent.putExtra("orderType", mOrderType);
                startActivity(mIntent);
            }
        });
    }
}
