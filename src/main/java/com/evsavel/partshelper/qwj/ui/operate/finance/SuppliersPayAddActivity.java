/*
 * Records an advance payment to a supplier: the supplier row from the intent fills the header, and
 * the user types the advance amount, picks a handler, two timestamps and one or more pay methods
 * with their own amounts, then submits. Pay methods, handlers and the submit result arrive from
 * OperatePresenter in loadData, keyed by the tags "paymethod", "user" and "add", and loadFail
 * re-arms the pay-method fetch. The advance in moneyEdt bounds the split twice: a per-method edit
 * is undone if the sum would exceed it, and submitting needs the sum to equal it.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateSettlePayMethodAdapter;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuppliersPayAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    TextView suppliersTxt;
    TextView customerNameTxt;
    TextView customerPhoneTxt;
    TextView userTxt;
    EditText moneyEdt;
    TextView dateTxt;
    EditText remarksEdt;
    TextView moneyTxt;
    TextView payerTxt;
    TextView settleDateTxt;
    RecyclerView paymentList;
    TextView paymentTxt;

    /**
     * Supplier row from the intent's "data" extra; its name, contact and phone fill the header,
     * and its id and name go into the submitted params.
     */
    private OperateSupplierListBean.ItemsBean supplierBean;

    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Pay methods fetched from the server; paymethods holds their names in the same order and
     * serves as the wheel's options.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    /**
     * Initial wheel position for the pay-method dialog; nothing in this class changes it from 0.
     */
    private int paymethodPos = 0;
    /**
     * Id of the handler chosen in showUserDialog, sent as saleManID; it stays null until a handler
     * is picked.
     */
    private String userId;
    /**
     * Stays true until the first pay-method tap, and is set again when a request fails. The
     * methods are fetched until a fetch succeeds, and later taps reuse the cached list.
     */
    private boolean isFrist = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.operate_suppliers_pay_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        Intent intent = getIntent();
        if (intent != null) {
            supplierBean = (OperateSupplierListBean.ItemsBean) intent.getSerializableExtra("data");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent and content is not fitted to system windows, so the
        // title bar would sit under the status bar; its top margin is pushed down by the status
        // bar height instead.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(lp);

        paymentList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the adapter is later handed to BottomWheelView in
        // showPaymethodDialog, and its rows are what totalMoney sums and the submit sends.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        paymentList.setAdapter(mOperatePayMethodAdapter);

        suppliersTxt.setText(supplierBean.getSupplierName());
        customerNameTxt.setText(supplierBean.getContactor());
        customerPhoneTxt.setText(supplierBean.getMobilePhone());
        paymentTxt.setText("付款方式");

        payerTxt.setText(ShareUtils.getUserName());
        // Both timestamps default to now, in the same second-precision format that is later sent
        // as orderTime and payeeTime.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        settleDateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        MoneyValueFilter moneyValueFilter = new MoneyValueFilter().setDigits(2);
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
                // Mirrors the raw advance text with a ¥ prefix, so an empty field shows just ¥.
                moneyTxt.setText("¥" + moneyEdt.getText().toString());
            }
        });

        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String payMoney) {
                // The edited amount is stored first so totalMoney includes it, and an empty
                // advance counts as 0. Example: advance 100 with rows 60 and 50 gives a total of
                // 110; 100 is less, so the edited row is cleared to "" and the list redrawn,
                // leaving 60.
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(payMoney);

                BigDecimal totalMoney = totalMoney();
                BigDecimal currentMoney = new BigDecimal(StringUtils.isEmpty(moneyEdt.getText().toString()) ? "0" : moneyEdt.getText().toString());
                int re = currentMoney.compareTo(totalMoney);    //  0相等  -1小于  1大于
                if (re < 0) {
                    ToastUtils.showShort("输入总金额不能大于预付金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_pay_method_del:
                        // The same list is removed from and passed back to setNewData to redraw
                        // the rows; totalMoney and the submit then no longer see the deleted row.
                        List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
                        list.remove(position);
                        mOperatePayMethodAdapter.setNewData(list);
                        break;
                }
            }
        });
    }

    /**
     * Click target for the five views wired in the view binding, dispatched by id. An empty
     * advance field is read as "0", so the zero checks below reject both empty input and zero
     * values such as "0.00".
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        String preMoney;
        if (StringUtils.isEmpty(moneyEdt.getText().toString())) {
            preMoney = "0";
        } else {
            preMoney = moneyEdt.getText().toString();
        }
        switch (v.getId()) {
            case R.id.txt_user:
                mvpPresenter.queryUserListByShopIDMarketing();
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
            case R.id.txt_settle_date:
                TimerDialogUtil.showDateAccurateSecondsNow(this, settleDateTxt);
                break;
            case R.id.tv_pay_method:
                if (Double.parseDouble(preMoney) == 0) {
                    ToastUtils.showShort("请输入预付金额");
                    return;
                }
                // Only the first tap, or the first after a failed request, fetches; loadData then
                // opens the dialog. Later taps open it from the cached list.
                if (isFrist) {
                    isFrist = false;
                    mvpPresenter.queryOperatePayMethod();
                } else {
                    showPaymethodDialog();
                }
                break;
            case R.id.layout_bottom:
                if (Double.parseDouble(preMoney) == 0) {
                    ToastUtils.showShort("请输入预付金额");
                    return;
                }
                if (StringUtils.isEmpty(userTxt.getText().toString())) {
                    ToastUtils.showShort("请选择经手人");
                    return;
                }
                if (StringUtils.isEmpty(dateTxt.getText().toString())) {
                    ToastUtils.showShort("请选择开单时间");
                    return;
                }
                if (StringUtils.isEmpty(settleDateTxt.getText().toString())) {
                    ToastUtils.showShort("请选择结算时间");
                    return;
                }
                // compareTo ignores scale, so advance "100" with rows "60.00" and "40" sums to
                // 100.00 and passes; any difference, higher or lower, blocks the submit.
                BigDecimal totalMoney = totalMoney();
                BigDecimal totalOrder = new BigDecimal(preMoney);
                int re = totalMoney.compareTo(totalOrder);    //  0相等  -1小于  1大于
                if (re != 0) {
                    ToastUtils.showShort("合计金额不等于预付金额");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("saleManID", userId);
                params.put("saleName", userTxt.getText().toString());
                // The received and the total amount are both the advance as typed.
                params.put("recvedMoney", preMoney);
                params.put("totalMoney", preMoney);
                params.put("payeeName", payerTxt.getText().toString());
                params.put("orderTime", dateTxt.getText().toString());
                params.put("payeeTime", settleDateTxt.getText().toString());
                params.put("comment", remarksEdt.getText().toString());

                params.put("supplierID", supplierBean.getId());
                params.put("supplierName", supplierBean.getSupplierName());

                // Only rows whose amount is non-null, not "" and not exactly the string "0.00" are
                // sent, each as a payMoney/payMethod pair; the list is serialized into one JSON
                // string under payTypeDetail.
                List<Map<String, Object>> payTypeDetailList = new ArrayList<>();
                if (mOperatePayMethodAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                        Map<String, Object> payTypeDetailMap = new HashMap<>();
                        if (mOperatePayMethodAdapter.getData().get(i).getPayMoney() != null &&
                                !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("0.00") &&
                                !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("")) {
                            payTypeDetailMap.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                            payTypeDetailMap.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());

                            payTypeDetailList.add(payTypeDetailMap);
                        }
                    }
                }
                Gson gson = new Gson();
                String payTypeDetailJson = gson.toJson(payTypeDetailList);
                params.put("payTypeDetail", payTypeDetailJson);
                mvpPresenter.suppliersPayAdd(params);
                break;
        }
    }

    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无付款方式");
            return;
        }

        // Offers the unassigned remainder: an advance of 100 with rows of 30 and 20 passes "50" to
        // the dialog.
        BigDecimal currentMoney = new BigDecimal(moneyEdt.getText().toString());
        BigDecimal totalMoney = totalMoney();
        BigDecimal totalPayMoney = currentMoney.subtract(totalMoney);
        // The OK callback does nothing; the dialog receives the adapter, the cached methods and
        // the remainder directly.
        new BottomWheelView(this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, totalPayMoney.toString()).setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {

            }
        });
    }

    public BigDecimal totalMoney() {
        // Sums every row's amount and gives 0 when there are no rows; rows whose amount is empty
        // add nothing.
        BigDecimal sumAmount = new BigDecimal(0);
        List<OperatePayMethodBean> orderDetailsBeans = mOperatePayMethodAdapter.getData();
        if (orderDetailsBeans.size() > 0) {
            for (OperatePayMethodBean bean : orderDetailsBeans) {
                // amounts cleared after exceeding the advance are stored as ""
                if (StringUtils.isEmpty(bean.getPayMoney())) {
                    continue;
                }
                BigDecimal x2 = new BigDecimal(bean.getPayMoney());
                sumAmount = sumAmount.add(x2);
            }
        }
        return sumAmount;
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "paymethod":
                // Replaces both the cache and the name list so they stay index-aligned, then shows
                // the dialog that the tap asked for.
                mPayMethodList = (List<OperatePayMethodBean>) data;
                paymethods = new ArrayList<>();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
            case "add":
                // The result's string form is taken as the new sheet id for the details screen.
                setSaveDialog(data.toString());
                break;
            case "user":
                List<ChoseRolesBean> bargainerBeans = (List<ChoseRolesBean>) data;
                // Names are built in the same order as bargainerBeans, so the wheel position
                // picked in showUserDialog indexes the matching bean.
                List<String> managers = new ArrayList<>();
                for (ChoseRolesBean j : bargainerBeans) {
                    managers.add(j.getName());
                }
                showUserDialog(bargainerBeans, managers);
                break;
        }
    }

    @Override
    public void loadFail(String code, String error) {
        // Any failed request, whatever its tag, re-arms the pay-method fetch, so the next tap
        // retries rather than opening from an empty cache.
        isFrist = true;
    }

    private void setSaveDialog(String sheetId) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // Not cancelable, so the user must choose one of the two buttons; both close this screen
        // after navigating.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                readyGo(SuppliersPayDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    private void showUserDialog(List<ChoseRolesBean> bargainer, List<String> managers) {
        if (managers.size() == 0) {
            ToastUtils.showShort("暂无经手人");
            return;
        }
        // On OK, sets userTxt to the chosen name and userId to the id of the bean at the same
        // position.
        new BottomWheelView(this, userTxt, null, managers, 0)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option, int position) {
                        userTxt.setText(option);
                        userId = bargainer.get(position).getId();
                    }
                });
    }
}
