/*
 * Settles one procurement order: the outstanding amount arrives from the launching screen, the
 * user spreads it over payment-method rows, prepaid-deposit deductions, an on-account amount and a
 * settlement discount, and the result is posted to the settle API. Every input change goes through
 * the same sum, the outstanding amount minus payments, deposits, on-account and discount, which
 * totalMoney writes to moneyTxt as "¥" plus the remaining amount. The counter checkbox switches
 * the discount from typed to derived: while it is checked, countDiscount makes the discount absorb
 * whatever is left and the remaining amount shows ¥0. The adapters' item lists and the text of the
 * bound views are the only state the sums read, so any edit must be followed by totalMoney to keep
 * the display in step.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSettleDepositAdapter;
import com.evsavel.partshelper.adapters.OperateSettlePayMethodAdapter;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.ui.operate.OperaterProcureDepositListActivity;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Amounts are kept as text. Each calculation rebuilds BigDecimal values from the views, and the
 * leading currency character is stripped with substring(1).
 */
public class OperateProcureOrderSettleActivity extends BaseActivity {
    @BindView(R.id.counter)
    CheckBox countView;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_operate_procure_amount)
    TextView tvOperateProcureAmount;
    @BindView(R.id.tv_operate_procure_discount)
    TextView tvOperateProcureDiscount;
    @BindView(R.id.tv_operate_procure_DiscountAmount)
    EditText tvOperateProcureDiscountAmount;
    @BindView(R.id.tv_operate_procure_settle_time)
    TextView tvOperateProcureSettleTime;
    @BindView(R.id.tv_operate_procure_remark)
    EditText tvOperateProcureRemark;
    @BindView(R.id.tv_operate_pay_amount)
    TextView tvOperatePayAmount;
    @BindView(R.id.tv_operate_unPay_amount)
    TextView tvOperateUnPayAmount;

    @BindView(R.id.tv_payMethod)
    TextView tvPayMethod;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.recyclerView_payMethod)
    RecyclerView recyclerViewPayMethod;
    @BindView(R.id.deposit_layout)
    LinearLayout depositLayout;
    @BindView(R.id.deposit_txt)
    TextView depositTxt;
    @BindView(R.id.deposit_list)
    RecyclerView depositList;
    @BindView(R.id.layout_payMethod_btn)
    LinearLayout layoutPayMethodBtn;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.account_txt)
    EditText accountTxt;
    /**
     * Holds the launching intent first, and is then reused for the intent that opens the deposit
     * list.
     */
    private Intent mIntent;
    private String orderId;
    /**
     * Values read from the extras. Only unPayMoney is used in arithmetic, and always without its
     * first character, so it must arrive with a one-character prefix such as "¥100.00".
     */
    private String receivableMoney, cumulativeMoney, payMoney, unPayMoney;
    private String supplierID;
    /**
     * Request body for the settle call, rebuilt on each submit.
     */
    private Map<String, Object> mMap;
    private boolean isFirst = true;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    /**
     * Payment methods from the last fetch, with their display names kept alongside in the same
     * order for the wheel picker.
     */
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    /**
     * Starting index passed to the wheel picker. Nothing in this class assigns it after
     * initialisation.
     */
    private int mPayMethodIndex = 0;
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    private BaseObserver<Object> mProcureOrderSettleObserver;
    // 预付抵扣
    private OperateSettleDepositAdapter depositAdapter = new OperateSettleDepositAdapter();
    private BigDecimal money = new BigDecimal(0);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, so any overridden hook that
        // super.onCreate reaches already finds the views bound.
        setContentView(R.layout.activity_operate_procure_order_settle);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Reads the order id and amount strings from the extras. A missing unPayMoney leaves null,
        // and the later substring(1) calls would then throw.
        orderId = mIntent.getStringExtra("orderId");
        receivableMoney = mIntent.getStringExtra("receivableMoney");
        cumulativeMoney = mIntent.getStringExtra("cumulativeMoney");
        payMoney = mIntent.getStringExtra("payMoney");
        unPayMoney = mIntent.getStringExtra("unPayMoney");
        supplierID = mIntent.getStringExtra("supplierID");
        // The incoming strings are shown as given, with only a label added in front.
        tvOperateProcureAmount.setText(receivableMoney);
        tvOperateProcureDiscount.setText("累计优惠: " + cumulativeMoney);
        tvOperatePayAmount.setText("已付金额：" + payMoney);
        tvOperateUnPayAmount.setText("剩余应付：" + unPayMoney);
        // The settle time defaults to now, in the same pattern setTime writes. The text is sent
        // unchanged as payTime.
        tvOperateProcureSettleTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Discount input goes through MoneyValueFilter, so that field only takes what that filter
        // lets through.
        tvOperateProcureDiscountAmount.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // The deposit list starts empty and is filled only by results returned from the deposit
        // list screen.
        depositList.setLayoutManager(new LinearLayoutManager(this));
        depositList.setAdapter(depositAdapter);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and is not fitted, so the title bar is pushed down by
        // the status-bar height just below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, and rows are added through BottomWheelView.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        tvPayMethod.setText("付款方式");
        // With no payments, deposits, on-account amount or discount yet, this first run shows the
        // whole outstanding amount as remaining.
        totalMoney();
    }

    // 选择日期
    private void setTime(TextView tv) {
        // Opens a full date-and-time picker and writes the choice back to the given TextView as
        // text.
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tv.setText(format.format(date));
            }
        });

        // All six fields are enabled (year to second), matching the yyyy-MM-dd HH:mm:ss pattern
        // used for payTime.
        builder.setType(new boolean[]{true, true, true, true, true, true}).setTitleText("选择时间").setTitleColor(getResources().getColor(R.color.blue)).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build().show();
    }

    /**
     * Validates and posts the settlement. Nothing is sent if a discount is used while an amount
     * still remains unpaid.
     */
    private void setProcureSettleData() {
        String discountMoney = StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0" : tvOperateProcureDiscountAmount.getText().toString();
        // Drops the "¥" prefix that totalMoney writes, leaving a number for parseDouble.
        String txtMoney = moneyTxt.getText().toString().substring(1);
        // Example: with a discount of 5 and "¥3.00" remaining, the dialog is shown and no request
        // is made. With the checkbox checked the remaining amount is ¥0, so this check passes.
        if ((Double.parseDouble(discountMoney)) > 0 && (Double.parseDouble(txtMoney)) != 0) {
            showTextDialog("使用了结清优惠，剩余金额必须为0才允许结算");
        } else {
            mMap = new HashMap<>();
            mMap.put("id", orderId);
            mMap.put("payTime", tvOperateProcureSettleTime.getText().toString());
            // An empty discount is sent as "0.00". stayInMoney is sent as typed, even when empty.
            mMap.put("discountMoney", StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0.00" : tvOperateProcureDiscountAmount.getText().toString());
            mMap.put("comment", tvOperateProcureRemark.getText().toString());
            mMap.put("stayInMoney", accountTxt.getText().toString());
            // Deposit rows go into supplierPayList only when at least one has been added.
            ArrayList<OperateDepositListObject> datas = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
            if (datas.size() > 0) {
                List<String> balances = new ArrayList<>();
                for (OperateDepositListObject depositData : datas) {
                    // Copies the chosen deduction into money, so each serialized entry carries the
                    // amount applied rather than the balance shown before. The balances are put
                    // back on the adapter's items once serialized.
                    balances.add(depositData.getMoney());
                    depositData.setMoney(depositData.getDepositMoney());
                }
                // Serialised while each row's money field holds its deduction. The loop below then
                // puts the saved balances back, by matching index.
                mMap.put("supplierPayList", new Gson().toJson(datas));
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setMoney(balances.get(i));
                }
            }
            // Local list that hides the field of the same name. Only rows with an entered amount
            // are sent, each as a payMoney/payMethod pair.
            List<Map<String, String>> mStrPayMethodList = new ArrayList<>();
            if (mOperatePayMethodAdapter.getData().size() > 0) {
                for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                    Map<String, String> mMap = new HashMap<>();
                    // The per-row map declared above is local to this loop, so the put on
                    // payTypeList below goes into the request-body field.
                    if (!StringUtils.isEmpty(mOperatePayMethodAdapter.getData().get(i).getPayMoney())) {
                        mMap.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                        mMap.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                        mStrPayMethodList.add(mMap);
                    }
                }

                // Added whenever any rows exist. If none has an amount, the list serialises as an
                // empty JSON array.
                mMap.put("payTypeList", new Gson().toJson(mStrPayMethodList));
            }


            // On success the screen closes after a toast. No result is set for the caller.
            mProcureOrderSettleObserver = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object result) {
                    ToastUtils.showShort("结算成功");
                    OperateProcureOrderSettleActivity.this.finish();
                }


            };
            // The request runs on an IO thread and its result is delivered on the main thread,
            // where the observer touches views.
            RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderSettle(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mProcureOrderSettleObserver);
        }
    }

    //  添加Listener
    @Override
    protected void setListener() {
        // Wires every input to the shared recalculation. Most handlers end in totalMoney so that
        // moneyTxt always reflects the current inputs.
        titleBar.setLeftLayoutClickListener(v -> finish());
        tvOperateProcureSettleTime.setOnClickListener(v -> setTime(tvOperateProcureSettleTime));

        // Checking the box derives the discount from the other inputs and blocks editing it.
        // Unchecking makes the field editable again but keeps the derived value until the user
        // changes it.
        countView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // countDiscount's setText reaches the discount watcher, which returns at once
                    // because the box is already checked.
                    tvOperateProcureDiscountAmount.setFocusable(false);
                    countDiscount();
                    moneyTxt.setText("¥0");
                } else {
                    tvOperateProcureDiscountAmount.setFocusable(true);
                    tvOperateProcureDiscountAmount.setFocusableInTouchMode(true);
                    tvOperateProcureDiscountAmount.requestFocus();
                }
            }
        });

        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps in quick succession are ignored, as NoDoubleClickUtils reports
                // them.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // Adding a payment method is allowed with any remaining amount while the box
                    // is checked. Otherwise the remaining amount must be above zero.
                    if (countView.isChecked()) {
                        addPayMethodData();
                    } else {
                        double moneySize = Double.parseDouble(moneyTxt.getText().toString().substring(1));
                        if (moneySize > 0) {
                            addPayMethodData();
                        } else {
                            ToastUtils.showShort("剩余未付为0不能选择收款方式");
                        }
                    }
                }
            }
        });

        // Called when a row's amount is edited. The row is updated first, so the check below
        // already includes the new value.
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String content) {
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(content);
                // The remaining amount is computed here with the discount left out while the box
                // is checked, because the discount is then derived from these same inputs.
                BigDecimal money = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
                if (!countView.isChecked()) {
                    money = money.subtract(discountMoney());
                }
                // Example: with 100 outstanding, 60 paid elsewhere and a row raised to 50, the
                // result is -10, so that row's amount is cleared.
                if (money.compareTo((new BigDecimal("0"))) < 0) {
                    ToastUtils.showShort("输入总金额不能大于未收金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        // Rebinds the list so the cleared amount disappears from the row's input
                        // field.
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                totalMoney();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_pay_method_del:
                        // Deleting a row removes it from the adapter's own list, and the totals
                        // are then recomputed without it.
                        List<OperatePayMethodBean> getdata = mOperatePayMethodAdapter.getData();
                        getdata.remove(position);
                        mOperatePayMethodAdapter.setNewData(getdata);
                        totalMoney();
                        break;
                }
            }
        });

        tvOrderSave.setOnClickListener(v -> {
            setProcureSettleData();
        });

        // Opens the deposit picker with the rows already chosen and the supplier id. The same rule
        // as for payment methods applies: while unchecked, some amount must remain.
        depositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    ArrayList<OperateDepositListObject> datas = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                    if (countView.isChecked()) {
                        mIntent = new Intent(OperateProcureOrderSettleActivity.this, OperaterProcureDepositListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", datas);
                        bundle.putString("supplierID", supplierID);
                        mIntent.putExtras(bundle);
                        startActivityForResult(mIntent, 0);
                    } else {
                        double moneySize = Double.parseDouble(moneyTxt.getText().toString().substring(1));
                        if (moneySize > 0) {
                            mIntent = new Intent(OperateProcureOrderSettleActivity.this, OperaterProcureDepositListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", datas);
                            bundle.putString("supplierID", supplierID);
                            mIntent.putExtras(bundle);
                            startActivityForResult(mIntent, 0);
                        } else {
                            ToastUtils.showShort("剩余未付为0不能选择预付抵扣");
                        }
                    }
                }
            }
        });

        // Edits of a deposit row go through a dialog, and the value entered there is checked
        // against both the remaining amount and that deposit's balance.
        depositAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object content) {
                // 预付抵扣代表金额  +   本次预付抵扣  <= 未付金额
                AmountDialog amountDialog = new AmountDialog(context, content.toString(), 1);
                amountDialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The new amount is stored before the sum is taken, so depositMoney
                        // already includes it.
                        OperateDepositListObject itemData = depositAdapter.getItem(position);
                        itemData.setDepositMoney(amount);
                        BigDecimal money = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
                        if (!countView.isChecked()) {
                            money = money.subtract(discountMoney());
                        }
                        // The row's money field holds the deposit's available balance.
                        BigDecimal ciMoney = new BigDecimal(itemData.getMoney());
                        // If the new amount drives the remaining below zero, the entry is cleared.
                        // Otherwise an amount over the balance is capped at the balance.
                        if (money.compareTo(ciMoney) <= 0) {
                            if (money.compareTo((new BigDecimal("0"))) < 0) {
                                ToastUtils.showShort("预付抵扣金额不能大于未付金额");
                                itemData.setDepositMoney("");
                            } else if (ciMoney.compareTo(new BigDecimal(amount)) < 0) {
                                ToastUtils.showShort("预付抵扣金额不能大于余额");
                                itemData.setDepositMoney(itemData.getMoney());
                            }
                        } else {
                            if (ciMoney.compareTo(new BigDecimal(amount)) < 0) {
                                ToastUtils.showShort("预付抵扣金额不能大于余额");
                                itemData.setDepositMoney(itemData.getMoney());
                            }
                        }
                        // Redraws the edited row and refreshes the deposit total and the remaining
                        // amount.
                        depositAdapter.notifyItemChanged(position);
                        depositTxt.setText( "¥" +  depositMoney());
                        totalMoney();
                    }
                });

            }

            @Override
            public void onItemClick(int position) {
                // Refreshes the deposit total and the remaining amount without changing any row.
                depositTxt.setText( "¥" +  depositMoney());
                totalMoney();
            }
        });
        tvOperateProcureDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // When checked, the discount is written by countDiscount, so typed limits do not
                // apply.
                if (countView.isChecked()) {
                    return;
                }
                // An empty field counts as zero, so clearing the discount does not throw.
                BigDecimal dcMoney = new BigDecimal(StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0" : tvOperateProcureDiscountAmount.getText().toString());
                // The limit is everything still unpaid once payments, deposits and on-account
                // amounts are taken off.
                BigDecimal money = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
                if (money.compareTo(dcMoney) < 0) {
                    ToastUtils.showShort("结清优惠不能大于未付金额");
                    // Resetting to "0" runs this watcher again with zero, which then passes the
                    // check whenever the limit is not negative.
                    tvOperateProcureDiscountAmount.setText("0");
                }
                totalMoney();
            }
        });

        accountTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The on-account amount is checked against the outstanding amount minus payments,
                // deposits and, while unchecked, the discount. Its own current value is left out.
                BigDecimal dcMoney = new BigDecimal(StringUtils.isEmpty(accountTxt.getText().toString()) ? "0" : accountTxt.getText().toString());
                BigDecimal money = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney());
                if (!countView.isChecked()) {
                    money = money.subtract(discountMoney());
                }
                // Example: with 100 outstanding, 40 paid and a discount of 10, typing 60 is over
                // the limit of 50, so the field resets to "0".
                if (money.compareTo(dcMoney) < 0) {
                    ToastUtils.showShort("记账金额不能大于未付金额");
                    accountTxt.setText("0");
                }
                totalMoney();
            }
        });

        // The left summary area opens a breakdown popup.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBottomPopup();
            }
        });
    }

    /**
     * Shows a breakdown popup centred just above the bottom bar and dims the window while it is
     * open.
     */
    private void setBottomPopup() {
        //设置背景颜色变暗
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_procure_settle, null);
        // The popup window is sized to the dimension resource, but the content's measured size is
        // what places it.
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // 设置背景为透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow的焦点和显示、消失动画
        popupWindow.setFocusable(true);
        // The popup takes focus, and the dim is undone in the dismiss listener.
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(contentView);
        // Measures the content with unspecified bounds so that a width and height are known before
        // it is shown.
        contentView.measure(0, 0);//先测量，否则取不到popupwindow的宽高
        int popupHeight = contentView.getMeasuredHeight();//这个就是获取popupwindow的高度。
        int popupWight = contentView.getMeasuredWidth();//这个就是获取popupwindow的宽度。
        //主要部分，通过bottomLayout坐标定义X，Y轴
        int[] location = new int[2];
        //获取在屏幕上的绝对坐标
        bottomLayout.getLocationOnScreen(location);
        // x centres the popup on bottomLayout. y is bottomLayout's top minus the popup height, so
        // the popup sits directly above it.
        popupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, location[0] + (bottomLayout.getWidth()) / 2 - popupWight / 2, location[1] - popupHeight);
        //在bottomLayout上方居中显示PopupWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                bgAlpha(1f);
            }
        });
    }

    /**
     * Fills the breakdown. The first four values are the extras as received. The rest come from
     * the live inputs, with payments and deposits summed together in one line.
     */
    private void setBottomDetails(View contentView) {
        ((TextView)contentView.findViewById(R.id.txt_money1)).setText(receivableMoney);
        ((TextView)contentView.findViewById(R.id.txt_money2)).setText(cumulativeMoney);
        ((TextView)contentView.findViewById(R.id.txt_money3)).setText(payMoney);
        ((TextView)contentView.findViewById(R.id.txt_money4)).setText(unPayMoney);
        ((TextView)contentView.findViewById(R.id.txt_money5)).setText("¥" + moneyTxt.getText().toString().substring(1));
        ((TextView)contentView.findViewById(R.id.txt_money6)).setText("¥" + tvOperateProcureDiscountAmount.getText().toString());
        ((TextView)contentView.findViewById(R.id.txt_money7)).setText( "¥" +  depositMoney().add(paymethodMoney()));
        ((TextView)contentView.findViewById(R.id.txt_money8)).setText("¥" + accountTxt.getText().toString());

    }

    //设置添加屏幕的背景透明度
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup is open, and back to
        // 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void addPayMethodData() {
        // Fetches the payment methods again on every tap, then opens the wheel picker over them.
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> result) {
                // Replaces the cached methods and rebuilds the name list in the same order, so
                // each name's index matches its bean.
                mPayMethodList = result;
                mStrPayMethodList.clear();
                if (result.size() > 0) {

                    for (int i = 0; i < result.size(); i++) {
                        mStrPayMethodList.add(result.get(i).getPayName());
                    }
                }

                // An empty list from the server shows a toast instead of the picker.
                if (mStrPayMethodList.size() == 0) {
                    ToastUtils.showShort("暂无收款方式");
                } else {
                    // The picker gets the payment adapter itself, the method lists, the start
                    // index and the remaining amount without its "¥". The OK callback here does
                    // nothing, so rows added through the adapter are not followed by totalMoney
                    // from this class.
                    new BottomWheelView(OperateProcureOrderSettleActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex, moneyTxt.getText().toString().substring(1)).setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
                        @Override
                        public void ok() {
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any request code is accepted. Only result code 522 from the deposit screen is handled,
        // and its intent must then carry depositData.
        super.onActivityResult(requestCode, resultCode, intent);
        // 预付抵扣列表页选中后返回的结果码
        if (resultCode == 522) {
            OperateDepositListObject getData = (OperateDepositListObject) intent.getSerializableExtra("depositData");
            ArrayList<OperateDepositListObject> datas = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
            // The remaining amount shown on screen caps the new row's starting deduction.
            BigDecimal money = new BigDecimal(moneyTxt.getText().toString().substring(1));
            // Example: with ¥35 remaining and a balance of 50 the deduction starts at 35. With a
            // balance of 20 it starts at 20. With the box checked the remaining amount reads ¥0,
            // so a new row starts at 0.
            if (money.compareTo(new BigDecimal(getData.getMoney())) >= 0) {
                getData.setDepositMoney(getData.getMoney());
            } else {
                getData.setDepositMoney(money.toString());
            }
            // New deposits go to the top of the list, and the adapter's list is modified in place.
            datas.add(0, getData);
            depositAdapter.setNewData(datas);
            depositTxt.setText( "¥" +  depositMoney());
            totalMoney();

        }
    }

    /**
     * Recomputes the remaining amount shown in moneyTxt from every input. Empty discount and
     * on-account fields count as 0.00.
     */
    private void totalMoney() {
        String dcMoney = StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0.00" : tvOperateProcureDiscountAmount.getText().toString();
        String acMoney = (!StringUtils.isEmpty(accountTxt.getText().toString())) ? accountTxt.getText().toString() : "0.00";
        // Adds up everything that is paid now: on-account, payment rows and deposit deductions.
        BigDecimal acDcMoney = (new BigDecimal(acMoney)).add(paymethodMoney()).add(depositMoney());
        // Example: with "¥100.00" outstanding, 10 on account, 30 in payments, 20 in deposits and a
        // 5 discount, the result is 100 − 60 − 5 = 35, shown as "¥35.00".
        BigDecimal money = new BigDecimal(unPayMoney.substring(1)).subtract(acDcMoney).subtract(new BigDecimal(dcMoney));
        // A negative result is shown as ¥0, so moneyTxt never shows a minus sign.
        moneyTxt.setText("¥" + (money.compareTo(new BigDecimal("0")) <= 0 ? new BigDecimal("0") : money));
        // While checked, the discount is re-derived from the current inputs, and the remaining
        // amount is then forced to ¥0.
        if (countView.isChecked()) {
            countDiscount();
            moneyTxt.setText("¥0");
        }

    }

    /**
     * Sets the discount to the outstanding amount minus payments, deposits and on-account, so the
     * remaining amount becomes zero. With the example above this writes 40.00.
     */
    private void countDiscount() {
        BigDecimal money = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
        // The BigDecimal's string form is written as is. Its scale follows the operands, such as
        // "40.00".
        tvOperateProcureDiscountAmount.setText("" + money);
    }

    /**
     * Reads the discount field as a BigDecimal, with empty counting as 0.00.
     */
    public BigDecimal discountMoney() {
        String dcMoney = StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0.00" : tvOperateProcureDiscountAmount.getText().toString();
        return new BigDecimal(dcMoney);
    }

    /**
     * Reads the on-account field the same way, with empty counting as 0.00.
     */
    public BigDecimal accountMoney() {
        String acMoney = StringUtils.isEmpty(accountTxt.getText().toString()) ? "0.00" : accountTxt.getText().toString();
        return new BigDecimal(acMoney);
    }

    /**
     * Sums the payment rows. Rows with no amount count as zero.
     */
    private BigDecimal paymethodMoney() {
        BigDecimal payMoney = new BigDecimal(0);
        for (OperatePayMethodBean data : mOperatePayMethodAdapter.getData()) {
            if (data.getPayMoney() != null && !data.getPayMoney().equals("")) {
                payMoney = payMoney.add(new BigDecimal(data.getPayMoney()));
            } else {
                payMoney = payMoney.add(new BigDecimal(0));
            }
        }
        return payMoney;
    }

    /**
     * Sums the deduction entered on each deposit row, not the balance. Rows with an empty
     * deduction, including ones cleared by the dialog check, are skipped.
     */
    private BigDecimal depositMoney() {
        BigDecimal dePayMoney = new BigDecimal(0);
        // The cast requires the adapter to hold an ArrayList, as the other getData casts in this
        // class do.
        ArrayList<OperateDepositListObject> depositListObjects = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        if (depositListObjects.size() > 0) {
            for (OperateDepositListObject depositData : depositListObjects) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(depositData.getDepositMoney())) {
                    dePayMoney = dePayMoney.add(new BigDecimal(depositData.getDepositMoney()));
                }
            }
        }
        return dePayMoney;
    }

}
