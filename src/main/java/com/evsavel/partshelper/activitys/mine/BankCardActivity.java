/*
 * Shows the user's bank card binding and lets them bind or unbind a card. Each onResume queries
 * the binding state. If a card is bound, the details panel is shown and a second request fills it;
 * otherwise the panel with the bind button is shown. Unbinding sends a request and, on success,
 * queries the state again. Each request type has its own BaseObserver field, and the old observer
 * is destroyed before a new one replaces it and again in onDestroy.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.BindBankCardInfoBean;
import com.evsavel.partshelper.bean.PhoneBankCardBindInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BankCardActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvBindBankCard;
    LinearLayout layoutUnBindBankCard;
    TextView tvUnBind;
    NestedScrollView scrollViewUnBindBankCard;
    TextView tvBindBankCardAccountType;
    TextView tvBindBankCardCardType;
    TextView tvBindBankCardCardNumber;
    TextView tvBindBankCardPhone;
    TextView tvBindBankCardState;
    TextView tvBindBankCardTime;
    private Intent intent;
    /**
     * One observer per request type, each replaced on every new request of that type.
     */
    private BaseObserver<PhoneBankCardBindInfoBean> mBindInfoObserver;
    private BaseObserver<BindBankCardInfoBean> mBindBankCardInfoObserver;
    private BaseObserver<Object> mUnBindBankCardObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
    }

    @Override
    protected void onResume() {
        // Querying in onResume, not only once, refreshes the panels when the user comes back from
        // BindBankCardActivity.
        super.onResume();
        setBindInfo();
    }

    @Override
    protected void initData() {
        // Both panels start hidden, so neither shows until the binding query answers.
        layoutUnBindBankCard.setVisibility(View.GONE);
        scrollViewUnBindBankCard.setVisibility(View.GONE);
    }

    /**
     * 查询银行卡的绑定状态
     */
    private void setBindInfo() {
        if (mBindInfoObserver != null)
            mBindInfoObserver.destroy();
        mBindInfoObserver = new BaseObserver<PhoneBankCardBindInfoBean>(this, true) {
            @Override
            public void onSuccess(PhoneBankCardBindInfoBean bean) {
                // Bound: show the details panel, hide the bind panel, and start the second request
                // that fills in the card details.
                if (bean.isIsBindCard()) {
                    scrollViewUnBindBankCard.setVisibility(View.VISIBLE);
                    layoutUnBindBankCard.setVisibility(View.GONE);
                    setBindBankCardData();
                } else {
                    layoutUnBindBankCard.setVisibility(View.VISIBLE);
                    scrollViewUnBindBankCard.setVisibility(View.GONE);
                }
            }
        };
        // The request runs on the io scheduler and its callback on the main thread, so onSuccess
        // may update views directly.
        RetrofitUtil.getInstance().getApiService().queryBindInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindInfoObserver);
    }

    /**
     * 查询已绑定银行卡的具体信息
     */
    private void setBindBankCardData() {
        if (mBindBankCardInfoObserver != null)
            mBindBankCardInfoObserver.destroy();
        // Each callback copies one field of the response into its matching detail text view.
        mBindBankCardInfoObserver = new BaseObserver<BindBankCardInfoBean>(this, true) {
            @Override
            public void onSuccess(BindBankCardInfoBean bean) {
                tvBindBankCardAccountType.setText(bean.getAccountType());
                tvBindBankCardCardType.setText(bean.getCardType());
                tvBindBankCardCardNumber.setText(bean.getCardNo());
                tvBindBankCardPhone.setText(bean.getPhone());
                tvBindBankCardState.setText(bean.getBindState());
                tvBindBankCardTime.setText(bean.getBindTime());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryBindBankCardInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindBankCardInfoObserver);
    }

    /**
     * 用户解绑银行卡
     */
    private void setUnBindBankCardData() {
        // Same pattern as the queries: destroy any previous unbind observer before creating a new
        // one.
        if (mUnBindBankCardObserver != null)
            mUnBindBankCardObserver.destroy();
        mUnBindBankCardObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // Re-querying the binding state lets the panels follow whatever state the server
                // now reports.
                ToastUtils.showShort("解绑成功");
                setBindInfo();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryUnBindBankCard()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUnBindBankCardObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBindBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored, so a quick
                // repeat tap does not open the bind screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(BankCardActivity.this, BindBankCardActivity.class));
            }
        });
        tvUnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same double-click guard keeps a quick repeat tap from sending a second
                // unbind request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setUnBindBankCardData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer field stays null until its request is first made, for example if unbind
        // was never tapped, hence the separate null checks.
        if (this.mBindBankCardInfoObserver != null)
            this.mBindBankCardInfoObserver.destroy();
        if (this.mUnBindBankCardObserver != null)
            this.mUnBindBankCardObserver.destroy();
        if (this.mBindInfoObserver != null)
            this.mBindInfoObserver.destroy();
    }
}
