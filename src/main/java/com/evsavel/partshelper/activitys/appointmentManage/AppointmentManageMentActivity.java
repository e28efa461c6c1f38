/*
 * Shows four appointment lists as pages of a swipeable tab bar and lets the user narrow them to
 * one day. A tap on the time row opens a day picker that writes the static orderDate, and the
 * cancel text clears it. In both cases refreshPages reloads the pages that already have views.
 * Pages post an AppointmentBean on EventBus after loading, and setTabCount puts its counts into
 * the tab titles. The activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.evsavel.partshelper.activitys.appointmentManage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.AppointmentBean;
import com.evsavel.partshelper.fragments.appointmentManage.AllAppointmentFragment;
import com.evsavel.partshelper.fragments.appointmentManage.ConfirmingAppointmentFragment;
import com.evsavel.partshelper.fragments.appointmentManage.ForEvaluationAppointmentFragment;
import com.evsavel.partshelper.fragments.appointmentManage.ForServiceAppointmentFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约管理: the appointment lists (all, to confirm, to serve, to evaluate) as tabs, filtered by
 * one picked day.
 */
public class AppointmentManageMentActivity extends BaseActivity {

    /**
     * Day filter as "yyyy-MM-dd", or "" for all days. Static, because the pages read it through a
     * new instance of this class.
     */
    public static String orderDate = "";

    MyTitleBar titleBar;
    TextView tvOrderTime;
    LinearLayout layoutOrderTime;
    TextView tvOrderCancel;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private AllAppointmentFragment mAllFragment;
    private ConfirmingAppointmentFragment mConfirmingFragment;
    private ForServiceAppointmentFragment mForServiceFragment;
    private ForEvaluationAppointmentFragment mForEvaluationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found before super.onCreate, so they are set for whatever that call runs.
        setContentView(R.layout.activity_appointment_manage_ment);
        titleBar = findViewById(R.id.titleBar);
        tvOrderTime = findViewById(R.id.tv_order_time);
        layoutOrderTime = findViewById(R.id.layout_order_time);
        tvOrderCancel = findViewById(R.id.tv_order_cancel);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Each visit starts without a day filter.
        orderDate = "";
    }

    @Override
    protected void initData() {
        // The pages are kept in fields because refreshPages calls refresh on them directly.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        mAllFragment = new AllAppointmentFragment();
        mConfirmingFragment = new ConfirmingAppointmentFragment();
        mForServiceFragment = new ForServiceAppointmentFragment();
        mForEvaluationFragment = new ForEvaluationAppointmentFragment();
        fragmentList.add(mAllFragment);
        fragmentList.add(mConfirmingFragment);
        fragmentList.add(mForServiceFragment);
        fragmentList.add(mForEvaluationFragment);
        // Title i labels page i; setTabCount keeps the same order.
        String[] titles = new String[]{"全部", "待确认", "待服务", "待评价"};
        tabLayout.setViewPager(viewPager, titles, this, fragmentList);
        // Registering makes setTabCount receive the AppointmentBean each page posts; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeat tap is ignored, so one tap opens one picker.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime();
            }
        });
        tvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The filter goes back to "" and the label to 全部, and the built pages reload for
                // all days.
                orderDate = "";
                tvOrderTime.setText("全部");
                refreshPages();
            }
        });
    }

    private void setTime() {
        // Only the year, month and day wheels are on; the type array turns off hour, minute and
        // second, matching the yyyy-MM-dd filter.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked day is formatted in the device's default locale, and the time of day
                // is dropped.
                orderDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvOrderTime.setText(orderDate);
                refreshPages();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间").setTitleColor(ContextCompat.getColor(this, R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Reloads the pages that have built their views; the others read orderDate when they are
     * first created.
     */
    private void refreshPages() {
        // getView() is null for a page that has not built its view, so refresh runs only where
        // there is a view to update.
        if (mAllFragment.getView() != null) {
            mAllFragment.refresh();
        }
        if (mConfirmingFragment.getView() != null) {
            mConfirmingFragment.refresh();
        }
        if (mForServiceFragment.getView() != null) {
            mForServiceFragment.refresh();
        }
        if (mForEvaluationFragment.getView() != null) {
            mForEvaluationFragment.refresh();
        }
    }

    /**
     * Every page posts its list result; the counts in it label the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabCount(AppointmentBean bean) {
        // One bean fills all four titles, whichever page posted it; tab index i must match the
        // page order in initData.
        setTabTitle(0, "全部", bean.getAllSize());
        setTabTitle(1, "待确认", bean.getNoConfirmedListSize());
        setTabTitle(2, "待服务", bean.getNoServedListSize());
        setTabTitle(3, "待评价", bean.getNoScoreListSize());
    }

    private void setTabTitle(int tab, String title, int count) {
        // A null title view is skipped and that tab keeps its current text.
        TextView titleView = tabLayout.getTitleView(tab);
        if (titleView != null) {
            // A count of 0 or less shows the bare title; a count of 5 on the second tab gives
            // 待确认(5).
            titleView.setText(count > 0 ? title + "(" + count + ")" : title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops setTabCount from being called on a destroyed screen; the check skips
        // it when there is no registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
