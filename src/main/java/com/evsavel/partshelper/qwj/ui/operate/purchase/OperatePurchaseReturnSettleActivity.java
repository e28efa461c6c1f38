/*
 * Settles a purchase return: the screen shows the buyer, a default time of now and a refund amount
 * prefilled as the order's total money minus its stay-in money. That amount is also the cap for
 * what the user may type. Ticking the count box writes the remainder (cap minus entered amount)
 * into the second amount field. The first tap on the payment field asks the presenter for pay
 * methods; the reply comes back through loadData and opens a wheel picker, and later taps reuse
 * the cached names. Submitting checks the inputs and sends a map to the presenter's
 * purchaseReturnSettle, and a "settle" reply closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营--采购管理--采购退货--详情--结算节点
 */

public class OperatePurchaseReturnSettleActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    TextView userTxt;
    TextView dateTxt;
    EditText moneyEdt;
    TextView paymentTxt;
    EditText money2Edt;
    CheckBox countView;
    EditText remarksEdt;
    MyTitleBar titleBar;

    /**
     * Raw pay-method beans from the last "paymethod" reply; only their names are copied into
     * paymethods for the picker.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();//付款方式

    private OperateProcureOrderDetailsBean detailObject;
    private List<String> paymethods = new ArrayList<>();
    /**
     * Last picked index, passed back to the wheel so it reopens on the previous choice.
     */
    private int paymethodPos = 0;
    /**
     * True until the pay-method query has been sent; loadFail sets it back to true so the next tap
     * retries the query.
     */
    private boolean isFrist = true;
    /**
     * Upper limit for the refund amount, computed in initData; the amount watcher and the count
     * box both read it.
     */
    private BigDecimal money = new BigDecimal(0);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate runs with the
        // content view already in place.
        setContentView(R.layout.operate_purchase_return_settle);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // detailObject is only assigned when the "data" extra exists, but initData reads it
        // unconditionally, so callers must pass the order details under that key.
        if (bundle.containsKey("data")) {
            detailObject = (OperateProcureOrderDetailsBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false).keyboardEnable(false).
                autoDarkModeEnable(true).
                statusBarDarkFont(true).autoDarkModeEnable(true)
                .init();

        // Status bar is made transparent and content is not fitted to system windows, so the title
        // bar is pushed down by the status bar height; the cast requires its parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        OperateProcureOrderDetailsBean.PurchaseSheetBean p = detailObject.getPurchaseSheet();

        userTxt.setText(p.getBuyName());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Default settle time is the current moment, formatted to the second.
        dateTxt.setText(format.format(new Date()));

        // Example: amount 150.50 and stay-in 20.00 give 130.50, which becomes both the prefilled
        // text and the cap; BigDecimal keeps the two decimal places in the text.
        money = new BigDecimal(p.getAmountMoney()).subtract(new BigDecimal(p.getStayInMoney()));
        moneyEdt.setText(money + "");

        // One two-decimal money filter instance is shared by both amount fields.
        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
        moneyEdt.setFilters(new InputFilter[]{filter});
        money2Edt.setFilters(new InputFilter[]{filter});

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

        moneyEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text counts as 0, so clearing the field never triggers the cap.
                double money = StringUtils.isEmpty(moneyEdt.getText().toString()) ? 0 : Double.parseDouble(moneyEdt.getText().toString());
                double money2 = Double.parseDouble(OperatePurchaseReturnSettleActivity.this.money + "");
                if (money > money2) {
                    // Example: cap 130.50 and typed 200 reset the text to "130.5" (a double's
                    // string form); the setText fires this watcher again, but the value now equals
                    // the cap and the loop stops.
                    moneyEdt.setText(money2 + "");
                }
            }
        });

        countView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking does nothing, so a value written earlier stays in the second field.
                if (isChecked) {
                    String moneyedt = StringUtils.getNullOrStringNum(moneyEdt.getText().toString());
                    String money2edt = money2Edt.getText().toString();
                    // Example: cap 130.50 minus entered 100 writes 30.50 into the second field.
                    BigDecimal c = money.subtract(new BigDecimal(moneyedt));
                    money2Edt.setText(c + "");
                }
            }
        });
    }

    /**
     * Shared click handler for the date, payment and bottom submit views, all bound in the view
     * binding; a global double-click guard drops repeated taps before any branch runs.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The refund amount is read once here and reused by both the payment and submit branches.
        String money = moneyEdt.getText().toString();
        switch (view.getId()) {
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSecondsNow(OperatePurchaseReturnSettleActivity.this, dateTxt);
                break;

            case R.id.txt_payment:
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入退款金额");
                    break;
                }

                // Only the first tap fetches pay methods; the dialog then opens from loadData once
                // the reply arrives, not from this branch.
                if (isFrist) {
                    isFrist = false;
                    mvpPresenter.queryOperatePayMethod();
                } else showPaymethodDialog();
                break;

            case R.id.layout_bottom:
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入退款金额");
                    break;
                }
                if (StringUtils.isEmpty(dateTxt.toString())) {
                    ToastUtils.showShort("请选择退款时间");
                    break;
                }
                if (StringUtils.isEmpty(paymentTxt.getText().toString())) {
                    ToastUtils.showShort("请选择退款方式");
                    break;
                }
                // Request body: stayInMoney comes from the second amount field, payMoney is the
                // refund text as typed, and payMethod is the chosen name, not an id.
                Map<String, Object> maps = new HashMap<>();
                maps.put("id", detailObject.getPurchaseSheet().getId());
                maps.put("stayInMoney", StringUtils.getNullOrStringNum(money2Edt.getText().toString()));
                maps.put("payMoney", money);
                maps.put("payMethod", paymentTxt.getText().toString());
                maps.put("payTime", dateTxt.getText().toString());
                maps.put("comment", remarksEdt.getText().toString());
                mvpPresenter.purchaseReturnSettle(maps);
                break;
        }
    }


    /**
     * With no names cached, for example after a reply with an empty list, this shows a toast
     * instead of the picker; otherwise the picked name is written to paymentTxt.
     */
    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }
        BottomWheelView bottomWheelView = new BottomWheelView(OperatePurchaseReturnSettleActivity.this, paymentTxt, null, paymethods, paymethodPos);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String content, int pos) {
                paymentTxt.setText(content);
                paymethodPos = pos;
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Replies are routed by the tag the presenter passes back.
        switch (tag) {
            case "settle":
                ToastUtils.showShort("结算成功");
                finish();
                break;

            case "paymethod":
                // Unchecked cast of the reply; the list of names is rebuilt from scratch, so a
                // repeated reply never leaves duplicates.
                mPayMethodList = (List<OperatePayMethodBean>) data;
                paymethods = new ArrayList<>();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        // Only a failed pay-method query reopens the retry path; a failed settle leaves the screen
        // as it was.
        if ("paymethod".equals(tag)) {
            isFrist = true;
        }
    }
}
