/*
 * Lets the user split an order's payment between account balance and credit limit. initData
 * formats the amount and asks the presenter for the customer's funds. The "balance" result stores
 * balanceObject, prefills both amount inputs and builds the bill-info rows behind the title bar's
 * right button. Focus-loss listeners cap each input. The pay button sends both parts as JSON
 * through orderPayApply. On the "payApply" result the page may open an order screen, depending on
 * readyDetail, and then finishes; the back button and back key do the same.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.evsavel.partshelper.bean.PartsBillInfoObject;
import com.evsavel.partshelper.bean.PartsMallPayObject;
import com.evsavel.partshelper.bean.other.BillInfoObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BillInfoDialog;
import com.evsavel.partshelper.qwj.persenter.PayPresenter;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.evsavel.partshelper.qwj.utils.AutoRightEditText;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 月结支付方式页面
 */
public class JXMonthPaymentMethodActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {


    MyTitleBar titleView;
    TextView moneyTxt;
    /**
     * Amount to take from the account balance; kyyeTxt shows what is available.
     */
    AutoRightEditText yeTxt;
    TextView kyyeTxt;
    /**
     * Amount to take from the credit limit; kyedTxt shows what is available.
     */
    AutoRightEditText edTxt;
    TextView kyedTxt;
    private String id;
    private String warehouseId; // 仓库id
    private String money; // 金额
    private String intentType; //跳转进来的类型
    /**
     * Null until the "balance" result arrives; the pay click and both focus listeners return early
     * while it is null.
     */
    private PartsMallPayObject balanceObject;
    private ArrayList<BillInfoObject> billInfoObjects; //账单信息对象
    /**
     * Parsed once in initData from the formatted amount; every cap and prefill compares against
     * it.
     */
    private double moneyDou;

    /**
     * When true, a successful payment or leaving the page first opens an order screen through
     * readyGo.
     */
    private boolean readyDetail = false;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set before super.onCreate so the decor view already holds this layout when
        // the base class runs.
        setContentView(R.layout.activity_jx_month_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("money")) {
            money = extras.getString("money");
        }
        if (extras.containsKey("intentType")) {
            intentType = extras.getString("intentType");
        }
        if (extras.containsKey("warehouseId")) {
            warehouseId = extras.getString("warehouseId");
        }
        if (extras.containsKey("readyDetail")) {
            readyDetail = extras.getBoolean("readyDetail");
        }
    }

    @Override
    protected void initData() {
        //ImmersionBar
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        // The amount is normalised with getDecimalFormat before parsing. Double.parseDouble throws
        // if the result is not numeric.
        money = CommonUtils.getDecimalFormat(money);
        moneyTxt.setText(money);
        moneyDou = Double.parseDouble(money);
        balance();
        edtFiler();
    }

    /**
     * 输入框过滤
     */
    private void edtFiler() {
        MoneyValueFilter mMoneyValueFilter = new MoneyValueFilter();
        mMoneyValueFilter.setDigits(2);
        yeTxt.setFilters(new InputFilter[]{mMoneyValueFilter});
        edTxt.setFilters(new InputFilter[]{mMoneyValueFilter});
    }


    /**
     * 获取余额
     */
    public void balance() {
        // Sends the order id and the stored customer id. The reply is handled asynchronously in
        // loadData's "balance" case.
        Map<String, String> map = new HashMap();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.partsMallPayObject(map);
    }

    @Override
    public void loadData(Object data, String method) {
        // The presenter's method name selects the handler, and any other name is ignored.
        switch (method) {
            case "balance"://获取余额
                balanceObject = (PartsMallPayObject) data;
                loadBalanceCredit();
                loadBillInfo();
                break;
            case "payApply"://月结付款
                ToastUtils.showShort("付款成功");
                // The toast and finish always run; the order screen opens only when readyDetail is
                // set.
                if (readyDetail) {
                    readyGo();
                }
                finish();
                break;
        }
    }

    /**
     * 跳转订单
     */
    public void readyGo() {
        // "mall" opens the parts-mall order-finish screen with id as mall_id plus the warehouse
        // id. Any other value opens the promotion order list with currentIndex 0.
        if (intentType.equals("mall")) {
            //配件商城
            Intent it = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
            it.putExtra("mall_id", id);
            it.putExtra("warehouse_id", warehouseId);
            startActivity(it);
        } else {
            //促销商城
            Intent it = new Intent(context, SalesPromotionOrderActivity.class);
            it.putExtra("currentIndex", 0);
            startActivity(it);
        }
    }

    private void loadBillInfo() {
        // Builds five label/value rows in a fixed order from the credit info, passing the returned
        // values through unchanged.
        PartsBillInfoObject credit_info = balanceObject.getCustomer_credit_info();
        billInfoObjects = new ArrayList<>();
        billInfoObjects.add(new BillInfoObject("最近到期日", credit_info.getCredit_end_time()));
        billInfoObjects.add(new BillInfoObject("应付账款", credit_info.getUsed_limit()));
        billInfoObjects.add(new BillInfoObject("可用余额", credit_info.getBalance()));
        billInfoObjects.add(new BillInfoObject("信用额度", credit_info.getCredit_limit()));
        billInfoObjects.add(new BillInfoObject("可用额度", credit_info.getAvailable_amount()));
    }

    /**
     * Prefills the inputs so the balance covers as much of the order as it can and credit covers
     * the rest, up to the available credit. With an order of 100: balance 30 and credit 50 gives
     * 30.0 and 50.0; balance 30 and credit 200 gives 30.0 and "70.00"; balance 150 gives "100.0"
     * and "0".
     */
    private void loadBalanceCredit() {

        PartsMallPayObject.PartsMallMoneyObject balance = balanceObject.getBalance();
        PartsMallPayObject.PartsMallMoneyObject credit = balanceObject.getCredit();

        //拼装余额+月结支付数据
        double ye = Double.parseDouble(CommonUtils.getDecimalFormat(balance.getAvailable_money())); //余额
        double ed = Double.parseDouble(CommonUtils.getDecimalFormat(credit.getAvailable_money()));  //额度

        // The labels show the raw server strings, not the values clamped below.
        kyyeTxt.setText("可用余额：" + balance.getAvailable_money());
        kyedTxt.setText("可用额度：" + credit.getAvailable_money());
        // A negative balance is treated as zero for prefilling, so the credit input gets the whole
        // remainder.
        if (ye < 0) {
            ye = 0;
        }
        // The comparison is strict, so a balance exactly equal to the order goes to the else
        // branch. The credit input then shows "0.00", or "0.0" when the available credit is also
        // zero.
        if (ye > moneyDou) {
            yeTxt.setText(moneyDou + "");
            edTxt.setText("0");
        } else {
            yeTxt.setText(ye + "");
            if (ed < 0) {
                ed = 0;
            }
            if (moneyDou - ye < ed) {
                // The pattern always gives two decimals, for example 70 becomes "70.00" and 0.5
                // becomes "0.50"; DecimalFormat rounds half-even by default.
                String e = new DecimalFormat("##0.00").format(moneyDou - ye);
                edTxt.setText(e);
            } else {
                edTxt.setText(ed + "");
            }
        }
    }

    @Override
    public void loadFail(String method, String msg) {

    }

    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.txt_pay) {
            //进行支付
            if (balanceObject == null) {
                return;
            }
            // Clearing focus runs the focused input's focus-loss cap before its text is read
            // below.
            yeTxt.clearFocus();
            edTxt.clearFocus();
            // An empty input is sent as "0". The balance part is sent as typed text, while the
            // credit part goes through BigDecimal, whose toString keeps the typed scale, so
            // "70.00" stays "70.00".
            String balance = com.evsavel.partshelper.utils.StringUtils.isEmpty(yeTxt.getText().toString()) ? "0" :yeTxt.getText().toString();
            BigDecimal creditDou = new BigDecimal(com.blankj.utilcode.util.StringUtils.isEmpty(edTxt.getText().toString()) ? "0" : edTxt.getText().toString());
            PartsMallPayObject payObject = new PartsMallPayObject();
            //余额支付
            PartsMallPayObject.PartsMallMoneyObject blancePay = new PartsMallPayObject.PartsMallMoneyObject();
            blancePay.setPay_money(balance);
            // pay_type and pay_method are copied from the "balance" result, so each part carries
            // the server's own values.
            blancePay.setPay_type(balanceObject.getBalance().getPay_type());
            blancePay.setPay_method(balanceObject.getBalance().getPay_method());
            payObject.setBalance(blancePay);
            //额度支付
            PartsMallPayObject.PartsMallMoneyObject creditPay = new PartsMallPayObject.PartsMallMoneyObject();
            creditPay.setPay_money(creditDou+"");
            creditPay.setPay_type(balanceObject.getCredit().getPay_type());
            creditPay.setPay_method(balanceObject.getCredit().getPay_method());
            payObject.setCredit(creditPay);
            Map<String, String> map = new HashMap();
            map.put("id", id);
            // payArr holds the Gson JSON of an object with a balance part and a credit part.
            map.put("payArr",new Gson().toJson(payObject));
            mvpPresenter.orderPayApply(map);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Same exit as the back key: readyGo only when readyDetail is set, then finish.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readyDetail) {
                    readyGo();
                }
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the rows built from the last balance result.
                new BillInfoDialog(JXMonthPaymentMethodActivity.this, billInfoObjects);
            }
        });

        //余额输入框失去焦点
        yeTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss, when the order exceeds the available balance, the entry is capped
                // at that balance; otherwise it is capped at the order amount. With order 100 and
                // 30 available, typing 50 resets it to "30.0". With 500 available, typing 120
                // resets it to "100.0". The credit input is not considered here.
                if (hasFocus == false) {//失去焦点，
                    yeTxt.isFirstOnClick = true;
                    String yeAmounts = yeTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(yeAmounts) || balanceObject == null) {
                        return;
                    }
                    double ye = Double.parseDouble(yeAmounts); //余额
                    double yeDou = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getBalance().getAvailable_money()));
                    if (moneyDou > yeDou) {
                        if (ye > yeDou) {
                            ToastUtils.showShort("输入金额不能大于可用余额");
                            yeTxt.setText(yeDou + "");
                        }
                    } else {
                        if (ye > moneyDou) {
                            ToastUtils.showShort("输入金额不能大于订单金额");
                            yeTxt.setText(moneyDou + "");
                        }
                    }

                }
            }
        });
        //挂账输入框失去焦点
        edTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {//失去焦点，
                    // The same rule as the balance input, applied against the available credit.
                    // With order 100 and 40 available, typing 60 becomes "40.0"; with 300
                    // available, typing 150 becomes "100.0".
                    edTxt.isFirstOnClick = true;
                    String edAmounts = edTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(edAmounts) || balanceObject == null) {
                        return;
                    }
                    double ed = Double.parseDouble(edAmounts); //挂账
                    double edDou = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getCredit().getAvailable_money()));

                    if (moneyDou > edDou) {
                        if (ed > edDou) {
                            ToastUtils.showShort("输入金额不能大于可用额度");
                            edTxt.setText(edDou + "");
                        }
                    } else {
                        if (ed > moneyDou) {
                            ToastUtils.showShort("输入金额不能大于订单金额");
                            edTxt.setText(moneyDou + "");
                        }

                    }


                }
            }
        });
    }

    //监听返回按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed after the same readyGo and finish sequence as the title
                // bar; other keys go to super.
                if (readyDetail) {
                    readyGo();
                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
