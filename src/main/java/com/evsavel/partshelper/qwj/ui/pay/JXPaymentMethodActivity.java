/*
 * Shows the amount to pay for one order, fetches the customer's collection accounts and credit
 * figures, and lets the user pick an account and either Alipay or WeChat before asking the server
 * for payment info. Bundle extras fill id, money, orderSn, intentType, warehouseId and
 * readyDetail; initData formats money and calls balance(), whose result fills the account list and
 * the bill rows opened from the title bar's right button. Tapping pay sends the chosen
 * paymentMethod with the amount, and the "pay" result goes, with the same order fields, to the
 * Alipay or WeChat screen matching the checked box. Leaving by the back key or the left title
 * button first reopens an order screen when readyDetail is set.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.evsavel.partshelper.bean.PartsBillInfoObject;
import com.evsavel.partshelper.bean.PartsMallPayObject;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.bean.other.BillInfoObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BillInfoDialog;
import com.evsavel.partshelper.qwj.persenter.PayPresenter;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择付款的方式
 * */
public class JXPaymentMethodActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView moneyTxt;

    /**
     * Shows the name of the account whose id is held in paymentMethod; its text is also passed on
     * as "account" after a pay request.
     */
    TextView accountTxt;
    LinearLayout payMethodLayout;

    CheckBox alipayCheckView;               //支付宝复选框
    CheckBox checkWechatView;               //微信复选框

    private PartsMallPayObject balanceObject;       //返回的数据
    /**
     * Five label/value rows built by loadBillInfo; stays null until the "balance" result arrives.
     */
    private ArrayList<BillInfoObject> billInfoObjects;
    /**
     * Server's payment methods; position i here matches position i in accounts, which
     * showAccountDialog relies on to map a picked row back to an id.
     */
    private ArrayList<PartsMallPayObject.PartsMallMoneyItemObject> payMethodObjects;
    private ArrayList<String> accounts;                 //所有的收款账户
    /**
     * Id of the selected payment method; while it is empty or null the pay tap only shows a toast.
     */
    private String paymentMethod;

    private String id;
    private String orderSn;
    private String money;
    private String intentType;
    private String warehouseId;
    /**
     * When true, leaving this screen first opens the order screen chosen by intentType in readyGo.
     */
    private boolean readyDetail = false;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jx_payment);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each key is read only if present, so missing extras leave the strings null and
        // readyDetail false.
        if (bundle.containsKey("id")){
            id = bundle.getString("id");
        }
        if (bundle.containsKey("money")){
            money = bundle.getString("money");
        }
        if (bundle.containsKey("orderSn")){
            orderSn = bundle.getString("orderSn");
        }
        if (bundle.containsKey("intentType")){
            intentType = bundle.getString("intentType");
        }
        if (bundle.containsKey("warehouseId")){
            warehouseId = bundle.getString("warehouseId");
        }
        if (bundle.containsKey("readyDetail")){
            readyDetail = bundle.getBoolean("readyDetail");
        }
    }

    @Override
    protected void initData() {
        // 初始化沉浸状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();

        // The formatted value replaces money, so it is also what the pay request and the next
        // screen receive.
        money = CommonUtils.getDecimalFormat(money);
        moneyTxt.setText(money);
        // Accounts and bills fill in later, when loadData gets the "balance" result.
        balance();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Same leave path as the back key in onKeyDown.
        titleView.setLeftLayoutClickListener(v -> {
            if (readyDetail){
                readyGo();
            }
            finish();
        });
        // Shows billInfoObjects as they are at tap time, which is null before the balance result
        // arrives.
        titleView.setRightLayoutClickListener(v -> new BillInfoDialog(JXPaymentMethodActivity.this, billInfoObjects));
    }

    /**
     * Requests payment options for order id and the current ERP customer; loadData handles the
     * reply in its "balance" case.
     */
    public void balance(){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.partsMallPayObject(map);
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    @Override
    public void loadData(Object obj, String methodTag) {
        switch (methodTag){
            case "balance":
                // Both loaders read from balanceObject, so it is stored before they run.
                balanceObject = (PartsMallPayObject)obj;

                //加载账户和账单
                loadAccounts();
                //账单
                loadBillInfo();
                break;
            case "pay":
                // Each layout tap unchecks the other box, so after any tap just one of the two
                // screen branches below runs.
                PaymentResultObject payObject = (PaymentResultObject)obj;

                // Carries the order fields and the server payInfo on to the Alipay or WeChat
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("money", money);
                bundle.putString("account", accountTxt.getText().toString());
                bundle.putString("orderSn", orderSn);
                bundle.putString("payinfo", payObject.getPayInfo());
                bundle.putString("mallId", id);
                bundle.putString("warehouseId", warehouseId);
                bundle.putString("intentType",intentType);
                bundle.putBoolean("readyDetail", readyDetail);
                if (alipayCheckView.isChecked()){
                    readyGo(AlipayPaySaveActivity.class,bundle);
                }
                if (checkWechatView.isChecked()){
                    readyGo(WechatPaySaveActivity.class,bundle);
                }
                break;
        }
    }

    /** 账单的信息*/
    private void loadBillInfo() {

        // Builds five rows in fixed order: nearest due date, payable, available balance, credit
        // limit, available credit, with values as the server sent them.
        PartsBillInfoObject billInfo = balanceObject.getCustomer_credit_info();
        billInfoObjects = new ArrayList<>();
        //最近到期日
        billInfoObjects.add(new BillInfoObject("最近到期日", billInfo.getCredit_end_time()));
        //应付账款
        billInfoObjects.add(new BillInfoObject("应付账款", billInfo.getUsed_limit()));
        //可用余额
        billInfoObjects.add(new BillInfoObject("可用余额", billInfo.getBalance()));
        //信用额度
        billInfoObjects.add(new BillInfoObject("信用额度", billInfo.getCredit_limit()));
        //可用额度
        billInfoObjects.add(new BillInfoObject("可用额度", billInfo.getAvailable_amount()));
    }

    /** 加载账户支付方式*/
    private void loadAccounts() {
        // Rebuilds accounts on every balance result; with no methods it returns early, leaving
        // paymentMethod unset so pay is refused.
        payMethodObjects = balanceObject.getBank_way().getPay_methodArr();
        accounts = new ArrayList<>();
        if (payMethodObjects == null || payMethodObjects.size() == 0){
            return;
        }

        for (PartsMallPayObject.PartsMallMoneyItemObject object : payMethodObjects){
            accounts.add(object.getName());
        }

        //加载默认的
        paymentMethod = payMethodObjects.get(0).getId();
        accountTxt.setText(payMethodObjects.get(0).getName());
    }

    /***********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************
     * 监听的设置
     *********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************/
    public void onClick(View view) {
        // Ignores taps that NoDoubleClickUtils treats as too close to the previous one.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.txt_account:
                //账户
                if (payMethodObjects == null || payMethodObjects.size() == 0){
                    ToastUtils.showShort("收款账户为空");
                    return;
                }
                showAccountDialog();
                break;
            case R.id.layout_alipay:
                //支付宝侧
                if (!alipayCheckView.isChecked()){
                    alipayCheckView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                break;
            case R.id.layout_wechat:
                //微信侧
                if (!checkWechatView.isChecked()){
                    checkWechatView.setChecked(true);
                }
                alipayCheckView.setChecked(false);
                break;
            case R.id.txt_pay:
                //收款操作
                //1.跳转到支付页，生成二维码
                if (StringUtils.isEmpty(paymentMethod)){
                    ToastUtils.showShort("收款账户为空，无法支付");
                    return;
                }
                // Wraps the amount, the server's pay_type and the chosen method under bank_way of
                // a new PartsMallPayObject, which is sent as JSON in payArr together with id.
                PartsMallPayObject object = new PartsMallPayObject();
                PartsMallPayObject.PartsMallMoneyObject payObject = new PartsMallPayObject.PartsMallMoneyObject();
                payObject.setPay_money(money);
                payObject.setPay_type(balanceObject.getBank_way().getPay_type());
                payObject.setPay_method(paymentMethod);
                object.setBank_way(payObject);

                //执行收款的请求
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("payArr", new Gson().toJson(object));
                // The reply is handled in loadData's "pay" case, which opens the payment screen.
                mvpPresenter.orderPayApply(map);
                break;
        }
    }

    /**
     * 显示账户列表
     */
    private void showAccountDialog() {
        //这里加载数据
        MyBottomPopup popup = new MyBottomPopup(this, accounts);
        popup.showPopWindow();
        popup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists, so the shown name and the stored id stay in step.
                String sku = accounts.get(position);
                accountTxt.setText(sku);
                paymentMethod = payMethodObjects.get(position).getId();
                popup.dismissPop();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key takes the same path as the left title button and consumes the
                // event; other keys get default handling.
                if (readyDetail){
                    readyGo();
                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Opens the mall order-finish screen with mall_id and warehouse_id when intentType is "mall",
     * otherwise the promotion order list at index 0; intentType is dereferenced, so it must have
     * arrived in the extras.
     */
    public void readyGo(){
        if (intentType.equals("mall")){
            Intent intent = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
            intent.putExtra("mall_id", id);
            intent.putExtra("warehouse_id", warehouseId);
            startActivity(intent);
        }else {    //进入正常的促销单页面
            Intent intent = new Intent(context, SalesPromotionOrderActivity.class);
            intent.putExtra("currentIndex", 0);
            startActivity(intent);
        }}
}
