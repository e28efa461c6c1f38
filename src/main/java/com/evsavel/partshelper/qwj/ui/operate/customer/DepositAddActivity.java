/*
 * Collects a customer deposit: it loads the customer's details and current deposit balance, takes
 * the deposit amount, handler, order and payment times, remarks and one or more payment-method
 * entries, and submits them as one deposit record. The deposit field drives the receivable shown
 * in realTxt as "¥" plus the amount, and every money check strips that symbol and parses the rest.
 * Presenter results come back through loadData, which dispatches on a string tag to fill the
 * customer fields, show the balance, open the handler or payment-method pickers, or close the
 * screen after a successful add. The payment-method adapter's data list is the shared state: rows
 * are added elsewhere, deleted and edited here, summed by getPayMethodSumMoney, and read again by
 * affirm when building the request.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateSettlePayMethodAdapter;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView customerTxt;
    TextView levelTxt;
    ImageView wechat1Img;
    ImageView wechat2Img;
    TextView telTxt;
    TextView serviceTxt;
    TextView depositTxt;
    EditText depositEdt;
    TextView userTxt;
    TextView dateTxt;
    EditText remarksEdt;
    TextView realTxt;
    TextView cashierTxt;
    TextView edateTxt;
    RecyclerView recyclerViewPayMethod;

    private String customerId;
    private OperateCarCustomerDetailsBean.CustomerInfoBean customerInfo;
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    private int paymethodPos = 0;
    private int userPos = 0;
    private String userId = "";

    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the view hierarchy already exists
        // when that base step runs.
        setContentView(R.layout.activity_deposit_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("customer_id")) {
            customerId = extras.getString("customer_id");
        }
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        // Because the status bar is transparent and the window does not fit system windows, the
        // title bar is pushed down by the status bar height so it is not drawn underneath it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; payment-method rows only appear after the picker opened
        // from the pay-method button adds them.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);

        initView();
        depositDetail();
    }

    private void initView() {
        // Both times default to the current moment in yyyy-MM-dd HH:mm:ss form, so affirm's empty
        // checks on them only fail if a picker clears them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = sdf.format(new Date());
        dateTxt.setText(nowDate);
        edateTxt.setText(nowDate);
        cashierTxt.setText(ShareUtils.getUserName());
        // realTxt must always hold the "¥" prefix followed by a number, because other methods
        // parse it with substring(1); starting at "¥0" keeps that true before any input.
        realTxt.setText("¥0");
    }

    public void depositDetail() {
        // The same customerId is sent under two keys in one map, which both presenter queries
        // reuse.
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("id", customerId);
        mvpPresenter.depositBalance(params);
        mvpPresenter.queryOperateCarCustomerDetails(params);
    }

    @Override
    protected void setListener() {

        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        depositEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // an empty deposit or a lone decimal point shows as 0 so the amount stays parseable
                String deposit = depositEdt.getText().toString().trim();
                realTxt.setText("¥" + (StringUtils.isEmpty(deposit) || deposit.equals(".") ? "0" : deposit));
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_pay_method_del) {
                    // The row is removed from the adapter's own list and the same list is handed
                    // back to refresh the view.
                    List<OperatePayMethodBean> payMethodBeans = mOperatePayMethodAdapter.getData();
                    payMethodBeans.remove(position);
                    mOperatePayMethodAdapter.setNewData(payMethodBeans);
                }
            }
        });
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String money) {
                // The edited amount is stored first, so the total below already includes it.
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(money);

                BigDecimal allMoney = getPayMethodSumMoney();
                BigDecimal realMoney = new BigDecimal(realTxt.getText().toString().substring(1));
                // If the entries now exceed the receivable, only the row just edited is cleared.
                // Example: receivable ¥100 with rows 60 and 50 gives a total of 110.00, so the
                // second row is reset to empty.
                if (realMoney.compareTo(allMoney) < 0) {
                    ToastUtils.showShort("输入总金额不能大于应收金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "detail":
                OperateCarCustomerDetailsBean mCustomerDetailsBean = (OperateCarCustomerDetailsBean) object;
                customerInfo = mCustomerDetailsBean.getCustomerInfo();
                // The id from the loaded details replaces the one passed in the extras, and affirm
                // sends this value as customerID.
                customerId = customerInfo.getId();
                customerTxt.setText(customerInfo.getCustomerName());
                levelTxt.setText(customerInfo.getLevelName());
                // Each WeChat icon is shown only when its feature flag is on, and it uses the grey
                // icon when the customer has no open ID for that channel.
                if (ShareUtils.getWeixinDisabled()) {
                    wechat1Img.setVisibility(View.VISIBLE);
                    wechat1Img.setImageResource(StringUtils.isEmpty(customerInfo.getWxOpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                }
                if (ShareUtils.getWxMinV2()) {
                    wechat2Img.setVisibility(View.VISIBLE);
                    wechat2Img.setImageResource(StringUtils.isEmpty(customerInfo.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                }
                telTxt.setText(customerInfo.getMobilePhone());
                serviceTxt.setText(customerInfo.getUsersName());
                break;
            case "balance":
                String balance = (String) object;
                depositTxt.setText(balance);
                break;
            case "add":
                finish();
                break;
            case "user": {
                List<ChoseRolesBean> list = (List<ChoseRolesBean>) object;
                // Names are collected in the same order as list, so the wheel position picked
                // later indexes straight back into list for the id.
                List<String> names = new ArrayList<>();
                for (ChoseRolesBean benefit : list) {
                    names.add(benefit.getName());
                }
                showUserDialog(list, names);
                break;
            }
            case "paymethod": {
                // The list is replaced and paymethods is rebuilt in the same order, so picker
                // positions match mPayMethodList entries.
                mPayMethodList = (List<OperatePayMethodBean>) object;
                paymethods.clear();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                showPaymethodDialog();
                break;
            }
        }
    }

    private void showUserDialog(List<ChoseRolesBean> list, List<String> names) {
        // An empty handler list shows a toast and opens no picker.
        if (names.size() == 0) {
            ToastUtils.showShort("暂无经手人");
            return;
        }

        BottomWheelView bottomWheelView = new BottomWheelView(this, userTxt, null, names, userPos);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String date, int pos) {
                userTxt.setText(date);
                userId = list.get(pos).getId();
                // The chosen position is kept so the wheel reopens on the last choice.
                userPos = pos;
            }
        });
    }

    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }

        // The current receivable is passed to the picker as a plain number string, without the "¥"
        // prefix.
        BigDecimal settlementMoney = new BigDecimal(realTxt.getText().toString().substring(1));
        BottomWheelView bottomWheelView = new BottomWheelView(this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, settlementMoney.toString());
        bottomWheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {

            }
        });
    }

    public void onClick(View v) {
        // Repeat taps that NoDoubleClickUtils reports as a double click are ignored for every
        // button.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_affirm:
                affirm();
                break;
            case R.id.layout_pay_method_btn:
                // Payment methods cannot be picked until a positive deposit is entered; with an
                // empty field realTxt is "¥0", which parses to 0 and shows the toast.
                if (Double.parseDouble(realTxt.getText().toString().substring(1)) <= 0) {
                    ToastUtils.showShort("应收金额为0不能选择收款方式");
                    return;
                }

                mvpPresenter.queryOperatePayMethod();
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
            case R.id.txt_edate:
                TimerDialogUtil.showDateAccurateSecondsNow(this, edateTxt);
                break;
            case R.id.txt_user:
                mvpPresenter.queryUserListByShopIDMarketing();
                break;
        }
    }

    /**
     * The checks run in order, and the first failing one shows its toast and stops: deposit
     * amount, handler, order time, payee time, at least one payment row, then payment total equal
     * to the receivable.
     */
    private void affirm() {
        String recvedMoney = depositEdt.getText().toString();
        if (StringUtils.isEmpty(recvedMoney)) {
            ToastUtils.showShort("请输入定金金额");
            return;
        }
        String saleName = userTxt.getText().toString();
        if (StringUtils.isEmpty(saleName)) {
            ToastUtils.showShort("请选择经手人");
            return;
        }
        if (StringUtils.isEmpty(dateTxt.getText().toString())) {
            ToastUtils.showShort("请选择开单时间");
            return;
        }
        String edate = edateTxt.getText().toString();
        if (StringUtils.isEmpty(edate)) {
            ToastUtils.showShort("请选择结算时间");
            return;
        }
        List<OperatePayMethodBean> payMethodBeans = mOperatePayMethodAdapter.getData();
        if (payMethodBeans == null || payMethodBeans.size() == 0) {
            ToastUtils.showShort("请选择收款方式");
            return;
        }

        BigDecimal settlementMoney = new BigDecimal(realTxt.getText().toString().substring(1));
        BigDecimal collectionMoney = getPayMethodSumMoney();
        // compareTo is used rather than equals so scale is ignored: a receivable of 12.5 matches a
        // total of 12.50.
        if (settlementMoney.compareTo(collectionMoney) != 0) {
            ToastUtils.showShort("收款金额应等于应收金额");
            return;
        }

        // Without loaded customer details there is no name or phone to send, so nothing is
        // submitted.
        if (customerInfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("customerID", customerId);
        params.put("customerName", customerInfo.getCustomerName());
        params.put("customerPhone", customerInfo.getMobilePhone());
        params.put("saleManID", userId);
        params.put("saleName", saleName);
        params.put("recvedMoney", recvedMoney);//定金
        params.put("payeeName", cashierTxt.getText().toString().trim());//收款人
        List<Map<String, Object>> mapList = new ArrayList<>();
        BigDecimal sum = new BigDecimal(0);
        for (OperatePayMethodBean item : mOperatePayMethodAdapter.getData()) {
            String money = item.getPayMoney();
            if (money != null) {
                if (money.equals("")) {

                }
            }
        }
        // Only rows with a non-empty amount other than "0.00" go into payTypeDetail, and
        // totalMoney is their sum rounded to two places.
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, Object> mMap = new HashMap<>();
                String money = mOperatePayMethodAdapter.getData().get(i).getPayMoney();
                if (StringUtils.isEmpty(money) || money.equals("0.00")) {
                    continue;
                }
                sum = sum.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(i).getPayMoney()));
                mMap.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());//收款金额
                mMap.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());//收款方式
                mapList.add(mMap);
            }
            sum = sum.setScale(2, RoundingMode.HALF_UP);
        }
        params.put("totalMoney", "" + sum);
        params.put("payTypeDetail", new Gson().toJson(mapList));
        params.put("orderTime", dateTxt.getText().toString());//开单时间
        params.put("payeeTime", edate);//收款时间
        params.put("comment", remarksEdt.getText().toString().trim());//备注

        mvpPresenter.depositAdd(params);
    }

    /**
     * Empty or null amounts are skipped, and the result is rounded half-up to two decimals; rows
     * "10" and "2.345" give 12.35.
     */
    private BigDecimal getPayMethodSumMoney() {
        BigDecimal sum = new BigDecimal(0);
        for (OperatePayMethodBean item : mOperatePayMethodAdapter.getData()) {
            if (item.getPayMoney() != null && !item.getPayMoney().equals("")) {
                sum = sum.add(new BigDecimal(item.getPayMoney()));
            }
        }
        sum = sum.setScale(2, RoundingMode.HALF_UP);
        return sum;
    }

    @Override
    public void loadFail(String tag, String error) {

    }
}
