/*
 * Pays one order by one of three routes, picked with radio-like rows: Alipay scan, WeChat scan, or
 * a WeChat mini program. On start it shows the amount from the extras and asks the presenter for
 * the customer's payer id. The scan routes send advancePay with that id and, on the "pay"
 * response, open the Alipay or WeChat save screen with the returned pay info. The mini program
 * route builds a signed JSON payload, launches the mini program through the WeChat SDK, and four
 * seconds later asks whether payment finished. Back from the title bar or the hardware key goes to
 * the main screen.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.bean.mall.BizUserObject;
import com.evsavel.partshelper.bean.promotion.WechatAppPayObject;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.SignSuccessDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.qwj.ui.pay.AlipayPaySaveActivity;
import com.evsavel.partshelper.qwj.ui.pay.WechatPaySaveActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DictionaryOrderUtil;
import com.evsavel.partshelper.utils.MD5Util;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class CheckPaymentPayActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.check_wechat)
    CheckBox checkWechatView;
    @BindView(R.id.check_alipay)
    CheckBox alipayCheckView;
    @BindView(R.id.check_wechatapp)
    CheckBox checkWechatappView;
    /**
     * orderSn is sent as bz_order and paymentMethod as reciever_id on both payment routes.
     */
    private String orderSn, paymentMethod;

    /**
     * money is the display text, payerId stays null until the bizUserId response arrives, and
     * createAt only feeds the mini program payload.
     */
    private String money, payerId,createAt;
    /**
     * Parsed amount, used for the cent conversion and for the mini program's pay_money.
     */
    private double moneyDou;

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_payment_pay);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so a missing key leaves its field null.
        if (extras.containsKey("money")) {
            money = extras.getString("money");
        }
        if (extras.containsKey("createAt")) {
            createAt = extras.getString("createAt");
        }
        if (extras.containsKey("orderSn")) {
            orderSn = extras.getString("orderSn");
        }
        if (extras.containsKey("paymentMethod")) {
            paymentMethod = extras.getString("paymentMethod");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();

        // The amount is normalised by CommonUtils once, so the label and moneyDou come from the
        // same text.
        money = CommonUtils.getDecimalFormat(money);
        moneyTxt.setText(money);
        moneyDou = Double.parseDouble(money);

        // payerId is set only when the "bizUserId" response arrives. A scan payment before that
        // is held back and the lookup is requested again.
        requestBizUserId();
    }

    /**
     * Looks up the payer id for the logged-in customer's ERP id as a "cus" organisation; the
     * answer arrives in loadData under bizUserId.
     */
    private void requestBizUserId() {
        Map<String, Object> params = new HashMap<>();
        params.put("org_type", "cus");
        params.put("org_id", ShareUtils.getErpId());
        mvpPresenter.bizUserId(params);
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "bizUserId":
                BizUserObject bizUserObject = (BizUserObject) data;
                payerId = bizUserObject.getBiz_user_id();

                break;
            case "pay":
                // Bundle for either save screen: the displayed amount, the order number, the
                // server's pay info and the checkPayment intent type.
                PaymentResultObject resultObject = (PaymentResultObject) data;
                Bundle wechatBundle = new Bundle();
                wechatBundle.putString("money", "" + moneyTxt.getText().toString());
                wechatBundle.putString("orderSn", orderSn);
                wechatBundle.putString("payinfo", resultObject.getPayInfo());
                wechatBundle.putString("intentType", "checkPayment");

                // The ticked scan box picks the screen; the row handlers clear the other boxes on
                // every tap.
                if (alipayCheckView.isChecked()) {
                    readyGo(AlipayPaySaveActivity.class, wechatBundle);
                }
                if (checkWechatView.isChecked()) {
                    readyGo(WechatPaySaveActivity.class, wechatBundle);
                }
                break;
        }
    }

    @Override
    public void loadFail(String error_code, String error_message) {

    }

    @OnClick({R.id.layout_alipay, R.id.layout_wechat, R.id.layout_wechatapp, R.id.txt_pay})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_alipay:
                // Each row acts like a radio button: it ticks its own box and clears the other
                // two, so tapping a row that is already ticked keeps it ticked.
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
            case R.id.txt_pay:
                // The mini program route is taken first and returns before the payer id check
                // below.
                if (checkWechatappView.isChecked()) {
                    wechatappPay();
                    return;
                }
                // Without a payer id, the tap only repeats the lookup; pay must be tapped again
                // once the id has arrived.
                if (payerId == null) {
                    requestBizUserId();
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // The amount goes in as whole cents, rounded: 25.5 gives 2550 and 1.1 gives 110.
                params.put("amount", Math.round(moneyDou * 100));
                params.put("payer_id", payerId);
                params.put("reciever_id", paymentMethod);
                params.put("bz_order", orderSn);

                if (checkWechatappView.isChecked()) {
                    if (CommonUtils.isWeixinAvilible(this)) {
                        wechatappPay();
                    } else {
                        ToastUtils.showShort("您的手机未安装微信客户端");
                    }
                    return;
                }

                // The ticked scan box sets pay_way, and advancePay answers in loadData under
                // "pay".
                if (alipayCheckView.isChecked()) {
                    params.put("pay_way", "SCAN_ALIPAY");
                }
                if (checkWechatView.isChecked()) {
                    params.put("pay_way", "SCAN_WEIXIN");
                }

                mvpPresenter.advancePay(params);

                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Title-bar back leaves for the main screen rather than the previous activity.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

    }

    private void showPointDialog() {
        new SignSuccessDialog(this,"支付尚未完成，是否确认离开？", "查看我的订单", "留在当前页", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                switch (tag) {
                    case "main":
                        CommonUtils.readyGoMain();
                        break;
                    case "look":
                        Intent intent = new Intent(CheckPaymentPayActivity.this, PaymentBillActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("payStatus", "1");
                        intent.putExtras(mBundle);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Only the "look" choice is acted on here: it opens the bill list with payStatus "1" and
     * closes this screen; other tags do nothing in this callback.
     */
    private void showWechatAppReturnDialog() {
        new SignSuccessDialog(this, "请确认支付是否完成","已完成支付", "支付遇到问题，重新支付", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                switch (tag) {
                    case "look":
                        Intent intent = new Intent(CheckPaymentPayActivity.this, PaymentBillActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("payStatus", "1");
                        intent.putExtras(mBundle);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }

    private void wechatappPay() {
        if (!CommonUtils.isWeixinAvilible(this)) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Whole seconds, e.g. 12345678 ms gives "12345"; the same string goes into both the signed
        // map and the payload.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("appId", ErpRetrofitUtil.app_id);
        params.put("appKey", ErpRetrofitUtil.app_key);
        params.put("timeStamp", timeStamp);
        params.put("method", "sales-order-pay-apply");

        // The sign covers only appId, appKey, timeStamp and method. The map is turned into text by
        // DictionaryOrderErpUtil, every whitespace character is stripped, and the MD5Util digest,
        // upper-cased, becomes sign.
        String str = DictionaryOrderUtil.DictionaryOrderErpUtil(params);
        String signs = str.replaceAll("\\s", "");

        WechatAppPayObject appPayObject = new WechatAppPayObject();
        appPayObject.setCreated_at(createAt);
        // pay_money is the plain double as text, e.g. 25.5 becomes "25.5", unlike the whole-cent
        // amount used on the scan route.
        appPayObject.setPay_money(moneyDou+"");
        appPayObject.setBz_order(orderSn);
        appPayObject.setPayer_id(payerId);
        appPayObject.setPay_way("WECHATPAY_MINIPROGRAM");
        appPayObject.setReciever_id(paymentMethod);
        appPayObject.setPayment_type("2"); //1支付宝，2微信
        appPayObject.setAppId(ErpRetrofitUtil.app_id);
        appPayObject.setAppKey(ErpRetrofitUtil.app_key);
        appPayObject.setSign(MD5Util.Md5(signs).toUpperCase());
        appPayObject.setTimeStamp(timeStamp);
        appPayObject.setMethod("sales-order-pay-apply");

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id

        String routers = "pages/pay/payAuth";
        // The whole payload travels as one JSON query parameter on the mini program page path.
        req.path = routers + "?param=" + new Gson().toJson(appPayObject); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        // In the WeChat SDK, type 0 is the release build; debug builds open type 2 instead.
        req.miniprogramType = Config.IS_DEBUG ? 2 : 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

        // The confirmation dialog is posted four seconds after the launch request on the calling
        // thread's looper, without waiting for any result from WeChat.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showWechatAppReturnDialog();
            }
        }, 4000);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back also goes to the main screen and consumes the event, so the default back
        // handling does not run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.readyGoMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
