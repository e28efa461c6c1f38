/*
 * Shows the amount to be paid and opens a QR scanner when the scan area is tapped. The amount
 * comes in through the "money" extra. A tap asks for camera permission and then starts the capture
 * screen for a result. A successful scan returns the scanned text together with the original
 * amount to the calling screen, under the custom result code 11, and closes this screen.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class PayScanActivity extends BaseActivity {

    /**
     * Package-private so the view binder in this package can assign them.
     */
    MyTitleBar titleView;
    TextView moneyTxt;

    /**
     * Raw amount string from the caller; it is sent back unchanged with the scan result.
     */
    private String money;

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            money = intent.getStringExtra("money");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_scan);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The amount is shown with a yuan sign and thousands grouping, but the value returned to
        // the caller stays ungrouped.
        moneyTxt.setText("¥" + CommonUtils.thousandSeparator(money));
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //扫码请求码，也用作返回结果码
    private static final int REQUEST_SUPPLIER_CODE = 11;

    /**
     * Tap handler for the scan area, called through the view binder; the scanner starts only from
     * the permission callback, so nothing happens while camera access is refused.
     */
    public void onClick() {
        new PermissionsMangerUtils(context, "camera", () -> {
            Intent intent = new Intent(PayScanActivity.this, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            // Sets the scanner's QR-code option on before launching it; this config object travels
            // to the capture screen through the "zxingConfig" extra.
            config.setORCode(true);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, REQUEST_SUPPLIER_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a matching request with RESULT_OK and non-null data produces a result; with
        // RESULT_OK but null data the screen stays open and shows nothing.
        if (requestCode == REQUEST_SUPPLIER_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("codedContent");
                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("money", money);
                // The caller has to check for result code 11, not RESULT_OK, to get "code" and
                // "money".
                setResult(REQUEST_SUPPLIER_CODE, intent);
                finish();
            }
        } else if (resultCode == RESULT_CANCELED) {
            // This branch does not check the request code, so a cancel from any other launched
            // activity shows the same cancel toast.
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

}
