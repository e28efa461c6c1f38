/*
 * Shows the group-booking rules screen from a fixed layout; its three base-class hooks are empty,
 * so it reads no extras, loads no data and sets no listeners.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.os.Bundle;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;

/**
 * 拼团规则
 */
public class GroupBookingRuleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_booking_rule);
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

    }
}
