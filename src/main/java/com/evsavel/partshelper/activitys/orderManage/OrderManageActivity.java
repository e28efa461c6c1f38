/*
 * Shows the order list as five tabbed fragments under a title bar, with one date filter that it
 * sends to other code as sticky EventBus String events. initData runs setTabLayout to build the
 * tabs, and setListener wires the back, search, date and clear actions. The filter lives only in
 * tvOrderTime's text. The label "全部" means no filter and is sent as an empty string, while a
 * picked day is sent as its yyyy-MM-dd text. onResume, the picker callback and the clear button
 * are the three places that post it.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.orderManage.OrderAllFragment;
import com.evsavel.partshelper.fragments.orderManage.OrderCancelFragment;
import com.evsavel.partshelper.fragments.orderManage.OrderFinishFragment;
import com.evsavel.partshelper.fragments.orderManage.OrderInAppointmentFragment;
import com.evsavel.partshelper.fragments.orderManage.OrderInPaymentFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseFragmentActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.img_order_time)
    ImageView imgOrderTime;
    @BindView(R.id.layout_order_time)
    LinearLayout layoutOrderTime;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragmentList;
    private OrderAllFragment mOrderAllFragment;
    private OrderInPaymentFragment mOrderInPaymentFragment;
    private OrderInAppointmentFragment mOrderInAppointmentFragment;
    private OrderFinishFragment mOrderFinishFragment;
    private OrderCancelFragment mOrderCancelFragment;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for whatever the
        // inherited onCreate does with views.
        setContentView(R.layout.activity_order_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-posts the current filter each time the screen comes back, turning the "全部" label into
        // an empty string. Because the post is sticky, a subscriber that registers later still
        // receives this last value.
        if (StringUtils.isEquals(tvOrderTime.getText().toString(), "全部")) {
            EventBus.getDefault().postSticky("");
        } else {
            EventBus.getDefault().postSticky(tvOrderTime.getText().toString());
        }
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    /**
     * 设置TAB栏目
     */
    private void setTabLayout() {
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length when a tab is added or moved.
        String[] mTitles = new String[]{
                "全部", "待付款", "待预约", "已完成", "已取消"
        };
        mFragmentList = new ArrayList<>();
        mOrderAllFragment = new OrderAllFragment();
        mOrderInPaymentFragment = new OrderInPaymentFragment();
        mOrderInAppointmentFragment = new OrderInAppointmentFragment();
        mOrderFinishFragment = new OrderFinishFragment();
        mOrderCancelFragment = new OrderCancelFragment();
        mFragmentList.add(mOrderAllFragment);
        mFragmentList.add(mOrderInPaymentFragment);
        mFragmentList.add(mOrderInAppointmentFragment);
        mFragmentList.add(mOrderFinishFragment);
        mFragmentList.add(mOrderCancelFragment);
        // Hands the pager, titles and fragments to the tab bar, passing this activity so the tab
        // bar can host the fragments in the pager.
        tabLayout.setViewPager(viewPager, mTitles, this, mFragmentList);
    }

    /**
     * 设置订单时间
     */
    private void setTime() {
        // A new picker is built on every call. Only the first three setType flags are true, so it
        // shows year, month and day; the hour, minute and second labels are set but those columns
        // stay hidden. isDialog(false) shows it inside the activity rather than as a dialog.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen day becomes the label and is posted at once, so the filter applies
                // without waiting for onResume.
                tvOrderTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                EventBus.getDefault().postSticky(tvOrderTime.getText().toString());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间").setTitleColor(ContextCompat.getColor(this, R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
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
                startActivity(new Intent(OrderManageActivity.this, OrderManageSearchActivity.class));
            }
        });
        layoutOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that NoDoubleClickUtils treats as repeats, so quick taps do not open
                // a second picker.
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
                // Clearing resets the label to "全部" and posts the empty string directly, the same
                // pair onResume would later produce from that label.
                tvOrderTime.setText("全部");
                EventBus.getDefault().postSticky("");
            }
        });
    }
}
