/*
 * Confirms or refuses a login by scanned QR code. A qrCode string arrives in the extras, initData
 * sends it to OperatePresenter for verification, and the presenter answers through loadData or
 * loadFail, which switch the buttons between a confirm/cancel state and a single retry state. The
 * login button's current label picks its job: after a failure it launches the ZXing scanner, whose
 * result replaces qrCode and is verified again; otherwise it confirms. qrCode is the state shared
 * by all these paths.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class ScanLoginActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.txt_msg)
    TextView msgTxt;
    @BindView(R.id.txt_login)
    TextView loginTxt;
    @BindView(R.id.txt_cancel)
    TextView cancelTxt;

    /**
     * Code sent in every request this screen makes; set from the extras or from a rescan, and null
     * if the extras lacked the key.
     */
    private String qrCode;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with this
        // activity's views during onCreate finds this layout in place.
        setContentView(R.layout.activity_scan_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key, qrCode stays null and initData sends a null value in the map.
        if (extras.containsKey("qrCode")){
            qrCode = extras.getString("qrCode");
        }
    }

    @Override
    protected void initData() {
        Map<String, String> params_map = new HashMap<>();
        params_map.put("qrCode", qrCode);
        mvpPresenter.verifyingQrCode(params_map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The label doubles as the mode flag: loadFail sets this exact text and loadData's
                // verify case replaces it, so a text change in either place must match this
                // comparison.
                if (loginTxt.getText().toString().equals("重新扫描")){
                    //打开扫描界面扫描条形码或二维码
                    Intent openCameraIntent = new Intent(ScanLoginActivity.this, CaptureActivity.class);
                    ZxingConfig zxingConfig = new ZxingConfig();
                    zxingConfig.setORCode(true);
                    openCameraIntent.putExtra("zxingConfig", zxingConfig);
                    // 13 is the request code onActivityResult checks before reading the scan.
                    startActivityForResult(openCameraIntent, 13);
                }else {
                    Map<String, String> params_map = new HashMap<>();
                    params_map.put("qrCode", qrCode);
                    // Status 1 confirms the login; cancelTxt sends the same request with status 0.
                    params_map.put("status", "1");
                    mvpPresenter.confirmOrCancelScanCodeLogin(params_map);
                }
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Map<String, String> params_map = new HashMap<>();
                params_map.put("qrCode", qrCode);
                params_map.put("status", "0");
                mvpPresenter.confirmOrCancelScanCodeLogin(params_map);
            }
        });
    }

    @Override
    public void loadData(Object object, String type) {
        // Types other than verify and login are ignored.
        switch (type){
            case "verify":
                titleTxt.setText("智慧门店系统登录确认");
                msgTxt.setVisibility(View.VISIBLE);
                loginTxt.setText("确认登录电脑端");
                loginTxt.setVisibility(View.VISIBLE);
                cancelTxt.setVisibility(View.VISIBLE);
                break;
            case "login":
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String message, String type) {
        // loadFail ignores type, so a failed verify, confirm or cancel all end in this retry
        // state, with the message in the title's place.
        titleTxt.setText(message);
        msgTxt.setVisibility(View.GONE);
        loginTxt.setText("重新扫描");
        loginTxt.setVisibility(View.VISIBLE);
        cancelTxt.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描结果回调
        if (requestCode == 13 && resultCode == RESULT_OK) { //RESULT_OK = -1
            if (data != null){
                // The scanned text overwrites qrCode, so later confirm or cancel requests carry
                // the new code; with null data nothing is sent.
                qrCode = data.getStringExtra("codedContent");
                Map<String, String> params_map = new HashMap<>();
                params_map.put("qrCode", qrCode);
                mvpPresenter.verifyingQrCode(params_map);
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

}
