/*
 * Shows a four-column grid with three entries (by month, by product, by share) for sales and
 * profit analysis. Tapping an entry opens BaseWebActivity with a title and a type code in its
 * extras. setListener attaches the click handler to adapter, which initData creates, so initData
 * must run first.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MineDataAdapter;
import com.evsavel.partshelper.bean.MineDataBean;
import com.evsavel.partshelper.qwj.ui.BaseWebActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售&利润分析
 */
public class SalesRepotActivity extends BaseActivity {

    MyTitleBar titleView;
    RecyclerView listView;

    private MineDataAdapter adapter;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate runs, so the layout already exists at
        // that point.
        setContentView(R.layout.activity_earning_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        listView.setLayoutManager(new GridLayoutManager(this, 4));

        List<MineDataBean> items = new ArrayList<>();
        items.add(new MineDataBean("home_icon_yuefen", "按月份", "0"));
        items.add(new MineDataBean("home_icon_chanpin", "按产品", "0"));
        items.add(new MineDataBean("home_icon_zhanbi", "按占比", "0"));

        // Each entry uses the item_section_content layout; the grid gets three cells in one row of
        // four.
        adapter = new MineDataAdapter(R.layout.item_section_content, items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                Bundle bundle = new Bundle();
                // Positions 0, 1 and 2 map to type "13", "14" and "15". Any other position leaves
                // the bundle empty, but the activity is still started.
                switch (position) {
                    case 0:
                        bundle.putString("title", "销售&利润分析（按月份）");
                        bundle.putString("type", "13");
                        break;
                    case 1:
                        bundle.putString("title", "销售&利润分析（按产品）");
                        bundle.putString("type", "14");
                        break;
                    case 2:
                        bundle.putString("title", "销售&利润分析（按占比）");
                        bundle.putString("type", "15");
                        break;
                }

                intent = new Intent(SalesRepotActivity.this, BaseWebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
