/*
 * Lets the user unbind the phone number passed in the launching intent. A tap on the send-code
 * view requests a verification code, and a successful request starts a 60-second countdown that
 * disables and greys that view. A tap on the unbind view sends the entered code and closes the
 * screen on success. Each request keeps its BaseObserver in a field, so a repeat request destroys
 * the earlier observer, and onDestroy cleans up both observers along with the timer.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UnBindPhoneActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.tv_bind_send_code)
    TextView tvBindSendCode;
    @BindView(R.id.tv_unBind_phone)
    TextView tvUnBindPhone;
    /**
     * Set by setTime each time a code request succeeds; onDestroy cancels it so ticks do not reach
     * the views of a destroyed screen.
     */
    private CountDownTimer timer;

    private BaseObserver<Object> mBindPhoneObserver;
    private BaseObserver<Object> mSendUnBindPhoneCodeObserver;
    private HashMap<String, Object> map;
    private Intent intent;
    private String phone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // hold views when the superclass's onCreate runs.
        setContentView(R.layout.activity_un_bind_phone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // getStringExtra yields null when the intent has no phone extra; the view keeps its layout
        // text unless StringUtils.isEmpty reports the value as non-empty.
        phone = intent.getStringExtra("phone");
        if (!StringUtils.isEmpty(phone)) {
            tvBindPhone.setText(phone);
        }
    }

    @Override
    protected void initData() {
        // The background must be a GradientDrawable or this cast throws; initData and onFinish
        // apply the same blue fill, 14 px corners and white text to mark the view as tappable.
        GradientDrawable drawable = (GradientDrawable) tvBindSendCode.getBackground();
        drawable.setColor(getResources().getColor(R.color.blue));
        drawable.setCornerRadius(14);
        tvBindSendCode.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 解绑手机
     */
    private void setBindPhoneData() {
        // Destroys the observer of an earlier unbind request before the field is replaced, so only
        // the newest request's observer stays referenced.
        if (mBindPhoneObserver != null) {
            mBindPhoneObserver.destroy();
        }
        map = new HashMap<>();
        map.put("code",etBindCode.getText().toString().trim());
        mBindPhoneObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("解绑成功");
                UnBindPhoneActivity.this.finish();
            }
        };

        // Only the trimmed code is sent; the request runs on the io scheduler and its result is
        // delivered on the main thread, where onSuccess can show a toast and finish the activity.
        RetrofitUtil.getInstance().getApiService()
                .queryUnBindPhone(etBindCode.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindPhoneObserver);
    }

    /**
     * 解绑手机时发送验证码
     */
    private void sendUnBindPhoneCode() {
        if (mSendUnBindPhoneCodeObserver != null) {
            mSendUnBindPhoneCodeObserver.destroy();
        }
        // The countdown starts only on success, so after a failed request the send view stays
        // enabled for another try.
        mSendUnBindPhoneCodeObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                setTime();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryUnbindPhoneSendCode()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSendUnBindPhoneCodeObserver);
    }

    public void setTime() {
        // Counts down 60000 ms in 1000 ms steps; integer division shows whole seconds, e.g. 42300
        // ms left gives 42 and the label ends in (42s).
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvBindSendCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                // Each tick disables and greys the view, so it cannot start another code request
                // until onFinish re-enables it.
                tvBindSendCode.setEnabled(false);
                GradientDrawable drawable = (GradientDrawable) tvBindSendCode.getBackground();
                drawable.setColor(getResources().getColor(R.color.color_F7F7F7));
                drawable.setCornerRadius(14);
                tvBindSendCode.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            }

            @Override
            public void onFinish() {
                // Restores the enabled state, the original label and the blue and white style from
                // initData once the 60 seconds have passed.
                tvBindSendCode.setEnabled(true);
                tvBindSendCode.setText("获取验证码");
                timer.cancel();
                GradientDrawable drawable = (GradientDrawable) tvBindSendCode.getBackground();
                drawable.setColor(getResources().getColor(R.color.blue));
                drawable.setCornerRadius(14);
                tvBindSendCode.setTextColor(getResources().getColor(R.color.white));
            }
        };
        timer.start();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBindSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                sendUnBindPhoneCode();
            }
        });

        tvUnBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // An empty or whitespace-only code shows a prompt dialog instead of sending a
                // request.
                if (StringUtils.isEmpty(etBindCode.getText().toString().trim())){
                    showTextDialog("请输入验证码");
                }else{
                    setBindPhoneData();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (mBindPhoneObserver!=null){
            mBindPhoneObserver.destroy();
        }
        if (mSendUnBindPhoneCodeObserver != null) {
            mSendUnBindPhoneCodeObserver.destroy();
        }
    }
}
