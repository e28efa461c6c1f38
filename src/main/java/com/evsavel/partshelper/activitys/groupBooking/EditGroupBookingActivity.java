/*
 * Lets the user change the start and end time of an existing group booking and send them to the
 * server. The booking arrives as a serializable intent extra read in getExtras. initData copies
 * its values into the views and into the two date-string fields, and setListener wires up the
 * title bar, the two time rows and the publish button. showTimer opens a date-time picker whose
 * choice overwrites strDateStart or strDateEnd, and updateGroup sends those strings with the
 * booking id, closing the screen on success. The view fields must be bound before initData runs,
 * since it dereferences them.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.GroupDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EditGroupBookingActivity extends BaseActivity {


    /**
     * These view fields are package-private so EditGroupBookingActivity_ViewBinding, in the same
     * package, can assign them directly; they stay null until that binding runs.
     */
    MyTitleBar titleBar;
    TextView tvProjcetName;
    TextView tvProjcetPrice;
    LinearLayout layoutProjectInfo;
    TextView etGroupPrice;
    TextView etGroupNum;
    TextView tvGroupStartTime;
    LinearLayout layoutGroupStartTime;
    TextView tvGroupEndTime;
    LinearLayout layoutGroupEndTime;
    TextView etRedPacket;
    TextView tvPublish;
    TextView tvHint;
    /**
     * initData, the click listeners and updateGroup all read getGroupItem() from this field, so it
     * must be set by getExtras before any of them run.
     */
    private GroupDetailsBean groupBean;

    private Calendar cal;
    private long startTime;//开始时间的时间戳
    private long endTime;//结束时间的时间戳
    /**
     * Starts as the booking's own start string; after a picker choice it holds the picker's value
     * with ":00" appended, and updateGroup sends it as is.
     */
    private String strDateStart;
    private String strDateEnd;
    /**
     * Holds the observer of the latest update request so onDestroy can destroy it; each
     * updateGroup call replaces it.
     */
    private BaseObserver<Object> objectBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_group_booking);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The cast assumes the caller put a GroupDetailsBean under the key "groupBean"; any other
        // Serializable under that key throws ClassCastException here.
        groupBean = (GroupDetailsBean) getIntent().getSerializableExtra("groupBean");
    }

    @Override
    protected void initData() {
        InputFilter[] groupPriceFilters = {new EditInputFilter(1000000d, 2)};
        etGroupPrice.setFilters(groupPriceFilters);
        InputFilter[] groupRedPacketFilters = {new EditInputFilter(1000000d, 2)};
        etRedPacket.setFilters(groupRedPacketFilters);
        cal = Calendar.getInstance();
        tvProjcetName.setText(groupBean.getGroupItem().getName());
        tvProjcetPrice.setText("¥" + groupBean.getGroupItem().getItemPrice());
        // Concatenating with an empty string turns the numeric price, count and red-packet values
        // into text; these views are only filled here, because updateGroup does not read them.
        etGroupPrice.setText("" + groupBean.getGroupItem().getPrice());
        etGroupNum.setText("" + groupBean.getGroupItem().getPersonCount());
        etRedPacket.setText("" + groupBean.getGroupItem().getRedEnvelopesMoney());
        // If the start string fails to parse, the remaining lines are skipped, so both time
        // strings stay null and both labels keep their layout text. If only the end string fails,
        // strDateStart is set but strDateEnd stays null.
        try {
            startTime = DateUtils.dateToStamp(groupBean.getGroupItem().getStartTime());
            strDateStart = groupBean.getGroupItem().getStartTime();
            tvGroupStartTime.setText(strDateStart);
            endTime = DateUtils.dateToStamp(groupBean.getGroupItem().getEndTime());
            strDateEnd = groupBean.getGroupItem().getEndTime();
            tvGroupEndTime.setText(strDateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //状态 0：可修改开始和结束时间 1：只能修改结束时间
        switch (groupBean.getGroupItem().getStart()) {
            case 0:
                tvHint.setText("提示：只能修改开始时间和结束时间");
                layoutGroupStartTime.setEnabled(true);
                layoutGroupEndTime.setEnabled(true);
                break;
            case 1:
                tvHint.setText("提示：只能修改结束时间");
                // A disabled row no longer performs clicks; the start row's click listener also
                // checks the state again before it opens the picker.
                layoutGroupStartTime.setEnabled(false);
                layoutGroupEndTime.setEnabled(true);
                break;
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutGroupStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which NoDoubleClickUtils.isDoubleClick reports true are dropped, so a
                // quick second tap does not open a second picker.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only state 0 allows the start time to be edited, which matches the rows enabled
                // in initData.
                if (groupBean.getGroupItem().getStart() == 0) {
                    showTimer(true, tvGroupStartTime);
                }
            }
        });
        layoutGroupEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showTimer(false, tvGroupEndTime);
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                updateGroup();
            }
        });
    }

    /**
     * Builds and shows a picker for one of the two times. isStart decides which fields the choice
     * writes, while tv only supplies the date the picker opens on. For the end time, the earliest
     * selectable moment is the time this method runs; the start time has no lower bound, and
     * neither time has an upper bound.
     */
    public void showTimer(final boolean isStart, TextView tv) {
        Calendar startDate = null;
        if (!isStart) {
            startDate = Calendar.getInstance();
        }
        // The picker shows nothing finer than minutes, so seconds are appended as ":00"; choosing
        // 14:30 stores text ending in "14:30:00".
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerView pvTime = new TimePickerBuilder(EditGroupBookingActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    strDateStart = format.format(date) + ":00";
                    startTime = date.getTime();
                    if (!StringUtils.isEmpty(strDateStart)) {
                        tvGroupStartTime.setText(strDateStart);
                    }
                } else {
                    strDateEnd = format.format(date) + ":00";
                    endTime = date.getTime();
                    if (!StringUtils.isEmpty(strDateEnd)) {
                        tvGroupEndTime.setText(strDateEnd);
                    }
                }

            }

        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .setRangDate(startDate, null)
                .build();
        // Presets the picker to the label's current time. parse reads only the "yyyy-MM-dd HH:mm"
        // prefix and ignores the trailing ":00", so a label set by this picker parses back to the
        // same minute. Text that fails to parse leaves the picker on its default date.
        if (!StringUtils.isEmpty(tv.getText().toString())) {
            Date date = null;
            try {
                date = format.parse(tv.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                pvTime.setDate(calendar);
            }
        }
        pvTime.show();
    }

    /**
     * 更新团购
     */
    private void updateGroup() {
        // A new observer is built for each request. On success it closes the screen and shows a
        // toast confirming the edit, using the activity as the toast's context.
        objectBaseObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess( Object o) {
                finish();
                Toast.makeText(EditGroupBookingActivity.this, "编辑活动成功", Toast.LENGTH_SHORT).show();
            }
        };
        // The request carries only the booking id, a fixed state of 2 and the two time strings.
        // Either string can be null if initData could not parse the booking's times.
        HashMap<String, Object> testMap = new HashMap<String, Object>();
        testMap.put("id", groupBean.getGroupItem().getID());
        testMap.put("state", 2);
        testMap.put("startTime", strDateStart);
        testMap.put("endTime", strDateEnd);
        RetrofitUtil
                .getInstance()
                .getApiService()
                .updateGroupItemIsClose(testMap)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())//在IO线程 取消网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 处理请求结果
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the observer from the most recent updateGroup call is destroyed; null means no
        // update was ever started.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
    }
}
