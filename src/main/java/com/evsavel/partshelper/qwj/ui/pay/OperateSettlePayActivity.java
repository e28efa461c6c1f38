/*
 * Shows a payment QR code for a repair, wash or sale work order and polls the server until the
 * payment is confirmed. The "pay" extra supplies amount, pay type and request parameters; initData
 * shows the amount, and initView styles the screen for WeChat or Alipay and asks for a code. The
 * "pay" result becomes a QR bitmap and schedules a status check after 2000 ms on mHandler; a
 * failed check schedules the next one, and a successful one stops polling and opens the settlement
 * success screen with the three work-order extras. Tapping the title switches to the other pay
 * type and requests a new code.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateOrderSettleSucActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.bean.PayIntentObject;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PayPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.HashMap;
import java.util.Map;

public class OperateSettlePayActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {

    MyTitleBar titleView;
    LinearLayout layout;
    TextView moneyTxt;
    TextView msgTxt;
    ImageView img;
    TextView titleTxt;

    /**
     * Starts as an empty object and is replaced when the "pay" extra is present.
     */
    private PayIntentObject intentObject = new PayIntentObject();

    /**
     * Only passed through to the success screen; any of the three may be null.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;

    /**
     * Order number from the latest code reply; each status check sends it.
     */
    private String bizOrderNo;
    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread and can be cancelled
     * with removeCallbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_settle_pay);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, false);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle.containsKey("pay")) {
            intentObject = (PayIntentObject) bundle.getSerializable("pay");
        }
        Intent intent = getIntent();
        // Read from the intent itself rather than the bundle; absent extras give null.
        data = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) intent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) intent.getSerializableExtra("dataSale");
    }

    @Override
    protected void initData() {
        //初始化沉浸状态栏--支付中心
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        //添加状态栏高度
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        // The cast expects the title bar's parent to be a LinearLayout; a top margin equal to the
        // status bar height keeps the title below the transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        moneyTxt.setText(intentObject.getAmount());
        initView(intentObject.getPayType());
    }

    /**
     * Sends the four fields of intentObject as they are; the reply is handled in loadData's "pay"
     * case.
     */
    private void createPayCode() {
        Map<String, String> map = new HashMap<>();
        map.put("bizID", intentObject.getBizID());
        map.put("payType", intentObject.getPayType());
        map.put("paramInfo", intentObject.getParamInfo());
        map.put("amount", intentObject.getAmount());
        mvpPresenter.createPayCode(map);
    }

    /**
     * Any type other than "微信" (WeChat) is styled as Alipay: WeChat gets a green background and
     * WeChat scan hint, Alipay a blue one. The title names the other type with its icon as the
     * switch target, and every call ends with a fresh code request.
     */
    private void initView(String payType) {
        // 标题显示的是可切换到的另一种收款码
        Drawable drawable = getResources().getDrawable(payType.equals("微信") ? R.mipmap.icon_alipay : R.mipmap.icon_wechatpay);
        titleTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        if (payType.equals("微信")) {
            layout.setBackgroundResource(R.color.color_2AAE67);
            msgTxt.setText("打开微信扫一扫，向我付钱");
            titleTxt.setText("支付宝收款码");
        } else {
            layout.setBackgroundResource(R.color.color_1578FF);
            msgTxt.setText("打开支付宝扫一扫，向我付钱");
            titleTxt.setText("微信收款码");
        }
        createPayCode();
    }


    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> {
            finish();
        });
    }

    @Override
    public void loadData(Object obj, String methodTag) {
        switch (methodTag) {
            case "pay":
                PaymentResultObject payObject = (PaymentResultObject) obj;
                // The QR code is drawn square, with the text_180dp dimension in pixels as both
                // width and height.
                Bitmap bitmap = CodeCreator.createQRCode(payObject.getPayInfo(),
                        getResources().getDimensionPixelOffset(R.dimen.text_180dp),
                        getResources().getDimensionPixelOffset(R.dimen.text_180dp), null);
                img.setImageBitmap(bitmap);

                bizOrderNo = payObject.getBizOrderNo();
                // The first status check runs 2000 ms after the code is shown.
                mHandler.postDelayed(mTimeCounterRunnable, 2000);
                break;
            case "result":
                //跳转到支付成功
                readyGoResult();
                break;
        }

    }

    @Override
    public void loadFail(String msg, String tag) {
        // Only failed status checks are retried; each retry schedules one more, so polling repeats
        // every 2000 ms until a check succeeds or the screen is destroyed.
        switch (tag) {
            case "result":
                mHandler.postDelayed(mTimeCounterRunnable, 2000);
                break;
        }
    }

    /**
     * Makes a single check per post; repetition comes from loadFail posting it again.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<>();
            map.put("bizOrderNo", bizOrderNo);
            mvpPresenter.checkPayStatus(map);
        }
    };

    /***********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************
     * 监听的设置
     *********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************/
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_title:
                // Flips the type: "微信" becomes "支付宝" and any other value becomes "微信", then
                // initView restyles and requests a new code.
                intentObject.setPayType(intentObject.getPayType().equals("微信") ? "支付宝" : "微信");
                initView(intentObject.getPayType());
                break;
        }
    }

    private void readyGoResult() {
        // Stops polling before leaving, so no check runs after the success screen opens.
        mHandler.removeCallbacks(mTimeCounterRunnable);

        Intent intent = new Intent(this, OperateOrderSettleSucActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("dataWash", dataWash);
        intent.putExtra("dataSale", dataSale);
        startActivity(intent);
        mHandler.removeCallbacks(mTimeCounterRunnable);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending check so it cannot run after the activity is gone.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }
}
