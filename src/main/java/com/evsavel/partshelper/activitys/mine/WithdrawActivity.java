/*
 * Withdrawal screen: it reads the minimum amount, fee and withdrawable balance from the launching
 * Intent and shows the balance and the minimum. The submit button stays enabled only while the
 * typed amount lies between the minimum and the balance. Submitting asks for confirmation in a
 * dialog, and only the confirm button sends the typed text as "money" to the withdrawApply API. On
 * success it opens the income details screen and closes itself. The request observer is kept in a
 * field so onDestroy can destroy it.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.businessData.MineIncomeDetailsActivity;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 提现页面
 */

public class WithdrawActivity extends BaseActivity {
    MyTitleBar titleBar;
    EditText etWithdrawMoney;
    TextView tvAllWithdraw;
    TextView tvSubmit;
    TextView tvWithdrawMoney;
    TextView tvWithdrawalRate;
    TextView tvMineMinMoney;

    /**
     * Set only when withdrawApply starts a request, so it stays null if the user never confirms a
     * withdrawal.
     */
    private BaseObserver<Object> objectBaseObserver;
    private double account;
    /**
     * Minimum amount as text from the Intent; onTextChanged turns it into a BigDecimal on every
     * keystroke, so it must be a numeric string.
     */
    private String minMoney;
    private String rate; //手续费
    /**
     * Balance as text: shown in tvWithdrawMoney, parsed into the input filter's bound, compared
     * against each typed amount and copied into the field by the withdraw-all button.
     */
    private String cashOutMoney; //可提现金额: 可用余额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view; both run before super.onCreate so the view fields are already
        // filled for anything the base class calls during it.
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        minMoney = intent.getStringExtra("minMoney"); //最少提现
        rate = intent.getStringExtra("rate"); //手续费
        cashOutMoney = intent.getStringExtra("cashOutMoney"); //可提现金额: 可用余额


        // Builds one styled line: a grey label, the balance in orange, then a grey trailing note,
        // all at size 12 with the size flag set to true.
        SpanUtils spanUtils = new SpanUtils().append("可提现金额")
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.color_CCCCCC))
                .append(cashOutMoney)
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.color_F19D00))
                .append("元，每笔交易金额到账24h后方可提现需扣除1元手续费")
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.color_CCCCCC));
                tvWithdrawMoney.setText(spanUtils.create());
        tvMineMinMoney.setText("最低提现金额" + minMoney + "元");
    }

    @Override
    protected void initData() {
        //设置等于账户可提现金额的数量
        InputFilter[] filters = {new EditInputFilter(Double.parseDouble(cashOutMoney), 2)};
        // The filter's bound comes from Double.parseDouble(cashOutMoney) above, so a null or
        // non-numeric extra throws before this line is reached; setFilters replaces any filters
        // set in the layout.
        etWithdrawMoney.setFilters(filters);
    }

    @Override
    protected void setListener() {
        // The title bar's left area just closes the screen without a result.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text disables the submit button.
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    // Example with minMoney "10" and balance "50.5": typing "20" gives compareTo 1
                    // and 20 <= 50.5, so the button turns blue and enabled. Typing "5" (below the
                    // minimum) or "60" (above the balance) turns it grey and disabled. The minimum
                    // itself and the full balance both count as valid.
                    BigDecimal cashOutMoney_bigDecimal = new BigDecimal(Double.parseDouble(charSequence.toString()));//输入的提现金额
                    BigDecimal minMoney_bigDecimal = new BigDecimal(minMoney);//最低提现金额
                    int compareTo = cashOutMoney_bigDecimal.compareTo(minMoney_bigDecimal);

                    if (compareTo >= 0 && cashOutMoney_bigDecimal.doubleValue() <= Double.parseDouble(cashOutMoney)) {
                        tvSubmit.setBackgroundColor(getResources().getColor(R.color.blue));
                        tvSubmit.setEnabled(true);
                    } else {
                        tvSubmit.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                        tvSubmit.setEnabled(false);
                    }
                } else {
                    tvSubmit.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                    tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after every change, such as when the withdraw-all
                // button replaces the text; setSelection does not change the text, so it does not
                // re-enter this watcher.
                etWithdrawMoney.setSelection(etWithdrawMoney.getText().length());
            }
        });

        tvAllWithdraw.setOnClickListener(new View.OnClickListener() {//全部提现
            @Override
            public void onClick(View view) {
                // Ignores taps that NoDoubleClickUtils reports as repeats.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Setting the text runs onTextChanged, so a balance at or above the minimum
                // enables submit at once.
                etWithdrawMoney.setText(cashOutMoney + "");
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {//立即提现
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                final MyMessageDialog myMessageDialog = new MyMessageDialog(WithdrawActivity.this);
                myMessageDialog.setTitle("提示");
                // The message quotes the amount as currently typed; withdrawApply later sends the
                // same text.
                myMessageDialog.setMessage("确定要将" + etWithdrawMoney.getText().toString() + "元提现到您的账号上吗?");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        // Dismisses first, then starts the request; the cancel button only
                        // dismisses, so nothing is sent.
                        withdrawApply();
                    }
                });
                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();

                    }
                });
                myMessageDialog.show();
            }
        });
    }

    private void withdrawApply() {
        // onSuccess is the only callback overridden here; other outcomes are left to BaseObserver.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                Toast.makeText(WithdrawActivity.this, "您的提现申请已成功受理", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(WithdrawActivity.this, MineIncomeDetailsActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so going back from the details
                // screen does not return to the form.
                finish();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // The amount is sent as the raw text in the field, e.g. "20.5", not as a parsed number.
        map.put("money", etWithdrawMoney.getText().toString());
        // The call runs on the io scheduler and delivers on the main thread, which onSuccess needs
        // for the Toast and startActivity.
        RetrofitUtil.getInstance().getApiService().withdrawApply(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no request was ever started.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
    }
}
