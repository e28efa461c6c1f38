/*
 * Shows purchase orders or purchase return orders as two tabs of PurchaseFragment, chosen by the
 * purType extra. initData sets the title and tab labels for the kind. loadView then creates one
 * fragment per label and gives each purType plus a status code as orderType. The title bar's back
 * button closes the screen, and its right icon opens PurchasSearchActivity for the same kind.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 采购入库
 */
public class PurchaseActivity extends BaseFragmentActivity{
    MyTitleBar titleView;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels; their count decides how many fragments loadView creates.
     */
    String[] pruchaseTitles = new String[]{"待入库", "已完成"};
    String[] returnTitles = new String[]{"待出库", "已完成"};

    private String purType; //purType: “purchase”-采购单，“return”-采购退货单
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        purType = getIntent().getStringExtra("purType");
    }

    @Override
    protected void initData() {
        // A purType other than these two values leaves the title unset and creates no tabs. A null
        // purType makes this switch throw.
        switch (purType) {
            case "purchase":
                titleView.setTitle("采购单");
                loadView(pruchaseTitles);
                break;
            case "return":
                titleView.setTitle("采购退货单");
                loadView(returnTitles);
                break;
        }
    }

    /**
     * 加载视图
     */
    private void loadView(String[] strs) {
        for (int i = 0; i < strs.length; i++) {
            PurchaseFragment fragment = new PurchaseFragment();
            Bundle bundle = new Bundle();
            // orderType is the tab index plus an offset: purchase tabs get "3" and "4", and return
            // tabs get "2" and "3".
            if (purType.equals("purchase")) {
                bundle.putString("orderType", (i + 3) + "");
            } else {
                bundle.putString("orderType", (i + 2) + "");
            }
            bundle.putString("purType", purType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, strs, this, fragments);
        // currentIndex starts at 0, so the first tab is selected.
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        //返回
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that NoDoubleClickUtils reports as a double click, so a quick
                // burst of taps opens only one search screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("purType", purType);
                Intent intent = new Intent(PurchaseActivity.this, PurchasSearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
