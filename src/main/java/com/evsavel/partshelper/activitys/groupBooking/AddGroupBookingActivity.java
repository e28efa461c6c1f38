/*
 * Collects a group-buy offer for one project: the user picks a project in
 * SingleChoseProjectActivity, sets start and end times with a date-time picker, and types a group
 * price, a group size and an optional red-packet amount. Picker callbacks store each time twice in
 * shared fields, as a "yyyy-MM-dd HH:mm:00" string and as epoch milliseconds; onActivityResult
 * stores the chosen project's id, item and photo path. createGroup checks these in a fixed order,
 * stops at the first failure with a dialog, then sends the map to the group-item endpoint. On
 * success it finishes and opens GroupBookingShareActivity with the returned bean.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.GroupBookingShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddGroupBookingActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvChoseProject;
    LinearLayout layoutChoseProject;
    TextView tvProjcetName;
    TextView tvProjcetPrice;
    LinearLayout layoutProjectInfo;
    EditText etGroupPrice;
    EditText etGroupNum;
    EditText etRedPacket;
    TextView tvPublish;
    TextView tvGroupStartTime;
    LinearLayout layoutGroupStartTime;
    TextView tvGroupEndTime;
    LinearLayout layoutGroupEndTime;


    /**
     * Project returned by the chooser, also passed back to it as the "item" extra on the next
     * choose tap.
     */
    private ChoseProjectBean.ItemsBean item;
    /**
     * Chosen project id; until a project is picked it is null and createGroup stops at its first
     * check.
     */
    private String id;
    private String itemPhotoPath;
    private String startDate;
    private String endDate;
    /**
     * Epoch milliseconds of the picked times, compared in createGroup; both stay 0 until picked.
     */
    private long startTime;
    private long endTime;
    private Calendar cal;
    /**
     * Picked times as text with ":00" seconds, sent as endTime and startTime; null until picked.
     */
    private String strDateEnd;
    private String strDateStart;
    private BaseObserver<GroupBookingShareBean> objectBaseObserver;


    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_group_booking);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        cal = Calendar.getInstance();
        InputFilter[] filters = {new EditInputFilter(1000000d, 2)};
        etGroupPrice.setFilters(filters);
        InputFilter[] filters2 = {new EditInputFilter(1000000d, 2)};
        etRedPacket.setFilters(filters2);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutChoseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The request code is 100, but onActivityResult ignores it and acts on result code
                // 105 alone.
                Intent intent = new Intent(AddGroupBookingActivity.this, SingleChoseProjectActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("item", item);
                startActivityForResult(intent, 100);
            }
        });
        layoutGroupStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                showTimer(true, tvGroupStartTime);
            }
        });
        layoutGroupEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                showTimer(false, tvGroupEndTime);
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                createGroup();
            }
        });
    }

    /**
     * 显示时间选择器
     *
     * @param isStart 是否开始时间
     */
    public void showTimer(final boolean isStart, final TextView view) {
        Date timeDate = null;

        Calendar startDate = null;
        Calendar endDate = null;
        // The end picker's lower bound is the current moment; the start picker gets no lower bound
        // from here, and the upper bound is null in both cases.
        if (isStart) {
            startDate = null;
        } else {
            startDate = Calendar.getInstance();
        }
        // Minute precision: ":00" is appended on selection, and parsing the label back stops after
        // the minutes, so the trailing seconds are ignored.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // The builder below shows year through minute and hides seconds; the label strings mean
        // year, month, day, hour, minute and second.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // isStart picks which string, millisecond field and label this selection writes.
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
                .setRangDate(startDate, endDate)
                .build();
        // When the label already holds a time, the picker opens on it instead of on its default.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(view.getText().toString())) {
            try {
                timeDate = format.parse(view.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeDate);
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }

    /**
     * Order of checks: project, price above 0, group size of at least 2, start time, end time,
     * start not after end, then red packet in 0 to 100; each failure shows one dialog and returns
     * without a request.
     */
    private void createGroup() {
        HashMap<String, Object> map = new HashMap<>();
        if(StringUtils.isEmpty(id)){
            showTextDialog("请选择项目");
            return;
        }
        map.put("itemId",id);
        if(StringUtils.isEmpty(etGroupPrice.getText().toString())){
            showTextDialog("请输入拼团价格");
            return;
        }
        // Example: "0.00" parses to 0.0 and is rejected; "0.01" passes and is sent as the typed
        // string.
        if(Double.parseDouble(etGroupPrice.getText().toString())>0){
            map.put("price",etGroupPrice.getText().toString());
        }else{
            showTextDialog("活动价格必须大于0");
            return;
        }
        if(StringUtils.isEmpty(etGroupNum.getText().toString())){
            showTextDialog("请输入成团人数");
            return;
        }
        // Example: a size of 1 is rejected, 2 passes and is sent as typed.
        if(Integer.parseInt(etGroupNum.getText().toString())>=2){
            map.put("personCount",etGroupNum.getText().toString());
        }else{
            showTextDialog("成团人数需要大于等于2");
            return;
        }
        if(StringUtils.isEmpty(strDateStart)){
            showTextDialog("请选择开始日期");
            return;
        }else{
            map.put("startTime",strDateStart);
        }
        if(StringUtils.isEmpty(strDateEnd)){
            showTextDialog("请选择结束日期");
            return;
        }else{
            map.put("endTime",strDateEnd);
        }
        // Compares the picker's milliseconds; equal start and end pass.
        if(startTime>endTime){
            showTextDialog("开始时间不能大于结束时间");
            return;
        }
        // 选填，未填写时为0
        if(!StringUtils.isEmpty(etRedPacket.getText().toString())){
           Double redPacket = Double.parseDouble(etRedPacket.getText().toString());
            // Bounds are inclusive: 0 and 100 pass, 100.01 is rejected with a dialog.
            if(redPacket>=0&&redPacket<=100){
                map.put("redEnvelopesMoney",etRedPacket.getText().toString());
            }else{
                showTextDialog("瓜分红包应大于等于0，但不可高于100");
                return;
            }

        }else{
            map.put("redEnvelopesMoney","0");
        }
        // 选填，使用所选项目的主图
        if (!StringUtils.isEmpty(itemPhotoPath)) {
            map.put("photoPath", itemPhotoPath);
        }
        // The observer is created only after every check passes, so onDestroy may find it null.
        objectBaseObserver = new BaseObserver<GroupBookingShareBean>(this, true) {
            @Override
            public void onSuccess(GroupBookingShareBean string) {
              finish();
              Intent intent = new Intent(AddGroupBookingActivity.this, GroupBookingShareActivity.class);
              // The share screen receives the server's bean as the "groupBookingShareBean" extra.
              intent.putExtra("groupBookingShareBean", string);
              startActivity(intent);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .addGroupItem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, keeps the previous choice; on 105 the data must
        // carry id and item, since item.getPhotoPath() is read with no null check.
        if(resultCode ==105){
            id = data.getStringExtra("id");
            item = (ChoseProjectBean.ItemsBean) data.getSerializableExtra("item");
            itemPhotoPath = item.getPhotoPath();
            // The chooser label switches to a re-choose prompt and the project name and price row
            // becomes visible.
            tvChoseProject.setText("重新选择");
            layoutProjectInfo.setVisibility(View.VISIBLE);
            tvProjcetName.setText(item.getName());
            tvProjcetPrice.setText("¥"+item.getPrice());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null unless createGroup got past all its checks.
        if(objectBaseObserver!=null) objectBaseObserver.destroy();
    }
}
