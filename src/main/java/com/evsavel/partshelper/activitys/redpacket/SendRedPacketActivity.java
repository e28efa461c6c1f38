/*
 * A form for creating a red packet from an amount, a count, a start time and an optional
 * description. The type radio group swaps the amount label between a total and a per-packet
 * amount. The same choice decides which amount key sendRedPacket sends. The start time can be set
 * only through the picker in setTime. Sending checks each required field in turn and posts the
 * map. On success the screen closes.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 发红包
 */
public class SendRedPacketActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvSendRedPacketSend;
    EditText etSendRedPacketAmount;
    EditText etSendRedPacketNumber;
    TextView tvSendRedPacketTime;
    RadioButton rbRedPacketType01;
    RadioButton rbRedPacketType02;
    RadioGroup rgRedPacketType;
    BorderTextView tvRedPacketType;
    TextView tvRedPacketAmount;
    EditText etSendRedPacketExplain;

    /**
     * Never read or written in the code shown here; the chosen time lives only in the text of
     * tvSendRedPacketTime.
     */
    private String forTime;

    private HashMap<String, Object> map;
    private BaseObserver<Object> mObserver;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        // Binds the fields through SendRedPacketActivity_ViewBinding before super.onCreate, so the
        // views exist before the base class runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //只能输入两位小数
        InputFilter[] filters={new EditInputFilter(999999,2)};
        etSendRedPacketAmount.setFilters(filters);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rgRedPacketType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Type 01 shows the badge and labels the amount as a total; type 02 hides the
                // badge and labels the amount as a per-packet value.
                if(i == rbRedPacketType01.getId()){
                    tvRedPacketType.setVisibility(View.VISIBLE);
                    tvRedPacketAmount.setText("总金额");
                }else if(i == rbRedPacketType02.getId()){
                    tvRedPacketType.setVisibility(View.GONE);
                    tvRedPacketAmount.setText("单个金额");
                }
            }
        });
        tvSendRedPacketTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports a repeated tap, so one tap opens
                // only one picker.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                KeyboardUtils.hideSoftInput(SendRedPacketActivity.this);
                setTime();
            }
        });
        tvSendRedPacketSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                sendRedPacket();
            }
        });
    }

    //选择日期
    private void setTime() {
        // The picker shows year through minute, with seconds turned off, and is not shown as a
        // dialog.
        TimePickerView pickview = new TimePickerBuilder(SendRedPacketActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // diff is now minus the chosen time, so any future time passes. A past time passes
                // only if it is less than a minute old. For example, a time 30 s ago gives 30000
                // and is accepted; one 2 min ago gives 120000 and brings up the warning.
                long diff = System.currentTimeMillis() - date.getTime();
                if (diff < 60 * 1000L) {
                    // This text is sent unchanged as "startTime", so the format is what the server
                    // receives.
                    SimpleDateFormat sdf02 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    tvSendRedPacketTime.setText(sdf02.format(date));
                } else {
                    showTextDialog("选择的时间不能小于当前时间");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false).build();

        pickview.show();
    }

    private void sendRedPacket(){
        // Drops any earlier send observer before a new attempt.
        if (mObserver != null) {
            mObserver.destroy();
        }
        // Checks run in order: amount, then count, then time. The first missing one shows a dialog
        // and returns, and the partly filled map is not sent.
        map = new HashMap<>();
        if(StringUtils.isEmpty(etSendRedPacketAmount.getText().toString().trim())){
            showTextDialog("请输入红包金额");
            return;
        }
        // Type 01 sends redType 2 with "totalMoney"; type 02 sends redType 1 with "oneMoney". The
        // amount goes as the trimmed text, not as a number.
        if(rbRedPacketType01.isChecked()){
            map.put("redType",2);
            map.put("totalMoney",etSendRedPacketAmount.getText().toString().trim());
        }else {
            map.put("redType",1);
            map.put("oneMoney",etSendRedPacketAmount.getText().toString().trim());
        }
        if(StringUtils.isEmpty(etSendRedPacketNumber.getText().toString().trim())) {
            showTextDialog("请输入红包个数");
            return;
        }
        map.put("count",etSendRedPacketNumber.getText().toString().trim());
        if(StringUtils.isEmpty(tvSendRedPacketTime.getText().toString())){
            showTextDialog("请选择开始时间");
            return;
        }
        map.put("startTime",tvSendRedPacketTime.getText().toString());
        // The description is optional and is sent untrimmed, even when empty.
        map.put("description",etSendRedPacketExplain.getText().toString());
        // Only success is overridden; failures go to BaseObserver's own handlers and the form
        // stays open.
        mObserver = new BaseObserver<Object>(SendRedPacketActivity.this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().querySendRedPacket(map)
                .subscribeOn(Schedulers.io())               //被观察者
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //观察者
                .subscribe(mObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any pending send when the screen is destroyed.
        if (mObserver != null) {
            mObserver.destroy();
        }
    }
}
