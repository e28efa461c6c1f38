/*
 * Runs the bank-card binding form: the user enters name, ID number, card number, reserved phone
 * and an SMS code, then submits them in one request. The send-code button sends the phone number
 * to the server, and only on success does setTime start a 60-second countdown that disables and
 * greys the button. The submit button checks the five fields in order and then calls
 * setBindBankCardData, which builds the request map and closes the screen on success. Both request
 * observers and the timer are kept in fields so onDestroy can cancel whatever is still pending.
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
 *   @desc   绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity {

    // 视图由 BindBankCardActivity_ViewBinding 绑定
    MyTitleBar titleBar;
    TextView etBindBankCardName;
    TextView tvBindBankCardIDType;
    TextView etBindBankCardIDNumber;
    EditText etBindBankCardNumber;
    EditText etBindBankCardPhone;
    EditText etBindBankCardCode;
    TextView tvBindBankCardSendCode;
    TextView tvBindBankCard;

    /**
     * Holds only the most recent countdown; onDestroy cancels it so ticks stop updating views
     * after the screen is gone.
     */
    private CountDownTimer timer;// 倒计时
    /**
     * Rebuilt from scratch on every submit, so no value from an earlier attempt is carried over.
     */
    private HashMap<String, Object> map;// 请求参数
    /**
     * Each observer is kept in a field because onDestroy and the next request of the same kind
     * must be able to reach it.
     */
    private BaseObserver<Object> mBindBankCardObserver;
    private BaseObserver<Object> mSendBindPhoneCodeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view tree already exists when the base
        // class runs and the view fields are looked up.
        setContentView(R.layout.activity_bind_bank_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        // The button background must be a GradientDrawable or this cast throws. This applies the
        // same blue, white-text look that onFinish restores. setCornerRadius takes pixels, not dp.
        GradientDrawable myGrad = (GradientDrawable) tvBindBankCardSendCode.getBackground();
        myGrad.setColor(getResources().getColor(R.color.blue));
        myGrad.setCornerRadius(14);
        tvBindBankCardSendCode.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 绑定银行卡
     *
     */
    private void setBindBankCardData() {

        // The earlier observer is destroyed before the field is overwritten, because after that
        // nothing else holds a reference to it.
        if (mBindBankCardObserver != null) {
            mBindBankCardObserver.destroy();
        }
        map = new HashMap<>();
        map.put("name", etBindBankCardName.getText().toString().trim());
        // The ID number is trimmed and upper-cased, so " 11010x " is sent as "11010X"; the other
        // four values are only trimmed.
        map.put("identityNo", etBindBankCardIDNumber.getText().toString().trim().toUpperCase());
        map.put("cardNo", etBindBankCardNumber.getText().toString().trim());
        map.put("phone", etBindBankCardPhone.getText().toString().trim());
        map.put("code", etBindBankCardCode.getText().toString().trim());

        // On success the response body is ignored: a toast is shown and the screen closes, so a
        // bound card never returns the user to this form.
        mBindBankCardObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("绑定成功");
                BindBankCardActivity.this.finish();
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, so
        // onSuccess can show a toast and call finish safely.
        RetrofitUtil.getInstance().getApiService().queryBindBankCard(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindBankCardObserver);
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
                BindBankCardActivity.this.setTime();
            }
        };
        // Only the trimmed phone number is sent. The countdown starts in onSuccess, so if the
        // request does not succeed the button stays enabled for another try.
        RetrofitUtil.getInstance().getApiService().queryBindPhoneSendCode(etBindBankCardPhone.getText().toString().trim())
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
        // Counts down from 60000 ms in 1000 ms steps. The label uses integer division, so 59998 ms
        // left shows "重新发送(59s)".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long arg0) {
                tvBindBankCardSendCode.setText("重新发送(" + arg0 / 1000 + "s)");
                // The button is disabled again on every tick, which keeps it from being clicked
                // for the whole countdown.
                tvBindBankCardSendCode.setEnabled(false);
                GradientDrawable myGrad = (GradientDrawable) tvBindBankCardSendCode.getBackground();
                myGrad.setColor(getResources().getColor(R.color.color_F7F7F7));
                myGrad.setCornerRadius(14);
                tvBindBankCardSendCode.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores the label and the blue, white-text look set
                // in initData.
                tvBindBankCardSendCode.setEnabled(true);
                tvBindBankCardSendCode.setText("获取验证码");
                timer.cancel();
                GradientDrawable myGrad = (GradientDrawable) tvBindBankCardSendCode.getBackground();
                myGrad.setColor(getResources().getColor(R.color.blue));
                myGrad.setCornerRadius(14);
                tvBindBankCardSendCode.setTextColor(getResources().getColor(R.color.white));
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

        // The double-click guard comes first, and a blank phone only shows a dialog, so no code
        // request is sent without a number.
        tvBindBankCardSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(etBindBankCardPhone.getText().toString().trim())){
                    showTextDialog("请输入预留手机号");
                }else {
                    sendBindPhoneCode();
                }
            }
        });

        tvBindBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Fields are checked in screen order and only the first blank one is reported. The
                // bind request goes out only when all five are non-blank after trim.
                if (StringUtils.isEmpty(etBindBankCardName.getText().toString().trim())){
                    showTextDialog("请输入姓名");
                }else if (StringUtils.isEmpty(etBindBankCardIDNumber.getText().toString().trim())){
                    showTextDialog("请输入证件号码");
                }else if (StringUtils.isEmpty(etBindBankCardNumber.getText().toString().trim())){
                    showTextDialog("请输入银行卡号");
                }else if (StringUtils.isEmpty(etBindBankCardPhone.getText().toString().trim())){
                    showTextDialog("请输入预留手机号");
                }else if (StringUtils.isEmpty(etBindBankCardCode.getText().toString().trim())){
                    showTextDialog("请输入验证码");
                }else {
                    setBindBankCardData();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer and both observers so nothing still pending can touch views of a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        if (mBindBankCardObserver != null){
            mBindBankCardObserver.destroy();
        }
        if (mSendBindPhoneCodeObserver != null){
            mSendBindPhoneCodeObserver.destroy();
        }
    }
}
