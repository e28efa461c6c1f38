/*
 * Runs the phone-binding form: the user enters a phone number, asks for an SMS code, then submits
 * the phone number and code together. The send-code button needs a non-blank phone number and
 * starts a 60-second countdown only after the server accepts the request. The bind button checks
 * only that the code is non-blank before setBindPhoneData sends both values and closes the screen
 * on success. Observers and the timer are held in fields so repeat requests and onDestroy can
 * release them.
 */
package com.evsavel.partshelper.activitys.mine;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 *   @desc    绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    // 视图由 BindPhoneActivity_ViewBinding 绑定
    MyTitleBar titleBar;
    EditText etBindPhone;
    EditText etBindCode;
    TextView tvBindSendCode;
    TextView tvBind;

    private CountDownTimer timer;// 倒计时
    private HashMap<String, Object> map;// 请求参数
    private BaseObserver<Object> mBindPhoneObserver;
    private BaseObserver<Object> mSendBindPhoneCodeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the views exist by the time the base
        // class runs.
        setContentView(R.layout.activity_bind_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        // Requires a GradientDrawable background. This gives the send button its enabled blue
        // look, with the radius in pixels.
        GradientDrawable myGrad = (GradientDrawable) tvBindSendCode.getBackground();
        myGrad.setColor(getResources().getColor(R.color.blue));
        myGrad.setCornerRadius(14);
        tvBindSendCode.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 绑定手机号
     *
     */
    private void setBindPhoneData() {

        // The previous bind observer is destroyed before being replaced, because the field is its
        // only reference.
        if (mBindPhoneObserver != null) {
            mBindPhoneObserver.destroy();
        }
        map = new HashMap<>();
        // The phone is read again at submit time, so if it was edited after the code was sent, the
        // new value goes out with the code.
        map.put("phone", etBindPhone.getText().toString().trim());
        map.put("code", etBindCode.getText().toString().trim());
        mBindPhoneObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object data) {
                // The response body is not used; success only shows a toast and closes the screen.
                ToastUtils.showShort("绑定成功");
                BindPhoneActivity.this.finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryBindPhone(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindPhoneObserver);
    }

    /**
     * 获取手机验证码
     *
     */
    private void sendBindPhoneCode() {

        if (mSendBindPhoneCodeObserver != null) {
            mSendBindPhoneCodeObserver.destroy();
        }

        mSendBindPhoneCodeObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object data) {
                // The countdown starts only after a successful send, so a request that does not
                // succeed leaves the button enabled.
                BindPhoneActivity.this.setTime();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryBindPhoneSendCode(etBindPhone.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSendBindPhoneCodeObserver);
    }

    /**
     * 开始倒计时
     *
     */
    public void setTime() {
        // A 60-second countdown with one-second ticks; 45500 ms left shows "重新发送(45s)" because of
        // integer division.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long arg0) {
                tvBindSendCode.setText("重新发送(" + arg0 / 1000 + "s)");
                tvBindSendCode.setEnabled(false);
                GradientDrawable myGrad = (GradientDrawable) tvBindSendCode.getBackground();
                myGrad.setColor(getResources().getColor(R.color.color_F7F7F7));
                myGrad.setCornerRadius(14);
                tvBindSendCode.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            }

            @Override
            public void onFinish() {
                // Puts the button back in its enabled state with the original label and colours.
                tvBindSendCode.setEnabled(true);
                tvBindSendCode.setText("获取验证码");
                timer.cancel();
                GradientDrawable myGrad = (GradientDrawable) tvBindSendCode.getBackground();
                myGrad.setColor(getResources().getColor(R.color.blue));
                myGrad.setCornerRadius(14);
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
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(etBindPhone.getText().toString().trim())){
                    showTextDialog("请输入手机号");
                }else {
                    sendBindPhoneCode();
                }
            }
        });

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the code is checked here. A blank phone is caught only by the send-code
                // button, not at submit.
                if (StringUtils.isEmpty(etBindCode.getText().toString().trim())){
                    showTextDialog("请输入验证码");
                }else {
                    setBindPhoneData();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and both observers so no callback runs against views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        if (mBindPhoneObserver != null){
            mBindPhoneObserver.destroy();
        }
        if (mSendBindPhoneCodeObserver != null){
            mSendBindPhoneCodeObserver.destroy();
        }
    }
}
