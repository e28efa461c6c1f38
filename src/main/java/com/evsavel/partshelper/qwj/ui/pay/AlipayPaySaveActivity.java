/*
 * Shows a payment QR code for an order and lets the user save a picture of it. getBundleExtras
 * copies the launch extras into fields. initData encodes payinfo into one QR bitmap and puts it,
 * the amount and an order label into two matching layouts: the on-screen card and saveLayout, the
 * layout that gets captured. The save button asks for file permission, renders saveLayout to a
 * bitmap and writes it to a file. Both back paths pass mallId, warehouseId, intentType and
 * readyDetail to CommonUtils.finishActivity.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 支付宝支付保存二维码页面
 */
public class AlipayPaySaveActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {


    MyTitleBar titleView;
    LinearLayout saveLayout;
    LinearLayout layout;
    TextView savePayeeTxt;
    TextView saveMoneyTxt;
    ImageView saveImg;
    TextView payeeTxt;
    TextView moneyTxt;
    ImageView img;
    private String payinfo; // 支付信息，用于生成二维码
    private String money; // 金额
    private String account;
    private String orderSn; // 订单编号
    private String mallId;
    private String warehouseId; // 仓库id
    private String intentType; //跳转进来的类型

    private boolean readyDetail = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the window's decor view already holds it when
        // the base class runs. The generated binding looks its views up from that decor view.
        setContentView(R.layout.activity_alipay_pay_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this,this,true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A key is read only when it is present, so a missing key leaves the field at its default:
        // null for the strings, false for readyDetail.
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
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        //设置状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The status bar is made transparent and fitsSystemWindows is turned off, so content
        // starts under the status bar. Pushing the title bar down by the status bar height keeps
        // it visible.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        //根据参数生成二维码
        Bitmap bitmap = CodeCreator.createQRCode(payinfo, getResources().getDimensionPixelOffset(R.dimen.text_180dp), getResources().getDimensionPixelOffset(R.dimen.text_180dp), null);
        // A single bitmap, sized from the 180dp dimension in both width and height, is shared by
        // the on-screen image and by saveImg further down, so the saved picture shows the same
        // code.
        img.setImageBitmap(bitmap);
        moneyTxt.setText(money);

        // The isEmpty check runs before equals, so a null intentType is safe here. Only
        // "checkPayment" gets the write-off label, and any other value, including null, gets the
        // purchase-order label. Both text views get the same string so the saved image matches the
        // screen.
        if(!StringUtils.isEmpty(intentType) && intentType.equals("checkPayment")){
            payeeTxt.setText("应付款核销："+orderSn);
            savePayeeTxt.setText("应付款核销："+orderSn);
        }else{
            payeeTxt.setText("采购付款-订单："+orderSn);
            savePayeeTxt.setText("采购付款-订单："+orderSn);
        }
        saveMoneyTxt.setText(money);
        saveImg.setImageBitmap(bitmap);
        // The card is sized to the screen width minus the 35dp dimension. For example, a 1080 px
        // screen with that dimension at 105 px gives a 975 px wide card.
        layout.getLayoutParams().width = ScreenUtils.getScreenWidth()-getResources().getDimensionPixelSize(R.dimen.text_35dp);
    }


    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivity(AlipayPaySaveActivity.this,mallId,warehouseId,intentType,readyDetail);
            }
        });
    }

    /**
     * This is reached through the binding's debouncing listener on txt_save. NoDoubleClickUtils
     * adds a second guard against repeated taps.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.txt_save) {
            //申请权限
            new PermissionsMangerUtils(context, "file",()->{
                //保存图片
                Bitmap bm = CommonUtils.convertViewToBitmap(saveLayout);
                // saveLayout is drawn only after permission is granted, inside the callback. A
                // non-null result from saveImageToFile is treated as success, and null shows the
                // retry message.
                if (FileUtils.saveImageToFile(this, bm)!=null) {
                    ToastUtils.showShort("图片保存成功");
                }else{
                    ToastUtils.showShort("图片保存失败，请重试");
                }
            });
        }
    }


    @Override
    public void loadData(Object data, String method) {

    }

    @Override
    public void loadFail(String method, String msg) {

    }

    //监听返回按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit as the title-bar back button. Returning true consumes
        // the key so the default back handling does not also run; every other key goes to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                CommonUtils.finishActivity(AlipayPaySaveActivity.this,mallId,warehouseId,intentType,readyDetail);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
