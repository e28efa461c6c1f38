/*
 * Shows whether the account has a bound phone number and links to binding or unbinding it. Bind
 * info is requested again on every onResume, so returning from the bind or unbind screen shows the
 * current state. Until a response arrives, initData keeps both the bound and the unbound layouts
 * hidden. The response decides which of the two layouts is visible and stores the number in phone,
 * which the unbind button passes on as the "phone" extra.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.PhoneBankCardBindInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定手机号
 */
public class PhoneActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvBindPhone;
    LinearLayout layoutUnBindPhone;
    TextView tvBindFinishPhone;
    LinearLayout layoutBindFinishPhone;
    TextView tvPhoneUnbind;

    private BaseObserver<PhoneBankCardBindInfoBean> mBindInfoObserver;
    private Intent intent;
    /**
     * Stays empty until the first response, so an early tap on unbind passes an empty string.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so the shown state follows changes made
        // on other screens.
        setBindInfo();
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
    }

    @Override // 初始化数据
    protected void initData() {
        layoutUnBindPhone.setVisibility(View.GONE);
        layoutBindFinishPhone.setVisibility(View.GONE);
    }

    private void setBindInfo() { // 绑定的信息
        // Each call replaces the stored observer, so onDestroy destroys only the one from the
        // latest resume.
        mBindInfoObserver = new BaseObserver<PhoneBankCardBindInfoBean>(this, true) {

            @Override
            public void onSuccess(PhoneBankCardBindInfoBean phoneBankCardBindInfoBean) {
                // The number is stored and shown even when no phone is bound; only the layouts'
                // visibility depends on the flag.
                phone = phoneBankCardBindInfoBean.getPhone();
                tvBindFinishPhone.setText(phone);
                if (phoneBankCardBindInfoBean.isIsBindPhone()) { // 绑定过手机号
                    layoutBindFinishPhone.setVisibility(View.VISIBLE);
                    layoutUnBindPhone.setVisibility(View.GONE);
                } else {
                    layoutUnBindPhone.setVisibility(View.VISIBLE);
                    layoutBindFinishPhone.setVisibility(View.GONE);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryBindInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindInfoObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps flagged as double clicks are ignored, so the screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(PhoneActivity.this, BindPhoneActivity.class));
            }
        });
        tvPhoneUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Overwrites the intent kept by getExtras with the one for the unbind screen.
                intent = new Intent(PhoneActivity.this, UnBindPhoneActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBindInfoObserver != null) {
            mBindInfoObserver.destroy();
        }
    }
}
