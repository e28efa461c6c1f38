/*
 * Runs the settlement step for a repair, wash or sale work order. It loads the order's amounts and
 * usable coupons, shows the amount still to collect in totalTxt, and lets the operator cover it
 * from payment methods, stored-value card deductions, deposits, personal or unit credit and share
 * capital. Each edit handler checks its input against totalMoney() or the receivable, then calls
 * receivableBalance so differTxt shows receivable minus collected. Most numbers live in view text
 * as a one-character currency prefix plus a decimal, which readers strip with substring(1). Saving
 * or scanning builds one map in createSubmitMap and posts it, then offers a gift coupon before the
 * success screen opens; handlers reading initDataBean, orderMoney or integralAddScale need
 * getInitData to have succeeded first.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateCreditUnitAdapter;
import com.evsavel.partshelper.adapters.OperateSettleCardMoneyAdapter;
import com.evsavel.partshelper.adapters.OperateSettleDepositAdapter;
import com.evsavel.partshelper.adapters.OperateSettlePayMethodAdapter;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateRepairOrderSettleInitDataBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.bean.PayIntentObject;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.bean.operate.OperateCouponObject;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.OperateSettleCouponActivity;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.dialog.OperateSettleCouponDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.operate.RepairDepositListActivity;
import com.evsavel.partshelper.qwj.ui.operate.RepairStoredValueCardActivity;
import com.evsavel.partshelper.qwj.ui.operate.SettleChooseUnitActivity;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCouponActivity;
import com.evsavel.partshelper.qwj.ui.pay.OperateSettlePayActivity;
import com.evsavel.partshelper.qwj.ui.pay.PayScanActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Monetary state is mostly held in view text, not fields: totalTxt, differTxt, creditPriceTxt,
 * czdkPriceTxt, depositTxt and etOrderIntegralMoney are written as "¥" plus a decimal, and readers
 * parse them with substring(1). Any new code that writes one of these views must keep exactly one
 * prefix character before the number, or the parsing elsewhere in the class stops working.
 */
public class OperateOrderSettlementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_pay_method_btn)
    LinearLayout layoutPayMethodBtn;
    @BindView(R.id.layout_card_pre_btn)
    LinearLayout layoutCardPreBtn;
    @BindView(R.id.recycler_view_pay_method)
    RecyclerView recyclerViewPayMethod;//收款方式
    @BindView(R.id.recycler_view_card_pre)
    RecyclerView recyclerViewCardPre;//储值抵扣
    @BindView(R.id.moneyLayout)
    LinearLayout moneyLayout;
    @BindView(R.id.captital_layout)
    LinearLayout captitalLayout;
    @BindView(R.id.depositLayout)
    LinearLayout depositLayout;
    @BindView(R.id.depositList)
    RecyclerView depositList;
    /**
     * Its checked state goes into createSubmitMap as "smsNotice", "1" when checked and "0"
     * otherwise.
     */
    @BindView(R.id.checkCard)
    CheckBox smsView;


    /**
     * Filled once from initDataBean.getIntegral(); the points watcher clamps etOrderIntegral
     * against the field integral, not against this label's text.
     */
    @BindView(R.id.tv_order_available_integral)
    TextView tvOrderAvailableIntegral;//可用积分
    /**
     * Points the customer spends; its watcher turns them into money with integralLevel and
     * rewrites etOrderIntegralMoney and totalTxt from the result.
     */
    @BindView(R.id.et_order_integral)
    EditText etOrderIntegral;//抵扣积分
    /**
     * Holds the points deduction as "¥" plus an amount; getOrderMoney, orderMoneySubIntegral,
     * setBottomDetails and createSubmitMap all strip the first character and parse the rest as a
     * decimal.
     */
    @BindView(R.id.et_order_integral_money)
    TextView etOrderIntegralMoney;//抵扣金额
    /**
     * Written only through setTheIntegral, which keeps the part before the decimal point;
     * createSubmitMap sends this text as "integral".
     */
    @BindView(R.id.et_the_integral)
    EditText etTheIntegral;//本单积分
    /**
     * Header discount; empty text counts as zero wherever it is read, and its watcher caps it by
     * the user's percentage, by the base amount and by what is still uncollected.
     */
    @BindView(R.id.et_order_discounts_money)
    EditText etOrderDiscountsMoney;//单头优惠
    @BindView(R.id.tv_bottom_save)
    TextView tvBottomSave;
    @BindView(R.id.et_order_comment)
    EditText etOrderComment;//订单备注
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.discountReasonEdt)
    EditText discountReasonEdt;
    @BindView(R.id.creditLayout)
    LinearLayout creditLayout;
    @BindView(R.id.creditPersonEdt)
    EditText creditPersonEdt;
    @BindView(R.id.creditPersonImg)
    ImageView creditPersonImg;
    @BindView(R.id.creditUnitList)
    RecyclerView creditUnitList;
    /**
     * Share capital to use; it counts in getSumMoney, totalMoney and the submit map only while
     * captitalLayout is visible, which getInitData decides from the init data.
     */
    @BindView(R.id.capitalEdt)
    EditText capitalEdt;
    @BindView(R.id.capitalTxt)
    TextView capitalTxt;
    @BindView(R.id.creditPersonTxt)
    TextView creditPersonTxt;

    @BindView(R.id.creditPersonDateTxt)
    TextView creditPersonDateTxt;

    @BindView(R.id.creditTxt)
    TextView creditTxt;
    /**
     * Shows the credit total from creditMoney(); getSumMoney, submitSettlement and createSubmitMap
     * read this text instead of recomputing, so it has to be refreshed after any credit change.
     */
    @BindView(R.id.creditPriceTxt)
    TextView creditPriceTxt;
    /**
     * Shows settleCardMoney(), the sum of the stored-value card deductions currently entered.
     */
    @BindView(R.id.czdkPriceTxt)
    TextView czdkPriceTxt;
    /**
     * Shows depositMoney(); createSubmitMap sends the text without its prefix as "depositSum".
     */
    @BindView(R.id.depositTxt)
    TextView depositTxt;
    @BindView(R.id.creditPersonLayout)
    LinearLayout creditPersonLayout;
    @BindView(R.id.codeTxt)
    TextView codeTxt;
    @BindView(R.id.payTxt)
    TextView payTxt;

    @BindView(R.id.countTxt)
    TextView countTxt;
    /**
     * Written by receivableBalance as receivable minus collected; countTxt and the coupon result
     * read it back as the outstanding amount, and it turns negative when more is collected than is
     * due.
     */
    @BindView(R.id.differTxt)
    TextView differTxt;
    /**
     * Its checked state goes into createSubmitMap as "wxNotice", "1" when checked and "0"
     * otherwise.
     */
    @BindView(R.id.go_directly_pay_method)
    CheckBox wechatView;

    @BindView(R.id.couponCountTxt)
    TextView couponCountTxt;

    /**
     * The running receivable after points, header discount and coupons; every over-collection
     * check and the save button's equality test compare against this amount.
     */
    @BindView(R.id.totalTxt)
    TextView totalTxt;//实收金额

    @BindView(R.id.detailTxt)
    TextView detailTxt;
    /**
     * While this layout is visible, unit credit rows from creditUnitAdapter count in creditMoney()
     * and are submitted inside stayInList.
     */
    @BindView(R.id.creditUnitLayout)
    LinearLayout creditUnitLayout;

    /**
     * The card password and code rows are hidden by getInitData when the order has no card times
     * and shown again once a stored-value deduction is added.
     */
    @BindView(R.id.layout_card_pwd)
    LinearLayout layoutCardPwd;
    @BindView(R.id.et_card_pwd)
    EditText etCardPwd;
    @BindView(R.id.layout_card_code)
    LinearLayout layoutCardCode;
    /**
     * Shows cardCode from the init data, both after loading and after a card deduction is added.
     */
    @BindView(R.id.img_card_qr_code)
    TextView etCardCode;


    /**
     * Content view and ButterKnife binding come before super.onCreate, so the bound views already
     * exist when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_order_settlement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent and the window does not fit system windows, so the
        // title bar is pushed down by the status bar height to stay clear of it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        // Order matters: showCreditDialog treats index 0 as personal credit and index 1 as unit
        // credit.
        creditTypes.add("个人");
        creditTypes.add("单位");
        // Options for MyBottomPopup; showPopupWindow maps position 0 and position 1 to the two pay
        // types in this same order.
        list.add("微信收款码");
        list.add("支付宝收款码");
    }

    /**
     * Any of data, dataWash and dataSale may be null; later code null-checks them or passes them
     * on unchanged. sheetType falls back to 0 when the "type" extra is missing.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        sheetId = mIntent.getStringExtra("sheetId");
        carId = mIntent.getStringExtra("carId");
        sheetType = mIntent.getIntExtra("type", 0);
        data = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) mIntent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) mIntent.getSerializableExtra("dataSale");

    }

    /**
     * The three adapters built here start empty; depositAdapter already exists from its field
     * initialiser. The coupon and init requests start together and their answers can arrive in
     * either order.
     */
    @Override
    protected void initData() {
        // 收款方式
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);

        // 储值抵扣
        recyclerViewCardPre.setLayoutManager(new LinearLayoutManager(this));
        mSettleCardMoneyAdapter = new OperateSettleCardMoneyAdapter(R.layout.item_operate_card_money, null);
        recyclerViewCardPre.setAdapter(mSettleCardMoneyAdapter);
        depositList.setLayoutManager(new LinearLayoutManager(this));
        depositList.setAdapter(depositAdapter);

        creditUnitList.setLayoutManager(new LinearLayoutManager(this));
        creditUnitAdapter = new OperateCreditUnitAdapter(R.layout.item_operate_credit_unit, null);
        creditUnitList.setAdapter(creditUnitAdapter);

        // Masks the stored-value card password while it is typed.
        etCardPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        getCouponData();
        getInitData();
    }

    /**
     * Wires every control on the screen; most handlers end with receivableBalance so differTxt
     * follows each change.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // couponObjects stays null until getCouponData succeeds, so a tap before then, or
                // with an empty list, only shows a toast.
                if (couponObjects != null && couponObjects.size() != 0) {
                    // The picker receives the amount before coupons and the ids already chosen;
                    // its answer is handled in onActivityResult under result code 4, not under
                    // this request code 9.
                    Intent intent = new Intent(OperateOrderSettlementActivity.this, OperateCouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", sheetId);
                    bundle.putString("money", getOrderMoneyUnDiscount());
                    bundle.putStringArrayList("checkIds", checkIds);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);
                } else {
                    ToastUtils.showShort("无可用优惠券");
                }
            }
        });
        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty discount counts as "0". The outstanding amount from differTxt is added to
                // the header discount, e.g. discount 5 and differTxt "¥12.50" give 17.50; the
                // discount watcher then checks the new value against its caps.
                String count = StringUtils.isEmpty(etOrderDiscountsMoney.getText().toString()) ? "0" : etOrderDiscountsMoney.getText().toString();
                String differ = differTxt.getText().toString().substring(1);
                etOrderDiscountsMoney.setText("" + new BigDecimal(differ).add(new BigDecimal(count)));

            }
        });
        layoutCardPreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // The stored-value, deposit, payment-method and credit pickers are all refused
                // while the receivable in totalTxt is zero or less.
                if (Double.parseDouble(totalTxt.getText().toString().substring(1)) > 0) {
                    mIntent = new Intent(OperateOrderSettlementActivity.this, RepairStoredValueCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", initDataBean.getCustomerID());
                    mIntent.putExtras(bundle);
                    // The chosen card comes back in onActivityResult under result code 521, where
                    // its deduction is sized.
                    startActivityForResult(mIntent, 0);
                } else {
                    showToast("实收金额为0不能选择储值卡");
                }
            }
        });

        depositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;

                // The deposits already on screen are handed to the picker along with the customer
                // id.
                ArrayList<OperateDepositListObject> depositList = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                if (Double.parseDouble(totalTxt.getText().toString().substring(1)) > 0) {
                    mIntent = new Intent(OperateOrderSettlementActivity.this, RepairDepositListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", depositList);
                    bundle.putString("customerId", initDataBean.getCustomerID());
                    // When more than one order bean is set, the last non-null one in this sequence
                    // decides carId.
                    if (data != null) {
                        bundle.putString("carId", data.getCarID());
                    }
                    if (dataWash != null) {
                        bundle.putString("carId", dataWash.getCarID());
                    }
                    if (dataSale != null) {
                        bundle.putString("carId", dataSale.getCarID());
                    }
                    mIntent.putExtras(bundle);
                    // The chosen deposit comes back under result code 522.
                    startActivityForResult(mIntent, 0);
                } else {
                    showToast("实收金额为0不能选择定金抵扣");
                }
            }
        });

        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;

                if (Double.parseDouble(totalTxt.getText().toString().substring(1)) > 0) {
                    addPayMethodData();
                } else {
                    showToast("实收金额为0不能选择收款方式");
                }
            }
        });

        /**
         * 删除收款方式
         */
        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the row from the adapter's own list, re-sets that list to redraw the
                // rows, then recomputes the balance.
                if (view.getId() == R.id.img_pay_method_del) {//删除收款方式
                    List<OperatePayMethodBean> ht = mOperatePayMethodAdapter.getData();
                    ht.remove(position);
                    mOperatePayMethodAdapter.setNewData(ht);
                    receivableBalance();
                }
            }
        });

        // 抵扣积分
        etOrderIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            /*
              抵扣积分
                1.抵扣积分不可大于可用积分
                2.应收金额（抵扣积分后金额）- 其他-单头优惠
              抵扣金额不可大于应收可抵扣金额
            */
                BigDecimal deductibleMoney = new BigDecimal(0);
                // The deduction is integralLevel times the points, e.g. a rate of 0.01 and 500
                // points give 5.00; an empty field resets the deduction label to zero and the
                // receivable to the base.
                if (!etOrderIntegral.getText().toString().equals("")) {
                    // Setting the clamped text re-enters this watcher before the current call goes
                    // on, so the nested call recomputes the totals with the clamped value.
                    if (Integer.valueOf(etOrderIntegral.getText().toString()) > Integer.valueOf(integral)) {
                        etOrderIntegral.setText(integral);
                        deductibleMoney = new BigDecimal(integralLevel).multiply(new BigDecimal(integral));
                        showToast("剩余积分不足");
                    } else {
                        deductibleMoney = new BigDecimal(integralLevel).multiply(new BigDecimal(etOrderIntegral.getText().toString()));
                    }

                    // The base here is orderMoneySubDiscounts, order money minus header discount
                    // and coupons. A deduction above it clears the field, which re-enters this
                    // watcher through its empty branch and restores the full base.
                    if (orderMoneySubDiscounts().compareTo(deductibleMoney) < 0) {
                        etOrderIntegral.setText("");
                        totalTxt.setText("¥" + orderMoneySubDiscounts());
                        setTheIntegral(orderMoneySubDiscounts().multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("抵扣金额不可大于结算金额");
                        return;
                    } else {
                        // A deduction exactly equal to the base leaves nothing to collect and
                        // earns no points.
                        if (orderMoneySubDiscounts().compareTo(deductibleMoney) == 0) {
                            totalTxt.setText("¥0.00");
                            setTheIntegral("0.00");
                        } else {
                            // Example: base 120.00 and deduction 5.00 give totalTxt "¥115.00" and,
                            // with integralAddScale 1, setTheIntegral shows 115 points.
                            totalTxt.setText("¥"+orderMoneySubDiscounts().subtract(deductibleMoney));
                            //设置本单积分
                            setTheIntegral(orderMoneySubDiscounts().subtract(deductibleMoney).multiply(new BigDecimal(integralAddScale)).toString());
                        }
                        etOrderIntegralMoney.setText("¥" + deductibleMoney);
                    }
                } else {
                    etOrderIntegralMoney.setText("¥0.00");

                    totalTxt.setText("¥" + orderMoneySubDiscounts().toString());
                    //设置本单积分
                    setTheIntegral(orderMoneySubDiscounts().multiply(new BigDecimal(integralAddScale)).toString());
                }
                receivableBalance();

            }
        });
        // 单头优惠
        etOrderDiscountsMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // scaleMoney starts as the user's maximum discount percentage from the init data
                // and becomes a money cap just below.
                BigDecimal scaleMoney = new BigDecimal(initDataBean.getUserDiscountsSheet());
                // The base is order money minus the points deduction and coupons; differenceIncome
                // is what is still uncollected on that base.
                BigDecimal orderMoneyByIntegral = orderMoneySubIntegral();
                BigDecimal differenceIncome = orderMoneyByIntegral.subtract(getSumMoney());

                // Below 100 percent the cap is base / 100 × percentage, rounded half up (mode 4)
                // at four then two places: base 200.00 and 10 percent give 2.0000 × 10 = 20.00. At
                // 100 or more the whole base may be discounted.
                if (scaleMoney.compareTo(new BigDecimal(100)) < 0) {
                    scaleMoney = orderMoneyByIntegral.divide(new BigDecimal(100), 4, 4).multiply(scaleMoney);
                    scaleMoney = scaleMoney.setScale(2, 4);
                } else {
                    scaleMoney = orderMoneyByIntegral;
                }
                if (etOrderDiscountsMoney.getText().toString().equals("")) {
                    totalTxt.setText("¥" + orderMoneyByIntegral.toString());
                    setTheIntegral(orderMoneyByIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                } else {
                    // Checks run in order: above the percentage cap clears the field, above the
                    // base clears it, above the uncollected difference lowers it to that
                    // difference. Each setText re-enters this watcher with the new text.
                    if (scaleMoney.compareTo(new BigDecimal(etOrderDiscountsMoney.getText().toString())) < 0) {//大于最高优惠百分比的金额
                        etOrderDiscountsMoney.setText("");
                        totalTxt.setText("¥" + orderMoneyByIntegral);
                        setTheIntegral(orderMoneyByIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于应收的" + initDataBean.getUserDiscountsSheet() + "%");
                    } else if (orderMoneyByIntegral.compareTo(new BigDecimal(etOrderDiscountsMoney.getText().toString())) < 0) {//大于结算金额

                        etOrderDiscountsMoney.setText("");
                        totalTxt.setText("¥" + orderMoneyByIntegral);
                        setTheIntegral(orderMoneyByIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于结算金额");
                    } else if (differenceIncome.compareTo(new BigDecimal(etOrderDiscountsMoney.getText().toString())) < 0) {// 大于应收差额
                        // This branch leaves totalTxt to the nested watcher call that this setText
                        // triggers, which then takes the last branch.
                        etOrderDiscountsMoney.setText("" + differenceIncome);
                        setTheIntegral(orderMoneyByIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于应收差额");
                    } else {
                        totalTxt.setText("¥" + orderMoneyByIntegral.subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString())));
                        setTheIntegral(orderMoneyByIntegral.subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString())).multiply(new BigDecimal(integralAddScale)).toString());
                    }

                }
                receivableBalance();
            }
        });

        /**
         * 删除储值卡抵扣
         */
        mSettleCardMoneyAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int layoutPosition, Object value) {
                // Edits to a card row's amount go through showAmountDialog, which applies the
                // balance and receivable rules.
                showAmountDialog(layoutPosition, value.toString());
            }

            @Override
            public void onItemClick(int layoutPosition) {
                // On each item click both the card password and card code rows are hidden, whether
                // or not other card deductions remain.
                czdkPriceTxt.setText("¥" + settleCardMoney());
                layoutCardPwd.setVisibility(View.GONE);
                layoutCardCode.setVisibility(View.GONE);
            }
        });

        /*
            删除定金抵扣
         */
        depositAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int layoutPosition, Object value) {
                // The entered amount is stored on the row first, so totalMoney() below already
                // includes it.
                new AmountDialog(context, value.toString(),1).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        OperateDepositListObject bean = depositAdapter.getItem(layoutPosition);
                        bean.setDepositMoney(amount);
                        //抵扣金额不能大于实收金额
                        BigDecimal totalMoney =new BigDecimal(totalTxt.getText().toString().substring(1));
                        BigDecimal remain =new BigDecimal(bean.getMoney());
                        // If the receivable is at most this deposit's balance, only the total
                        // across all sources is checked and an excess clears the amount; otherwise
                        // the amount is capped at the balance, e.g. receivable 500, balance 300
                        // and entry 400 give 300.
                        if(totalMoney.compareTo(remain)<=0){
                           if(new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0){
                               showToast("定金抵扣金额不能大于实收金额");
                               bean.setDepositMoney("");
                           }

                        }else {
                            if(remain.compareTo(new BigDecimal(amount))<0){
                                showToast("定金抵扣金额不能大于余额");
                                bean.setDepositMoney(bean.getMoney());
                            }

                        }

                        depositAdapter.notifyItemChanged(layoutPosition);
                        depositTxt.setText("¥" + depositMoney());
                        receivableBalance();
                    }
                });
            }

            @Override
            public void onItemClick(int layoutPosition) {
                depositTxt.setText("¥" + depositMoney());
                receivableBalance();
            }
        });

        /*
            修改实收金额
         */
        // 修改实收金额回调
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int postion, String payMoney) {
                // The new amount is stored before the check so totalMoney() counts it; if the
                // total then exceeds the receivable, only this row is blanked.
                mOperatePayMethodAdapter.getData().get(postion).setPayMoney(payMoney);

                BigDecimal totalMoney = totalMoney();
                //输入的总金额大于实收金额的时候
                if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney) < 0) {
                    showToast("输入总金额不能大于实收金额");
                    mOperatePayMethodAdapter.getData().get(postion).setPayMoney("");
                    try {
                        // Re-sets the same list to redraw the blanked row.
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                receivableBalance();
            }
        });

        /*
            可用股本
         */
        capitalEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            /*
                1.股本金额不能大于剩余股本金额
                2.输入总额不能大于应付金额
             */
                if (!StringUtils.isEmpty(capitalEdt.getText().toString())) {
                    // Same two-branch rule as deposits: when the receivable is at most the
                    // remaining capital, only the total across all sources is checked; otherwise
                    // the entry is capped at the remaining capital. Each setText re-enters this
                    // watcher.
                    BigDecimal remainMoney = new BigDecimal(initDataBean.getpRemaindMoney());
                    BigDecimal pMoney =new BigDecimal(capitalEdt.getText().toString());
                    BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1));
                    //输入总额不能大于应付金额
                    if(totalMoney.compareTo(remainMoney)<=0){
                        if(totalMoney.compareTo(totalMoney())<0){
                            capitalEdt.setText("");
                            showToast("输入总金额不可大于结算金额");
                        }

                    }else {
                        //股本金额不能大于剩余股本金额
                        if(remainMoney.compareTo(pMoney)<0){
                            // Example: remaining capital 80 and an entry of 100 give 80.
                            capitalEdt.setText(""+remainMoney);
                            showToast("输入金额不可大于剩余股本金额");
                        }
                    }

                }

                receivableBalance();
            }
        });

        /*
            记账功能
         */
        creditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                if (Double.parseDouble(totalTxt.getText().toString().substring(1)) > 0) {
                    showCreditDialog();
                } else {
                    showToast("实收金额为0不能选择记账方式");
                }
            }
        });
        /*
        删除暂存款
         */
        creditPersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // Hiding the layout is enough to drop personal credit, because creditMoney() and
                // createSubmitMap skip it while hidden even though the entered text stays.
                creditPersonLayout.setVisibility(View.GONE);
                creditPriceTxt.setText("¥" + creditMoney());
                receivableBalance();
            }
        });
        /*
            暂存款输入
         */
        creditPersonEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /*
                    1.暂存款不能大于剩余暂存款金额
                    2.输入总金额不能大于结算金额
                 */
                if (!StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
                    //  输入自己暂存款 时 判断暂存款有效期
                    BigDecimal creditPersonMoney = new BigDecimal(creditPersonEdt.getText().toString());
                    // The field creditMoney used below is the customer's available credit limit as
                    // text, unlike the method creditMoney(), which sums the credit entered on this
                    // screen.
                    BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1));

                    // A blank deadline blocks personal credit outright. With a deadline, entry is
                    // allowed only while it is today or later.
                    if (!StrUtil.isBlank(stayInTime)) {
                        // Today's date is formatted and parsed back to drop the time of day, so a
                        // deadline of today still passes the check.
                        Date date = DateUtil.parse(stayInTime);
                        if (date.compareTo(DateUtil.parse(DateUtil.format(new Date(), "yyyy-MM-dd"))) >= 0) {
                            // A missing or non-numeric limit clears the entry and shows a toast.
                            if (!StrUtil.isBlank(creditMoney) && NumberUtil.isNumber(creditMoney)) {
                                //输入总额不能大于结算金额
                                if(totalMoney.compareTo(new BigDecimal(creditMoney))<=0){
                                    if(totalMoney.compareTo(totalMoney())<0){
                                        creditPersonEdt.setText("");
                                        showToast("输入总金额不可大于结算金额");
                                    }

                                }else {
                                    //暂存款不能大于剩余暂存款金额
                                    if(new BigDecimal(creditMoney).compareTo(creditPersonMoney)<0){
                                        // Example: a limit of 50 and an entry of 80 give 50.
                                        creditPersonEdt.setText(""+creditMoney);
                                        showToast("输入金额不可大于可用额度");
                                    }

                                }


                            } else {
                                // 可用额度为空
                                creditPersonEdt.setText("");
                                showToast("可用额度为空，无法记账");
                            }
                        } else {
                            showToast("记账已截止，无法记账");
                            creditPersonEdt.setText("");
                        }
                    } else {
                        showToast("记账已截止，无法记账");
                        creditPersonEdt.setText("");
                    }
                }
                // Runs after every change, including the clearing setText calls, so the credit
                // total and balance follow the final text.
                creditPriceTxt.setText("¥" + creditMoney());
                receivableBalance();
            }
        });
        /*
            单位
         */
        creditUnitAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int layoutPosition, Object value) {
                // A row must have a unit chosen before its amount can be edited.
                if (StringUtils.isEmpty(creditUnitAdapter.getData().get(layoutPosition).getUnitName())) {
                    showToast("请先选择记账单位");
                    return;
                }

                showCreditAmountDialog(layoutPosition, value.toString());
            }

            @Override
            public void onItemClick(int layoutPosition) {
                creditClickPos = layoutPosition;
                // Position -1 only refreshes the credit total; any other position is kept in
                // creditClickPos so that the unit picked in SettleChooseUnitActivity, returned as
                // result code 520, replaces that row.
                if (layoutPosition == -1) {
                    creditPriceTxt.setText("¥" + creditMoney());
                } else {
                    Intent intent = new Intent(OperateOrderSettlementActivity.this, SettleChooseUnitActivity.class);
                    startActivityForResult(intent, 0);
                }

                receivableBalance();

            }
        });

        /*
            收款码点击
         */
        codeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // Both amounts are compared at two decimal places, rounded half up. The code popup
                // is offered only while something is still uncollected, e.g. receivable 100.00 and
                // collected 60.00 give a code for 40.00.
                BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);

                if (getSumMoney().compareTo(totalMoney) < 0) {
                    showPopupWindow("" + (totalMoney.subtract(getSumMoney())));
                } else {
                    ToastUtils.showShort("收款金额必须大于0");
                }
            }
        });
        /*
            支付
         */
        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);

                if (getSumMoney().compareTo(totalMoney) < 0) {
                    // The scan screen answers with result code 11 carrying the authorisation code
                    // and amount, which onActivityResult passes to submitSettlement.
                    Intent intent = new Intent(OperateOrderSettlementActivity.this, PayScanActivity.class);
                    intent.putExtra("money","" + (totalMoney.subtract(getSumMoney())));
                    startActivityForResult(intent,100);

                } else {
                    ToastUtils.showShort("收款金额必须大于0");

                }
            }
        });

        tvBottomSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                // compareTo ignores scale, so 100.0 and 100.00 count as equal; any shortfall or
                // overpayment blocks saving.
                if (getSumMoney().compareTo(totalMoney) != 0) {
                    showToast("收款金额不等于实收金额");

                } else {
                    // Empty code and money mean a manual settlement without scan authorisation.
                    submitSettlement("", "");
                }
            }
        });

        detailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomPopup();

            }
        });

    }


    /**
     * 清单
     */
    private void setBottomPopup() {
        // Dims the activity while the list is open; the dismiss listener below restores full
        // opacity.
        CommonUtils.bgAlpha(this, 0.5f);
        View payView = View.inflate(this, R.layout.popup_operate_order_settle, null);
        int popupHeight = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        // Width matches the parent and height is a fixed dimension resource.
        mPopupWindow = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(payView);

        // The measured size, not popupHeight, places the popup so its bottom sits on moneyLayout's
        // top edge, centred on it horizontally.
        payView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);   //获取view的大小
        int height = payView.getMeasuredHeight();
        int width = payView.getMeasuredWidth();
        int[] positions = new int[2];
        moneyLayout.getLocationOnScreen(positions);
        mPopupWindow.showAtLocation(moneyLayout, Gravity.NO_GRAVITY, positions[0] + moneyLayout.getWidth() / 2 - width / 2, positions[1] - height);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(OperateOrderSettlementActivity.this, 1f);
            }
        });
    }

    /**
     * 设置清单详情
     */
    private void setBottomDetails(View view) {
        TextView txtTotal = view.findViewById(R.id.txt_total);
        txtTotal.setText("¥" + amountMoney);
        TextView txtCard = view.findViewById(R.id.txt_card);
        // The card line is the card-times discount plus the card-times money, the same two amounts
        // getInitData subtracts from amountMoney.
        txtCard.setText("¥" + (new BigDecimal(cardTimeDiscountMoney).add(new BigDecimal(cardTimeMoney))));

        TextView txt_discount_total = view.findViewById(R.id.txt_discount_total);
        String discountMoney;
        if (StringUtils.isEmpty(etOrderDiscountsMoney.getText().toString())) {
            discountMoney = "0";
        }else{
            discountMoney=etOrderDiscountsMoney.getText().toString();
        }
        // Total discount adds item, goods, points deduction, header discount and coupons, e.g. 10
        // + 5 + 2 + 3 + 20 = 40.
        txt_discount_total.setText("¥"+(new BigDecimal(itemDiscountMoney).add(new BigDecimal(goodsDiscountMoney))
                .add(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).add(new BigDecimal(discountMoney))).add(new BigDecimal(conponTotal)));

        LinearLayout layoutProject = view.findViewById(R.id.layout_project);
        // The project row is hidden for sale orders and the goods row for wash orders.
        layoutProject.setVisibility(dataSale == null ? View.VISIBLE : View.GONE);
        TextView txtProject = view.findViewById(R.id.txt_project);
        txtProject.setText("¥" + itemDiscountMoney);

        LinearLayout layoutGood = view.findViewById(R.id.layout_good);
        layoutGood.setVisibility(dataWash == null ? View.VISIBLE : View.GONE);
        TextView txtGood = view.findViewById(R.id.txt_good);
        txtGood.setText("¥" + goodsDiscountMoney);
        TextView txtIntergral = view.findViewById(R.id.txt_intergral);
        txtIntergral.setText(etOrderIntegralMoney.getText().toString());

        TextView txt_coupon = view.findViewById(R.id.txt_coupon);
        txt_coupon.setText("¥" + conponTotal);

        TextView txt_discount = view.findViewById(R.id.txt_discount);
        txt_discount.setText("¥" + discountMoney);

        TextView txtReceive = view.findViewById(R.id.txt_receive);
        txtReceive.setText(totalTxt.getText().toString());
        TextView txtDiffer = view.findViewById(R.id.txt_differ);
        txtDiffer.setText(differTxt.getText().toString());
    }

    /**
     * 计算收款总额包括：储值抵扣，收款方式，记账（个人，记账），股本金额，定金
     */
    public BigDecimal getSumMoney() {
        // Credit is read from creditPriceTxt rather than from creditMoney(), and the sum is
        // rounded half up to two places before capital is added. Capital counts only while its
        // layout is visible and its text is not empty.
        BigDecimal totalMoney = new BigDecimal(0).add(getCardMoneySumMoney()).add(getPayMethodSumMoney()).add(depositMoney()).add(new BigDecimal(creditPriceTxt.getText().toString().substring(1))).setScale(2, RoundingMode.HALF_UP);
        if (captitalLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(capitalEdt.getText().toString())) {
            totalMoney = totalMoney.add(new BigDecimal(capitalEdt.getText().toString()));
            return totalMoney;
        }
        return totalMoney;
    }

    /**
     * Filled in onCreate with the two pay-code options shown by MyBottomPopup.
     */
    private List<String> list = new ArrayList<>();

    /**
     * 下面的二维码
     */
    public void showPopupWindow(String amount) {
        MyBottomPopup bottomPopup = new MyBottomPopup(this, list);
        bottomPopup.showPopWindow();
        // The pay object carries the order id, the outstanding amount and the whole submit map as
        // JSON, so the pay screen receives the same parameters a save would send.
        PayIntentObject intentObject = new PayIntentObject();
        intentObject.setBizID(sheetId);
        intentObject.setAmount(amount);
        // The map is built when the popup opens, so edits made while it is showing are not
        // included.
        String json = new Gson().toJson(createSubmitMap());
        intentObject.setParamInfo(json);

        bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Positions other than 0 and 1 leave the pay type unset.
                switch (pos) {
                    case 0:
                        intentObject.setPayType("微信");
                        break;
                    case 1:
                        intentObject.setPayType("支付宝");
                        break;
                }
                bottomPopup.dismissPop();
                Intent intent = new Intent(OperateOrderSettlementActivity.this, OperateSettlePayActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("dataWash", dataWash);
                intent.putExtra("dataSale", dataSale);
                intent.putExtra("pay", intentObject);
                // Started without a request code, so this screen gets no result back from the pay
                // screen.
                startActivity(intent);
            }
        });
    }

    /**
     * 结算提交参数
     */
    private Map createSubmitMap() {
        // Snapshots every on-screen value into one map; the notice flags are "1" or "0" strings
        // from the two check boxes.
        Map<String, Object> params = new HashMap<>();
        params.put("wxNotice", wechatView.isChecked() ? "1" : "0");
        params.put("smsNotice", smsView.isChecked() ? "1" : "0");
        params.put("sheetID", sheetId);
        params.put("bizID", sheetId);
        // "type" is the int from the intent extra read in getExtras.
        params.put("type", sheetType);
        // Strips the currency prefix from the points deduction text; an empty points field sends 0
        // as "integralConsume".
        params.put("integralMoney", etOrderIntegralMoney.getText().toString().substring(1));
        if (etOrderIntegral.getText().toString().equals("")) {
            params.put("integralConsume", 0);
        } else {
            params.put("integralConsume", etOrderIntegral.getText().toString());
        }
        params.put("integral", etTheIntegral.getText().toString());
        params.put("cardID", cardId);
        params.put("comment", etOrderComment.getText().toString());
        // Coupon fields go in only when at least one coupon is chosen; the ids are joined by
        // CommonUtils.listToString.
        if (checkIds.size() > 0) {
            params.put("couponMoney", conponTotal);
            params.put("couponCustomerDetailID", CommonUtils.listToString(checkIds));
        }
        /*
            收款方式
         */
        BigDecimal totalPayMoney = new BigDecimal(0);

        List<Map<String, Object>> mapList = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, Object> paramMap = new HashMap<>();
                // Rows whose amount is null, empty or exactly "0.00" are skipped; a row holding
                // "0" is still sent.
                if (mOperatePayMethodAdapter.getData().get(i).getPayMoney() == null || mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("0.00") || mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals(""))
                    continue;
                String money = mOperatePayMethodAdapter.getData().get(i).getPayMoney();
                totalPayMoney = totalPayMoney.add(new BigDecimal(money));
                paramMap.put("payMoney", money);
                paramMap.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                mapList.add(paramMap);
            }
            totalPayMoney.setScale(2, RoundingMode.HALF_UP);
        }
        // Each detail list is turned into a JSON string and stored as a string value, so it ends
        // up as nested text inside any later JSON of this map.
        String payList = new Gson().toJson(mapList);
        params.put("payDetailList", payList);
        /*
            储值抵扣
         */
        List<Map<String, Object>> cardPrePayDetailList = new ArrayList<>();
        BigDecimal totalCardMoney = new BigDecimal(0);
        if (mSettleCardMoneyAdapter.getData().size() > 0) {
            for (int i = 0; i < mSettleCardMoneyAdapter.getData().size(); i++) {
                Map<String, Object> cardPrePayDetailMap = new HashMap<>();
                // Same skip rule as payment rows, keyed on the card row's real money; each sent
                // row carries the card detail ID.
                if (mSettleCardMoneyAdapter.getData().get(i).getRealMoney() == null || mSettleCardMoneyAdapter.getData().get(i).getRealMoney().equals("") || mSettleCardMoneyAdapter.getData().get(i).getRealMoney().equals("0.00")) {
                    continue;
                }
                totalCardMoney = totalCardMoney.add(new BigDecimal(mSettleCardMoneyAdapter.getData().get(i).getRealMoney()));
                cardPrePayDetailMap.put("cardMoney", mSettleCardMoneyAdapter.getData().get(i).getRealMoney());
                cardPrePayDetailMap.put("cardMoneyDetailID", mSettleCardMoneyAdapter.getData().get(i).getID());
                cardPrePayDetailList.add(cardPrePayDetailMap);
            }
            totalCardMoney.setScale(2, RoundingMode.HALF_UP);
        }
        String cardPrePayList = new Gson().toJson(cardPrePayDetailList);
        params.put("cardPrePayDetailList", cardPrePayList);
        /*
            暂存款
         */
        params.put("stayInMoney", creditPriceTxt.getText().toString().substring(1));
        /*
        定金
         */
        List<OperateDepositListObject> data = depositAdapter.getData();
        if (data.size() > 0) {
            for (OperateDepositListObject bean : data) {
                // Copies each deposit's id into depositID on the adapter's own objects before the
                // whole objects are serialised.
                bean.setDepositID(bean.getId());
            }
            params.put("depositList", new Gson().toJson(data));
            params.put("depositSum", depositTxt.getText().toString().substring(1));
        }
        /*
            根据暂存款提交，个人，单位
         */
        List<Map<String, Object>> stayInList = new ArrayList<>();
        /*
            个人
         */
        if (creditPersonLayout.getVisibility() == View.VISIBLE &
                !StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
            // Personal credit is keyed by the customer id in the unit id slot.
            Map<String, Object> personMap = new HashMap<>();
            personMap.put("stayInMoney", !StringUtils.isEmpty(creditPersonEdt.getText().toString()) ? creditPersonEdt.getText().toString() : "0");
            personMap.put("stayInUnitId", initDataBean.getCustomerID());
            stayInList.add(personMap);
        }

        /*
            单位
         */
        if (creditUnitLayout.getVisibility() == View.VISIBLE && creditUnitAdapter.getData().size() > 0) {
            for (int i = 0; i < creditUnitAdapter.getData().size(); i++) {
                Map<String, Object> unitMap = new HashMap<>();
                // Unit rows go in only when both an amount and a stay-in time are set.
                if (!StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getRealMoney()) &&
                        !StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getStayInTime())) {
                    unitMap.put("stayInMoney", creditUnitAdapter.getData().get(i).getRealMoney());
                    unitMap.put("stayInUnitId", creditUnitAdapter.getData().get(i).getID());
                    stayInList.add(unitMap);
                }
            }
        }
        params.put("stayInList", new Gson().toJson(stayInList));

        /*
            可用股本
         */
        if (captitalLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(capitalEdt.getText().toString())) {
            params.put("pMoney", capitalEdt.getText().toString());
        }

        // The receivable sent is totalTxt without its prefix.
        params.put("checkoutMoney", totalTxt.getText().toString().substring(1));
        params.put("discountDescription", StringUtils.isEmpty(discountReasonEdt.getText().toString()) ? "" : discountReasonEdt.getText().toString());
        /*
        抵扣积分比例
         */
        params.put("integralDeductionScale", integralLevel);
        /*
        得到积分比例
         */
        params.put("integralAddScale", integralAddScale);
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            params.put("discountMoney", 0);
        } else {
            params.put("discountMoney", etOrderDiscountsMoney.getText().toString());
        }
        // Hutool's DateUtil.now() gives the current local time as text.
        String payTime = DateUtil.now();
        params.put("payTime", payTime);
        return params;
    }

    /*---------------------其他---------------*/
    private Intent mIntent;

    /**
     * Payment methods from the last queryOperatePayMethod answer and their names, both handed to
     * the wheel picker; the index passed with them stays 0 in this class.
     */
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();

    // 单据id
    private String sheetId;
    // 车辆id
    private String carId;
    // 单据类型
    private int sheetType;
    // 选择收款方式下标
    private int mPayMethodIndex = 0;
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    // 客户单位余额
    private BaseObserver<OperateRepairOrderSettleInitDataBean> mSettleInitDataBeanObserver;
    /**
     * Null until getInitData succeeds; the capital, credit, deposit and stored-value handlers
     * dereference it.
     */
    private OperateRepairOrderSettleInitDataBean initDataBean;
    // 收款方式适配器
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    // 储值抵扣适配器
    private OperateSettleCardMoneyAdapter mSettleCardMoneyAdapter;
    private OperateCreditUnitAdapter creditUnitAdapter;

    private BaseObserver<Object> mOperateSubmitDataObserver;
    /**
     * Created here so initData can attach it to depositList without building it.
     */
    private OperateSettleDepositAdapter depositAdapter = new OperateSettleDepositAdapter();
    // 储值抵扣实收金额集合
    private ArrayList<OperateCardMoneyBean> beans = new ArrayList<>();
    /**
     * Backing list for creditUnitAdapter; showCreditDialog appends empty rows with ID "-1", which
     * count as zero, and result code 520 replaces rows in place.
     */
    private ArrayList<SettleChooseUnitObject> chooseUnitObjects = new ArrayList<>();
    private ArrayList<String> creditTypes = new ArrayList<>();
    // 已选优惠券id
    private ArrayList<String> checkIds = new ArrayList<>();
    /**
     * Coupon total as decimal text; it starts at "0" so the arithmetic that subtracts it works
     * before any coupon is chosen.
     */
    private String conponTotal = "0";//优惠券总和
    private PopupWindow mPopupWindow;
    private String integral;// 会员可用积分
    private String integralLevel;//积分抵扣比例
    private String amountMoney;//应收金额总额
    private String itemDiscountMoney;//项目优惠
    private String goodsDiscountMoney; //配件优惠
    private String cardTimeMoney;//次卡金额
    private String cardTimeDiscountMoney; //次卡优惠金额
    private String orderMoney;//配件+项目结算金额-次卡优惠金额
    private String integralAddScale;  //得积分的比例 消费金额*比例=积分
    /**
     * Personal credit deadline as date text parsed by Hutool; while it is blank, the personal
     * credit watcher clears any entry.
     */
    private String stayInTime;
    /**
     * Available personal credit limit as text; it shares its name with the method creditMoney(),
     * which sums entered credit.
     */
    private String creditMoney;
    /**
     * cardCode is shown in etCardCode; cardId is sent as "cardID".
     */
    private String cardCode;
    private String cardId;

    private OperateSettleCouponDialog couponDialog;
    /**
     * Null until getCouponData succeeds.
     */
    private ArrayList<OperateCouponObject> couponObjects;


    /**
     * Branches on resultCode, so each child screen's result code names its source and requestCode
     * is ignored. Every path that reaches the end recomputes the balance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            /*
                优惠抵扣
             */
            case 4:
                // The coupon cap is the previous coupon total plus the current outstanding amount,
                // e.g. 10 applied and "¥30" outstanding give 40, so a returned total of 55 is cut
                // to 40.
                BigDecimal couponTotal = new BigDecimal(conponTotal).add(new BigDecimal(differTxt.getText().toString().substring(1)));
                conponTotal = data.getStringExtra("total");
                checkIds = data.getStringArrayListExtra("checkIds");
                if (checkIds == null || checkIds.size() == 0) {
                    // The coupon picker opens only when couponObjects is non-empty, so its size is
                    // available here.
                    couponCountTxt.setText(couponObjects.size() + "张可用");
                } else {
                    if (couponTotal.compareTo(new BigDecimal(conponTotal)) < 0) {
                        conponTotal = couponTotal + "";
                    }

                    couponCountTxt.setText("-¥" + conponTotal);
                }

                // totalTxt is rebuilt from getOrderMoney, which floors at 0.00, and the earned
                // points follow it.
                totalTxt.setText("¥" + getOrderMoney());
                setTheIntegral(new BigDecimal(getOrderMoney()).multiply(new BigDecimal(integralAddScale)).toString());
                break;
            case 520:
                /*
                    单位
                 */
                SettleChooseUnitObject unitData = (SettleChooseUnitObject) data.getSerializableExtra("unitData");
                // A unit already in the list by ID is refused with a toast.
                boolean isSame = false;
                if (chooseUnitObjects.size() > 0) {
                    for (SettleChooseUnitObject item : chooseUnitObjects) {
                        if (item.getID().equals(unitData.getID()))
                            isSame = true;
                    }
                }
                if (!isSame) {
                    // Replaces the clicked row in place: remove it, then insert at the same index,
                    // or append when the list became empty. Example: [A, empty row] with
                    // creditClickPos 1 and pick B give [A, B].
                    chooseUnitObjects.remove(creditClickPos);
                    if (chooseUnitObjects.size() == 0) {
                        chooseUnitObjects.add(unitData);
                    } else {
                        chooseUnitObjects.add(creditClickPos, unitData);
                    }

                } else {
                    showToast("已存在该记账单位");
                }

                creditUnitAdapter.setNewData(chooseUnitObjects);

                creditPriceTxt.setText("¥" + creditMoney());

                break;
            case 521:
                // The card's deduction is the smaller of its balance and the receivable not yet
                // entered, e.g. receivable 100, 30 already entered and a balance of 200 give 70.
                OperateCardMoneyBean beanObject = (OperateCardMoneyBean) data.getSerializableExtra("cardMoneyBeans");
                //加入当前总金额，输入储值金额直接为实收金额

                //实收金额---扣除输入储值金额
                BigDecimal add = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                // 储值金额大于实收金额
                if (add.compareTo(new BigDecimal(beanObject.getMoney())) >= 0) {
                    beanObject.setRealMoney(beanObject.getMoney());
                } else {
                    beanObject.setRealMoney(add.toString());
                }
                if (beans != null && beans.size() != 0) {
                    for (OperateCardMoneyBean bean : beans) {
                        // A card already in the list ends the method at once, so neither the list
                        // nor the balance is refreshed.
                        if (bean.getID().equals(beanObject.getID())) {
                            return;
                        }
                    }
                    beans.add(beanObject);
                } else {
                    beans.add(beanObject);
                }

                mSettleCardMoneyAdapter.setNewData(beans);
                czdkPriceTxt.setText("¥" + settleCardMoney());
                // Once a card deduction exists, the card password and code rows are shown with the
                // card code.
                if (mSettleCardMoneyAdapter.getData().size() > 0) {
                    layoutCardPwd.setVisibility(View.VISIBLE);
                    layoutCardCode.setVisibility(View.VISIBLE);
                    etCardCode.setText(cardCode);
                } else {
                    layoutCardPwd.setVisibility(View.GONE);
                    layoutCardCode.setVisibility(View.GONE);
                }

                break;
            /*
                定金
             */
            case 522:
                // Same smaller-of rule for a deposit, e.g. receivable 100, nothing entered and a
                // deposit of 40 give 40; the new deposit goes to the top of the list.
                OperateDepositListObject depositData = (OperateDepositListObject) data.getSerializableExtra("depositData");
                List<OperateDepositListObject> deposits = depositAdapter.getData();
                BigDecimal add1 = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                if (add1.compareTo(new BigDecimal(depositData.getMoney())) >= 0) {
                    depositData.setDepositMoney(depositData.getMoney());
                } else {
                    depositData.setDepositMoney(add1.toString());
                }
                deposits.add(0, depositData);
                depositAdapter.setNewData(deposits);
                depositTxt.setText("¥" + depositMoney());
                break;
            /*
                扫码收款返回的授权码与金额
             */
            case 11:
                String code = data.getStringExtra("code");
                String money = data.getStringExtra("money");
                submitSettlement(code, money);
                break;
            /*
                已发优惠券列表
             */
            case 28:
                // Gift coupons chosen in OperateSettleCouponActivity are pushed into the coupon
                // dialog that is already open.
                Bundle bundle = data.getExtras();
                ArrayList<OperateSettleCouponObject> checkStrings = (ArrayList<OperateSettleCouponObject>) bundle.getSerializable("checks");
                couponDialog.setNewData(checkStrings);
                break;

        }
        receivableBalance();
    }


    /**
     * Receivable after coupons, points deduction and header discount, floored at "0.00". Example:
     * order 200, coupons 20, points 5 and discount 10 give "165".
     */
    public String getOrderMoney() {
        BigDecimal decimal;
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            decimal = new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal)).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)));
        } else {
            decimal = new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal)).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString()));
        }
        if (decimal.compareTo(new BigDecimal(0)) < 0) {
            return "0.00";
        }
        return decimal + "";
    }

    /**
     * Same as getOrderMoney without subtracting coupons; it is the amount handed to the coupon
     * picker.
     */
    public String getOrderMoneyUnDiscount() {
        BigDecimal decimal;
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            decimal = new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)));
        } else {
            decimal = new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString()));
        }
        if (decimal.compareTo(new BigDecimal(0)) < 0) {
            return "0.00";
        }
        return decimal + "";
    }

    /**
     * 获取初始化数据 客户单位余额 等
     */
    private void getInitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        // Only one init observer is kept; a previous one is destroyed before a new request starts.
        if (mSettleInitDataBeanObserver != null) mSettleInitDataBeanObserver.destroy();
        mSettleInitDataBeanObserver = new BaseObserver<OperateRepairOrderSettleInitDataBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderSettleInitDataBean operateRepairOrderSettleInitDataBean) {
                initDataBean = operateRepairOrderSettleInitDataBean;

                // Both scan-payment buttons show only when isOpenAllInPay is "1".
                codeTxt.setVisibility(initDataBean.getIsOpenAllInPay().equals("1") ? View.VISIBLE : View.GONE);
                payTxt.setVisibility(initDataBean.getIsOpenAllInPay().equals("1") ? View.VISIBLE : View.GONE);

                amountMoney = operateRepairOrderSettleInitDataBean.getAmountMoney();
                itemDiscountMoney = operateRepairOrderSettleInitDataBean.getItemDiscountMoney();
                goodsDiscountMoney = operateRepairOrderSettleInitDataBean.getGoodsDiscountMoney();
                cardTimeDiscountMoney = operateRepairOrderSettleInitDataBean.getCardTimeDiscountMoney();
                integralAddScale = operateRepairOrderSettleInitDataBean.getIntegralAddScale();
                stayInTime = operateRepairOrderSettleInitDataBean.getStayInTime();
                creditMoney = operateRepairOrderSettleInitDataBean.getCreditMoney();
                cardCode = operateRepairOrderSettleInitDataBean.getCardCode();
                cardId=operateRepairOrderSettleInitDataBean.getCardID();
                cardTimeMoney = operateRepairOrderSettleInitDataBean.getCardTimeMoney();

                // With card times the card code is shown; without them the password and code rows
                // stay hidden until a stored-value deduction is added.
                if (operateRepairOrderSettleInitDataBean.getHasCardTimes()) {
                    etCardCode.setText(cardCode);
                } else {
                    layoutCardPwd.setVisibility(View.GONE);
                    layoutCardCode.setVisibility(View.GONE);
                }
                /*
                    积分
                 */
                integral = operateRepairOrderSettleInitDataBean.getIntegral();
                integralLevel = operateRepairOrderSettleInitDataBean.getIntegralDeductionScale();
                /*
                    应收结算
                 */
                orderMoney = new BigDecimal(amountMoney).subtract(new BigDecimal(itemDiscountMoney)).subtract(new BigDecimal(goodsDiscountMoney)).subtract(new BigDecimal(cardTimeDiscountMoney)).subtract(new BigDecimal(cardTimeMoney)).toString();

                // orderMoney above is amount minus item, goods and card-times discounts and
                // card-times money, e.g. 500 - 30 - 20 - 50 - 100 = 300; it is the base for every
                // later receivable.
                tvOrderAvailableIntegral.setText("可用积分：" + integral);
                totalTxt.setText("¥" + orderMoney);
                setTheIntegral(new BigDecimal(orderMoney).multiply(new BigDecimal(integralAddScale)).toString());
                /*
                    可用股本
                 */
                String pRemaindMoney = operateRepairOrderSettleInitDataBean.getpRemaindMoney();
                // The capital layout is hidden first and shown only when the init data allows
                // capital and gives a remaining amount.
                captitalLayout.setVisibility(View.GONE);
                if (operateRepairOrderSettleInitDataBean.getCanUsePRemaindMoney() & !StringUtils.isEmpty(pRemaindMoney)) {
                    captitalLayout.setVisibility(View.VISIBLE);
                    capitalTxt.setText("可用股本：" + pRemaindMoney);
                }


                receivableBalance();

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderSettleInitData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSettleInitDataBeanObserver);
    }

    /**
     * 获取优惠券数据
     */
    private void getCouponData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        BaseObserver<ArrayList<OperateCouponObject>> couponObserver = new BaseObserver<ArrayList<OperateCouponObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<OperateCouponObject> operateCouponObject) {
                couponObjects = operateCouponObject;

                // The coupon label starts as the count of usable coupons; result code 4 switches
                // it to the chosen total.
                couponCountTxt.setText(couponObjects.size() + "张可用");
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateCouponData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(couponObserver);

    }


    /**
     * Sums the non-empty real amounts of the card rows, the same result settleCardMoney gives.
     */
    private BigDecimal getCardMoneySumMoney() {
        BigDecimal totalMoney = new BigDecimal(0);
        List<OperateCardMoneyBean> ht = mSettleCardMoneyAdapter.getData();
        for (OperateCardMoneyBean h : ht) {
            if (h.getRealMoney() != null && !h.getRealMoney().equals("")) {
                totalMoney = totalMoney.add(new BigDecimal(h.getRealMoney()));
            }
        }
        return totalMoney;
    }

    // 收款方式合计
    private BigDecimal getPayMethodSumMoney() {
        BigDecimal totalMoney = new BigDecimal(0);
        List<OperatePayMethodBean> ht = mOperatePayMethodAdapter.getData();
        for (OperatePayMethodBean h : ht) {
            if (h.getPayMoney() != null && !h.getPayMoney().equals("")) {
                totalMoney = totalMoney.add(new BigDecimal(h.getPayMoney()));
            }
        }
        return totalMoney;
    }

    private void setStayInTime(String money, boolean isOutDate) {
        if (StrUtil.isBlank(stayInTime)) {
            BigDecimal remainMoney = new BigDecimal(0);
            if (isOutDate) {
                remainMoney = new BigDecimal(money);
            } else {

                remainMoney = new BigDecimal(money).subtract(getCardMoneySumMoney()).subtract(getPayMethodSumMoney());

            }
            if (!StrUtil.isBlank(creditMoney) && NumberUtil.isNumber(creditMoney)) {
                if (new BigDecimal(creditMoney).compareTo(remainMoney) < 0) {
                    creditPriceTxt.setText(creditMoney);
                } else {
                    if (remainMoney.compareTo(new BigDecimal(0)) < 0) {
                        creditPriceTxt.setText("¥0.00");
                    } else {
                        creditPriceTxt.setText("¥" + remainMoney.toString());
                    }
                }

            } else {
                creditPriceTxt.setText("¥0.00");
            }
        } else {
            Date date = DateUtil.parse(stayInTime);
            if (date.compareTo(DateUtil.parse(DateUtil.format(new Date(), "yyyy-MM-dd"))) >= 0) {
                BigDecimal remainMoney = new BigDecimal(0);
                if (isOutDate) {
                    remainMoney = new BigDecimal(money);
                } else {

                    remainMoney = new BigDecimal(money).subtract(getCardMoneySumMoney()).subtract(getPayMethodSumMoney());

                }

                if (!StrUtil.isBlank(creditMoney) && NumberUtil.isNumber(creditMoney)) {
                    if (new BigDecimal(creditMoney).compareTo(remainMoney) < 0) {
                        creditPriceTxt.setText(creditMoney);
                    } else {
                        if (remainMoney.compareTo(new BigDecimal(0)) < 0) {
                            creditPriceTxt.setText("¥0.00");
                        } else {
                            creditPriceTxt.setText("¥" + remainMoney.toString());
                        }

                    }
                }
            }
        }
    }

    /**
     * 订单金额-抵扣积分金额-优惠券
     */
    private BigDecimal orderMoneySubIntegral() {
        // Base for the header-discount watcher, which leaves the discount out so it can be checked
        // against this; e.g. order 300, points 5 and coupons 20 give 275.
        BigDecimal bigDecimal =
                new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).subtract(new BigDecimal(conponTotal));
        return bigDecimal;
    }

    /**
     * 订单金额-单头优惠-优惠券
     */
    private BigDecimal orderMoneySubDiscounts() {
        // Base for the points watcher; an empty discount counts as zero, e.g. order 300, discount
        // 10 and coupons 20 give 270.
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            BigDecimal orderMoneyDiscounts =
                    new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal));
            return orderMoneyDiscounts;
        } else {
            BigDecimal orderMoneyDiscounts =
                    new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString())).subtract(new BigDecimal(conponTotal));
            return orderMoneyDiscounts;
        }

    }

    /**
     * 本单积分
     */
    private void setTheIntegral(String integeralMoney) {
        //得积分的比例 消费金额*比例=积分
        etTheIntegral.setText(integeralMoney.substring(0,integeralMoney.indexOf(".")));

    }

    /**
     * 跳转结算成功界面
     */
    public void readySuccessActivity() {
        // finish closes the settlement screen so back does not return to it after success.
        mIntent = new Intent(this, OperateOrderSettleSucActivity.class);
        mIntent.putExtra("data", data);
        mIntent.putExtra("dataWash", dataWash);
        mIntent.putExtra("dataSale", dataSale);
        startActivity(mIntent);
        finish();
    }


    /**
     * 添加收款方式
     */
    private void addPayMethodData() {
        // The method list is fetched again on every tap.
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> operatePayMethodBeans) {
                mPayMethodList = operatePayMethodBeans;
                mStrPayMethodList.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        mStrPayMethodList.add(mPayMethodList.get(i).getPayName());
                    }
                }
                if (mStrPayMethodList.size() == 0) {
                    showToast("暂无收款方式");
                } else {
                    // The wheel view gets what remains to enter, receivable minus totalMoney();
                    // its OK callback recomputes the balance.
                    BigDecimal remainMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                    // 滚动选择器
                    BottomWheelView view = new BottomWheelView(OperateOrderSettlementActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex,remainMoney.toString());
                    view.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
                        @Override
                        public void ok() {
                            receivableBalance();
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

    /**
     * 应收余额 = 实收金额-收款总额
     */
    private void receivableBalance() {
        // Example: "¥100" rounded to 100.00 minus 70.00 collected shows "¥30.00"; overpayment
        // shows a negative amount.
        BigDecimal bigDecimal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP).subtract(getSumMoney());
        differTxt.setText("¥" + bigDecimal);
    }

    /**
     * Sizes a card row from the amount dialog with the same two-branch rule as deposits.
     */
    private void showAmountDialog(int position, String total) {
        new AmountDialog(this, total,1).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String money) {
                OperateCardMoneyBean bean = mSettleCardMoneyAdapter.getData().get(position);
                bean.setRealMoney(money);
                //抵扣金额不能大于实收金额
                //实收金额
                BigDecimal totalMoney =new BigDecimal(totalTxt.getText().toString().substring(1));
                //余额
                BigDecimal remain =new BigDecimal(bean.getMoney());
                // Example: receivable 100, balance 300 and an entry of 150 with nothing else
                // entered make the total 150 and clear the row; receivable 500 with that balance
                // caps an entry of 400 at 300.
                if(totalMoney.compareTo(remain)<=0){
                    if(new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0){
                        showToast("输入总金额不能大于实收金额");
                        mSettleCardMoneyAdapter.getData().get(position).setRealMoney("");
                    }

                }else {
                    //余额小于储值金额
                    if(remain.compareTo(new BigDecimal(money))<0){
                        showToast("储值抵扣金额不能大于余额");
                        mSettleCardMoneyAdapter.getData().get(position).setRealMoney(bean.getMoney());
                    }

                }

                mSettleCardMoneyAdapter.notifyItemChanged(position);
                czdkPriceTxt.setText("¥" + settleCardMoney());
                receivableBalance();
            }
        });
    }

    /**
     * 输入的总金额等于：记账+收款方式+储值抵扣+定金+股本
     */
    private BigDecimal totalMoney() {
        // Unlike getSumMoney, credit comes from creditMoney() and nothing is rounded; the
        // over-collection checks compare the receivable with this.
        BigDecimal bigDecimal = creditMoney().add(payMethodMoney()).add(settleCardMoney()).add(depositMoney());
        if (captitalLayout.getVisibility() == View.VISIBLE) {
            String pMoney = capitalEdt.getText().toString();
            if (!StringUtils.isEmpty(pMoney))
                bigDecimal = bigDecimal.add(new BigDecimal(pMoney));
        }

        return bigDecimal;
    }

    /**
     * Sums the non-empty deposit amounts; the adapter's list is cast to ArrayList.
     */
    private BigDecimal depositMoney() {
        BigDecimal bigDecimal = new BigDecimal(0);
        ArrayList<OperateDepositListObject> data = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        if (data.size() > 0) {
            for (OperateDepositListObject bean : data) {
                if (!StringUtils.isEmpty(bean.getDepositMoney()))
                    bigDecimal = bigDecimal.add(new BigDecimal(bean.getDepositMoney()));
            }
        }
        return bigDecimal;
    }

    /**
     * Sums entered credit, not the available limit held by the field of the same name.
     */
    private BigDecimal creditMoney() {
        BigDecimal bigDecimal = new BigDecimal(0);
        if (creditUnitLayout.getVisibility() == View.VISIBLE) {
            for (SettleChooseUnitObject bean : creditUnitAdapter.getData()) {
                // Empty rows with ID "-1" and rows without an amount add nothing.
                if (!StringUtils.isEmpty(bean.getRealMoney()) && !bean.getID().equals("-1"))
                    bigDecimal = bigDecimal.add(new BigDecimal(bean.getRealMoney()));
                else
                    bigDecimal = bigDecimal.add(new BigDecimal(0));
            }
        }
        // Personal credit counts only while its layout is visible and its text is not empty.
        if (creditPersonLayout.getVisibility() == View.VISIBLE &
                !StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
            bigDecimal = bigDecimal.add(new BigDecimal(creditPersonEdt.getText().toString()));
        }

        return bigDecimal;
    }

    /**
     * Sums payment rows, treating null or empty amounts as zero, the same result
     * getPayMethodSumMoney gives.
     */
    private BigDecimal payMethodMoney() {
        BigDecimal bigDecimal = new BigDecimal(0);
        List<OperatePayMethodBean> ht = mOperatePayMethodAdapter.getData();
        for (OperatePayMethodBean h : ht) {
            if (h.getPayMoney() != null && !h.getPayMoney().equals("")) {
                bigDecimal = bigDecimal.add(new BigDecimal(h.getPayMoney()));
            } else {
                bigDecimal = bigDecimal.add(new BigDecimal(0));
            }
        }
        return bigDecimal;
    }

    /**
     * Sums card rows, treating null or empty real amounts as zero.
     */
    private BigDecimal settleCardMoney() {
        BigDecimal bigDecimal = new BigDecimal(0);
        List<OperateCardMoneyBean> ht = mSettleCardMoneyAdapter.getData();
        for (OperateCardMoneyBean h : ht) {
            if (h.getRealMoney() != null && !h.getRealMoney().equals("")) {
                bigDecimal = bigDecimal.add(new BigDecimal(h.getRealMoney()));
            } else {
                bigDecimal = bigDecimal.add(new BigDecimal(0));
            }
        }
        return bigDecimal;
    }

    /**
     * Row index last clicked in the unit credit list; result code 520 replaces the row at this
     * index.
     */
    private int creditClickPos;

    private void showCreditDialog() {
        new BottomChooselDialog(this, creditTypes, new IDialogInterface() {
            @Override
            public void onConfirm(Object number, String message) {
                // The position follows creditTypes: 0 is personal credit, 1 is unit credit.
                int pos = (int) number;
                BigDecimal remainMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                if (pos == 0) {
                    // Personal credit is set up only when its layout first appears; choosing it
                    // again only recomputes the balance.
                    if (creditPersonLayout.getVisibility() != View.VISIBLE) {
                        creditPersonLayout.setVisibility(View.VISIBLE);

                        // The prefill is the smaller of the remaining amount and the limit, or 0
                        // with no limit, e.g. 80 remaining and a limit of 50 give 50. Setting the
                        // text runs the personal credit watcher, which applies the deadline check.
                        if (StringUtils.isEmpty(creditMoney)) {
                            remainMoney = new BigDecimal(0);
                        } else {
                            if (remainMoney.compareTo(new BigDecimal(creditMoney)) >= 0) {
                                remainMoney = new BigDecimal(creditMoney);
                            }
                        }
                        creditPersonEdt.setText(remainMoney.toString());
                        creditPersonTxt.setText("可用额度：" + (StringUtils.isEmpty(creditMoney) ? "0" : creditMoney));
                        // A non-empty deadline is cut to its first 11 characters for display.
                        String date = initDataBean.getStayInTime();
                        //显示记账截止日期
                        if (!StringUtils.isEmpty(date))
                            date = date.substring(0, 11);


                        creditPersonDateTxt.setText("记账截止日期:" + date);
                    }
                } else if (pos == 1) {
                    /*
                        单位
                     */
                    if (creditUnitLayout.getVisibility() != View.VISIBLE)
                        creditUnitLayout.setVisibility(View.VISIBLE);
                    // Each unit choice appends one empty row with ID "-1"; tapping it opens the
                    // unit picker for that row.
                    SettleChooseUnitObject chooseUnitObject = new SettleChooseUnitObject();
                    chooseUnitObject.setID("-1");
                    chooseUnitObjects.add(chooseUnitObject);
                    creditUnitAdapter.setNewData(chooseUnitObjects);

                }
                receivableBalance();
            }
        });
    }


    /**
     * 提交结算数据
     */
    private void submitData(Map<String, Object> params) {
        // On success the gift coupon list is queried before the screen moves on.
        mOperateSubmitDataObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                operateSettleCouponList();
            }
        };
        RetrofitUtil.getInstance().getApiService().saveOperateOrderSettle(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSubmitDataObserver);
    }

    /**
     * Asks for gift coupons for this order after the settlement is saved.
     */
    private void operateSettleCouponList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", sheetId);

        BaseObserver<ArrayList<OperateSettleCouponObject>> couponListObserver = new BaseObserver<ArrayList<OperateSettleCouponObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<OperateSettleCouponObject> data) {
                // Only the first returned coupon is shown; a null or empty answer goes straight to
                // the success screen.
                if(data!=null&&data.size()!=0){
                    ArrayList<OperateSettleCouponObject> operateCouponObjects= new ArrayList<>();
                    operateCouponObjects.add(data.get(0));
                    showCouponDialog(operateCouponObjects);
                }else {
                    readySuccessActivity();
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().operateSettleCouponList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(couponListObserver);
    }

    /**
     * Sends the chosen gift coupon ids and opens the success screen once the request succeeds.
     */
    private void operateSettleGiveCoupon(String ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", sheetId);
        params.put("ids", ids);
        BaseObserver<Object> giveCouponObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                readySuccessActivity();
            }
        };
        RetrofitUtil.getInstance().getApiService().operateSettleGiveCoupon(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giveCouponObserver);
    }

    private void showCouponDialog(ArrayList<OperateSettleCouponObject> data) {
        couponDialog = new OperateSettleCouponDialog(this, data, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String message) {
                // An empty message gives the coupons whose ids come in o; "cancel" goes to
                // success; any other message opens the coupon list for the first coupon, answered
                // under result code 28.
                if (StringUtils.isEmpty(message)) {
                    operateSettleGiveCoupon(o.toString());
                } else if (message.equals("cancel")) {
                    readySuccessActivity();
                } else {
                    mIntent = new Intent(context, OperateSettleCouponActivity.class);
                    mIntent.putExtra("sheetId", sheetId);
                    mIntent.putExtra("couponId",data.get(0).getId());
                    startActivityForResult(mIntent, 0);
                }
            }
        });
    }


    /**
     * 提交实收金额
     */
    private void setSaveDialog(String amount, Map<String, Object> params) {
        // Submission happens only on confirm; cancel just closes the dialog and leaves the screen
        // as it is.
        MyMessageDialog saveDialog = new MyMessageDialog(this);
        saveDialog.setTitle(amount);
        saveDialog.setLogoGone(false);
        saveDialog.setMessageGone(false);
        saveDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                saveDialog.dismiss();
                submitData(params);
            }
        });
        saveDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                saveDialog.dismiss();
            }
        });
        saveDialog.show();
    }

    /**
     * 提交结算
     */
    private void submitSettlement(String code, String money) {
        // Without a scan code, nonzero credit asks for confirmation first; with a code, the
        // authorisation code and amount are added and the map is posted at once.
        Map<String, Object> params = createSubmitMap();
        if (StringUtils.isEmpty(code)) {
            //记账金额
            BigDecimal number = new BigDecimal(creditPriceTxt.getText().toString().substring(1));
            if (number.compareTo(BigDecimal.ZERO) == 0) {
                submitData(params);
            } else {
                setSaveDialog("记账金额为" + number + "，是否确认收款", params);
            }

        } else {
            params.put("authMoney", money);
            params.put("authCode", code);
            submitData(params);
        }
    }

    /**
     * Sizes a unit credit row from the amount dialog against that unit's remaining limit.
     */
    private void showCreditAmountDialog(int position, String amount) {
        new AmountDialog(this, amount,1).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String money) {
                // The amount is stored on the row before checking; the local creditMoney below
                // shadows the field of the same name.
                SettleChooseUnitObject chooseUnitObject = creditUnitAdapter.getData().get(position);
                chooseUnitObject.setRealMoney(money);
                // Empty rows with ID "-1" and empty amounts skip the checks. Otherwise the
                // available credit is limit minus amount already used, floored at zero, e.g. limit
                // 1000 and 700 used give 300, then the same two-branch rule as deposits applies.
                if (!StringUtils.isEmpty(chooseUnitObject.getRealMoney()) & !chooseUnitObject.getID().equals("-1")) {

                    BigDecimal renewInputMoney = new BigDecimal(chooseUnitObject.getRealMoney());
                    //记账额度
                    String creditMoney = StringUtils.isEmpty(chooseUnitObject.getCreditMoney()) ? "0" : chooseUnitObject.getCreditMoney();
                    //已记账金额
                    String alreadyInputMoney = StringUtils.isEmpty(chooseUnitObject.getStayInMoney()) ? "0" : chooseUnitObject.getStayInMoney();
                    //可用额度最大值
                    BigDecimal difference;
                    if ((Double.parseDouble(creditMoney) - Double.parseDouble(alreadyInputMoney)) > 0)
                        difference = new BigDecimal(creditMoney).subtract(new BigDecimal(alreadyInputMoney));
                    else
                        difference = new BigDecimal(0);

                    BigDecimal totalMoney = new BigDecimal(totalTxt.getText().toString().substring(1));

                    //输入总额不能大于应付金额
                    if(totalMoney.compareTo(difference)<=0){
                        if(totalMoney.compareTo(totalMoney())<0){
                            creditUnitAdapter.getData().get(position).setRealMoney("");
                            showToast("输入总金额不可大于结算金额");
                        }

                    }else {
                        //记账金额不能大于可用额度
                        if(difference.compareTo(renewInputMoney)<0){
                            creditUnitAdapter.getData().get(position).setRealMoney(""+difference);
                            showToast("输入金额不可大于可用额度");
                        }
                    }
                }


                creditUnitAdapter.notifyItemChanged(position);
                creditPriceTxt.setText("¥" + creditMoney());
                receivableBalance();
            }
        });
    }

    public void showToast(String s) {
        // Sets centre gravity on ToastUtils' default maker before each short toast is shown.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(s);
    }

}
