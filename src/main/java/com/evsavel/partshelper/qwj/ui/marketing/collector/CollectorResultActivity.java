/*
 * Shows a success screen with a title bar and a confirm button. Back on the title bar just closes
 * the screen. Confirm first finishes every open activity whose local class name contains
 * "CollectorListActivity", then finishes this one.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 集客码 核销成功
 */
public class CollectorResultActivity extends BaseActivity {
    @BindView(R.id.view_title)
    MyTitleBar titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collector_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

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

    @OnClick(R.id.txt_affirm)
    public void onClick(View v){
        // Ignores rapid repeat taps; the binding's debouncing listener filters clicks as well.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        //返回集客码列表
        if (v.getId()==R.id.txt_affirm){
            List<Activity> activityList = ActivityUtils.getActivityList();
            for (Activity activity : activityList) {
                String className = activity.getLocalClassName();
                // This is a substring match on the local class name, so any activity whose name
                // contains this text is finished.
                if (className.contains("CollectorListActivity")){
                    ActivityUtils.finishActivity(activity);
                }
            }
            // Finishes this screen last, after the list activities found above have been finished.
            finish();
        }
    }
}
