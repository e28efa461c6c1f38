/*
 * Hosts two pages of purchase requests, each a PurchasingApplyFragment told its tab through a
 * "type" argument, in a ViewPager driven by a SlidingTabLayout. The title bar's first right image
 * opens AddPurchasingActivity and is shown only with permission "G002". The second right image
 * opens PurchasingSearchActivity with type "0", and the left area closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 采购申请界面
 */

public class PurchasingApplyActivity extends BaseFragmentActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The number of titles sets how many fragments are made, and each title's index becomes that
     * fragment's type.
     */
    String[] titles = {"未处理","已处理"};

    /**
     * Tab selected when the pages are first set up.
     */
    int currentIndex = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_apply);
        // Views are bound before super.onCreate.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        ImageView imageView = titleView.getRightImage();
        // Without permission "G002", the add icon is hidden.
        boolean zncPermission = CheckPermission.getZncPermission("G002");
        if (zncPermission){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

        for (int i = 0;i<titles.length;i++){
            PurchasingApplyFragment fragment = new PurchasingApplyFragment();
            Bundle bundle = new Bundle();
            // The type argument is "0" for the first title and "1" for the second.
            bundle.putString("type",i+"");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The tab layout pairs titles with fragments by index, so both lists must stay the same
        // length.
        tabView.setViewPager(viewPager,titles,this,fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        // One Intent is shared by both right-image listeners, and each click sets its target class
        // again before starting.
        Intent intent = new Intent();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                intent.setClass(PurchasingApplyActivity.this, AddPurchasingActivity.class);
                startActivity(intent);
            }
        });
        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                intent.setClass(PurchasingApplyActivity.this, PurchasingSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
