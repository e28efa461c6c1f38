/*
 * Shows a payment QR code built from the "payinfo" extra, with the order label and amount, and
 * lets the user save a copy as an image file. The extras are read first in getBundleExtras.
 * initData then sets up a transparent status bar and renders the same QR bitmap into two views:
 * the one on screen and saveLayout, the panel that gets saved. The title bar's back button and the
 * hardware back key take the same exit path, which depends on readyDetail. The presenter's load
 * callbacks do nothing here.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PayPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.FileUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.util.List;

public class WechatPaySaveActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {

    MyTitleBar titleView;
    ImageView img;
    TextView payeeTxt;
    TextView moneyTxt;
    ImageView saveImg;
    TextView savePayeeTxt;
    TextView saveMoneyTxt;
    LinearLayout layout;
    LinearLayout saveLayout;
    /**
     * All of these stay null, and readyDetail stays false, unless the matching extra is present.
     */
    private String money;
    private String account;
    private String payinfo;
    private String orderSn;
    private String mallId;
    private String intentType;
    private String warehouseId;
    private boolean readyDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wechat_pay_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each key is checked with containsKey, so a missing extra keeps the field default instead
        // of overwriting it.
        super.getBundleExtras(extras);
        if (extras.containsKey("money")) {
            money = extras.getString("money");
        }
        if (extras.containsKey("account")) {
            account = extras.getString("account");
        }
        if (extras.containsKey("payinfo")) {
            payinfo = extras.getString("payinfo");
        }
        if (extras.containsKey("orderSn")) {
            orderSn = extras.getString("orderSn");
        }
        if (extras.containsKey("mallId")) {
            mallId = extras.getString("mallId");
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
        // fitsSystemWindows(false) lets content draw under the transparent status bar, which is
        // why the title bar is pushed down next.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The cast requires the title bar's parent to be a LinearLayout; its top margin becomes
        // the status-bar height so the title sits below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        // Square QR code, 160dp on each side, encoded from payinfo; one bitmap is shared by the
        // on-screen image and the saved panel.
        Bitmap qrCode = CodeCreator.createQRCode(payinfo, getResources().getDimensionPixelOffset(R.dimen.text_160dp), getResources().getDimensionPixelOffset(R.dimen.text_160dp), null);
        img.setImageBitmap(qrCode);
        moneyTxt.setText(money);
        // Only the intentType "checkPayment" gets the write-off label; any other value, or none,
        // gets the purchase-order label, and both labels add orderSn.
        if (!StringUtils.isEmpty(intentType) && intentType.equals("checkPayment")) {
            payeeTxt.setText("应付款核销：" + orderSn);
            savePayeeTxt.setText("应付款核销：" + orderSn);
        } else {
            payeeTxt.setText("采购付款-订单：" + orderSn);
            savePayeeTxt.setText("采购付款-订单：" + orderSn);
        }
        saveMoneyTxt.setText(money);
        saveImg.setImageBitmap(qrCode);
        // Sets the card width to the screen width minus 35dp; for example, on a 1080 px screen at
        // 3x density, 1080 − 105 = 975 px.
        layout.getLayoutParams().width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.text_35dp);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both exits read readyDetail: when true, the payment-method screens close along
                // with this one; otherwise CommonUtils decides where to go using the mall,
                // warehouse and intent values.
                if (readyDetail) {
                    finishActivity();
                } else {
                    CommonUtils.finishActivity(WechatPaySaveActivity.this, mallId, warehouseId, intentType, readyDetail);
                }
            }
        });
    }

    public void onClick(View v) {
        // Adds its own double-tap guard on top of the binder's debouncing listener.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_save:
                // The save runs only after file permission is granted; it renders saveLayout, not
                // the on-screen card, into a bitmap and writes it through FileUtils.
                new PermissionsMangerUtils(context, "file", () -> {
                    //保存图片
                    File saveImage = FileUtils.saveImageToFile(WechatPaySaveActivity.this, CommonUtils.convertViewToBitmap(saveLayout));
                    // A null file means the write failed, and a retry toast is shown.
                    if (saveImage != null) {
                        ToastUtils.showShort("图片保存成功");
                    } else {
                        ToastUtils.showShort("图片保存失败，请重试");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(Object result, String action) {

    }

    @Override
    public void loadFail(String errorMsg, String action) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Takes the same exit path as the title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控返回按钮
            if (readyDetail) {
                finishActivity();
            } else {
                CommonUtils.finishActivity(WechatPaySaveActivity.this, mallId, warehouseId, intentType, readyDetail);
            }
            // Returning true consumes the back key, so the default finish does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes every open activity whose local class name contains either payment-method name,
     * then finishes this screen.
     */
    public void finishActivity() {
        //关闭支付方式页面
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            // Matching is by substring, so any class whose name contains one of these strings is
            // also finished.
            if (activity.getLocalClassName().contains("PartsMallPaymentMethodActivity") || activity.getLocalClassName().contains("JXPaymentMethodActivity")) {
                activity.finish();
            }
        }
        finish();
    }

}
