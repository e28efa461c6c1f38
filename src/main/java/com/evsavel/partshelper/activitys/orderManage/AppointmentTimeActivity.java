/*
 * Lets the user choose an appointment date within the next seven days and a half-hour slot, then
 * returns both as one string with result code 802. Dates come from AppointmentDateUtils. Slots
 * come from the shop's opening hours fetched from the server, or from a fixed 09:00–15:00 range
 * when either hour is missing. Selection state lives in two position-to-Boolean maps that are
 * reset, updated and handed back to the adapters on each tap. Choosing a new date drops any chosen
 * time.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.AppointmentDateAdapter;
import com.evsavel.partshelper.adapters.AppointmentTimeAdapter;
import com.evsavel.partshelper.bean.AppointmentDateBean;
import com.evsavel.partshelper.bean.ShopSettingBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.AppointmentDateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentTimeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    @BindView(R.id.recyclerView_date)
    RecyclerView recyclerViewDate;
    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.tv_appointment_bottom_finish)
    TextView tvAppointmentBottomFinish;

    private List<AppointmentDateBean> mDateList;
    private List<String> mTimeList;
    private AppointmentDateAdapter mAppointmentDateAdapter;
    private AppointmentTimeAdapter mAppointmentTimeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Selection flag for each date position; after initialisation and after every date tap,
     * exactly one entry is true.
     */
    private Map<Integer, Boolean> mDataMap;
    /**
     * Selection flag for each slot position; at most one entry is true.
     */
    private Map<Integer, Boolean> mTimeMap;

    private String mSelectDate = "";
    /**
     * Starts with a space when set, so mSelectDate + mSelectTime gives the date, a space, then the
     * time; an empty value means no slot is chosen.
     */
    private String mSelectTime = "";
    private String mSelectDateTime = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * In the opening-hours branch both become subList views over mTimeList rather than copies;
     * mEndTimeList is the list the time grid shows.
     */
    private List<String> mStartTimeList;
    private List<String> mEndTimeList;

    private BaseObserver<ShopSettingBean> mShopSettingObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_appointment_time);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mDateList = new ArrayList<>();
        mTimeList = new ArrayList<>();
        mDataMap = new HashMap<>();
        mTimeMap = new HashMap<>();
        mStartTimeList = new ArrayList<>();
        mEndTimeList = new ArrayList<>();

        //RecyclerView
        mAppointmentDateAdapter = new AppointmentDateAdapter(R.layout.item_appointment_date, mDateList);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//此处设置横向线性显示
        recyclerViewDate.setLayoutManager(linearLayoutManager);
        recyclerViewDate.setAdapter(mAppointmentDateAdapter);

        // The grid is bound to the initial mEndTimeList; later lists reach it through setNewData.
        mAppointmentTimeAdapter = new AppointmentTimeAdapter(R.layout.item_appointment_time, mEndTimeList);
        recyclerViewTime.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewTime.setAdapter(mAppointmentTimeAdapter);

        //请求数据
        setAppointmentData();
        // Dates are built at once, while slots appear only after the shop settings arrive.
        shopSettingData();
    }

    private void shopSettingData() {
        if (null != mShopSettingObserver) {
            mShopSettingObserver.destroy();
        }
        mShopSettingObserver = new BaseObserver<ShopSettingBean>(this, true) {
            @Override
            public void onSuccess(ShopSettingBean shopSettingBean) {
                startTime = shopSettingBean.getStartTime();
                endTime = shopSettingBean.getEndTime();
                // If either hour is empty, the fixed range is used. Otherwise both are read as
                // HH:mm, because the rounding below takes the first two characters as the hour.
                if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
                    setAppointmentTime(true);
                } else {
                    setAppointmentTime(false);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopSetting()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopSettingObserver);
    }

    /**
     * 7天预约日期
     */
    private void setAppointmentData() {
        // One bean is built per date, with its weekday and the characters from index 8 onward as
        // the day label; only index 0 starts selected.
        for (int i = 0; i < AppointmentDateUtils.get7date().size(); i++) {
            AppointmentDateBean appointmentDateBean = new AppointmentDateBean();
            appointmentDateBean.setDate(AppointmentDateUtils.get7date().get(i));
            //获取周
            appointmentDateBean.setWeek(AppointmentDateUtils.getWeek(AppointmentDateUtils.get7date().get(i)));
            //截取日
            appointmentDateBean.setDay(AppointmentDateUtils.get7date().get(i).substring(8));
            mDateList.add(appointmentDateBean);
            //日期选中状态
            if (i == 0) {
                mDataMap.put(i, true);
            } else {
                mDataMap.put(i, false);
            }
        }
        mAppointmentDateAdapter.setDateMap(mDataMap);
        mAppointmentDateAdapter.setNewData(mDateList);
        // The first date is the default choice, so the header and mSelectDate are set before any
        // tap.
        tvAppointmentDate.setText(mDateList.get(0).getDate());
        mSelectDate = tvAppointmentDate.getText().toString();
    }

    /**
     * 按营业时间生成半小时间隔的预约时间，未设置营业时间时使用默认时间
     */
    private void setAppointmentTime(boolean isEmpty) {
        // Cleared first so the default branch appends to an empty list.
        mEndTimeList.clear();
        if (isEmpty) {
            // 默认9:00到15:00
            for (int i = 0; i < 24; i++) {
                if (i < 9 || i > 15) {
                    continue;
                } else if (i < 10) {
                    mEndTimeList.add("0" + i + ":00");
                    mEndTimeList.add("0" + i + ":30");
                } else {
                    mEndTimeList.add(i + ":00");
                    if (i < 15) {
                        mEndTimeList.add(i + ":30");
                    }
                }
            }
            for (int i = 0; i < mEndTimeList.size(); i++) {
                mTimeMap.put(i, false);
            }
        } else {
            // 设置开始时间
            if (Integer.parseInt(startTime.replace(":", "")) > Integer.parseInt(startTime.substring(0, 2)) * 100 + 30) {
                // Hours from 10 need no leading zero: "10:40" becomes "11:00", while "08:40"
                // becomes "09:00".
                if (Integer.parseInt(startTime.substring(0, 2)) + 1 > 9) {
                    startTime = Integer.parseInt(startTime.substring(0, 2)) + 1 + ":00";
                } else {
                    startTime = "0" + (Integer.parseInt(startTime.substring(0, 2)) + 1) + ":00";
                }
            } else if (Integer.parseInt(startTime.replace(":", "")) < Integer.parseInt(startTime.substring(0, 2)) * 100 + 30 && Integer.parseInt(startTime.replace(":", "")) > Integer.parseInt(startTime.substring(0, 2)) * 100) {
                startTime = startTime.substring(0, 2) + ":30";
            }
            // 设置结束时间
            if (Integer.parseInt(endTime.replace(":", "")) > Integer.parseInt(endTime.substring(0, 2)) * 100 + 30) {
                if (Integer.parseInt(endTime.substring(0, 2)) + 1 > 9) {
                    endTime = Integer.parseInt(endTime.substring(0, 2)) + 1 + ":00";
                } else {
                    endTime = "0" + (Integer.parseInt(endTime.substring(0, 2)) + 1) + ":00";
                }
            } else if (Integer.parseInt(endTime.replace(":", "")) < Integer.parseInt(endTime.substring(0, 2)) * 100 + 30 && Integer.parseInt(endTime.replace(":", "")) > Integer.parseInt(endTime.substring(0, 2)) * 100) {
                endTime = endTime.substring(0, 2) + ":30";
            }
            //测试
            Log.e("startTime: ", startTime);
            Log.e("endTime: ", endTime);
            //先把从零点零分开始，半小时为一间隔的所有时间放入
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    mTimeList.add("0" + i + ":00");
                    mTimeList.add("0" + i + ":30");
                } else {
                    mTimeList.add(i + ":00");
                    mTimeList.add(i + ":30");
                }
            }
            //获取开始时间和结束时间之间的部分
            for (int i = 0; i < mTimeList.size(); i++) {
                if (mTimeList.get(i).equals(startTime)) {
                    mStartTimeList = mTimeList.subList(i, mTimeList.size());
                }
            }
            // The end slot is included, so start "09:00" and end "18:00" give 19 slots. If endTime
            // is not found, mEndTimeList stays the cleared list.
            for (int i = 0; i < mStartTimeList.size(); i++) {
                if (mStartTimeList.get(i).equals(endTime)) {
                    mEndTimeList = mStartTimeList.subList(0, i + 1);
                }
            }
            //初始化时间的选中状态
            for (int i = 0; i < mEndTimeList.size(); i++) {
                mTimeMap.put(i, false);
            }
        }
        mAppointmentTimeAdapter.setTimeMap(mTimeMap);
        // true here goes with the first date, which is selected by default.
        mAppointmentTimeAdapter.setDay(true);
        mAppointmentTimeAdapter.setNewData(mEndTimeList);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击日期和日期选择
        mAppointmentDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every date tap first clears all date and time flags and mSelectTime, so changing
                // the date discards the chosen time.
                CheckBox checkBox = (CheckBox) mAppointmentDateAdapter.getViewByPosition(recyclerViewDate, position, R.id.cb_item_appointment_date_day);
                for (int i = 0; i < mDateList.size(); i++) {
                    mDataMap.put(i, false);
                }
                for (int i = 0; i < mEndTimeList.size(); i++) {
                    mTimeMap.put(i, false);
                }
                mSelectTime = "";
                switch (view.getId()) {
                    case R.id.cb_item_appointment_date_day:
                        // A checked box selects the tapped date, updates the header and tells the
                        // time adapter whether it is the first date. An unchecked box means the
                        // selected date was tapped again, so it is marked again and one date stays
                        // selected.
                        if (checkBox.isChecked()) {
                            mDataMap.put(position, true);
                            tvAppointmentDate.setText(mDateList.get(position).getDate());
                            mSelectDate = tvAppointmentDate.getText().toString();
                            if (position == 0) {
                                mAppointmentTimeAdapter.setDay(true);
                            } else {
                                mAppointmentTimeAdapter.setDay(false);
                            }
                        } else {
                            mDataMap.put(position, true);
                        }
                        break;
                    default:
                        break;
                }
                //set数据给适配器
                mAppointmentDateAdapter.setDateMap(mDataMap);
                mAppointmentDateAdapter.setNewData(mDateList);
                mAppointmentTimeAdapter.setTimeMap(mTimeMap);
                mAppointmentTimeAdapter.setNewData(mEndTimeList);
            }
        });

        mAppointmentTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = (CheckBox) mAppointmentTimeAdapter.getViewByPosition(recyclerViewTime, position, R.id.cb_item_appointment_time);
                // Only the tapped slot can be true afterwards; unchecking a slot leaves none
                // selected and empties mSelectTime.
                for (int i = 0; i < mEndTimeList.size(); i++) {
                    mTimeMap.put(i, false);
                }
                switch (view.getId()) {
                    case R.id.cb_item_appointment_time:
                        mTimeMap.put(position, checkBox.isChecked());
                        // For example, slot "10:30" gives " 10:30", which the finish button
                        // appends to mSelectDate.
                        mSelectTime = checkBox.isChecked() ? " " + mAppointmentTimeAdapter.getItem(position) : "";
                        break;
                    default:
                        break;
                }
                //set数据给适配器
                mAppointmentTimeAdapter.setTimeMap(mTimeMap);
                mAppointmentTimeAdapter.setNewData(mEndTimeList);
            }
        });

        tvAppointmentBottomFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Without a slot, a dialog asks for one. With one, a new intent carries the
                // combined string as appointmentTime with result code 802.
                if (StringUtils.isEmpty(mSelectTime)) {
                    showTextDialog("请选择预约时间");
                } else {
                    mSelectDateTime = mSelectDate + mSelectTime;
                    Intent intent = new Intent();
                    intent.putExtra("appointmentTime", mSelectDateTime);
                    setResult(802, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shop settings request is released together with the screen.
        if (null != mShopSettingObserver) {
            mShopSettingObserver.destroy();
        }
    }
}
