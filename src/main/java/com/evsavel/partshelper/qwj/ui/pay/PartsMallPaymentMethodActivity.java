/*
 * Handles the "continue payment" screen for a parts-mall order, splitting the order total across
 * credit, account balance and an outside payment. balance() asks the presenter for the customer's
 * available balance, credit and receiving accounts. loadData then pre-fills the three amount
 * fields and the default account. On pay, onClick checks that the three parts add up to the order
 * total and sends them as a JSON payArr; the "payApply" reply either finishes the order or starts
 * an Alipay/WeChat scan payment or a WeChat mini program payment. The shared fields id, orderSn,
 * paymentMethod and partsMallPayObject carry state between these steps.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.evsavel.partshelper.bean.PartsMallPayObject;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.bean.promotion.WechatAppPayObject;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.SignSuccessDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PayPresenter;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.evsavel.partshelper.qwj.utils.AutoRightEditText;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DictionaryOrderUtil;
import com.evsavel.partshelper.utils.MD5Util;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

// 配件商城  继续支付
public class PartsMallPaymentMethodActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {

    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.txt_account)
    TextView accountTxt;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.ed_txt)                   //消费额度
    AutoRightEditText edTxt;
    @BindView(R.id.txt_ky_ye)                //可用余额
    TextView kyyeTxt;
    @BindView(R.id.txt_ky_ed)                //可用额度
    TextView kyedTxt;
    @BindView(R.id.ye_txt)                   //余额
    AutoRightEditText yeTxt;
    @BindView(R.id.layout_credit)            //余额、额度
    LinearLayout creditLayout;
    @BindView(R.id.amount_txt)
    AutoRightEditText amountTxt;
    @BindView(R.id.layout_pay_method)        //交易金额
    LinearLayout payMethodLayout;
    @BindView(R.id.check_alipay)
    CheckBox alipayCheckView;
    @BindView(R.id.check_wechat)
    CheckBox checkWechatView;
    @BindView(R.id.check_wechatapp)
    CheckBox checkWechatappView;
    @BindView(R.id.layout_wechatapp)
    LinearLayout wechatappLayout;


    /**
     * Order id; sent with the balance request and the payArr, and replaced by the pay object's id
     * when opened from a mini program payment.
     */
    private String id;
    /**
     * Order total as text; initData reformats it with CommonUtils.getDecimalFormat, and the pay
     * check compares the sum of the three parts with it.
     */
    private String money;         //支付金额
    /**
     * Parsed copy of money, used for the default split and as the upper bound when the amount
     * fields lose focus.
     */
    private double moneyDou;
    private String createAt;
    private String orderSn;
    /**
     * Account names in the same order as payMethodObjects, so a list index picked in the popup
     * maps to the matching account id.
     */
    private ArrayList<String> accounts;
    private ArrayList<PartsMallPayObject.PartsMallMoneyItemObject> payMethodObjects;
    private PartsMallPayObject balanceObject;                        // 获取余额额度后的数据
    /**
     * Id of the chosen receiving account; stays null when the server returns no accounts.
     */
    private String paymentMethod;                                       // 收款账户
    /**
     * Built only in the pay click, so it is null until the user has pressed pay; wechatappPay
     * reads its balance and credit parts.
     */
    private PartsMallPayObject partsMallPayObject;
    /**
     * Payer id taken from biz_user_id in the balance reply and sent as payer_id with advancePay.
     */
    private String payerId;
    private String intentType;
    private String warehouseId;
    /**
     * When true, leaving the screen by back or after full payment goes through readyGo() instead
     * of just closing.
     */
    private boolean readyDetail = false;
    private WechatAppPayObject wechatAppPayObject = null;
    /**
     * Set only when a payObject extra is present; back then asks for confirmation instead of
     * closing.
     */
    private boolean isWechatApp = false;


    @Override
    protected PayPresenter createPresenter() {
        // The activity is both the context and the ILoadView that gets loadData/loadFail
        // callbacks.
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if present, so missing extras leave the field at its default.
        if(extras.containsKey("id")){
            id = extras.getString("id");
        }
        if (extras.containsKey("money")) {
            money = extras.getString("money");
        }
        if(extras.containsKey("createAt")){
            createAt = extras.getString("createAt");
        }
        if(extras.containsKey("orderSn")){
            orderSn = extras.getString("orderSn");
        }
        if(extras.containsKey("intentType")){
            intentType = extras.getString("intentType");
        }
        if(extras.containsKey("warehouseId")){
            warehouseId = extras.getString("warehouseId");
        }
        if(extras.containsKey("readyDetail")){
            readyDetail = extras.getBoolean("readyDetail",false);
        }
        // A payObject extra overrides id, money and orderSn from the other extras, and createAt is
        // not copied from it; wechatappPay then reuses this object instead of building a new one.
        if(extras.containsKey("payObject")){
            wechatAppPayObject = (WechatAppPayObject) extras.getSerializable("payObject");
            isWechatApp = true;
            id = wechatAppPayObject.getId();
            money = wechatAppPayObject.getTotal_amount();
            orderSn = wechatAppPayObject.getOrder_sn();
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white).init();
        // money must be a parseable number here; with a null or non-numeric extra, parseDouble on
        // the next lines throws.
        money = CommonUtils.getDecimalFormat(money);
        moneyTxt.setText(money);
        moneyDou = Double.parseDouble(money);

        String baseUrlType = ShareUtils.getBaseUrlType();
        // The mini program option is shown only when the stored base URL type is "1";
        // loadBalanceCredit checks the same flag.
        wechatappLayout.setVisibility(baseUrlType.equals("1") ? View.VISIBLE : View.GONE);

        // The amount fields stay empty until the balance reply arrives and loadBalanceCredit fills
        // them.
        balance();
        edtFiler();
    }


    // 金额只能精确到小数点后两位
    private void edtFiler() {
        // One filter instance is shared by all three amount fields, limiting each to two decimal
        // places.
        MoneyValueFilter filter=new MoneyValueFilter();
        filter.setDigits(2);
        yeTxt.setFilters(new InputFilter[]{filter});
        edTxt.setFilters(new InputFilter[]{filter});
        amountTxt.setFilters(new InputFilter[]{filter});
    }

    // 获取余额抵扣金额，和收款账户列表
    public void balance(){
        // Asks for the balance, credit and account data of this order for the current ERP
        // customer.
        Map<String,String> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.partsMallPayObject(mapParams);
    }

    @Override
    public void loadData(Object bean, String method) {
        // Dispatches presenter replies by method name; a name not listed here is ignored.
        switch (method){
            case "balance":
                balanceObject = (PartsMallPayObject) bean;
                // The amounts are filled before the accounts; both read balanceObject, which must
                // be set first.
                loadBalanceCredit();
                loadAccounts();
                break;
            case "pay":
                PaymentResultObject obj = (PaymentResultObject) bean;
                Bundle bundle = new Bundle();
                // The scan screens get the outside amount and account label as shown on this
                // screen, plus the payinfo returned by the server.
                bundle.putString("money",""+amountTxt.getText().toString());
                bundle.putString("account",accountTxt.getText().toString());
                bundle.putString("orderSn",orderSn);
                bundle.putString("payinfo",obj.getPayInfo());
                bundle.putString("mallId",id);
                bundle.putString("warehouseId",warehouseId);
                bundle.putString("intentType",intentType);
                bundle.putBoolean("readyDetail",readyDetail);
                // Only the Alipay or the WeChat scan screen is opened, matching the checked box;
                // the mini program choice never reaches this case.
                if(alipayCheckView.isChecked()){
                    readyGo(AlipayPaySaveActivity.class,bundle);
                }
                if(checkWechatView.isChecked()){
                    readyGo(WechatPaySaveActivity.class,bundle);
                }
                break;
            case "payApply":
                //预下单或下单接口
                PaymentResultObject resultObject = (PaymentResultObject) bean;
                // The order number from this reply replaces the old one, and advancePay and the
                // mini program both send the new value as the business order.
                orderSn = resultObject.getOrder_sn();
                double amountDouble = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
                // A zero or empty outside amount means credit and balance cover the total, so
                // nothing else is charged and the screen closes.
                if (amountDouble>0){
                    Map<String,Object> amountMapParams = new HashMap<>();
                    // The amount goes in as whole cents, rounded: 12.34 gives 1234.
                    amountMapParams.put("amount",Math.round(amountDouble*100));
                    amountMapParams.put("payer_id", payerId);
                    amountMapParams.put("reciever_id", paymentMethod);
                    amountMapParams.put("bz_order", orderSn);
                    //选中微信小程序支付
                    if (checkWechatappView.isChecked()){
                        boolean isWeixinAvilible = CommonUtils.isWeixinAvilible(this);
                        if (isWeixinAvilible) {
                            wechatappPay();
                        }else{
                            ToastUtils.showShort("您的手机未安装微信客户端");
                        }
                    }else{
                        // pay_way follows whichever scan box is checked; onClick keeps at most one
                        // of them checked.
                        if (alipayCheckView.isChecked()){
                            amountMapParams.put("pay_way","SCAN_ALIPAY");
                        }
                        if(checkWechatView.isChecked()){
                            amountMapParams.put("pay_way","SCAN_WEIXIN");
                        }
                        mvpPresenter.advancePay(amountMapParams);
                    }
                }else{
                    ToastUtils.showShort("付款成功");
                    if(readyDetail){
                        readyGo();
                    }
                    finish();
                }
                break;
        }
    }


    /**  微信小程序
     * 新建微信小程序
     * 1.如果需要上传不同字段，方法中修改<map> 增加字段
     * 2.如果已有<map>类 直接调用
     */
    private void wechatappPay(){
        HashMap<String, Object> map = new HashMap<>();
        String timeStamp = "";
        // The timestamp is in whole seconds, for example 1700000000123 ms gives "1700000000".
        timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        map.put("appId", ErpRetrofitUtil.app_id);
        map.put("appKey", ErpRetrofitUtil.app_key);
        map.put("timeStamp", timeStamp);
        map.put("method", "sales-order-pay-apply");
        String ds = DictionaryOrderUtil.DictionaryOrderErpUtil(map);
        ds = ds.replaceAll("\\s*", "");
        // 为空表示第一次集成
        if (wechatAppPayObject == null) {
            wechatAppPayObject = new WechatAppPayObject();
            wechatAppPayObject.setId(id);
            wechatAppPayObject.setCreated_at(createAt);
            wechatAppPayObject.setTotal_amount(money);
        }
        wechatAppPayObject.setOrder_sn(orderSn);
        wechatAppPayObject.setAppId(ErpRetrofitUtil.app_id);
        wechatAppPayObject.setSign(MD5Util.Md5(ds).toUpperCase());
        wechatAppPayObject.setTimeStamp(timeStamp);
        wechatAppPayObject.setMethod("sales-order-pay-apply");
        // The full payArr is sent as JSON, and its balance and credit pay_money values are also
        // copied into their own fields.
        wechatAppPayObject.setPayArr(new Gson().toJson(partsMallPayObject));
        wechatAppPayObject.setBalance(partsMallPayObject.getBalance().getPay_money());
        wechatAppPayObject.setCredit(partsMallPayObject.getCredit().getPay_money());
        //交易金额
        wechatAppPayObject.setPay_money(amountTxt.getText().toString().trim());
        wechatAppPayObject.setNew_type("1");
        wechatAppPayObject.setBiz_user_id(balanceObject.getBiz_user_id());
        wechatAppPayObject.setPayment_type("1");

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";// 填小程序原始id
        // The mini program gets the whole request object as JSON in the param value of its page
        // path.
        String s = new Gson().toJson(wechatAppPayObject);
        req.path = "pages/pay/payAuth?param=" + s;            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = Config.IS_DEBUG ?  2 : 0;// 可选打开 开发版，体验版和正式版
        // 拉起小程序操作
        api.sendReq(req);

        // Four seconds after the launch request, the user is asked whether payment finished; the
        // delay runs whether or not WeChat opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showWechatAppReturnDialog();
            }
        },4000);

    }

    /**
     * Leaves the screen for the follow-up page. An intentType of "mall" opens the order-finish
     * screen with the mall and warehouse ids; any other value opens the promotion order list at
     * index 0. intentType is dereferenced directly, so this needs the intentType extra.
     */
    public void readyGo(){
        if(intentType.equals("mall")){
            Intent intent = new Intent(context,PartsMallConfirmOrderFinishActivity.class);
            intent.putExtra("mall_id",id);
            intent.putExtra("warehouse_id",warehouseId);
            startActivity(intent);
        }else{
            Intent intent = new Intent(context,SalesPromotionOrderActivity.class);
            intent.putExtra("currentIndex",0);
            startActivity(intent);
        }
    }

    // 获取收款账户
    private void loadAccounts() {
        // Account names are collected in list order, so accounts.get(i) and
        // payMethodObjects.get(i) describe the same account.
        payMethodObjects = balanceObject.getBank_way().getPay_methodArr();
        accounts = new ArrayList<>();
        // With no accounts, paymentMethod stays null and the account text is left as is; the
        // account click and the pay check both handle this case.
        if (payMethodObjects==null || payMethodObjects.size()==0)return;
        for (PartsMallPayObject.PartsMallMoneyItemObject obj:payMethodObjects){
            accounts.add(obj.getName());
        }
        //默认选中列表第一项
        paymentMethod = payMethodObjects.get(0).getId();
        accountTxt.setText(payMethodObjects.get(0).getName());
    }

    // 获取余额、额度
    private void loadBalanceCredit() {
        PartsMallPayObject.PartsMallMoneyObject balance = balanceObject.getBalance();
        PartsMallPayObject.PartsMallMoneyObject credit = balanceObject.getCredit();
        payerId = balanceObject.getBiz_user_id();
        double balanceCompare;
        double creditCompare;
        if (ShareUtils.getBaseUrlType().equals("1")) {
            if (balanceObject.getIs_promotion().equals("2") && balanceObject.getIs_intergral().equals("1")) {
                creditLayout.setVisibility(View.GONE);
                creditCompare = 0;
                balanceCompare = 0;
            } else {
                creditLayout.setVisibility(View.VISIBLE);
                balanceCompare = Double.parseDouble(CommonUtils.getDecimalFormat(balance.getAvailable_money()));
                creditCompare = Double.parseDouble(CommonUtils.getDecimalFormat(credit.getAvailable_money()));
                kyyeTxt.setText("可用余额：" + balance.getAvailable_money());
                kyedTxt.setText("可用额度：" + credit.getAvailable_money());
            }
        } else {
            creditLayout.setVisibility(View.VISIBLE);
            balanceCompare = Double.parseDouble(CommonUtils.getDecimalFormat(balance.getAvailable_money()));
            creditCompare = Double.parseDouble(CommonUtils.getDecimalFormat(credit.getAvailable_money()));
            kyyeTxt.setText("可用余额：" + balance.getAvailable_money());
            kyedTxt.setText("可用额度：" + credit.getAvailable_money());
        }
        creditCompare = creditCompare < 0 ? 0 : creditCompare;
        balanceCompare = balanceCompare < 0 ? 0 : balanceCompare;
        /*
        * 使用原则：优先使用额度消费，剩余金额使用余额消费，剩余金额通过线下交易金额结算。
        * 本原则仅作为提示，可手动更改消费额度与余额。
        * */
        if (creditCompare > moneyDou) {
            edTxt.setText(moneyDou + "");
            yeTxt.setText("0");
            amountTxt.setText("0");
        } else {
            edTxt.setText(creditCompare + "");
            // Balance covers the rest when it is strictly larger, for example total 100, credit
            // 30, balance 80 gives balance "70.00" and outside "0".
            if (moneyDou - creditCompare < balanceCompare) {
                DecimalFormat df = new DecimalFormat("##0.00");
                String balanceText = df.format(moneyDou - creditCompare);
                yeTxt.setText(balanceText);
                amountTxt.setText("0");
            } else {
                yeTxt.setText(balanceCompare + "");
                // Two-decimal formatting avoids long double remainders in the shown outside
                // amount.
                DecimalFormat df = new DecimalFormat("##0.00");
                String amountText = df.format(moneyDou - balanceCompare - creditCompare);
                amountTxt.setText(amountText);
            }
        }
    }

    /*
    *交易金额大于0时显示选择支付方式布局
    * 会在以下事件触发：余额、额度、交易金额都会引起支付差额变化
    * */
    public void onTextChange(){
        // An empty field counts as zero, which hides the payment method choice.
        double amountDouble = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
        if (amountDouble>0) {
            payMethodLayout.setVisibility(View.VISIBLE);
        }else{
            payMethodLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_alipay,R.id.layout_wechat,R.id.txt_account,R.id.txt_pay,R.id.layout_wechatapp})
    public void onClick(View v){
        // Quick repeated clicks are dropped before any case runs.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()){
            // The three method rows act as one choice: the tapped box is checked and the other two
            // are cleared.
            case R.id.layout_alipay:
                if (!alipayCheckView.isChecked()) {
                    alipayCheckView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                checkWechatappView.setChecked(false);
                break;
            case R.id.layout_wechat:
                if (!checkWechatView.isChecked()) {
                    checkWechatView.setChecked(true);
                }
                alipayCheckView.setChecked(false);
                checkWechatappView.setChecked(false);
                break;
            case R.id.layout_wechatapp:
                if (!checkWechatappView.isChecked()) {
                    checkWechatappView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                alipayCheckView.setChecked(false);
                break;
            case R.id.txt_account:
                // Without accounts the picker is not opened.
                if(payMethodObjects==null || payMethodObjects.size()==0){
                    ToastUtils.showShort("收款账户为空");
                    return;
                }
                showAccountDialog();
                break;
            case R.id.txt_pay:
                // 第一步验证 --- 支付金额与订单金额是否相等
                String yeStr = StringUtils.isEmpty(yeTxt.getText().toString()) ? "0" : yeTxt.getText().toString();
                BigDecimal ediDecimal = new BigDecimal(com.blankj.utilcode.util.StringUtils.isEmpty(edTxt.getText().toString()) ? "0" : edTxt.getText().toString());
                BigDecimal amountDecimal = new BigDecimal(com.blankj.utilcode.util.StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
                BigDecimal yeDecimal = new BigDecimal(yeStr);
                if (yeDecimal.add(ediDecimal).add(amountDecimal).compareTo(new BigDecimal(money)) != 0){
                    ToastUtils.showShort("支付金额与订单金额不相等");
                    return;
                }
                // 第二步验证
                if(Double.parseDouble(yeStr)>0 && StringUtils.isEmpty(paymentMethod)){
                    ToastUtils.showShort("收款账户为空，无法支付");
                    return;
                }
                // 第三步做数据存储，重新编写支付金额
                partsMallPayObject = new PartsMallPayObject();
                //余额
                PartsMallPayObject.PartsMallMoneyObject partsMallBalanceMoneyObject = new PartsMallPayObject.PartsMallMoneyObject();
                partsMallBalanceMoneyObject.setPay_money(yeStr);
                partsMallBalanceMoneyObject.setPay_type(balanceObject.getBalance().getPay_type());
                partsMallBalanceMoneyObject.setPay_method(balanceObject.getBalance().getPay_method());
                partsMallPayObject.setBalance(partsMallBalanceMoneyObject);
                //额度
                PartsMallPayObject.PartsMallMoneyObject partsMallCreditMoneyObject = new PartsMallPayObject.PartsMallMoneyObject();
                partsMallCreditMoneyObject.setPay_money(""+ediDecimal);
                partsMallCreditMoneyObject.setPay_type(balanceObject.getCredit().getPay_type());
                partsMallCreditMoneyObject.setPay_method(balanceObject.getCredit().getPay_method());
                partsMallPayObject.setCredit(partsMallCreditMoneyObject);
                //银行转账
                PartsMallPayObject.PartsMallMoneyObject partsMallBankWayObject = new PartsMallPayObject.PartsMallMoneyObject();
                partsMallBankWayObject.setPay_money(""+amountDecimal);
                partsMallBankWayObject.setPay_type(balanceObject.getBank_way().getPay_type());
                // The outside part carries the chosen account id as its pay_method, not the method
                // from the balance reply.
                partsMallBankWayObject.setPay_method(paymentMethod);
                partsMallPayObject.setBank_way(partsMallBankWayObject);

                Map<String,String> mapParams = new HashMap<>();
                mapParams.put("id", id);
                mapParams.put("payArr", new Gson().toJson(partsMallPayObject));
                // The reply comes back to loadData as "payApply".
                mvpPresenter.orderPayApply(mapParams);
                break;
        }
    }


    private void showAccountDialog(){
        // The popup lists the names from loadAccounts; the picked index also selects the id from
        // payMethodObjects.
        MyBottomPopup popup = new MyBottomPopup(this,accounts);
        popup.showPopWindow();
        popup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                accountTxt.setText(accounts.get(i));
                paymentMethod = payMethodObjects.get(i).getId();
                popup.dismissPop();
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title bar back button follows the same rules as the hardware back key in onKeyDown.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(readyDetail){
                    readyGo();
                }else if (isWechatApp){
                    showPointDialog();
                }else {
                    finish();
                }
            }
        });
        yeTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Checks run only when the field loses focus, and the other two fields are not
                // adjusted.
                if (!b) {
                    yeTxt.isFirstOnClick = true;
                    String minusNum = yeTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(minusNum)) return;
                    double minusDou = Double.parseDouble(minusNum);
                    double balanceCompare = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getBalance().getAvailable_money()));
                    balanceCompare = balanceCompare < 0 ? 0 : balanceCompare;
                    // The cap is the smaller of available balance and order total: with total 100
                    // and balance 50, typing 60 resets to "50.0"; with balance 200, typing 150
                    // resets to "100.0".
                    if (moneyDou > balanceCompare) {
                        if (minusDou > balanceCompare) {
                            ToastUtils.showShort("输入金额不能大于可用余额");
                            yeTxt.setText(balanceCompare + "");
                        }
                    } else {
                        if (minusDou > moneyDou) {
                            ToastUtils.showShort("输入金额不能大于订单金额");
                            yeTxt.setText(moneyDou + "");
                        }
                    }
                }
            }
        });
        edTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    edTxt.isFirstOnClick = true;
                    String edNum = edTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(edNum)) return;
                    double edDou = Double.parseDouble(edNum);
                    double creditCompare = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getCredit().getAvailable_money()));
                    creditCompare = creditCompare < 0 ? 0 : creditCompare;
                    // Same capping as the balance field, using available credit: with total 100
                    // and credit 40, typing 70 resets to "40.0".
                    if (moneyDou > creditCompare) {
                        if (edDou > creditCompare) {
                            ToastUtils.showShort("输入金额不能大于可用额度");
                            edTxt.setText(creditCompare + "");
                        }
                    } else {
                        if (edDou > moneyDou) {
                            ToastUtils.showShort("输入金额不能大于订单金额");
                            edTxt.setText(moneyDou + "");
                        }
                    }
                }
            }
        });
        amountTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    amountTxt.isFirstOnClick = true;
                    String amountNum = amountTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(amountNum)) return;
                    double amountDou = Double.parseDouble(amountNum);
                    // The outside amount is capped only by the order total, for example 120 on a
                    // total of 100 resets to "100.0".
                    if (amountDou > moneyDou) {
                        ToastUtils.showShort("输入金额不能大于订单金额");
                        amountTxt.setText(moneyDou + "");
                    }
                }
            }
        });
    }

    /**返回事件监听*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; other keys go to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(readyDetail){
                readyGo();
            }else if (isWechatApp){
                showPointDialog();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPointDialog(){
        // Asks before leaving an unpaid mini program payment. "main" goes to the home screen.
        // "look" opens the order list only with permission B023 and then closes this screen. Other
        // callback types do nothing here.
        new SignSuccessDialog(this, "支付尚未完成，是否确认离开？", "查看我的订单", "留在当前页", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                switch (type) {
                    case "main":
                        CommonUtils.readyGoMain();
                        break;
                    case "look":
                        if (!CheckPermission.getZncPermission("B023")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        Intent lookIntent = new Intent(PartsMallPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        lookIntent.putExtra("orderType", 0);
                        lookIntent.putExtra("index", 1);
                        lookIntent.putExtra("orderIndex", 0);
                        startActivity(lookIntent);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Shown after launching the mini program. Only the "look" callback is handled, and it opens
     * the order list with the same permission check and extras as showPointDialog; other types
     * keep the user on this screen.
     */
    private void showWechatAppReturnDialog() {
        new SignSuccessDialog(this, "请确认支付是否完成", "已完成支付", "支付遇到问题，重新支付", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                switch (type) {
                    case "look":
                        if (!CheckPermission.getZncPermission("B023")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        Intent lookIntent = new Intent(PartsMallPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        lookIntent.putExtra("orderType", 0);
                        lookIntent.putExtra("index", 1);
                        lookIntent.putExtra("orderIndex", 0);
                        startActivity(lookIntent);
                        finish();
                        break;
                }
            }
        });
    }


    @Override
    public void loadFail(String msg, String method) {
    }
}
