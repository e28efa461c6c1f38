/*
 * Records a refund of a supplier's prepayment. The screen is filled from a
 * SuppliersPayDetailObject passed in the extras under "data". The user enters an amount, which is
 * capped at the prepaid balance, picks a time and a settlement method, and submits. The settlement
 * methods are fetched from the presenter on the first click of the payment field and kept in
 * paymethods for later clicks. loadData receives results by tag: "paymethod" opens the picker and
 * "return" closes the screen. initData and setListener both dereference detailObject, so the
 * screen needs the "data" extra to be present.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.operate.SuppliersPayDetailObject;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Serves as the ILoadView that OperatePresenter reports results to, and as the click target the
 * view binding forwards to.
 */
public class SuppliersPayReturnActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_suppliers)
    TextView suppliersTxt;
    @BindView(R.id.txt_customer_name)
    TextView customerNameTxt;
    @BindView(R.id.txt_customer_phone)
    TextView customerPhoneTxt;
    @BindView(R.id.txt_pay)
    TextView payTxt;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.edt_money)
    EditText moneyEdt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_payment)
    TextView paymentTxt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;

    //结算方式列表
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    /**
     * Holds the display names in the same order as mPayMethodList, so the index the picker returns
     * matches both lists.
     */
    private List<String> paymethods = new ArrayList<>();
    /**
     * Holds the index of the last confirmed method, so the picker reopens on the previous choice.
     */
    private int paymethodPos = 0;
    private boolean isFrist = true;//首次加载结算方式

    private SuppliersPayDetailObject detailObject;//跳转详情 --> 供货商


    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.operate_suppliers_pay_return);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the "data" key, detailObject stays null and initData then dereferences it.
        if (extras.containsKey("data"))
            detailObject = (SuppliersPayDetailObject) extras.getSerializable("data");
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and the window is not fitted to it, so the title bar is
        // pushed down by the status bar height to stay below it. The cast requires a LinearLayout
        // parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        suppliersTxt.setText(detailObject.getSupplierName());
        customerNameTxt.setText(detailObject.getContactor());
        customerPhoneTxt.setText(detailObject.getMobilePhone());
        payTxt.setText(detailObject.getMoney());
        userTxt.setText(detailObject.getSaleName());
        // The settlement time defaults to the current moment, and this text is sent unchanged as
        // payeeTime on submit.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTxt.setText(sdf.format(new Date()));

        MoneyValueFilter moneyValueFilter = new MoneyValueFilter();
        moneyValueFilter.setDigits(2);
        // setFilters replaces any filters declared on the field, so the money filter is the only
        // one applied.
        moneyEdt.setFilters(new InputFilter[]{moneyValueFilter});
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0. The cap comes from getTotalMoney, while the amount
                // shown on screen comes from getMoney. For example, typing 150 against a total of
                // 100 resets the text to "100.0" from the double concatenation. That reset runs
                // this watcher again, but the value no longer exceeds the cap, so it stops there.
                double recMoney = 0;
                if (!StringUtils.isEmpty(moneyEdt.getText().toString())) {
                    recMoney = Double.parseDouble(moneyEdt.getText().toString());
                }
                double penDingMoney = Double.parseDouble(detailObject.getTotalMoney());
                if (recMoney > penDingMoney) {
                    ToastUtils.showShort("退款金额不可大于预付余额");
                    moneyEdt.setText(penDingMoney + "");
                }
            }
        });
    }


    @Override
    public void loadData(Object o, String tag) {
        switch (tag) {
            case "return":
                finish();
                break;
            case "paymethod"://结算方式
                // The result replaces both lists. An empty result leaves paymethods empty, so
                // showPaymethodDialog only shows a toast.
                mPayMethodList = (List<OperatePayMethodBean>) o;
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
    public void loadFail(String tag, String msg) {
        // The tag is the second argument; the error itself is already shown by the request.
        if ("paymethod".equals(msg)) {
            isFrist = true;
        }
    }


    /**
     * Handles clicks on the date, payment and submit views. A click that comes too soon after the
     * previous one is dropped.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String recMoney = moneyEdt.getText().toString();
        int id = view.getId();
        switch (id) {
            case R.id.layout_bottom://提交
                // An empty amount, or one that parses to zero, blocks submitting.
                if (StringUtils.isEmpty(recMoney) || (Double.parseDouble(recMoney) == 0)) {
                    ToastUtils.showShort("请输入退款金额");
                    return;
                }
                if (StringUtils.isEmpty(dateTxt.toString())) {
                    ToastUtils.showShort("请选择结算时间");
                    return;
                }
                if (StringUtils.isEmpty(paymentTxt.getText().toString())) {
                    ToastUtils.showShort("请选择结算方式");
                    return;
                }
                // The request carries the record id, the amount text as typed, the method name,
                // the time text and the remarks. A later "return" result in loadData closes the
                // screen.
                Map<String, String> values = new HashMap<>();
                values.put("id", detailObject.getID());
                values.put("money", recMoney);
                values.put("payMethod", paymentTxt.getText().toString());
                values.put("payeeTime", dateTxt.getText().toString());
                values.put("comment", remarksEdt.getText().toString());
                mvpPresenter.suppliersPayReturn(values);
                break;
            case R.id.txt_payment:
                // The same amount check runs before the method picker opens, so no method can be
                // chosen until an amount is entered.
                if (StringUtils.isEmpty(recMoney) || (Double.parseDouble(recMoney) == 0)) {
                    ToastUtils.showShort("请输入退款金额");
                    return;
                }
                // The query is sent until it succeeds. isFrist is cleared before the result, and
                // loadFail sets it again, so a failed query is repeated on the next click.
                if (isFrist) {
                    isFrist = false;
                    mvpPresenter.queryOperatePayMethod();//结算方式
                } else {
                    showPaymethodDialog();
                }
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
        }
    }

    /**
     * Opens a wheel picker over paymethods, starting at paymethodPos, and anchored to paymentTxt.
     * On confirm, the chosen name is written into paymentTxt and its index is kept for the next
     * opening.
     */
    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }
        BottomWheelView bottomWheelView = new BottomWheelView(this, paymentTxt, null, paymethods, paymethodPos);// 结算方式弹窗
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {//确定监听
            @Override
            public void ok(String fitNum, int pos) {
                paymentTxt.setText(fitNum);
                paymethodPos = pos;
            }
        });
    }
}
